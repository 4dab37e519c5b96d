package com.music.veena.veenamusic;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the device's part under Robolectric: the web-service stand-in, the media player's durations,
 * and the services that the app starts or binds (Robolectric records those calls but runs no service).
 */
public final class AppHost {

    public static ServiceController<MusicPlayService> player;
    public static ActivityController<NavigationDrawer> screen;

    private AppHost() {
    }

    /** Starts the app from its launcher activity, as the device would. */
    public static NavigationDrawer launch() {
        StubServer.start();
        // Every data source reports a 60000 ms duration and a preparation delay of 0, so the
        // player prepares at once and never reads real media.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Application app = RuntimeEnvironment.getApplication();
        player = Robolectric.buildService(MusicPlayService.class).create();
        // Binding to MusicPlayService returns the binder of the service built here. This is
        // registered before the activity is set up, so a bind made during setup reaches the same
        // instance that started intents are delivered to.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, MusicPlayService.class), player.get().onBind(new Intent()));
        screen = Robolectric.buildActivity(NavigationDrawer.class).setup();
        runStartedServices();
        return screen.get();
    }

    /** Runs each service that the app started since the last call. */
    public static void runStartedServices() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            // A started intent with no component is taken and dropped.
            String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
            if (name.equals(VeenaService.class.getName())) {
                // Each start of VeenaService builds a new service instance, while MusicPlayService
                // starts always reuse the bound instance.
                Robolectric.buildService(VeenaService.class, intent).create().startCommand(0, 1);
            } else if (name.equals(MusicPlayService.class.getName())) {
                player.withIntent(intent).startCommand(0, 1);
            }
        }
    }

    /** Lets the app's delayed work (the catalog sync waits 10 s, on its own thread) run. */
    public static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // Loopers of threads that have ended are skipped. The main looper was already advanced
            // above.
            if (looper != Looper.getMainLooper() && looper.getThread().isAlive()) {
                shadowOf(looper).idle();
            }
        }
    }
}
