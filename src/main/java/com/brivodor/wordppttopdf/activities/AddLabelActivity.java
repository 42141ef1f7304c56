/*
 * Lets the user tick one or more labels and attach the file passed in as "model" to them. Labels
 * are loaded from AppPref, or from AppConstant's defaults when none are saved. Each label is drawn
 * as a card whose checkbox is toggled only by tapping the card, and labelNames collects the ticked
 * names. A dialog adds new labels, which are appended to labelList and saved at once. On OK the
 * file is added to each chosen label's file list, the list is saved, and the updated FileData is
 * returned as the result.
 */
package com.brivodor.wordppttopdf.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.baseClass.BaseActivity;
import com.brivodor.wordppttopdf.databinding.ActivityAddLabelBinding;
import com.brivodor.wordppttopdf.databinding.DialogRenameBinding;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.model.LabelModel;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.AppPref;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

public class AddLabelActivity extends BaseActivity implements View.OnClickListener {

    ActivityAddLabelBinding binding;
    FileData fileData;
    /**
     * Holds the last name passed to addLabel.
     */
    String labelName = "";
    /**
     * Ticked names in tap order. A name is added only when it is absent, so entries stay unique.
     */
    List<String> labelNames = new ArrayList<>();
    DialogRenameBinding addLabelBinding;
    Dialog addLabelDialog;
    /**
     * Every label shown on this screen, including those added here. This is the list that gets
     * saved.
     */
    List<LabelModel> labelList;

    @SuppressLint("SetTextI18n")
    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_label);
        // If the extra is missing, fileData is null and addFileToLabels shows a toast instead of
        // saving.
        fileData = getIntent().getParcelableExtra("model");
        addLabelDialog = new Dialog(this, R.style.DialogTheme);
        // The dialog layout is inflated once and reused. initDialogLabel attaches it, and each
        // opening clears its text field.
        addLabelBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.dialog_rename, null, false);
    }


    @Override
    public void setToolBar() {
        binding.cardBack.setOnClickListener(v -> getOnBackPressedDispatcher().onBackPressed());
        binding.btnAddLabel.setOnClickListener(this);
        binding.btnOkLabel.setOnClickListener(this);
    }

    @Override
    public void initMethod() {
        // Cards are built first because this loads labelList, which the dialog's OK handler
        // searches for duplicates.
        addRadioButton();
        initDialogLabel();

    }


    private void initDialogLabel() {
        addLabelDialog.setContentView(addLabelBinding.getRoot());
        addLabelDialog.setCancelable(true);
        addLabelDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addLabelDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        addLabelBinding.title.setText("Add Label");
        addLabelBinding.subTitle.setText("Label Name");
        addLabelBinding.cancel.setOnClickListener(view -> addLabelDialog.dismiss());

        addLabelBinding.ok.setOnClickListener(view -> {
            // The duplicate check calls labelList.contains with a LabelModel built from the
            // trimmed name, so it depends on how LabelModel defines equality.
            if (labelList.contains(new LabelModel(addLabelBinding.etName.getText().toString().trim()))) {
                addLabelBinding.etName.setError("Label already exists");
            } else {
                // An empty name passes the duplicate check. addLabel then rejects it with a toast
                // and leaves the dialog open.
                addLabel(addLabelBinding.etName.getText().toString().trim());
            }
        });

    }

    private void addRadioButton() {
        // Only the first element of the returned pair is used here.
        labelList = AppPref.getLabelList(this).first;

        if (labelList.isEmpty()) {
            labelList = AppConstant.getLabelModelList(this);
        }

        if (labelList.isEmpty()) {
            labelList = AppConstant.getLabelModelList(this);
        }

        for (int i = 0; i < labelList.size(); i++) {
            LabelModel labelModel = labelList.get(i);
            // Each label becomes a themed card holding a row with a weighted text view filling the
            // width and a checkbox at the end.
            ContextThemeWrapper cardContext = new ContextThemeWrapper(this, R.style.mCardview);
            MaterialCardView cardView = new MaterialCardView(cardContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Margins are converted from dp to pixels: 4 dp horizontally and 8 dp vertically, e.g.
            // 8 px and 16 px at density 2.
            int horizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            int verticalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            cardView.setLayoutParams(params);
            cardView.setRadius(35f);
            cardView.setElevation(0f);

            LinearLayout linearLayout = new LinearLayout(getApplicationContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            TextView labelItem = new TextView(getApplicationContext());
            labelItem.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            labelItem.setText(labelModel.getLabelName());
            labelItem.setTextAppearance(R.style.checkBox);
            labelItem.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.icontint));
            int paddingInDp = 14;
            float paddingInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingInDp, getResources().getDisplayMetrics());
            labelItem.setPadding((int) paddingInPx, (int) paddingInPx, 0, (int) paddingInPx);

            CheckBox checkBox = new CheckBox(getApplicationContext());
            LinearLayout.LayoutParams paramsImage = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            checkBox.setPadding(0, 0, (int) paddingInPx, 0);
            checkBox.setLayoutParams(paramsImage);
            checkBox.setId(View.generateViewId());
            // The checkbox takes no clicks itself. Only the card toggles it, which keeps its state
            // and labelNames in step.
            checkBox.setClickable(false);
            checkBox.setButtonDrawable(R.drawable.checkbox_selection);

            // Tapping a ticked card unticks it and removes the name. Tapping an unticked card adds
            // the name only if it is not listed yet, so a second card with the same name stays
            // unticked.
            cardView.setOnClickListener(view -> {
                String labelNameToCheck = labelModel.getLabelName();
                if (checkBox.isChecked()) {
                    labelNames.remove(labelNameToCheck);
                    checkBox.setChecked(false);
                } else {
                    if (!labelNames.contains(labelNameToCheck)) {
                        labelNames.add(labelNameToCheck);
                        checkBox.setChecked(true);
                    }
                }
            });

            linearLayout.addView(labelItem);
            linearLayout.addView(checkBox);
            cardView.addView(linearLayout);
            binding.llOtherSection.addView(cardView);
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The field is cleared on each opening, and the isShowing check stops a repeated tap
            // from reopening the dialog.
            case R.id.btnAddLabel:
                if (!addLabelDialog.isShowing()) {
                    addLabelBinding.etName.setText("");
                    addLabelDialog.show();
                }
                break;
            case R.id.btnOkLabel:
                // OK needs at least one ticked label; otherwise nothing is saved and the screen
                // stays open.
                if (labelNames == null || labelNames.isEmpty()) {
                    Toast.makeText(this, "Please select at least one label", Toast.LENGTH_SHORT).show();
                } else {
                    // The same fileData object, with the new labels added, goes back to the caller
                    // under "model".
                    addFileToLabels(labelNames, fileData);
                    Intent intentBack = new Intent();
                    intentBack.putExtra("model", fileData);
                    setResult(RESULT_OK, intentBack);
                    finish();
                }
                break;
            case R.id.cardBack:
                finish();
                break;

        }
    }

    /**
     * Builds a card for the new name the same way addRadioButton does and appends a LabelModel to
     * labelList. The whole list is saved at once, so the label is kept even if the user leaves
     * without pressing OK. The new card starts unticked.
     */
    private void addLabel(String labelName) {
        this.labelName = labelName;
        if (!labelName.isEmpty()) {
            ContextThemeWrapper cardContext = new ContextThemeWrapper(this, R.style.mCardview);
            MaterialCardView cardView = new MaterialCardView(cardContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            int horizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
            int verticalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            cardView.setLayoutParams(params);
            cardView.setRadius(35f);
            cardView.setElevation(0f);

            LinearLayout linearLayout = new LinearLayout(getApplicationContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));


            TextView labelItem = new TextView(getApplicationContext());
            labelItem.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            labelItem.setText(labelName);
            labelItem.setTextAppearance(R.style.checkBox);
            labelItem.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.icontint));
            int paddingInDp = 14;
            float paddingInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingInDp, getResources().getDisplayMetrics());
            labelItem.setPadding((int) paddingInPx, (int) paddingInPx, 0, (int) paddingInPx);

            CheckBox checkBox = new CheckBox(getApplicationContext());
            LinearLayout.LayoutParams paramsImage = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            checkBox.setPadding(0, 0, (int) paddingInPx, 0);
            checkBox.setLayoutParams(paramsImage);
            checkBox.setId(View.generateViewId());
            checkBox.setClickable(false);
            checkBox.setButtonDrawable(R.drawable.checkbox_selection);

            // The lambda captures the parameter labelName rather than the field, so each added
            // card keeps its own name after later additions overwrite the field.
            cardView.setOnClickListener(view -> {
                String labelNameToCheck = labelName.trim();
                if (checkBox.isChecked()) {
                    labelNames.remove(labelNameToCheck);
                    checkBox.setChecked(false);
                } else {
                    if (!labelNames.contains(labelNameToCheck)) {
                        labelNames.add(labelNameToCheck);
                        checkBox.setChecked(true);
                    }
                }
            });

            linearLayout.addView(labelItem);
            linearLayout.addView(checkBox);
            cardView.addView(linearLayout);
            binding.llOtherSection.addView(cardView);

            // The new model is built from the field, which was just set to the parameter above.
            LabelModel labelModel = new LabelModel(this.labelName, false);
            labelList.add(labelModel);
            AppPref.saveLabelList(this, labelList, new ArrayList<>());


            addLabelDialog.dismiss();
        } else {
            Toast.makeText(this, "Label name cannot be empty!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For each chosen name, records the label on fileData and adds fileData to the matching
     * label's file list, unless a file with the same getName is already there. Files are matched
     * by name, not by path. The break means only the first label with that name is updated.
     */
    private void addFileToLabels(List<String> labelNames, FileData fileData) {
        if (fileData == null || labelNames == null || labelNames.isEmpty()) {
            Toast.makeText(this, "fileData or labelNames is null or empty", Toast.LENGTH_SHORT).show();
            return;
        }

        for (String labelName : labelNames) {
            // The label goes on fileData even when no LabelModel in labelList has that name.
            fileData.addLabel(labelName);

            for (LabelModel label : labelList) {
                if (label.getLabelName().equals(labelName)) {
                    List<FileData> fileDataList = label.getFileDataList();

                    boolean fileExists = false;
                    for (FileData file : fileDataList) {
                        if (file.getName().equals(fileData.getName())) {
                            fileExists = true;
                            break;
                        }
                    }

                    if (!fileExists) {
                        fileDataList.add(fileData);
                    }
                    break;
                }
            }
        }

        // Saved once, after every chosen label has been updated.
        AppPref.saveLabelList(this, labelList, new ArrayList<>());
    }

}
