package com.talnetro.android_app.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.talnetro.android_app.R;
import com.talnetro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command, not one of the tests (its name ends in neither Test nor Tests):
 * runs the app under Robolectric against stubs/server, starts the launcher and writes
 * target/start-launcher.png; with -Dlogin and -Dpassword it logs in and writes
 * target/start-next.png of the screen that follows.
 *
 *     mvn -o -q test -Dtest=AppStart [-Dlogin=customer -Dpassword=customer-pass]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h760dp")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = AppDriver.startServer();
        try {
            Activity activity = AppDriver.launch();
            System.out.println("screenshot: " + AppDriver.screenshot(activity, "start-launcher"));
            String login = System.getProperty("login");
            if (login == null || login.isEmpty()) return;

            AppDriver.type(activity, R.id.username_input, login);
            AppDriver.type(activity, R.id.password_input, System.getProperty("password", ""));
            AppDriver.click(activity, R.id.card_view);
            // The next screen is another activity, or a fragment or an error over the login form.
            AppDriver.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 10);
            Activity next = AppDriver.follow(activity);
            if (next != null) {
                AppDriver.waitFor(() -> false, 3);
            }
            System.out.println("screenshot: " + AppDriver.screenshot(next != null ? next : activity, "start-next"));
        } finally {
            server.stop();
        }
    }
}
