/*
 * Tests sign in, sign up and sign out through the menu drawer of NavigationDrawer, launched by
 * AppHost against a stub server. Each helper clicks a menu button, fills the newest dialog, and
 * idles the main looper so the task result is applied before the checks. A test checks the menu's
 * signed-in layout, the mobile number stored under "mobile" in the "Login" preferences, the SMS
 * the stub server sent, and whether the state survives a fresh launch.
 */
package com.music.veena.veenamusic;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 14 and 15: sign in, sign up with the SMS verification code, sign out, kept after a restart. */
@RunWith(LegacyHttpRunner.class)
public class AccountTest {

    private View menu;

    @Before
    public void setUp() {
        // Clears the stub server's state, such as the SMS it has recorded, so one test's messages
        // don't leak into the next.
        StubServer.reset();
        // The sign-in and sign-up tasks run at once on the calling thread; their results come on the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        menu = start();
    }

    @Test
    public void signUpIsVerifiedByTheSmsCode() {
        signUp("Meera Iyer", "9988776655", "meera@mail.example");
        List<String[]> sms = StubServer.smsSent();
        // The SMS goes to the entered mobile number with "91" in front, so "9988776655" becomes
        // "919988776655".
        assertEquals("919988776655", sms.get(0)[0]);
        // The code is everything after the first colon of the message text.
        String code = sms.get(0)[1].substring(sms.get(0)[1].indexOf(':') + 1);

        Dialog verification = ShadowDialog.getLatestDialog();
        // Adding "0" makes the code wrong: the dialog stays open, shows the error and stores no
        // login.
        verify(verification, code + "0");
        assertTrue(verification.isShowing());
        assertEquals("Invalid Verification Code.", ((TextView) verification.findViewById(R.id.textV)).getText().toString());
        assertEquals("", login("mobile"));
        // Resending sends the same message again, recorded as the second SMS.
        verification.findViewById(R.id.BtnResendVer).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sms.get(0)[1], StubServer.smsSent().get(1)[1]);

        // The right code closes the dialog, signs the user in and stores the mobile number, which
        // a new launch still shows.
        verify(verification, code);
        assertFalse(verification.isShowing());
        assertEquals("Meera Iyer", signedInName(menu));
        assertEquals("9988776655", login("mobile"));
        assertEquals("Meera Iyer", signedInName(start()));
    }

    @Test
    public void signInByMobileAndByEmailSignOutAndRestart() {
        // This user is already known to the stub server, so signing in needs no sign-up first.
        signIn("9876543210", "asha123");
        assertEquals("Asha Kulkarni", signedInName(menu));
        assertEquals("9876543210", login("mobile"));
        menu = start();
        assertEquals("Asha Kulkarni", signedInName(menu));

        // Signing out hides the name, clears the stored mobile number and stays signed out after a
        // restart.
        menu.findViewById(R.id.BtnSignout).performClick();
        assertNull(signedInName(menu));
        assertEquals("", login("mobile"));
        menu = start();
        assertNull(signedInName(menu));

        // Signing in by email still stores the account's mobile number, not the email.
        signIn("ravi@mail.co.in", "ravi123");
        assertEquals("Ravi Menon", signedInName(menu));
        assertEquals("9123456780", login("mobile"));
    }

    @Test
    public void wrongPasswordInvalidMobileAndKnownUserAreRefused() {
        // A wrong password leaves the dialog open with a message and nobody signed in.
        Dialog dialog = signIn("9876543210", "wrong");
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.text)).getText().toString().startsWith("No such user exist."));
        assertNull(signedInName(menu));

        // A five-digit value is neither a valid mobile number nor an email, so a toast refuses it.
        signIn("98765", "asha123");
        assertEquals("Please enter valid Email/Mobile", ShadowToast.getTextOfLatestToast());
        signUp("Asha", "98765", "");
        assertEquals("Please enter valid mobile number", ShadowToast.getTextOfLatestToast());
        // An already registered mobile number is refused inside the sign-up dialog.
        dialog = signUp("Asha", "9876543210", "");
        assertEquals("User Already Exist.", ((TextView) dialog.findViewById(R.id.textS)).getText().toString());
        // None of the refused sign-ups sends a verification SMS.
        assertTrue(StubServer.smsSent().isEmpty());
    }

    /** Starts the app (again) and returns its menu drawer's view. */
    private static View start() {
        // The menu is the view of the fragment in menu_frame of the newly launched activity.
        NavigationDrawer activity = AppHost.launch();
        return activity.getFragmentManager().findFragmentById(R.id.menu_frame).getView();
    }

    private Dialog signIn(String user, String password) {
        menu.findViewById(R.id.BtnSignin).performClick();
        // The newest dialog is the one the click just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtUsername)).setText(user);
        ((EditText) dialog.findViewById(R.id.edtPassword)).setText(password);
        dialog.findViewById(R.id.BtnSignin).performClick();
        // Idling runs the results the task posted to the main looper, so the dialog and menu are
        // updated before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private Dialog signUp(String name, String mobile, String email) {
        menu.findViewById(R.id.BtnSignup).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edtNameS)).setText(name);
        ((EditText) dialog.findViewById(R.id.edtMobileS)).setText(mobile);
        ((EditText) dialog.findViewById(R.id.edtEmailS)).setText(email);
        ((EditText) dialog.findViewById(R.id.edtPasswordS)).setText("secret1");
        dialog.findViewById(R.id.BtnSignup).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void verify(Dialog verification, String code) {
        ((EditText) verification.findViewById(R.id.edtVercode)).setText(code);
        verification.findViewById(R.id.BtnOk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The name the menu shows as signed in, or null when it offers "Sign In". */
    private static String signedInName(View menu) {
        // The menu counts as signed in only while the sign-out layout is visible.
        if (menu.findViewById(R.id.layBtnSignout).getVisibility() != View.VISIBLE) {
            return null;
        }
        // Signed in must also mean the sign-in layout is gone, so both layouts never show
        // together.
        assertEquals(View.GONE, menu.findViewById(R.id.layBtnSignin).getVisibility());
        return ((TextView) menu.findViewById(R.id.txtUsername)).getText().toString();
    }

    private static String login(String key) {
        // Returns "" when the key was never stored or has been cleared.
        return RuntimeEnvironment.getApplication().getSharedPreferences("Login", Context.MODE_PRIVATE).getString(key, "");
    }
}
