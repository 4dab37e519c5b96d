/** One Robolectric sandbox for all tests, so the web-service stand-in's state is shared; Conscrypt off
 *  so that the JVM's own TLS client talks to the stand-in's https pages. */
@ConscryptMode(ConscryptMode.Mode.OFF)
package com.music.veena.veenamusic;

import org.robolectric.annotation.ConscryptMode;
