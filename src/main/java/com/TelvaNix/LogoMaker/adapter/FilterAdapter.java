package com.TelvaNix.LogoMaker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.filter.ValueEffect;
import com.TelvaNix.LogoMaker.manager.ClickCallback;
import com.TelvaNix.LogoMaker.manager.ConsentManager;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Implementation of an adapter for the filter chooser
 */

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /** The context used for inflating items and checking the unlock state */
    private Context context;

    /** The filter effects shown in the list */
    private ValueEffect[] filters;

    /**
     * This is read only when a holder is created, so it must be set before the list creates its
     * rows for it to take effect.
     */
    public boolean darkText;
    /**
     * The callback/listener notified when a filter is clicked
     */
    private ClickCallback listener;

    private AVLoadingIndicatorView loadingIndicator;

    /**
     * Starts at 0, so the first filter is highlighted until another one is chosen.
     */
    private int selectedIndex =0;

    private ConsentManager unlockManager;

    /**
     * When true, clicking the already selected filter notifies the listener again.
     */
    public boolean allowReselect;

    /**
     * Constructor that saves the context, the loading indicator, the set of filter effects
     * and the click listener
     * @param context The context used for inflating items
     * @param effects the set of all filter effects
     */
    public FilterAdapter(Context context, AVLoadingIndicatorView loadingIndicator,
                         ValueEffect[] effects, ClickCallback listener) {
        filters = effects;
        this.context = context;
        this.listener = listener;
        this.loadingIndicator = loadingIndicator;

        unlockManager = ConsentManager.getInstance();
    }

    @Override
    public FilterAdapter.FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        bindFilter(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null filter array shows an empty list instead of throwing.
        return filters == null ? 0 : filters.length;
    }


    public FilterViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_filter_item, parent, false);
        return new FilterViewHolder(view);
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // Rebinds every row so the old highlight is cleared as well as the new one drawn.
        notifyDataSetChanged();
    }

    public void bindFilter(FilterViewHolder holder, final int position) {

        final ValueEffect effect = filters[position];
        holder.thumb.setImageResource(effect.thumbnail);
        holder.nameText.setText(effect.label);

        if (position == selectedIndex) {
            holder.selectedOverlay.setBackgroundResource(R.color.colorAccent);
        } else {
            // Resource 0 removes the background, clearing a highlight left on a recycled row.
            holder.selectedOverlay.setBackgroundResource(0);
        }

        // Effects with reversed set show a lock until the unlock state is granted.
        if (effect.reversed && !unlockManager.isUnlocked(context)) {
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so the captured position and effect always match
        // the row's current item.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks are dropped while the loading indicator is visible. The indicator is read
                // on every click, so it must not be null.
                if (loadingIndicator.getVisibility() == View.VISIBLE)
                    return;

                if (selectedIndex == position && !allowReselect)
                    return;

                // A locked effect does not move the highlight, but the listener is still told
                // about the pick. The listener is called without a null check, so it must not be
                // null.
                if (!effect.reversed || unlockManager.isUnlocked(context)) {
                    setSelectedIndex(position);
                }
                listener.onItemClick(effect);
            }
        });
    }

    /**
     * The ViewHolder for each filter item
     */
    class FilterViewHolder extends RecyclerView.ViewHolder {

        /** The effects' thumb */
        private ImageView thumb;

        /** The textview responsible for labeling each effect in the list */
        private TextView nameText;

        /** The clickable root of the item */
        private FrameLayout root;

        /** The lock shown on locked effects */
        private ImageView lockIcon;

        /** The overlay marking the selected effect */
        private View selectedOverlay;

        public FilterViewHolder(View view) {
            super(view);
            thumb = (ImageView) view.findViewById(R.id.filter_thumb_image);
            nameText = (TextView) view.findViewById(R.id.filter_thumb_name);
            root = (FrameLayout) view.findViewById(R.id.filter_root);
            lockIcon = (ImageView) view.findViewById(R.id.lock);
            selectedOverlay = view.findViewById(R.id.filter_thumb_selected);

            if (darkText) {
                nameText.setTextColor(Color.BLACK);
            }
        }
    }
}
