package com.zensavo.cookeat;

import org.koin.core.context.GlobalContextKt;

/**
 * The application Robolectric builds for each test in place of {@link CookeatApplication} (it
 * takes the "Test" + name class of the manifest's application when there is one): a process
 * starts Koin once, while here a new application starts for each test, so the previous test's
 * Koin is stopped first.
 */
public class TestCookeatApplication extends CookeatApplication {

    @Override
    public void onCreate() {
        GlobalContextKt.stopKoin();
        super.onCreate();
    }
}
