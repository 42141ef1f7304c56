/*
 * Drives ListActivity under Robolectric against a storage root that setUp fills with Word,
 * PowerPoint and other files of chosen sizes and modification times, then checks what the list
 * shows. Each test starts the activity with the isWord extra and waits until the RecyclerView
 * holds the expected number of rows. It then works the toolbar menu, sort dialog, search view, row
 * popup menu and activity results the way a user would, and reads the rows back as the first text
 * of each row. The main looper is advanced by hand after every action, so assertions see finished
 * dialogs and redrawn rows. One test changes Build.VERSION.SDK_INT and restores it in a finally
 * block.
 */
package com.brivodor.wordppttopdf;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.wordppttopdf.activities.DocumentViewerActivity;
import com.brivodor.wordppttopdf.activities.ListActivity;
import com.brivodor.wordppttopdf.host.Host;
import com.brivodor.wordppttopdf.host.MediaStoreStandIn;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.utils.DocumentFetcher;
import com.brivodor.wordppttopdf.utils.FileRoot;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    /**
     * One day in milliseconds, added to T0 to give the files their modification times.
     */
    private static final long DAY = 86400000L;
    /**
     * Base modification time; only the whole-day gaps between files matter to the date sorts, not
     * this value itself.
     */
    private static final long T0 = 1700000000000L;
    /**
     * Storage root returned by Host.setUp, kept so tests can build paths to files they rename,
     * delete or check.
     */
    private File root;

    @Before
    public void setUp() {
        root = Host.setUp();
        File docs = new File(root, "Documents");
        // Word files: date order Beta, gamma, alpha; size order gamma, alpha, Beta.
        Host.putFile(docs, "alpha.doc", new byte[200], T0 + 3 * DAY);
        // Word files sit in different folders, nested Work/old among them, so the list has to
        // gather them from the whole root.
        Host.putFile(new File(root, "Download"), "Beta.docx", new byte[300], T0 + DAY);
        Host.putFile(new File(root, "Work/old"), "gamma.docx", new byte[100], T0 + 2 * DAY);
        // Zero bytes, so it must never appear in the Word list even though it is a .doc.
        Host.putFile(docs, "empty.doc", new byte[0], T0);
        // The .ppt and .pptx files feed the PowerPoint list; the .pdf and .txt files belong to
        // neither list.
        Host.putFile(root, "deck.ppt", new byte[50], T0);
        Host.putFile(docs, "show.pptx", new byte[60], T0);
        Host.putFile(root, "report.pdf", new byte[70], T0);
        Host.putFile(docs, "notes.txt", new byte[80], T0);
    }

    @Test
    public void eachListHoldsOnlyItsKindAndSkipsEmptyFiles() {
        // Only three rows are expected: empty.doc is left out for having no bytes, and the other
        // kinds are left out by extension.
        ListActivity word = start(true, 3);
        assertEquals("Select Word File", ((TextView) word.findViewById(R.id.tvTitle)).getText().toString());
        List<String> names = rows(word);
        // Sorting makes the check independent of the list's own order; Collections.sort is
        // case-sensitive, so capitalised Beta.docx comes before alpha.doc.
        Collections.sort(names);
        assertEquals(asList("Beta.docx", "alpha.doc", "gamma.docx"), names);

        // The PowerPoint list takes deck.ppt from the root and show.pptx from Documents.
        ListActivity ppt = start(false, 2);
        names = rows(ppt);
        Collections.sort(names);
        assertEquals(asList("deck.ppt", "show.pptx"), names);
    }

    @Test
    public void sortChoicesOrderTheListAndABlankSearchKeepsTheChoice() {
        ListActivity a = start(true, 3);
        // A fresh list opens newest first: alpha (T0 + 3 days), gamma (T0 + 2), Beta (T0 + 1), the
        // same as the date-descending choice.
        assertEquals(asList("alpha.doc", "gamma.docx", "Beta.docx"), rows(a));
        // cards[i] pairs with orders[i]; title order ignores case (alpha, Beta, gamma), and size
        // ascending is gamma 100, alpha 200, Beta 300 bytes.
        int[] cards = {R.id.cardTitleAscending, R.id.cardTitleDescending, R.id.cardDateAscending,
                R.id.cardDateDescending, R.id.cardSizeAscending, R.id.cardSizeDescending};
        String[][] orders = {{"alpha.doc", "Beta.docx", "gamma.docx"}, {"gamma.docx", "Beta.docx", "alpha.doc"},
                {"Beta.docx", "gamma.docx", "alpha.doc"}, {"alpha.doc", "gamma.docx", "Beta.docx"},
                {"gamma.docx", "alpha.doc", "Beta.docx"}, {"Beta.docx", "alpha.doc", "gamma.docx"}};
        for (int i = 0; i < cards.length; i++) {
            // The sort dialog is reopened for every choice because each click is expected to
            // dismiss it.
            menu(a, R.id.sort);
            Dialog sort = ShadowDialog.getLatestDialog();
            assertTrue(sort.isShowing());
            sort.findViewById(cards[i]).performClick();
            idle();
            assertFalse(sort.isShowing());
            assertEquals(asList(orders[i]), rows(a));
        }

        // The search item is selected first, as a user would, before its action view gets a query.
        menu(a, R.id.search);
        SearchView search = (SearchView) toolbarItem(a, R.id.search).getActionView();
        // Matching ignores case: "ET" hits only Beta, since neither alpha nor gamma contains "et".
        search.setQuery("ET", false);
        idle();
        assertEquals(asList("Beta.docx"), rows(a));
        search.setQuery("zzz", false);
        idle();
        // No match leaves the list empty and shows the linNoData placeholder.
        assertEquals(View.VISIBLE, a.findViewById(R.id.linNoData).getVisibility());
        // A whitespace-only query counts as no search: the full list returns in the last chosen
        // order, size descending (orders[5]), and the placeholder hides.
        search.setQuery(" ", false);
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.linNoData).getVisibility());
        assertEquals(asList(orders[5]), rows(a));
    }

    @Test
    public void itemMenuRenamesSharesAndDeletes() {
        ListActivity a = start(true, 3);
        // Row 0 is alpha.doc in the default newest-first order; only visible items are collected,
        // so items hidden for this list do not count.
        PopupMenu popup = itemMenu(a, 0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if (popup.getMenu().getItem(i).isVisible()) {
                shown.add(popup.getMenu().getItem(i).getTitle().toString());
            }
        }
        assertEquals(asList("Open", "Rename", "Share", "Delete"), shown);

        File docs = new File(root, "Documents");
        // Renaming a file to its own name changes nothing and shows no toast.
        rename(a, "alpha");
        assertNull(ShadowToast.getTextOfLatestToast());
        assertTrue(new File(docs, "alpha.doc").exists());
        // The original .doc extension is kept, so "empty" collides with empty.doc in the same
        // folder and is refused.
        rename(a, "empty");
        assertEquals("Name already available", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(docs, "alpha.doc").exists());
        // The new name also gets .doc, and the renamed row stays first in the list.
        rename(a, "delta");
        assertFalse(new File(docs, "alpha.doc").exists());
        assertTrue(new File(docs, "delta.doc").exists());
        assertEquals(asList("delta.doc", "gamma.docx", "Beta.docx"), rows(a));

        choose(itemMenu(a, 0), R.id.share);
        // Sharing starts a chooser whose EXTRA_INTENT holds the ACTION_SEND intent.
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The stream is a content Uri under the app's FileProvider authority; querying it through
        // the resolver reports the renamed file's name and its 200 bytes.
        assertEquals("com.brivodor.wordppttopdf.provider", stream.getAuthority());
        try (Cursor c = a.getContentResolver().query(stream, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("delta.doc", c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(200, c.getLong(c.getColumnIndex(OpenableColumns.SIZE)));
        }

        choose(itemMenu(a, 0), R.id.delete);
        // Delete asks for confirmation, and only the dialog's ok button removes the file and its
        // row.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        idle();
        assertFalse(new File(docs, "delta.doc").exists());
        assertEquals(asList("gamma.docx", "Beta.docx"), rows(a));

        // Removed by another app meanwhile: the rename fails and the row keeps its name.
        new File(root, "Work/old/gamma.docx").delete();
        // Row 0 is now gamma.docx, whose file is already gone from disk.
        rename(a, "zeta");
        assertEquals("File could not be renamed", ShadowToast.getTextOfLatestToast());
        assertEquals(asList("gamma.docx", "Beta.docx"), rows(a));
    }

    @Test
    public void withoutStorageAccessSearchAndSortRunAndARuntimeGrantLoadsTheList() {
        // With the all-files access app-op set to MODE_ERRORED, the activity opens with no rows
        // and shows a permission dialog, which is then cancelled.
        AppOpsManager ops = RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class);
        shadowOf(ops).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(),
                RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ERRORED);
        ListActivity a = start(true, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.cardPermissionCancel).performClick();
        searchAndSort(a);

        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        int sdk = Build.VERSION.SDK_INT;
        // Pretends to run on API 29, where READ and WRITE_EXTERNAL_STORAGE are runtime
        // permissions, so the permission result below decides whether files load.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            ListActivity denied = start(true, 0);
            // -1 is PackageManager.PERMISSION_DENIED for both permissions; the list stays empty,
            // and search and sort still run.
            denied.onRequestPermissionsResult(1009, perms, new int[]{-1, -1});
            searchAndSort(denied);

            ListActivity granted = start(true, 0);
            // The permissions are also granted in the shadow application, so a check of the real
            // grant state agrees with the 0 (PERMISSION_GRANTED) results.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
            granted.onRequestPermissionsResult(1009, perms, new int[]{0, 0});
            Host.idleUntil(() -> {
                idle();
                return rows(granted).size() == 3;
            });
        } finally {
            // SDK_INT is a static field shared by every test in this JVM, so it is put back even
            // when an assertion fails.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void fetcherFiltersByFolderRedeliversOnRecreateAndSkipsBadRows() {
        // A fifth Word file in the nested Documents/Docx folder raises the full Word list to four
        // rows and is the only file in that folder.
        Host.putFile(new File(root, "Documents/Docx"), "inner.docx", new byte[10], T0);
        ActivityController<ListActivity> c = Robolectric.buildActivity(ListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra("isWord", true)).setup();
        BooleanSupplier listed = () -> {
            idle();
            return rows(c.get()).size() == 4;
        };
        Host.idleUntil(listed);
        // After recreate, the new activity must show the same four rows; listed calls c.get() each
        // time, so it reads the new instance.
        c.recreate();
        Host.idleUntil(listed);

        List<String> got = new ArrayList<>();
        // Building the fetcher is enough to start loading, since no other call is made; its
        // callback gets only files from the Docx folder.
        new DocumentFetcher(c.get(), 7, FileRoot.WORD, "Docx", DocumentFetcher.ORDER_AZ,
                list -> list.forEach(f -> got.add(f.getName())));
        Host.idleUntil(() -> got.size() == 1);
        // From here on, queries to the media authority are answered by NullDateMedia.
        Robolectric.setupContentProvider(NullDateMedia.class, "media");
        // An empty folder name asks for every Word file; the provider's row with a null date_added
        // is dropped and only good.doc is delivered. got keeps both fetchers' results, so the wait
        // is for two names.
        new DocumentFetcher(c.get(), 8, FileRoot.WORD, "", DocumentFetcher.ORDER_AZ,
                list -> list.forEach(f -> got.add(f.getName())));
        Host.idleUntil(() -> got.size() == 2);
        assertEquals(asList("inner.docx", "good.doc"), got);
    }

    /** A media store whose first row has no date. */
    public static class NullDateMedia extends MediaStoreStandIn {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // MatrixCursor fills only the columns named in the caller's projection and ignores
            // added values for any other column.
            MatrixCursor c = new MatrixCursor(projection);
            for (String name : new String[]{"bad", "good"}) {
                c.newRow().add("_data", "/x/" + name + ".doc").add("_size", 10L)
                        .add("date_added", name.equals("bad") ? null : 1700000000L);
            }
            return c;
        }
    }

    /**
     * Searches for "a" and sorts by size on a list that never loaded; "a" occurs in alpha, Beta
     * and gamma, so zero rows shows that no file was loaded, not that the filter hid files.
     */
    private static void searchAndSort(ListActivity a) {
        menu(a, R.id.search);
        ((SearchView) toolbarItem(a, R.id.search).getActionView()).setQuery("a", false);
        menu(a, R.id.sort);
        ShadowDialog.getLatestDialog().findViewById(R.id.cardSizeAscending).performClick();
        idle();
        assertEquals(0, rows(a).size());
    }

    @Test
    public void openAndPickerOpenTheViewerAndResultsGoBackHome() {
        ListActivity word = start(true, 3);
        // Tapping row 0 (alpha.doc) opens DocumentViewerActivity for a result, with the file
        // passed as the parcelable "model" extra.
        holder(word, 0).itemView.performClick();
        Intent open = shadowOf(word).getNextStartedActivityForResult().intent;
        assertEquals(DocumentViewerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(new File(root, "Documents/alpha.doc").getPath(), ((FileData) open.getParcelableExtra("model")).getPath());
        // A finished conversion is passed on: the list finishes with RESULT_OK and copies
        // isComplete and pdfPath into its own result.
        shadowOf(word).receiveResult(open, Activity.RESULT_OK,
                new Intent().putExtra("isComplete", true).putExtra("pdfPath", "/out.pdf"));
        idle();
        assertTrue(word.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(word).getResultCode());
        assertTrue(shadowOf(word).getResultIntent().getBooleanExtra("isComplete", false));
        assertEquals("/out.pdf", shadowOf(word).getResultIntent().getStringExtra("pdfPath"));

        ListActivity ppt = start(false, 2);
        // The picker asks for ACTION_OPEN_DOCUMENT limited to the two PowerPoint MIME types.
        ppt.findViewById(R.id.cardPickFile).performClick();
        Intent pick = shadowOf(ppt).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        assertEquals(asList("application/vnd.ms-powerpoint",
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation"),
                asList(pick.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)));
        // A document Uri from the external storage provider with a primary: document id; the
        // model's path, name and 60-byte size show that the activity maps it to the matching file
        // under root.
        Uri picked = DocumentsContract.buildDocumentUri("com.android.externalstorage.documents",
                "primary:Documents/show.pptx");
        shadowOf(ppt).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        idle();
        // The picked file goes straight to the viewer, marked with isFromPicker.
        Intent viewer = shadowOf(ppt).getNextStartedActivity();
        assertEquals(DocumentViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getBooleanExtra("isFromPicker", false));
        FileData model = viewer.getParcelableExtra("model");
        assertEquals(new File(root, "Documents/show.pptx").getPath(), model.getPath());
        assertEquals("show.pptx", model.getName());
        assertEquals(60, model.getSize());

        // Going back without a conversion still finishes with RESULT_OK, but with isComplete
        // present and false.
        ppt.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(ppt.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ppt).getResultCode());
        assertTrue(shadowOf(ppt).getResultIntent().hasExtra("isComplete"));
        assertFalse(shadowOf(ppt).getResultIntent().getBooleanExtra("isComplete", true));
    }

    /**
     * Starts a Word (isWord true) or PowerPoint list and idles until exactly count rows are shown,
     * so callers can read rows straight away.
     */
    private static ListActivity start(boolean isWord, int count) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class).putExtra("isWord", isWord);
        ListActivity a = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        Host.idleUntil(() -> {
            idle();
            return rows(a).size() == count;
        });
        return a;
    }

    /** Runs the main looper with the clock moved on, so frames and row animations finish. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The names shown in the list's rows, top to bottom. */
    private static List<String> rows(Activity a) {
        RecyclerView list = a.findViewById(R.id.recyclerLinear);
        List<String> names = new ArrayList<>();
        // The adapter check covers the time before loading sets one; a row not yet laid out adds a
        // null name instead of being skipped.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            names.add(h == null ? null : firstText(h.itemView));
        }
        return names;
    }

    /**
     * Searches depth-first for the first TextView in layout order, so a row's name has to be its
     * first text view; returns null if the tree has none.
     */
    private static String firstText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = firstText(((ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    private static RecyclerView.ViewHolder holder(Activity a, int pos) {
        return ((RecyclerView) a.findViewById(R.id.recyclerLinear)).findViewHolderForAdapterPosition(pos);
    }

    private static MenuItem toolbarItem(Activity a, int id) {
        return ((Toolbar) a.findViewById(R.id.toolBar)).getMenu().findItem(id);
    }

    /**
     * Calls the activity's menu handler directly with the toolbar item, then lets dialogs and
     * views settle.
     */
    private static void menu(Activity a, int id) {
        a.onOptionsItemSelected(toolbarItem(a, id));
        idle();
    }

    /**
     * Opens the row's popup through its cardMore view and returns the popup Robolectric recorded
     * last.
     */
    private static PopupMenu itemMenu(Activity a, int pos) {
        holder(a, pos).itemView.findViewById(R.id.cardMore).performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    private static void choose(PopupMenu popup, int id) {
        // Invokes the popup's item-click listener with the item of that id, as a tap on it would.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(id));
        idle();
    }

    /**
     * Always acts on row 0: opens Rename, types the new base name without extension and confirms.
     */
    private static void rename(Activity a, String name) {
        choose(itemMenu(a, 0), R.id.rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.ok).performClick();
        idle();
    }
}
