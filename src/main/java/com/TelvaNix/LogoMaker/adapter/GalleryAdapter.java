/*
 * Shows saved designs two to a row, with each cell half the screen wide and as tall as its image's
 * aspect ratio makes it. The caller owns the items list and gets taps through ItemSelectListener.
 * When selection is on, a long press flips the item's pinned flag, which marks it selected. The
 * press also adds the item to selectedItems or takes it out, redraws the cell and reports the
 * change. The pinned flag, the overlay view and selectedItems are kept in step only by that
 * long-press handler.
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
import com.TelvaNix.LogoMaker.manager.ItemSelectListener;
import com.TelvaNix.LogoMaker.model.SavedItem;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Saved designs in a two-column staggered grid, each cell as tall as its image's proportions
 * require. A tap reports the item; with selection on, a long press selects or deselects it.
 */
public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {
    /**
     * Shared with the caller; changes to it must be followed by one of the adapter's notify calls.
     */
    public ArrayList<SavedItem> items;
    /**
     * Holds exactly the items whose pinned flag this adapter has set, in the order they were
     * selected.
     */
    public ArrayList<SavedItem> selectedItems = new ArrayList<>();
    private Context context;
    private ItemSelectListener listener;
    private boolean selectable;
    private int columnWidth;

    public GalleryAdapter(Context context, ArrayList<SavedItem> items, ItemSelectListener listener,
                          boolean selectable) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        this.selectable = selectable;
        // Computed once from the screen width, so a rotation needs a new adapter. Example: a 1080
        // px wide screen gives 540 px columns.
        columnWidth = AppSettings.getInstance().getDisplayMetrics(context).widthPixels / 2;
    }

    @Override
    public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_select, parent, false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryViewHolder holder, int position) {
        SavedItem item = items.get(position);
        holder.frame.getLayoutParams().width = columnWidth;
        // Multiplying before dividing keeps integer precision. Example: a 1080x1920 image in a 540
        // px column gives 540*1920/1080 = 960 px. item.width must be nonzero.
        holder.frame.getLayoutParams().height = columnWidth * item.height / item.width;
        Glide.with(context).load(item.getName()).into(holder.imageView);
        // The overlay marks a selected item; INVISIBLE rather than GONE keeps the cell's layout
        // unchanged.
        holder.alphaView.setVisibility(item.pinned ? View.VISIBLE : View.INVISIBLE);
        // The click and long-press listeners are attached once per holder and read the item from
        // this tag, so they always act on the item bound now.
        holder.frame.setTag(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class GalleryViewHolder extends RecyclerView.ViewHolder {
        private View frame;
        private ImageView imageView;
        private View alphaView;

        GalleryViewHolder(View root) {
            super(root);
            frame = root.findViewById(R.id.frame);
            imageView = (ImageView) root.findViewById(R.id.image_view_image_select);
            alphaView = root.findViewById(R.id.view_alpha);

            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(view.getTag());
                }
            });
            frame.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (!selectable) {
                        // Returning false leaves the long press unconsumed, so the platform treats
                        // it as not handled.
                        return false;
                    }
                    SavedItem item = (SavedItem) view.getTag();
                    item.pinned = !item.pinned;
                    if (item.pinned) {
                        selectedItems.add(item);
                    } else {
                        // ArrayList.remove(Object) finds the item through SavedItem's equals.
                        selectedItems.remove(item);
                    }
                    // Rebinding this cell shows or hides the overlay for the new pinned state.
                    notifyItemChanged(getAdapterPosition());
                    listener.onSelectionChanged(item);
                    return true;
                }
            });
        }
    }
}
