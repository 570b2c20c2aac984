/*
 * Shows one tab's rates in a ListView and relays scroll events to a shared scroll holder.
 * newInstance packs the rates and page index into arguments, and init reads them back after view
 * injection. reloadData copies the activity's cash flag into the adapter and redraws, and
 * adjustScroll lines this list up with the holder's offset.
 */
package mn.slide.ubinfo.ui.valut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.home.ScrollTabHolderFragment;
import mn.slide.ubinfo.model.rate.Rate;

@EFragment(R.layout.fragment_valut)
public class MongolValutFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener {

    @ViewById
    ListView mListView;
    @Bean
    ValutMongolAdapter adapter;
    /**
     * Page index from the arguments, sent with every scroll event so the holder knows which page
     * moved.
     */
    int mPosition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_valut, container, false);
    }

    @AfterViews
    void init() {
        mListView.setOnScrollListener(this);
        ArrayList<Rate> rates= getArguments().getParcelableArrayList("rates");
        mPosition = getArguments().getInt("mPosition");
        adapter.setRateList(rates);
        mListView.setAdapter(adapter);
    }

    public void reloadData(){
        if (getActivity() != null) {
            if (adapter != null) {
                // The cast requires the fragment to be hosted by ValutActivity; the adapter takes
                // its cash flag from there on every reload.
                adapter.setIsCash(((ValutActivity) getActivity()).isCash());
                adapter.notifyDataSetChanged();
            }
        }
    }
    public static MongolValutFragment newInstance(ArrayList<Rate> rates, int pos) {
        MongolValutFragment_ fragment = new MongolValutFragment_();
        Bundle args = new Bundle();
        args.putParcelableArrayList("rates", rates);
        args.putInt("mPosition", pos);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mScrollTabHolder != null)
            mScrollTabHolder.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount, mPosition);
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // A height of 0 while row 1 or later is already at the top leaves the list alone; every
        // other case puts row 1 scrollHeight pixels below the list top, so 200 places it at 200px.
        if (scrollHeight == 0 && mListView.getFirstVisiblePosition() >= 1) {
            return;
        }

        mListView.setSelectionFromTop(1, scrollHeight);
    }

}
