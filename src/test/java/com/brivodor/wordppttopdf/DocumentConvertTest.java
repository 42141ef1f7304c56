/*
 * Drives the app's screens under Robolectric, from picking a document to handling its PDF. Test
 * documents are written into the storage root that Host sets up, and each screen is built with
 * Robolectric. Screens are joined by hand: handBack passes each activity's result back to the one
 * that started it. The tests cover converting Word and PowerPoint files end to end, cancelling, a
 * failing write and documents sent by other apps. They also cover the complete screen's open,
 * share and rating cards and the viewer's find and drawing tools. Output is checked by loading and
 * rendering it with PDFBox.
 */
package com.brivodor.wordppttopdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.wordppttopdf.activities.Activity_Convert;
import com.brivodor.wordppttopdf.activities.CompleteActivity;
import com.brivodor.wordppttopdf.activities.DocumentViewerActivity;
import com.brivodor.wordppttopdf.activities.ListActivity;
import com.brivodor.wordppttopdf.activities.MainActivity;
import com.brivodor.wordppttopdf.activities.PdfViewerActivity;
import com.brivodor.wordppttopdf.adapter.FilesLinearAdapter;
import com.brivodor.wordppttopdf.host.Host;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.system.CalloutManager;
import com.brivodor.wordppttopdf.system.PageView;
import com.brivodor.wordppttopdf.wp.control.Word;
import com.codemybrainsout.ratingdialog.RatingDialog;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.apache.commons.io.IOUtils;
import org.apache.poi.xslf.usermodel.XMLSlideShow;
import org.apache.poi.xslf.usermodel.XSLFTextBox;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.geom.Rectangle2D;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J6 viewer, J7 convert, J8 complete screen, J13 the viewer's engine events. */
@RunWith(RobolectricTestRunner.class)
public class DocumentConvertTest {

    /**
     * MIME type sent with the ACTION_VIEW intents in the Uri test.
     */
    private static final String DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
    /**
     * View ids of the document viewer's toolbar, find bar and drawing bar, taken as the viewer
     * assigns them and reached only through findViewById. Clicking EXIT returns the drawing mode
     * to 0.
     */
    private static final int FIND = 536870912, CALLOUT = 536870937, MARK = 268435464, FIND_GO = 788529152,
            PREVIOUS = 788529153, NEXT = 788529154, PEN = 536870939, ERASER = 536870940, COLOUR = 536870941,
            EXIT = 536870938;

    /**
     * The Documents folder under Host's storage root; put writes every test document here.
     */
    private File docs;

    @Before
    public void setUp() {
        docs = new File(Host.setUp(), "Documents");
        // PDFBox-Android needs this context before it can load its fonts and resources, which
        // PDDocument.load and rendering in these tests use.
        PDFBoxResourceLoader.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        // Undoes the io scheduler swap made by the cancel test, so later tests run on RxJava's own
        // schedulers.
        RxJavaPlugins.reset();
    }

    @Test
    public void convertsEachDocumentThroughTheScreensIntoTheHomeList() throws IOException {
        // Two Word files, a .docx built in memory and a .doc fixture, then two decks; the loop
        // sends each one through the full screen chain.
        File[] files = {put("memo.docx", docx()), put("survey.doc", fixture("survey.doc")),
                put("deck.pptx", pptx()), put("survey.ppt", fixture("survey.ppt"))};
        // Expected PDF page counts, position for position with files; deck.pptx gives one page for
        // each of its three slides.
        int[] pages = {2, 4, 3, 3};
        // An existing taken.pdf in the output folder makes "taken" a duplicate name for the dialog
        // to refuse.
        Host.putFile(Host.appFolder(), "taken.pdf", new byte[]{'%'}, 1000);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Each PDF's first page as pixels, compared with the others after the loop.
        List<int[]> firstPages = new ArrayList<>();
        for (int d = 0; d < files.length; d++) {
            // home card -> device list -> the document's row
            main.findViewById(d < 2 ? R.id.cardWord : R.id.cardPpt).performClick();
            // Documents 0 and 1 go through the Word card and 2 and 3 through the PowerPoint card;
            // either card starts the list screen for a result.
            Intent listIntent = shadowOf(main).getNextStartedActivityForResult().intent;
            ListActivity list = Robolectric.buildActivity(ListActivity.class, listIntent).setup().get();
            RecyclerView rows = list.findViewById(R.id.recyclerLinear);
            String name = files[d].getName();
            // Rows may arrive after setup, so wait until the document's name appears in the
            // adapter.
            Host.idleUntil(() -> names(rows).contains(name));
            // Without a layout pass the RecyclerView has no view holders to find; 480 by 2000
            // pixels gives room for every row.
            rows.measure(0, 0);
            rows.layout(0, 0, 480, 2000);
            rows.findViewHolderForAdapterPosition(names(rows).indexOf(name)).itemView.performClick();
            Intent viewerIntent = shadowOf(list).getNextStartedActivityForResult().intent;
            DocumentViewerActivity viewer = open(viewerIntent);
            assertEquals(name, text(viewer, R.id.tvTitle));
            // shown requires a real height, so the document view must have been laid out, not just
            // attached.
            assertTrue(shown(viewer.control.getView()));

            // the name dialog refuses an empty and an existing name
            assertNull(startConvert(viewer, " "));
            assertEquals("File Name can't be Empty", ShadowToast.getTextOfLatestToast());
            assertNull(startConvert(viewer, "taken"));
            assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());
            // Each document gets a new name, out0 to out3, so no conversion collides with an
            // earlier PDF.
            Intent convertIntent = startConvert(viewer, "out" + d);
            Activity_Convert convert = Robolectric.buildActivity(Activity_Convert.class, convertIntent).setup().get();
            // The convert screen starts the complete screen when it is done, so waiting for that
            // start also waits for the conversion.
            Host.idleUntil(() -> shadowOf(convert).peekNextStartedActivityForResult() != null);
            assertEquals("100%", text(convert, R.id.txtPercentage));
            assertEquals(100, ((ProgressBar) convert.findViewById(R.id.progress)).getProgress());

            Intent completeIntent = shadowOf(convert).getNextStartedActivityForResult().intent;
            File pdf = new File(Host.appFolder(), "out" + d + ".pdf");
            // The complete screen receives the canonical path, so the expected value is canonical
            // too.
            assertEquals(pdf.getCanonicalPath(), completeIntent.getStringExtra("path"));
            // The PDF must not be registered with File.deleteOnExit, or it would vanish when the
            // process ends.
            assertFalse(deleteOnExit().contains(pdf.getPath()));
            try (PDDocument doc = PDDocument.load(pdf)) {
                // The document's name is the assertion message, so a failure says which file gave
                // the wrong page count.
                assertEquals(name, pages[d], doc.getNumberOfPages());
                firstPages.add(pixels(doc));
            }

            // complete screen: the path shown; back asks for a rating first, then hands the path back
            CompleteActivity complete = Robolectric.buildActivity(CompleteActivity.class, completeIntent).setup().get();
            assertEquals(pdf.getCanonicalPath(), text(complete, R.id.txtPath));
            // Index 2 is deck.pptx, whose slides carry the red boxes built by pptx().
            if (d == 2) {
                // opened in the PDF view, the slide's red box shows red
                complete.findViewById(R.id.cardOpenWith).performClick();
                PdfViewerActivity pdfViewer = Robolectric.buildActivity(PdfViewerActivity.class,
                        shadowOf(complete).getNextStartedActivityForResult().intent).setup().get();
                // The PDF view is ready once its page label reads "1 / 3", the first of three
                // slides.
                Host.idleUntil(() -> "1 / 3".equals(text(pdfViewer, R.id.pageNumber)));
                assertEquals(Color.RED, insideTheBox(pdfViewer.findViewById(R.id.pdfView)));
            }
            // Robolectric records no caller by itself. Naming Activity_Convert sets up the real
            // chain, in which the convert screen started this screen for a result.
            shadowOf(complete).setCallingActivity(new ComponentName(complete, Activity_Convert.class));
            complete.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
            ShadowDialog.getLatestDialog().dismiss();
            complete.getOnBackPressedDispatcher().onBackPressed();
            assertTrue(shadowOf(complete).getResultIntent().getBooleanExtra("isComplete", false));
            // Results travel back in reverse order of starting: complete to convert, convert to
            // viewer, viewer to list, then list to home. handBack checks that each sender has
            // finished.
            handBack(complete, convert, completeIntent);
            handBack(convert, viewer, convertIntent);
            handBack(viewer, list, viewerIntent);
            handBack(list, main, listIntent);
            // The list screen's result carries the new PDF's path back to the home screen under
            // pdfPath.
            assertEquals(pdf.getCanonicalPath(), shadowOf(list).getResultIntent().getStringExtra("pdfPath"));
            RecyclerView home = main.findViewById(R.id.recycler);
            // The home list shows the new PDF only after handling that result, so the test polls
            // for it.
            Host.idleUntil(() -> names(home).contains(pdf.getName()));
        }
        // every PDF is drawn, and each document gives its own pages
        for (int i = 0; i < firstPages.size(); i++) {
            int[] p = firstPages.get(i);
            // Masking with 0xFFFFFF drops the alpha byte, so any pixel that is not pure white
            // counts as drawn.
            assertTrue(Arrays.stream(p).anyMatch(c -> (c & 0xFFFFFF) != 0xFFFFFF));
            for (int j = 0; j < i; j++) {
                // Each first page is compared with every earlier one; for i = 3 that means pages
                // 0, 1 and 2.
                assertFalse(Arrays.equals(p, firstPages.get(j)));
            }
        }
    }

    @Test
    public void cancelledConversionLeavesNoPdfAndTheViewerOpen() throws IOException {
        // A TestScheduler stands in for RxJava's io scheduler, so queued io work waits until
        // triggerActions runs it.
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        DocumentViewerActivity viewer = open(modelIntent(put("survey.doc", fixture("survey.doc"))));
        Intent convertIntent = startConvert(viewer, "cancelled");
        Activity_Convert convert = Robolectric.buildActivity(Activity_Convert.class, convertIntent).setup().get();
        // Cancel is clicked while the io work queued during setup has not yet run.
        convert.findViewById(R.id.cardCancels).performClick();
        io.triggerActions();
        // Lets the main thread handle whatever the io work posted back.
        idle();
        assertFalse(new File(Host.appFolder(), "cancelled.pdf").exists());
        assertNull(shadowOf(convert).getNextStartedActivityForResult());
        // handBack also checks that the convert screen has finished.
        handBack(convert, viewer, convertIntent);
        assertFalse(viewer.isFinishing());
    }

    @Test
    public void failedWriteIsToldAndLeavesNoStreamOpen() throws IOException {
        // a full disk: the output file is /dev/full
        Files.createSymbolicLink(new File(Host.appFolder(), "full.pdf").toPath(), Paths.get("/dev/full"));
        // Writing to /dev/full fails on Linux with "No space left on device", so converting to
        // full.pdf fails. Relying on /dev/full and /proc/self/fd ties this test to Linux. Both the
        // Word path and the slide path are tried.
        for (File doc : new File[]{put("memo.docx", docx()), put("deck.pptx", pptx())}) {
            // Resets toasts so that the message checked below comes from this document's run.
            ShadowToast.reset();
            // The viewer is opened on the document; the convert intent below carries only the
            // output name "full".
            open(modelIntent(doc));
            Activity_Convert convert = Robolectric.buildActivity(Activity_Convert.class,
                    new Intent().putExtra("fileName", "full")).setup().get();
            // Waits until the convert screen either finishes or starts another screen; the
            // assertions then require that it finished.
            Host.idleUntil(() -> convert.isFinishing() || shadowOf(convert).peekNextStartedActivityForResult() != null);
            assertNull(shadowOf(convert).getNextStartedActivityForResult());
            assertEquals("Conversion failed", ShadowToast.getTextOfLatestToast());
            // Each entry of /proc/self/fd links to whatever one of this process's open descriptors
            // points at. None may point at /dev/full, which shows the failed output stream was
            // closed.
            try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
                assertFalse(doc.getName(), fds.anyMatch(fd -> Paths.get("/dev/full").equals(link(fd))));
            }
        }
    }

    @Test
    public void opensADocxSentByAnotherAppAsFileOrContentUri() throws IOException {
        File file = put("memo.docx", docx());
        // a file Uri, a provider's content Uri, and the media store's (the file is its only one: id 1)
        Uri[] uris = {Uri.fromFile(file), FileProvider.getUriForFile(RuntimeEnvironment.getApplication(),
                "com.brivodor.wordppttopdf.provider", file), MediaStore.Files.getContentUri("external", 1)};
        // Each Uri form must open the same two-page document and show its file name as the title,
        // whether the name comes from a path, a provider or the media store.
        for (Uri uri : uris) {
            DocumentViewerActivity viewer = open(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, DOCX));
            assertEquals(uri.toString(), 2, ((Word) viewer.control.getView()).getPageCount());
            assertEquals("memo.docx", text(viewer, R.id.tvTitle));
        }
        // sent without a type; a provider that answers no query
        assertEquals(2, ((Word) open(new Intent(Intent.ACTION_VIEW, uris[0])).control.getView()).getPageCount());
        assertEquals("memo.docx", text(open(new Intent(Intent.ACTION_VIEW, uris[1])), R.id.tvTitle));
        // NoQueryProvider answers every query with a null cursor, so it offers neither a _data
        // path nor a display name. The document must still open, and "memo.docx" appears only in
        // the Uri's path.
        Robolectric.setupContentProvider(NoQueryProvider.class, "noquery.documents");
        DocumentViewerActivity viewer = open(new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.parse("content://noquery.documents/Documents/memo.docx"), DOCX));
        assertEquals(2, ((Word) viewer.control.getView()).getPageCount());
        assertEquals("memo.docx", text(viewer, R.id.tvTitle));
    }

    /** Serves the storage root's files but answers no query. */
    public static class NoQueryProvider extends ContentProvider {
        /**
         * Robolectric.setupContentProvider builds this class by reflection, which needs it public
         * and static.
         */
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri u) { return null; }
        @Override public Uri insert(Uri u, ContentValues v) { return null; }
        @Override public int delete(Uri u, String s, String[] a) { return 0; }
        @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        @Override public ParcelFileDescriptor openFile(Uri u, String mode) throws FileNotFoundException {
            return ParcelFileDescriptor.open(new File(Host.root(), u.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }

    @Test
    public void completeScreenOpensAndSharesThePdf() throws IOException {
        File pdf = new File(Host.appFolder(), "report.pdf");
        // A two-page PDF is written straight into the app folder, so the complete screen is tested
        // without a conversion.
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            doc.addPage(new PDPage());
            doc.save(pdf);
        }
        CompleteActivity complete = complete(pdf.getPath());
        complete.findViewById(R.id.cardOpenWith).performClick();
        Intent open = shadowOf(complete).getNextStartedActivity();
        PdfViewerActivity pdfViewer = Robolectric.buildActivity(PdfViewerActivity.class, open).setup().get();
        // The PDF viewer shows "1 / 2" once it has loaded the two pages.
        Host.idleUntil(() -> "1 / 2".equals(text(pdfViewer, R.id.pageNumber)));

        // The Uri every share must carry, built with the app's FileProvider authority.
        Uri uri = FileProvider.getUriForFile(complete, "com.brivodor.wordppttopdf.provider", pdf);
        int[] cards = {R.id.cardShare, R.id.cardGmail, R.id.cardWhatsapp};
        // The package each card's send intent targets: none for the general share card, and a
        // fixed app for each of the other two.
        String[] packages = {null, "com.google.android.gm", "com.whatsapp"};
        for (int i = 0; i < cards.length; i++) {
            complete.findViewById(cards[i]).performClick();
            // Each card starts a chooser that wraps the ACTION_SEND intent, which is taken out
            // again through EXTRA_INTENT.
            Intent chooser = shadowOf(complete).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("application/pdf", send.getType());
            assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
            assertEquals(packages[i], send.getPackage());
        }
    }

    @Test
    public void lowSmileysThankAtOnceWhileTopSmileysAndCancelAskForARatingFirst() {
        // The path is never opened in this test, so any string serves.
        CompleteActivity complete = complete("/x.pdf");
        complete.findViewById(R.id.cardBad).performClick();
        assertEquals("Thank You For Your Feedback", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        // the rating is given, so cancel leaves at once
        complete.findViewById(R.id.cardCancel).performClick();
        assertTrue(complete.isFinishing());

        // Happy, smile and cancel are each tried as the first tap on a fresh screen. Each must
        // show the rating dialog, give no toast and keep the screen open, and tapping happy
        // afterwards gives the thanks.
        int[] firsts = {R.id.cardHappy, R.id.cardSmile, R.id.cardCancel};
        for (int first : firsts) {
            ShadowToast.reset();
            // complete resets ShadowDialog, so getLatestDialog can only return a dialog from this
            // screen.
            complete = complete("/x.pdf");
            complete.findViewById(first).performClick();
            Dialog rating = ShadowDialog.getLatestDialog();
            assertTrue(rating instanceof RatingDialog && rating.isShowing());
            assertNull(ShadowToast.getTextOfLatestToast());
            assertFalse(complete.isFinishing());
            rating.dismiss();
            complete.findViewById(R.id.cardHappy).performClick();
            assertEquals("Thank You For Your Feedback", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void findGoesThroughTheMatchesAndReportsTheEndsAndMissingText() throws IOException {
        DocumentViewerActivity viewer = open(modelIntent(put("survey.doc", fixture("survey.doc"))));
        PageView doc = (PageView) viewer.control.getView();
        click(viewer, FIND);
        // The search field is the first child of the row that holds the find-go button.
        EditText input = (EditText) ((ViewGroup) viewer.findViewById(FIND_GO).getParent()).getChildAt(0);
        assertTrue(input.isShown());
        input.setText("LightHouse");
        click(viewer, FIND_GO);
        // LightHouse occurs on pages 1 and 3 as getCurrentPage numbers them, so the first search
        // lands on 1 and NEXT moves to 3.
        assertEquals(1, doc.getCurrentPage());
        assertTrue(viewer.findViewById(NEXT).isEnabled());
        click(viewer, NEXT);
        assertEquals(3, doc.getCurrentPage());
        // No third match exists, so NEXT reports the end and disables itself.
        click(viewer, NEXT);
        assertEquals("Reached the end of the document", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.findViewById(NEXT).isEnabled());
        click(viewer, PREVIOUS);
        assertEquals(1, doc.getCurrentPage());
        assertTrue(viewer.findViewById(NEXT).isEnabled());
        // Back at the first match, PREVIOUS reports the beginning and disables itself.
        click(viewer, PREVIOUS);
        assertEquals("Reached the beginning of the document", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.findViewById(PREVIOUS).isEnabled());

        // A word absent from the document gives the not-found toast and leaves NEXT disabled.
        input.setText("zeppelin");
        click(viewer, FIND_GO);
        assertEquals("Text not found", ShadowToast.getTextOfLatestToast());
        assertFalse(viewer.findViewById(NEXT).isEnabled());
    }

    @Test
    public void calloutPenEraserColourThenMarkAndBack() throws IOException {
        File deck = put("deck.pptx", pptx());
        DocumentViewerActivity viewer = open(modelIntent(deck));
        View doc = viewer.control.getView();
        CalloutManager ink = viewer.control.getSysKit().getCalloutManager();
        // Drawing modes as CalloutManager reports them: 1 while the pen is on, 2 for the eraser
        // and 0 after EXIT.
        click(viewer, CALLOUT);
        idle();
        assertFalse(viewer.findViewById(FIND).isShown());
        assertTrue(((CheckBox) viewer.findViewById(PEN)).isChecked());
        assertEquals(1, ink.getDrawingMode());
        // A down, a move and an up, in the view's pixels, make exactly one stroke.
        touch(doc, MotionEvent.ACTION_DOWN, 20, 20);
        touch(doc, MotionEvent.ACTION_MOVE, 60, 40);
        touch(doc, MotionEvent.ACTION_UP, 90, 40);
        assertEquals(1, ink.getStrokes().size());

        click(viewer, ERASER);
        assertEquals(2, ink.getDrawingMode());
        assertFalse(((CheckBox) viewer.findViewById(PEN)).isChecked());
        // (60, 40) lies on the stroke just drawn, so the eraser's touch removes it.
        touch(doc, MotionEvent.ACTION_DOWN, 60, 40);
        assertTrue(ink.getStrokes().isEmpty());

        click(viewer, COLOUR);
        Dialog picker = ShadowDialog.getLatestDialog();
        ArrayList<View> blue = new ArrayList<>();
        // Colour swatches are found by their content description, here "Blue".
        picker.getWindow().getDecorView().findViewsWithText(blue, "Blue", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        blue.get(0).performClick();
        assertEquals(Color.BLUE, ink.getPenColor());
        assertFalse(picker.isShowing());

        click(viewer, PEN);
        assertEquals(1, ink.getDrawingMode());
        assertFalse(((CheckBox) viewer.findViewById(ERASER)).isChecked());
        click(viewer, EXIT);
        assertEquals(0, ink.getDrawingMode());
        assertTrue(viewer.findViewById(FIND).isShown());

        // fullscreen floats a page-up and a page-down button
        viewer.fullScreen(true);
        // pageUp and pageDown are private fields of the viewer, read by reflection.
        assertEquals("Previous", ((View) ReflectionHelpers.getField(viewer, "pageUp")).getContentDescription());
        assertEquals("Next", ((View) ReflectionHelpers.getField(viewer, "pageDown")).getContentDescription());

        // MARK sets the viewer's private marked flag; engine action 0 then finishes the viewer.
        click(viewer, MARK);
        assertTrue((Boolean) ReflectionHelpers.getField(viewer, "marked"));
        viewer.control.actionEvent(0, null);
        assertTrue(viewer.isFinishing());

        // a destroyed viewer is let go
        Robolectric.buildActivity(DocumentViewerActivity.class, modelIntent(deck)).setup().destroy();
        assertNull(DocumentViewerActivity.getInstance());
    }

    private File put(String name, byte[] bytes) {
        // Every document gets the same fixed modification time, whatever the host clock says.
        return Host.putFile(docs, name, bytes, 1700000000000L);
    }

    private byte[] fixture(String name) throws IOException {
        // Fixtures live under /docs/ in the test resources. A missing fixture makes
        // getResourceAsStream return null, and toByteArray then throws.
        return IOUtils.toByteArray(getClass().getResourceAsStream("/docs/" + name));
    }

    /** 60 one-line paragraphs: two Word pages. */
    private static byte[] docx() throws IOException {
        try (XWPFDocument doc = new XWPFDocument(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (int i = 1; i <= 60; i++) {
                doc.createParagraph().createRun().setText("Line " + i + " of the memo");
            }
            doc.write(out);
            return out.toByteArray();
        }
    }

    /**
     * Builds three slides, each with a red-filled text box at (60, 60), 600 by 120 points, holding
     * a different title. XMLSlideShow's default 720 by 540 slide size is what insideTheBox relies
     * on.
     */
    private static byte[] pptx() throws IOException {
        try (XMLSlideShow show = new XMLSlideShow(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            for (String title : new String[]{"North Quay", "South Quay", "Dry Dock"}) {
                XSLFTextBox box = show.createSlide().createTextBox();
                box.setAnchor(new Rectangle2D.Double(60, 60, 600, 120));
                box.setText(title);
                box.setFillColor(java.awt.Color.RED);
            }
            show.write(out);
            return out.toByteArray();
        }
    }

    private static Intent modelIntent(File file) {
        // Wraps the file as a FileData under the "model" extra, carrying its path, name,
        // modification time and length.
        return new Intent().putExtra("model", new FileData(file.getPath(), file.getName(), file.lastModified(), file.length()));
    }

    /** Starts the viewer and lets its posted init open the file. */
    private static DocumentViewerActivity open(Intent intent) {
        // setClass lets a bare ACTION_VIEW intent start the viewer directly; the action, data and
        // type are kept.
        intent.setClass(RuntimeEnvironment.getApplication(), DocumentViewerActivity.class);
        DocumentViewerActivity viewer = Robolectric.buildActivity(DocumentViewerActivity.class, intent).setup().get();
        idle();
        return viewer;
    }

    /** Convert, type the name, OK: the Activity_Convert intent, or null when the dialog refuses it. */
    private static Intent startConvert(DocumentViewerActivity viewer, String name) {
        viewer.findViewById(R.id.cardConvert).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        dialog.findViewById(R.id.ok).performClick();
        IntentForResult started = shadowOf(viewer).getNextStartedActivityForResult();
        // The dialog closes exactly when an activity is started; a refused name leaves it showing
        // and starts nothing.
        assertEquals(started != null, !dialog.isShowing());
        return started == null ? null : started.intent;
    }

    private static CompleteActivity complete(String path) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompleteActivity.class).putExtra("path", path);
        // Clears the dialogs of earlier screens, so getLatestDialog only sees this screen's
        // dialogs.
        ShadowDialog.reset();
        return Robolectric.buildActivity(CompleteActivity.class, intent).setup().get();
    }

    /** Hands from's result to to, which started from with request. */
    private static void handBack(Activity from, Activity to, Intent request) {
        assertTrue(from.isFinishing());
        // Delivers from's result code and intent as the answer to request, then runs whatever that
        // posts.
        shadowOf(to).receiveResult(request, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    private static List<String> names(RecyclerView recycler) {
        List<String> names = new ArrayList<>();
        // Returns an empty list while the adapter is still unset, so idleUntil can poll before
        // loading ends.
        if (recycler.getAdapter() != null) {
            for (FileData f : ((FilesLinearAdapter) recycler.getAdapter()).getList()) {
                names.add(f.getName());
            }
        }
        return names;
    }

    /** Page 1 at a quarter size. */
    private static int[] pixels(PDDocument doc) throws IOException {
        // Renders page index 0 at scale 0.25, where one point becomes a quarter pixel; a 612 by
        // 792 point page would give 153 by 198 pixels.
        Bitmap b = new PDFRenderer(doc).renderImage(0, 0.25f);
        int[] p = new int[b.getWidth() * b.getHeight()];
        // The row stride equals the width, so the array holds the rows back to back.
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    /** The PDF view's pixel below the text in the first 720x540 slide's box (60, 60, 600, 120). */
    private static int insideTheBox(View pdfView) {
        Bitmap b = Bitmap.createBitmap(pdfView.getWidth(), pdfView.getHeight(), Bitmap.Config.ARGB_8888);
        pdfView.draw(new Canvas(b));
        // The page fills the width at the slide's 720:540 ratio unless the view is too short. For
        // a 480 by 800 view, pageHeight is 360 and the pixel read is (240, 100). At slide scale
        // that is (360, 150), inside the box spanning 60 to 180 down and 60 to 660 across.
        float pageHeight = Math.min(b.getWidth() * 540f / 720, b.getHeight());
        return b.getPixel(b.getWidth() / 2, (int) (pageHeight * 150 / 540));
    }

    private static boolean shown(View v) {
        // A null view, a hidden one, or one not yet laid out to a height all count as not shown.
        return v != null && v.isShown() && v.getHeight() > 0;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    private static void touch(View v, int action, float x, float y) {
        // The down time and the event time are the same moment; the coordinates are in the view's
        // own pixels.
        long now = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @SuppressWarnings("unchecked")
    private static Set<String> deleteOnExit() {
        try {
            // Reads the JDK's private set of paths that have been registered with
            // File.deleteOnExit.
            return (Set<String>) ReflectionHelpers.getStaticField(Class.forName("java.io.DeleteOnExitHook"), "files");
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    private static Path link(Path fd) {
        try {
            return Files.readSymbolicLink(fd);
        } catch (IOException e) {
            // A descriptor that is no longer open, or is not a link, gives null, which never
            // matches /dev/full.
            return null;
        }
    }

    private static void idle() {
        // Runs every task already due on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
