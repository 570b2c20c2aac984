/*
 * Shows a full-screen list with one TimeAlertItem for each shop in shops. Both the close and done
 * actions return RESULT_OK and finish. init requires shops and recyclerView to be set first.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ubshop.item.TimeAlertItem;
import mn.slide.ubinfo.ui.ubshop.model.Shop;

public class TimeAlertActivity extends Activity {

    /**
     * Holds one item per shop; it is rebuilt on each init call through updateDataSet.
     */
    private FlexibleAdapter<AbstractFlexibleItem> mAdapter;

    RecyclerView recyclerView;

    ArrayList<Shop> shops;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_alert);
        // The window is stretched to fill the screen and given a transparent background, so only
        // the layout's own views are painted.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    void init() {
        // The adapter starts with no items; the shop items are supplied by updateDataSet at the
        // end of init.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        // Handle click event
        mAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //Use this only if you have sticky headers in your list
        mAdapter.setDisplayHeadersAtStartUp(true)
                .setStickyHeaders(true);
        // One item per shop
        List<AbstractFlexibleItem> items = new ArrayList<>();
        // shops must be non-null here, and the item order follows the list order.
        for (Shop shop : shops) {
            TimeAlertItem item = new TimeAlertItem(shop);
            items.add(item);
        }
        mAdapter.updateDataSet(items);

    }

    /**
     * Closing and confirming return the same RESULT_OK, so a caller cannot tell them apart by
     * result code.
     */
    void closeButton() {
        setResult(RESULT_OK);
        finish();
    }

    void doneBtn() {
        setResult(RESULT_OK);
        finish();
    }
}
