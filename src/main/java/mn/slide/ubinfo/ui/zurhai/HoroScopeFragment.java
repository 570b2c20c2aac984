/*
 * Lists Orno entries as a horizontal, animated row of HoroScopeItem cards and shows the selected
 * entry's name and text below the row. newInstance passes the list through the arguments. init
 * runs after the views are bound: it gives each entry an icon and a name based on its ord code,
 * builds one card per entry, and takes the first selection from the "horoscope" preference, or the
 * first card when no ord is stored. Tapping a card moves the selection, saves the card's ord to
 * that preference and updates the texts. The share action builds a link from today's date and the
 * selected ord.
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
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import jp.wasabeef.recyclerview.adapters.SlideInRightAnimationAdapter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.zurhai.Orno;
import mn.slide.ubinfo.utils.Utils;

/**
 * Simple fragment for horoscope
 */
@EFragment(R.layout.fragment_horo_scope)
public class HoroScopeFragment extends Fragment {
    @ViewById
    RecyclerView recyclerView;
    /**
     * Stays null until init finds a non-empty list. The null check in onOptionsItemSelected means
     * share does nothing before that.
     */
    FlexibleAdapter<AbstractFlexibleItem> categoryAdapter;

    @ViewById
    TextView dateTextView, mainText;

    /**
     * Cards are added in the same order as this list, so card index i is ornos index i. The click
     * listener relies on this.
     */
    ArrayList<Orno> ornos;

    public HoroScopeFragment() {
        // Required empty public constructor
    }

    public static HoroScopeFragment newInstance(ArrayList<Orno> ornos) {
        HoroScopeFragment fragment = new HoroScopeFragment_();
        Bundle args = new Bundle();
        args.putParcelableArrayList("ornos", ornos);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_zodiac, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share && categoryAdapter != null) {
            // Shares only the first selected card. When no card is selected, nothing is shared.
            for (int i = 0; i < categoryAdapter.getCurrentItems().size(); i++) {
                HoroScopeItem categoryItem = (HoroScopeItem) categoryAdapter.getCurrentItems().get(i);
                if (categoryItem.isSelected()) {
                    // Locale.US keeps the year-month-day digits ASCII whatever the device locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
                    // The link is a fixed base, then the formatted date, then the entry's ord
                    // code.
                    shareIntent("https://news-portal.example/rest/zodiac/western/" + sdf.format(new Date()) + "/" + categoryItem.getOrno().getOrd());
                    break;
                }
            }

        }
        // Returns the superclass result even after sharing, rather than true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Sends the text through an ACTION_SEND chooser as plain text. Any exception while building or
     * starting the intent is caught, and then nothing is shown.
     */
    public void shareIntent(String text) {
        try {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
            sharingIntent.setType("text/plain");
            startActivity(Intent.createChooser(sharingIntent, "Share"));


        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_horo_scope, container, false);
    }

    @AfterViews
    void init() {
        // The key must match the one used in newInstance. A null or empty list leaves the views
        // untouched and categoryAdapter null.
        ornos = getArguments().getParcelableArrayList("ornos");
        if (ornos != null && ornos.size() > 0) {
            // The adapter starts with no items; the cards are added in the loop further down.
            categoryAdapter = new FlexibleAdapter<>(null, this, true);
            categoryAdapter.addListener(this).setAnimationOnReverseScrolling(true);
            LinearLayoutManager layoutManager
                    = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            // The RecyclerView gets the animating wrapper, but items are still added to and read
            // from categoryAdapter.
            SlideInRightAnimationAdapter animationAdapter = new SlideInRightAnimationAdapter(categoryAdapter);
            recyclerView.setAdapter(animationAdapter);


            // Changes the Orno objects in the argument list itself, so the names set here are the
            // ones shown in dateTextView below. The ord comparison ignores case, every entry needs
            // a non-null ord, and an unmatched ord gets no new icon or name.
            for (Orno orno : ornos) {
                if (orno.getOrd().equalsIgnoreCase("honi")) {
                    orno.setResource(R.drawable.ic_honi);
                    orno.setName("Хонь");
                } else if (orno.getOrd().equalsIgnoreCase("uher")) {
                    orno.setResource(R.drawable.ic_uher);
                    orno.setName("Үхэр");
                } else if (orno.getOrd().equalsIgnoreCase("iher")) {
                    orno.setResource(R.drawable.ic_iher);
                    orno.setName("Ихэр");
                } else if (orno.getOrd().equalsIgnoreCase("melhii")) {
                    orno.setResource(R.drawable.ic_melhii);
                    orno.setName("Мэлхий");
                } else if (orno.getOrd().equalsIgnoreCase("arslan")) {
                    orno.setResource(R.drawable.ic_arslan);
                    orno.setName("Арслан");
                } else if (orno.getOrd().equalsIgnoreCase("ohin")) {
                    orno.setResource(R.drawable.ic_ohin);
                    orno.setName("Охин");
                } else if (orno.getOrd().equalsIgnoreCase("jinluur")) {
                    orno.setResource(R.drawable.ic_jinluur);
                    orno.setName("Жинлүүр");
                } else if (orno.getOrd().equalsIgnoreCase("hilents")) {
                    orno.setResource(R.drawable.ic_hilents);
                    orno.setName("Хилэнц");
                } else if (orno.getOrd().equalsIgnoreCase("num")) {
                    orno.setResource(R.drawable.ic_num);
                    orno.setName("Нум");
                } else if (orno.getOrd().equalsIgnoreCase("matar")) {
                    orno.setResource(R.drawable.ic_matar);
                    orno.setName("Матар");
                } else if (orno.getOrd().equalsIgnoreCase("humh")) {
                    orno.setResource(R.drawable.ic_humh);
                    orno.setName("Хумх");
                } else if (orno.getOrd().equalsIgnoreCase("zagas")) {
                    orno.setResource(R.drawable.ic_zagas);
                    orno.setName("Загас");
                }

            }
            // The ord saved by the last card tap. It can be null when nothing has been saved.
            String ord = Utils.getPrefsString(getContext(), "horoscope");
            int position = 0;
            int count = 0;
            // With a stored ord, each card whose ord matches it is selected, and position becomes
            // the index of the last match. For example, a stored "arslan" at index 4 selects card
            // 4 and gives position 4. If nothing matches, no card is selected and position stays
            // 0. With no stored ord, only the first card is selected.
            for (Orno ornoObject : ornos) {
                if (ord != null) {
                    if (ornoObject.getOrd().equalsIgnoreCase(ord)) {
                        HoroScopeItem item = new HoroScopeItem(ornoObject, true);
                        categoryAdapter.addItem(item);
                        position = count;
                    } else {
                        HoroScopeItem item = new HoroScopeItem(ornoObject, false);
                        categoryAdapter.addItem(item);
                    }
                } else {
                    if (count == 0) {
                        HoroScopeItem item = new HoroScopeItem(ornoObject, true);
                        categoryAdapter.addItem(item);
                    } else {
                        HoroScopeItem item = new HoroScopeItem(ornoObject, false);
                        categoryAdapter.addItem(item);
                    }
                }
                count++;
            }

            // Index 0 is already in view, so scrolling is needed only for later cards.
            if (position > 0)
                recyclerView.getLayoutManager().scrollToPosition(position);
            // Shows the selected entry, or entry 0 when no stored ord matched.
            dateTextView.setText(ornos.get(position).getName());
            mainText.setText(ornos.get(position).getText());
            // position1 is the tapped card's index, and so also its index in ornos. The listener
            // selects only that card, saves its ord, redraws the row and shows that entry.
            // Returning true reports the click as handled.
            categoryAdapter.mItemClickListener = (view, position1) -> {
                for (int i = 0; i < categoryAdapter.getCurrentItems().size(); i++) {
                    HoroScopeItem categoryItem = (HoroScopeItem) categoryAdapter.getCurrentItems().get(i);
                    if (position1 == i) {
                        Utils.setPrefsString(getContext(), "horoscope", categoryItem.getOrno().getOrd());
                        categoryItem.setSelected(true);
                    } else {
                        categoryItem.setSelected(false);
                    }

                }
                // A full redraw is needed because both the old and the new selected card change
                // colour.
                categoryAdapter.notifyDataSetChanged();
                dateTextView.setText(ornos.get(position1).getName());
                mainText.setText(ornos.get(position1).getText());
                return true;
            };


            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });

        }
    }

}
