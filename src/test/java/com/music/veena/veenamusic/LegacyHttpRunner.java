package com.music.veena.veenamusic;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner for the tests, which reach the SMS gateway over https through the Apache client
 * (DefaultHttpClient): its classes are all taken from httpclient (first on the class path), since
 * android-all's own org.apache.http.conn.ssl classes don't fit httpclient's and break https. All the
 * tests use it, so that they share one sandbox and the web-service stand-in started in it.
 */
public class LegacyHttpRunner extends RobolectricTestRunner {

    public LegacyHttpRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // org.apache.http is loaded from the test class path rather than from the sandbox's
        // android-all, so every class of that package comes from httpclient.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http").build();
    }
}
