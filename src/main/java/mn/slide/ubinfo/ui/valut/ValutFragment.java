/*
 * Shows one tab's list of currency rates and passes its scrolling to a shared scroll-tab holder.
 * newInstance packs the rates and the tab index into arguments. init later reads them back, feeds
 * the rates to the adapter and registers the fragment as the scroll listener. reloadData and
 * setCash push the cash or non-cash choice into the adapter, and adjustScroll lines the list up
 * with an offset from the holder.
 */
package mn.slide.ubinfo.ui.valut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.ScrollTabHolderFragment;
import mn.slide.ubinfo.model.rate.Rate;

public class ValutFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener {

    ListView mListView;
    int mPosition;

    ValutItemAdapter adapter;

    /**
     * Builds the ValutFragment_ subclass and stores the rates under "rates" and the index under
     * "mPosition", the same keys init reads back.
     */
    public static ValutFragment newInstance(ArrayList<Rate> rateList, int position) {
        ValutFragment f = new ValutFragment_();
        Bundle b = new Bundle();
        b.putParcelableArrayList("rates", rateList);
        b.putInt("mPosition", position);
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_valut, container, false);
    }

    /**
     * Needs mListView and adapter set beforehand, since both are used without a null check.
     */
    void init() {
        mListView.setOnScrollListener(this);

        ArrayList<Rate> rates = getArguments().getParcelableArrayList("rates");
        mPosition = getArguments().getInt("mPosition");

        adapter.setRateList(rates);
        mListView.setAdapter(adapter);
    }

    public void reloadData() {
        // Does nothing while the fragment is detached or before the adapter is set, so neither the
        // activity cast nor the adapter call can fail here.
        if(getActivity() != null && adapter != null) {
            adapter.setIsCash(((ValutActivity)getActivity()).isCash());
            adapter.notifyDataSetChanged();
        }

    }

    public void setCash(boolean value) {
        adapter.setIsCash(value);
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        if (null != mListView) {
            // A zero offset while row 1 or later is already at the top keeps the user's place.
            // Otherwise row 1 is placed scrollHeight pixels below the top, so 120 puts it 120 px
            // down.
            if (scrollHeight == 0 && mListView.getFirstVisiblePosition() >= 1) {
                return;
            }
            mListView.setSelectionFromTop(1, scrollHeight);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // mPosition tells the holder which tab is scrolling.
        if (mScrollTabHolder != null)
            mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, mPosition);
    }
}
