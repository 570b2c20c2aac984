/*
 * Shows the user's profile menu as an expandable list. initView runs once the layout's views are
 * bound. It builds a fixed list of titled groups, each holding labelled entries with numeric ids,
 * and hands them to a ProfileAdapter, which turns a tapped id into a screen launch. The activity
 * keeps that adapter in a field so that onResume and a successful login result can rebind every
 * row. Closing the screen goes through finish, which adds a slide-out transition.
 */
package mn.slide.ubinfo.ui.user;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.parent.ParentActivity;

@EActivity

public class MainProfileActivity extends ParentActivity {
    @ViewById
    RecyclerView recyclerView;
    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    SmoothScrollLinearLayoutManager mLayoutManager;
    ProfileAdapter profileAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout here is what lets the annotation processing bind recyclerView and the
        // toolbar and then run initView.
        setContentView(R.layout.activity_profile_main);
    }

    @AfterViews
    void initView() {
        setSupportActionBar(toolbar);
        setTitle("");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow goes through finish, so it gets the same exit transition as any
        // other close.
        toolbar.setNavigationOnClickListener(view -> finish());
        mAdapter = new FlexibleAdapter<>(null, this, true);

        mAdapter.setAutoCollapseOnExpand(false);
        mLayoutManager = new SmoothScrollLinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        // Each Profile is one expandable group: a title plus its Sub entries. The number given to
        // each Sub is the id that ProfileAdapter switches on to pick a screen, so a new entry
        // needs a matching case there or tapping it does nothing.
        List<Profile> profiles = new ArrayList<>();


        List<Sub> mytimes = new ArrayList<>();
        // The "header", "dark" and "footer" groups carry no entries, so they add only a group row
        // with that title. The order of add calls is the order of the sections on screen.
        profiles.add(new Profile("header", mytimes));

        List<Sub> savedNews = new ArrayList<>();
        savedNews.add(new Sub(getString(R.string.savedNews), 8));
        savedNews.add(new Sub(getString(R.string.historyNews), 9));
        savedNews.add(new Sub(getString(R.string.sortCategory), 17));
        profiles.add(new Profile("Мэдээ", savedNews));

        List<Sub> user = new ArrayList<>();
        user.add(new Sub("Нүүр", 40));
        user.add(new Sub("Миний оруулсан", 38));
        user.add(new Sub("Таалагдсан", 41));
        user.add(new Sub("Сэтгэгдэл", 39));
        profiles.add(new Profile("Зугаа", user));

        List<Sub> shop = new ArrayList<>();
        shop.add(new Sub("Миний захиалга", 36));
        shop.add(new Sub("Миний хаяг", 37));
        profiles.add(new Profile("Shop", shop));

        List<Sub> setting = new ArrayList<>();
        setting.add(new Sub("Бичсэн сэтгэгдэл", 32));
        setting.add(new Sub("Оруулсан газар", 33));
        setting.add(new Sub("Хадгалсан газар", 34));
        profiles.add(new Profile("Надад ойр", setting));

        List<Sub> zar = new ArrayList<>();
        zar.add(new Sub("Миний зар", 30));
        zar.add(new Sub("Хадгалсан зар", 31));
        profiles.add(new Profile("Зар", zar));

        List<Sub> dark = new ArrayList<>();
        profiles.add(new Profile("dark", dark));

        List<Sub> extra = new ArrayList<>();
        profiles.add(new Profile("footer", extra));
        profileAdapter = new ProfileAdapter(profiles, this);
        recyclerView.setAdapter(profileAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that its own size does not change with its contents, so adapter
        // updates need not relayout its container.
        recyclerView.setHasFixedSize(true);
        // Called after profileAdapter is assigned, because initUser has no effect while the
        // adapter is still null.
        initUser();
    }

    @Override
    public void finish() {
        super.finish();
        try {
            // The transition is set right after finish so that it replaces the default exit
            // animation. Any failure is only logged, so closing still proceeds.
            overridePendingTransition(R.anim.right, R.anim.left);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initUser();
    }

    void initUser() {
        // profileAdapter stays null until initView has run. notifyDataSetChanged then rebinds
        // every group and entry, so any row that reads stored state is redrawn.
        if (profileAdapter != null)
            profileAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful LOGIN_RESULT triggers a rebind; other request codes and cancelled
        // results leave the list as it is.
        if (requestCode == Constant.LOGIN_RESULT && resultCode == RESULT_OK) {
            initUser();
        }
    }
}
