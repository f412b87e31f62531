/*
 * Shows picked media as a grid of Glide-loaded thumbnails, reporting taps on a thumbnail for
 * preview and taps on its delete badge for removal. The adapter does not change the list itself:
 * the delete callback gives the caller the position, and the caller removes the item and notifies.
 * Row count is capped at selectMax.
 */
package com.lordevia.careplan.ui.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lordevia.careplan.R;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片（或视频）的网格：点击预览，右上角删除。
 * 添加按钮在页面上（mHair_photo），不在网格里。
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's own list: it removes items itself and then notifies this adapter.
     */
    public List<LocalMedia> list = new ArrayList<>();
    /**
     * Upper bound on shown rows; getItemCount never returns more.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick(int type, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Keeps the caller's list object itself, so its later changes show after a notify call.
     */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_grid_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        LocalMedia media = list.get(position);
        // Compressed media shows its compressed file; otherwise the original path is loaded.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).into(holder.mGridImg);
        // The delete tap sends type 1 with getAdapterPosition, the row's current place even after
        // earlier removals shifted it.
        holder.mGridDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                mOnAddPicClickListener.onAddPicClick(1, holder.getAdapterPosition());
            }
        });
        // The preview tap also reads the position at tap time; setOnItemClickListener has to be
        // called before thumbnails can be tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //预览
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    @Override
    public int getItemCount() {
        // With 12 items and selectMax 9 this returns 9, and rows past the ninth are not shown;
        // with 4 items it returns 4.
        return list.size() < selectMax ? list.size() : selectMax;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView mGridImg;
        ImageView mGridDel;

        ViewHolder(View view) {
            super(view);
            mGridImg = (ImageView) view.findViewById(R.id.mGrid_img);
            mGridDel = (ImageView) view.findViewById(R.id.mGrid_del);
        }
    }
}
