/*
 * Opens an office or text document in a viewer and acts as the frame that the MainControl engine
 * calls back for settings, toolbar actions and events. setBinding runs first and installs the
 * layout; initMethod then creates the control and toolbar, registers the picture callback, and
 * posts init so it runs once the frame is attached. init works out which file to show from the
 * launching intent, copying some content links into the app's root folder first, and openFile
 * passes the resolved path to the control. Search, callout and floating pen/eraser widgets are
 * created lazily and driven through doActionEvent. The convert button asks for a PDF name and
 * hands the path and name to Activity_Convert, finishing this viewer when the conversion reports
 * completion.
 */
package com.brivodor.wordppttopdf.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.common.IOfficeToPicture;
import com.brivodor.wordppttopdf.databinding.ActivityDocumentViewerBinding;
import com.brivodor.wordppttopdf.databinding.DialogRenameBinding;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.officereader.FindToolBar;
import com.brivodor.wordppttopdf.officereader.beans.AImageButton;
import com.brivodor.wordppttopdf.officereader.beans.AImageCheckButton;
import com.brivodor.wordppttopdf.officereader.beans.AToolsbar;
import com.brivodor.wordppttopdf.officereader.beans.CalloutToolsbar;
import com.brivodor.wordppttopdf.officereader.database.DBService;
import com.brivodor.wordppttopdf.res.ResKit;
import com.brivodor.wordppttopdf.system.FileKit;
import com.brivodor.wordppttopdf.system.IMainFrame;
import com.brivodor.wordppttopdf.system.MainControl;
import com.brivodor.wordppttopdf.system.dialog.ColorPickerDialog;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.Constant;
import com.brivodor.wordppttopdf.utils.FileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Most IMainFrame queries below return constants, so options such as the find dialog, touch zoom,
 * page numbers and the plain-text encoding are fixed for every viewer rather than set per launch.
 */
public class DocumentViewerActivity extends BaseActivity implements IMainFrame {

    /**
     * Created in initView and released by setNull during dispose; it is null after onDestroy, so
     * nothing may reach it after that.
     */
    public MainControl control;
    ActivityDocumentViewerBinding binding;
    /**
     * wm and wmParams stay null until the first switch into fullscreen; fullScreen tests them to
     * decide whether the floating buttons still need building.
     */
    WindowManager wm = null;
    WindowManager.LayoutParams wmParams = null;
    FrameLayout appFrame;
    FindToolBar searchBar;
    AImageButton pageUp, pageDown, settingsButton;
    AImageCheckButton penButton, eraserButton;
    AToolsbar toolsbar;
    /**
     * Decides which widgets setPenUnChecked, setEraserUnChecked and setButtonEnabled touch: the
     * floating buttons when true, the callout bar when false.
     */
    boolean fullscreen;
    CalloutToolsbar calloutBar;
    View gapView;
    Uri uri;
    Intent filesDataRecievingIntent;
    /**
     * Holds the leading dot, for example ".docx"; init sets it together with uri on each path that
     * gets past the corruption check.
     */
    String tempFileExtension;
    Dialog renameDialog;
    DialogRenameBinding renameBinding;
    DBService dbService;
    /**
     * filePath is passed to Activity_Convert as the "path" extra, so init or openFile must have
     * resolved it before the convert button is used.
     */
    String fileName, filePath;
    Toast toast;
    /**
     * marked is only flipped by markFile; isDispose is set once by dispose and then stops
     * updateToolsbarStatus and isSearchbarActive; writeLog is reported to the control by
     * isWriteLog.
     */
    @SuppressWarnings("FieldCanBeLocal")
    boolean marked, isDispose, writeLog = true, isThumbnail;
    /**
     * Handed back unchanged, as a boxed Integer, by getViewBackground.
     */
    @SuppressWarnings("FieldCanBeLocal")
    Object bg = 0xFF888888;
    /**
     * Set in setBinding, so it points to the most recently bound viewer; cleared when that viewer
     * is destroyed.
     */
    private static DocumentViewerActivity instance;
    /**
     * Becomes true only when init has copied a content link into the app's root folder.
     */
    boolean isCreatePrivateFolder = false;
    /**
     * Taken from the "isFromPicker" extra, false when absent; openConvertDialog uses it to choose
     * between finishing plainly and finishing with the PDF path as a result.
     */
    boolean isFromPicker;

    /**
     * Returns null before any viewer is bound and after the bound viewer has been destroyed.
     */
    public static DocumentViewerActivity getInstance() {
        return instance;
    }

    /**
     * Returns the file extension of the URI path, without a dot. For example, a path ending in
     * "/report.docx" gives "docx"; callers prepend ".".
     */
    public static String getFileExtension(Context context, Uri uri) {
        // Wrapping the path in a file URI lets MimeTypeMap parse it like a URL; requireNonNull
        // throws when the URI has no path component.
        return MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(Objects.requireNonNull(uri.getPath()))).toString());
    }

    @Override
    public void setBinding() {
        // setContentView both inflates and installs the layout, so binding.viewRoot and the card
        // buttons exist when initView runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_document_viewer);
        instance = this;
        // The dialog is created once per activity and reused; openRenameDialog replaces its
        // content view each time it opens.
        renameDialog = new Dialog(this, R.style.DialogTheme);
    }

    @Override
    public void initMethod() {
        isFromPicker = getIntent().getBooleanExtra("isFromPicker", false);
        initView();
        // init is posted so it runs after appFrame is attached and laid out, while setControl
        // below runs at once; both depend on the control that initView has just created.
        appFrame.post(this::init);
        setControl();
    }

    @Override
    public boolean doActionEvent(int actionID, Object obj) {
        // Each handled case, like the default, ends by returning false, so the return value never
        // tells the caller whether an ID was handled.
        switch (actionID) {
            case 0: {
                getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            // Opens the address held in the sys_url_wxiwei string resource with an ACTION_VIEW
            // intent.
            case 20: {
                Uri uri = Uri.parse(getResources().getString(R.string.sys_url_wxiwei));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
            case 25:
                updateToolsbarStatus();
                break;
            // Only flips the in-memory marked flag; nothing on screen changes.
            case 268435464:
                markFile();
                break;
            // Listed as a case that does nothing, alongside 536870913 below.
            case 1073741828:
                break;
            case 536870912: {
                showSearchBar(true);
                break;
            }
            case 536870913:
                break;
            case 788529152: {
                // obj must be a String here. Text that is blank after trimming skips the search
                // and goes to the not-found branch, which disables both step buttons and shows the
                // not-found toast.
                String findTXT = ((String) obj).trim();
                if (findTXT.length() > 0 && control.getFind().find(findTXT)) {
                    setFindBackForwardState(true);
                } else {
                    setFindBackForwardState(false);
                    toast.setText(getLocalString("DIALOG_FIND_NOT_FOUND"));
                    toast.show();
                }
                break;
            }
            // Forward step: after a match it re-enables the 788529153 button, the backward step;
            // at the end of the document it disables only its own button and leaves the backward
            // one enabled.
            case 788529154:
                try {
                    if (control.getFind().findForward()) {
                        searchBar.setEnabled(788529153, true);
                    } else {
                        searchBar.setEnabled(788529154, false);
                        toast.setText(getLocalString("DIALOG_FIND_TO_END"));
                        toast.show();
                    }
                } catch (Exception e) {
                    control.getSysKit().getErrorKit().writerLog(e);
                }
                break;
            // Backward step, the mirror of the forward case: a match re-enables the forward
            // button, and reaching the beginning disables only the backward button.
            case 788529153: {
                if (control.getFind().findBackward()) {
                    searchBar.setEnabled(788529154, true);
                } else {
                    searchBar.setEnabled(788529153, false);
                    toast.setText(getLocalString("DIALOG_FIND_TO_BEGIN"));
                    toast.show();
                }
                break;
            }
            // Enters callout mode with drawing mode 1, the same mode the pen toggle selects.
            // Action 536870942 is posted so the control handles it after the callout bar has been
            // added and shown.
            case 536870937: {
                showCalloutToolsBar(true);
                control.getSysKit().getCalloutManager().setDrawingMode(1);
                appFrame.post(new Runnable() {
                    @Override
                    public void run() {
                        control.actionEvent(536870942, null);
                    }
                });
                break;
            }
            // Leaves callout mode: the bar is hidden, the main toolbar shown again and drawing
            // mode set to 0.
            case 536870938: {
                showCalloutToolsBar(false);
                control.getSysKit().getCalloutManager().setDrawingMode(0);
                break;
            }
            // Pen toggle, the ID the pen button sends. obj must be a Boolean. Checking selects
            // mode 1 and unchecks the eraser so only one tool is on; unchecking sets mode 0
            // whatever the eraser shows.
            case 536870939: {
                boolean isCheck = (Boolean) obj;
                if (!isCheck) {
                    control.getSysKit().getCalloutManager().setDrawingMode(0);
                } else {
                    control.getSysKit().getCalloutManager().setDrawingMode(1);
                    setEraserUnChecked();
                    appFrame.post(() -> control.actionEvent(536870942, null));
                }
                break;
            }
            // Eraser toggle, the ID the eraser button sends: checking selects mode 2 and unchecks
            // the pen, with no posted follow-up action; unchecking sets mode 0.
            case 536870940: {
                boolean isCheck = (Boolean) obj;
                if (!isCheck) {
                    control.getSysKit().getCalloutManager().setDrawingMode(0);
                } else {
                    control.getSysKit().getCalloutManager().setDrawingMode(2);
                    setPenUnChecked();
                }
                break;
            }
            // Opens the colour picker and disables the floating buttons until it is dismissed;
            // outside fullscreen setButtonEnabled does nothing, so only the picker appears.
            case 536870941: {
                ColorPickerDialog cpd = new ColorPickerDialog(this, control);
                cpd.show();
                cpd.setOnDismissListener(dialogInterface -> setButtonEnabled(true));
                setButtonEnabled(false);
            }
            break;
            default:
                return false;
        }
        return false;
    }

    @Override
    public void openFileFinish() {
        // A line one pixel high in the distxt colour is added before the control's view, both
        // filling the frame's width.
        gapView = new View(getApplicationContext());
        gapView.setBackgroundColor(getResources().getColor(R.color.distxt, null));
        appFrame.addView(gapView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // The document view is attached here rather than in initView, so until this callback
        // appFrame holds only the toolbars.
        appFrame.addView(control.getView(), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void updateToolsbarStatus() {
        // Skipped after dispose, when appFrame is null; otherwise each child that is an AToolsbar
        // refreshes its own state.
        if (appFrame != null && !isDispose) {
            int count = appFrame.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = appFrame.getChildAt(i);
                if (view instanceof AToolsbar) {
                    ((AToolsbar) view).updateStatus();
                }
            }
        }
    }

    @Override
    public void setFindBackForwardState(boolean state) {
        // Does nothing while the search bar is missing or hidden, so the control can call it at
        // any time.
        if (!isSearchbarActive()) return;
        searchBar.setEnabled(788529153, state);
        searchBar.setEnabled(788529154, state);
    }

    @Override
    public String getAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public boolean isShowFindDlg() {
        return true;
    }

    @Override
    public boolean isShowProgressBar() {
        return true;
    }

    @Override
    public boolean isDrawPageNumber() {
        return true;
    }

    @Override
    public byte getPageListViewMovingPosition() {
        return 0;
    }

    @Override
    public void completeLayout() {
    }

    @Override
    public void changePage() {
    }

    @Override
    public void changeZoom() {
    }

    @Override
    public boolean isChangePage() {
        return true;
    }

    @Override
    public File getTemporaryDirectory() {
        // Prefers the app's external files folder and falls back to the internal files folder when
        // getExternalFilesDir returns null, for example when shared storage is unavailable.
        File temporaryDirectory = getExternalFilesDir(null);
        if (temporaryDirectory != null) {
            return temporaryDirectory;
        }
        return getFilesDir();
    }

    @Override
    public boolean onEventMethod(View v, MotionEvent e1, MotionEvent e2, float velocityX, float velocityY, byte eventMethodType) {
        // Event types 4 and 6 go to the hide handler and 7 and 8 to the show handler; every type,
        // handled or not, returns false.
        switch (eventMethodType) {
            case 4:
            case 6:
                hideBottomNavigationView();
                return false;
            case 7:
            case 8:
                showBottomNavigationView();
                return false;
        }
        return false;
    }


    @Override
    public String getLocalString(String key) {
        return ResKit.instance().getLocalString(key);
    }

    @Override
    public boolean isPopUpErrorDlg() {
        return true;
    }

    @Override
    public void error(int errorID) {
        // Only logs the error ID under the tag "SIZE"; no dialog is shown here, even though
        // isPopUpErrorDlg returns true.
        Log.e("SIZE", "updateViewImages: " + errorID);
    }

    @Override
    public void fullScreen(boolean fullscreen) {
        // The floating buttons are built once, on the first switch into fullscreen; later switches
        // reuse them because wm and wmParams then stay set.
        this.fullscreen = fullscreen;
        if (fullscreen && (wm == null || wmParams == null)) {
            initFloatButton();
        }
    }

    @Override
    public boolean isShowPasswordDlg() {
        return true;
    }

    @Override
    public void showProgressBar(boolean visible) {
        setProgressBarIndeterminateVisibility(visible);
    }

    @Override
    public void updateViewImages(List<Integer> viewList) {
        Log.e("SIZE", "updateViewImages: " + viewList.size());
    }

    @Override
    public boolean isShowTXTEncodeDlg() {
        return true;
    }

    @Override
    public String getTXTDefaultEncode() {
        // Encoding the control is told to assume for plain-text files; isShowTXTEncodeDlg above
        // also returns true.
        return "GBK";
    }

    @Override
    public boolean isWriteLog() {
        return writeLog;
    }

    @Override
    public int getTopBarHeight() {
        return 0;
    }

    @Override
    public int getBottomBarHeight() {
        return 0;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void setToolBar() {
    }

    @Override
    public void setWriteLog(boolean writeLog) {
        this.writeLog = writeLog;
    }

    @Override
    public boolean isThumbnail() {
        return isThumbnail;
    }

    @Override
    public void setThumbnail(boolean thumbnail) {
        this.isThumbnail = thumbnail;
    }

    @Override
    public Object getViewBackground() {
        return bg;
    }

    @Override
    public boolean isShowZoomingMsg() {
        return true;
    }

    @Override
    public byte getWordDefaultView() {
        return 0;
    }

    @Override
    public void setIgnoreOriginalSize(boolean ignoreOriginalSize) {
        Log.e("SIZE", "updateViewImages: " + ignoreOriginalSize);
    }

    @Override
    public boolean isIgnoreOriginalSize() {
        return false;
    }

    @Override
    public boolean isZoomAfterLayoutForWord() {
        return true;
    }

    @Override
    public boolean isTouchZoom() {
        return true;
    }

    @Override
    public void dispose() {
        // isDispose is set first so updateToolsbarStatus and isSearchbarActive stop before the
        // views are torn down; setNull then releases the control and the database service.
        isDispose = true;
        setNull();
        if (appFrame != null) {
            int count = appFrame.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = appFrame.getChildAt(i);
                if (view instanceof AToolsbar) {
                    ((AToolsbar) view).dispose();
                }
            }
            // With appFrame null, every method here that checks it first, such as
            // updateToolsbarStatus, simply does nothing afterwards.
            appFrame = null;
        }
    }

    @Override
    protected void onDestroy() {
        dispose();
        // The static reference is cleared only if no newer viewer has replaced it, so destroying
        // an older viewer does not clear a live one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The new configuration is forwarded only while the search bar is visible; a hidden or
        // never-created bar is left alone.
        if (this.isSearchbarActive()) {
            searchBar.onConfigurationChanged(newConfig);
        }
    }

    private void initView() {
        // The control comes first because the toolbar here, and later the search and callout bars,
        // take it in their constructors.
        control = new MainControl(this);
        appFrame = binding.viewRoot;
        toolsbar = new AToolsbar(this, control);
        // The toolbar starts as the frame's only child; the search and callout bars are later
        // inserted at index 0, ahead of it.
        appFrame.addView(toolsbar);
        // One toast is reused by all find actions, which only change its text before showing it.
        toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);

        // Back Button Click
        binding.cardBack.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        binding.cardConvert.setOnClickListener(view -> {
            openRenameDialog();
        });
    }

    private void openRenameDialog() {
        // The binding is inflated again on each open, so the listeners below always attach to the
        // views currently in the dialog.
        renameBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_rename, null, false);
        renameDialog.setContentView(renameBinding.getRoot());
        renameDialog.setCancelable(true);
        renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        renameDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        renameDialog.show();
        renameBinding.title.setText("Create File");
        renameBinding.etName.setHint("Enter File Name");
        renameBinding.etName.setText("");

        renameBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renameDialog.dismiss();
            }
        });
        renameBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A name that is blank after trimming is refused and the dialog stays open.
                if (renameBinding.etName.getText().toString().trim().isEmpty()) {
                    Toast.makeText(DocumentViewerActivity.this, "File Name can't be Empty", Toast.LENGTH_SHORT).show();
                } else {
                    // For input "Report " the check looks for "Report" plus PDF_EXTENSION inside
                    // Downloads/FOLDER_NAME; only an existing file blocks, and the folder itself
                    // need not exist.
                    File myDirectory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.FOLDER_NAME);
                    File myFile = new File(myDirectory, renameBinding.etName.getText().toString().trim()+AppConstant.PDF_EXTENSION);
                    if (myFile.exists()) {
                        Toast.makeText(DocumentViewerActivity.this, "A file with this name already exists", Toast.LENGTH_SHORT).show();
                    } else {
                        renameDialog.dismiss();
                        // The converter receives the trimmed name without its extension.
                        openConvertDialog(renameBinding.etName.getText().toString().trim());
                    }
                }

            }
        });
    }

    private void openConvertDialog(String name) {
        Intent intent = new Intent(this, Activity_Convert.class);
        intent.putExtra("path", filePath);
        intent.putExtra("fileName", name);
        activityLauncher.launch(intent, result -> {
            // Only RESULT_OK with data whose isComplete is true finishes this viewer; any other
            // result leaves it open.
            if (result.getResultCode() == RESULT_OK) {
                Intent userData = result.getData();
                if (userData != null) {
                    boolean isComplete = userData.getBooleanExtra("isComplete", false);
                    String pdfPath = userData.getStringExtra("pdfPath");
                    if (isComplete) {
                        // Opened from a picker, so the viewer finishes without setting a result.
                        if (isFromPicker){
                            finish();
                        }
                        else {
                            // Otherwise the launching intent is reused as the result and carries
                            // isComplete and pdfPath back to the caller.
                            Intent intent1 = getIntent();
                            intent1.putExtra("isComplete", isComplete);
                            intent1.putExtra("pdfPath", pdfPath);
                            setResult(Activity.RESULT_OK, intent1);
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Resolves filePath, fileName, tempFileExtension and uri, then opens the file. The type is the
     * intent's own or, for a content link sent without one, its provider's. A VIEW intent whose
     * MIME type is not in the list, or that has none, leaves filePath unset, and openFile then
     * derives it from the intent's data string. A "corrupted" result returns early, before openFile.
     */
    public void init() {
        filesDataRecievingIntent = getIntent();
        dbService = new DBService(getApplicationContext());
        String action = filesDataRecievingIntent.getAction();
        String type = filesDataRecievingIntent.resolveType(this);
        // A VIEW intent whose type resolves to null skips this branch and also the inner test
        // below, so nothing is set and openFile falls back to the data string.
        if (Intent.ACTION_VIEW.equals(action) && type != null) {
            if (type.equals("application/msword")
                    || type.equals("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
                    || type.equals("application/vnd.ms-powerpoint")
                    || type.equals("application/vnd.openxmlformats-officedocument.presentationml.presentation")
                    || type.equals("application/vnd.ms-excel")
                    || type.equals("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
                    || type.equals("text/plain")
                    || type.equals("text/xml")
                    || type.equals("text/rtf")
                    || type.equals("text/html")
            ) {
                Uri data = filesDataRecievingIntent.getData();
                // Links whose text contains one of these four patterns are copied into the app's
                // root folder and opened from the copy; other links are resolved straight to a
                // path.
                if (data.toString().contains(com.brivodor.wordppttopdf.constant.Constant.docPattern)
                        || data.toString().contains(com.brivodor.wordppttopdf.constant.Constant.docxPattern)
                        || data.toString().contains(com.brivodor.wordppttopdf.constant.Constant.pptPattern)
                        || data.toString().contains(com.brivodor.wordppttopdf.constant.Constant.pptxPattern)) {
                    // When no path can be resolved, the copy is named after the link's last segment.
                    String resolvedPath = FileUtils.getPath2(this, data);
                    // For example, when no path resolves and the link ends in "/deck.pptx", the
                    // copy is saved as rootPath/deck.pptx.
                    String copyName = new File(resolvedPath != null ? resolvedPath : data.getLastPathSegment()).getName();
                    String rootPath = AppConstant.getRootPath(this);
                    File file = new File(rootPath, copyName);
                    // The target path is used afterwards whether or not the copy succeeded.
                    try {
                        copyFile(data.toString(), file.getPath());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    filePath = file.getPath();
                    isCreatePrivateFolder = true;
                    // A corrupted file returns before openFile, leaving fileName, uri and
                    // tempFileExtension unset and the document unopened.
                    if (AppConstant.fileIsCorrupted(this, filePath)) {
                        Toast.makeText(this, "file Corrupted", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // The extension comes from the link's path while fileName comes from the
                        // copy.
                        tempFileExtension = "." + getFileExtension(this, data);
                        fileName = copyName;
                        uri = data;
                    }
                } else {
                    // When no path is resolved filePath stays null, fileName becomes empty, and
                    // openFile then builds the path from the intent's data string.
                    filePath = FileUtils.getPath2(this, data);
                    if (AppConstant.fileIsCorrupted(this, filePath)) {
                        Toast.makeText(this, "file Corrupted", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        tempFileExtension = "." + getFileExtension(this, data);
                        if (filePath != null) {
                            fileName = new File(filePath).getName();
                        } else {
                            fileName = "";
                        }
                        uri = data;
                    }
                }
            }
        } else {
            // Any launch that is not VIEW must carry a FileData under "model", because its path
            // and name are read directly.
            if (!Intent.ACTION_VIEW.equals(action)) {
                FileData fileData = filesDataRecievingIntent.getParcelableExtra("model");
                filePath = fileData.getPath();
                fileName = fileData.getName();
                if (AppConstant.fileIsCorrupted(this, filePath)) {
                    Toast.makeText(this, "file Corrupted", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    // The extension keeps its dot: "/docs/deck.pptx" gives ".pptx".
                    tempFileExtension = filePath.substring(filePath.lastIndexOf("."));
                    // The authority is the package name plus ".provider", which has to match the
                    // FileProvider declared for this app.
                    uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(filePath));
                }
            }
        }


        try {
            // Any exception while opening is only logged, so the activity stays on screen.
            openFile();
        } catch (Exception e) {
            Log.e("TAG", "error---->>  " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * inputPath is a URI string, not a file path: it is parsed and opened read-only through the
     * content resolver, then written to outputPath, replacing any existing file there.
     */
    public void copyFile(String inputPath, String outputPath) throws IOException {
        // The descriptor and both streams are closed however the copy ends.
        try (ParcelFileDescriptor descriptor = getContentResolver().openFileDescriptor(Uri.parse(inputPath), "r");
             FileInputStream in = new FileInputStream(descriptor.getFileDescriptor());
             FileOutputStream out = new FileOutputStream(outputPath)) {

            FileChannel inChannel = in.getChannel();
            FileChannel outChannel = out.getChannel();

            // Copies from offset 0 up to the size the input channel reports.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each released object is null-checked, so calling this a second time finds nothing left and
     * skips every step.
     */
    private void setNull() {
        if (control != null) {
            control.dispose();
            control = null;
        }
        toolsbar = null;
        searchBar = null;
        if (dbService != null) {
            dbService.dispose();
            dbService = null;
        }
    }

    List<String> documentContent = new ArrayList<>();

    private void openFile() {

        if (filePath == null) {
            filePath = filesDataRecievingIntent.getDataString();
            int index = getFilePath().indexOf(":");
            if (index > 0) {
                // skip the "://" after the scheme
                filePath = filePath.substring(index + 3);
            }
            filePath = Uri.decode(filePath);
        }

        // Only files FileKit supports are recorded in the "openedfiles" recent list.
        if (FileKit.instance().isSupport(filePath)) {
            dbService.insertRecentFiles("openedfiles", filePath);
        }

        control.openFile(filePath);

        // fileName can still be null on the data-string fallback, in which case the title shows
        // empty text.
        binding.tvTitle.setText(fileName);
    }

    public String getFilePath() {
        return filePath;
    }

    private void setControl() {
        // Registers a picture callback that reports mode 1, supplies no bitmap, does not zoom and
        // only logs the bitmaps it receives.
        control.setOffictToPicture(new IOfficeToPicture() {

            @Override
            public void setModeType(byte modeType) {
            }

            @Override
            public Bitmap getBitmap(int width, int height) {
                return null;
            }

            @Override
            public byte getModeType() {
                return 1;
            }

            @Override
            public void dispose() {

            }

            @Override
            public boolean isZoom() {
                return false;
            }

            @Override
            public void callBack(Bitmap bitmap) {
                Log.e("TAG", "callBack: " + bitmap);
            }
        });
    }

    private void markFile() {
        marked = !marked;

    }

    /**
     * The search bar is created once and inserted at index 0, and later calls only change
     * visibility. The main toolbar is hidden while it shows and shown again when it hides.
     */
    public void showSearchBar(boolean show) {
        if (show) {
            if (searchBar == null) {
                searchBar = new FindToolBar(this, control);
                appFrame.addView(searchBar, 0);
            }
            searchBar.setVisibility(View.VISIBLE);
            toolsbar.setVisibility(View.GONE);
        } else {
            if (searchBar != null) {
                searchBar.setVisibility(View.GONE);
            }
            toolsbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each show resets the pen entry to state 1 and the eraser entry to state 2 before making the
     * bar visible, so reopening callout mode starts with the pen selected.
     */
    public void showCalloutToolsBar(boolean show) {
        if (show) {
            if (calloutBar == null) {
                calloutBar = new CalloutToolsbar(getApplicationContext(), control);
                appFrame.addView(calloutBar, 0);
            }
            calloutBar.setCheckState(536870939, (short) 1);
            calloutBar.setCheckState(536870940, (short) 2);
            calloutBar.setVisibility(View.VISIBLE);
            toolsbar.setVisibility(View.GONE);
        } else {
            if (calloutBar != null) {
                calloutBar.setVisibility(View.GONE);
            }
            toolsbar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks only the first FindToolBar child, and returns false after dispose or before the
     * search bar exists.
     */
    private boolean isSearchbarActive() {
        if (appFrame != null && !isDispose) {
            int count = appFrame.getChildCount();
            for (int i = 0; i < count; i++) {
                View view = appFrame.getChildAt(i);
                if (view instanceof FindToolBar) {
                    return view.getVisibility() == View.VISIBLE;
                }
            }
        }
        return false;
    }

    private void initFloatButton() {
        // inJustDecodeBounds makes the decode fill in only the drawable's width and height,
        // without allocating a bitmap; those sizes set the button and window dimensions.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), R.drawable.file_slideshow_left, options);
        Resources res = getResources();
        setButtons(res, options);
        setManager(options);
    }

    /**
     * TYPE_PHONE with FLAG_NOT_TOUCH_MODAL and FLAG_NOT_FOCUSABLE lets touches outside the window
     * reach the windows behind and keeps key focus away from it; the size comes from the pen
     * drawable's bounds, left in options by pageUpButton.
     */
    private void setManager(BitmapFactory.Options options) {
        wm = (WindowManager) getSystemService(WINDOW_SERVICE);
        wmParams = new WindowManager.LayoutParams();
        wmParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        wmParams.format = PixelFormat.RGBA_8888;
        wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.width = options.outWidth;
        wmParams.height = options.outHeight;
    }

    /**
     * The order matters: pageUpButton ends by decoding the pen drawable into options, so the page
     * buttons take the left arrow's size while the pen, eraser and settings buttons and the window
     * take the pen drawable's size.
     */
    private void setButtons(Resources res, BitmapFactory.Options options) {
        pageUpButton(res, options);
        penButtons(res, options);
        eraserButtons(res, options);
        settingButton(res, options);
    }

    private void settingButton(Resources res, BitmapFactory.Options options) {
        // Sends action 536870941, which doActionEvent handles by opening the colour picker.
        settingsButton = new AImageButton(this, control, res.getString(R.string.app_toolsbar_color), -1, -1, 536870941);
        settingsButton.setNormalBgResID(R.drawable.file_slideshow_settings_normal);
        settingsButton.setPushBgResID(R.drawable.file_slideshow_settings_push);
        settingsButton.setLayoutParams(new LinearLayout.LayoutParams(options.outWidth, options.outHeight));
    }

    private void eraserButtons(Resources res, BitmapFactory.Options options) {
        // Sends action 536870940, the eraser toggle case in doActionEvent.
        eraserButton = new AImageCheckButton(this, control, res.getString(R.string.app_toolsbar_eraser_check), res.getString(R.string.app_toolsbar_eraser),
                R.drawable.file_slideshow_eraser_check, R.drawable.file_slideshow_eraser_normal,
                R.drawable.file_slideshow_eraser_normal, 536870940);
        eraserButton.setNormalBgResID(R.drawable.file_slideshow_eraser_normal);
        eraserButton.setPushBgResID(R.drawable.file_slideshow_eraser_push);
        eraserButton.setLayoutParams(new LinearLayout.LayoutParams(options.outWidth, options.outHeight));
    }

    private void penButtons(Resources res, BitmapFactory.Options options) {
        // Sends action 536870939, the pen toggle case in doActionEvent.
        penButton = new AImageCheckButton(this, control, res.getString(R.string.app_toolsbar_pen_check), res.getString(R.string.app_toolsbar_pen),
                R.drawable.file_slideshow_pen_check, R.drawable.file_slideshow_pen_normal,
                R.drawable.file_slideshow_pen_normal, 536870939);
        penButton.setNormalBgResID(R.drawable.file_slideshow_pen_normal);
        penButton.setPushBgResID(R.drawable.file_slideshow_pen_push);
        penButton.setLayoutParams(new LinearLayout.LayoutParams(options.outWidth, options.outHeight));
    }

    private void pageUpButton(Resources res, BitmapFactory.Options options) {
        // The page buttons send actions 536870925 and 536870926; doActionEvent has no case for
        // either, so they go to its default.
        pageUp = new AImageButton(this, control, res.getString(R.string.pg_slideshow_pageup), -1, -1, 536870925);
        pageUp.setNormalBgResID(R.drawable.file_slideshow_left);
        pageUp.setPushBgResID(R.drawable.file_slideshow_left_push);
        pageUp.setLayoutParams(new LinearLayout.LayoutParams(options.outWidth, options.outHeight));
        pageDown = new AImageButton(this, control, res.getString(R.string.pg_slideshow_pagedown), -1, -1, 536870926);
        pageDown.setNormalBgResID(R.drawable.file_slideshow_right);
        pageDown.setPushBgResID(R.drawable.file_slideshow_right_push);
        pageDown.setLayoutParams(new LinearLayout.LayoutParams(options.outWidth, options.outHeight));
        // Reloads options with the pen drawable's bounds for the buttons built after this one.
        BitmapFactory.decodeResource(getResources(), R.drawable.file_slideshow_pen_normal, options);
    }

    /**
     * In fullscreen state 2 goes to the floating pen button, otherwise to the pen entry of the
     * callout bar, which exists once callout mode has been shown.
     */
    public void setPenUnChecked() {
        if (fullscreen) {
            penButton.setState((short) 2);
            penButton.postInvalidate();
        } else {
            calloutBar.setCheckState(536870939, (short) 2);
            calloutBar.postInvalidate();
        }
    }

    /**
     * Mirror of setPenUnChecked for the eraser, used when the pen toggle is checked.
     */
    public void setEraserUnChecked() {
        if (fullscreen) {
            eraserButton.setState((short) 2);
            eraserButton.postInvalidate();
        } else {
            calloutBar.setCheckState(536870940, (short) 2);
            calloutBar.postInvalidate();
        }
    }

    /**
     * Only the floating buttons are affected; outside fullscreen this does nothing, and in
     * fullscreen they exist because fullScreen built them.
     */
    public void setButtonEnabled(boolean state) {
        if (fullscreen) {
            pageUp.setEnabled(state);
            pageDown.setEnabled(state);
            penButton.setEnabled(state);
            eraserButton.setEnabled(state);
            settingsButton.setEnabled(state);
        }
    }

    private void hideBottomNavigationView() {
    }

    private void showBottomNavigationView() {
    }


}
