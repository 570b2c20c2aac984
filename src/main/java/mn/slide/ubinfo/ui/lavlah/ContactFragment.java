/*
 * Bottom sheet that lists either a company's websites or its phone numbers, chosen by isWeb, and
 * on a tap opens a web or dial intent for that entry and then dismisses itself. renderView needs
 * company, isWeb, recyclerView and titleTv to be set first. It registers this fragment as the
 * adapter's click listener, so onItemClick receives each tap and maps the position back into the
 * same list the items were built from.
 */
package mn.slide.ubinfo.ui.lavlah;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.lavlah.Company;
import mn.slide.ubinfo.model.lavlah.Phone;
import mn.slide.ubinfo.ui.lavlah.item.ContactItem;
import mn.slide.ubinfo.utils.Utils;

public class ContactFragment extends BottomSheetDialogFragment implements FlexibleAdapter.OnItemClickListener {

    RecyclerView recyclerView;

    TextView titleTv;

    FlexibleAdapter<ContactItem> mAdapter;

    Company company;
    /**
     * true shows websites and false shows phone numbers; both renderView and onItemClick branch on
     * it, so the two must agree.
     */
    boolean isWeb;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    void renderView() {
        // Passing this as the listener is what routes taps to onItemClick.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        // Fixed size is declared because the bottom sheet fills the list once and does not change
        // its contents afterward.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);
        // isWeb picks the title icon, the prompt text and the source list together.
        if (isWeb) {
            titleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_web, 0, 0, 0);
            titleTv.setText("Зочлох веб сайтаа сонгоно уу");
            List<ContactItem> items = new ArrayList<>();
            for (String website : company.getWebsite()) {
                // Website items have an empty description and are added in list order, so a
                // position matches a getWebsite index.
                items.add(new ContactItem(website, ""));
            }
            mAdapter.updateDataSet(items, true);
        } else {
            titleTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_detail_phone_check, 0, 0, 0);
            titleTv.setText("Залгах дугаараа сонгоно уу");
            List<ContactItem> items = new ArrayList<>();
            for (Phone phone : company.getPhone()) {
                // Phone items carry the number and its description, and are added in list order so
                // a position matches a getPhone index.
                items.add(new ContactItem(phone.getPhone(), phone.getDesc()));
            }
            mAdapter.updateDataSet(items, true);
        }

    }

    @Override
    public boolean onItemClick(View view, int position) {
        if (isWeb) {
            startActivity(Utils.createWebIntent(company.getWebsite().get(position)));
            dismiss();
        } else {
            startActivity(Utils.createPhoneIntent(company.getPhone().get(position).getPhone()));
            dismiss();
        }

        return false;
    }
}
