/*
 * Lists the converted PDF files kept in the app's folder under Downloads, and lets the user open,
 * rename, delete, label, share and favourite them. Start-up asks for storage access first:
 * all-files access from API 30, or runtime read and write permissions below it. Once access is
 * confirmed, checkngo either loads the list or goes to the Word, PowerPoint or saved-files screen,
 * depending on the flags a card click set. Loading runs a MediaStore query on an IO thread and
 * builds the adapter on the main thread. Each file action updates the full list, the adapter's
 * list, and the favourite and label lists stored through AppPref.
 */
package com.brivodor.wordppttopdf.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.adapter.FilesLinearAdapter;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.ActivityMainBinding;
import com.brivodor.wordppttopdf.databinding.DialogDeleteBinding;
import com.brivodor.wordppttopdf.databinding.DialogPermissionsBinding;
import com.brivodor.wordppttopdf.databinding.DialogRenameBinding;
import com.brivodor.wordppttopdf.databinding.PopupLayoutBinding;
import com.brivodor.wordppttopdf.databinding.PopupMoreLayoutBinding;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.model.LabelModel;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.AppPref;
import com.brivodor.wordppttopdf.utils.Constant;
import com.brivodor.wordppttopdf.utils.FavouriteAddRemove;
import com.brivodor.wordppttopdf.utils.RecyclerClick;
import com.brivodor.wordppttopdf.utils.adBackScreenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, View.OnClickListener,
        RecyclerClick, FavouriteAddRemove {
    ActivityMainBinding binding;
    /**
     * fileDataList holds every file found on disk; favList is the favourite list loaded from and
     * saved back to AppPref.
     */
    List<FileData> fileDataList, favList;
    String path;
    /**
     * isFrist stays true until a card or "see all" is tapped, and makes checkngo load the list
     * instead of opening another screen; isintent and isWord pick that screen; isSearch is true
     * while the adapter shows a filtered copy.
     */
    boolean isSearch = false, isintent = false, isWord = false, isFrist = true, isShowing = false,
            isShowingItem = true;
    /**
     * Row index from the last onItemClick, read later by every popup menu action.
     */
    int pos = 0;
    PopupMoreLayoutBinding popupMoreLayoutBinding;
    PopupLayoutBinding popupLayoutBinding;
    PopupWindow popup;
    PopupWindow popupMore;
    Dialog renameDialog;
    Dialog dialogPermission;
    Dialog deleteDialog;
    DialogDeleteBinding deleteBinding;
    DialogRenameBinding renameBinding;
    DialogPermissionsBinding permissionsBinding;
    SearchView searchView;
    Menu menus;
    MenuItem item;
    FilesLinearAdapter adapter;
    ImageView imageViewPopUp;
    /**
     * favPos is the index of the file being renamed inside favList, set by checkPrefPos.
     */
    int favPos, type;
    /**
     * Snapshot of a row taken by getOldModel before the row is changed in place.
     */
    FileData oldModel;
    private static adBackScreenListener mAdBackScreenListener;
    Point p;

    @Override
    public void setBinding() {
        // The back callback gives three outcomes. If the rate-us flag was never set, the rating
        // dialog shows and the flag is stored. If the flag is set but no rating action was taken
        // and SplashActivity.isRate is true (onCLickFav sets it), the action dialog shows once.
        // Otherwise the activity finishes.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!AppPref.IsRateUs(MainActivity.this)) {
                    SplashActivity.isRate = false;
                    AppConstant.showRatingDialog(MainActivity.this);
                    AppPref.setRateUs(MainActivity.this, true);
                } else {
                    if (!AppPref.IsRateUsAction(MainActivity.this) && SplashActivity.isRate) {
                        SplashActivity.isRate = false;
                        AppConstant.showRatingDialogAction(MainActivity.this);
                    } else {
                        finish();
                    }
                }
            }
        });
    }

    @Override
    public void initMethod() {
        // The three dialogs are created up front so that later isShowing checks work before any of
        // them has been opened.
        dialogPermission = new Dialog(this, R.style.DialogTheme);
        deleteDialog = new Dialog(this, R.style.DialogTheme);
        renameDialog = new Dialog(this, R.style.DialogTheme);
        // The permission check runs first, so the list loads only once storage access is
        // confirmed.
        readWritePermission();
        setTexts();
        clicks();
        initSortDialog();
        // A failure while clearing temporary files is logged and does not stop start-up.
        try {
            AppConstant.deleteTempFile(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void readWritePermission() {
        // From API 33 and from API 30 both branches go through checkVersion (all-files access).
        // Only below API 30 are the read and write runtime permissions requested through
        // EasyPermissions.
        String[] permissions = { Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE };
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkVersion();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkVersion();
        } else {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                checkngo();
            } else {
                EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale),
                        com.brivodor.wordppttopdf.constant.Constant.REQUEST_CODE, permissions);
            }
        }
    }

    /**
     * With isFrist true this just loads the list. Otherwise it opens ListActivity, with isWord
     * telling it which document type to show, or SavedActivity when isintent is false. The list is
     * reloaded only when that screen returns RESULT_OK together with a data intent.
     */
    private void checkngo() {
        if (isFrist) {
            openDisposal();
        } else {
            if (isintent) {
                if (isWord) {
                    Intent intent = new Intent(MainActivity.this, ListActivity.class);
                    intent.putExtra("isWord", true);
                    activityLauncher.launch(intent, result -> {
                        if (result.getResultCode() == Activity.RESULT_OK &&
                                result.getData() != null) {
                            openDisposal();
                        }
                    });
                } else {
                    Intent intent = new Intent(MainActivity.this, ListActivity.class);
                    intent.putExtra("isWord", false);
                    activityLauncher.launch(intent, result -> {
                        if (result.getResultCode() == Activity.RESULT_OK &&
                                result.getData() != null) {
                            openDisposal();
                        }
                    });
                }
            } else {
                Intent intent = new Intent(MainActivity.this, SavedActivity.class);
                activityLauncher.launch(intent, result -> {
                    if (result.getResultCode() == Activity.RESULT_OK &&
                            result.getData() != null) {
                        openDisposal();
                    }
                });
            }
        }
    }

    /**
     * Needs API 30 or higher for isExternalStorageManager, which both calling branches guarantee.
     * The isShowing check keeps a second permission dialog from stacking on the first.
     */
    private void checkVersion() {
        if (Environment.isExternalStorageManager()) {
            checkngo();
        } else {
            if (!dialogPermission.isShowing()) {
                openDialogPermission();
            }
        }
    }

    private void openDialogPermission() {
        // The layout is inflated again on each call, including the re-open from the launcher
        // callback below. The dialog cannot be cancelled, so the user must tap one of its two
        // cards.
        permissionsBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_permissions, null, false);
        dialogPermission.setContentView(permissionsBinding.getRoot());
        dialogPermission.setCancelable(false);
        dialogPermission.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPermission.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialogPermission.show();
        Glide.with(this).load(R.drawable.ss).into(permissionsBinding.imgPermission);
        permissionsBinding.cardPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                Intent intent2 = Intent.createChooser(intent, "Get Permission");
                // The result code is ignored: access is judged only by isExternalStorageManager
                // after returning from settings. If it is still missing, the dialog is shown
                // again.
                activityLauncher.launch(intent2, result -> {
                    if (Environment.isExternalStorageManager()) {
                        dialogPermission.dismiss();
                        openDisposal();
                    } else {
                        openDialogPermission();
                    }
                });
            }
        });
        permissionsBinding.cardPermissionCancel.setOnClickListener(view -> dialogPermission.dismiss());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // On API 30 and above, a granted runtime permission is not enough, so all-files access is
        // still checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkVersion();
        } else {
            checkngo();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only when the user chose "don't ask again" does the app-settings dialog appear. A plain
        // denial leaves the screen without a list.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    private void setTexts() {
    }

    private void initSortDialog() {
    }

    @Override
    public void setToolBar() {
    }

    @Override
    public void onClick(View view) {
        // The Word and PowerPoint cards and "see all" set the navigation flags and clear isFrist
        // before re-running the permission check, which ends in checkngo. The "more" card only
        // opens its menu.
        switch (view.getId()) {
            case R.id.cardWord:
                isintent = true;
                isWord = true;
                isFrist = false;
                readWritePermission();
                break;
            case R.id.cardPpt:
                isWord = false;
                isintent = true;
                isFrist = false;
                readWritePermission();
                break;
            case R.id.cardMore:
                showPopupMore(this);
                break;
            case R.id.tvSeeAll:
                isintent = false;
                isFrist = false;
                readWritePermission();
                break;
        }
    }

    private void checkPrefList() {
        // A missing stored favourite list is replaced by an empty one and saved at once, so
        // favList is non-null afterwards.
        if (AppPref.getFavouriteList(this) == null) {
            favList = new ArrayList<>();
            AppPref.saveFavouriteList(this, favList);
        } else {
            favList = AppPref.getFavouriteList(this);
        }
    }

    private void openDisposal() {
        // A fresh list is made on each load, so favourite flags and search results from an earlier
        // load are dropped.
        fileDataList = new ArrayList<>();
        checkPrefList();
        checkFolderAvailableornot();
        // The progress bar disables the whole container before the query starts, so nothing can be
        // tapped while fileDataList is being filled off the main thread.
        showProgressBar();
        disposable.add(
                Observable.fromCallable(() -> {
                            getData();
                            return false;
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((result) -> {
                                    hideProgressBar();
                                    setAdapter();
                                    checkSize();
                                }
                        ));
    }

    private void checkFolderAvailableornot() {
        // Makes sure the output folder exists, creating missing parent folders too. mkdirs's
        // result is not checked.
        String downloadPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.FOLDER_NAME + "/";
        File imageDirectory = new File(downloadPath);
        if (!imageDirectory.exists()) {
            imageDirectory.mkdirs();
        }
    }

    private void checkSize() {
        // Switches between the list and the empty-state view, so it must run after every load or
        // removal.
        if (fileDataList.size() > 0) {
            binding.recycler.setVisibility(View.VISIBLE);
            binding.linNoData.setVisibility(View.GONE);
        } else {
            binding.recycler.setVisibility(View.GONE);
            binding.linNoData.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapter() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        binding.recycler.setHasFixedSize(true);
        // Marks a file as favourite when favList holds an equal FileData. indexOf depends on
        // FileData.equals, and only the first equal entry in fileDataList is marked.
        if (favList != null && fileDataList != null && !favList.isEmpty() && !fileDataList.isEmpty()) {
            for (int i = 0; i < favList.size(); i++) {
                int index = fileDataList.indexOf(favList.get(i));
                if (index != -1) {
                    fileDataList.get(index).setFavourite(true);
                }
            }
        }
        adapter = new FilesLinearAdapter(this, fileDataList, 3, this, false, this, true, true);
        binding.recycler.setAdapter(adapter);
    }

    private void checkPrefLists(FileData model) {
        // Removes the favourite entry equal to model, stores the shortened list and redraws the
        // whole adapter. Nothing happens if model is not a favourite.
        if (favList.contains(model)) {
            int i = favList.indexOf(model);
            if (i != -1) {
                favList.remove(i);
                AppPref.saveFavouriteList(this, favList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Recursively sets the enabled state on the view and on every descendant view group.
     */
    private void setViewInteract(final View view, final boolean isEnabled) {
        view.setEnabled(isEnabled);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View child = ((ViewGroup) view).getChildAt(i);
                setViewInteract(child, isEnabled);
            }
        }
    }

    private void showProgressBar() {
        setViewInteract(binding.rlContainer, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlContainer, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    private void getData() {
        // Asks MediaStore for rows whose DATA path contains the app folder path, newest first. The
        // LIKE pattern wraps the path in % on both sides, so files in its subfolders match as
        // well.
        final String[] columns = { MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE };
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.FOLDER_NAME + "/";
        String[] selectionArgs = new String[] { "%" + path + "%" };
        Cursor cursor = getApplicationContext().getContentResolver().query(MediaStore.Files.getContentUri("external"),
                columns, MediaStore.Files.FileColumns.DATA + " like ? ", selectionArgs,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        // DATE_MODIFIED is in seconds and FileData keeps milliseconds, so 1000
                        // seconds becomes 1,000,000 ms.
                        long fileSize = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                        String filePath = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                        File file = new File(filePath);
                        long ts = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
                        // The name is the text after the last slash, e.g. "report.pdf" from
                        // ".../report.pdf".
                        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                        FileData fileData = new FileData(filePath, fileName, ts * 1000L, fileSize);
                        // Rows with a zero size, or whose file is no longer on disk, are skipped
                        // even though MediaStore still lists them.
                        if (fileSize > 0) {
                            if (file.exists()) {
                                fileDataList.add(fileData);
                            }
                        }
                    } while (cursor.moveToNext());
                }
            }
            // The cursor is closed only on the non-null path, after all rows are read.
            cursor.close();
        }
        // Sorts again by the stored millisecond time, with newest first because the arguments are
        // compared in reverse.
        Collections.sort(fileDataList, (object1, object2) ->
                Long.compare(object2.getDateTime(), object1.getDateTime()));

    }

    private void clicks() {
        binding.cardMore.setOnClickListener(this);
        binding.cardWord.setOnClickListener(this);
        binding.cardPpt.setOnClickListener(this);
        binding.tvSeeAll.setOnClickListener(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.filter_menu, menu);
        // The menu is kept so the search item's action view can be fetched in
        // onOptionsItemSelected.
        menus = menu;
        item = menu.findItem(R.id.search);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item1) {
        if (item1.getItemId() == R.id.search) {
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            // The SearchView is set up each time the search item is tapped, expanded, and given
            // focus by de-iconifying it.
            searchView = (SearchView) menus.findItem(R.id.search).getActionView();
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            item1.expandActionView();
            searchView.setIconified(false);
            search(searchView);
        }
        return super.onOptionsItemSelected(item1);
    }

    private void search(SearchView searchView) {
        SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHint("Search here");
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.icontint));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.icontint));
        ImageView closeButton = searchView.findViewById(R.id.search_close_btn);
        closeButton.setImageResource(R.drawable.ic_cancel);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String newText) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Blank or whitespace-only text puts the full list back and clears isSearch. Any
                // other text is lowercased and filtered.
                if (newText.trim().isEmpty()) {
                    adapter.setList(fileDataList);
                    isSearch = false;
                } else {
                    isSearch = true;
                    search(newText.toLowerCase());
                }
                return false;
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                isSearch = false;
                return false;
            }
        });
    }

    /**
     * Expects already-lowercased text. It builds a new list of files whose lowercased name
     * contains it, so the adapter then holds a list separate from fileDataList.
     */
    public void search(String text) {
        List<FileData> list = new ArrayList<>();
        for (FileData categoryModel : fileDataList) {
            if (categoryModel.getName().toLowerCase().contains(text)) {
                list.add(categoryModel);
            }
        }
        adapter.setList(list);
    }

    @Override
    public void onItemClick(int i, View view) {
        // Stores the row so the popup handlers know which file to act on.
        pos = i;
        showPopup(MainActivity.this, view);
    }

    @Override
    public void clickRecyclerPos(int pos) {
        sendDataToView(pos);
    }

    private void sendDataToView(int pos) {
        // Passes the row's FileData to the viewer. On return, only a RESULT_OK carrying
        // isDelete=true changes anything here.
        Intent intent = new Intent(MainActivity.this, PdfViewerActivity.class);
        intent.putExtra("model", adapter.getList().get(pos));
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent resultIntent = result.getData();
                if (resultIntent != null) {
                    boolean isDelete = resultIntent.getBooleanExtra("isDelete", false);
                    if (isDelete) {
                        FileData fileData = resultIntent.getParcelableExtra("model");
                        int index;
                        // While filtering, the adapter list is a separate copy, so the deleted
                        // file must also be taken out of fileDataList. Without this it would
                        // reappear when the search is cleared.
                        if (isSearch) {
                            index = fileDataList.indexOf(fileData);
                            if (index != -1) {
                                fileDataList.remove(index);
                                checkPrefLists(fileData);
                            }
                        }
                        // Removes the file from the list on screen, animates that single row and
                        // drops it from favourites. The match relies on FileData.equals against
                        // the parcel sent back.
                        index = adapter.getList().indexOf(fileData);
                        if (index != -1) {
                            adapter.getList().remove(index);
                            adapter.notifyItemRemoved(index);
                            checkPrefLists(fileData);
                        }
                        checkSize();
                    }
                }

            }
        });
    }

    // Makes the popup menu show item icons through the hidden helper
    public static void setForceShowIcon(PopupMenu popupMenu) {
        // Looks for the PopupMenu field named mPopup and, if present, calls setForceShowIcon(true)
        // on it by reflection. Any failure is logged and the menu shows without icons.
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> clazz = Class.forName(menuPopupHelper.getClass().getName());
                    Method method = clazz.getMethod("setForceShowIcon", new Class[] { boolean.class });
                    method.invoke(menuPopupHelper, new Object[] { true });
                    break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    private void showPopup(final Activity context, View view) {
        PopupMenu popupMenu = new PopupMenu(MainActivity.this, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        // The remove-label action is hidden on this screen.
        popupMenu.getMenu().findItem(R.id.removeLabel).setVisible(false);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // Each action reads the pos field that onItemClick set, not a value captured
                    // when the menu opened.
                    case R.id.openFile:
                        dismissPopup();
                        sendData(pos);
                        break;
                    case R.id.delete:
                        // Guard against opening a dialog that is already showing.
                        if (!deleteDialog.isShowing()) {
                            dismissPopup();
                            openDeleDialog(pos);
                        }
                        break;
                    case R.id.rename:
                        if (!renameDialog.isShowing()) {
                            dismissPopup();
                            openRenameDialog(pos);
                        }
                        break;
                    case R.id.label:
                        dismissPopup();
                        Intent intent = new Intent(MainActivity.this, AddLabelActivity.class);
                        intent.putExtra("model", adapter.getList().get(pos));
                        // The label screen returns the updated FileData. It replaces row pos in
                        // the adapter list and, while filtering, the equal entry in fileDataList
                        // too.
                        activityLauncher.launch(intent, result -> {
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                Intent resultIntent = result.getData();
                                if (resultIntent != null) {
                                    FileData fileData = resultIntent.getParcelableExtra("model");
                                    if (fileData != null) {
                                        if (isSearch) {
                                            int in = fileDataList.indexOf(fileData);
                                            if (in != -1) {
                                                fileDataList.set(in, fileData);
                                            }
                                        }
                                        adapter.getList().set(pos, fileData);
                                        adapter.notifyItemChanged(pos);
                                    }
                                }
                            }
                        });
                        break;
                    case R.id.share:
                        dismissPopup();
                        Intent share_intent = new Intent(Intent.ACTION_SEND);
                        // The file is shared as a content URI from the FileProvider whose
                        // authority is the package name plus ".provider", with a wildcard MIME
                        // type.
                        Uri uri = FileProvider.getUriForFile(MainActivity.this, getPackageName() + ".provider",
                                new File(adapter.getList().get(pos).getPath()));
                        share_intent.setType("*/*");
                        share_intent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(share_intent, "Share using"));
                        break;
                    default:
                }
                return true;
            }
        });

        popupMenu.show();
    }

    private void dismissPopup() {
        // Only a showing popup is dismissed, and only then is isShowingItem reset to true.
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
                isShowingItem = true;
            }
        }
    }

    private void showPopupMore(final Activity context) {
        PopupMenu popupMenu = new PopupMenu(this, binding.cardMore);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_more, popupMenu.getMenu());
        // Forces icons on the "more" menu through the internal MenuPopupHelper by reflection. If
        // that class or method is not reachable, the exception is logged and the menu opens
        // without icons.
        try {
            Field mFieldPopup = popupMenu.getClass().getDeclaredField("mPopup");
            mFieldPopup.setAccessible(true);
            Object mPopup = mFieldPopup.get(popupMenu);
            Method mMethodShowIcon = Class.forName("com.android.internal.view.menu.MenuPopupHelper").getDeclaredMethod("setForceShowIcon", boolean.class);
            mMethodShowIcon.setAccessible(true);
            mMethodShowIcon.invoke(mPopup, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    // Each entry closes the row popup if one is open and then hands off to an
                    // AppConstant helper.
                    case R.id.shareWithFriends:
                        dismissPopup();
                        AppConstant.shareApp(MainActivity.this);
                        break;
                    case R.id.privacyPolicy:
                        dismissPopup();
                        AppConstant.openUrl(MainActivity.this, "https://apps.example/privacy");
                        break;
                    case R.id.termsOfService:
                        dismissPopup();
                        AppConstant.openUrl(MainActivity.this, "https://apps.example/termsofservice");
                        break;
                    case R.id.rateUs:
                        dismissPopup();
                        AppConstant.showRatingDialog(MainActivity.this);
                        break;
                    default:
                }
                return true;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        int[] location = new int[2];
        p = new Point();
        p.x = location[0];
        p.y = location[1];
        if (imageViewPopUp != null) {
            imageViewPopUp.getLocationOnScreen(location);
        } else {
            binding.imgMore.getLocationOnScreen(location);
        }
    }

    void sendData(int pos) {
        sendDataToView(pos);
    }

    private void openRenameDialog(int pos) {
        renameBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_rename, null, false);
        renameDialog.setContentView(renameBinding.getRoot());
        renameDialog.setCancelable(true);
        renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        renameDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        renameDialog.show();
        // The field is pre-filled with the name minus its extension, so "report.pdf" shows as
        // "report".
        renameBinding.etName.setText(FilenameUtils.removeExtension(adapter.getList().get(pos).getName()));
        renameBinding.cancel.setOnClickListener(view -> renameDialog.dismiss());
        // The dialog closes before the rename runs. renameFile reads the typed text from
        // renameBinding, which stays valid after dismiss.
        renameBinding.ok.setOnClickListener(view -> {
            renameDialog.dismiss();
            renameFile(pos);
        });
    }

    /**
     * Renames the file at pos on disk and, only if that succeeds, updates the full list, the
     * adapter list, the favourites and the labels. Any exception is logged and ends the rename.
     */
    private void renameFile(int pos) {
        try {
            // indexOf returns the first row equal to the one at pos, which is pos itself unless an
            // earlier row compares equal.
            int index = adapter.getList().indexOf(adapter.getList().get(pos));
            // Copies the row before it is changed in place, so the old path and name stay
            // available for the favourite and label updates.
            getOldModel(index);
            File file = new File(adapter.getList().get(index).getPath());
            // ext keeps the dot: "report.pdf" gives ".pdf". A name with no dot makes substring(-1)
            // throw, and the catch ends the rename.
            String ext = file.getName().substring(file.getName().lastIndexOf("."));
            String newName = renameBinding.etName.getText().toString();
            // If the user typed the extension, it is stripped so it is not doubled: "notes.pdf"
            // with ext ".pdf" becomes "notes".
            if (newName.endsWith(ext)) {
                newName = newName.replace(newName.substring(newName.lastIndexOf(".")), "");
            }
            // The comparison ignores case, so renaming "Report.pdf" to "report" counts as no
            // change and does nothing.
            if (!oldModel.getName().equalsIgnoreCase(newName + ext)) {
                String parent = new File(oldModel.getPath()).getParent();
                File from = new File(oldModel.getPath());
                File to = new File(parent, newName + ext);
                // An existing file with the target name is never overwritten; the user is told
                // instead.
                if (!to.exists()) {
                    // The favourite index is found while oldModel still matches the stored
                    // favourite, before any list entry is renamed.
                    checkPrefPos(oldModel);
                    if (!from.renameTo(to)) {
                        Toast.makeText(this, "File could not be renamed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Tells the media index about the new file so the next MediaStore query sees
                    // it.
                    AppConstant.refreshFiles(this, to);
                    long dateTime = System.currentTimeMillis();
                    int i = adapter.getList().indexOf(oldModel);
                    // While filtering, fileDataList holds its own entry for the file, which is
                    // updated here; the on-screen row is updated below.
                    if (isSearch) {
                        int in = fileDataList.indexOf(oldModel);
                        if (in != -1) {
                            fileDataList.get(in).setPath(to.getPath());
                            fileDataList.get(in).setName(newName + ext);
                            fileDataList.get(in).setDateTime(dateTime);
                            fileDataList.get(in).setSize(oldModel.getSize());
                            fileDataList.set(in, fileDataList.get(in));
                        }
                    }
                    if (i != -1) {
                        adapter.getList().get(i).setPath(to.getPath());
                        adapter.getList().get(i).setName(newName + ext);
                        adapter.getList().get(i).setDateTime(dateTime);
                        adapter.getList().get(i).setSize(oldModel.getSize());
                        adapter.getList().set(i, adapter.getList().get(i));
                        adapter.notifyItemChanged(i);
                    }
                    if (favPos != -1) {
                        // Passes the renamed row together with the snapshot, so favourites and
                        // labels can be matched by the old path.
                        checkRenameList(favPos, adapter.getList().get(index), oldModel);
                    }
                } else {
                    Toast.makeText(this, "Name already available", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void checkRenameList(int favPos, FileData fileData, FileData oldModel) {
        if (!favList.isEmpty()) {
            if (favList.contains(oldModel)) {
                favList.set(favPos, fileData);
            }
            // A favourite tapped on this screen is the row's own entry, already renamed in place,
            // so the list is saved either way.
            AppPref.saveFavouriteList(this, favList);
        }
        // In each label, only the first entry whose path equals the old path is updated, and then
        // the whole label list is saved.
        List<LabelModel> labelModels = AppPref.getLabelList(this).first;
        for (LabelModel labelModel : labelModels) {
            List<FileData> fileDataList = labelModel.getFileDataList();
            for (FileData data : fileDataList) {
                if (data.getPath().equals(oldModel.getPath())) {
                    data.setName(fileData.getName());
                    data.setPath(fileData.getPath());
                    data.setDateTime(fileData.getDateTime());
                    data.setSize(fileData.getSize());
                    break;
                }
            }
        }
        AppPref.saveLabelList(this, labelModels, this.fileDataList);
    }

    private void checkPrefPos(FileData fileData) {
        // favPos is changed only when the file is a favourite; otherwise it keeps its previous
        // value.
        if (!favList.isEmpty()) {
            if (favList.contains(fileData)) {
                favPos = favList.indexOf(fileData);
            }
        }
    }

    private void getOldModel(int index) {
        // Copies only date, name, path and size into a new object, so later in-place edits to the
        // row do not reach the snapshot.
        oldModel = new FileData();
        oldModel.setDateTime(adapter.getList().get(index).getDateTime());
        oldModel.setName(adapter.getList().get(index).getName());
        oldModel.setPath(adapter.getList().get(index).getPath());
        oldModel.setSize(adapter.getList().get(index).getSize());
    }

    private void openDeleDialog(int pos) {
        deleteBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_delete, null, false);
        deleteDialog.setContentView(deleteBinding.getRoot());
        deleteDialog.setCancelable(true);
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        deleteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
        deleteBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        // Closes the dialog first, then deletes the file and removes it from every list that
        // refers to it.
        deleteBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                try {
                    int index = adapter.getList().indexOf(adapter.getList().get(pos));
                    getOldModel(index);
                    File file = new File(adapter.getList().get(index).getPath());
                    // The disk delete happens only if the file exists. The list entries, favourite
                    // and labels are removed either way.
                    if (file.exists()) {
                        file.delete();
                        AppConstant.refreshFiles(MainActivity.this, file);
                    }
                    // While filtering, the file is also removed from fileDataList so it does not
                    // come back when the search is cleared.
                    if (isSearch) {
                        int in = fileDataList.indexOf(oldModel);
                        if (in != -1) {
                            fileDataList.remove(in);
                        }
                    }
                    if (index != -1) {
                        adapter.getList().remove(index);
                        adapter.notifyItemRemoved(index);
                    }
                    // Favourites and label entries are matched by path, not by equals, and only
                    // the first match in each list is removed.
                    Iterator<FileData> iterator = favList.iterator();
                    while (iterator.hasNext()) {
                        FileData fileData = iterator.next();
                        if (fileData.getPath().equals(file.getPath())) {
                            iterator.remove();
                            break;
                        }
                    }
                    AppPref.saveFavouriteList(MainActivity.this, favList);
                    List<LabelModel> labelModels = AppPref.getLabelList(MainActivity.this).first;
                    for (LabelModel labelModel : labelModels) {
                        Iterator<FileData> iterator1 = labelModel.getFileDataList().iterator();
                        while (iterator1.hasNext()) {
                            FileData data = iterator1.next();
                            if (data.getPath().equals(file.getPath())) {
                                iterator1.remove();
                                break;
                            }
                        }
                    }
                    // The favourite and label lists are both saved before the empty-state check.
                    AppPref.saveLabelList(MainActivity.this, labelModels, fileDataList);
                    checkSize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private List<FileData> getFilesByLabel(String labelName) {
        // Takes the file list of the last label whose name matches (later matches overwrite
        // earlier ones), then keeps only entries whose own labels contain that name. No match
        // gives an empty list.
        List<LabelModel> labelModels = AppPref.getLabelList(this).first;
        List<FileData> fileData = new ArrayList<>();
        for (LabelModel labelModel : labelModels) {
            if (labelModel.getLabelName().equals(labelName)) {
                fileData = labelModel.getFileDataList();
            }
        }
        List<FileData> list = new ArrayList<>();
        for (FileData data : fileData) {
            if (data.getLabels().contains(labelName)) {
                list.add(data);
            }
        }
        return list;
    }

    @Override
    public void onCLickFav(int pos) {
        // Setting isRate lets the next back press show the rating action dialog.
        SplashActivity.isRate = true;
        // Toggles the favourite flag and adds the row to favList or removes it. The removal
        // matches by FileData.equals, and the list is saved right away.
        if (adapter.getList().get(pos).isFavourite()) {
            adapter.getList().get(pos).setFavourite(false);
            favList.remove(adapter.getList().get(pos));
        } else {
            adapter.getList().get(pos).setFavourite(true);
            favList.add(adapter.getList().get(pos));
        }
        AppPref.saveFavouriteList(this, favList);
        adapter.notifyItemChanged(pos);
        // Copies the new favourite flag into the matching entry, found by equals, of every stored
        // label.
        List<LabelModel> labelModels = AppPref.getLabelList(this).first;
        List<FileData> fileData = new ArrayList<>();
        for (int i = 0; i < labelModels.size(); i++) {
            fileData = labelModels.get(i).getFileDataList();
            int in = fileData.indexOf(adapter.getList().get(pos));
            if (in != -1) {
                fileData.get(in).setFavourite(adapter.getList().get(pos).isFavourite());
            }
        }
        AppPref.saveLabelList(this, labelModels, fileData);
    }
}
