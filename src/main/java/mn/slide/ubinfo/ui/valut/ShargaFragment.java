/*
 * Shows one tab's rates in a ListView through ValutShargaAdapter and forwards scroll events,
 * tagged with the page index, to the shared scroll holder. newInstance stores the rates and index
 * as arguments, and init reads them after view injection. Unlike the other page types, reloadData
 * only redraws the list and passes no cash flag from the activity.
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
public class ShargaFragment extends ScrollTabHolderFragment implements AbsListView.OnScrollListener {

    @ViewById
    ListView mListView;
    @Bean
    ValutShargaAdapter adapter;
    /**
     * Page index from the arguments, passed along with each scroll event.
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
        mPosition= getArguments().getInt("mPosition");
        adapter.setRateList(rates);
        mListView.setAdapter(adapter);
    }

    public void reloadData(){
        if (getActivity() != null) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * Builds the AndroidAnnotations subclass so injection happens; the keys must match those read
     * in init.
     */
    public static ShargaFragment newInstance(ArrayList<Rate> rates, int pos) {
        ShargaFragment_ fragment = new ShargaFragment_();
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
        // Skips the move when the height is 0 and the list is already past row 0; otherwise row 1
        // goes scrollHeight pixels below the top, e.g. 150 puts it at 150px.
        if (scrollHeight == 0 && mListView.getFirstVisiblePosition() >= 1) {
            return;
        }

        mListView.setSelectionFromTop(1, scrollHeight);
    }

}
