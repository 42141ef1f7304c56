/*
 * Shows FileData as full-width rows and binds them like the grid adapter, with two extra switches.
 * isPDF shows or hides the like card on every row, and isRecent caps how many rows are shown. The
 * list is held by reference and replaced through setList. Click handlers on the row, the like card
 * and the more card report the holder's current position to the RecyclerClick or
 * FavouriteAddRemove callback.
 */
package com.brivodor.wordppttopdf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivodor.wordppttopdf.R;
import com.brivodor.wordppttopdf.databinding.ItemFilesLinearBinding;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.utils.AppConstant;
import com.brivodor.wordppttopdf.utils.FavouriteAddRemove;
import com.brivodor.wordppttopdf.utils.RecyclerClick;

import java.util.List;

public class FilesLinearAdapter extends RecyclerView.Adapter<FilesLinearAdapter.MyView> {

    Context context;
    List<FileData> list;
    int type;
    RecyclerClick click;
    FavouriteAddRemove addRemove;
    /**
     * Public and read only at bind time, so changing it affects a row only once that row is bound
     * again.
     */
    public boolean isPDF;
    public boolean isRecent;


    /**
     * isPDF and isRecent are adjacent booleans, so passing them in the wrong order still compiles;
     * check the order at each call site.
     */
    public FilesLinearAdapter(Context context, List<FileData> list, int type, RecyclerClick click, boolean b, FavouriteAddRemove addRemove, boolean isPDF, boolean isRecent) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.click = click;
        this.addRemove = addRemove;
        this.isPDF = isPDF;
        this.isRecent = isRecent;
    }

    public void setList(List<FileData> list) {
        this.list = list;

        notifyDataSetChanged();
    }

    public List<FileData> getList() {
        return list;
    }


    @NonNull
    @Override
    public FilesLinearAdapter.MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_files_linear, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilesLinearAdapter.MyView holder, int position) {

        // 1 = Word files, 2 = PowerPoint files, anything else = PDF
        if (type == 1) {
            // The icon depends only on the adapter-wide type, not on the item, so every row gets
            // the same image.
            Glide.with(context).load(R.drawable.docx).into(holder.binding.imgs);

        } else if (type == 2) {
            Glide.with(context).load(R.drawable.ppts).into(holder.binding.imgs);

        } else {
            Glide.with(context).load(R.drawable.pdf_icon).into(holder.binding.imgs);
        }

        // The heart is set in both branches so a recycled holder never keeps the previous item's
        // state.
        if (list.get(position).isFavourite()) {
            holder.binding.imgFavourite.setImageResource(R.drawable.like);
        } else {
            holder.binding.imgFavourite.setImageResource(R.drawable.unlike);

        }

        // When the card is GONE, the favourite callback below cannot be reached from that row.
        if (isPDF) {
            holder.binding.cardLike.setVisibility(View.VISIBLE);
        } else {
            holder.binding.cardLike.setVisibility(View.GONE);
        }

        holder.binding.setRowModel(list.get(position));
    }

    // Recent lists are capped at PDF_RECENT_LIMIT items
    @Override
    public int getItemCount() {

        if (isRecent) {
            // With n items, only positions 0 through min(n, PDF_RECENT_LIMIT) - 1 are bound;
            // getList still returns all n items.
            return Math.min(list.size(), AppConstant.PDF_RECENT_LIMIT);
        } else {
            return list.size();
        }
    }


    class MyView extends RecyclerView.ViewHolder {

        ItemFilesLinearBinding binding;

        public MyView(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // Set once per holder, so getAdapterPosition is read at click time and matches the
            // item the row shows now.
            itemView.setOnClickListener(v -> click.clickRecyclerPos(getAdapterPosition()));
            binding.cardLike.setOnClickListener(v -> addRemove.onCLickFav(getAdapterPosition()));
            binding.cardMore.setOnClickListener(v -> click.onItemClick(getAdapterPosition(), binding.imgMore));
        }
    }
}
