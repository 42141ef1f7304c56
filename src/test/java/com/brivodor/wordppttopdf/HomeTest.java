/*
 * Robolectric tests drive the home activity end to end. Each test writes PDFs into the app folder
 * through Host, with timestamps set relative to a per-test now, then starts MainActivity and waits
 * until the list's adapter is set. It then clicks cards, rows and popup-menu items and checks the
 * rows, dialogs, toasts and started intents that follow. The helpers idle the main looper before
 * reading rows, because a RecyclerView has children only after pending layout and adapter work has
 * run. Dialog flows read ShadowDialog.getLatestDialog right after each action, so no other dialog
 * may open in between. RecordingMedia wraps the media provider and checks that every cursor the
 * home screen queries gets closed.
 */
package com.brivodor.wordppttopdf;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.wordppttopdf.activities.AddLabelActivity;
import com.brivodor.wordppttopdf.activities.ListActivity;
import com.brivodor.wordppttopdf.activities.MainActivity;
import com.brivodor.wordppttopdf.activities.PdfViewerActivity;
import com.brivodor.wordppttopdf.activities.SavedActivity;
import com.brivodor.wordppttopdf.host.Host;
import com.brivodor.wordppttopdf.host.MediaStoreStandIn;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.utils.AppPref;
import com.codemybrainsout.ratingdialog.RatingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** J3 and J4: the home screen's storage gate, its list of converted PDFs and what can be done with them. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the rows read below are all laid out.
@Config(qualifiers = "w360dp-h1200dp")
public class HomeTest {

    /**
     * JUnit 4 builds a new test instance per test method, so each test gets its own fixed
     * reference time, and every file age in a test is measured from the same instant.
     */
    private final long now = System.currentTimeMillis();

    @Before
    public void setUp() {
        // Runs before every test, ahead of any file creation or activity start in the test body.
        Host.setUp();
    }

    @Test
    public void listsTheNewestFifteenNonEmptyPdfsOfTheAppFolder() {
        // Counts down from 15 to 0, so sixteen files are written: f15 is fifteen minutes old and
        // f0 is the newest. The expected first rows f0, f1, f2 show that the list is sorted newest
        // first, and the count of 15 shows that the oldest file, f15, is dropped.
        for (int i = 15; i >= 0; i--) {
            pdf("f" + i + ".pdf", i);
        }
        // Newer, but empty or outside the app folder: not listed.
        Host.putFile(Host.appFolder(), "empty.pdf", new byte[0], now);
        // Both extra files are stamped with now, making them newer than every fN. If either were
        // counted, it would push f0 out of first place or change the count.
        Host.putFile(Host.appFolder().getParentFile(), "other.pdf", new byte[]{1}, now);
        // Registered under the "media" authority before the activity starts, so the home screen's
        // queries go through RecordingMedia and their cursors are recorded.
        Robolectric.setupContentProvider(RecordingMedia.class, "media");
        MainActivity main = home();
        assertEquals(15, recycler(main).getAdapter().getItemCount());
        assertEquals(Arrays.asList("f0.pdf", "f1.pdf", "f2.pdf"), names(main).subList(0, 3));
        assertEquals(View.GONE, main.findViewById(R.id.linNoData).getVisibility());
        // Fails if no query was made at all, so the closed-cursor check cannot pass vacuously.
        RecordingMedia.assertAllClosed();
    }

    /** The media store, keeping each cursor it hands out. */
    public static class RecordingMedia extends MediaStoreStandIn {
        /**
         * Static, because the provider instance is created by Robolectric and not by the test; the
         * test reaches the recorded cursors through the class. The list is emptied only by
         * assertAllClosed.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            Cursor cursor = super.query(uri, projection, selection, args, order);
            cursors.add(cursor);
            return cursor;
        }

        /**
         * Requires at least one cursor, then requires every recorded cursor to be closed. It
         * clears the list afterwards so later tests start with no recorded cursors.
         */
        static void assertAllClosed() {
            assertFalse(cursors.isEmpty());
            for (Cursor cursor : cursors) {
                assertTrue(cursor.isClosed());
            }
            cursors.clear();
        }
    }

    @Test
    public void withoutAllFilesAccessAsksAndLoadsNothingUntilGranted() {
        pdf("a.pdf", 1);
        // MODE_IGNORED leaves all-files access ungranted. The activity is built directly here
        // rather than through home(), because home() waits for an adapter that is never set
        // without access.
        setAllFilesAccess(AppOpsManager.MODE_IGNORED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // No adapter means nothing was loaded while the permission dialog is up.
        assertNull(recycler(main).getAdapter());

        dialog.findViewById(R.id.cardPermission).performClick();
        IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // The request is a wrapper intent; the settings intent sits inside it as EXTRA_INTENT.
        Intent settings = request.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        // The result code is RESULT_CANCELED, yet the list loads. This shows the activity checks
        // the permission again on return instead of trusting the result code.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        Host.idleUntil(() -> recycler(main).getAdapter() != null);
        assertFalse(dialog.isShowing());
        assertEquals(Collections.singletonList("a.pdf"), names(main));
    }

    @Test
    public void searchFiltersByNameIgnoringCase() {
        pdf("Alpha.pdf", 1);
        pdf("beta.pdf", 2);
        pdf("ALPHABET.pdf", 3);
        MainActivity main = home();
        main.findViewById(R.id.search).performClick();
        EditText query = main.findViewById(R.id.search_src_text);
        query.setText("alp");
        // The query "alp" matches "Alpha" and "ALPHABET" regardless of case, and the matching rows
        // keep the newest-first order.
        assertEquals(Arrays.asList("Alpha.pdf", "ALPHABET.pdf"), names(main));
        // A query of only a space shows all three files in the original order (1, 2 and 3 minutes
        // old), so blank queries do not filter.
        query.setText(" ");
        assertEquals(Arrays.asList("Alpha.pdf", "beta.pdf", "ALPHABET.pdf"), names(main));
    }

    @Test
    public void favouriteSticksAcrossRestarts() {
        pdf("a.pdf", 1);
        pdf("b.pdf", 2);
        // Row 1 is b.pdf, the older file. The fresh home() below proves the favourite was saved,
        // not just drawn.
        row(home(), 1).findViewById(R.id.cardLike).performClick();
        MainActivity again = home();
        assertEquals(Arrays.asList(false, true), liked(again));
        row(again, 1).findViewById(R.id.cardLike).performClick();
        assertEquals(Arrays.asList(false, false), liked(home()));
    }

    @Test
    public void renameRefusesAClashAndKeepsTheFavourite() {
        File a = pdf("a.pdf", 1);
        pdf("b.pdf", 2);
        MainActivity main = home();
        row(main, 0).findViewById(R.id.cardLike).performClick();

        // The shown name kept as it is: nothing to do, no clash reported.
        itemMenu(main, 0, R.id.rename).findViewById(R.id.ok).performClick();
        assertEquals(0, ShadowToast.shownToastCount());

        EditText name = itemMenu(main, 0, R.id.rename).findViewById(R.id.etName);
        // The edit box shows the name without its ".pdf" extension.
        assertEquals("a", name.getText().toString());
        name.setText("b");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // Typing "b" is turned into "b.pdf", which already exists, so the rename is refused and
        // a.pdf is left on disk.
        assertEquals("Name already available", ShadowToast.getTextOfLatestToast());
        assertTrue(a.exists());

        // A typed extension is not doubled.
        name = itemMenu(main, 0, R.id.rename).findViewById(R.id.etName);
        // Typing "c.pdf" gives c.pdf, not c.pdf.pdf.
        name.setText("c.pdf");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(a.exists());
        assertTrue(new File(Host.appFolder(), "c.pdf").exists());
        assertEquals(Arrays.asList("c.pdf", "b.pdf"), names(main));
        // A new activity reads the saved favourites, and the heart follows the renamed file to
        // c.pdf in row 0.
        assertEquals(Arrays.asList(true, false), liked(home()));

        // A rename that fails on disk (the file has gone) changes nothing shown or saved.
        new File(Host.appFolder(), "c.pdf").delete();
        name = itemMenu(main, 0, R.id.rename).findViewById(R.id.etName);
        name.setText("d");
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals("File could not be renamed", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("c.pdf", "b.pdf"), names(main));
        // The saved favourite still points at c.pdf, so nothing was written on the failed rename.
        assertTrue(AppPref.getFavouriteList(main).get(0).getPath().endsWith("/c.pdf"));
    }

    @Test
    public void deleteRemovesTheFileItsFavouriteAndItsRow() {
        File a = pdf("a.pdf", 1);
        MainActivity main = home();
        row(main, 0).findViewById(R.id.cardLike).performClick();
        // The delete dialog is confirmed with its OK button. The checks below need the file, its
        // favourite entry and its row all gone; with no rows left, the empty view shows.
        itemMenu(main, 0, R.id.delete).findViewById(R.id.ok).performClick();
        assertFalse(a.exists());
        assertTrue(AppPref.getFavouriteList(main).isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.linNoData).getVisibility());
    }

    @Test
    public void itemMenuLabelsSharesAndOpensTheFile() {
        File a = pdf("a.pdf", 1);
        MainActivity main = home();
        // Labels set while searching stay on the file once the search is cleared.
        main.findViewById(R.id.search).performClick();
        EditText query = main.findViewById(R.id.search_src_text);
        query.setText("a");
        itemMenu(main, 0, R.id.label);
        Intent label = forResult(main, AddLabelActivity.class);
        assertEquals(a.getPath(), model(label).getPath());
        // A new FileData for the same path, carrying the label "Work", is returned as the "model"
        // extra, just as AddLabelActivity would return it.
        FileData labelled = new FileData(a.getPath(), "a.pdf", now, 9);
        labelled.addLabel("Work");
        shadowOf(main).receiveResult(label, Activity.RESULT_OK, new Intent().putExtra("model", labelled));
        query.setText("");
        itemMenu(main, 0, R.id.label);
        assertEquals(Collections.singletonList("Work"), model(forResult(main, AddLabelActivity.class)).getLabels());

        itemMenu(main, 0, R.id.share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.brivodor.wordppttopdf.provider", uri.getAuthority());
        // The shared file goes out as a FileProvider-style content URI under the app's authority,
        // and its path ends in the app folder's name and the file name.
        assertTrue(uri.getPath().endsWith("/" + Host.appFolder().getName() + "/a.pdf"));

        // The viewer reports the file deleted: its row goes.
        itemMenu(main, 0, R.id.openFile);
        Intent open = forResult(main, PdfViewerActivity.class);
        // The viewer's result sets isDelete to true and passes back the same model it was given.
        // After idling, the only row is gone and the empty view shows.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK,
                new Intent().putExtra("isDelete", true).putExtra("model", model(open)));
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linNoData).getVisibility());
    }

    @Test
    public void moreMenuSharesTheAppOpensTheLinksAndRates() {
        MainActivity main = home();
        more(main, R.id.shareWithFriends);
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the store listing query for this package.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.brivodor.wordppttopdf"));
        more(main, R.id.privacyPolicy);
        assertEquals("https://apps.example/privacy", shadowOf(main).getNextStartedActivity().getDataString());
        more(main, R.id.termsOfService);
        assertEquals("https://apps.example/termsofservice", shadowOf(main).getNextStartedActivity().getDataString());
        more(main, R.id.rateUs);
        RatingDialog rating = (RatingDialog) ShadowDialog.getLatestDialog();
        assertTrue(rating.isShowing());
        // Two stars open the feedback form; its "Submit", like "Maybe later", reads on the white card.
        rating.getRatingBarView().setRating(2);
        assertTrue(rating.getFormSumbitTextView().isShown());
        assertReadableOnWhite(rating.getPositiveButtonTextView(), "Maybe later");
        assertReadableOnWhite(rating.getFormSumbitTextView(), "Submit");

        // With no mail app the feedback is not sent, the user is told, and Rate us still asks.
        shadowOf(main.getApplication()).checkActivities(true);
        ((EditText) rating.findViewById(com.codemybrainsout.ratingdialog.R.id.dialog_rating_feedback)).setText("Slow");
        rating.getFormSumbitTextView().performClick();
        assertEquals("No email app found", ShadowToast.getTextOfLatestToast());
        more(main, R.id.rateUs);
        // Rate us builds a new dialog each time, so the dismissed one is not shown again.
        assertNotSame(rating, ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsRatingFirstThenAfterAFavouriteAsksAgainThenLeaves() {
        pdf("a.pdf", 1);
        MainActivity main = home();
        // The first back press shows a rating dialog instead of finishing.
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog first = ShadowDialog.getLatestDialog();
        assertReadableOnWhite(((RatingDialog) first).getPositiveButtonTextView(), "Maybe later");
        assertFalse(main.isFinishing());
        first.dismiss();

        // Marking a favourite makes the next back press ask for a rating again, this time with a
        // new dialog.
        row(main, 0).findViewById(R.id.cardLike).performClick();
        main.getOnBackPressedDispatcher().onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        assertNotSame(first, second);
        assertTrue(second instanceof RatingDialog && second.isShowing());
        assertFalse(main.isFinishing());
        second.dismiss();

        // With no new favourite since the last prompt, back finishes the activity.
        main.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void cardsOpenTheirScreensAndAnOkResultReloadsTheList() {
        MainActivity main = home();
        main.findViewById(R.id.cardWord).performClick();
        assertTrue(forResult(main, ListActivity.class).getBooleanExtra("isWord", false));
        main.findViewById(R.id.cardPpt).performClick();
        // The default here is true, so the check passes only if the PPT card explicitly sends
        // isWord as false.
        assertFalse(forResult(main, ListActivity.class).getBooleanExtra("isWord", true));
        main.findViewById(R.id.tvSeeAll).performClick();
        Intent saved = forResult(main, SavedActivity.class);

        // The file is created after the list loaded empty, so the count can reach 1 only through
        // the reload triggered by the OK result.
        pdf("new.pdf", 1);
        shadowOf(main).receiveResult(saved, Activity.RESULT_OK, new Intent());
        Host.idleUntil(() -> recycler(main).getAdapter().getItemCount() == 1);
        assertEquals(Collections.singletonList("new.pdf"), names(main));
    }

    private File pdf(String name, int minutesAgo) {
        // Age is given in minutes and turned into milliseconds as a long. For example, minutesAgo
        // 3 gives now minus 180000. The contents start with the PDF header and then the name, so
        // no file is empty.
        return Host.putFile(Host.appFolder(), name, ("%PDF-" + name).getBytes(), now - minutesAgo * 60000L);
    }

    private static void setAllFilesAccess(int mode) {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the operation mode for this app's own uid and package, which is the pair the
        // activity's access check would look up.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), app.getPackageName(), mode);
    }

    /** Starts home and waits until its list has loaded. */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on the adapter being set, not on rows, so the helpers that read rows still idle
        // the looper first.
        Host.idleUntil(() -> recycler(main).getAdapter() != null);
        return main;
    }

    private static RecyclerView recycler(Activity main) {
        return main.findViewById(R.id.recycler);
    }

    private static View row(Activity main, int i) {
        // Runs pending main-looper work first, so the row at index i reflects the latest adapter
        // state.
        shadowOf(getMainLooper()).idle();
        return recycler(main).getChildAt(i);
    }

    /** The names shown in the rows (the first text of each). */
    private static List<String> names(Activity main) {
        shadowOf(getMainLooper()).idle();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < recycler(main).getChildCount(); i++) {
            // Each row's name is its first TextView in depth-first order.
            names.add(firstText(recycler(main).getChildAt(i)));
        }
        return names;
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // The loop condition also checks for ViewGroup, so a view that is not a TextView and has
        // no children ends the loop at once and returns null.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Whether each row shows the filled heart. */
    private static List<Boolean> liked(Activity main) {
        List<Boolean> liked = new ArrayList<>();
        for (int i = 0; i < recycler(main).getChildCount(); i++) {
            // Goes through row(), which idles the looper for every row; getChildCount is taken
            // from the recycler's current children.
            View heart = row(main, i).findViewById(R.id.imgFavourite);
            // A row counts as liked only if its heart drawable was created from R.drawable.like.
            liked.add(shadowOf(((ImageView) heart).getDrawable()).getCreatedFromResId() == R.drawable.like);
        }
        return liked;
    }

    /** Taps the row's more button, picks the item and returns the latest dialog. */
    private static Dialog itemMenu(Activity main, int i, int item) {
        row(main, i).findViewById(R.id.cardMore).performClick();
        // Flags 0 runs the item's action with no extra behaviour. The idle lets the dialog the
        // item opens appear before it is read.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    /** The button shows its word with at least 4.5:1 contrast against the dialog's white card. */
    private static void assertReadableOnWhite(TextView button, String word) {
        assertEquals(word, button.getText().toString());
        // Text with contrast of at least 4.5:1 against white needs (1 + 0.05) / (L + 0.05) ≥ 4.5,
        // which gives L + 0.05 ≤ 0.2333 and so L ≤ 0.183. This uses the relative luminance that
        // Color.luminance computes.
        assertTrue(Color.luminance(button.getCurrentTextColor()) <= 0.183f);
    }

    private static void more(Activity main, int item) {
        // Uses the toolbar's more button, which is found on the activity rather than inside a row.
        main.findViewById(R.id.cardMore).performClick();
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(item, 0);
    }

    private static Intent forResult(Activity main, Class<?> expected) {
        // Takes the next started-for-result intent and fails unless its target class matches the
        // expected one, so an unexpected launch is caught.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static FileData model(Intent intent) {
        // Reads the FileData passed under the "model" key, both on intents going out and on
        // results coming back.
        return intent.getParcelableExtra("model");
    }
}
