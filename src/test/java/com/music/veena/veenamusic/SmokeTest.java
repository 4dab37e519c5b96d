package com.music.veena.veenamusic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import android.widget.TextView;
import android.database.Cursor;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        NavigationDrawer a = AppHost.launch();
        TextView t = a.findViewById(R.id.titletool);
        System.out.println("TITLE=" + t.getText());
        AppHost.idle(12);
        Cursor c = new MyDBHandler(a).getReadableDatabase().rawQuery("select count(*) from songs", null);
        c.moveToFirst();
        System.out.println("SONGS=" + c.getInt(0));
    }
}
