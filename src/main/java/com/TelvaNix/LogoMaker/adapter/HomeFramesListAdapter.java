/*
 * Lists logo templates as thumbnails in a grid and passes the tapped LogoTemplate to a
 * ClickCallback. The constructor derives a square load size from the screen width, the column
 * count and a 2 dp padding. bindFrame sizes each image to the template's aspect ratio and loads
 * the thumbnail from an address or a drawable id. It also sets the lock, progress and server
 * markers from the template's state and the unlock status. The template is stored as the frame's
 * tag, which the ButterKnife-bound onClick reads back.
 */
package com.TelvaNix.LogoMaker.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.model.LogoTemplate;
import com.TelvaNix.LogoMaker.manager.AppSettings;
import com.TelvaNix.LogoMaker.manager.ClickCallback;
import com.TelvaNix.LogoMaker.manager.ConsentManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class HomeFramesListAdapter extends RecyclerView.Adapter<HomeFramesListAdapter.ViewHolder> {

    /**
     * getItemCount reads this list's size directly, so changes made from outside need an adapter
     * notification before rows update.
     */
    public ArrayList<LogoTemplate> frames;
    private ClickCallback listener;
    private Context context;
    private AppSettings screenUtils;
    private int padding;
    private int imageSize;
    private RequestOptions glideOptions;
    private ConsentManager unlockManager;

    public HomeFramesListAdapter(Context context, ArrayList<LogoTemplate> frames, int numColumns,
                                 ClickCallback listener) {
        this.context = context;
        this.frames = frames;
        this.listener = listener;

        screenUtils = AppSettings.getInstance();
        DisplayMetrics metrics = screenUtils.getDisplayMetrics(context);
        padding = screenUtils.dpToPx(context, 2);
        // Example: a 1080-pixel screen with 3 columns gives 360 pixels, and the next line
        // subtracts the padding on both sides, leaving 360 minus twice the padding.
        imageSize = metrics.widthPixels / numColumns;
        imageSize -= padding * 2;

        // Glide requests the square imageSize even though each view's height follows the template
        // ratio; the holder's FIT_CENTER scale type keeps the whole image inside the view.
        glideOptions = new RequestOptions().override(imageSize, imageSize).placeholder(R.color.transparent);

        unlockManager = ConsentManager.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindFrame(holder, position);
    }

    @Override
    public int getItemCount() {
        return frames.size();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_home_frame_list,
                parent, false);
        return new ViewHolder(view);
    }

    public void bindFrame(ViewHolder holder, int position) {
        LogoTemplate frame = frames.get(position);

        // Example: a 400 by 200 template gives a ratio of 2, so an image 300 pixels wide is given
        // a height of 150.
        float ratio = frame.width / frame.height;
        holder.imageView.getLayoutParams().width = imageSize;
        holder.imageView.getLayoutParams().height =
                (int) (holder.imageView.getLayoutParams().width / ratio);

        // A server template's thumbnail is an address, any other is a drawable id.
        Glide.with(context)
                .load(frame.thumbnail.startsWith("http") ? frame.thumbnail : (Object) Integer.parseInt(frame.thumbnail))
                .apply(glideOptions).into(holder.imageView);
        // Both branches set visibility, so a recycled row never keeps a lock from its previous
        // template.
        if (frame.premium && !unlockManager.isUnlocked(context)) {
            holder.lock.setVisibility(View.VISIBLE);
        }  else {
            holder.lock.setVisibility(View.GONE);
        }

        // onClick reads this tag back as the LogoTemplate for the row.
        holder.frame.setTag(frame);

        // The bar shows when downloadProgress is strictly between 0 and 100 (1 to 99), or whenever the
        // template is locked. Both states are set so recycled rows are reset.
        if ((frame.downloadProgress < 100 && frame.downloadProgress > 0) || frame.locked) {
            holder.progressBar.setVisibility(View.VISIBLE);
        } else {
            holder.progressBar.setVisibility(View.GONE);
        }

        // Uses the same http-prefix test that chose the Glide source, so viewServer marks exactly
        // the templates loaded from an address.
        if (frame.thumbnail != null && frame.thumbnail.startsWith("http") )
            holder.viewServer.setVisibility(View.VISIBLE);
        else
            holder.viewServer.setVisibility(View.GONE);
    }

    /**
     * The fields are package-private so that the binding class in this package can assign and
     * clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.frame)
        FrameLayout frame;

        @BindView(R.id.image_view_image_select)
        ImageView imageView;

        @BindView(R.id.progressBar)
        ProgressBar progressBar;

        @BindView(R.id.viewServer)
        View viewServer;

        @BindView(R.id.lock)
        ImageView lock;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The frame fills its column width and wraps its content, so the image height set in
            // bindFrame decides the row height.
            frame.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;
            frame.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;

            frame.setPadding(padding, padding, padding, padding);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        @OnClick(R.id.frame)
        protected void onClick(View view) {
            // With no listener, taps are ignored.
            if (listener != null) {
                LogoTemplate frame = (LogoTemplate) view.getTag();
                listener.onItemClick(frame);
            }
        }
    }
}
