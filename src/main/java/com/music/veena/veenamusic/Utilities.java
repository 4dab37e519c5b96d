package com.music.veena.veenamusic;

/**
 * Time and progress conversions for the player's labels and seek bar (a 0 to 100 scale).
 */
public class Utilities {

    /**
     * Formats milliseconds as m:ss, or h:mm:ss from one hour up: 65000 gives "1:05" and 3725000
     * gives "1:02:05".
     */
    public String milliSecondsToTimer(long milliseconds) {
        // Integer division truncates, so 65999 ms still shows as 1:05.
        long totalSeconds = milliseconds / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String secondsText = (seconds < 10 ? "0" : "") + seconds;
        if (hours > 0) {
            return hours + ":" + (minutes < 10 ? "0" : "") + minutes + ":" + secondsText;
        }
        return minutes + ":" + secondsText;
    }

    /**
     * The played share of the song in percent, 0 to 100. It is worked out in double, so a total
     * of 0 (no song prepared yet) does not throw.
     */
    public int getProgressPercentage(long currentDuration, long totalDuration) {
        return (int) (currentDuration * 100.0 / totalDuration);
    }

    /**
     * Turns a seek bar position (0 to 100) back into milliseconds of a song of totalDuration ms.
     */
    public int progressToTimer(int progress, int totalDuration) {
        // The long cast keeps progress * totalDuration from overflowing int. 50 of 7,200,000 ms
        // gives 3,600,000.
        return (int) ((long) progress * totalDuration / 100);
    }
}
