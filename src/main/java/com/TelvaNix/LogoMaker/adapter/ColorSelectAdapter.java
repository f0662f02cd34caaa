/*
 * Shows the palette in Catalog.colors as square swatches and passes the tapped color to a
 * ClickCallback. The swatch size is one sixth of the screen width. It is fixed in the constructor
 * and used both for each holder's frame and for the Glide request size. bindColor loads a
 * ColorDrawable, or the transparent image for a zero entry, and stores the color int as the
 * frame's tag. The holder's click listener reads that tag back, records the adapter position as
 * selectedIndex and passes the color on.
 */
package com.TelvaNix.LogoMaker.adapter;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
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

public class ColorSelectAdapter extends RecyclerView.Adapter<ColorSelectAdapter.ColorSelectViewHolder> {
    /**
     * getItemCount reads this array's length directly, so if it is reassigned from outside, the
     * adapter must be notified before the list reflects it.
     */
    public int[] colors;
    protected Context context;
    protected int itemSize;
    protected ClickCallback listener;
    private int selectedColor = -1;
    /**
     * Set by the click listener or by setSelectedIndex, and read only through getSelectedIndex.
     * Binding never looks at it, so changing it does not redraw any swatch.
     */
    private int selectedIndex;
    private AppSettings screenUtils;
    private int padding;
    private RequestOptions glideOptions;

    public ColorSelectAdapter(Context context, ClickCallback listener) {
        this.context = context;
        this.listener = listener;

        screenUtils = AppSettings.getInstance();
        DisplayMetrics metrics = screenUtils.getDisplayMetrics(context);
        padding = screenUtils.dpToPx(context, 0);
        // Example: a 1080-pixel-wide display gives 180-pixel swatches, six across the screen.
        itemSize = metrics.widthPixels / 6;

        colors = Catalog.colors;

        // Glide decodes every swatch at exactly itemSize by itemSize and shows the transparent
        // color until the load finishes.
        glideOptions =  new RequestOptions().override(itemSize, itemSize).placeholder(R.color.transparent);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int index) {
        // Only stores the index. No rebind is requested, so nothing on screen changes.
        selectedIndex = index;
    }

    @Override
    public ColorSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ColorSelectViewHolder holder, int position) {
        bindColor(holder, position);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public ColorSelectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image_select, parent,
                        false);
        return new ColorSelectViewHolder(view);
    }

    public void bindColor(ColorSelectViewHolder holder, int position) {
        int color = colors[position];

        // A zero entry is shown with the transparent placeholder image
        if (color == 0) {
            Glide.with(context)
                    .load(R.mipmap.transparent)
                    .apply(glideOptions)
                    .into(holder.colorImage);
        }  else {
            Glide.with(context)
                    .load(new ColorDrawable(color))
                    .apply(glideOptions)
                    .into(holder.colorImage);
        }

        // The tag is the boxed color int, which the click listener casts back to Integer. This
        // means a frame must be bound before its click can be handled.
        holder.frame.setTag(color);
    }

    class ColorSelectViewHolder extends RecyclerView.ViewHolder {
        private View frame;
        private ImageView colorImage;
        private View alphaView;
        private View root;

        ColorSelectViewHolder(View root) {
            super(root);
            this.root = root;
            frame = root.findViewById(R.id.frame);
            colorImage = (ImageView) root.findViewById(R.id.image_view_image_select);
            colorImage.setPadding(padding, padding, padding, padding);
            alphaView = root.findViewById(R.id.view_alpha);

            // These sizes are written into the inflated layout params before the view is attached,
            // so every frame is measured as an itemSize square.
            frame.getLayoutParams().height = itemSize;
            frame.getLayoutParams().width = itemSize;

            frame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the
                        // holder has no current adapter position, and that value is stored as is.
                        selectedIndex = getAdapterPosition();
                        int selected = (Integer) view.getTag();
                        listener.onItemClick(selected);
                    }
                }
            });
        }
    }
}
