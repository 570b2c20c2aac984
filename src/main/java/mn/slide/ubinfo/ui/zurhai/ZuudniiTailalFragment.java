/*
 * Lists the terms of zuud.json one group at a time. A spinner filled from the mglUseg array picks
 * a group, and the RecyclerView shows that group's terms as ZuudItem rows. Tapping a row opens a
 * dialog with the description at the same group and position, in a theme matching dark mode. The
 * search menu action opens ZuudSearchActivity_ to search across all groups.
 */
package mn.slide.ubinfo.ui.zurhai;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.google.gson.Gson;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.zuud.Datum;
import mn.slide.ubinfo.model.zuud.Description;
import mn.slide.ubinfo.model.zuud.MainZuud;
import mn.slide.ubinfo.ui.BaseFragment;

@EFragment(R.layout.fragment_zuudnii_tailal)
public class ZuudniiTailalFragment extends BaseFragment {

    @ViewById(R.id.listView)
    RecyclerView listView;

    @ViewById(R.id.spinner_nav)
    Spinner spinner_nav;

    /**
     * Parsed once in initView. Both the spinner listener and the row click handler read it, each
     * indexed by the spinner position.
     */
    private MainZuud mainZuud;
    FlexibleAdapter<AbstractFlexibleItem> categoryAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_zuudnii_tailal, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call onCreateOptionsMenu is not invoked, and the search action never
        // appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_search, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_search) {
            // The AndroidAnnotations-generated subclass must be started, because it binds the
            // views and runs init.
            startActivity(new Intent(getContext(), ZuudSearchActivity_.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @AfterViews
    void initView() {
        // Entry i of this array selects group i in both getData and getDescription. The array must
        // therefore list the groups in the same order as the JSON.
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getContext(),
                R.array.mglUseg, R.layout.simple_spinner_zuud_item);
        adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        spinner_nav.setAdapter(adapter);

        try (InputStream is = getActivity().getAssets().open("zuud.json");
             Reader reader = new InputStreamReader(is)) {

            Gson gson = new Gson();
            mainZuud = gson.fromJson(reader, MainZuud.class);

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Starts with no items; rows are added only when the spinner reports a selection.
        categoryAdapter = new FlexibleAdapter<>(null, this, true);
        categoryAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        // Wraps the flexible adapter so rows slide in from the right as they are bound.
        SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(categoryAdapter);
        listView.setAdapter(animationAdapter);

        spinner_nav.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection replaces all rows: clear, then one ZuudItem per term of the
                // chosen group. The spinner reports its initial selection after layout, so the
                // first group shows without a tap.
                categoryAdapter.clear();
                for (String s : mainZuud.getData().get(position).getItem()) {
                    categoryAdapter.addItem(new ZuudItem(s));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // position is used both to fetch the ZuudItem and as the index into the selected group's
        // description list. Rows and descriptions must therefore stay in the same order.
        categoryAdapter.mItemClickListener = ((view, position) -> {

            ZuudItem item = (ZuudItem) categoryAdapter.getItem(position);

            new MaterialDialog.Builder(getContext())
                    .theme(UbInfoApplication.getInstance().isDarkMode()?Theme.DARK:Theme.LIGHT)
                    .title(item.getTitle())
                    .content(mainZuud.getDescription().get(spinner_nav.getSelectedItemPosition()).getItem().get(position))
                    .positiveText("\u0425\u0430\u0430\u0445")
                    .show();
            return true;
        });

    }
}
