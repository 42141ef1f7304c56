/*
 * Shows labels as a sectioned list. groupData turns the input into one flat list in which a String
 * title opens each section, Default then Custom, and LabelModel items follow their title. The view
 * type and the holder are chosen from each element's runtime class. Multi-select state is kept in
 * the public isMultiSelectMode and selectedItems, which the caller changes in response to the
 * listener callbacks. The adapter reads that state on each bind, clears it in exitMultiSelectMode,
 * and uses it in deleteSelectedItems. Default labels get no more button and cannot be selected by
 * long press.
 */
package com.brivodor.wordppttopdf.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.databinding.ItemLabelBinding;
import com.brivodor.wordppttopdf.model.LabelModel;

import java.util.ArrayList;
import java.util.List;

public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_TITLE = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    /**
     * Titles and labels in display order; an index here is the adapter position.
     */
    public List<Object> groupedData;
    private OnLabelClickListener listener;
    public boolean isMultiSelectMode = false;
    /**
     * contains and remove use LabelModel equality; the caller fills this list, usually from
     * onLabelLongClick.
     */
    public List<LabelModel> selectedItems = new ArrayList<>();

    public LabelAdapter(List<LabelModel> labelList, OnLabelClickListener listener) {
        this.listener = listener;
        groupData(labelList);

    }

    /**
     * Example: A(default), B(custom), C(default) becomes ["Default", A, C, "Custom", B], keeping
     * input order within each section; an empty input gives an empty list. No notify is sent, so a
     * caller outside this class must refresh the view itself.
     */
    public void groupData(List<LabelModel> labelList) {

        // A new list is assigned, so anyone holding the old groupedData reference no longer sees
        // updates.
        groupedData = new ArrayList<>();
        List<LabelModel> defaultLabels = new ArrayList<>();
        List<LabelModel> customLabels = new ArrayList<>();

        for (LabelModel label : labelList) {
            if (label.isDefault()) {
                defaultLabels.add(label);
            } else {
                customLabels.add(label);
            }
        }

        if (!defaultLabels.isEmpty()) {
            groupedData.add("Default");
            groupedData.addAll(defaultLabels);
        }

        if (!customLabels.isEmpty()) {
            groupedData.add("Custom");
            groupedData.addAll(customLabels);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any String in groupedData is drawn as a title, whatever its text.
        if (groupedData.get(position) instanceof String) {
            return VIEW_TYPE_TITLE;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_title, parent, false);
            return new TitleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_label, parent, false);
            return new LabelViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TitleViewHolder) {
            String title = (String) groupedData.get(position);
            ((TitleViewHolder) holder).bind(title);
        } else if (holder instanceof LabelViewHolder) {
            LabelModel label = (LabelModel) groupedData.get(position);
            ((LabelViewHolder) holder).bind(label, listener, isMultiSelectMode, selectedItems.contains(label));
        }
    }

    @Override
    public int getItemCount() {
        return groupedData.size();
    }

    public void exitMultiSelectMode() {
        isMultiSelectMode = false;
        selectedItems.clear();
        // A full refresh is used because leaving the mode can change how every label row looks.
        notifyDataSetChanged();
    }

    /**
     * Removal runs before exitMultiSelectMode because that call clears selectedItems. The labels
     * left are regrouped, so a section emptied by the removal loses its title. Only groupedData
     * changes; the list given to groupData is left as it was.
     */
    public void deleteSelectedItems() {
        for (LabelModel item : selectedItems) {
            // remove(Object) takes out the first element equal to each selected label.
            groupedData.remove(item);
        }
        // Regrouping rebuilds titles from the labels left; extract returns them defaults first, so
        // section order stays the same.
        groupData(extractLabelsFromGroupedData());
        exitMultiSelectMode();
    }

    /**
     * Returns the labels in display order without the title strings; they are the same instances
     * held in groupedData.
     */
    public List<LabelModel> extractLabelsFromGroupedData() {
        List<LabelModel> labels = new ArrayList<>();
        for (Object item : groupedData) {
            if (item instanceof LabelModel) {
                labels.add((LabelModel) item);
            }
        }
        return labels;
    }

    public static class LabelViewHolder extends RecyclerView.ViewHolder {

        ItemLabelBinding itemLabelBinding;
        public LabelViewHolder(@NonNull View itemView) {
            super(itemView);
            itemLabelBinding = ItemLabelBinding.bind(itemView);
        }

        public void bind(LabelModel label, OnLabelClickListener listener, boolean isMultiSelectMode, boolean isSelected) {

            itemLabelBinding.tvLabelName.setText(label.getLabelName());
            // The count is the file list size, so a label with 3 files shows "3 Files".
            itemLabelBinding.tvLabelsize.setText(label.getFileDataList().size()+ " Files");

            if (!label.isDefault()) {
                itemLabelBinding.cardMore.setVisibility(View.VISIBLE);
            } else {
                itemLabelBinding.cardMore.setVisibility(View.GONE);
            }
            itemView.setSelected(isSelected);

            if (isSelected) {
                itemLabelBinding.card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), R.color.accept));
                itemLabelBinding.card.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.select_card));
            } else {
                itemLabelBinding.card.setStrokeColor(ContextCompat.getColor(itemView.getContext(), R.color.stroke_color));
                itemLabelBinding.card.setCardBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            }

            // These lambdas capture label and isMultiSelectMode at bind time, so the click
            // behaviour changes only after a rebind such as the one in exitMultiSelectMode.
            itemView.setOnClickListener(view -> {
                // In multi-select mode a tap on a custom label goes to onLabelLongClick, so the
                // caller can toggle it; a tap on a default label always opens it.
                if (isMultiSelectMode && !label.isDefault()) {
                    listener.onLabelLongClick(label);
                } else {
                    listener.onLabelClick(label);
                }
            });
            // Position is read at click time, not captured at bind time.
            itemLabelBinding.cardMore.setOnClickListener(view -> {        listener.onLabelMoreClick(itemLabelBinding.imgMore, getAdapterPosition(), label);
            });

            itemView.setOnLongClickListener(view -> {
                if (!label.isDefault()) {
                    listener.onLabelLongClick(label);
                }
                // Returning true consumes the long press even for default labels, so no ordinary
                // click follows it.
                return true;
            });

        }

    }


    public static class TitleViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
        }

        public void bind(String title) {
            tvTitle.setText(title);
        }
    }

    public interface OnLabelClickListener {
        void onLabelClick(LabelModel label);

        void onLabelLongClick(LabelModel label);

        void onLabelMoreClick(ImageView ivThreeDots, int position, LabelModel label);
    }

    /**
     * File lists are replaced in place on matching labels, and those instances are also the ones
     * first given to groupData. Labels with no name match keep their lists. Grouping and row views
     * are left as they are; the caller must notify for the new counts to show.
     */
    public void updateAllLabels(List<LabelModel> updatedLabels) {
        for (int i = 0; i < groupedData.size(); i++) {
            if (groupedData.get(i) instanceof LabelModel) {
                LabelModel originalLabel = (LabelModel) groupedData.get(i);
                // Only the first label with the same name is applied
                for (LabelModel updatedLabel : updatedLabels) {
                    if (originalLabel.getLabelName().equals(updatedLabel.getLabelName())) {
                        originalLabel.setFileDataList(updatedLabel.getFileDataList());
                        break;
                    }
                }
            }
        }
    }

}
