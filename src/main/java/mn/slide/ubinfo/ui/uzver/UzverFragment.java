/*
 * One category page that lists the shows of its showItem through showAdapter, with the empty view
 * shown when the list has no shows. Tapping a show opens ShowActivity_ with that show as the
 * "show" extra. init needs listView, empty, showItem and showAdapter assigned before it runs.
 */
package mn.slide.ubinfo.ui.uzver;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.ShowAdapter;
import mn.slide.ubinfo.model.uzver.ShowItem;

public class UzverFragment extends Fragment {
    ListView listView;
    TextView empty;
    ShowItem showItem;
    ShowAdapter showAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_uzver, container, false);
    }

    void init() {
        listView.setEmptyView(empty);
        listView.setAdapter(showAdapter);
        // The shows are handed over after the adapter is attached, so the list fills from
        // showItem's list.
        showAdapter.setShows(showItem.getList());
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), ShowActivity_.class);
            intent.putExtra("show", showAdapter.getItem(position));
            startActivity(intent);
        });
    }
}
