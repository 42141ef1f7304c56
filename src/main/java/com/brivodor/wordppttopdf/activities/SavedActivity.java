/*
 * Lists the files found under a folder in the public Downloads directory and shows them as a list
 * or a two-column grid, with tabs for all files, favourites and labels. initMethod reads the saved
 * favourites, wires the clicks, starts a background MediaStore query and builds the sort dialog.
 * When the query finishes, both file adapters are built over fileDataList and the label adapter
 * over the saved labels. Popup actions can share, label, open, rename or delete a file, or rename
 * and delete a label. Each change is applied to fileDataList, favList and the saved label lists,
 * which AppPref stores. Back returns isChange to the caller so it can refresh.
 */
package com.brivodor.wordppttopdf.activities;

import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.adapter.FilesGridAdapter;
import com.brivodor.wordppttopdf.adapter.FilesLinearAdapter;
import com.brivodor.wordppttopdf.adapter.LabelAdapter;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.ActivitySavedBinding;
import com.brivodor.wordppttopdf.databinding.BottomLayoutSortBinding;
import com.brivodor.wordppttopdf.databinding.DialogDeleteBinding;
import com.brivodor.wordppttopdf.databinding.DialogRenameBinding;
import com.brivodor.wordppttopdf.databinding.PopupLayoutBinding;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.model.LabelModel;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.AppPref;
import com.brivodor.wordppttopdf.utils.Constant;
import com.brivodor.wordppttopdf.utils.FavouriteAddRemove;
import com.brivodor.wordppttopdf.utils.RecyclerClick;
import com.google.android.material.card.MaterialCardView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.apache.commons.io.FilenameUtils;

/**
 * Acts as the click listener for its own views, as the row callback for both file adapters and as
 * the favourite toggle handler, so row events from every adapter arrive back here.
 */
public class SavedActivity extends BaseActivity implements View.OnClickListener, RecyclerClick, FavouriteAddRemove {
    ActivitySavedBinding binding;
    BottomLayoutSortBinding sortBinding;
    FilesLinearAdapter adapterLinear;
    FilesGridAdapter adapterGrid;
    /**
     * Full result of the MediaStore query; both file adapters are built over this list object, and
     * the All tab passes it back to them through setList.
     */
    List<FileData> fileDataList;
    Menu menus;
    Dialog dialog;
    MenuItem searchMenu;
    MenuItem sortMenu;
    MenuItem deleteMenu;
    /**
     * isChange goes back to the caller on exit; isSearch is true while the search box holds
     * non-blank text, and the delete paths then also look the file up in fileDataList by equality,
     * because the adapter list is a filtered copy.
     */
    boolean isChange = false, isSearch = false;
    /**
     * isGridSelected picks which adapter's list sorting, deletion and noData act on;
     * isLabelMoreClick marks that the popup, rename and delete dialogs target labelModelCustom
     * instead of a file row.
     */
    boolean isGridSelected = false, isLabelMoreClick = false;
    DialogRenameBinding renameBinding;
    DialogDeleteBinding deleteBinding;
    ImageView imageViewPopUp;
    Point p;
    FileData oldModel;
    Dialog renameDialog, deleteDialog;
    androidx.appcompat.widget.SearchView searchView;
    /**
     * Favourites as saved in AppPref; entries are matched to fileDataList through FileData
     * equality or by path.
     */
    List<FileData> favList;
    boolean isShowing = true;
    /**
     * pos is the row or label last chosen from a popup; the dialogs read it later. In the
     * comparators dscType 0 means ascending and any other value means descending, so the starting
     * value 2 counts as descending.
     */
    int pos = 0, dscType = 2;
    /**
     * Holds the text of the selected tab; "All" and "Favourite" select file views, and the back
     * and delete handlers compare it to "label" ignoring case.
     */
    String selectType = "All";
    PopupWindow popup;
    PopupLayoutBinding popupLayoutBinding;
    LabelAdapter labelAdapter;
    String path;
    /**
     * labelModel is the label opened in the per-label screen; labelModelCustom is the label whose
     * more button was pressed, which rename and delete then act on.
     */
    LabelModel labelModel = new LabelModel();
    LabelModel labelModelCustom = new LabelModel();

    @Override
    public void setBinding() {
        // Every other method reaches its views through this binding, so it has to exist before the
        // toolbar and click wiring run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_saved);
    }

    @Override
    public void setToolBar() {
        setSupportActionBar(binding.toolBar);
        // setSupportActionBar has just installed the action bar, so requireNonNull only guards
        // against it being absent.
        Objects.requireNonNull(getSupportActionBar()).setElevation(0);
    }

    @Override
    public void initMethod() {
        // This plain dialog is replaced by the themed sort dialog that initSortDialog builds, and
        // that dialog is the one the sort menu shows.
        dialog = new Dialog(this);
        favList = new ArrayList<>();
        renameDialog = new Dialog(this, R.style.DialogTheme);
        deleteDialog = new Dialog(this, R.style.DialogTheme);
        // Favourites must be loaded before openDisposal, because setLinearAdapter marks the
        // matching files as favourites from favList.
        checkPrefList();
        clicks();
        openDisposal();
        initSortDialog();

        // Back is handled in stages. In the label tab it first leaves multi-select. Otherwise an
        // open search box is collapsed. Only after that does the activity finish and report
        // isChange.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {


                if (selectType.equalsIgnoreCase("label")) {

                    // A back press during label multi-select only clears the selection;
                    // updateUi(false) then restores the title and the search and sort items.
                    if (labelAdapter.isMultiSelectMode) {
                        labelAdapter.exitMultiSelectMode();
                        updateUi(labelAdapter.isMultiSelectMode);
                    } else {
                        // searchView stays null until the search item is first selected, so the
                        // check also covers a search that was never opened.
                        if (searchView != null && !searchView.isIconified()) {
                            searchMenu.collapseActionView();
                            return;
                        }

                        // The launching intent is reused as the result, with isChange added so the
                        // caller can tell whether files, favourites or names changed.
                        Intent data = getIntent();
                        data.putExtra("isChange", isChange);
                        setResult(Activity.RESULT_OK, data);
                        finish();
                    }

                } else {
                    if (searchView != null && !searchView.isIconified()) {
                        searchMenu.collapseActionView();
                        return;
                    }

                    Intent data = getIntent();
                    data.putExtra("isChange", isChange);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }

            }
        });

    }

    private void checkPrefList() {
        // On first run an empty list is stored so later reads return a non-null list, and favList
        // keeps the empty list made in initMethod.
        if (AppPref.getFavouriteList(this) == null) {
            AppPref.saveFavouriteList(this, new ArrayList<>());
        } else {
            favList = AppPref.getFavouriteList(this);
        }
    }

    private void openDisposal() {
        // A fresh list is created for each load, so a reload never adds duplicates to the old one.
        fileDataList = new ArrayList<>();
        // The folder is created first so that the query path and later renames target a directory
        // that exists.
        checkFolderAvailableornot();
        // Interaction stays off until the adapters exist, because click handlers and noData use
        // adapterLinear and adapterGrid, which are assigned only once the query finishes.
        showProgressBar();
        // fromCallable runs getData on an io thread; the emitted false is only a signal. The
        // subscriber runs on the main thread and builds the adapters before noData reads them.
        disposable.add(
                Observable.fromCallable(() -> {
                            getData();
                            return false;
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((response) -> {
                            hideProgressBar();
                            setAdapter();
                            noData();
                        })
        );
    }

    private void checkFolderAvailableornot() {
        // Built the same way as the path in getData, so the two strings must stay in step.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.FOLDER_NAME + "/";
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * In the All tab this sets the empty view and both recyclers. In the Favourite tab it sets
     * only the empty view and leaves the recyclers to isGridLayout. In the label tab it changes
     * nothing. Example: Favourite tab, linear layout, empty adapter list gives linNoData shown;
     * isGridLayout then sees an empty favList, leaves the recyclers alone and hides the label
     * list.
     */
    private void noData() {
        if (selectType.equals("All")) {
            if (isGridSelected) {
                if (adapterGrid.getList().isEmpty()) {
                    binding.linNoData.setVisibility(View.VISIBLE);
                    binding.recyclerGrid.setVisibility(View.GONE);
                    binding.recyclerLinear.setVisibility(View.GONE);
                } else {
                    binding.linNoData.setVisibility(View.GONE);
                    binding.recyclerGrid.setVisibility(View.VISIBLE);
                    binding.recyclerLinear.setVisibility(View.GONE);
                }
            } else {
                if (adapterLinear.getList().isEmpty()) {
                    binding.linNoData.setVisibility(View.VISIBLE);
                    binding.recyclerLinear.setVisibility(View.GONE);
                    binding.recyclerGrid.setVisibility(View.GONE);
                } else {
                    binding.linNoData.setVisibility(View.GONE);
                    binding.recyclerLinear.setVisibility(View.VISIBLE);
                    binding.recyclerGrid.setVisibility(View.GONE);
                }
            }
        } else if (selectType.equals("Favourite")) {
            if (isGridSelected) {
                if (adapterGrid.getList().isEmpty()) {
                    binding.linNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.linNoData.setVisibility(View.GONE);
                }
            } else {
                if (adapterLinear.getList().isEmpty()) {
                    binding.linNoData.setVisibility(View.VISIBLE);
                } else {
                    binding.linNoData.setVisibility(View.GONE);
                }
            }
            isGridLayout(isGridSelected);
        }
    }

    /**
     * Decides from the source list of the tab (fileDataList or favList), not from the adapter list
     * that a search may have filtered. When that source is empty the recycler visibility is left
     * as it was. The label list is hidden and cardLayout is shown in every case.
     */
    public void isGridLayout(boolean isGrid) {
        if (selectType.equals("All")) {
            if (!fileDataList.isEmpty()) {
                if (isGrid) {
                    binding.recyclerGrid.setVisibility(View.VISIBLE);
                    binding.recyclerLinear.setVisibility(View.GONE);
                } else {
                    binding.recyclerGrid.setVisibility(View.GONE);
                    binding.recyclerLinear.setVisibility(View.VISIBLE);
                }
            }
        } else if (selectType.equals("Favourite")) {
            if (!favList.isEmpty()) {
                if (isGrid) {
                    binding.recyclerGrid.setVisibility(View.VISIBLE);
                    binding.recyclerLinear.setVisibility(View.GONE);
                } else {
                    binding.recyclerGrid.setVisibility(View.GONE);
                    binding.recyclerLinear.setVisibility(View.VISIBLE);
                }
            }
        }
        binding.recyclerLabel.setVisibility(View.GONE);
        binding.cardLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The file adapters come first, then the label adapter, which prunes and saves the labels as
     * it is built.
     */
    private void setAdapter() {
        setLinearAdapter();
        setLabelAdapter();
    }

    private void setLinearAdapter() {

        // Favourites are found in fileDataList through indexOf, that is FileData equality, and the
        // flag is set on the list's own objects. A favourite whose file was not found is left in
        // favList unchanged.
        if (!favList.isEmpty() && !fileDataList.isEmpty()) {
            for (int k = 0; k < favList.size(); k++) {
                int index = fileDataList.indexOf(favList.get(k));
                if (index != -1) {
                    fileDataList.get(index).setFavourite(true);
                }
            }
        }
        // The grid uses two columns; both recyclers are set up at once, and noData and
        // isGridLayout decide which one is visible.
        binding.recyclerGrid.setLayoutManager(new GridLayoutManager(this, 2));
        binding.recyclerGrid.setHasFixedSize(true);
        // Both adapters are built over the same fileDataList object, which the row actions index
        // into later.
        adapterGrid = new FilesGridAdapter(this, fileDataList, 3, this, this);
        binding.recyclerGrid.setAdapter(adapterGrid);

        binding.recyclerLinear.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerLinear.setHasFixedSize(true);
        adapterLinear = new FilesLinearAdapter(this, fileDataList, 3, this, false, this, true, false);
        binding.recyclerLinear.setAdapter(adapterLinear);

    }

    public void setLabelAdapter() {
        // getLabelList returns a pair whose first element is the list of labels.
        List<LabelModel> labels = AppPref.getLabelList(this).first;

        List<FileData> fileList = new ArrayList<>();

        // Each label's file list is pruned in place of entries whose file no longer exists on
        // disk, through iterator.remove so the loop can delete while it iterates. fileList is
        // cleared for each label, so after the loop it holds only the surviving files of the last
        // label, or nothing when there are no labels, and that list is what saveLabelList
        // receives.
        for (int i = 0; i < labels.size(); i++) {

            List<FileData> fileData = labels.get(i).getFileDataList();

            fileList.clear();

            for (Iterator<FileData> iterator1 = fileData.iterator(); iterator1.hasNext(); ) {
                FileData data = iterator1.next();
                File file = new File(data.getPath());
                if (file.exists()) {
                    fileList.add(data);
                } else {
                    iterator1.remove();
                }
            }
        }
        // The pruned label lists are written back, so labels shown below no longer count deleted
        // files.
        AppPref.saveLabelList(this, labels, fileList);

        binding.recyclerLabel.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        labelAdapter = new LabelAdapter(labels, new LabelAdapter.OnLabelClickListener() {
            @Override
            public void onLabelClick(LabelModel label) {
                // The clicked label is stored in the field because showFilesByLabel reads it from
                // there instead of taking a parameter.
                labelModel = label;
                showFilesByLabel();
            }

            @Override
            public void onLabelLongClick(LabelModel label) {
                // A long press toggles a label's membership in the selection, and multi-select
                // stays on while anything is selected. Example: long-pressing A and then B gives
                // two selected and a title such as "2 selected"; long-pressing A twice leaves the
                // selection empty and turns the mode off.
                if (labelAdapter.selectedItems.contains(label)) {
                    labelAdapter.selectedItems.remove(label);
                } else {
                    labelAdapter.selectedItems.add(label);
                }

                labelAdapter.isMultiSelectMode = !labelAdapter.selectedItems.isEmpty();
                updateUi(labelAdapter.isMultiSelectMode);
                labelAdapter.notifyDataSetChanged();

            }

            @Override
            public void onLabelMoreClick(ImageView view, int position, LabelModel label) {
                // The flag and labelModelCustom are set before the popup opens, so the popup hides
                // the file-only items and rename and delete act on this label.
                isLabelMoreClick = true;
                pos = position;
                labelModelCustom = label;
                showPopup(SavedActivity.this, view);
            }
        });
        binding.recyclerLabel.setAdapter(labelAdapter);
        // The adapter receives the pruned labels once more after it is attached to the recycler.
        labelAdapter.updateAllLabels(labels);
    }

    /**
     * Opens the per-label file screen. When it returns OK, the label list is read back from
     * AppPref. If files were deleted there, fileDataList is rebuilt with a synchronous getData on
     * the main thread and the favourites are read again. Favourite flags are then recomputed for
     * every file.
     */
    private void showFilesByLabel() {
        Intent intent = new Intent(this, LabelWiseFileListActivity.class);
        intent.putExtra("labelModel", labelModel);
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                // With no result data nothing is refreshed, not even the labels.
                if (data == null) return;
                boolean isDelete = data.getBooleanExtra("isDelete", false);
                List<LabelModel> labels = AppPref.getLabelList(this).first;
                if (labels != null) {
                    labelAdapter.updateAllLabels(labels);
                    labelAdapter.notifyDataSetChanged();
                }
                if (isDelete) {
                    fileDataList.clear();
                    getData();
                    checkPrefList();
                    isChange = true;
                }
                // Favourites are reread even without a delete, since the other screen reads and
                // writes the same stored list.
                favList = AppPref.getFavouriteList(this);

                if (!fileDataList.isEmpty()) {
                    // contains relies on FileData equality, so each file's flag follows whether an
                    // equal entry is in the stored favourites.
                    for (int i = 0; i < fileDataList.size(); i++) {
                        boolean isFav = favList.contains(fileDataList.get(i));
                        fileDataList.get(i).setFavourite(isFav);
                    }
                }
            }

        });

    }

    /**
     * Removes an entry equal to the model from the favourites and saves the list; when no such
     * entry exists nothing is saved.
     */
    private void checkPrefLists(FileData model) {
        if (favList.contains(model)) {
            int pos = favList.indexOf(model);
            if (pos != -1) {
                favList.remove(pos);
                AppPref.saveFavouriteList(this, favList);
            }
        }
    }

    /**
     * Enables or disables the view and, recursively, every descendant, so a container call reaches
     * its children and their children too.
     */
    private void setViewInteract(@NonNull final View view, boolean b) {
        view.setEnabled(b);
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                setViewInteract(((ViewGroup) view).getChildAt(i), b);
            }
        }
    }

    private void showProgressBar() {
        // Disabling the whole container stops clicks that would reach the adapters before they
        // exist.
        setViewInteract(binding.rlContainer, false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rlContainer, true);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Queries MediaStore for files whose stored path contains the app folder path, newest first,
     * and appends them to fileDataList. Rows with size 0, or whose file is no longer on disk, are
     * skipped, so stale index entries never show. It runs on an io thread from openDisposal and on
     * the main thread after the per-label screen reports a delete.
     */
    private void getData() {
        String[] fileProjection = {MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.DATE_MODIFIED, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.SIZE};
        Uri uri = MediaStore.Files.getContentUri("external");
        path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + Constant.FOLDER_NAME + "/";
        String filterString = MediaStore.Files.FileColumns.DATA + " like ? ";
        // The wildcards on both sides make this a substring match, so files in subfolders of the
        // folder, or at any path containing it, are included too.
        String[] filterStringArgs = {"%" + path + "%"};
        String sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";

        Cursor cur = getApplicationContext().getContentResolver().query(uri, fileProjection, filterString, filterStringArgs, sortOrder);

        // An empty or null cursor skips the loop, leaving fileDataList as it was.
        if (cur != null && cur.getCount() > 0) {
            if (cur.moveToFirst()) {
                do {
                    long fileSize = cur.getLong(cur.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                    String data = cur.getString(cur.getColumnIndex(MediaStore.Files.FileColumns.DATA));
                    File file = new File(data);

                    long dateTaken = cur.getLong(cur.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
                    // The name is the text after the last slash. Example: "/dir/sub/a.pdf" gives
                    // lastIndexOf 8, so pos is 9 and the name is "a.pdf".
                    int pos = data.lastIndexOf("/") + 1;
                    String name = data.substring(pos);

                    // date_modified is in seconds
                    FileData fileData = new FileData(data, name, dateTaken * 1000, fileSize);
                    // The FileData is built for every row, but only rows with content whose file
                    // exists are kept.
                    if (fileSize > 0 && file.exists()) {
                        fileDataList.add(fileData);
                    }

                } while (cur.moveToNext());

            }
        }
        // The cursor is closed on both paths, including when it held no rows.
        if (cur != null) {
            cur.close();
        }
    }

    private void clicks() {
        // Only the toolbar and tab cards are wired here; the sort option cards are wired in
        // initSortDialog.
        binding.cardBack.setOnClickListener(this);
        binding.cardAll.setOnClickListener(this);
        binding.cardFav.setOnClickListener(this);
        binding.cardLabel.setOnClickListener(this);
        binding.cardGrid.setOnClickListener(this);
        binding.cardLinear.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardBack:
                // Going through the dispatcher makes the back button run the same staged callback
                // as the system back gesture.
                getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.cardDateAscending:
                // dscType must be set before sorting, because the comparators read the field while
                // the sort runs. Example: cardTitleDescending sets 1, so names run from Z to A.
                dscType = 0;
                sortByDate();
                getSelectedSort(sortBinding.checkedDateAscending);
                break;
            case R.id.cardDateDescending:
                dscType = 1;
                sortByDate();
                getSelectedSort(sortBinding.checkedDateDescending);
                break;
            case R.id.cardTitleAscending:
                dscType = 0;
                sortByName();
                getSelectedSort(sortBinding.checkedTitleAscending);
                break;
            case R.id.cardTitleDescending:
                dscType = 1;
                sortByName();
                getSelectedSort(sortBinding.checkedTitleDescending);
                break;
            case R.id.cardSizeAscending:
                dscType = 0;
                sortBySize();
                getSelectedSort(sortBinding.checkedSizeAscending);
                break;
            case R.id.cardSizeDescending:
                dscType = 1;
                sortBySize();
                getSelectedSort(sortBinding.checkedSizeDescending);
                break;
            case R.id.cardAll:
                // The last two arguments are the card and text that get highlighted, and
                // selectType is taken from that text.
                getSelection(binding.cardAll, binding.cardFav, binding.cardLabel, binding.tvAll, binding.tvFav, binding.tvLabel, binding.cardAll, binding.tvAll);
                break;
            case R.id.cardLabel:
                getSelection(binding.cardAll, binding.cardFav, binding.cardLabel, binding.tvAll, binding.tvFav, binding.tvLabel, binding.cardLabel, binding.tvLabel);
                break;
            case R.id.cardFav:
                getSelection(binding.cardAll, binding.cardFav, binding.cardLabel, binding.tvAll, binding.tvFav, binding.tvLabel, binding.cardFav, binding.tvFav);
                break;
            case R.id.cardGrid:
                // The flag is set before noData, which reads it to choose which adapter's list to
                // check.
                isGridSelected = true;
                getViewType(binding.cardGrid, binding.cardLinear, binding.ivGrid, binding.ivLinear, binding.cardGrid, binding.ivGrid);
                noData();
                break;
            case R.id.cardLinear:
                isGridSelected = false;
                getViewType(binding.cardGrid, binding.cardLinear, binding.ivGrid, binding.ivLinear, binding.cardLinear, binding.ivLinear);
                noData();
                break;
        }
    }

    /**
     * Unchecks all six options, checks the chosen one and closes the dialog. Both adapters are
     * then refreshed, because the sort only reordered the list of the adapter in the current
     * layout.
     */
    private void getSelectedSort(CheckBox card) {
        sortBinding.checkedDateAscending.setChecked(false);
        sortBinding.checkedDateDescending.setChecked(false);
        sortBinding.checkedTitleAscending.setChecked(false);
        sortBinding.checkedTitleDescending.setChecked(false);
        sortBinding.checkedSizeAscending.setChecked(false);
        sortBinding.checkedSizeDescending.setChecked(false);
        card.setChecked(true);

        dialog.dismiss();
        adapterLinear.notifyDataSetChanged();
        adapterGrid.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        // updateUi and getSelection change these items' visibility, so they are null until the
        // menu has been created.
        menus = menu;
        searchMenu = menu.findItem(R.id.search);
        sortMenu = menu.findItem(R.id.sort);
        deleteMenu = menu.findItem(R.id.delete);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.delete) {
            if (!deleteDialog.isShowing()) {
                // From the toolbar, 0 is only a placeholder. This delete is reached in label
                // multi-select, where the dialog removes the selected labels, not the label a
                // label's own menu last chose.
                isLabelMoreClick = false;
                openDeleDialog(0);
            }
        } else if (id == R.id.sort) {
            // The check stops a second tap from showing the dialog again while it is open.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        } else if (id == R.id.search) {
            // The SearchView is fetched and configured on each tap, and search() then sets its
            // hint, colours and listeners again.
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView = (androidx.appcompat.widget.SearchView) menus.findItem(R.id.search).getActionView();
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            item.expandActionView();
            searchView.setIconified(false);
            search(searchView);
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Only runs when the adapter holds labels. labelModelCustom gets the new name, and every file
     * in that label whose labels list contains the old name has that entry replaced. Example: old
     * "Work", new "Office" turns ["Work","Home"] into ["Office","Home"]. The labels are then
     * extracted from the adapter's grouped data and saved.
     */
    public void renameLabel(String oldLabel, String newLabel) {
        if (!labelAdapter.groupedData.isEmpty()) {
            labelModelCustom.setLabelName(newLabel);

            for (int i = 0; i < labelModelCustom.getFileDataList().size(); i++) {
                FileData fileData = labelModelCustom.getFileDataList().get(i);
                // Only the first occurrence of the old name in each file's label list is replaced.
                if (fileData.getLabels().contains(oldLabel)) {
                    int position = fileData.getLabels().indexOf(oldLabel);
                    if (position != -1) {
                        fileData.getLabels().set(position, newLabel);
                    }
                }
            }


            AppPref.saveLabelList(this, labelAdapter.extractLabelsFromGroupedData(), fileDataList);
            labelAdapter.notifyDataSetChanged();

        } else {
            Toast.makeText(this, "No labels available to rename", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Removes the selected labels from the grouped data, regroups what is left, saves it and
     * leaves multi-select; the caller then calls updateUi to restore the toolbar.
     */
    public void deleteSelectedItems() {

        labelAdapter.groupedData.removeAll(labelAdapter.selectedItems);
        labelAdapter.groupData(labelAdapter.extractLabelsFromGroupedData());
        AppPref.saveLabelList(this, labelAdapter.extractLabelsFromGroupedData(), fileDataList);
        labelAdapter.exitMultiSelectMode();

    }

    /**
     * The single-label version of the delete above, reached from a label's own menu.
     */
    public void deleteLabel() {
        labelAdapter.groupedData.remove(labelModelCustom);
        labelAdapter.groupData(labelAdapter.extractLabelsFromGroupedData());
        AppPref.saveLabelList(this, labelAdapter.extractLabelsFromGroupedData(), fileDataList);
        labelAdapter.exitMultiSelectMode();
    }

    private void search(androidx.appcompat.widget.SearchView searchView) {
        androidx.appcompat.widget.SearchView.SearchAutoComplete searchAutoComplete = searchView.findViewById(R.id.search_src_text);
        searchAutoComplete.setHint("Search here");
        searchAutoComplete.setHintTextColor(getResources().getColor(R.color.icontint));
        searchAutoComplete.setTextColor(getResources().getColor(R.color.icontint));
        ImageView closeImage = searchView.findViewById(R.id.search_close_btn);
        closeImage.setImageResource(R.drawable.ic_cancel);

        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // A blank or whitespace-only query gives each adapter back the full source list of
                // the current tab; in the label tab the lists are left alone.
                if (newText.trim().isEmpty()) {
                    if (selectType.equals("All")) {
                        adapterLinear.setList(fileDataList);
                        adapterGrid.setList(fileDataList);
                    } else if (selectType.equals("Favourite")) {
                        adapterLinear.setList(favList);
                        adapterGrid.setList(favList);
                    }
                    isSearch = false;
                } else {
                    isSearch = true;
                    // The query is lowercased here and names are lowercased in search(String), so
                    // matching ignores case. Example: "Rep" matches "Q1_Report.pdf".
                    search(newText.toLowerCase());
                }
                // noData runs after each change so an empty result shows the no-data view.
                noData();
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

        searchView.setOnCloseListener(new androidx.appcompat.widget.SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                isSearch = false;
                return false;
            }
        });

    }

    /**
     * Builds a new list of matching files and gives it to both adapters. While a search is active,
     * adapter positions therefore no longer line up with fileDataList or favList, which is why the
     * delete paths check isSearch.
     */
    public void search(String text) {
        List<FileData> list = new ArrayList<>();

        if (selectType.equals("All")) {
            for (FileData model : fileDataList) {
                if (model.getName().toLowerCase().contains(text)) {
                    list.add(model);
                }
            }
        } else if (selectType.equals("Favourite")) {
            for (FileData model : favList) {
                if (model.getName().toLowerCase().contains(text)) {
                    list.add(model);
                }
            }
        }

        adapterLinear.setList(list);
        adapterGrid.setList(list);
    }

    @Override
    public void onItemClick(int position, @NonNull View v) {
        // A file row's more button clears the label flag so the popup shows its file actions.
        pos = position;
        isLabelMoreClick = false;
        showPopup(SavedActivity.this, v);
    }


    /**
     * Shares one menu between files and labels: label, open and share are hidden when a label's
     * more button opened it, and removeLabel is always hidden. Each file action reads the file at
     * pos from the linear adapter's list.
     */
    private void showPopup(Activity activity, View view) {
        PopupMenu popup = new PopupMenu(SavedActivity.this, view);
        popup.getMenuInflater().inflate(R.menu.popup_menu, popup.getMenu());
        popup.getMenu().findItem(R.id.label).setVisible(!isLabelMoreClick);
        popup.getMenu().findItem(R.id.openFile).setVisible(!isLabelMoreClick);
        popup.getMenu().findItem(R.id.share).setVisible(!isLabelMoreClick);
        popup.getMenu().findItem(R.id.removeLabel).setVisible(false);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.share:
                        Intent shareLink = new Intent(Intent.ACTION_SEND);
                        // The authority built from the package name must match the authority
                        // declared for the FileProvider, or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(SavedActivity.this, getPackageName() + ".provider", new File(adapterLinear.getList().get(pos).getPath()));
                        // A wildcard MIME type lets the chooser offer any app that accepts a
                        // stream.
                        shareLink.setType("*/*");
                        shareLink.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(shareLink, "Share using"));
                        break;
                    case R.id.label:
                        Intent intentLabel = new Intent(SavedActivity.this, AddLabelActivity.class);
                        intentLabel.putExtra("model", adapterLinear.getList().get(pos));
                        // AddLabelActivity returns the updated model. It replaces the entry at pos
                        // in both adapter lists, and the label list is rebuilt whenever data came
                        // back, even without a model.
                        activityLauncher.launch(intentLabel, result -> {
                            if (result.getResultCode() == RESULT_OK) {
                                Intent data = result.getData();
                                if (data != null) {
                                    FileData model = data.getParcelableExtra("model");
                                    if (model != null) {
                                        adapterLinear.getList().set(pos, model);
                                        adapterLinear.notifyItemChanged(pos);
                                        adapterGrid.getList().set(pos, model);
                                        adapterGrid.notifyItemChanged(pos);
                                    }
                                    setLabelAdapter();
                                }
                            }
                        });

                        break;
                    case R.id.delete:
                        if (!deleteDialog.isShowing()) {
                            dismissPopup();
                            openDeleDialog(pos);
                        }
                        break;
                    case R.id.openFile:
                        // Opening a file uses the same viewer launch as a row tap, so the viewer's
                        // delete result is handled there.
                        sendData(pos);
                        break;
                    case R.id.rename:
                        if (!renameDialog.isShowing()) {
                            dismissPopup();
                            openRenameDialog(pos);
                        }
                        break;
                }

                // Returning true marks the click as handled.
                return true;
            }
        });
        popup.show();
    }

    private void dismissPopup() {
        if (popup != null && popup.isShowing()) {
            isShowing = true;
            popup.dismiss();
        }
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        int[] location = new int[2];
        p = new Point();
        p.x = location[0];
        p.y = location[1];

        if(imageViewPopUp != null){
            imageViewPopUp.getLocationOnScreen(location);
        }
    }

    @Override
    public void clickRecyclerPos(int position) {
        sendDataToView(position);
    }

    /**
     * Launches the viewer with the file at this position in the linear adapter's list. When the
     * viewer returns isDelete with a model, the file is deleted from disk and removed from
     * fileDataList, the visible adapter, favourites and every saved label. Then the lists are
     * saved and the empty view is updated.
     */
    private void sendDataToView(int position) {
        Intent intent = new Intent(this, PdfViewerActivity.class);
        intent.putExtra("model", adapterLinear.getList().get(position));
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    boolean isDelete = data.getBooleanExtra("isDelete", false);
                    if (isDelete) {
                        FileData fileData = data.getParcelableExtra("model");

                        // While searching, the adapter list is a filtered copy, so the file is
                        // also removed from fileDataList and the favourites by equality.
                        if (isSearch) {
                            int index = fileDataList.indexOf(fileData);
                            if (index != -1) {
                                checkPrefLists(fileDataList.get(index));
                                fileDataList.remove(index);
                            }
                        }


                        // The file is located in the linear list by equality. When it is not found
                        // the index is -1, getOldModel(-1) throws, and the catch skips the rest of
                        // this block, leaving only the removal after it.
                        try {
                            int index = adapterLinear.getList().indexOf(fileData);
                            getOldModel(index);
                            File file = new File(adapterLinear.getList().get(index).getPath());

                            if (file.exists()) {
                                // The deleted file is passed to AppConstant.refreshFiles so the
                                // media index is updated along with the disk.
                                file.delete();
                                AppConstant.refreshFiles(this, file);
                            }

                            if (index != -1) {
                                // Only the adapter of the current layout has its row removed and
                                // announced.
                                if (isGridSelected) {
                                    adapterGrid.getList().remove(index);
                                    adapterGrid.notifyItemRemoved(index);
                                } else {
                                    adapterLinear.getList().remove(index);
                                    adapterLinear.notifyItemRemoved(index);
                                }

                            }

                            // removeIf drops every entry with this path, while the favourites and
                            // each label drop only the first entry that matches.
                            fileDataList.removeIf(f -> f.getPath().equals(file.getPath()));
                            for (Iterator<FileData> iterator = favList.iterator(); iterator.hasNext(); ) {
                                FileData favourite = iterator.next();
                                if (favourite.getPath().equals(file.getPath())) {
                                    iterator.remove();
                                    break;
                                }
                            }

                            AppPref.saveFavouriteList(this, favList);

                            // Labels are reloaded from storage, stripped of this path, given to
                            // the label adapter and saved, so the label tab shows the deletion.
                            List<LabelModel> labels = AppPref.getLabelList(this).first;
                            for (LabelModel label : labels) {
                                for (Iterator<FileData> iterator1 = label.getFileDataList().iterator(); iterator1.hasNext(); ) {
                                    FileData labelled = iterator1.next();
                                    if (labelled.getPath().equals(file.getPath())) {
                                        iterator1.remove();
                                        break;
                                    }
                                }
                            }

                            labelAdapter.updateAllLabels(labels);
                            labelAdapter.notifyDataSetChanged();

                            AppPref.saveLabelList(this, labels, fileDataList);

                            noData();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }


                        // This step runs whether or not the try block finished. If an equal entry
                        // is still in the linear list, it is removed from the favourites, from
                        // fileDataList at that same index and from the linear list.
                        int index = adapterLinear.getList().indexOf(fileData);
                        if (index != -1) {
                            checkPrefLists(adapterLinear.getList().get(index));
                            fileDataList.remove(index);
                            adapterLinear.getList().remove(index);
                            adapterLinear.notifyItemRemoved(index);
                        }
                        // A full refresh of the visible adapter follows the single-row removals
                        // above.
                        if (isGridSelected) {
                            adapterGrid.notifyDataSetChanged();
                        } else {
                            adapterLinear.notifyDataSetChanged();
                        }
                        isChange = true;

                        noData();

                    }
                }
            }
        });
    }

    private void initSortDialog() {
        // Builds the sort dialog once: no title, full width, transparent background, centred and
        // animated. Tapping outside does not close it; the cancel icon or a choice does.
        dialog = new Dialog(this, R.style.DialogTheme);
        sortBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.bottom_layout_sort, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sortBinding.getRoot());
        dialog.setCanceledOnTouchOutside(false);

        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.CENTER);
        sortBinding.imgCancelSort.setOnClickListener(v -> dialog.dismiss());
        // The option cards route to onClick, which maps each one to a sort field and direction.
        sortBinding.cardTitleAscending.setOnClickListener(this);
        sortBinding.cardTitleDescending.setOnClickListener(this);
        sortBinding.cardDateAscending.setOnClickListener(this);
        sortBinding.cardDateDescending.setOnClickListener(this);
        sortBinding.cardSizeAscending.setOnClickListener(this);
        sortBinding.cardSizeDescending.setOnClickListener(this);
    }

    /**
     * Sorts the list of the adapter in the current layout in place by size; the label tab is left
     * unchanged. Long.compare returns the sign without subtracting, so large sizes cannot
     * overflow. Example: sizes 300, 100 and 200 with dscType 0 give 100, 200, 300.
     */
    private void sortBySize() {
        if (selectType.equals("All")) {
            if (isGridSelected) {
                Collections.sort(adapterGrid.getList(), (obj1, obj2) -> {
                    if (dscType == 0) {
                        return Long.compare(obj1.getSize(), obj2.getSize());
                    } else {
                        return Long.compare(obj2.getSize(), obj1.getSize());
                    }
                });
            } else {
                Collections.sort(adapterLinear.getList(), (obj1, obj2) -> {
                    if (dscType == 0) {
                        return Long.compare(obj1.getSize(), obj2.getSize());
                    } else {
                        return Long.compare(obj2.getSize(), obj1.getSize());
                    }
                });
            }
        } else if (selectType.equals("Favourite")) {
            if (isGridSelected) {
                Collections.sort(adapterGrid.getList(), (obj1, obj2) -> {
                    if (dscType == 0) {
                        return Long.compare(obj1.getSize(), obj2.getSize());
                    } else {
                        return Long.compare(obj2.getSize(), obj1.getSize());
                    }
                });
            } else {
                Collections.sort(adapterLinear.getList(), (obj1, obj2) -> {
                    if (dscType == 0) {
                        return Long.compare(obj1.getSize(), obj2.getSize());
                    } else {
                        return Long.compare(obj2.getSize(), obj1.getSize());
                    }
                });
            }
        }
    }

    /**
     * Sorts by dateTime in milliseconds: getData sets it from the modification time, and a rename
     * sets it to the current time, so a renamed file sorts as the newest.
     */
    private void sortByDate() {
        if (selectType.equals("All")) {
            if (isGridSelected) {
                Collections.sort(adapterGrid.getList(), new Comparator<FileData>() {
                    public int compare(FileData obj1, FileData obj2) {
                        if (dscType == 0) {
                            return Long.compare(obj1.getDateTime(), obj2.getDateTime());
                        } else {
                            return Long.compare(obj2.getDateTime(), obj1.getDateTime());
                        }
                    }
                });
            } else {
                Collections.sort(adapterLinear.getList(), new Comparator<FileData>() {
                    public int compare(FileData obj1, FileData obj2) {
                        if (dscType == 0) {
                            return Long.compare(obj1.getDateTime(), obj2.getDateTime());
                        } else {
                            return Long.compare(obj2.getDateTime(), obj1.getDateTime());
                        }
                    }
                });
            }
        } else if (selectType.equals("Favourite")) {
            if (isGridSelected) {
                Collections.sort(adapterGrid.getList(), new Comparator<FileData>() {
                    public int compare(FileData obj1, FileData obj2) {
                        if (dscType == 0) {
                            return Long.compare(obj1.getDateTime(), obj2.getDateTime());
                        } else {
                            return Long.compare(obj2.getDateTime(), obj1.getDateTime());
                        }
                    }
                });
            } else {
                Collections.sort(adapterLinear.getList(), new Comparator<FileData>() {
                    public int compare(FileData obj1, FileData obj2) {
                        if (dscType == 0) {
                            return Long.compare(obj1.getDateTime(), obj2.getDateTime());
                        } else {
                            return Long.compare(obj2.getDateTime(), obj1.getDateTime());
                        }
                    }
                });
            }
        }
    }

    /**
     * The All tab compares lowercased names, so "apple" comes before "Banana". The Favourite tab
     * compares names as they are, so uppercase letters sort before lowercase and "Banana" comes
     * before "apple".
     */
    private void sortByName() {
        if (selectType.equals("All")) {
            if (isGridSelected) {
                Collections.sort(adapterGrid.getList(), new Comparator<FileData>() {
                    public int compare(FileData obj1, FileData obj2) {
                        if (dscType == 0) {
                            return obj1.getName().toLowerCase().compareTo(obj2.getName().toLowerCase());
                        } else {
                            return obj2.getName().toLowerCase().compareTo(obj1.getName().toLowerCase());
                        }
                    }
                });
            } else {
                Collections.sort(adapterLinear.getList(), new Comparator<FileData>() {
                    public int compare(FileData obj1, FileData obj2) {
                        if (dscType == 0) {
                            return obj1.getName().toLowerCase().compareTo(obj2.getName().toLowerCase());
                        } else {
                            return obj2.getName().toLowerCase().compareTo(obj1.getName().toLowerCase());
                        }
                    }
                });
            }
        } else if (selectType.equals("Favourite")) {
            if (isGridSelected) {
                Collections.sort(adapterGrid.getList(), new Comparator<FileData>() {
                    public int compare(FileData obj1, FileData obj2) {
                        if (dscType == 0) {
                            return obj1.getName().compareTo(obj2.getName());
                        } else {
                            return obj2.getName().compareTo(obj1.getName());
                        }
                    }
                });
            } else {
                Collections.sort(adapterLinear.getList(), new Comparator<FileData>() {
                    public int compare(FileData obj1, FileData obj2) {
                        if (dscType == 0) {
                            return obj1.getName().compareTo(obj2.getName());
                        } else {
                            return obj2.getName().compareTo(obj1.getName());
                        }
                    }
                });
            }
        }
    }

    private void openMenu(int pos, View v) {
        androidx.appcompat.widget.PopupMenu popup = new androidx.appcompat.widget.PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.popup_menu, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.share:
                        Intent shareLink = new Intent(Intent.ACTION_SEND);
                        Uri uri = FileProvider.getUriForFile(SavedActivity.this, getPackageName() + ".provider", new File(adapterLinear.getList().get(pos).getPath()));
                        shareLink.setType("*/*");
                        shareLink.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(shareLink, "Share using"));
                        break;
                    case R.id.label:
                        Intent intentLabel = new Intent(SavedActivity.this, AddLabelActivity.class);
                        intentLabel.putExtra("model", adapterLinear.getList().get(pos));
                        activityLauncher.launch(intentLabel, result -> {
                            if (result.getResultCode() == RESULT_OK) {
                                Intent data = result.getData();
                                if (data != null) {
                                    FileData model = data.getParcelableExtra("model");
                                    if (model == null) return;
                                    adapterLinear.getList().set(pos, model);
                                    adapterLinear.notifyItemChanged(pos);
                                    adapterGrid.getList().set(pos, model);
                                    adapterGrid.notifyItemChanged(pos);
                                }
                            }
                        });
                        break;
                    case R.id.delete:
                        if (!deleteDialog.isShowing()) {
                            openDeleDialog(pos);
                        }
                        break;
                    case R.id.openFile:
                        sendData(pos);
                        break;
                    case R.id.rename:
                        if (!renameDialog.isShowing()) {
                            openRenameDialog(pos);
                        }
                        break;
                }
                return false;
            }
        });
        MenuPopupHelper menuHelper = new MenuPopupHelper(this, (MenuBuilder) popup.getMenu(), v);
        menuHelper.setForceShowIcon(true);
        menuHelper.show();
    }

    void sendData(int position) {
        sendDataToView(position);
    }

    /**
     * The layout is inflated again on each open, so the listeners attach to fresh views. The field
     * is prefilled with the label name, or with the file name minus its extension, so "report.pdf"
     * becomes "report".
     */
    private void openRenameDialog(int position) {
        renameBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_rename, null, false);
        renameDialog.setContentView(renameBinding.getRoot());
        renameDialog.setCancelable(true);
        renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        renameDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        renameDialog.show();
        renameBinding.etName.setHint("Enter File Name");
        if (isLabelMoreClick) {
            renameBinding.etName.setText(labelModelCustom.getLabelName().trim());
            renameBinding.subTitle.setText("Enter Label Name");
        } else {
            renameBinding.etName.setText(FilenameUtils.removeExtension(adapterLinear.getList().get(position).getName()));
            renameBinding.subTitle.setText("Enter File Name");
        }
        renameBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                renameDialog.dismiss();
            }
        });
        renameBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isChange is set on OK even if the rename is later refused or changes nothing.
                renameDialog.dismiss();
                isChange = true;
                if (isLabelMoreClick) {
                    // The old name is read from labelModelCustom before renameLabel overwrites it
                    // with the new one.
                    renameLabel(labelModelCustom.getLabelName().trim(), renameBinding.etName.getText().toString().trim());
                } else {
                    renameFile(position);
                }
            }
        });
    }

    /**
     * Renames the file at position in the linear list within its directory, keeping the original
     * extension. On success it updates the model's path, name and time and passes the change to
     * updateLists. A name without a dot makes lastIndexOf return -1, so substring throws and the
     * catch leaves everything unchanged.
     */
    private void renameFile(int position) {
        try {
            FileData fileData = adapterLinear.getList().get(position);
            File file = new File(fileData.getPath());
            String ext = file.getName().substring(file.getName().lastIndexOf("."));

            String newTitle = renameBinding.etName.getText().toString();

            // A typed extension is stripped so it is not doubled. Example: "draft.pdf" with ".pdf"
            // becomes "draft". replace removes every occurrence of that text, so "a.pdf.pdf"
            // becomes "a".
            if (newTitle.endsWith(ext)) {
                newTitle = newTitle.replace(newTitle.substring(newTitle.lastIndexOf(".")), "");
            }

            // The comparison ignores case, so changing only the case, such as "Report" for
            // "report.pdf", counts as no change and nothing is renamed.
            if (!fileData.getName().equalsIgnoreCase(newTitle + ext)) {
                String parentPath = file.getParent();

                File renamedFile = new File(parentPath, newTitle + ext);

                // An existing file with the target name is never overwritten; the user gets a
                // message instead.
                if (!renamedFile.exists()) {
                    if (!file.renameTo(renamedFile)) {
                        Toast.makeText(this, "File could not be renamed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AppConstant.refreshFiles(this, renamedFile);

                    // The time is set to now, so a date sort treats the renamed file as the
                    // newest.
                    long currentTime = System.currentTimeMillis();
                    fileData.setPath(renamedFile.getPath());
                    fileData.setName(newTitle + ext);
                    fileData.setDateTime(currentTime);

                    // updateLists needs the old File, because every stored copy is still keyed by
                    // the old path.
                    updateLists(fileData, file);

                    adapterLinear.notifyItemChanged(position);
                    adapterGrid.notifyItemChanged(position);
                } else {
                    Toast.makeText(this, "Name already available", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every fileDataList and favList entry with the old path is replaced by the renamed model, and
     * the favourites are saved. In each label the first entry with the old path has its name,
     * path, time and size copied over. The labels then go to the adapter and to storage.
     */
    private void updateLists(FileData fileData, File file) {
        for (int x = 0; x < fileDataList.size(); x++) {
            if (fileDataList.get(x).getPath().equals(file.getPath())) {
                fileDataList.set(x, fileData);
            }
        }

        for (int k = 0; k < favList.size(); k++) {
            if (favList.get(k).getPath().equals(file.getPath())) {
                favList.set(k, fileData);
            }
        }

        AppPref.saveFavouriteList(this, favList);

        List<LabelModel> labels = AppPref.getLabelList(this).first;

        for (LabelModel label : labels) {
            List<FileData> labelFiles = label.getFileDataList();
            for (FileData labelled : labelFiles) {
                if (labelled.getPath().equals(file.getPath())) {
                    labelled.setName(fileData.getName());
                    labelled.setPath(fileData.getPath());
                    labelled.setDateTime(fileData.getDateTime());
                    labelled.setSize(fileData.getSize());
                    break;
                }
            }
        }

        labelAdapter.updateAllLabels(labels);
        labelAdapter.notifyDataSetChanged();

        AppPref.saveLabelList(this, labels, fileDataList);
    }

    /**
     * Copies the time, name, path and size of the row at index into a new FileData, which the
     * search branch of delete looks up by equality in fileDataList. An out-of-range index throws
     * here.
     */
    private void getOldModel(int index) {
        oldModel = new FileData();
        oldModel.setDateTime(adapterLinear.getList().get(index).getDateTime());
        oldModel.setName(adapterLinear.getList().get(index).getName());
        oldModel.setPath(adapterLinear.getList().get(index).getPath());
        oldModel.setSize(adapterLinear.getList().get(index).getSize());
    }

    /**
     * The confirm dialog is rebuilt on each open. In a file tab OK deletes the file at pos in the
     * same steps as the viewer's delete path. In the label tab it deletes labelModelCustom when a
     * label's own menu opened it, and otherwise deletes the multi-selected labels.
     */
    private void openDeleDialog(int pos) {
        deleteBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_delete, null, false);
        deleteDialog.setContentView(deleteBinding.getRoot());
        deleteDialog.setCancelable(true);
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
        deleteBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        deleteBinding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
                if (!selectType.equalsIgnoreCase("label")) {
                    isChange = true;
                    try {
                        // indexOf on the item at pos returns the first equal entry, which is pos
                        // unless an equal entry comes earlier.
                        int index = adapterLinear.getList().indexOf(adapterLinear.getList().get(pos));

                        getOldModel(index);
                        File file = new File(adapterLinear.getList().get(index).getPath());

                        if (file.exists()) {
                            file.delete();
                            AppConstant.refreshFiles(SavedActivity.this, file);
                        }

                        // During a search fileDataList positions differ from the adapter's, so the
                        // copy made by getOldModel is used to find the entry by equality.
                        if (isSearch) {
                            int ind = fileDataList.indexOf(oldModel);
                            if (ind != -1) {
                                fileDataList.remove(ind);
                            }
                        }

                        if (index != -1) {
                            if (isGridSelected) {
                                adapterGrid.getList().remove(index);
                                adapterGrid.notifyItemRemoved(index);
                            } else {
                                adapterLinear.getList().remove(index);
                                adapterLinear.notifyItemRemoved(index);
                            }
                        }

                        fileDataList.removeIf(f -> f.getPath().equals(file.getPath()));
                        for (Iterator<FileData> iterator = favList.iterator(); iterator.hasNext(); ) {
                            FileData favourite = iterator.next();
                            if (favourite.getPath().equals(file.getPath())) {
                                iterator.remove();
                                break;
                            }
                        }

                        AppPref.saveFavouriteList(SavedActivity.this, favList);

                        List<LabelModel> labels = AppPref.getLabelList(SavedActivity.this).first;
                        for (LabelModel label : labels) {
                            for (Iterator<FileData> iterator1 = label.getFileDataList().iterator(); iterator1.hasNext(); ) {
                                FileData labelled = iterator1.next();
                                if (labelled.getPath().equals(file.getPath())) {
                                    iterator1.remove();
                                    break;
                                }
                            }
                        }

                        labelAdapter.updateAllLabels(labels);
                        labelAdapter.notifyDataSetChanged();

                        AppPref.saveLabelList(SavedActivity.this, labels, fileDataList);

                        noData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (isLabelMoreClick) {
                        deleteLabel();
                    } else {
                        deleteSelectedItems();
                        // After deleteSelectedItems leaves multi-select, updateUi(false) restores
                        // the title and the search and sort items.
                        updateUi(labelAdapter.isMultiSelectMode);
                    }


                }
            }
        });
    }

    private List<FileData> getFilesByLabel(String labelName) {
        List<LabelModel> labels = AppPref.getLabelList(this).first;
        List<FileData> labelFilesData = new ArrayList<>();
        for (LabelModel label : labels) {
            if (label.getLabelName().equals(labelName)) {
                labelFilesData = label.getFileDataList();
            }
        }
        List<FileData> labelFiles = new ArrayList<>();
        for (FileData fileData : labelFilesData) {
            if (fileData.getLabels().contains(labelName)) {
                labelFiles.add(fileData);
            }
        }
        return labelFiles;
    }

    @Override
    public void onCLickFav(int pos) {
        isChange = true;
        SplashActivity.isRate = true;

        FileData model;
        if (isGridSelected) {
            model = adapterGrid.getList().get(pos);
        } else {
            model = adapterLinear.getList().get(pos);
        }


        boolean isFav = model.isFavourite();
        isFav = !isFav;
        model.setFavourite(isFav);

        if (isFav) {
            // add does not check for an existing equal entry; only the model's own flag decides
            // whether to add or remove.
            favList.add(model);
        } else {
            favList.remove(model);
        }

        AppPref.saveFavouriteList(this, favList);
        if (selectType.equals("All")) {
            if (isGridSelected) {
                adapterGrid.getList().set(pos, model);
                adapterGrid.notifyItemChanged(pos);
            } else {
                adapterLinear.getList().set(pos, model);
                adapterLinear.notifyItemChanged(pos);
            }
        } else if (selectType.equals("Favourite")) {
            // Reading back into a new list keeps favList separate from the copy given to the
            // adapter below.
            favList = new ArrayList<>(AppPref.getFavouriteList(this));

            if (!fileDataList.isEmpty()) {
                for (FileData fileData : fileDataList) {
                    fileData.setFavourite(favList.contains(fileData));
                }
            }
            if (isGridSelected) {
                adapterGrid.setList(new ArrayList<>(favList));
                adapterGrid.notifyDataSetChanged();
            } else {
                adapterLinear.setList(new ArrayList<>(favList));
                adapterLinear.notifyDataSetChanged();
            }

            noData();
        }

        List<LabelModel> labels = AppPref.getLabelList(this).first;

        List<FileData> fileData = new ArrayList<>();

        for (int i = 0; i < labels.size(); i++) {

            fileData = labels.get(i).getFileDataList();

            // Entries are matched by FileData equality. After the loop fileData holds only the
            // last label's list, which is what saveLabelList receives.
            int index = fileData.indexOf(model);

            if (index != -1) {
                fileData.get(index).setFavourite(isFav);
            }
        }

        AppPref.saveLabelList(this, labels, fileData);

    }

    /**
     * Resets all three tabs to white with the default text colour, highlights the chosen one and
     * takes selectType from its text. Example: tapping the favourite tab passes favList to both
     * adapters and titles the screen "Favourite". Any other tab text shows the label list and
     * hides sort and search. An open search is collapsed so its filter does not carry over, and
     * noData runs last.
     */
    public void getSelection(MaterialCardView cardAll, MaterialCardView cardFav, MaterialCardView cardLabel, TextView tvAll, TextView tvFav, TextView tvLabel, MaterialCardView card, TextView tv) {

        cardAll.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        cardFav.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        cardLabel.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));

        tvAll.setTextColor(ContextCompat.getColor(this, R.color.font1));
        tvFav.setTextColor(ContextCompat.getColor(this, R.color.font1));
        tvLabel.setTextColor(ContextCompat.getColor(this, R.color.font1));

        card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.pick_file));
        tv.setTextColor(ContextCompat.getColor(this, R.color.white));

        selectType = tv.getText().toString();

        if (selectType.equals("All")) {
            // isGridLayout reads fileDataList or favList, not the adapter lists, so calling it
            // before or after setList gives the same result.
            isGridLayout(isGridSelected);
            adapterLinear.setList(fileDataList);
            adapterGrid.setList(fileDataList);
            sortMenu.setVisible(true);
            searchMenu.setVisible(true);
            binding.tvTitle.setText("Generated PDF");
        } else if (selectType.equals("Favourite")) {
            adapterLinear.setList(favList);
            adapterGrid.setList(favList);
            isGridLayout(isGridSelected);
            sortMenu.setVisible(true);
            searchMenu.setVisible(true);
            binding.tvTitle.setText("Favourite");
        } else {
            // The label tab hides every file view, including the layout toggle in cardLayout.
            binding.recyclerGrid.setVisibility(View.GONE);
            binding.recyclerLinear.setVisibility(View.GONE);
            binding.linNoData.setVisibility(View.GONE);
            binding.cardLayout.setVisibility(View.GONE);
            binding.recyclerLabel.setVisibility(View.VISIBLE);
            binding.tvTitle.setText("Label");
            sortMenu.setVisible(false);
            searchMenu.setVisible(false);
        }

        if (searchView != null) {
            if (!searchView.isIconified()) {
                searchMenu.collapseActionView();
            }
        }

        noData();

    }

    /**
     * Changes only the colours of the two layout cards; the caller sets isGridSelected and calls
     * noData to swap the recyclers.
     */
    public void getViewType(MaterialCardView cardGrid, MaterialCardView cardLinear, ImageView ivGrid, ImageView ivLinear, MaterialCardView card, ImageView iv) {

        cardGrid.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));
        cardLinear.setCardBackgroundColor(ContextCompat.getColor(this, R.color.white));

        ivGrid.setColorFilter(ContextCompat.getColor(this, R.color.font1));
        ivLinear.setColorFilter(ContextCompat.getColor(this, R.color.font1));

        iv.setColorFilter(ContextCompat.getColor(this, R.color.white));
        card.setCardBackgroundColor(ContextCompat.getColor(this, R.color.pick_file));

    }

    /**
     * In selection mode the title shows the count, for example 3 labels give "3 " followed by the
     * selected string, and only the delete item stays visible. Leaving selection mode restores the
     * title and the search and sort items.
     */
    public void updateUi(boolean inSelectionMode) {
        if (inSelectionMode) {
            binding.tvTitle.setText(labelAdapter.selectedItems.size() + " " + getString(R.string.selected));
            searchMenu.setVisible(false);
            sortMenu.setVisible(false);
            deleteMenu.setVisible(true);
        } else {
            binding.tvTitle.setText(R.string.filess);
            searchMenu.setVisible(true);
            sortMenu.setVisible(true);
            deleteMenu.setVisible(false);
        }
    }

}
