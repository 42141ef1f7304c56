/*
 * Shows a list of FileData as grid cells, binding each cell to its FileData through data binding
 * and picking the file icon from the adapter-wide type. The heart image follows each item's
 * favourite flag. Taps on the cell, the like card and the more card send the holder's current
 * position to the RecyclerClick or FavouriteAddRemove callback, and the caller looks the item up,
 * for example through getList. setList swaps in a new list and redraws every row.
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
import com.brivodor.wordppttopdf.databinding.ItemFilesGridBinding;
import com.brivodor.wordppttopdf.model.FileData;
import com.brivodor.wordppttopdf.utils.FavouriteAddRemove;
import com.brivodor.wordppttopdf.utils.RecyclerClick;

import java.util.List;

/**
 * The list is kept by reference, so changes the caller makes to it reach the screen only after a
 * notify call such as setList.
 */
public class FilesGridAdapter extends RecyclerView.Adapter<FilesGridAdapter.MyView> {

    Context context;
    List<FileData> list;
    /**
     * One value serves every row, so all cells show the same icon; it is set only in the
     * constructor.
     */
    int type;
    RecyclerClick click;
    FavouriteAddRemove addRemove;


    public FilesGridAdapter(Context context, List<FileData> list, int type, RecyclerClick click, FavouriteAddRemove addRemove) {
        this.context = context;
        this.list = list;
        this.type = type;
        this.click = click;
        this.addRemove = addRemove;
    }

    /**
     * Redraws every visible row, since notifyDataSetChanged carries no item-level change detail.
     */
    public void setList(List<FileData> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<FileData> getList() {
        return list;
    }


    @NonNull
    @Override
    public FilesGridAdapter.MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; passing parent still
        // lets the row's layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_files_grid, parent, false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FilesGridAdapter.MyView holder, int position) {

        // 1 = Word files, 2 = PowerPoint files, anything else = PDF
        if (type == 1) {
            Glide.with(context).load(R.drawable.docx).into(holder.binding.imgs);

        } else if (type == 2) {
            Glide.with(context).load(R.drawable.ppts).into(holder.binding.imgs);

        } else {
            Glide.with(context).load(R.drawable.pdf_icon).into(holder.binding.imgs);
        }

        // Both branches set the image because holders are recycled; without the else a row could
        // keep the previous item's filled heart.
        if (list.get(position).isFavourite()) {
            holder.binding.imgFavourite.setImageResource(R.drawable.like);
        } else {
            holder.binding.imgFavourite.setImageResource(R.drawable.unlike);

        }

        // Hands the FileData to the layout's binding expressions, which fill the fields not set
        // above.
        holder.binding.setRowModel(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class MyView extends RecyclerView.ViewHolder {

        ItemFilesGridBinding binding;

        public MyView(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            // Listeners are set once per holder, not on each bind, so each reads
            // getAdapterPosition at click time to learn which row the holder shows now.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    click.clickRecyclerPos(getAdapterPosition());
                }
            });

            binding.cardLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addRemove.onCLickFav(getAdapterPosition());
                }
            });

            binding.cardMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the row's more icon view along with the position, so the caller gets
                    // both the item and the view that was tapped.
                    click.onItemClick(getAdapterPosition(), binding.imgMore);
                }
            });
        }
    }
}
