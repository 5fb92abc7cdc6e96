package com.baozi.treerecyclerview.adpater;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baozi.treerecyclerview.base.ViewHolder;
import com.baozi.treerecyclerview.item.TreeItem;
import com.baozi.treerecyclerview.manager.ItemManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter of a tree list: each row binds through its TreeItem, which also gives its layout,
 * its span in a grid, its offsets and its click.
 */
public class TreeRecyclerAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<TreeItem<?>> data = new ArrayList<>();
    private final ItemManager itemManager = new ItemManager(this);
    /** SHOW_ALL, the only type, lists every group with its rows. */
    public TreeRecyclerAdapter(TreeRecyclerType type) {
    }

    public List<TreeItem<?>> getData() {
        return data;
    }

    public ItemManager getItemManager() {
        return itemManager;
    }

    @Override
    public int getItemViewType(int position) {
        return data.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int layoutId) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TreeItem<?> item = data.get(position);
        item.onBindViewHolder(holder);
        holder.itemView.setOnClickListener(v -> item.onClick(holder));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                if (position >= 0 && position < data.size()) {
                    data.get(position).getItemOffsets(outRect, (RecyclerView.LayoutParams) view.getLayoutParams(), position);
                }
            }
        });
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return data.get(position).getSpanSize(grid.getSpanCount());
                }
            });
        }
    }
}
