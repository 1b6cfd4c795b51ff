package no.zentevik.android;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app in its host, Robolectric, as Android would (ZentevikApplication first,
 * then the manifest's launcher activity), against the stand-in server on loopback, and prints the
 * activity it lands on and the texts its screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        AppDriver app = new AppDriver();
        try {
            Activity activity = app.launch();
            System.out.println("Landed on: " + activity.getClass().getSimpleName());
            for (String text : app.texts()) {
                System.out.println("  " + text);
            }
        } finally {
            app.stop();
        }
    }
}
