/*
 * Runs short slide-in and slide-out animations for top and bottom bars, plus a press animation for
 * buttons. One shared isAnimating flag covers all of them on the one instance. Every animation
 * sets the flag at the start and clears it in its end action, so the flag shows whether any of
 * these animations is running. A slide always makes the view visible first and decides its final
 * visibility only when it ends.
 */
package com.TelvaNix.LogoMaker.manager;

import android.view.View;

/**
 * Short slide animations for the bars of the Done screen, and the press animation of its buttons.
 */
public class PanelHelper {
    /**
     * In milliseconds; the press animation uses half of it for the shrink and half for the return.
     */
    private static final int DURATION = 200;
    private static PanelHelper instance;

    /**
     * True while a slide or press animation runs.
     */
    public boolean isAnimating;

    public static PanelHelper getInstance() {
        if (instance == null) {
            instance = new PanelHelper();
        }
        return instance;
    }

    public void showBottomPanel(View panel) {
        // Starts one full height below its place, which puts it just off the panel's bottom edge,
        // and slides up to 0.
        slide(panel, panel.getHeight(), 0, true);
    }

    public void hideBottomPanel(View panel) {
        slide(panel, 0, panel.getHeight(), false);
    }

    public void showTopBar(View bar) {
        // The top bar moves the other way: from one height above its place down to 0, and back up
        // to hide.
        slide(bar, -bar.getHeight(), 0, true);
    }

    public void hideTopBar(View bar) {
        slide(bar, 0, -bar.getHeight(), false);
    }

    private void slide(final View view, float from, float to, final boolean show) {
        isAnimating = true;
        // The view must be visible while sliding out too, or the hide animation would not be seen.
        view.setVisibility(View.VISIBLE);
        // Setting the start offset makes each slide begin from a known place, whatever the view's
        // current position.
        view.setTranslationY(from);
        view.animate().translationY(to).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                // INVISIBLE rather than GONE keeps the bar's space in the layout, so getHeight
                // stays valid for the next slide.
                view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                isAnimating = false;
            }
        }).start();
    }

    /**
     * Shrinks the view a little and back, then calls the callback with it.
     */
    public void animateClick(final View view, final ClickCallback callback) {
        isAnimating = true;
        // Shrinks to 90% in 100 ms, then returns to full size in 100 ms, so the press takes 200 ms
        // in all.
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(DURATION / 2).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(DURATION / 2).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The flag clears before the callback runs, so a callback that starts
                        // another animation sets it again.
                        isAnimating = false;
                        callback.onItemClick(view);
                    }
                }).start();
            }
        }).start();
    }
}
