/*
 * Shows the picked pictures in list order, followed by one "add" cell while fewer than selectMax
 * are picked. getItemCount and onBindViewHolder agree that the position equal to list.size() is
 * the add cell. setList and setSelectMax only replace state; the grid changes only once a notify
 * method is called.
 */
package com.myapp.barter.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.myapp.barter.R;
import com.myapp.barter.core.helper.GlideHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The picked pictures of the publish screen, then an "add" cell while fewer than the maximum are
 * picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    /**
     * Kept by reference and not copied, so changes the caller makes to this list show on the next
     * refresh.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private OnItemClickListener mOnItemClickListener;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // For example, 3 picked with a maximum of 9 gives 4 cells, while 9 picked gives 9 cells
        // and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The add cell is always last; when the list is full that position is never asked for.
        boolean addCell = position == list.size();
        holder.addPicture.setVisibility(addCell ? View.VISIBLE : View.GONE);
        if (addCell) {
            // Cleared because the holder may be recycled from a picture cell.
            holder.picture.setImageDrawable(null);
            // The listener is set again on every bind, because reused holders keep the listener
            // from their last bind.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
        } else {
            LocalMedia media = list.get(position);
            // Uses the compressed file when there is one, otherwise the original path.
            GlideHelper.loadImageView(mContext, media.isCompressed() ? media.getCompressPath() : media.getPath(), holder.picture);
            holder.itemView.setOnClickListener(v -> {
                // With no listener set, taps on pictures do nothing.
                if (mOnItemClickListener != null) {
                    // Reads the holder's current position at click time, since the bound position
                    // can be stale after the list changes.
                    mOnItemClickListener.onItemClick(holder.getAdapterPosition(), v);
                }
            });
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView picture;
        final View addPicture;

        ViewHolder(View view) {
            super(view);
            picture = view.findViewById(R.id.iv_picture);
            addPicture = view.findViewById(R.id.tv_add_picture);
        }
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
