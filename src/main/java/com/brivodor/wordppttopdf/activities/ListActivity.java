/*
 * Shows the device's Word or PowerPoint documents in a list, depending on the "isWord" extra, and
 * lets the user sort, search, open, share, rename or delete them, or pick one through the system
 * document picker. Startup runs setBinding, setToolBar and initMethod; initMethod checks storage
 * access, and the list loads only once access is granted. Sorting and searching act on the
 * adapter's current list, while fileDataList keeps the complete fetch. When the viewer reports a
 * finished conversion, the isComplete flag and the PDF path are passed back to this activity's
 * caller and the activity finishes.
 */
package com.brivodor.wordppttopdf.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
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
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.adapter.FilesLinearAdapter;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.ActivityListBinding;
import com.brivodor.wordppttopdf.databinding.BottomLayoutSortBinding;
import com.brivodor.wordppttopdf.databinding.DialogDeleteBinding;
import com.brivodor.wordppttopdf.databinding.DialogPermissionsBinding;
import com.brivodor.wordppttopdf.databinding.DialogRenameBinding;
import com.brivodor.wordppttopdf.databinding.PopupLayoutBinding;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.DocumentFetcher;
import com.brivodor.wordppttopdf.utils.FavouriteAddRemove;
import com.brivodor.wordppttopdf.utils.FileRoot;
import com.brivodor.wordppttopdf.utils.FileUtils;
import com.brivodor.wordppttopdf.utils.RecyclerClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles clicks for both its own toolbar cards and the sort dialog's cards through one onClick,
 * acts as the adapter's RecyclerClick target, and implements FavouriteAddRemove with an empty
 * onCLickFav.
 */
public class ListActivity extends BaseActivity implements View.OnClickListener, RecyclerClick, FavouriteAddRemove {
    ActivityListBinding binding;
    /**
     * Holds every document the fetcher returned; during a search the adapter is given a separate
     * filtered list, so this one stays complete and is what an emptied query restores.
     */
    List<FileData> fileDataList;
    Dialog dialog;
    Dialog dialogPermission;
    boolean isWord;
    BottomLayoutSortBinding sortBinding;
    FilesLinearAdapter adapterLinear;
    /**
     * Set by setAdapter to 1 for Word or 2 for PowerPoint and passed to FilesLinearAdapter.
     */
    int docType;
    Menu menus;
    /**
     * Sort direction: 0 means ascending and anything else means descending in the comparators, so
     * the starting value 2 gives descending order.
     */
    int dscType = 2;

    /**
     * Sort key chosen in the sort dialog: 1 is size, 2 is name, and any other value (the starting
     * 3) is date, as sorting() dispatches.
     */
    int type = 3;
    /**
     * True while the search text is non-empty; delete and rename then also update fileDataList,
     * because the adapter holds a filtered list rather than the full one.
     */
    boolean isSearch = false;
    SearchView searchView;
    MenuItem item;

    boolean isShowing = true;
    PopupWindow popup;
    ImageView imageViewPopUp;
    PopupLayoutBinding popupLayoutBinding;
    /**
     * Index into the adapter's current list of the row whose popup menu was last opened; the menu
     * actions read it after the menu closes.
     */
    int pos = 0;
    Point p;

    DialogDeleteBinding deleteBinding;
    DialogRenameBinding renameBinding;
    DialogPermissionsBinding permissionsBinding;

    /**
     * Field-by-field copy of a row taken before delete or rename, so the old name, path and size
     * stay available after the row itself is changed.
     */
    FileData oldModel;
    Dialog deleteDialog;
    Dialog renameDialog;

    /**
     * Set from the viewer's result; when true it is forwarded to this activity's caller together
     * with path, the returned "pdfPath".
     */
    boolean isComplete;
    String path;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_list);
    }

    @Override
    public void setToolBar() {
        // setAdapter, getListData and pickFile all branch on this flag later; false, which is also
        // the value when the extra is missing, selects PowerPoint.
        isWord = getIntent().getBooleanExtra("isWord", false);
        if (isWord) {
            binding.tvTitle.setText(getResources().getString(R.string.select_word));
        } else {
            binding.tvTitle.setText(getResources().getString(R.string.select_ppt));
        }
        setSupportActionBar(binding.toolBar);
        binding.cardBack.setOnClickListener(this);
        binding.cardPickFile.setOnClickListener(this);
    }

    @Override
    public void initMethod() {
        // Created before readWritePermission, because every permission outcome reaches setAdapter,
        // which hands this list object to the adapter.
        fileDataList = new ArrayList<>();
        dialogPermission=new Dialog(ListActivity.this, R.style.DialogTheme);
        dialog = new Dialog(ListActivity.this, R.style.DialogTheme);
        deleteDialog = new Dialog(ListActivity.this, R.style.DialogTheme);
        renameDialog = new Dialog(ListActivity.this, R.style.DialogTheme);

        // Leads either straight to openDisposal when access is already held, or to a permission
        // request or dialog whose result decides whether the list loads.
        readWritePermission();
        initSortDialog();

        getOnBackPressedDispatcher().addCallback(
                new OnBackPressedCallback(true) {
                    @Override
                    public void handleOnBackPressed() {
                        // Back first collapses an open search; only when no search is showing does
                        // it return the isComplete flag to the caller and finish.
                        if (searchView != null && !searchView.isIconified()) {
                            item.collapseActionView();
                        } else {
                            Intent intent = getIntent();
                            intent.putExtra("isComplete", isComplete);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                }
        );
    }

    private void openDisposal() {
        // Disables every view under rlContainer while the adapter is built and the fetch is
        // started, then re-enables them.
        showProgressBar();
        setAdapter();
        runOnUiThread(() -> {
            getListData();
        });
        hideProgressBar();
    }

    private void setAdapter() {
        if (isWord) {
            docType = 1;
        } else {
            docType = 2;
        }

        binding.recyclerLinear.setLayoutManager(new LinearLayoutManager(ListActivity.this));
        binding.recyclerLinear.setHasFixedSize(true);
        // The adapter receives fileDataList itself, and the fetch callback appends into that same
        // list object.
        adapterLinear = new FilesLinearAdapter(this, fileDataList, docType, this, false,  ListActivity.this, false, false);
        binding.recyclerLinear.setAdapter(adapterLinear);

        // Hide the pick-file button while scrolling down, show it again when scrolling up
        binding.recyclerLinear.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A positive dy means the list content moved up, i.e. the user scrolled down; a
                // zero dy leaves the button as it is.
                if (dy > 0) {
                    if (binding.cardPickFile.getVisibility() == View.VISIBLE) {
                        binding.cardPickFile.setVisibility(View.GONE);
                    }
                } else if (dy < 0) {
                    if (binding.cardPickFile.getVisibility() != View.VISIBLE) {
                        binding.cardPickFile.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void getListData() {
        if (isWord) {
            // Both branches differ only in the FileRoot passed; each fetch requests ORDER_AZ,
            // appends its results to fileDataList and then refreshes the empty-state view.
            new DocumentFetcher(ListActivity.this, FileRoot.WORD, FileRoot.WORD, "", DocumentFetcher.ORDER_AZ,
                     fileList -> {
                        fileDataList.addAll(fileList);
                        checkSize();
                    });
        } else {
            new DocumentFetcher(ListActivity.this, FileRoot.PPT, FileRoot.PPT, "", DocumentFetcher.ORDER_AZ,
                     fileList -> {
                        fileDataList.addAll(fileList);
                        checkSize();
                    });
        }
    }

    private void checkSize() {
        // Checks the adapter's current list, so a search with no matches also shows the no-data
        // layout.
        if (!adapterLinear.getList().isEmpty()) {
            binding.recyclerLinear.setVisibility(View.VISIBLE);
            binding.linNoData.setVisibility(View.GONE);
        } else {
            binding.recyclerLinear.setVisibility(View.GONE);
            binding.linNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Recurses through the whole view tree, because disabling a ViewGroup alone leaves its
     * children clickable.
     */
    private void setViewInteract(View view, boolean enable) {
        view.setEnabled(enable);
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewInteract(viewGroup.getChildAt(i), enable);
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardPickFile:
                pickFile();
                break;

            case R.id.cardBack:
                if (searchView != null && !searchView.isIconified()) {
                    item.collapseActionView();
                } else {
                    // Unlike the back-press callback, this path returns the unchanged launching
                    // intent without writing the isComplete extra.
                    setResult(RESULT_OK, getIntent());
                    finish();
                }
                break;

            case R.id.cardTitleAscending:
                // Each sort card records its key and direction before sorting, so sorting() can
                // reapply the same choice later; for example, Title Descending sets type 2 and
                // dscType 1, and sorting() then calls sortByName in reverse order.
                type = 2;
                dscType = 0;
                sortByName();
                getSelectedSort(sortBinding.checkedTitleAscending);
                break;

            case R.id.cardTitleDescending:
                type = 2;
                dscType = 1;
                sortByName();
                getSelectedSort(sortBinding.checkedTitleDescending);
                break;

            case R.id.cardDateAscending:
                type = 3;
                dscType = 0;
                sortByDate();
                getSelectedSort(sortBinding.checkedDateAscending);
                break;

            case R.id.cardDateDescending:
                type = 3;
                dscType = 1;
                sortByDate();
                getSelectedSort(sortBinding.checkedDateDescending);
                break;

            case R.id.cardSizeAscending:
                type = 1;
                dscType = 0;
                sortBySize();
                getSelectedSort(sortBinding.checkedSizeAscending);
                break;

            case R.id.cardSizeDescending:
                type = 1;
                dscType = 1;
                sortBySize();
                getSelectedSort(sortBinding.checkedSizeDescending);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.filter_menu, menu);
        // Kept so onOptionsItemSelected can look up the search item's action view; item is also
        // the field the back handlers collapse.
        menus = menu;
        item = menus.findItem(R.id.search);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search) {
            // The SearchView field is first set here, so before the user opens search it is null
            // and the back handlers skip the collapse branch.
            SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
            searchView = (SearchView) menus.findItem(R.id.search).getActionView();
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            item.expandActionView();
            searchView.setIconified(false);
            search(searchView);
        } else if (id == R.id.sort) {
            // The guard stops a second tap from showing the already visible sort dialog again.
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void sortBySize() {
        // Sorts the adapter's current list in place, whether that is the full list or the search
        // results; the comparator reads dscType on each comparison.
        Collections.sort(adapterLinear.getList(), new Comparator<FileData>() {
            public int compare(FileData obj1, FileData obj2) {
                if (dscType == 0) {
                    return Long.compare(obj1.getSize(), obj2.getSize());
                } else {
                    return Long.compare(obj2.getSize(), obj1.getSize());
                }
            }
        });
        dialog.dismiss();
        adapterLinear.notifyDataSetChanged();
    }

    private void sortByDate() {
        Collections.sort(adapterLinear.getList(), new Comparator<FileData>() {
            public int compare(FileData obj1, FileData obj2) {
                if (dscType == 0) {
                    return Long.compare(obj1.getDateTime(), obj2.getDateTime());
                } else {
                    return Long.compare(obj2.getDateTime(), obj1.getDateTime());
                }
            }
        });
        dialog.dismiss();
        adapterLinear.notifyDataSetChanged();
    }

    private void sortByName() {
        Collections.sort(adapterLinear.getList(), new Comparator<FileData>() {
            public int compare(FileData obj1, FileData obj2) {
                if (dscType == 0) {
                    // Names are compared in lower case, so "apple.docx" sorts before "Banana.docx"
                    // in ascending order, although a plain compareTo would put the uppercase B
                    // first.
                    return obj1.getName().toLowerCase().compareTo(obj2.getName().toLowerCase());
                } else {
                    return obj2.getName().toLowerCase().compareTo(obj1.getName().toLowerCase());
                }
            }
        });
        dialog.dismiss();
        adapterLinear.notifyDataSetChanged();
    }

    private void initSortDialog() {
        // Builds a new Dialog and assigns it to the dialog field, so the sort dialog reuses a
        // single binding; its checkboxes keep their state between openings.
        dialog = new Dialog(ListActivity.this, R.style.DialogTheme);
        sortBinding = DataBindingUtil.inflate(LayoutInflater.from(ListActivity.this), R.layout.bottom_layout_sort, null, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(sortBinding.getRoot());
        // Only the cancel icon or a sort choice closes the dialog, because each sortBy method
        // dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setGravity(Gravity.CENTER);
        sortBinding.imgCancelSort.setOnClickListener(view -> dialog.dismiss());
        sortBinding.cardTitleAscending.setOnClickListener(this);
        sortBinding.cardTitleDescending.setOnClickListener(this);
        sortBinding.cardDateAscending.setOnClickListener(this);
        sortBinding.cardDateDescending.setOnClickListener(this);
        sortBinding.cardSizeAscending.setOnClickListener(this);
        sortBinding.cardSizeDescending.setOnClickListener(this);
    }

    private void getSelectedSort(CheckBox checkBox) {
        // Clears all six checkboxes before checking the chosen one, so exactly one sort option
        // shows as selected.
        sortBinding.checkedDateAscending.setChecked(false);
        sortBinding.checkedDateDescending.setChecked(false);
        sortBinding.checkedTitleAscending.setChecked(false);
        sortBinding.checkedTitleDescending.setChecked(false);
        sortBinding.checkedSizeAscending.setChecked(false);
        sortBinding.checkedSizeDescending.setChecked(false);
        checkBox.setChecked(true);
    }

    private void search(SearchView searchView) {
        // Styles the SearchView's internal text field and close icon, found through the androidx
        // view ids.
        SearchView.SearchAutoComplete searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setHint("Search here");
        searchEditText.setHintTextColor(getResources().getColor(R.color.icontint));
        searchEditText.setTextColor(getResources().getColor(R.color.icontint));
        ImageView searchCloseIcon = searchView.findViewById(R.id.search_close_btn);
        searchCloseIcon.setImageResource(R.drawable.ic_cancel);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {

                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // A blank or whitespace-only query restores fileDataList to the adapter and
                // reapplies the last chosen sort, because the sort may have been applied only to
                // the filtered list.
                if (s.trim().isEmpty()) {
                    adapterLinear.setList(fileDataList);
                    sorting();
                    isSearch = false;
                } else {
                    isSearch = true;
                    // The query is lowercased here, and search(String) lowercases each name, so
                    // matching ignores case.
                    search(s.toLowerCase());
                }
                // Runs after both branches so that an empty result switches to the no-data view
                // and a restored list switches back.
                checkSize();
                return false;
            }
        });

        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Closing the search clears the flag, so later deletes and renames stop updating
                // fileDataList separately, and reapplies the current sort to whatever list the
                // adapter now holds.
                isSearch = false;
                sorting();
                return false;
            }
        });
    }

    private void sorting() {
        // With the starting values, type 3 and dscType 2, this calls sortByDate, and because 2 is
        // not 0 the comparator puts the newest file first.
        if (type == 1) {
            sortBySize();
        } else if (type == 2) {
            sortByName();
        } else {
            sortByDate();
        }
        adapterLinear.notifyDataSetChanged();
    }

    public void search(String text) {
        // Always filters fileDataList rather than the adapter's list, so each keystroke searches
        // the full set; for example, "rep" matches both "Report.docx" and "q1_REPORT.pptx".
        List<FileData> dataListFiltered = new ArrayList<>();
        for (FileData item : fileDataList) {
            if (item.getName().toLowerCase().contains(text)) {
                dataListFiltered.add(item);
            }
        }
        adapterLinear.setList(dataListFiltered);
    }

    @Override
    public void onItemClick(int position, View view) {
        // A row tap opens the action menu rather than the file; clickRecyclerPos is the path that
        // opens a file directly.
        pos = position;
        showPopup(ListActivity.this, view);
    }

    private void showPopup(Activity context, View p) {
        PopupMenu popupMenu = new PopupMenu(ListActivity.this, p);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        // The popup_menu resource is shared; its label items are hidden here, so only open,
        // rename, share and delete are offered.
        popupMenu.getMenu().findItem(R.id.label).setVisible(false);
        popupMenu.getMenu().findItem(R.id.removeLabel).setVisible(false);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(android.view.MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.openFile:
                        dismissPopup();
                        sendData(adapterLinear.getList().get(pos));
                        break;

                    case R.id.rename:
                        if (!renameDialog.isShowing()) {
                            dismissPopup();
                            openRenameDialog(pos);
                        }
                        break;

                    case R.id.share:
                        dismissPopup();
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        // The authority must match a FileProvider declared for this package with
                        // the ".provider" suffix, or getUriForFile throws.
                        Uri uri = FileProvider.getUriForFile(ListActivity.this, getPackageName() + ".provider",
                                new File(adapterLinear.getList().get(pos).getPath()));
                        shareIntent.setType("*/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        startActivity(Intent.createChooser(shareIntent, "Share using"));
                        break;

                    case R.id.delete:
                        // The isShowing guard keeps a repeated menu choice from rebuilding a
                        // delete dialog that is already visible.
                        if (!deleteDialog.isShowing()) {
                            dismissPopup();
                            openDeleDialog(pos);
                        }
                        break;
                }
                return true;
            }
        });
        popupMenu.show();
    }

    private void dismissPopup() {
        // Acts only when the popup field is set and showing, and resets isShowing to true as it
        // dismisses it.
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

        if (imageViewPopUp != null) {
            imageViewPopUp.getLocationOnScreen(location);
        }
    }

    @Override
    public void onCLickFav(int pos) {

    }

    @Override
    public void clickRecyclerPos(int position) {
        // Opens the file at the given adapter position in the viewer directly, without the popup
        // menu.
        sendData(adapterLinear.getList().get(position));
    }

    void sendData(FileData model) {
        Intent intent = new Intent(ListActivity.this, DocumentViewerActivity.class);
        intent.putExtra("model", model);
        // The viewer is started for a result; only RESULT_OK with isComplete true ends this
        // activity, passing both isComplete and pdfPath to the caller, while any other result
        // leaves the list open.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    isComplete = data.getBooleanExtra("isComplete", false);
                    path = data.getStringExtra("pdfPath");
                    if (isComplete) {
                        Intent intent2 = getIntent();
                        intent2.putExtra("isComplete", isComplete);
                        intent2.putExtra("pdfPath", path);
                        setResult(RESULT_OK, intent2);
                        finish();
                    }
                }
            }
        });
    }

    private void openDeleDialog(int pos) {
        // Reinflates the layout each time the dialog opens, so the OK listener captures the pos of
        // the row being deleted.
        deleteBinding = DataBindingUtil.inflate(LayoutInflater.from(ListActivity.this), R.layout.dialog_delete, null, false);
        deleteDialog.setContentView(deleteBinding.getRoot());
        deleteDialog.setCancelable(true);
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        deleteDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
        deleteBinding.cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        deleteBinding.ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                deleteDialog.dismiss();

                try {
                    // indexOf returns the first element equal to the row at pos, which is pos
                    // itself unless an earlier element compares equal to it.
                    int position = adapterLinear.getList().indexOf(adapterLinear.getList().get(pos));
                    getOldModel(position);

                    File file = new File(adapterLinear.getList().get(position).getPath());
                    // If the file no longer exists on disk, nothing is deleted but the row is
                    // still removed from the list below.
                    if (file.exists()) {
                        // A file that could not be deleted stays in the list; the user is told.
                        if (!file.delete()) {
                            Toast.makeText(ListActivity.this, "File could not be deleted", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        AppConstant.refreshFiles(ListActivity.this, file);
                    }

                    // While searching, the adapter shows a filtered list, so the matching entry in
                    // fileDataList is looked up through the copied oldModel; a match is found only
                    // if FileData's equals treats the copy as equal.
                    if (isSearch) {
                        int position1 = fileDataList.indexOf(oldModel);
                        if (position1 != -1) {
                            fileDataList.remove(position1);
                        }
                    }

                    // notifyItemRemoved is used instead of a full refresh so only the removed row
                    // animates out.
                    if (position != -1) {
                        adapterLinear.getList().remove(position);
                        adapterLinear.notifyItemRemoved(position);
                    }
                    checkSize();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void getOldModel(int position) {
        // Copies only date, name, path and size into a new FileData; later lookups by indexOf
        // therefore depend on how FileData defines equality.
        oldModel = new FileData();
        oldModel.setDateTime(adapterLinear.getList().get(position).getDateTime());
        oldModel.setName(adapterLinear.getList().get(position).getName());
        oldModel.setPath(adapterLinear.getList().get(position).getPath());
        oldModel.setSize(adapterLinear.getList().get(position).getSize());
    }

    private void openRenameDialog(int pos) {
        renameBinding = DataBindingUtil.inflate(LayoutInflater.from(ListActivity.this), R.layout.dialog_rename, null, false);
        renameDialog.setContentView(renameBinding.getRoot());
        renameDialog.setCancelable(true);
        renameDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        renameDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        renameDialog.show();

        // Shows the name without its extension; renameFile adds back the original extension.
        renameBinding.etName.setText(FilenameUtils.removeExtension(adapterLinear.getList().get(pos).getName()));
        renameBinding.etName.setHint("Enter File Name");

        renameBinding.cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                renameDialog.dismiss();
            }
        });

        renameBinding.ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                renameDialog.dismiss();
                // Reads the typed text from renameBinding, which points to this dialog's layout
                // because openRenameDialog reinflates it each time.
                renameFile(pos);

            }
        });
    }

    private void renameFile(int pos) {
        try {
            int position = adapterLinear.getList().indexOf(adapterLinear.getList().get(pos));
            getOldModel(position);

            File oldFile = new File(adapterLinear.getList().get(position).getPath());
            // The extension keeps its dot, e.g. ".docx"; a file name with no dot makes substring
            // throw, and the catch below prints the error without renaming.
            String extension = oldFile.getName().substring(oldFile.getName().lastIndexOf("."));
            String newName = renameBinding.etName.getText().toString();
            // Strips a typed extension that matches the old one; String.replace removes every
            // occurrence, so "notes.docx" becomes "notes" and "a.docx.docx" becomes "a".
            if (newName.endsWith(extension)) {
                newName = newName.replace(newName.substring(newName.lastIndexOf(".")), "");
            }

            // The comparison ignores case, so renaming "Report.docx" to "report" changes nothing
            // on disk and nothing in the list.
            if (!oldModel.getName().equalsIgnoreCase(newName + extension)) {
                String parent = new File(oldModel.getPath()).getParent();

                File newFile = new File(parent, newName + extension);

                // An existing target is never overwritten; the user is told the name is taken
                // instead.
                if (!newFile.exists()) {
                    // A failed rename leaves the list as it is; the user is told.
                    if (!oldFile.renameTo(newFile)) {
                        Toast.makeText(ListActivity.this, "File could not be renamed", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    AppConstant.refreshFiles(ListActivity.this, newFile);

                    // The renamed row gets the current time as its date and keeps its old size;
                    // the same timestamp is written to both lists.
                    long dateTime = System.currentTimeMillis();
                    // Looks the row up again by the copied oldModel rather than reusing position,
                    // so the match again depends on FileData's equality.
                    int position1 = adapterLinear.getList().indexOf(oldModel);
                    if (isSearch) {
                        int position2 = fileDataList.indexOf(oldModel);
                        if (position2 != -1) {
                            fileDataList.get(position2).setPath(newFile.getPath());
                            fileDataList.get(position2).setName(newName + extension);
                            fileDataList.get(position2).setDateTime(dateTime);
                            fileDataList.get(position2).setSize(oldModel.getSize());
                            fileDataList.set(position2, fileDataList.get(position2));
                        }
                    }
                    if (position1 != -1) {
                        adapterLinear.getList().get(position1).setPath(newFile.getPath());
                        adapterLinear.getList().get(position1).setName(newName + extension);
                        adapterLinear.getList().get(position1).setDateTime(dateTime);
                        adapterLinear.getList().get(position1).setSize(oldModel.getSize());
                        adapterLinear.getList().set(position1, adapterLinear.getList().get(position1));
                        // Only the changed row is redrawn; the list is not re-sorted, so under a
                        // name sort the renamed row keeps its old place.
                        adapterLinear.notifyItemChanged(position1);
                    }
                } else {
                    Toast.makeText(ListActivity.this, "Name already available", Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void pickFile() {
        String[] mimeTypes;
        if (isWord) {
            // The picker is limited to these MIME types: the legacy and OOXML formats of Word, or
            // of PowerPoint for the other branch.
            mimeTypes = new String[]{
                    "application/msword",
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            };
        } else {
            mimeTypes = new String[]{
                    "application/vnd.ms-powerpoint",
                    "application/vnd.openxmlformats-officedocument.presentationml.presentation"
            };
        }

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        intent.putExtra("android.content.extra.SHOW_ADVANCED", true);
        // The intent type is the wildcard, so the filter comes from EXTRA_MIME_TYPES above.
        intent.setType("*/*");
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK) {
                Intent data = result.getData();
                if (data != null) {
                    // The content Uri from the picker is turned into a file path by
                    // FileUtils.getPath2; the date and size are then read from the file at that
                    // path.
                    String filePath = FileUtils.getPath2(ListActivity.this, data.getData());
                    long milliTime = new File(filePath).lastModified();

                    FileData model = new FileData();
                    model.setPath(filePath);
                    // The name is everything after the last "/", e.g. "/x/Download/a.docx" gives
                    // "a.docx".
                    model.setName(filePath.substring(filePath.lastIndexOf("/") + 1));
                    model.setDateTime(milliTime);
                    model.setSize(new File(filePath).length());
                    sendDataToViewer(model);
                }
            }
        });
    }

    private void sendDataToViewer(FileData model) {
        Intent intent = new Intent(ListActivity.this, DocumentViewerActivity.class);
        intent.putExtra("model", model);
        // Started with startActivity, not the launcher, so a conversion finished from a picked
        // file is not forwarded to this activity's caller, unlike in sendData.
        intent.putExtra("isFromPicker", true);
        startActivity(intent);
    }

    private void readWritePermission() {
        String[] permissions = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};

        // On Android 11 (R) and newer both branches check all-files access instead of runtime
        // permissions; only older versions use EasyPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkVersion();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            checkVersion();
        } else {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                checkngo();
            } else {
                // The outcome of this request arrives in onRequestPermissionsResult, which loads
                // the list or sets up an empty adapter.
                EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale), com.brivodor.wordppttopdf.constant.Constant.REQUEST_CODE, permissions);
            }
        }
    }

    /**
     * Below R the list loads once the runtime read and write permissions are granted; a denial
     * leaves it empty.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for other request codes are ignored here.
        if (requestCode == com.brivodor.wordppttopdf.constant.Constant.REQUEST_CODE) {
            if (EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                checkngo();
            } else {
                // Without the permissions only the empty adapter is set up, so sort and search
                // still have an adapter to work on.
                setAdapter();
            }
        }
    }

    private void checkngo() {
        openDisposal();
    }

    private void checkVersion() {
        // Environment.isExternalStorageManager reports the all-files access that this branch
        // requires.
        if (Environment.isExternalStorageManager()) {
            checkngo();
        } else {
            // The check stops a second permission dialog from being built over one that is already
            // visible.
            if (!dialogPermission.isShowing()) {
                openDialogPermission();
            }
        }
    }

    private void openDialogPermission() {
        permissionsBinding = DataBindingUtil.inflate(LayoutInflater.from(ListActivity.this), R.layout.dialog_permissions, null, false);
        dialogPermission.setContentView(permissionsBinding.getRoot());
        // The dialog cannot be dismissed with back or an outside tap; only its two cards close it.
        dialogPermission.setCancelable(false);
        dialogPermission.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogPermission.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialogPermission.show();
        Glide.with(ListActivity.this).load(R.drawable.ss).into(permissionsBinding.imgPermission);
        permissionsBinding.cardPermission.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent();
                // Opens the system settings page that grants all-files access for this package.
                intent.setAction(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.fromParts("package", getPackageName(), null);
                intent.setData(uri);
                // When the user returns from settings, access is checked again; if it was granted
                // the dialog closes and the list loads, and if not the dialog is built and shown
                // again with a new binding.
                activityLauncher.launch(Intent.createChooser(intent, "Get Permission"), result -> {
                    if (Environment.isExternalStorageManager()) {
                        dialogPermission.dismiss();
                        openDisposal();
                    } else {
                        openDialogPermission();
                    }
                });
            }
        });

        permissionsBinding.cardPermissionCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancelling closes the dialog without calling openDisposal, so the list is never
                // loaded; the empty adapter lets search and sort still run.
                dialogPermission.dismiss();
                setAdapter();
            }
        });
    }
}
