/*
 * Replacement for the overscroll decorator library, whose served version needs AndroidX: a drag past
 * the end of a view's content moves the view along by half the drag, and it springs back on release.
 */
package me.everything.android.ui.overscroll;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

public class OverScrollDecoratorHelper {
    public static final int ORIENTATION_VERTICAL = 0;
    public static final int ORIENTATION_HORIZONTAL = 1;

    /**
     * Unlike the library, which returns a decorator object and rejects an unknown orientation,
     * this returns nothing and treats every value other than ORIENTATION_HORIZONTAL as vertical.
     */
    public static void setUpOverScroll(RecyclerView recyclerView, int orientation) {
        decorate(recyclerView, orientation == ORIENTATION_HORIZONTAL);
    }

    public static void setUpOverScroll(ViewPager viewPager) {
        decorate(viewPager, true);
    }

    public static void setUpOverScroll(HorizontalScrollView scrollView) {
        decorate(scrollView, true);
    }

    private static void decorate(final View view, final boolean horizontal) {
        view.setOverScrollMode(View.OVER_SCROLL_NEVER);
        view.setOnTouchListener(new View.OnTouchListener() {
            private float start = Float.NaN;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                float position = horizontal ? event.getRawX() : event.getRawY();
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_MOVE:
                        float offset = Float.isNaN(start) ? 0 : position - start;
                        // Negative direction checks the start of the content, positive its end.
                        boolean atEdge = horizontal ? !v.canScrollHorizontally(offset > 0 ? -1 : 1)
                                : !v.canScrollVertically(offset > 0 ? -1 : 1);
                        if (Float.isNaN(start) || !atEdge) {
                            start = position;
                            return false;
                        }
                        if (horizontal) v.setTranslationX(offset / 2);
                        else v.setTranslationY(offset / 2);
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        start = Float.NaN;
                        v.animate().translationX(0).translationY(0).setDuration(200).start();
                        return false;
                    default:
                        return false;
                }
            }
        });
    }
}
