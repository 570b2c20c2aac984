/*
 * Binds one company into a list row with its name, address, an opening-hours line, and call and
 * website buttons. bindViewHolder fills the row from the Company and installs both click listeners
 * on every bind, since recycled holders would otherwise keep an earlier company's handlers. A
 * single phone number or website is acted on directly through Utils intents. Several of them open
 * a ContactFragment dialog, which is why the item holds the hosting FragmentActivity.
 */
package mn.slide.ubinfo.ui.lavlah.item;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.lavlah.Company;
import mn.slide.ubinfo.model.lavlah.Phone;
import mn.slide.ubinfo.ui.lavlah.ContactFragment_;
import mn.slide.ubinfo.utils.Utils;

public class LavlahItem extends AbstractFlexibleItem<LavlahItem.LavlahVH> {
    FragmentActivity activity;
    Company company;

    public LavlahItem(Company company, FragmentActivity activity) {
        this.company = company;
        this.activity = activity;
    }

    public Company getCompany() {
        return company;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof LavlahItem) {
            LavlahItem lavlahItem = (LavlahItem) inObject;
            return company.get_id() == lavlahItem.getCompany().get_id();
        }
        return false;
    }

    @Override
    public LavlahVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new LavlahVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, LavlahVH holder, int position,
                               List<Object> payloads) {

        holder.nameTextView.setText(company.getName());
        // A missing or empty address clears the text explicitly, so a recycled row does not show
        // an earlier company's address.
        if (company.getAddress() != null && company.getAddress().length() > 0) {
            holder.locationTextView.setText(company.getAddress());
        } else {
            holder.locationTextView.setText("");
        }
        // getOpen() returns a Boolean. Null hides the hours line entirely, while true and false
        // choose between the green open message and the red closed message, both rendered by
        // Html.fromHtml from font tags. Each of the three messages ends with getLunchTime().
        if (company.getOpen() != null) {
            holder.timeTv.setVisibility(View.VISIBLE);
            if (company.getOpen()) {
                // A 24/7 timetable shows that marker instead of a closing time. Otherwise the
                // closing label comes from the schedule's to-time, and the closed branch uses
                // openDay() plus the from-time.
                if (company.getTimetable() != null && company.getTimetable().is_247()) {
                    holder.timeTv.setText(Html.fromHtml("<font color=\"#2E7D32\">Нээлттэй</font> \u2022 24/7" + company.getLunchTime()));
                } else {
                    holder.timeTv.setText(Html.fromHtml("<font color=\"#2E7D32\">Нээлттэй</font> \u2022 " + company.getSchedule().getTime().getTo().getLabel() + " цагт хаана" + company.getLunchTime()));
                }
            } else {
                holder.timeTv.setText(Html.fromHtml("<font color=\"#F44336\">Хаалттай</font> \u2022 " + company.openDay() + company.getSchedule().getTime().getFrom().getLabel() + " цагт нээгдэнэ" + company.getLunchTime()));
            }
        } else {
            holder.timeTv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(company.webSite())) {
            // INVISIBLE rather than GONE keeps the button's space, so rows line up whether or not
            // a company has a website or phone.
            holder.webBtn.setVisibility(View.INVISIBLE);
        } else {
            holder.webBtn.setVisibility(View.VISIBLE);
        }
        if (company.getPhone() != null && company.getPhone().size() > 0) {
            holder.callBtn.setVisibility(View.VISIBLE);
        } else {
            holder.callBtn.setVisibility(View.INVISIBLE);
        }
        holder.webBtn.setOnClickListener(
                view -> {
                    if (company.getWebsite().size() == 1) {
                        if (company.getWebsite().get(0).startsWith("http") || company.getWebsite().get(0).startsWith("https")) {
                            Intent intent = Utils.createWebIntent(company.getWebsite().get(0));
                            holder.itemView.getContext().startActivity(intent);
                        } else {
                            Intent intent = Utils.createWebIntent("http://" + company.getWebsite().get(0));
                            holder.itemView.getContext().startActivity(intent);
                        }
                    } else {
                        ContactFragment_.builder()
                                .company(company)
                                .isWeb(true)
                                .build()
                                .show(activity.getSupportFragmentManager(), "contact");
                    }
                });
        holder.callBtn.setOnClickListener(
                view -> {
                    // One phone number starts the phone intent for that number; several show the
                    // contact dialog without the isWeb flag.
                    if (company.getPhone().size() == 1) {
                        Intent intent = Utils.createPhoneIntent(company.getPhone().get(0).getPhone());
                        holder.itemView.getContext().startActivity(intent);
                    } else {
                        ContactFragment_.builder()
                                .company(company)
                                .build()
                                .show(activity.getSupportFragmentManager(), "contact");
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_lavlah;
    }

    /**
     * Holds the row's views, which are looked up once when the holder is created.
     */
    static class LavlahVH extends FlexibleViewHolder {
        TextView nameTextView;
        TextView locationTextView;
        TextView timeTv;
        ImageView callBtn, webBtn;

        public LavlahVH(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            nameTextView = view.findViewById(R.id.nameTextView);
            locationTextView = view.findViewById(R.id.locationTextView);
            timeTv = view.findViewById(R.id.timeTv);
            callBtn = view.findViewById(R.id.callBtn);
            webBtn = view.findViewById(R.id.webBtn);
        }
    }
}
