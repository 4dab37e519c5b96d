/*
 * Declares an empty class with no fields or methods.
 */
package com.music.veena.veenamusic;

public class PlaylistLocalizations{
}
