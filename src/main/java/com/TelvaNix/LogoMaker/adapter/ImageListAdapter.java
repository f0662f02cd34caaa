/*
 * Shows the template drawables of Catalog.drawableIds as square cells, each one sixth of the
 * screen wide. Cell size and the Glide options are worked out once, in the constructor. Each bind
 * loads one drawable at that size and stores its id in the cell's tag. The click listener reads
 * that tag back and passes it on.
 */
package com.TelvaNix.LogoMaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.manager.AppSettings;
import com.TelvaNix.LogoMaker.manager.ClickCallback;
import com.TelvaNix.LogoMaker.model.Catalog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * The template drawables as square cells, six per screen width. Entry 0 is the "none" cell. A
 * click reports the drawable id of the cell, 0 for none.
 */
public class ImageListAdapter extends RecyclerView.Adapter<ImageListAdapter.ImageViewHolder> {
    protected Context context;
    protected int itemSize;
    protected ClickCallback listener;
    private RequestOptions glideOptions;

    public ImageListAdapter(Context context, ClickCallback listener) {
        this.context = context;
        this.listener = listener;
        // Example: a 1080 px wide screen gives 180 px cells; the int division drops any remainder.
        itemSize = AppSettings.getInstance().getDisplayMetrics(context).widthPixels / 6;
        // override makes Glide decode each drawable at cell size rather than full size; the
        // transparent placeholder keeps empty cells blank while loading.
        glideOptions = new RequestOptions().override(itemSize, itemSize).placeholder(R.color.transparent);
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_select, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        // The adapter position indexes Catalog.drawableIds directly, so entry order is cell order.
        int drawableId = Catalog.drawableIds[position];
        Glide.with(context)
                .load(drawableId == 0 ? R.mipmap.transparent : drawableId)
                .apply(glideOptions)
                .into(holder.imageView);
        // The tag is a boxed Integer, which the listener receives as its Object argument.
        holder.frame.setTag(drawableId);
    }

    @Override
    public int getItemCount() {
        return Catalog.drawableIds.length;
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        private View frame;
        private ImageView imageView;

        ImageViewHolder(View root) {
            super(root);
            frame = root.findViewById(R.id.frame);
            imageView = (ImageView) root.findViewById(R.id.image_view_image_select);
            // Every cell has the same size, so the layout params are set once per holder and not
            // on each bind.
            frame.getLayoutParams().height = itemSize;
            frame.getLayoutParams().width = itemSize;
            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view.getTag());
                }
            });
        }
    }
}
