/*
 * Shows every font of FontList as one row drawn in that font. A click on a row reports that font's
 * asset path. The row count and each bound row come from the static FontList.fonts list, so the
 * list must not change while it is on screen unless the adapter is notified. The path travels from
 * the bind step to the click listener through the row view's tag.
 */
package com.TelvaNix.LogoMaker.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.manager.ClickCallback;
import com.TelvaNix.LogoMaker.model.FontList;

/**
 * A sample of each font of FontList, drawn in that font. A click reports the font's asset path.
 */
public class FontListAdapter extends RecyclerView.Adapter<FontListAdapter.FontViewHolder> {
    private Context context;
    private ClickCallback listener;

    public FontListAdapter(Context context, ClickCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_font, parent, false);
        return new FontViewHolder(view);
    }

    @Override
    public void onBindViewHolder(FontViewHolder holder, int position) {
        // The list index is also the adapter position, so the rows follow the order of
        // FontList.fonts.
        String fontPath = FontList.fonts.get(position);
        // A Typeface is built from the asset on every bind, so a path that names no font asset
        // fails here, not when the list is set up.
        holder.textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fontPath));
        // The click listener reads this tag at click time, so a recycled row reports the font it
        // shows now, not the one it showed first.
        holder.textView.setTag(fontPath);
    }

    @Override
    public int getItemCount() {
        return FontList.fonts.size();
    }

    class FontViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;

        FontViewHolder(View root) {
            super(root);
            // The inflated row_font root must itself be the TextView, or this cast throws.
            textView = (TextView) root;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listener gets the asset path as an Object and must cast it back to
                    // String.
                    listener.onItemClick(view.getTag());
                }
            });
        }
    }
}
