/*
 * Bottom sheet that lets the user pick an order quantity, either by tapping one of 100 grid cells
 * or by typing a number and confirming. Both paths hand the value to the optional CallBack and
 * then dismiss the sheet, so the chosen quantity leaves the fragment only through that listener.
 */
package mn.slide.ubinfo.ui.ubshop.item;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;

public class QuantityFragment extends BottomSheetDialogFragment implements FlexibleAdapter.OnItemClickListener {

    FlexibleAdapter<AbstractFlexibleItem> mAdapter;
    RecyclerView recyclerView;
    EditText quantityEd;
    /**
     * Receiver of the chosen quantity; when it is null, a pick only closes the sheet.
     */
    public CallBack callBack;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quantity, container, false);
    }


    /**
     * Expects recyclerView to be assigned already; fills a five-column grid with 100 identical
     * cells, so positions 0 to 99 map to quantities 1 to 100 in onItemClick.
     */
    void renderView() {
        mAdapter = new FlexibleAdapter<>(null, this, true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(mAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);
        List<AbstractFlexibleItem> list = new ArrayList<>();
        for (int i = 1; i <= 100; i++) {
            list.add(new QuantityItem());
        }
        mAdapter.updateDataSet(list, true);

    }

    /**
     * Blank or unparseable text, such as letters or a number beyond the int range, shows a toast
     * and leaves the sheet open; otherwise the trimmed text, e.g. " 12 " as 12, is reported.
     */
    void doneBtn() {
        if (quantityEd.getText().toString().trim().length() == 0) {
            Toast.makeText(getContext(), "Захиалах тоогоо оруулна уу", Toast.LENGTH_SHORT).show();
            return;
        }
        int quantity;
        try {
            quantity = Integer.parseInt(quantityEd.getText().toString().trim());
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), "Захиалах тоогоо оруулна уу", Toast.LENGTH_SHORT).show();
            return;
        }
        if (callBack != null) {
            callBack.quantity(quantity);
        }
        dismiss();
    }

    public interface CallBack {
        void quantity(int quantity);
    }

    @Override
    public boolean onItemClick(View view, int position) {
        if (callBack != null) {
            callBack.quantity(position + 1);
        }
        dismiss();
        return false;
    }
}
