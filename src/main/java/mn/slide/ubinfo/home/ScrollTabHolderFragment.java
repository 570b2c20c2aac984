package mn.slide.ubinfo.home;

import android.widget.AbsListView;

import androidx.fragment.app.Fragment;

/**
 * A page that passes its list's scroll on to the ScrollTabHolder set on it (the host screen).
 */
public abstract class ScrollTabHolderFragment extends Fragment implements ScrollTabHolder {

    protected ScrollTabHolder mScrollTabHolder;

    public void setScrollTabHolder(ScrollTabHolder scrollTabHolder) {
        mScrollTabHolder = scrollTabHolder;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount, int pagePosition) {
        // Pages send their scroll to the holder; they receive none themselves.
    }
}
