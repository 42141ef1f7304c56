/*
 * Builds its list once in initMethod from the labels stored in AppPref. Every later change
 * rewrites the stored labels first, then removeRow drops the row and checkSize switches between
 * the list and the empty view. isDelete only ever turns true, so one deletion during the screen's
 * life marks the result, whether made here or reported back by PdfViewerActivity.
 */
package com.brivodor.wordppttopdf.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.activity.OnBackPressedCallback;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.adapter.FilesLinearAdapter;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.ActivityLabelWiseFileListBinding;
import com.brivodor.wordppttopdf.databinding.DialogDeleteBinding;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.model.LabelModel;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.AppPref;
import com.brivodor.wordppttopdf.utils.RecyclerClick;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the files of one label, given as the "labelModel" extra or by name as "labelName";
 * AppConstant.ALL lists every labelled file once. A file opens in PdfViewerActivity, and its menu
 * takes it out of the label or deletes it. Back answers RESULT_OK with "isDelete" set when a file
 * was deleted here, so the caller reloads its files; label changes are already saved.
 */
public class LabelWiseFileListActivity extends BaseActivity implements RecyclerClick {
    ActivityLabelWiseFileListBinding binding;
    FilesLinearAdapter adapter;
    String labelName;
    /**
     * Set only by removeDeleted, and read by the back callback.
     */
    boolean isDelete = false;
    /**
     * Created once in initMethod. Each open replaces its content with a new binding.
     */
    Dialog deleteDialog;
    DialogDeleteBinding deleteBinding;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_label_wise_file_list);
        // Both system back and cardBack go through this callback. It returns the starting intent
        // itself, so the caller also gets back the extras it sent.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                Intent data = getIntent();
                data.putExtra("isDelete", isDelete);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public void setToolBar() {
        // Routed through the dispatcher so the result is set before finishing.
        binding.cardBack.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
    }

    @Override
    public void initMethod() {
        LabelModel labelModel = getIntent().getParcelableExtra("labelModel");
        // The labelModel extra wins. With neither extra, labelName is null and getFilesByLabel
        // returns an empty list.
        labelName = labelModel != null ? labelModel.getLabelName() : getIntent().getStringExtra("labelName");
        binding.tvTitle.setText(labelName);
        deleteDialog = new Dialog(this, R.style.DialogTheme);
        binding.recycler.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FilesLinearAdapter(this, getFilesByLabel(labelName), 3, this, false, null, false, false);
        binding.recycler.setAdapter(adapter);
        checkSize();
    }

    /**
     * The files of the label that still carry its name; for AppConstant.ALL, the files of every
     * label, each once.
     */
    private List<FileData> getFilesByLabel(String labelName) {
        List<FileData> list = new ArrayList<>();
        // Files are compared with FileData.equals. Suppose "Work" holds a and b, "Home" holds b,
        // and b's own labels lack "Work". Then ALL gives [a, b], and "Work" gives only [a].
        for (LabelModel labelModel : AppPref.getLabelList(this).first) {
            for (FileData data : labelModel.getFileDataList()) {
                boolean inLabel = AppConstant.ALL.equals(labelName) || (labelModel.getLabelName().equals(labelName)
                        && data.getLabels().contains(labelName));
                if (inLabel && !list.contains(data)) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    private void checkSize() {
        binding.recycler.setVisibility(adapter.getList().isEmpty() ? View.GONE : View.VISIBLE);
        binding.linNoData.setVisibility(adapter.getList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void clickRecyclerPos(int pos) {
        Intent intent = new Intent(this, PdfViewerActivity.class);
        intent.putExtra("model", adapter.getList().get(pos));
        // The callback waits in activityLauncher's single slot until PdfViewerActivity returns.
        activityLauncher.launch(intent, result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null
                    && result.getData().getBooleanExtra("isDelete", false)) {
                // The viewer reports the deleted file in its "model" extra.
                FileData fileData = result.getData().getParcelableExtra("model");
                removeDeleted(fileData);
            }
        });
    }

    @Override
    public void onItemClick(int pos, View view) {
        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
        popupMenu.getMenu().findItem(R.id.rename).setVisible(false);
        popupMenu.getMenu().findItem(R.id.label).setVisible(false);
        popupMenu.getMenu().findItem(R.id.share).setVisible(false);
        // A file of the "All" list may stand in several labels, so there is none to take it out of.
        popupMenu.getMenu().findItem(R.id.removeLabel).setVisible(!AppConstant.ALL.equals(labelName));
        popupMenu.setOnMenuItemClickListener((MenuItem item) -> {
            switch (item.getItemId()) {
                case R.id.openFile:
                    // Reuses clickRecyclerPos, so a deletion made in the viewer is handled the
                    // same way.
                    clickRecyclerPos(pos);
                    break;
                case R.id.removeLabel:
                    removeLabel(adapter.getList().get(pos));
                    break;
                case R.id.delete:
                    // Prevents a second dialog over one already open.
                    if (!deleteDialog.isShowing()) {
                        openDeleteDialog(adapter.getList().get(pos));
                    }
                    break;
            }
            return true;
        });
        popupMenu.show();
    }

    /**
     * Takes the file out of this label and drops the label's name from the file wherever it is
     * stored.
     */
    private void removeLabel(FileData fileData) {
        // Reads a fresh copy of the stored labels, edits it and saves it back.
        List<LabelModel> labelModels = AppPref.getLabelList(this).first;
        for (LabelModel labelModel : labelModels) {
            if (labelModel.getLabelName().equals(labelName)) {
                labelModel.getFileDataList().remove(fileData);
            }
            // The file has already left this label's list, so this loop only reaches copies held
            // in other labels and strips this label's name from them.
            for (FileData data : labelModel.getFileDataList()) {
                if (data.equals(fileData)) {
                    data.getLabels().remove(labelName);
                }
            }
        }
        AppPref.saveLabelList(this, labelModels, adapter.getList());
        removeRow(fileData);
    }

    private void openDeleteDialog(FileData fileData) {
        deleteBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_delete, null, false);
        deleteDialog.setContentView(deleteBinding.getRoot());
        deleteDialog.setCancelable(true);
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        deleteDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteDialog.show();
        deleteBinding.cancel.setOnClickListener(view -> deleteDialog.dismiss());
        deleteBinding.ok.setOnClickListener(view -> {
            deleteDialog.dismiss();
            File file = new File(fileData.getPath());
            // A file already gone from disk is skipped here but is still removed from labels,
            // favourites and the list.
            if (file.exists()) {
                file.delete();
                AppConstant.refreshFiles(this, file);
            }
            removeDeleted(fileData);
        });
    }

    /**
     * A deleted file leaves every label and the favourites as well as this list.
     */
    private void removeDeleted(FileData fileData) {
        isDelete = true;
        List<LabelModel> labelModels = AppPref.getLabelList(this).first;
        for (LabelModel labelModel : labelModels) {
            // Removed from every label, not only this one.
            labelModel.getFileDataList().remove(fileData);
        }
        List<FileData> favList = AppPref.getFavouriteList(this);
        // favList may be null. The favourites are saved only when the file was actually in them.
        if (favList != null && favList.remove(fileData)) {
            AppPref.saveFavouriteList(this, favList);
        }
        // The row goes before saving, so saveLabelList receives the list without it.
        removeRow(fileData);
        AppPref.saveLabelList(this, labelModels, adapter.getList());
    }

    private void removeRow(FileData fileData) {
        // Found by equals. It returns -1 when the row is already gone, and checkSize still runs.
        int index = adapter.getList().indexOf(fileData);
        if (index != -1) {
            adapter.getList().remove(index);
            adapter.notifyItemRemoved(index);
        }
        checkSize();
    }
}
