/*
 * Shows saved logos as squares one sixth of the screen width wide, loading each previewPath
 * through Glide and passing the tapped SavedLogo to a ClickCallback. bindItem shows the alpha
 * overlay for items marked selected. While animationEnabled is set, it also slides rows in from
 * the left when their position is past lastAnimatedPosition. The animation on a row is cleared
 * when the row detaches from the window.
 */
package com.TelvaNix.LogoMaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.manager.AppSettings;
import com.TelvaNix.LogoMaker.manager.ClickCallback;
import com.TelvaNix.LogoMaker.model.SavedLogo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class ImageSelectAdapter extends RecyclerView.Adapter<ImageSelectAdapter.ImageSelectViewHolder> {
    public ArrayList<SavedLogo> items;
    /**
     * When false, bindItem skips animateIn entirely and lastAnimatedPosition stays unchanged.
     */
    public boolean animationEnabled = true;
    protected Context context;
    protected int itemSize;
    protected ClickCallback listener;
    private AppSettings screenUtils;
    private int padding;
    /**
     * Starts at -1 so the row at position 0 animates on its first bind.
     */
    private int lastAnimatedPosition = -1;
    private boolean showLocks;
    private RequestOptions glideOptions;

    public ImageSelectAdapter(Context context, ArrayList<SavedLogo> items, ClickCallback listener,
                              boolean showLocks) {
        this.context = context;
        this.listener = listener;
        this.showLocks = showLocks;

        screenUtils = AppSettings.getInstance();
        DisplayMetrics metrics = screenUtils.getDisplayMetrics(context);
        padding = screenUtils.dpToPx(context, 0);
        // Example: a 1080-pixel-wide display gives 180-pixel squares.
        itemSize = metrics.widthPixels / 6;

        this.items = items;

        glideOptions =  new RequestOptions().override(itemSize, itemSize).placeholder(R.color.transparent);
    }

    @Override
    public ImageSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ImageSelectViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onViewDetachedFromWindow(ImageSelectViewHolder holder) {
        // Stops any slide-in still running on a row leaving the window, so the view does not carry
        // the animation when it is reused.
        stopAnimation(holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public ImageSelectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_select, parent,
                        false);
        return new ImageSelectViewHolder(view);
    }

    public void stopAnimation(ImageSelectViewHolder holder) {
        holder.clearAnimation();
    }

    public void bindItem(ImageSelectViewHolder holder, int position) {
        SavedLogo item = items.get(position);

        // Animation runs before the image load and tag setup, and does not depend on them.
        if (animationEnabled) {
            animateIn(holder, position);
        }

        Glide.with(context)
                .load(item.previewPath)
                .apply(glideOptions)
                .into(holder.imageView);

        holder.frame.setTag(item);
        applyVisibility(item, holder.alphaView);
    }

    /**
     * Only positions beyond lastAnimatedPosition animate, so scrolling back does not replay the
     * slide. Binding setPosition (2 when there are more than two items, otherwise 0) resets the
     * mark to that position. Example with 10 items: binding 0 to 5 animates each and leaves the
     * mark at 5. Rebinding 2 while scrolling up sets it to 2, so rows 3 onward slide in again on
     * the way down.
     */
    private void animateIn(RecyclerView.ViewHolder holder, int position) {
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, android.R.anim.slide_in_left);
            holder.itemView.startAnimation(animation);

            lastAnimatedPosition = position;
        }

        int setPosition = 0;
        if (items.size() > 2)
            setPosition = 2;

        if (position == setPosition) {
            lastAnimatedPosition = position;
        }
    }

    /**
     * Unselected items use INVISIBLE rather than GONE, so the overlay keeps its layout space, and
     * both states are set so recycled rows are reset.
     */
    private void applyVisibility(SavedLogo selectable, View visibilityView) {
        visibilityView.setVisibility(selectable.selected ? View.VISIBLE : View.INVISIBLE);
    }

    class ImageSelectViewHolder extends RecyclerView.ViewHolder {
        private View frame;

        private ImageView imageView;

        private View alphaView;

        private View root;

        ImageSelectViewHolder(View root) {
            super(root);
            this.root = root;
            frame = root.findViewById(R.id.frame);
            imageView = (ImageView) root.findViewById(R.id.image_view_image_select);
            alphaView = root.findViewById(R.id.view_alpha);

            // The row layout is forced to an itemSize square before the view is attached.
            frame.getLayoutParams().height = itemSize;
            frame.getLayoutParams().width = itemSize;

            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The tag is the SavedLogo set in bindItem for this row.
                        SavedLogo selected =
                                (SavedLogo) view.getTag();
                        listener.onItemClick(selected);
                    }
                }
            });
        }

        /**
         * root is the itemView that animateIn started the animation on, so this cancels that same
         * animation.
         */
        void clearAnimation() {
            root.clearAnimation();
        }
    }
}
