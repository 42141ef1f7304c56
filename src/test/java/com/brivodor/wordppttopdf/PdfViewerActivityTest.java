/*
 * Checks PdfViewerActivity end to end with PDFs built on the fly by PdfBox-Android: the page
 * label, deleting a file and sending the result back to MainActivity, the password prompt, PDFs
 * sent by other apps through file and content Uris, and the error path for unreadable files. Each
 * test writes its PDFs into Host folders and starts the viewer from an intent like the one the app
 * or another app would send. It then idles the main looper before reading views and toasts. One
 * test lowers Build.VERSION.SDK_INT and restores it in a finally block.
 */
package com.brivodor.wordppttopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.wordppttopdf.activities.MainActivity;
import com.brivodor.wordppttopdf.activities.PdfViewerActivity;
import com.brivodor.wordppttopdf.adapter.FilesLinearAdapter;
import com.brivodor.wordppttopdf.host.Host;
import com.brivodor.wordppttopdf.host.MediaStoreStandIn;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PdfViewerActivityTest {

    /**
     * The Robolectric application, used as the context for intents, FileProvider and the package
     * manager.
     */
    private Application app;

    @Before
    public void setUp() {
        Host.setUp();
        app = RuntimeEnvironment.getApplication();
        // PdfBox-Android loads its resources through this call, which has to run before any
        // PDDocument is built.
        PDFBoxResourceLoader.init(app);
    }

    @Test
    public void showsPagesAndDeleteDropsTheHomeRow() throws IOException {
        pdf(Host.appFolder(), "kept.pdf", 1, null);
        File report = pdf(Host.appFolder(), "report.pdf", 3, null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView recycler = main.findViewById(R.id.recycler);
        Host.idleUntil(() -> recycler.getAdapter() != null && recycler.getAdapter().getItemCount() == 2);
        FilesLinearAdapter rows = (FilesLinearAdapter) recycler.getAdapter();
        // MainActivity's row order is not fixed here, so the row is picked by name.
        int row = rows.getList().get(0).getName().equals("report.pdf") ? 0 : 1;
        recycler.findViewHolderForAdapterPosition(row).itemView.performClick();

        Intent open = shadowOf(main).getNextStartedActivityForResult().intent;
        // The viewer is built from the exact intent MainActivity started, so it gets the same
        // extras.
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, open).setup().get();
        idle();
        // The label reads current page / page count and starts at 1.
        assertEquals("1 / 3", text(viewer, R.id.pageNumber));

        viewer.findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        assertFalse(report.exists());
        assertTrue(viewer.isFinishing());
        ShadowActivity result = shadowOf(viewer);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        // The viewer's result is handed back to MainActivity by hand; the adapter read before the
        // delete then holds only kept.pdf, so the row is removed from that same adapter.
        shadowOf(main).receiveResult(open, result.getResultCode(), result.getResultIntent());
        idle();
        assertEquals(1, rows.getItemCount());
        assertEquals("kept.pdf", rows.getList().get(0).getName());
    }

    @Test
    public void passwordPromptRefusesEmptyAndWrongEntries() throws IOException {
        // Encrypted with the user password "secret".
        File locked = pdf(Host.appFolder(), "locked.pdf", 2, "secret");
        Intent intent = new Intent(app, PdfViewerActivity.class)
                .putExtra("path", locked.getPath()).putExtra("isFromComplete", true);
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        idle();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        EditText password = prompt.findViewById(R.id.password);

        // An empty entry is refused with a toast without idling, and the prompt stays open.
        prompt.findViewById(R.id.save).performClick();
        assertEquals("Enter Password", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());

        password.setText("guess");
        prompt.findViewById(R.id.save).performClick();
        idle();
        assertEquals("Wrong Password", ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());

        // The right password closes the prompt, and both pages load.
        password.setText("secret");
        prompt.findViewById(R.id.save).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertEquals("1 / 2", text(viewer, R.id.pageNumber));
    }

    @Test
    public void closingThePasswordPromptLeavesTheViewer() throws IOException {
        File locked = pdf(Host.appFolder(), "locked.pdf", 1, "secret");
        Intent intent = new Intent(app, PdfViewerActivity.class)
                .putExtra("path", locked.getPath()).putExtra("isFromComplete", true);
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, intent).setup().get();
        idle();
        // Closing the prompt without a password finishes the viewer.
        ShadowDialog.getLatestDialog().findViewById(R.id.close).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void opensPdfSentByAnotherApp() throws IOException {
        File shared = pdf(Host.root(), "shared.pdf", 4, null);
        Uri content = FileProvider.getUriForFile(app, "com.brivodor.wordppttopdf.provider", shared);
        // The same file is opened once as a file Uri and once as a FileProvider content Uri; for
        // both, the manifest has to route ACTION_VIEW of application/pdf to this viewer, and the
        // title shows the file's name.
        for (Uri uri : new Uri[]{Uri.fromFile(shared), content}) {
            Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            assertEquals(PdfViewerActivity.class.getName(),
                    app.getPackageManager().resolveActivity(view, 0).activityInfo.name);
            PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class, view).setup().get();
            idle();
            assertEquals(uri.toString(), "1 / 4", text(viewer, R.id.pageNumber));
            assertEquals("shared.pdf", text(viewer, R.id.tv_title));
        }

        // An older device sends the same file Uri.
        int sdk = Build.VERSION.SDK_INT;
        // On API 28 the intent carries only the file Uri, with no MIME type and no grant flag.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class,
                    new Intent(Intent.ACTION_VIEW, Uri.fromFile(shared))).setup().get();
            idle();
            assertEquals("1 / 4", text(viewer, R.id.pageNumber));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void unreadableFilesAreReportedAsCorrupted() {
        // Plain text saved under a .pdf name fails to parse and is reported with a toast.
        File broken = Host.putFile(Host.appFolder(), "broken.pdf", "not a pdf".getBytes(StandardCharsets.UTF_8), 0);
        Robolectric.buildActivity(PdfViewerActivity.class, new Intent(app, PdfViewerActivity.class)
                .putExtra("path", broken.getPath()).putExtra("isFromComplete", true)).setup();
        idle();
        assertEquals("file Corrupted", ShadowToast.getTextOfLatestToast());

        // A document its provider no longer lists.
        ShadowToast.reset();
        Robolectric.setupContentProvider(GoneDocs.class, "gone.docs");
        PdfViewerActivity viewer = Robolectric.buildActivity(PdfViewerActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("content://gone.docs/7"))).setup().get();
        // The failure is handled during setup, before any idle; the viewer finishes and every
        // cursor the provider handed out has been closed.
        assertEquals("file Corrupted", ShadowToast.getTextOfLatestToast());
        assertTrue(viewer.isFinishing());
        assertFalse(GoneDocs.cursors.isEmpty());
        for (Cursor c : GoneDocs.cursors) {
            assertTrue(c.isClosed());
        }
    }

    /** A provider that finds no row for any Uri. */
    public static class GoneDocs extends MediaStoreStandIn {
        /**
         * Static because Robolectric creates the provider instance; the test reaches every cursor
         * it returned through this list.
         */
        static final List<Cursor> cursors = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // With no projection it still builds a cursor with a display-name column, but it never
            // adds a row.
            Cursor c = new MatrixCursor(projection == null ? new String[]{"_display_name"} : projection);
            cursors.add(c);
            return c;
        }
    }

    /**
     * Writes a PDF of blank pages to dir/name; when password is non-null it becomes the user
     * password, with "owner" as the owner password, and the document is closed after saving.
     */
    private static File pdf(File dir, String name, int pages, String password) throws IOException {
        File file = new File(dir, name);
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                pdf.addPage(new PDPage());
            }
            if (password != null) {
                pdf.protect(new StandardProtectionPolicy("owner", password, new AccessPermission()));
            }
            pdf.save(file);
        }
        return file;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Runs only the tasks already due and does not move the clock, unlike the idle in
     * ListActivityTest.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
