/*
 * Tests the start flow. After a 3 s delay, the splash opens the disclosure screen on a first run
 * and the home screen once the terms are agreed; pressing back before then stops the launch.
 * afterSplash pins that delay between 2900 and 3000 ms and returns the intent the splash started,
 * which the test builds into the next activity because Robolectric only records started intents.
 * The second test checks that the agreement dialog and the two link buttons show what they should
 * without accepting the terms or leaving the screen.
 */
package com.brivodor.wordppttopdf;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.brivodor.wordppttopdf.activities.DisclosureActivity;
import com.brivodor.wordppttopdf.activities.MainActivity;
import com.brivodor.wordppttopdf.activities.SplashActivity;
import com.brivodor.wordppttopdf.host.Host;
import com.brivodor.wordppttopdf.utils.AppPref;
import com.brivodor.wordppttopdf.utils.Constant;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/** J1 start (splash, disclosure on the first run) and J2 disclosure screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        Host.setUp();
    }

    @Test
    public void firstRunAgreesOnDisclosureThenLaterStartsGoStraightHome() {
        // On this first run, the splash opens the disclosure screen.
        DisclosureActivity disclosure = Robolectric.buildActivity(DisclosureActivity.class,
                afterSplash(DisclosureActivity.class)).setup().get();
        // Agreeing finishes the disclosure and starts MainActivity.
        disclosure.findViewById(R.id.agreeAndContinue).performClick();
        assertTrue(disclosure.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                next(disclosure, MainActivity.class)).setup().get();
        // Nothing converted yet: the empty state shows.
        Host.idleUntil(() -> main.findViewById(R.id.linNoData).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.recycler).getVisibility());

        // A second start now skips the disclosure, because the agreement has been kept.
        afterSplash(MainActivity.class);

        // Back on the splash before its 3 s: no screen opens later.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().getOnBackPressedDispatcher().onBackPressed();
        assertTrue(left.get().isFinishing());
        // The splash is torn down before the clock moves on, which checks that its delayed launch
        // does not outlive the screen.
        left.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void disclosureShowsTheAgreementAndOpensTheLinks() {
        DisclosureActivity disclosure = Robolectric.buildActivity(DisclosureActivity.class).setup().get();
        disclosure.findViewById(R.id.userAgreement).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(Constant.DISCLOSURE_DIALOG_DESC, shadowOf(dialog).getMessage().toString());
        // The agreement dialog cannot be cancelled by back or an outside tap; its positive button
        // closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        // Each link starts an ACTION_VIEW intent for its page. viewed() checks the action and
        // returns the data.
        disclosure.findViewById(R.id.privacyPolicy).performClick();
        assertEquals("https://apps.example/privacy", viewed(disclosure));
        disclosure.findViewById(R.id.termsOfService).performClick();
        assertEquals("https://apps.example/terms", viewed(disclosure));
        // Reading the agreement or following the links neither accepts the terms nor moves on to
        // another screen.
        assertNull(shadowOf(disclosure).getNextStartedActivity());
        assertFalse(AppPref.IsTermsAcceptMain(disclosure));
        assertFalse(disclosure.isFinishing());
    }

    /** Starts the splash, lets its 3 s pass and returns the screen it opens. */
    private static Intent afterSplash(Class<?> expected) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The delay is checked from both sides: nothing has started at 2900 ms, and at 3000 ms the
        // splash is finishing and a screen has started.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(splash.isFinishing());
        return next(splash, expected);
    }

    /**
     * Takes the next started intent and fails unless it targets the expected activity.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Takes the next started intent, which must be ACTION_VIEW, and returns its data Uri as text.
     */
    private static String viewed(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }
}
