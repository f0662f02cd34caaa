/*
 * Drives the logo editing screen: once the canvas is measured it builds a template's background,
 * image elements and text layers as views, then lets the user tap one to edit it through a bottom
 * bar of tabs. Taps set selectedItem (an image), selectedText (a text layer) or neither (the
 * background), and setEditMode shows the tabs that fit. The filter, color, font and image lists
 * each act on whichever of these is selected. A background thread reads device photos from
 * MediaStore into a shared list, which a main-thread handler then shows in the gallery grid, and a
 * content observer restarts that load when media changes.
 */
package com.TelvaNix.LogoMaker.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.adapter.ColorSelectAdapter;
import com.TelvaNix.LogoMaker.adapter.FilterAdapter;
import com.TelvaNix.LogoMaker.adapter.FontListAdapter;
import com.TelvaNix.LogoMaker.adapter.ImageListAdapter;
import com.TelvaNix.LogoMaker.adapter.ImageSelectAdapter;
import com.TelvaNix.LogoMaker.filter.FilterPresets;
import com.TelvaNix.LogoMaker.model.LogoElement;
import com.TelvaNix.LogoMaker.model.LogoTemplate;
import com.TelvaNix.LogoMaker.model.SavedLogo;
import com.TelvaNix.LogoMaker.model.TextLayer;
import com.TelvaNix.LogoMaker.manager.ClickCallback;
import com.TelvaNix.LogoMaker.manager.LoadCallback;
import com.TelvaNix.LogoMaker.widget.ItemImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import org.wysaid.nativePort.CGENativeLibrary;

/**
 * Relies on fields of BaseCollageFragment such as frameLayout, collageContainer, attachedTemplate,
 * progressBar, canvasSize and the helper objects. Only one of selectedItem and selectedText is set
 * at a time, because both tap handlers clear the current selection through setEditMode(false)
 * before setting a new one.
 */
public class PhotoEditFrag extends BaseCollageFragment {
    @BindView(R.id.bottomBarEditImage)
    View bottomBarEditImage;
    @BindView(R.id.bTextEdit)
    TextView bTextEdit;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.fabBack)
    ImageView fabBack;
    @BindView(R.id.fabDone)
    ImageView fabDone;
    @BindView(R.id.fabReset)
    ImageView fabReset;

    @BindView(R.id.bGallery)
    TextView bGallery;
    @BindView(R.id.bFilter)
    TextView bFilter;
    @BindView(R.id.bColor)
    TextView bColor;
    @BindView(R.id.bImage)
    TextView bImage;
    @BindView(R.id.bFonts)
    TextView bFonts;
    @BindView(R.id.bShadow)
    TextView bShadow;
    @BindView(R.id.rvGallery)
    RecyclerView rvGallery;
    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;
    @BindView(R.id.rvColors)
    RecyclerView rvColors;
    @BindView(R.id.rvFonts)
    RecyclerView rvFonts;
    @BindView(R.id.rvImages)
    RecyclerView rvImages;
    @BindView(R.id.contAlbum)
    View contAlbum;
    @BindView(R.id.txtNoItems)
    TextView txtNoItems;

    /**
     * selectedItem is the image element under edit, or null when a text layer or the background is
     * the target. The filter, color and image handlers check it before the other cases.
     */
    private LogoElement selectedItem, previousItem;
    private TextLayer selectedText;
    private ImageListAdapter imageAdapter;
    private LogoTemplate layoutDef; // Layout that defines photo elements
    private Handler uiHandler;

    private FilterAdapter filterAdapter;
    private ColorSelectAdapter colorsAdapter;
    private FontListAdapter fontAdapter;

    private ImageSelectAdapter galleryAdapter;
    /**
     * Rows shown by the gallery grid. It is filled only on the main thread and handed by reference
     * to the adapter, so it is cleared and refilled rather than replaced.
     */
    private ArrayList<SavedLogo> galleryItems;
    private ContentObserver mediaObserver;
    private boolean resumed;
    /**
     * Background MediaStore query. cancelGalleryLoad interrupts and joins it before reloadGallery
     * starts another, so at most one runs at a time.
     */
    private Thread galleryThread;
    private Handler galleryHandler;
    /**
     * Message codes for galleryHandler: SHOW hides the grid behind the progress bar, HIDE removes
     * the progress bar and shows the loaded rows.
     */
    private final int MSG_SHOW_PROGRESS = 2001;
    private final int MSG_HIDE_PROGRESS = 2002;

    /**
     * The order matters: queryGalleryImages reads each column as mediaColumns[0] through
     * mediaColumns[8], so inserting or reordering entries changes what each read gets.
     */
    private final String[] mediaColumns = {
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_TAKEN,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.SIZE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.BUCKET_ID
    };

    private final int accentColor = R.color.colorAccent;
    private final int whiteColor = R.color.white;
    private String layoutCategory; // Layout category passed in the arguments
    private boolean layoutPending; // Whether the layout is still pending

    /**
     * Stores the template under the key that onCreate reads back into layoutDef. The image paths
     * go through the base class's createArguments.
     */
    public static Bundle createArgs(ArrayList<String> imagePaths, LogoTemplate templateDef) {
        Bundle state = createArguments(imagePaths);
        state.putSerializable("selectedLayoutDef", templateDef);
        return state;
    }

    /**
     * Tab last chosen in selectTab. The color handler compares it to bShadow because the shadow
     * and color tabs share the same color list.
     */
    View selectedTab;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        View v = inflater.inflate(R.layout.frag_photo_edit, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        fabBack.setImageResource(R.mipmap.back);
        fabDone.setImageResource(R.mipmap.done1);
        tvTitle.setText("");
        fabReset.setVisibility(View.VISIBLE);

        rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        // Adapters are built only when null, so one that survives a view rebuild keeps its
        // selection and callback; only the RecyclerViews are set up again.
        if (filterAdapter == null)
            filterAdapter = new FilterAdapter(getActivity(), progressBar, FilterPresets.EFFECTS, new ClickCallback() {
                @Override
                public void onItemClick(Object data) {
                    final com.TelvaNix.LogoMaker.filter.ValueEffect effect = (com.TelvaNix.LogoMaker.filter.ValueEffect) data;
                    // Reversed effects need an unlock. After a successful unlock the list is
                    // redrawn, and the effect is not applied until the user taps it again.
                    if (effect.reversed && !storageHelper.isUnlocked(getActivity())) {
                        screenHelper.unlockPremium(getActivity(), new LoadCallback() {
                            @Override
                            public void onSuccess(Object data) {
                                filterAdapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(String error) {

                            }
                        });
                    } else if (selectedItem != null) {
                        // Each filter starts from a fresh decode of the element's source, not from
                        // the bitmap on screen, so choosing a second filter replaces the first
                        // instead of stacking on it. The old bitmap is recycled before it is
                        // replaced.
                        if (selectedItem.cachedBitmap != null && !selectedItem.cachedBitmap.isRecycled()) {
                            selectedItem.cachedBitmap.recycle();
                        }
                        // A key made only of digits is a drawable resource id stored as text by
                        // the image picker. Any other key is a file path. With no key, drawableId
                        // is the element's default resource.
                        if (selectedItem.key != null) {
                            if (!TextUtils.isDigitsOnly(selectedItem.key))
                                selectedItem.cachedBitmap = imageHelper.decodeFile(selectedItem.key, selectedItem.targetWidth, selectedItem.targetHeight);
                            else
                                selectedItem.cachedBitmap = imageHelper.decodeResource(getResources(), Integer.parseInt(selectedItem.key));
                        } else
                            selectedItem.cachedBitmap = imageHelper.decodeResource(getResources(), selectedItem.drawableId);
                        // The effect string from formatValue runs at full intensity. The result
                        // replaces cachedBitmap, which the color handler shows again when the
                        // original color is picked.
                        Bitmap processed = CGENativeLibrary.filterImage_MultipleEffects(selectedItem.cachedBitmap, effect.formatValue(), 1.0f);
                        previousItem = selectedItem;
                        selectedItem.cachedBitmap = processed;
                        selectedItem.imageView.setImageBitmap(selectedItem.cachedBitmap);
                    } else {
                        // With no image selected, the filter applies to the background. A fresh
                        // drawable from layoutDef is filtered each time, and a template without a
                        // drawable gets no change.
                        BitmapDrawable drawable = layoutDef.createDrawable(getResources());
                        if (drawable != null) {
                            Bitmap filteredBmp = CGENativeLibrary.filterImage_MultipleEffects(drawable.getBitmap(), effect.formatValue(), 1.0f);
                            collageContainer.setBackgroundDrawable(new BitmapDrawable(filteredBmp));
                        }
                    }
                }
            });
        filterAdapter.allowReselect = true;
        rvFilters.setAdapter(filterAdapter);

        // Setup color list
        rvColors.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        // Index 0 of the color list means the original look and restores it. Any other index
        // applies the given color to the selected image, else the selected text, else the
        // background.
        if (colorsAdapter == null)
            colorsAdapter = new ColorSelectAdapter(getActivity(), new ClickCallback() {
                @Override
                public void onItemClick(Object data) {
                    int color = (int) data;
                    if (selectedItem != null) { // Image
                        // For an image, index 0 puts the picture back: the cached bitmap if a
                        // filter made one, otherwise a fresh Glide load from drawableId or key.
                        // Any other color clears the picture, so only the ImageView's background
                        // color shows.
                        if (colorsAdapter.getSelectedIndex() == 0) {
                            if (selectedItem.cachedBitmap == null) {
                                if (selectedItem.key == null) {
                                    RequestOptions options = new RequestOptions()
                                            .override(selectedItem.targetWidth, selectedItem.targetHeight)
                                            .placeholder(R.color.transparent);
                                    Glide.with(getActivity()).load(selectedItem.drawableId)
                                            .apply(options)
                                            .into(selectedItem.imageView);
                                } else {
                                    RequestOptions options = new RequestOptions()
                                            .override(selectedItem.targetWidth, selectedItem.targetHeight)
                                            .placeholder(R.color.transparent);
                                    if (!TextUtils.isDigitsOnly(selectedItem.key))
                                        Glide.with(getActivity()).load(selectedItem.key)
                                                .apply(options)
                                                .into(selectedItem.imageView);
                                    else
                                        Glide.with(getActivity()).load(Integer.parseInt(selectedItem.key))
                                                .apply(options)
                                                .into(selectedItem.imageView);
                                }
                            } else
                                selectedItem.imageView.setImageBitmap(selectedItem.cachedBitmap);
                        } else
                            selectedItem.imageView.setImageBitmap(null);
                        selectedItem.imageView.setBackgroundColor(color);
                    } else if (selectedText != null) { // Text
                        // The original color comes from the layer's own color string. On the
                        // shadow tab a radius of 0 removes the shadow layer; otherwise the text
                        // color is restored.
                        if (colorsAdapter.getSelectedIndex() == 0) { // Original color
                            if (selectedTab == bShadow)
                                selectedText.textView.setShadowLayer(0, 1, 1, Color.parseColor(selectedText.color));
                            else
                                selectedText.textView.setTextColor(Color.parseColor(selectedText.color));

                        } else {
                            // The shadow uses radius 1 and a 1 by 1 pixel offset in the picked
                            // color.
                            if (selectedTab == bShadow) {
                                selectedText.textView.setShadowLayer(1, 1, 1, color);
                            } else {
                                selectedText.textView.setTextColor(color);
                            }
                        }
                    } else { // Layout
                        // The template's tint color is applied after the drawable, as
                        // the build does: it tints the drawable, or fills the container without one.
                        if (colorsAdapter.getSelectedIndex() == 0) { // Original color
                            BitmapDrawable drawable = layoutDef.createDrawable(getResources());
                            if (drawable != null)
                                collageContainer.setBackgroundDrawable(drawable);
                            if (layoutDef.tintColor != null) {
                                if (drawable != null)
                                    drawable.setColorFilter(Color.parseColor(layoutDef.tintColor), PorterDuff.Mode.SRC_IN);
                                else
                                    collageContainer.setBackgroundColor(Color.parseColor(layoutDef.tintColor));
                            }

                        } else {
                            // A picked color replaces the background drawable and any tint.
                            collageContainer.setBackgroundColor(color);
                        }
                    }
                }
            });
        rvColors.setAdapter(colorsAdapter);

        rvFonts.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.HORIZONTAL, false));
        if (fontAdapter == null)
            fontAdapter = new FontListAdapter(getActivity(), new ClickCallback() {
                @Override
                public void onItemClick(Object data) {
                    String fontPath = (String) data;
                    if (selectedText != null) {
                        // Creates a new Typeface from the asset path on each tap. Only a selected
                        // text layer is affected.
                        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), fontPath);
                        selectedText.textView.setTypeface(typeface);
                    }
                }
            });
        rvFonts.setAdapter(fontAdapter);

        rvImages.setLayoutManager(new GridLayoutManager(getActivity(), 6));
        if (imageAdapter == null)
            imageAdapter = new ImageListAdapter(getActivity(), new ClickCallback() {
                @Override
                public void onItemClick(Object data) {
                    int imgRes = (int) data;
                    // Nothing happens when no image element is selected.
                    if (selectedItem != null) {
                        // recycle
                        if (selectedItem.cachedBitmap != null && !selectedItem.cachedBitmap.isRecycled()) {
                            selectedItem.cachedBitmap.recycle();
                            selectedItem.cachedBitmap = null;
                            selectedItem.loaded = false;
                        }
                        // Picking a built-in image clears any filter and any gallery path. Index 0
                        // is the "none" entry and brings back the element's default drawable. Other
                        // entries are stored in key as a digit string, which the filter and color
                        // handlers recognize with isDigitsOnly.
                        filterAdapter.setSelectedIndex(0); // Reset filter to none
                        selectedItem.key = null;
                        if (imgRes == 0) { // None option
                            RequestOptions options = new RequestOptions()
                                    .override(selectedItem.targetWidth, selectedItem.targetHeight)
                                    .placeholder(R.color.transparent);
                            Glide.with(getActivity())
                                    .load(selectedItem.drawableId)
                                    .apply(options)
                                    .into(selectedItem.imageView);
                        } else {
                            selectedItem.key = String.valueOf(imgRes);
                            RequestOptions options = new RequestOptions()
                                    .override(selectedItem.targetWidth, selectedItem.targetHeight)
                                    .placeholder(R.color.transparent);
                            Glide.with(getActivity())
                                    .load(imgRes)
                                    .apply(options)
                                    .into(selectedItem.imageView);
                        }
                    }
                }
            });
        rvImages.setAdapter(imageAdapter);

        rvGallery.setLayoutManager(new GridLayoutManager(getActivity(), 6));

        OverScrollDecoratorHelper.setUpOverScroll(rvGallery, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvImages, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvFilters, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvColors, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        layoutWhenMeasured(frameLayout); // Builds the collage once frameLayout has been measured

        // The gallery tab starts active before anything is selected. setEditMode later picks the
        // tab that fits the selection.
        selectTab(bGallery);
    }

    /**
     * Create view elements according to the given template
     */
    @Override
    protected void onCollageAttached(LogoTemplate template, boolean forceInit) {
        // Rebuilds only for a new template unless forceInit is set. Reset and later layout passes
        // use forceInit to rebuild the same one.
        if (template == attachedTemplate && !forceInit)
            return; // already attached
        // Both lists go back to index 0 because the rebuilt views show the template's original
        // look.
        filterAdapter.setSelectedIndex(0);
        colorsAdapter.setSelectedIndex(0);
        // A pending highlight clear from an earlier build is dropped so it cannot fire on text
        // views that are about to be replaced. A fresh one is posted at the end.
        uiHandler.removeCallbacks(clearHighlightRunnable);
        stopCollage();
        attachedTemplate = template;
        // Removes the old container and also the text views, which are added straight to
        // frameLayout rather than to the container.
        frameLayout.removeAllViews();
        ViewGroup.LayoutParams lp = prepareLayoutParams(template);

        collageContainer = new FrameLayout(getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        collageContainer.setLayoutParams(params);
        BitmapDrawable drawable = template.createDrawable(getResources());
        if (drawable != null)
            collageContainer.setBackgroundDrawable(drawable);
        frameLayout.addView(collageContainer);

        // The tint color is a string for Color.parseColor. Over a drawable, SRC_IN tints
        // it while keeping its transparent areas. Without a drawable, the color fills the
        // container.
        if (template.tintColor != null) { // tint option
            if (collageContainer.getBackground() != null) {
                collageContainer.getBackground().setColorFilter(Color.parseColor(template.tintColor), PorterDuff.Mode.SRC_IN);
            } else {
                collageContainer.setBackgroundColor(Color.parseColor(template.tintColor));
            }
        }
        // To proper sizing of image view
        float widthRate = lp.width / template.width;
        // widthRate and heightRate map template units to on-screen pixels. Each element's size and
        // position is multiplied by them, and text layers receive widthRate only.
        float heightRate = lp.height / template.height;
        LogoElement element;
        if (template.elements != null) {
            for (int i = 0; i < template.elements.size(); i++) {
                element = template.elements.get(i);
                addImageItem(element, widthRate, heightRate, null, collageContainer);
            }
        }

        if (template.textLayers != null) {
            TextLayer textLayer;
            for (int i = 0; i < template.textLayers.size(); i++) {
                textLayer = template.textLayers.get(i);
                addTextItem(textLayer, widthRate);
                // Each text layer starts with a dashed border. clearHighlightRunnable, posted 1000
                // ms later at the end of this method, replaces it with transparent.
                textLayer.textView.setBackgroundResource(R.drawable.dashes);
            }
        }

        // Tapping the background toggles edit mode based on whether the bottom bar is showing.
        // With an image or text selected this deselects it; with nothing selected it enters or
        // leaves background editing.
        collageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhotoEditFrag.this.setEditMode(!bottomBarEditImage.isShown());
                if (layoutPending) {
                    PhotoEditFrag.this.onEditShown();
                }
            }
        });
        uiHandler.postDelayed(clearHighlightRunnable, 1000);
    }

    @Override
    public void saveAndFinish() {
        setEditMode(false);
        super.saveAndFinish();
    }

    /**
     * With an image selected, back only leaves edit mode. Otherwise, including when a text layer
     * is selected, it pops this fragment off the back stack.
     */
    public void onBack() {
        if (selectedItem != null) {
            setEditMode(false);
        } else {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    private void onEditShown() {
    }

    private void onEditHidden() {

    }

    /**
     * Checks the attached template's elements and hides the progress bar only once each has loaded
     * set. With no template attached it hides the bar at once.
     */
    private ClickCallback elementsLoadedCallback = new ClickCallback() {
        @Override
        public void onItemClick(Object data) {
            // Hide the progress bar once every element is ready
            boolean allReady = true;
            if (attachedTemplate != null) {
                for (LogoElement element : attachedTemplate.elements) {
                    if (!element.loaded) {
                        allReady = false;
                        break;
                    }
                }
            }
            if (allReady)
                progressBar.setVisibility(View.GONE);
        }
    };

    /**
     * Posted with a delay after the dialog appears. The activity check skips the call if the
     * fragment was detached in the meantime.
     */
    private Runnable showKeyboardRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null)
                screenHelper.showKeyboard(getActivity(), textInput);
        }
    };

    /**
     * Clears the startup dashed borders on all text layers of the attached template, unless the
     * fragment has no activity.
     */
    private Runnable clearHighlightRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() != null && attachedTemplate.textLayers != null) {
                for (int i = 0; i < attachedTemplate.textLayers.size(); i++) {
                    attachedTemplate.textLayers.get(i).textView.setBackgroundResource(R.color.transparent);
                }
            }
        }
    };

    private Dialog textDialog;
    private EditText textInput;

    /**
     * The dialog and its EditText are built once and reused. Each call refills the field with the
     * layer's text, or its default text when none has been entered, and selects all of it so
     * typing replaces it. Empty text is not written into the field.
     */
    private void showTextEditDialog() {
        if (textDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            textInput = new EditText(getActivity());
            int padding = screenHelper.dpToPx(getActivity(), 10f);
            textInput.setPadding(padding, padding, padding, padding);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textInput.setLayoutParams(params);
            textInput.setSingleLine(true);
            textInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
            builder.setView(textInput);
            builder.setNegativeButton(getString(R.string.cancel), null);
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // OK trims the input and stores it in textContent, which later calls prefer
                    // over defaultText. Cancel leaves the layer unchanged.
                    selectedText.textContent = textInput.getText().toString().trim();
                    selectedText.textView.setText(selectedText.textContent);
                }
            });
            textDialog = builder.create();

            uiHandler.postDelayed(showKeyboardRunnable, 300);
        }
        String currentText = selectedText.textContent != null ? selectedText.textContent : selectedText.defaultText;
        if (currentText.length() > 0) {
            textInput.setText(currentText);
            textInput.setSelection(0, currentText.length());
        }

        // Opens the dialog only if it is not already up, then asks for the keyboard 300 ms later
        // through showKeyboardRunnable.
        if (!textDialog.isShowing()) {
            textDialog.show();

            uiHandler.postDelayed(showKeyboardRunnable, 300);
        }
    }

    /**
     * Builds one image element and an overlay view of the same size at the same spot. Flipped
     * elements with a savedPath are decoded from it and drawn directly. All others load through
     * Glide and respond to taps for selection.
     */
    private void addImageItem(final LogoElement item, float widthRate, float heightRate, String savedPath, FrameLayout container) {
        // The element's template size is scaled into pixels. The overlay view is added after the
        // image at the same spot and size, so it is drawn above it.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (item.width * widthRate), (int) (item.height * heightRate));
        View shadowView = new View(getActivity());

        ImageView imageView;
        if (item.flipped && savedPath != null) {
            imageView = new ImageView(getActivity());
            Bitmap bitmap = imageHelper.decodeFile(savedPath, lp.width, lp.height);
            // With a source set, the saved picture is clipped to the element's shape: it is scaled
            // to cover the box, centered, then drawn through the element's own bitmap used as a
            // mask.
            if (item.source != null) {
                float bmpWidth = bitmap.getWidth();
                float bmpHeight = bitmap.getHeight();
                float newWidth, newHeight;
                // Cover scaling keeps the aspect ratio and fills both sides. For a 400x300 bitmap
                // in a 200x100 box: rate is 1.33, the bitmap is wide so height becomes 100 and
                // width 133; 133 is under 200, so width becomes 200 and height 150. The overflow
                // is centered by the offsets below: dx = 0, dy = -25.
                float rate = bmpWidth / bmpHeight;
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    newHeight = lp.height;
                    newWidth = newHeight * rate;
                    if (newWidth < lp.width) {
                        newWidth = lp.width;
                        newHeight = newWidth / rate;
                    }
                } else {
                    newWidth = lp.width;
                    newHeight = newWidth / rate;
                    if (newHeight < lp.height) {
                        newHeight = lp.height;
                        newWidth = newHeight * rate;
                    }
                }
                float dx = (lp.width - newWidth) / 2;
                float dy = (lp.height - newHeight) / 2;
                // Scale to match size
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) newWidth, (int) newHeight, true);
                Bitmap mask = Bitmap.createScaledBitmap(item.loadBitmap(getResources()), lp.width, lp.height, true);

                // The mask is copied as a mutable bitmap to draw on. SRC_IN keeps the photo's
                // pixels only where the mask is opaque and takes the mask's alpha, so the result
                // has the mask's outline.
                Bitmap result = mask.copy(mask.getConfig(), true);
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                canvas.drawBitmap(bitmap, dx, dy, paint);
                // The scaled photo is recycled once drawn. The masked result becomes both the
                // displayed bitmap and cachedBitmap.
                bitmap.recycle();
                bitmap = result;
            }
            imageView.setImageBitmap(bitmap);
            item.bind(savedPath, imageView, shadowView);
            item.cachedBitmap = bitmap;
        } else {
            imageView = new ItemImageView(getActivity());
            // targetWidth and targetHeight hold the whole collage size in pixels. Glide, the filter
            // decoder and the color handler all use them as the target size for this element.
            item.targetWidth = (int) (attachedTemplate.width * widthRate);
            item.targetHeight = (int) (attachedTemplate.height * heightRate);

            item.bind(savedPath, imageView, shadowView);

            RequestOptions options = new RequestOptions()
                    .override(item.targetWidth, item.targetHeight)
                    .placeholder(R.color.transparent);
            // Uses the same key rules as the filter handler, folded into one Glide model: a parsed
            // int for digit-only keys, the path string otherwise.
            if (item.key == null)
                Glide.with(getActivity()).load(item.drawableId)
                        .apply(options)
                        .into(item.imageView);
            else
                Glide.with(getActivity()).load(TextUtils.isDigitsOnly(item.key) ? (Object) Integer.parseInt(item.key) : item.key)
                        .apply(options)
                        .into(item.imageView);
            // Tapping the selected element deselects it. Tapping another first clears whatever was
            // selected, then selects this one and opens its tools.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (item == selectedItem) { // Deselect
                        setEditMode(false);
                    } else {
                        setEditMode(false);
                        selectedItem = item;
                        setEditMode(true);
                    }
                }
            });
        }

        // Position is the template position scaled by the same rates as the size.
        imageView.setX(item.x * widthRate);
        imageView.setY(item.y * heightRate);
        imageView.setLayoutParams(lp);
        container.addView(imageView);

        shadowView.setX(item.x * widthRate);
        shadowView.setY(item.y * heightRate);
        // The overlay gets its own copy of the layout params, with the same size but not the same
        // object.
        shadowView.setLayoutParams(new ViewGroup.LayoutParams(lp));
        container.addView(shadowView);
    }

    /**
     * Text layers go into frameLayout after collageContainer, so they are drawn above it. Their
     * view setup and tap wiring come from TextLayer.apply.
     */
    private void addTextItem(final TextLayer item, float widthRate) {
        TextView textView = new TextView(getActivity());
        item.apply(textView, getResources(), widthRate, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item == selectedText) { // Deselect
                    setEditMode(false);
                } else {
                    setEditMode(false);
                    selectedText = item;
                    setEditMode(true);
                }
            }
        });
        frameLayout.addView(textView);
    }

    /**
     * Called with a gallery file path and ignored when no image element is selected. The old
     * bitmap is recycled and loaded is cleared before the path becomes the new key. The filter
     * list is reset because the new picture is unfiltered.
     */
    public void setSelectedImage(String path) {
        if (selectedItem == null)
            return;
        if (selectedItem.cachedBitmap != null && !selectedItem.cachedBitmap.isRecycled()) {
            selectedItem.cachedBitmap.recycle();
            selectedItem.cachedBitmap = null;
            selectedItem.loaded = false;
        }
        selectedItem.key = path;
        loadItemImage(selectedItem);
        filterAdapter.setSelectedIndex(0); // Reset filter to none
    }

    /**
     * Reload the scaled image of image item
     */
    private void loadItemImage(LogoElement item) {
        // Loads key directly as Glide's model, so this method serves file paths. FIT_CENTER shows
        // the whole picture inside the element.
        item.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        RequestOptions options = new RequestOptions()
                .override(item.targetWidth, item.targetHeight)
                .placeholder(R.color.transparent);
        Glide.with(getActivity())
                .load(item.key)
                .apply(options)
                .into(item.imageView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the optional category and the template set by createArgs. pickMode comes from the
        // result flag and is false when it is absent.
        if (getArguments() != null && getArguments().containsKey("LAYOUT_CATEGORY")) {
            layoutCategory = getArguments().getString("LAYOUT_CATEGORY");
            layoutPending = false;
        }
        if (getArguments() != null && getArguments().containsKey("selectedLayoutDef")) {
            layoutDef = (LogoTemplate) getArguments().getSerializable("selectedLayoutDef");
            layoutPending = false;
        }
        layoutPending = false;

        pickMode = getArguments().getBoolean("result", false);

        // Created here, before any view is built, because onCollageAttached and the text dialog
        // post to it.
        uiHandler = new Handler();
    }

    /**
     * The selection decides the mode, checked as image, then text, then background. Turning on
     * shows the matching tabs and dashed highlight and returns early. Turning off clears the
     * highlight and the selection, then falls through to hide the bottom bar.
     */
    public void setEditMode(boolean editMode) {
        if (selectedItem != null) { // is Image
            if (editMode) {
                selectedItem.container.setBackgroundResource(R.drawable.dashes);

                bottomBarEditImage.setVisibility(View.VISIBLE);
                bTextEdit.setVisibility(View.GONE);
                bGallery.setVisibility(View.VISIBLE);
                bFilter.setVisibility(View.VISIBLE);
                bFonts.setVisibility(View.GONE);
                bShadow.setVisibility(View.GONE);
                // Image editing opens on the gallery tab, with the gallery, filter and image tabs
                // shown.
                selectTab(bGallery);

                bImage.setVisibility(View.VISIBLE);

                onEditShown();
                return;
            } else {
                selectedItem.container.setBackgroundResource(0);
                selectedItem = null;
            }
        } else if (selectedText != null) { // is Text
            if (editMode) {
                selectedText.textView.setBackgroundResource(R.drawable.dashes);

                bottomBarEditImage.setVisibility(View.VISIBLE);
                bTextEdit.setVisibility(View.VISIBLE);
                bGallery.setVisibility(View.GONE);
                bImage.setVisibility(View.GONE);
                bFilter.setVisibility(View.GONE);
                bFonts.setVisibility(View.VISIBLE);
                bShadow.setVisibility(View.VISIBLE);
                // Text editing opens on the color tab, with the text, font and shadow tabs shown.
                selectTab(bColor);

                onEditShown();
                return;
            } else {
                selectedText.textView.setBackgroundResource(0);
                selectedText = null;
            }
        } else { // is Layout
            if (editMode) {
                // The background is marked with a foreground drawable, because the view's
                // background holds the template's picture or color.
                collageContainer.setForeground(getResources().getDrawable(R.drawable.dashes));

                bTextEdit.setVisibility(View.GONE);
                bGallery.setVisibility(View.GONE);
                bImage.setVisibility(View.GONE);
                bFonts.setVisibility(View.GONE);
                bShadow.setVisibility(View.GONE);

                // A template with a tint color offers no filter tab for the
                // background.
                if (layoutDef.tintColor == null) {
                    bFilter.setVisibility(View.VISIBLE);
                } else {
                    bFilter.setVisibility(View.GONE);
                }
                selectTab(bColor);
                bottomBarEditImage.setVisibility(View.VISIBLE);

                onEditShown();
                return;
            } else { // Deselect
                collageContainer.setForeground(null);
            }
        }

        bottomBarEditImage.setVisibility(View.GONE);
        onEditHidden();
    }

    /**
     * Tab buttons only switch the visible list; the bar buttons act on the whole screen. Reset
     * calls onCollageAttached with forceInit, so the same template is rebuilt and both lists
     * return to index 0.
     */
    @OnClick({R.id.bColor, R.id.bFilter, R.id.bFonts, R.id.bGallery, R.id.bImage, R.id.bShadow,
            R.id.bTextEdit, R.id.fabBack, R.id.fabDone, R.id.fabReset})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.bTextEdit:
                if (selectedText != null) {
                    showTextEditDialog();
                }
                break;

            case R.id.bGallery:
            case R.id.bFilter:
            case R.id.bColor:
            case R.id.bFonts:
            case R.id.bShadow:
            case R.id.bImage:
                selectTab(view);
                break;

            case R.id.fabBack:
                onBack();
                break;

            case R.id.fabReset:
                onCollageAttached(layoutDef, true);
                break;

            case R.id.fabDone:
                saveAndFinish();
                break;
        }
    }

    /**
     * All tab labels turn white and all lists are hidden, then only the chosen tab is tinted with
     * the accent color and its list shown. The shadow tab reuses rvColors. A view matching no
     * branch, such as bTextEdit, leaves every list hidden.
     */
    private void selectTab(View tabView) {
        selectedTab = tabView;
        bGallery.setTextColor(ContextCompat.getColor(getActivity(), whiteColor));
        bFilter.setTextColor(ContextCompat.getColor(getActivity(), whiteColor));
        bColor.setTextColor(ContextCompat.getColor(getActivity(), whiteColor));
        bFonts.setTextColor(ContextCompat.getColor(getActivity(), whiteColor));
        bShadow.setTextColor(ContextCompat.getColor(getActivity(), whiteColor));
        bImage.setTextColor(ContextCompat.getColor(getActivity(), whiteColor));

        rvFilters.setVisibility(View.GONE);
        rvColors.setVisibility(View.GONE);
        contAlbum.setVisibility(View.GONE);
        rvFonts.setVisibility(View.GONE);
        rvImages.setVisibility(View.GONE);

        if (tabView == bFilter) {
            bFilter.setTextColor(ContextCompat.getColor(getActivity(), accentColor));
            rvFilters.setVisibility(View.VISIBLE);
        } else if (tabView == bColor) {
            bColor.setTextColor(ContextCompat.getColor(getActivity(), accentColor));
            rvColors.setVisibility(View.VISIBLE);
        } else if (tabView == bGallery) {
            bGallery.setTextColor(ContextCompat.getColor(getActivity(), accentColor));
            contAlbum.setVisibility(View.VISIBLE);
        } else if (tabView == bFonts) {
            bFonts.setTextColor(ContextCompat.getColor(getActivity(), accentColor));
            rvFonts.setVisibility(View.VISIBLE);
        } else if (tabView == bShadow) {
            bShadow.setTextColor(ContextCompat.getColor(getActivity(), accentColor));
            rvColors.setVisibility(View.VISIBLE);
        } else if (tabView == bImage) {
            bImage.setTextColor(ContextCompat.getColor(getActivity(), accentColor));
            rvImages.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Call when view tree initiated to get views layout
     */
    private void layoutWhenMeasured(final View view) {
        if (view == null)
            return;

        ViewTreeObserver treeObserver = view.getViewTreeObserver();
        if (treeObserver.isAlive()) {
            // To make sure width and height come back properly, use
            // viewTreeObserver to measure view only after the layout pass.
            treeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {
                    // The listener removes itself, so the collage is built once per call. The
                    // removal method used depends on the API level.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    canvasSize = new Point(view.getWidth(), view.getHeight());
                    // The first pass attaches layoutDef without force. If a template is already
                    // attached, the same one is rebuilt with force to fit the new size.
                    onCollageAttached(attachedTemplate == null ? layoutDef : attachedTemplate, attachedTemplate != null);
                }

            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Created in onStart on the main thread, so its messages and posted runnables, including
        // the list refill from queryGalleryImages, run on the main thread.
        galleryHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SHOW_PROGRESS:
                        progressBar.setVisibility(View.VISIBLE);
                        rvGallery.setVisibility(View.GONE);
                        break;
                    case MSG_HIDE_PROGRESS:
                        progressBar.setVisibility(View.GONE);
                        // The first finished load builds the adapter through updateGalleryView.
                        // Later loads only notify it, since it holds the same list object.
                        if (rvGallery.getAdapter() == null) {
                            updateGalleryView();
                        } else {
                            rvGallery.getAdapter().notifyDataSetChanged();
                        }
                        break;
                    default:
                        super.handleMessage(msg);
                }
            }
        };

        // Register observer to refresh list when media content is changed
        mediaObserver = new ContentObserver(galleryHandler) {
            @Override
            public void onChange(boolean selfChange) {
                reloadGallery();
            }
        };
        // Only the images collection itself is watched, not its descendants. Each change restarts
        // the load.
        getActivity().getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, mediaObserver);

        // Loads once on each start, because the observer is unregistered while stopped and misses
        // changes made in that time.
        reloadGallery();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // The load thread is stopped before the handler is dropped, since the thread sends
        // messages to galleryHandler.
        cancelGalleryLoad();
        getActivity().getContentResolver().unregisterContentObserver(mediaObserver);
        mediaObserver = null;
        if (galleryHandler != null) {
            // Pending messages and list refills are dropped, so none of them touches the views
            // after stop.
            galleryHandler.removeCallbacksAndMessages(null);
            galleryHandler = null;
        }
    }

    @Override
    public void onDestroy() {
        // Delayed runnables are removed so they do not run after the fragment is destroyed.
        uiHandler.removeCallbacks(showKeyboardRunnable);
        uiHandler.removeCallbacks(clearHighlightRunnable);
        super.onDestroy();
    }

    /**
     * Starts a fresh background load after stopping any running one.
     */
    private void reloadGallery() {
        cancelGalleryLoad();
        galleryThread = new Thread(new GalleryLoader());
        galleryThread.start();
    }

    /**
     * Interrupts the thread and waits for it. The thread checks the interrupt flag between steps
     * and between cursor rows, and the caller blocks until it exits.
     */
    private void cancelGalleryLoad() {
        if (galleryThread == null)
            return;
        if (galleryThread.isAlive()) {
            galleryThread.interrupt();
            try {
                galleryThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private class GalleryLoader implements Runnable {

        @Override
        public void run() {
            // Lowers this thread's priority so the query competes less with the UI thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            // The progress bar shows only on the first load, before any adapter exists; later
            // reloads update without it.
            if (galleryAdapter == null) {
                Message msg = galleryHandler.obtainMessage();
                msg.what = MSG_SHOW_PROGRESS;
                msg.sendToTarget();
            }
            // Thread.interrupted also clears the flag. A cancelled load stops here before
            // querying.
            if (Thread.interrupted())
                return;
            queryGalleryImages();
            Message msg = galleryHandler.obtainMessage();
            msg.what = MSG_HIDE_PROGRESS;
            msg.sendToTarget();
            if (Thread.interrupted())
                return;
        }
    }

    /**
     * Runs on the load thread. Sorting by DATE_TAKEN ascending and walking from the last row
     * backwards lists the newest photos first.
     */
    private void queryGalleryImages() {
        Cursor cursor = getActivity().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaColumns,
                null, null, MediaStore.Images.Media.DATE_TAKEN);
        if (cursor == null)
            return;
        // Sized from the row count and built off the main thread. It is only copied into
        // galleryItems on the main thread.
        ArrayList<SavedLogo> localItems = new ArrayList<>(cursor.getCount());
        if (cursor.moveToLast()) {
            do {
                if (Thread.interrupted()) {
                    cursor.close();
                    return;
                }
                long id = cursor.getLong(cursor.getColumnIndex(mediaColumns[0]));
                String name = cursor.getString(cursor.getColumnIndex(mediaColumns[1]));
                long dateTaken = cursor.getLong(cursor.getColumnIndex(mediaColumns[2]));
                String path = cursor.getString(cursor.getColumnIndex(mediaColumns[3]));
                String bucket = cursor.getString(cursor.getColumnIndex(mediaColumns[4]));
                long size = cursor.getLong(cursor.getColumnIndex(mediaColumns[5]));
                int width = cursor.getInt(cursor.getColumnIndex(mediaColumns[6]));
                int height = cursor.getInt(cursor.getColumnIndex(mediaColumns[7]));
                int bucketId = cursor.getInt(cursor.getColumnIndex(mediaColumns[8]));
                // Verification to make sure file has not been deleted.
                File checkFile = new File(path);
                boolean validFile = true;
                try {
                    // The text after the last dot is the extension: for /a/b.GIF it is GIF, which
                    // equalsIgnoreCase rejects. A path with no dot yields the whole path, which is
                    // kept unless it equals gif.
                    validFile = !path.substring(path.lastIndexOf(".") + 1, path.length()).equalsIgnoreCase("gif");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A row is kept only if its file still exists, its size is non-zero and it is not
                // a GIF.
                if (validFile && checkFile.exists() && size != 0) // Only add valid image, no GIF!
                    localItems.add(new SavedLogo("TYPE_PHOTO", id, name, dateTaken, path, bucket, 0L, size, width, height, bucketId));
            } while (cursor.moveToPrevious());
        }
        cursor.close();

        // The shared list is refilled in place because the adapter keeps the same reference, on
        // the main thread where the adapter reads it, before MSG_HIDE_PROGRESS shows the new rows.
        galleryHandler.post(new Runnable() {
            @Override
            public void run() {
                if (galleryItems == null)
                    galleryItems = new ArrayList<>();
                galleryItems.clear();
                galleryItems.addAll(localItems);
            }
        });
    }

    private void updateGalleryView() {
        // With no rows, the empty message replaces the grid and no adapter is created.
        if (galleryItems == null || galleryItems.size() <= 0) {
            txtNoItems.setVisibility(View.VISIBLE);
            rvGallery.setVisibility(View.GONE);
            return;
        }
        txtNoItems.setVisibility(View.GONE);
        rvGallery.setVisibility(View.VISIBLE);

        // The adapter is created once around galleryItems. A tap hands the item's previewPath to
        // setSelectedImage.
        if (galleryAdapter == null) {
            galleryAdapter = new ImageSelectAdapter(getActivity(), galleryItems, new ClickCallback() {
                @Override
                public void onItemClick(Object data) {
                    SavedLogo item = (SavedLogo) data;
                    setSelectedImage(item.previewPath);
                }
            }, false);
        }
        rvGallery.setAdapter(galleryAdapter);
    }

}
