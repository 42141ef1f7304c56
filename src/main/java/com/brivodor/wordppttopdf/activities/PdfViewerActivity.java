/*
 * Displays a PDF in a PDFView. The file either comes from another app as an ACTION_VIEW Uri or is
 * passed in by a path or FileData extra. For a Uri, initMethod works out a readable file path,
 * copying the content into the cache dir when it must, and closes with a toast if it finds none.
 * showPDF then loads that path, and its error listener drives the password dialog, using
 * isPasswordEntered to tell a first request from a wrong password. Only the extras path wires the
 * delete button, which removes the file and hands the model back to the caller as the activity
 * result.
 */
package com.brivodor.wordppttopdf.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.constant.Constant;
import com.brivodor.wordppttopdf.databinding.ActivityPdfViewerBinding;
import com.brivodor.wordppttopdf.databinding.DialogDeleteBinding;
import com.brivodor.wordppttopdf.databinding.DialogPasswordBinding;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.FileUtils;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.channels.FileChannel;

public class PdfViewerActivity extends BaseActivity implements View.OnClickListener {

    ActivityPdfViewerBinding binding;

    /**
     * Created only on the extras path, together with the delete button's listener, and
     * openDeleDialog relies on it.
     */
    Dialog deleteDialog;

    DialogDeleteBinding deleteBinding;
    /**
     * True for a Uri or for a path extra. In those cases fileData stays null and the delete
     * confirmation does nothing.
     */
    boolean isFromComplete;
    FileData fileData;
    String fileName;
    /**
     * Zero-based page last shown. showPDF uses it as the default page when it reloads with a
     * password, so the view reopens where it was.
     */
    Integer pageNumber = 0;

    String path;
    AlertDialog.Builder builder;
    /**
     * Set after a password is submitted and cleared on a successful load, so onError can tell a
     * wrong password from the first request.
     */
    boolean isPasswordEntered = false;
    /**
     * Inflated once and reused by every password dialog, so a typed password stays in its field
     * between attempts.
     */
    DialogPasswordBinding passwordBinding;
    AlertDialog dialog;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pdf_viewer);
        builder = new AlertDialog.Builder(PdfViewerActivity.this);
        passwordBinding = DataBindingUtil.inflate(LayoutInflater.from(PdfViewerActivity.this), R.layout.dialog_password, null, false);
    }

    @Override
    public void setToolBar() {
        setSupportActionBar(binding.toolBar);
    }

    @Override
    public void initMethod() {
        // A file opened from another app arrives as a Uri in the intent data rather than in
        // extras.
        if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            // Both API branches first try FileUtils.getPath for URIs without Constant.pdfPattern.
            // When that yields nothing, or the URI has the pattern, the content is copied into the
            // cache dir (a file Uri with the pattern keeps its own path).
            if (Build.VERSION.SDK_INT < 29) {
                if (!uri.toString().contains(Constant.pdfPattern)) {
                    path = FileUtils.getPath(PdfViewerActivity.this, uri);
                    // An empty result counts as not found, so the cache copy is tried next.
                    if (path == null || path.isEmpty()) {
                        path = getFilePathFromUri(PdfViewerActivity.this, uri);
                    }
                } else {
                    path = getFilePathFromUri(PdfViewerActivity.this, uri);
                    // A file Uri has no provider to copy from: it names the path itself.
                    if (path == null) {
                        path = FileUtils.getPath(PdfViewerActivity.this, uri);
                    }
                    // Only below API 29: if getPath gave back a content: Uri string instead of a
                    // file path, its content is copied into the cache dir so PDFView receives a
                    // real file.
                    if (path != null && path.startsWith("content:")) {
                        path = copyFileFromContentUri(PdfViewerActivity.this, Uri.parse(path));
                    }
                }
            } else {
                if (!uri.toString().contains(Constant.pdfPattern)) {
                    path = FileUtils.getPath(PdfViewerActivity.this, uri);
                    if (path == null || path.isEmpty()) {
                        path = getFilePathFromUri(PdfViewerActivity.this, uri);
                    }
                } else {
                    path = getFilePathFromUri(PdfViewerActivity.this, uri);
                    // A file Uri has no provider to copy from: it names the path itself.
                    if (path == null) {
                        path = FileUtils.getPath(PdfViewerActivity.this, uri);
                    }
                }
            }
            // Nothing could be read from the Uri, so there is no file to show.
            if (path == null) {
                Toast.makeText(PdfViewerActivity.this, "file Corrupted", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // File.getName keeps only the last path segment, so a path ending in /report.pdf gives
            // the title report.pdf.
            fileName = new File(path).getName();
            // Handled like a path extra: fileData stays null and no delete happens.
            isFromComplete = true;
        } else {
            deleteDialog = new Dialog(PdfViewerActivity.this, R.style.DialogTheme);
            binding.ivDelete.setOnClickListener(this);
            isFromComplete = getIntent().getBooleanExtra("isFromComplete", false);
            if (isFromComplete) {
                path = getIntent().getStringExtra("path");
                // Takes the text after the last slash, so /x/y/out.pdf gives out.pdf. With no
                // slash, lastIndexOf returns -1 and the whole path is kept.
                fileName = path.substring(path.lastIndexOf("/") + 1);
            } else {
                // The model supplies both the title and the path to show.
                fileData = getIntent().getParcelableExtra("model");
                fileName = fileData.getName();
                path = fileData.getPath();
            }
        }

        // The first load runs without a password; an encrypted file comes back through onError,
        // which then asks for one.
        showPDF(null);

        binding.tvTitle.setText(fileName);
        binding.cardBack.setOnClickListener(this);

    }


    /**
     * Queries the provider for the display name, copies the Uri's bytes into a cache file of that
     * name and returns its path. Returns null if the cursor is empty, the name column is missing
     * or any step throws.
     */
    private String copyFileFromContentUri(Context context, Uri uri) {
        String filePath = null;
        try (Cursor returnCursor = context.getContentResolver()
                .query(uri, null, null, null, null)) {
            if (returnCursor != null && returnCursor.moveToFirst()) {

                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex != -1) {
                    String fileName = returnCursor.getString(nameIndex);
                    // Keep only the last path segment so the copy stays inside the cache dir
                    File file = new File(context.getCacheDir(), new File(fileName).getName());
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    OutputStream outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int length;
                    // Copies in 1024-byte chunks until read reports the end of the stream.
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    inputStream.close();
                    outputStream.close();
                    filePath = file.getPath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }


    /**
     * Performs the same copy as copyFileFromContentUri: it writes a cache file named after the
     * provider's display name and returns its path, or null on an empty cursor, a missing name
     * column or an exception. The result is a private copy, so changes to it do not reach the
     * source.
     */
    private String getFilePathFromUri(Context context, Uri uri) {
        String filePath = null;

        try (Cursor returnCursor = context.getContentResolver()
                .query(uri, null, null, null, null)) {
            if (returnCursor != null && returnCursor.moveToFirst()) {

                int nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex != -1) {
                    String fileName = returnCursor.getString(nameIndex);
                    // Keep only the last path segment so the copy stays inside the cache dir
                    File file = new File(context.getCacheDir(), new File(fileName).getName());
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    OutputStream outputStream = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int length;
                    while ((length = inputStream.read(buffer)) > 0) {
                        outputStream.write(buffer, 0, length);
                    }
                    inputStream.close();
                    outputStream.close();
                    filePath = file.getPath();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return filePath;
    }

    /**
     * Copies the content at the URI string inputPath to the file path outputPath. Failures are only
     * printed, so callers never receive the declared IOException.
     */
    public void copyFile(String inputPath, String outputPath) throws IOException {

        try {
            // inputPath has to be a Uri string that the content resolver can open for reading.
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(Uri.parse(inputPath), "r");

            FileDescriptor fd = parcelFileDescriptor.getFileDescriptor();
            FileInputStream fis = new FileInputStream(fd);
            FileOutputStream output = new FileOutputStream(outputPath);

            // Transfer bytes from in to out
            FileChannel sourceChannel = fis.getChannel();
            FileChannel destChannel = output.getChannel();
            // Moves the whole source in one channel transfer, from offset 0 up to its size.
            sourceChannel.transferTo(0, sourceChannel.size(), destChannel);

            fis.close();
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Loads path into the PDFView. pass is null on the first try and holds the typed password on
     * later calls; every call attaches the same listeners.
     */
    private void showPDF(String pass) {
        binding.pdfView.fromFile(new File(path))
                .defaultPage(pageNumber)
                .onPageChange(new OnPageChangeListener() {
                    @Override
                    public void onPageChanged(int page, int pageCount) {
                        pageNumber = page;
                        // page is zero-based, so page 0 of 12 shows as 1 / 12.
                        binding.pageNumber.setText(page + 1 + " / " + pageCount);
                    }
                })
                .enableAnnotationRendering(true)
                .onLoad(new OnLoadCompleteListener() {
                    @Override
                    public void loadComplete(int pageCount) {
                        // A successful load clears the flag, so any later password error is
                        // handled as a first request again.
                        isPasswordEntered = false;
                    }
                })
                .scrollHandle(new DefaultScrollHandle(PdfViewerActivity.this))
                .spacing(10) // in dp
                .onPageError(new OnPageErrorListener() {
                    @Override
                    public void onPageError(int page, Throwable t) {
                    }
                }).onError(new OnErrorListener() {
                    @Override
                    public void onError(Throwable t) {
                        // A password failure is recognised only by the text of the error message;
                        // every other error shows the corrupted-file toast.
                        if (t.getMessage() != null && t.getMessage().contains("Password required or incorrect password")) {
                            // A password was already tried, so the same dialog is shown again
                            // along with a wrong-password toast.
                            if (isPasswordEntered) {
                                if (!dialog.isShowing()) {
                                    dialog.show();
                                }
                                Toast.makeText(PdfViewerActivity.this, "Wrong Password", Toast.LENGTH_SHORT).show();
                            } else {
                                // No password has been tried yet, so the dialog is built and
                                // shown.
                                getPdfPass();
                            }
                        } else {
                            Toast.makeText(PdfViewerActivity.this, "file Corrupted", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .pageFitPolicy(FitPolicy.BOTH)
                .password(pass)
                .load();

    }

    /**
     * Builds a new dialog around the shared password view on each call and stores it in dialog,
     * which onError reopens after a wrong password.
     */
    private void getPdfPass() {
        builder.setView(passwordBinding.getRoot());
        dialog = builder.create();
        dialog.show();
        // A transparent window background means only the dialog layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        passwordBinding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Closing without a password leaves nothing to display, so the viewer exits as
                // well.
                finish();
            }
        });
        // Touching outside only dismisses the dialog; unlike close, it leaves the activity open.
        dialog.setCanceledOnTouchOutside(true);
        passwordBinding.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field is refused with a toast and the dialog stays open.
                if (!passwordBinding.password.getText().toString().isEmpty()) {
                    showPDF(passwordBinding.password.getText().toString());
                    dialog.dismiss();
                    // Set after the reload has started; onError reads it to treat a failure as a
                    // wrong password.
                    isPasswordEntered = true;
                } else {
                    Toast.makeText(getApplicationContext(), "Enter Password", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardBack:
                // Back goes through the dispatcher so registered back callbacks run.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.ivDelete:
                // Keeps a second dialog from opening over one that is already showing.
                if (!deleteDialog.isShowing()) {
                    openDeleDialog();
                }
                break;
        }
    }


    private void openDeleDialog() {
        // The delete layout is inflated anew each time the dialog opens.
        deleteBinding = DataBindingUtil.inflate(LayoutInflater.from(PdfViewerActivity.this), R.layout.dialog_delete, null, false);
        deleteDialog.setContentView(deleteBinding.getRoot());
        deleteDialog.setCancelable(true);
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Full width, with the height fitted to the content.
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
        deleteBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                // A file from another app or from a path extra is not deleted here.
                if (!isFromComplete) {
                    File file = new File(fileData.getPath());
                    // If the file is already gone, only the dialog closes; the viewer stays open
                    // and no result is set.
                    if (file.exists()) {
                        file.delete();
                        AppConstant.refreshFiles(PdfViewerActivity.this, file);
                        Intent intent = getIntent();
                        // The caller receives the deleted model back with isDelete set to true,
                        // under RESULT_OK.
                        intent.putExtra("model", fileData);
                        intent.putExtra("isDelete", true);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
    }


}
