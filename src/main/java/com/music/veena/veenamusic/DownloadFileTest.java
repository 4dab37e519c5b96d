package com.music.veena.veenamusic;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one song: execute(url, title, songid) saves the file at url as
 * <external storage>/Veena/<songid>, the name MusicPlayService looks for, and shows the
 * progress in a NotificationHelper notification titled with the song title.
 */
public class DownloadFileTest extends AsyncTask<String, Integer, String> {

    // Each download gets its own notification id (above the player's 11).
    private static int lastId = 100;
    private NotificationHelper mNotificationHelper;

    public DownloadFileTest(Context context, String title, String songid) {
        mNotificationHelper = new NotificationHelper(context, title);
    }

    @Override
    protected void onPreExecute() {
        // This runs on the main thread, so the increments never race. The first download gets id
        // 101.
        mNotificationHelper.createNotification(++lastId);
    }

    @Override
    protected String doInBackground(String... downfile) {
        // downfile[0] is the URL, downfile[2] the song id, which becomes the file name.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Veena");
        // mkdirs also makes missing parent folders. If it fails, opening the file below throws,
        // and the catch handles it.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, downfile[2]);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(downfile[0]).openConnection();
            // -1 when the server sends no length: then no percentage is shown.
            int totalSize = conn.getContentLength();
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            long downloadedSize = 0;
            int lastPercent = -1;
            int count;
            while ((count = is.read(buffer)) != -1) {
                fos.write(buffer, 0, count);
                downloadedSize += count;
                if (totalSize > 0) {
                    // This is worked out in long. For example, 3,000,000 bytes of 6,000,000 gives
                    // 50, and downloadedSize * 100 cannot overflow int.
                    int percent = (int) (downloadedSize * 100 / totalSize);
                    // Only changes are published, so there are at most 101 updates from 0 to 100
                    // per download.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        publishProgress(percent);
                    }
                }
            }
            fos.close();
            is.close();
            Log.d("DownloadFileTest", "downloaded " + downfile[0] + " to " + file);
            return file.getAbsolutePath();
        } catch (Exception e) {
            // A partial file would be taken for a downloaded song, so it is removed.
            file.delete();
            Log.e("DownloadFileTest", "Error: " + e);
            return null;
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        mNotificationHelper.progressUpdate(values[0]);
    }

    @Override
    protected void onPostExecute(String result) {
        // null means the download failed and the partial file was deleted, so the notification is
        // cleared instead of marked completed.
        if (result != null) {
            mNotificationHelper.completed();
        } else {
            mNotificationHelper.clearNotification();
        }
    }
}
