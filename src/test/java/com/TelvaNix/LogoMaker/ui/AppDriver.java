/*
 * Boots MainActivity under Robolectric with native graphics on a 360×640 dp xhdpi screen, and
 * gives subclasses the steps a user would take: reaching home, opening the editor, tapping,
 * picking list cells and reading pixels. Every step ends by running the main looper, so posted
 * work is done before a test asserts. waitUntil adds real sleeps for work that finishes on other
 * threads. The activity and controller fields are set by startFirstRun and read by every later
 * step, so a test starts the app before anything else, and finishActivity tears it down after each
 * test.
 */
package com.TelvaNix.LogoMaker.ui;

import android.Manifest;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.manager.ConsentManager;
import com.TelvaNix.LogoMaker.model.LogoTemplate;
import com.TelvaNix.LogoMaker.widget.ItemImageView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app and walks it the way a user does; the tests extend it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppDriver {
    /**
     * Read when the test instance is built. JUnit makes a new instance for each test, so each test
     * sees that test's application.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    /**
     * Both stay null until startFirstRun runs. finishActivity skips teardown while the controller
     * is still null.
     */
    protected MainActivity activity;
    protected ActivityController<MainActivity> controller;

    protected void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
    }

    protected MainActivity startFirstRun() {
        // setup() takes the activity through create, start, resume and becoming visible. The idle
        // that follows runs what those callbacks posted, such as fragment transactions.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Privacy accepted before and storage permission held: the app opens home. */
    protected HomeFrag startHome() {
        // Both settings are made before the activity is built because they are read while it
        // starts. Setting them afterwards would not change the first screen.
        ConsentManager.getInstance().setShowPrivacy(app, false);
        grantStorage();
        startFirstRun();
        // The cast throws ClassCastException if start-up shows another screen, which fails the
        // test here.
        return (HomeFrag) shown();
    }

    /** Ends the activity the way Android does, so each screen's teardown runs too. */
    @After
    public void finishActivity() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    protected PhotoEditFrag openEditor(LogoTemplate template) {
        return openEditor(PhotoEditFrag.createArgs(null, template));
    }

    protected PhotoEditFrag openEditor(Bundle args) {
        // Starts the app itself, so a test calls this instead of startHome, not after it.
        startHome();
        activity.showFragment(PhotoEditFrag.class.getName(), HomeFrag.class.getName(), args);
        PhotoEditFrag editor = (PhotoEditFrag) shown();
        // collageContainer is checked first, so progressBar is read only once the editor has built
        // its views. The editor counts as ready when the progress bar is no longer visible.
        waitUntil(() -> editor.collageContainer != null && editor.progressBar.getVisibility() != View.VISIBLE);
        return editor;
    }

    protected Fragment shown() {
        // Fragment transactions commit on the main looper, so idling first makes the lookup see
        // the latest screen. The result is null when the container holds no fragment.
        idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; Glide and the loaders work on threads. */
    protected void waitUntil(BooleanSupplier condition) {
        // 300 rounds of a looper idle plus a 10 ms sleep give other threads about three seconds.
        // The condition is checked after each idle, so results those threads post to the main
        // thread have already been delivered.
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure rather than a checked exception, so callers
                // need no throws clause.
                throw new AssertionError(e);
            }
        }
        fail("condition not met");
    }

    /** Lets animations and delayed posts of the given length run. */
    protected void idleFor(long millis) {
        // The paused looper moves its clock forward by this much and runs every task due by then,
        // without sleeping in real time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected List<ItemImageView> images(PhotoEditFrag editor) {
        // Only direct children of the container are counted; views nested deeper are left out.
        return childrenOf(editor.collageContainer, ItemImageView.class);
    }

    protected List<TextView> texts(PhotoEditFrag editor) {
        return childrenOf(editor.frameLayout, TextView.class);
    }

    protected void click(View view) {
        view.performClick();
        idle();
    }

    protected void touch(View view, float x, float y) {
        // A DOWN at time 0 and an UP at 10 ms at the same point, with no move between them, reads
        // as a tap. x and y are in the view's own coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    protected int resourceMiddle(int resId) {
        // Decoded with the activity's resources, so it is scaled for the configured xhdpi density.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), resId);
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Taps the cell at that position of a list. */
    protected void pick(RecyclerView list, int position) {
        // Scrolling only requests a layout. The holder exists once the list has bound that
        // position, which may take several looper passes.
        list.scrollToPosition(position);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    protected FakeMediaStore mediaStore(String... columns) {
        // "media" is the platform media store's authority, so the app's resolver calls on media
        // store URIs reach this provider. Rows a test adds later must give their values in the
        // order of these columns.
        FakeMediaStore store = Robolectric.setupContentProvider(FakeMediaStore.class, "media");
        store.columns = columns;
        return store;
    }

    /** A solid colour image file in the app's folder. */
    protected File imageFile(String name, int color, Bitmap.CompressFormat format) throws IOException {
        File file = new File(app.getExternalFilesDir(null), name);
        // 64×48 pixels, so the pixel middlePixel reads is (32, 24) when the file is shown
        // unscaled.
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The caller's format decides the encoding, not the extension in the name, so a file
            // named .gif can hold PNG data. An existing file of that name is overwritten.
            bitmap.compress(format, 100, out);
        }
        return file;
    }

    /** The colour at the middle of what an image view shows, once it shows a bitmap. */
    protected int middlePixel(ImageView view) {
        // A view loaded on another thread first shows no drawable, or one that is not a bitmap, so
        // this waits until a real bitmap is in place.
        waitUntil(() -> view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap() != null);
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The first view of that type in the tree that passes the test, or null. */
    protected static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // Searches depth first, each parent before its children and the children in order. The
        // test is called only on views of the given type.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends View> List<T> childrenOf(ViewGroup group, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            // The unchecked cast follows the isInstance check, so the list holds only views of
            // that type, in child order.
            if (type.isInstance(group.getChildAt(i))) {
                found.add((T) group.getChildAt(i));
            }
        }
        return found;
    }
}
