/*
 * Checks ProVersionActivity's purchase screen: the two-colour title, a two-page ViewPager that
 * turns by itself with a caption that follows the page, and the buy and cancel buttons. The clock
 * is moved forward by hand with tick so the automatic page changes can be observed.
 */
package com.brivodor.wordppttopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brivodor.wordppttopdf.activities.ProVersionActivity;
import com.brivodor.wordppttopdf.host.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProVersionActivityTest {

    @Test
    public void picturesAndCaptionTurnBuyAndCancel() {
        ProVersionActivity pro = Robolectric.buildActivity(ProVersionActivity.class).setup().get();
        Spanned title = (Spanned) ((TextView) pro.findViewById(R.id.txts)).getText();
        assertEquals("Word to PDF \nConverter", title.toString());
        ForegroundColorSpan[] colours = title.getSpans(0, title.length(), ForegroundColorSpan.class);
        assertEquals(Color.parseColor("#31374d"), colours[0].getForegroundColor());
        assertEquals(Color.parseColor("#6359c9"), colours[1].getForegroundColor());

        ViewPager pager = pro.findViewById(R.id.viewPager);
        TextView caption = pro.findViewById(R.id.txtChange);
        assertEquals(2, pager.getAdapter().getCount());
        // Waits until the first page's image is set before timing page turns.
        Host.idleUntil(() -> ((ImageView) pager.getChildAt(0).findViewById(R.id.ivTemplate)).getDrawable() != null);
        assertEquals(0, pager.getCurrentItem());

        tick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals("Second Time Purchase", caption.getText().toString());
        // Turning back to page 0 may take more than one tick, so up to three are allowed.
        for (int i = 0; i < 3 && pager.getCurrentItem() != 0; i++) {
            tick();
        }
        assertEquals(0, pager.getCurrentItem());
        assertEquals("One Time Purchase", caption.getText().toString());

        pro.findViewById(R.id.cardBuyPlan).performClick();
        assertEquals("Buy Plan Successfully", ShadowToast.getTextOfLatestToast());
        pro.findViewById(R.id.cardCancel).performClick();
        assertTrue(pro.isFinishing());
    }

    /**
     * Moves the main looper's clock on by 800 ms and runs what falls due, which is enough for one
     * page turn.
     */
    private static void tick() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
    }
}
