/*
 * Drives the saved-files screen, the label picker and the two label lists through their views with
 * Robolectric, then checks what each screen shows, what is left on disk and what AppPref stores.
 * Every test starts from the same three PDFs that setUp writes to Host.appFolder(), so each
 * expected row order can be worked out by hand from their sizes and times. When a screen starts
 * another activity, Robolectric only records the intent, so the test builds the next activity from
 * it and, where a result is expected, hands that result back with receiveResult. Most helpers idle
 * the main looper before reading or after acting, so that posted list updates and dialogs are in
 * place before any assertion.
 */
package com.brivodor.wordppttopdf;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.wordppttopdf.activities.AddLabelActivity;
import com.brivodor.wordppttopdf.activities.LabelListActivity;
import com.brivodor.wordppttopdf.activities.LabelWiseFileListActivity;
import com.brivodor.wordppttopdf.activities.PdfViewerActivity;
import com.brivodor.wordppttopdf.activities.SavedActivity;
import com.brivodor.wordppttopdf.adapter.LabelAdapter;
import com.brivodor.wordppttopdf.host.Host;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.model.LabelModel;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.AppPref;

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
import java.util.List;

/** J10 saved files (SavedActivity) and J11 labels, driven through the screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1000dp")
public class SavedFilesAndLabelsTest {

    /**
     * Base modification time in milliseconds. setUp gives a, c and b the times T, T + 1000 and T +
     * 2000, so the date sorts have a strict order.
     */
    private static final long T = 1700000000000L;
    /**
     * The sort cards that checkSorts tries, paired by index with the expected row order in ORDERS.
     */
    private static final int[] SORTS = {R.id.cardTitleAscending, R.id.cardTitleDescending, R.id.cardDateAscending,
            R.id.cardDateDescending, R.id.cardSizeAscending, R.id.cardSizeDescending};
    /**
     * Worked from setUp's files (a: 20 bytes at T, b: 30 bytes at T + 2000, c: 10 bytes at T +
     * 1000). Date ascending gives a, c, b; size ascending gives c (10), a (20), b (30); size
     * descending gives b, a, c.
     */
    private static final String[] ORDERS = {"a.pdf b.pdf c.pdf", "c.pdf b.pdf a.pdf", "a.pdf c.pdf b.pdf",
            "b.pdf c.pdf a.pdf", "c.pdf a.pdf b.pdf", "b.pdf a.pdf c.pdf"};
    private static final List<String> DEFAULTS = asList("Home", "Office", "Bills", "Other");

    private Context app;
    private File dir;

    @Before
    public void setUp() throws Exception {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        dir = Host.appFolder();
        // b: newest and largest; c: smallest; a: oldest.
        Host.putFile(dir, "a.pdf", new byte[20], T);
        Host.putFile(dir, "b.pdf", new byte[30], T + 2000);
        Host.putFile(dir, "c.pdf", new byte[10], T + 1000);
    }

    @Test
    public void savedFilesSwitchSortSearchAndFavourites() {
        // Registers HomeTest.RecordingMedia for the media authority before the screen opens, so
        // the listing's media queries go to it and assertAllClosed can check them afterwards.
        Robolectric.setupContentProvider(HomeTest.RecordingMedia.class, "media");
        SavedActivity saved = openSaved();
        RecyclerView linear = saved.findViewById(R.id.recyclerLinear);
        RecyclerView grid = saved.findViewById(R.id.recyclerGrid);
        // The first listing is newest first: b (T + 2000), then c (T + 1000), then a (T).
        assertEquals(asList("b.pdf", "c.pdf", "a.pdf"), rows(linear, 1));
        HomeTest.RecordingMedia.assertAllClosed();

        // Switching to grid hides the linear list. checkSorts then runs on the grid and leaves
        // size descending as the last sort chosen.
        saved.findViewById(R.id.cardGrid).performClick();
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, linear.getVisibility());
        checkSorts(saved, grid);
        saved.findViewById(R.id.cardLinear).performClick();
        assertEquals(View.GONE, grid.getVisibility());
        assertEquals(View.VISIBLE, linear.getVisibility());

        // The search box is the toolbar item's action view; menu() selects the item before it is
        // returned.
        SearchView search = (SearchView) menu(saved, R.id.search).getActionView();
        // "C" finds c.pdf, so the match ignores case.
        search.setQuery("C", false);
        assertEquals(asList("c.pdf"), rows(linear, 1));
        // A blank query shows every file again, still in the order b, a, c from the
        // size-descending sort that checkSorts left.
        search.setQuery(" ", false);
        assertEquals(asList("b.pdf", "a.pdf", "c.pdf"), rows(linear, 1));

        // Liking rows 0 to 2 marks all three files, so the Favourite tab then holds all of them.
        for (int i = 0; i < 3; i++) {
            row(linear, i).findViewById(R.id.cardLike).performClick();
        }
        saved.findViewById(R.id.cardFav).performClick();
        assertEquals(3, rows(linear, 1).size());
        checkSorts(saved, linear);
        // Unfavouriting b (first after size descending) drops it from the tab, not from All.
        row(linear, 0).findViewById(R.id.cardLike).performClick();
        assertEquals(asList("a.pdf", "c.pdf"), rows(linear, 1));
        assertEquals(2, AppPref.getFavouriteList(app).size());
        saved.findViewById(R.id.cardAll).performClick();
        assertEquals(3, rows(linear, 1).size());
    }

    @Test
    public void itemMenuRenamesRefusingClashSharesAndDeletes() throws Exception {
        // Row 0 is b.pdf, the newest file.
        SavedActivity saved = openSaved();
        RecyclerView linear = saved.findViewById(R.id.recyclerLinear);
        // The shown name kept as it is: nothing to do, no clash reported.
        itemMenu(linear, 0, R.id.rename);
        enterName("b");
        assertEquals(0, ShadowToast.shownToastCount());
        // The rename dialog takes the name without .pdf, so "a" clashes with the existing a.pdf.
        itemMenu(linear, 0, R.id.rename);
        enterName("a");
        assertEquals("Name already available", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(dir, "b.pdf").exists());
        itemMenu(linear, 0, R.id.rename);
        // .pdf is added to the entered name, and report.pdf keeps b's place at the top of the
        // list.
        enterName("report");
        assertFalse(new File(dir, "b.pdf").exists());
        assertTrue(new File(dir, "report.pdf").exists());
        assertEquals(asList("report.pdf", "c.pdf", "a.pdf"), rows(linear, 1));

        // Share starts a chooser around a send intent whose EXTRA_STREAM is a content Uri.
        // Querying that Uri reports the new name and b's 30 bytes.
        itemMenu(linear, 0, R.id.share);
        Intent chooser = shadowOf(saved).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        try (Cursor cursor = app.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("report.pdf", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(30, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }

        // Row 1 is c.pdf. Delete asks for confirmation in a dialog before it removes the file.
        itemMenu(linear, 1, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(new File(dir, "c.pdf").exists());
        assertEquals(asList("report.pdf", "a.pdf"), rows(linear, 1));

        // A rename that fails on disk (the file has gone) changes nothing shown.
        new File(dir, "report.pdf").delete();
        itemMenu(linear, 0, R.id.rename);
        enterName("x");
        assertEquals("File could not be renamed", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("report.pdf", "a.pdf"), rows(linear, 1));
    }

    @Test
    public void fileWithTwoLabelsShowsUnderBothAndRemoveLabelTakesItOut() {
        SavedActivity saved = openSaved();
        RecyclerView linear = saved.findViewById(R.id.recyclerLinear);
        // b.pdf gets Home and Office, a.pdf gets Office.
        giveLabels(saved, linear, 0, 0, 1);
        giveLabels(saved, linear, 2, 1);
        // The label tab starts with a "Default" section title at row 0, then Home to Other at rows
        // 1 to 4, each row read as name and file count.
        saved.findViewById(R.id.cardLabel).performClick();
        RecyclerView labels = saved.findViewById(R.id.recyclerLabel);
        assertEquals(asList("Default", "Home 1 Files", "Office 2 Files", "Bills 0 Files", "Other 0 Files"),
                rows(labels, 2));

        // Row 2 is Office. Its file list is started for a result, so the test builds that activity
        // from the recorded request.
        row(labels, 2).performClick();
        IntentForResult request = shadowOf(saved).getNextStartedActivityForResult();
        LabelWiseFileListActivity office = Robolectric.buildActivity(LabelWiseFileListActivity.class,
                request.intent).setup().get();
        RecyclerView files = office.findViewById(R.id.recycler);
        assertEquals(asList("b.pdf", "a.pdf"), rows(files, 1));
        // Removing the label takes b out of this list at once.
        itemMenu(files, 0, R.id.removeLabel);
        assertEquals(asList("a.pdf"), rows(files, 1));
        // Back sets the result that receiveResult then passes to SavedActivity, which refreshes
        // Office's count from 2 to 1.
        office.findViewById(R.id.cardBack).performClick();
        shadowOf(saved).receiveResult(request.intent, shadowOf(office).getResultCode(),
                shadowOf(office).getResultIntent());
        assertEquals(asList("Default", "Home 1 Files", "Office 1 Files", "Bills 0 Files", "Other 0 Files"),
                rows(labels, 2));
    }

    @Test
    public void addLabelRefusesEmptyAndExistingNamesAndNeedsATick() {
        // The file goes in under the "model" extra, and the result intent carries it back under
        // the same key.
        FileData file = new FileData(new File(dir, "a.pdf").getPath(), "a.pdf", T, 20);
        AddLabelActivity add = Robolectric.buildActivity(AddLabelActivity.class,
                new Intent(app, AddLabelActivity.class).putExtra("model", file)).setup().get();
        // llOtherSection holds one card per label, starting with the four default labels.
        LinearLayout cards = add.findViewById(R.id.llOtherSection);
        add.findViewById(R.id.btnAddLabel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.etName);
        // A name of only spaces counts as empty, so the name is trimmed before the check.
        name.setText("  ");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Label name cannot be empty!", ShadowToast.getTextOfLatestToast());
        // An existing name sets an error on the field and keeps the dialog open without adding a
        // card.
        name.setText("Home");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("Label already exists", String.valueOf(name.getError()));
        assertTrue(dialog.isShowing());
        assertEquals(4, cards.getChildCount());
        // " Trips " is kept trimmed as Trips and adds a fifth card.
        name.setText(" Trips ");
        dialog.findViewById(R.id.ok).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(5, cards.getChildCount());

        add.findViewById(R.id.btnOkLabel).performClick();
        assertEquals("Please select at least one label", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // Card 4 is the newly added Trips label.
        cards.getChildAt(4).performClick();
        add.findViewById(R.id.btnOkLabel).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        FileData result = shadowOf(add).getResultIntent().getParcelableExtra("model");
        assertEquals(asList("Trips"), result.getLabels());
        // getLabelList returns a pair whose first holds the labels. The new label is appended
        // after the four defaults, is not a default, and holds the file.
        LabelModel trips = AppPref.getLabelList(app).first.get(4);
        assertEquals("Trips", trips.getLabelName());
        assertFalse(trips.isDefault());
        assertEquals(asList(file), trips.getFileDataList());
    }

    @Test
    public void customLabelsRenameDeleteAndMultiSelectDelete() {
        // Adds four custom labels after the defaults, at indices 4 to 7, with b.pdf filed under
        // Trips at index 4, and saves them.
        List<LabelModel> seeded = AppConstant.getLabelModelList(app);
        for (String label : asList("Trips", "Taxes", "Work", "Misc")) {
            seeded.add(new LabelModel(label, false));
        }
        FileData b = new FileData(new File(dir, "b.pdf").getPath(), "b.pdf", T + 2000, 30);
        b.addLabel("Trips");
        seeded.get(4).getFileDataList().add(b);
        AppPref.saveLabelList(app, seeded, new ArrayList<>());

        SavedActivity saved = openSaved();
        saved.findViewById(R.id.cardLabel).performClick();
        // The rows are: Default title 0, Home to Other 1 to 4, Custom title 5, Trips 6, Taxes 7,
        // Work 8 and Misc 9.
        RecyclerView rv = saved.findViewById(R.id.recyclerLabel);
        // Default labels have no menu and cannot be selected.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.cardMore).getVisibility());
        row(rv, 1).performLongClick();
        assertFalse(menuItem(saved, R.id.delete).isVisible());

        // Renaming Trips fills the dialog with the current name.
        itemMenu(rv, 6, R.id.rename);
        assertEquals("Trips", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).getText().toString());
        enterName("Journeys");
        // Row 7 is Taxes, and it is deleted once the dialog is confirmed.
        itemMenu(rv, 7, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(asList("Custom", "Journeys 1 Files", "Work 0 Files", "Misc 0 Files"), rows(rv, 2).subList(5, 9));
        // A rename also rewrites the label in the file entries that the label holds.
        LabelModel journeys = AppPref.getLabelList(app).first.get(4);
        assertEquals("Journeys", journeys.getLabelName());
        assertEquals(asList("Journeys"), journeys.getFileDataList().get(0).getLabels());

        // With Taxes gone, rows 7 and 8 are Work and Misc. A long click selects a row, and the
        // toolbar title counts the selection.
        row(rv, 7).performLongClick();
        row(rv, 8).performLongClick();
        assertEquals("2 Selected", ((TextView) saved.findViewById(R.id.tv_title)).getText().toString());
        // Toolbar delete asks for confirmation and then removes both labels. Seven rows remain
        // (Default title, four defaults, Custom title and Journeys), and five labels are stored.
        menu(saved, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertEquals(asList("Custom", "Journeys 1 Files"), rows(rv, 2).subList(5, 7));
        assertEquals(7, rows(rv, 2).size());
        assertEquals(5, AppPref.getLabelList(app).first.size());

        // The adapter's own multi-select delete of the last custom label drops the Custom title.
        LabelAdapter adapter = new LabelAdapter(AppPref.getLabelList(app).first, null);
        adapter.selectedItems.add(journeys);
        adapter.deleteSelectedItems();
        assertFalse(adapter.groupedData.contains("Custom"));
    }

    @Test
    public void labelListOpensALabelAndAllLabelledFiles() {
        // Home and Office hold b, Bills holds a, and Other holds nothing.
        List<LabelModel> seeded = AppConstant.getLabelModelList(app);
        FileData b = new FileData(new File(dir, "b.pdf").getPath(), "b.pdf", T + 2000, 30);
        FileData a = new FileData(new File(dir, "a.pdf").getPath(), "a.pdf", T, 20);
        b.addLabel("Home");
        b.addLabel("Office");
        a.addLabel("Bills");
        seeded.get(0).getFileDataList().add(b);
        seeded.get(1).getFileDataList().add(b);
        seeded.get(2).getFileDataList().add(a);
        AppPref.saveLabelList(app, seeded, new ArrayList<>());

        LabelListActivity screen = Robolectric.buildActivity(LabelListActivity.class).setup().get();
        RecyclerView rv = screen.findViewById(R.id.recyclerLabels);
        assertEquals(asList("Default", "Home 1 Files", "Office 1 Files", "Bills 1 Files", "Other 0 Files"),
                rows(rv, 2));
        // Row 2 is Office. This screen opens the file list with a plain startActivity, which
        // labelFiles picks up.
        row(rv, 2).performClick();
        assertEquals(asList("b.pdf"), rows(labelFiles(screen).findViewById(R.id.recycler), 1));

        // tvAll lists every labelled file once, so b appears a single time although it has two
        // labels.
        screen.findViewById(R.id.tvAll).performClick();
        LabelWiseFileListActivity all = labelFiles(screen);
        RecyclerView files = all.findViewById(R.id.recycler);
        assertEquals(asList("b.pdf", "a.pdf"), rows(files, 1));
        // Tapping a row starts PdfViewerActivity for a result.
        row(files, 0).performClick();
        assertEquals(PdfViewerActivity.class.getName(),
                shadowOf(all).getNextStartedActivityForResult().intent.getComponent().getClassName());
        // Deleting a.pdf removes the file from disk and also empties Bills (index 2) in the stored
        // labels.
        itemMenu(files, 1, R.id.delete);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(new File(dir, "a.pdf").exists());
        assertEquals(asList("b.pdf"), rows(files, 1));
        assertEquals(0, AppPref.getLabelList(app).first.get(2).getFileDataList().size());
        // Back after a delete puts isDelete set to true in the result intent.
        all.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(shadowOf(all).getResultIntent().getBooleanExtra("isDelete", false));
    }

    /**
     * Opens SavedActivity and waits until its linear list has an adapter, because setup() alone
     * does not ensure one. The row helpers call getAdapter() and would fail on null.
     */
    private SavedActivity openSaved() {
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class).setup().get();
        RecyclerView linear = saved.findViewById(R.id.recyclerLinear);
        Host.idleUntil(() -> linear.getAdapter() != null);
        return saved;
    }

    /**
     * Builds the LabelWiseFileListActivity that from started with a plain startActivity, using the
     * recorded intent, since Robolectric does not launch it.
     */
    private static LabelWiseFileListActivity labelFiles(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(LabelWiseFileListActivity.class, next).setup().get();
    }

    /** Labels the file in the given row through AddLabelActivity, ticking the label cards by index. */
    private static void giveLabels(SavedActivity saved, RecyclerView rv, int row, int... cards) {
        itemMenu(rv, row, R.id.label);
        IntentForResult request = shadowOf(saved).getNextStartedActivityForResult();
        AddLabelActivity add = Robolectric.buildActivity(AddLabelActivity.class, request.intent).setup().get();
        LinearLayout section = add.findViewById(R.id.llOtherSection);
        // The card indices point into llOtherSection in label order, so 0 is Home and 1 is Office.
        for (int card : cards) {
            section.getChildAt(card).performClick();
        }
        add.findViewById(R.id.btnOkLabel).performClick();
        // Passes AddLabelActivity's result code and intent to the saved screen, as the system
        // would when that activity returns.
        shadowOf(saved).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
    }

    /**
     * Picks each sort card in turn from the sort dialog that the toolbar opens and checks the file
     * order after each. The list is left sorted by size descending, the last card.
     */
    private static void checkSorts(SavedActivity saved, RecyclerView rv) {
        for (int i = 0; i < SORTS.length; i++) {
            menu(saved, R.id.sort);
            ShadowDialog.getLatestDialog().findViewById(SORTS[i]).performClick();
            assertEquals(ORDERS[i], String.join(" ", rows(rv, 1)));
        }
    }

    /**
     * Looks up a toolbar menu item without selecting it.
     */
    private static MenuItem menuItem(Activity activity, int id) {
        return ((Toolbar) activity.findViewById(R.id.toolBar)).getMenu().findItem(id);
    }

    /**
     * Selects a toolbar item by calling onOptionsItemSelected directly, then idles so that any
     * dialog it opens is ready for getLatestDialog.
     */
    private static MenuItem menu(Activity activity, int id) {
        MenuItem item = menuItem(activity, id);
        activity.onOptionsItemSelected(item);
        idle();
        return item;
    }

    /**
     * Opens a row's popup menu through its cardMore view and fires the item through the popup's
     * click listener, as a tap would. It fails first if that item is hidden for the row.
     */
    private static void itemMenu(RecyclerView rv, int row, int id) {
        row(rv, row).findViewById(R.id.cardMore).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        MenuItem item = popup.getMenu().findItem(id);
        assertTrue(item.isVisible());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
        idle();
    }

    /**
     * Types into the etName field of the latest dialog and confirms with its ok view. Rename
     * dialogs and new-label dialogs both use it.
     */
    private static void enterName(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.ok).performClick();
        idle();
    }

    private static View row(RecyclerView rv, int position) {
        idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Each row on screen as its first n texts joined by spaces. */
    private static List<String> rows(RecyclerView rv, int n) {
        idle();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(row(rv, i), texts);
            // A row with fewer than n texts, such as a section title, keeps all the texts it has.
            // With n = 2, a label row reads like "Home 1 Files".
            rows.add(String.join(" ", texts.subList(0, Math.min(n, texts.size()))));
        }
        return rows;
    }

    /**
     * Collects TextView texts depth-first in child order. EditText and Button views count too,
     * since they are TextViews.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /**
     * Runs every task now pending on the main looper, so the work posted by clicks, dialogs and
     * list updates is done before the next read.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
