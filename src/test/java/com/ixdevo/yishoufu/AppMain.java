package com.ixdevo.yishoufu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app (README: mvn test -Dtest=AppMain). Robolectric is the host: TestApp starts the
 * backend stand-in and points the app at it, the app's Application starts, LaunchActivity opens,
 * the main looper runs for app.seconds (default 4) and each screen the app shows is printed.
 * Surefire's default includes skip this class, so the test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppMain {

    @Test
    public void run() {
        System.out.println("=== backend stand-in: " + AppDriver.backend().baseUrl());
        AppDriver app = AppDriver.launch();
        long seconds = Long.getLong("app.seconds", 4);
        String shown = null;
        for (long ms = 0; ms <= seconds * 1000; ms += 200) {
            app.waitUntil(() -> false, 50);
            app.advance(150);
            String screen = app.top() == null ? "(the app has closed)\n" : app.fragments() + app.screen();
            if (!screen.equals(shown)) {
                System.out.println("=== " + (app.top() == null ? "" : app.top().getClass().getSimpleName()) + " at " + ms + " ms");
                System.out.print(screen);
                shown = screen;
            }
        }
    }
}
