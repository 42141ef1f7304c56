/*
 * Renders the document open in DocumentViewerActivity into a PDF on a background thread, one
 * bitmap per page, then passes the saved path to CompleteActivity and hands its result back to
 * this screen's caller. openDisposal picks wordMethod or pptMethod by the type of the viewer's
 * view. Each method draws every page onto a white PdfDocument page, posts progress to the UI
 * thread and writes the file into Constant.FOLDER_NAME under the public Downloads folder. The
 * isCancel flag is shared between the cancel card on the main thread and the page loop on the io
 * thread. It stops the loop, skips the file write and makes the subscriber ignore the result.
 */
package com.brivodor.wordppttopdf.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.DialogConvertBinding;
import com.brivodor.wordppttopdf.pg.control.Presentation;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.Constant;
import com.brivodor.wordppttopdf.wp.control.Word;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Activity_Convert extends BaseActivity {
    DialogConvertBinding binding;
    View view;
    /**
     * path holds the background result: the canonical PDF path, or empty after a cancel or a
     * failed write. fileName is the base name of the .pdf and comes from the launching intent.
     */
    String path, fileName;
    /**
     * Written on the main thread by the cancel card and polled by the page loop on the io thread
     * before each page.
     */
    boolean isCancel = false;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_convert);
    }

    @Override
    public void setToolBar() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
    }

    @Override
    public void initMethod() {
        // The conversion works on the view held by DocumentViewerActivity's current instance, and
        // the view's type decides which renderer runs.
        view = DocumentViewerActivity.getInstance().control.getView();
        fileName = getIntent().getStringExtra("fileName");

        // The flag is set before finish so the loop stops at its next page and the subscriber,
        // when it fires, does nothing.
        binding.cardCancels.setOnClickListener(v -> {
            isCancel = true;
            finish();
        });
        openDisposal();
    }


    private void openDisposal() {
        // The callable stores its output in path instead of returning it, and the subscriber
        // ignores the returned false. If the view is neither a Word nor a Presentation, path stays
        // null and the failure branch below runs.
        disposable.add(Observable.fromCallable(() -> {
            if (view instanceof Word) {
                path = wordMethod((Word) view, this, fileName);
            }
            if (view instanceof Presentation) {
                path = pptMethod((Presentation) view, this, fileName);
            }

            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // The screen has already finished on cancel, so no toast is shown and no
                    // screen is opened.
                    if (isCancel) {
                        return;
                    }
                    // A failed conversion leaves path empty (or null); the user is told and this
                    // screen closes instead of opening the completion screen.
                    if (path == null || path.isEmpty()) {
                        Toast.makeText(this, "Conversion failed", Toast.LENGTH_SHORT).show();
                        finish();
                        return;
                    }
                    sendData();
                }));
    }

    /**
     * Opens the completion screen with the PDF path. Only an OK result whose data has isComplete
     * true closes this screen: isComplete and pdfPath are copied onto this activity's own
     * launching intent and returned as RESULT_OK. Any other result leaves this screen open.
     */
    private void sendData() {
        Intent intent = new Intent(this, CompleteActivity.class);
        intent.putExtra("path", path);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    // Set for every OK result that carries data, whether or not isComplete is
                    // true.
                    SplashActivity.isRate = true;
                    boolean isComplete = data.getBooleanExtra("isComplete", false);
                    String pdfPath = data.getStringExtra("pdfPath");
                    if (isComplete) {
                        Intent intent1 = getIntent(); // original intent
                        intent1.putExtra("isComplete", isComplete);
                        intent1.putExtra("pdfPath", pdfPath);
                        setResult(RESULT_OK, intent1);
                        finish();
                    }
                }
            }
        });
    }


    /**
     * Runs on the io thread and returns the canonical path of the written PDF, or an empty string
     * after a cancel or a write failure. UI changes go through runOnUiThread.
     */
    private String wordMethod(Word word, final Context context, final String fileName) {
        int pageCount = word.getPageCount();

        PdfDocument document = new PdfDocument(); // The creation of the PDF document

        // pageToImage and the PDF page number are both 1-based, hence i + 1.
        for (int i = 0; i < pageCount; i++) {
            if (isCancel) {
                break;
            }
            try {
                Bitmap bitmap = word.pageToImage(i + 1);

                // A null bitmap skips the page: no PDF page is added and progress is not advanced.
                // A page whose rendering throws is also skipped and the loop goes on.
                if (bitmap != null) {
                    // Each PDF page takes its bitmap's pixel size, so pages in one document can
                    // differ in size.
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), i + 1).create();
                    PdfDocument.Page page = document.startPage(pageInfo);

                    Canvas canvas = page.getCanvas();

                    // The page is painted white first so transparent parts of the bitmap show
                    // white.
                    Paint paint = new Paint();
                    paint.setColor(Color.parseColor("#ffffff"));
                    canvas.drawPaint(paint);

                    canvas.drawBitmap(bitmap, 0, 0, null);
                    document.finishPage(page);
                    // The page is already finished, so the bitmap's pixel memory is freed at once
                    // and it is not used again.
                    bitmap.recycle();

                    // j is a final copy of i for the runnable. Multiplying before dividing keeps
                    // the integer result: page 3 of 7 gives 3 * 100 / 7 = 42, and the last page
                    // always gives 100.
                    final int j = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int percentage = (j + 1) * 100 / pageCount;
                            binding.txtPercentage.setText(percentage + "%");
                            binding.progress.setProgress(percentage);
                        }
                    });
                }
            } catch (Exception e) {
            }
        }

        // After a cancel no file is written, the document is closed and the empty path is returned.
        if (isCancel) {
            document.close();
            return "";
        }

        // mkdirs creates any missing folder on this path before the file is opened.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.FOLDER_NAME);

        if (!file.exists()) {
            file.mkdirs();
        }

        // FileOutputStream truncates an existing file, so a PDF with the same name is replaced.
        File myFile = new File(file, fileName + ".pdf");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // The document and the stream are closed before refreshFiles, so it is given a fully
        // written file.
        try {
            document.writeTo(fos);
            String newPath = myFile.getCanonicalPath();
            document.close();
            fos.close();
            AppConstant.refreshFiles(context, new File(newPath));
            return newPath;
        } catch (IOException e) {
            e.printStackTrace();
            document.close();
        } catch (Throwable e) {
            document.close();
        } finally {
            // Runs in every outcome. On success the stream is already closed, and closing it again
            // has no effect.
            IOUtils.closeQuietly(fos);
        }

        // An empty string is returned when writing fails; the stream and the document are closed.
        return "";
    }

    /**
     * Same flow as wordMethod, but over slides.
     */
    public String pptMethod(Presentation presentation, final Context context, final String fileName) {
        int pageCount = presentation.getSlideCount(); // The page count of the slides
        Bitmap bitmap;
        final PdfDocument document = new PdfDocument(); // The creation of the PDF document

        for (int i = 0; i < pageCount; i++) {
            if (isCancel) {
                break;
            }

            try {
                // Slides are 1-based, like the pages in wordMethod.
                bitmap = presentation.slideToImage(i + 1);
                if (bitmap != null) {
                    PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(bitmap.getWidth(),
                            bitmap.getHeight(), i + 1).create();
                    PdfDocument.Page page = document.startPage(pageInfo);

                    Canvas canvas = page.getCanvas();
                    Paint paint = new Paint();
                    paint.setColor(Color.parseColor("#ffffff"));
                    canvas.drawPaint(paint);

                    canvas.drawBitmap(bitmap, 0, 0, null);
                    document.finishPage(page);
                    bitmap.recycle();

                    final int j = i;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            int percentage = (j + 1) * 100 / pageCount;
                            binding.txtPercentage.setText(percentage + "%");
                            binding.progress.setProgress(percentage);
                        }
                    });
                }

            } catch (Exception e) {

            }

        }

        // As in wordMethod, a cancel closes the document and returns an empty string without
        // writing a file.
        if (isCancel) {
            document.close();
            return "";
        }

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.FOLDER_NAME);

        if (!file.exists()) {
            file.mkdirs();
        }

        // Word and slide output share this folder and naming, so converting files with the same
        // base name replaces the earlier PDF.
        File myFile = new File(file, fileName + ".pdf");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(myFile);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        try {
            document.writeTo(fos);
            String newPath = myFile.getCanonicalPath();
            document.close();
            fos.close();
            AppConstant.refreshFiles(context, new File(newPath));
            return newPath;
        } catch (IOException e) {
            e.printStackTrace();
            document.close();
        } catch (Throwable e) {
            document.close();
        } finally {
            IOUtils.closeQuietly(fos);
        }

        return "";
    }
}
