/*
 * Lists the saved labels and opens LabelWiseFileListActivity for the one tapped, or for every file
 * through the All entry. The labels are read from AppPref once, when initMethod builds the
 * adapter. Each choice reaches the file list screen as a single string extra.
 */
package com.brivodor.wordppttopdf.activities;

import android.content.Intent;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.adapter.LabelAdapter;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.ActivityLabelListBinding;
import com.brivodor.wordppttopdf.model.LabelModel;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.AppPref;

import java.util.List;

public class LabelListActivity extends BaseActivity {
    ActivityLabelListBinding binding;
    LabelAdapter labelAdapter;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_label_list);
    }

    @Override
    public void setToolBar() {
    }

    @Override
    public void initMethod() {
        // Back goes through the dispatcher so that any registered back callbacks still run.
        binding.cardBack.setOnClickListener(view -> getOnBackPressedDispatcher().onBackPressed());
        // All uses the same extra as a real label, with AppConstant.ALL as the name, so the file
        // list screen handles both cases through one key.
        binding.tvAll.setOnClickListener(view -> showFilesByLabel(AppConstant.ALL));
        setAdapter();
    }

    private void setAdapter() {
        // getLabelList returns a pair, and only its first part, the label list, is used here.
        List<LabelModel> labelList = AppPref.getLabelList(this).first;
        binding.recyclerLabels.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        labelAdapter = new LabelAdapter(labelList, new LabelAdapter.OnLabelClickListener() {
            @Override
            public void onLabelClick(LabelModel label) {
                showFilesByLabel(label.getLabelName());
            }

            // The long-press and three-dot handlers are empty on this screen, so a label can only
            // be opened here.
            @Override
            public void onLabelLongClick(LabelModel label) {
            }

            @Override
            public void onLabelMoreClick(ImageView ivThreeDots, int position, LabelModel label) {
            }
        });
        binding.recyclerLabels.setAdapter(labelAdapter);
    }

    private void showFilesByLabel(String label) {
        Intent fileIntent = new Intent(this, LabelWiseFileListActivity.class);
        // The receiving activity gets the label from the labelName extra.
        fileIntent.putExtra("labelName", label);
        startActivity(fileIntent);
    }
}
