/*
 * Lists saved images in a two-column staggered grid, newest first. onViewCreated shows the
 * progress bar and starts loadImagesTask on a new thread. That task scans the save directory,
 * decodes each file at a small size to read its dimensions, builds SavedItem entries and sorts
 * them, then posts updateUiTask to the UI thread to hide the progress bar and show either the list
 * or the empty text. Tapping an item opens DoneFrag for that file. items is written on the worker
 * thread and read on the UI thread, and the adapter wraps that same list, so the list is refilled
 * in place rather than replaced.
 */
package com.TelvaNix.LogoMaker.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.TelvaNix.LogoMaker.R;
import com.TelvaNix.LogoMaker.adapter.GalleryAdapter;
import com.TelvaNix.LogoMaker.core.BaseActivity;
import com.TelvaNix.LogoMaker.manager.BitmapLoader;
import com.TelvaNix.LogoMaker.manager.ConsentManager;
import com.TelvaNix.LogoMaker.manager.ItemSelectListener;
import com.TelvaNix.LogoMaker.model.SavedItem;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class GalleryFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.progressBar)
    AVLoadingIndicatorView progressBar;
    @BindView(R.id.txtEmpty)
    TextView txtEmpty;
    private ArrayList<SavedItem> items;
    private GalleryAdapter adapter;

    /**
     * Runs off the UI thread. The list is cleared and refilled on each run rather than replaced,
     * so an adapter already holding it sees the new contents.
     */
    private Runnable loadImagesTask = new Runnable() {
        @Override
        public void run() {
            File file = new File(ConsentManager.getInstance().getSaveDirectory(getActivity()));
            // listFiles returns entries in no fixed order; the sort below sets the final order.
            File[] list = file.listFiles();
            String filename = null;
            long dateModified;
            if (items == null) {
                items = new ArrayList<>();
            } else {
                items.clear();
            }
            // The i passed to SavedItem is the file's position in the directory listing, before
            // sorting.
            for (int i = 0; i < list.length; i++) {

                filename = list[i].toString();
                dateModified = list[i].lastModified();
                // A file whose decodeFile result is null is left out. Each bitmap is recycled
                // right after its width and height are read.
                Bitmap bitmap = BitmapLoader.getInstance().decodeFile(filename, 10, 10);
                if (bitmap != null) {
                    items.add(new SavedItem(i, dateModified, filename, bitmap.getWidth(), bitmap.getHeight()));
                    bitmap.recycle();
                }
            }

            // Sorting happens before the UI task is posted, so the grid is only shown in
            // newest-first order.
            Collections.sort(items, new NewestFirstComparator());
            // No UI update is posted when getActivity() returns null.
            if (getActivity() != null) getActivity().runOnUiThread(updateUiTask);
        }
    };

    private Runnable updateUiTask = new Runnable() {
        @Override
        public void run() {
            progressBar.setVisibility(View.GONE);
            showItems();
        }
    };

    /**
     * Linear search by name that returns 0 when nothing matches, the same value as a match at the
     * first position. Example: with names a, b, c, searching for b returns 1.
     */
    private int indexOf(SavedItem item){
        for (int i = 0; i < items.size(); i++){
            if (items.get(i).getName().equals(item.getName())){
                return i;
            }
        }
        return 0;
    }

    /**
     * A click opens DoneFrag on the item's file path, with this fragment named as the one it came
     * from; the host must be a BaseActivity.
     */
    private ItemSelectListener itemListener = new ItemSelectListener() {
        @Override
        public void onItemClick(Object obj) {
            SavedItem item = (SavedItem) obj;
            Bundle args = new Bundle();
            args.putInt("pos",indexOf(item));
            args.putParcelableArrayList("list",items);
            ((BaseActivity) getActivity()).showFragment(DoneFrag.class.getName(), GalleryFragment.class.getName(),
                    DoneFrag.createArguments(item.getName()));
        }

        @Override
        public void onSelectionChanged(Object obj) {
            SavedItem item = (SavedItem) obj;
        }
    };

    /**
     * Orders by timestamp, newest first. It returns the sign of the long difference rather than
     * the difference itself, which would not fit the int result. Example: 200 vs 100 gives compare
     * = 100 > 0, so -1 puts the 200 item first.
     */
    private class NewestFirstComparator implements Comparator<SavedItem> {
        public int compareByTimestamp(SavedItem item1, SavedItem item2) {
            long compare = item1.getTimestamp() - item2.getTimestamp();
            if (compare > 0) {
                return -1;
            } else if (compare < 0) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(SavedItem item1, SavedItem item2) {
            return this.compareByTimestamp(item1, item2);
        }
    }

    /**
     * Runs on the UI thread. When there are items it hides the empty text, creates the adapter
     * once, sets it on the first call and only notifies it afterwards; with a null or empty list
     * it shows the empty text instead.
     */
    private void showItems() {
        if ((items != null) && (items.size() > 0)) {
            txtEmpty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            if (adapter == null) adapter = new GalleryAdapter(getActivity(), items, itemListener, true);
            if (recyclerView.getAdapter() == null) {
                recyclerView.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            txtEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_gallery, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Two vertical columns; GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS lets the manager move items
        // between columns to close gaps left by differing heights.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
        recyclerView.setLayoutManager(manager);

        // The progress bar is shown before the thread starts and is hidden only by updateUiTask.
        progressBar.setVisibility(View.VISIBLE);
        new Thread(loadImagesTask).start();
    }

    /**
     * Clears any selections, or pops the back stack when nothing is selected
     */
    public void clearSelection() {
        // Each selected item's pinned flag is reset before the set is emptied, then the grid is
        // redrawn and the listener is told with null; with nothing selected, the back stack is
        // popped instead.
        if ((adapter != null) && (adapter.selectedItems != null) && (adapter.selectedItems.size() != 0)) {
            for (SavedItem item : adapter.selectedItems) {
                item.pinned = false;
            }
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
            itemListener.onSelectionChanged(null);
        } else {
            getFragmentManager().popBackStack();
        }

    }

    /**
     * Tapping the empty text switches the parent HomeFrag to its second tab, then runs
     * clearSelection, which pops the back stack when nothing is selected; the parent must be a
     * HomeFrag.
     */
    @OnClick({R.id.txtEmpty})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtEmpty:
                ((HomeFrag) getParentFragment()).showSecondTab();
                clearSelection();
                break;
        }
    }
}
