/*
 * Walks the app from splash to home under Robolectric, where starting an activity only records the
 * intent. For each step, next reads the recorded intent and checks its target, and the next
 * activity is built from that intent. snap then measures, lays out and draws that window into a
 * PNG. Host.setUp must come first so storage and the media provider are in place.
 */
package com.brivodor.wordppttopdf.host;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.activities.DisclosureActivity;
import com.brivodor.wordppttopdf.activities.MainActivity;
import com.brivodor.wordppttopdf.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The start: launches the app on a fresh device as a user would (splash, disclosure on the first
 * run, "agree and continue", home) and writes a PNG of each screen to target/screens/.
 * Run with: mvn -B test -Pstart
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Host.setUp();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        snap(splash, "1-splash");

        // Advances the main looper's clock by 3 s so the splash's posted work runs and records the
        // start of its next screen.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        DisclosureActivity disclosure = Robolectric.buildActivity(DisclosureActivity.class,
                next(splash, DisclosureActivity.class)).setup().get();
        snap(disclosure, "2-disclosure");

        // The click only records the start of MainActivity, which is built from that intent on the
        // next line.
        disclosure.findViewById(R.id.agreeAndContinue).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                next(disclosure, MainActivity.class)).setup().get();
        // Nothing converted yet: the home list ends in its empty state.
        Host.idleUntil(() -> main.findViewById(R.id.linNoData).getVisibility() == View.VISIBLE);
        snap(main, "3-home");
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so each one is read once. If none was
     * recorded it returns null, and getComponent throws.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Draws the activity's whole window at the screen size into target/screens/name.png. */
    private static void snap(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int w = activity.getResources().getDisplayMetrics().widthPixels;
        int h = activity.getResources().getDisplayMetrics().heightPixels;
        // Measuring and laying out by hand fixes decor at the display size before drawing. A 320 x
        // 470 display gives a 320 x 470 bitmap.
        decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("user.dir"), "target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality argument has no effect on PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Prints the path so the run log shows where each screen was written.
        System.out.println(file.getPath());
    }
}
