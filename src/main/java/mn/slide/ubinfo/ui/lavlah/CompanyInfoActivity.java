/*
 * Screen that shows one company's details: name, address, an open or closed status line, a weekly
 * timetable, and lists of websites and phone numbers that open a web or dial intent when tapped.
 * onCreate only sets the layout and the extras class loader; renderView fills every section from
 * the company field, which must be set, along with all the view fields, before it runs. Each
 * section is hidden with GONE when its data is null or empty. A 24/7 timetable collapses into one
 * row, and otherwise each present day gets its own row, with today's row in bold.
 */
package mn.slide.ubinfo.ui.lavlah;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devspark.robototextview.RobotoTypefaces;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.lavlah.Company;
import mn.slide.ubinfo.model.lavlah.Phone;
import mn.slide.ubinfo.ui.lavlah.item.ContactItem;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

public class CompanyInfoActivity extends ParentActivity {

    /**
     * Status line for the current open or closed state, separate from the weekly table in
     * timeTableView.
     */
    TextView timeTableTextView;

    LinearLayout addressView;

    TextView addressTextView;

    LinearLayout timeTableView;

    LinearLayout timeView;

    TextView nameTextView;

    TextView lunchTv;

    TextView monTv;

    TextView tueTv;

    TextView wedTv;

    TextView thuTv;

    TextView friTv;

    TextView satTv;

    TextView sunTv;


    TextView lunchLabelTv;

    TextView monLabelTv;

    TextView tueLabelTv;

    TextView wedLabelTv;

    TextView thuLabelTv;

    TextView friLabelTv;

    TextView satLabelTv;

    TextView sunLabelTv;

    RecyclerView recyclerView;

    RecyclerView webRecyclerView;

    /**
     * Card containers for the phone and website lists; each is shown or hidden as a whole
     * depending on whether its list has entries.
     */
    CardView phoneView;
    CardView webView;

    /**
     * Source of every value renderView displays, and it must not be null when renderView is
     * called.
     */
    Company company;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        try {
            // Gives the intent's extras Company's class loader so that custom classes stored in
            // them, such as Company, can be rebuilt when the extras are read.
            getIntent().setExtrasClassLoader(Company.class.getClassLoader());
        } catch (Exception e) {
        }

    }

    void renderView() {
        initToolbar(company.getName());
        nameTextView.setText(company.getName());
        // A null or empty address hides the whole address row; the text below is set either way.
        if (TextUtils.isEmpty(company.getAddress())) {
            addressView.setVisibility(View.GONE);
        }
        addressTextView.setText(company.getAddress());
        // getOpen is a nullable Boolean: null hides the status line, true shows green open text,
        // and false shows red closed text.
        if (company.getOpen() != null) {
            timeTableTextView.setVisibility(View.VISIBLE);
            if (company.getOpen()) {
                // In the 24/7 case the lunch time is appended right after "24/7". Otherwise the
                // closing-time label comes from the schedule's getTime().getTo(), and the
                // timetable field is not consulted here.
                if (company.getTimetable() != null && company.getTimetable().is_247()) {
                    timeTableTextView.setText(Html.fromHtml("<font color=\"#2E7D32\">Нээлттэй</font> • 24/7" + company.getLunchTime()));
                } else {
                    timeTableTextView.setText(Html.fromHtml("<font color=\"#2E7D32\">Нээлттэй</font> • " + company.getSchedule().getTime().getTo().getLabel() + " цагт хаана" + company.getLunchTime()));
                }
            } else {
                // The closed text combines openDay() with the opening-time label from the
                // schedule's getTime().getFrom(), followed by the lunch time.
                timeTableTextView.setText(Html.fromHtml("<font color=\"#F44336\">Хаалттай</font> • " + company.openDay() + company.getSchedule().getTime().getFrom().getLabel() + " цагт нээгдэнэ" + company.getLunchTime()));
            }
        } else {
            timeTableTextView.setVisibility(View.GONE);
        }


        if (company.getTimetable() != null) {
            Calendar calendar = Calendar.getInstance();
            // The "EE" pattern with Locale.ENGLISH gives a fixed English abbreviation such as
            // "Mon" whatever the device locale is, and the equalsIgnoreCase checks below compare
            // it against "mon" through "sun".
            String weekDay = new SimpleDateFormat("EE", Locale.ENGLISH).format(calendar.getTime());
            // A 24/7 timetable reuses the lunch row as a single all-days row reading "24/7" and
            // hides all seven day rows.
            if (company.getTimetable().is_247()) {
                lunchLabelTv.setVisibility(View.VISIBLE);
                lunchTv.setVisibility(View.VISIBLE);

                lunchLabelTv.setText("Бүх гарагт");
                lunchTv.setText("24/7");

                monLabelTv.setVisibility(View.GONE);
                monTv.setVisibility(View.GONE);

                tueLabelTv.setVisibility(View.GONE);
                tueTv.setVisibility(View.GONE);

                wedLabelTv.setVisibility(View.GONE);
                wedTv.setVisibility(View.GONE);

                thuLabelTv.setVisibility(View.GONE);
                thuTv.setVisibility(View.GONE);

                friLabelTv.setVisibility(View.GONE);
                friTv.setVisibility(View.GONE);

                satLabelTv.setVisibility(View.GONE);
                satTv.setVisibility(View.GONE);

                sunLabelTv.setVisibility(View.GONE);
                sunTv.setVisibility(View.GONE);

            } else {
                // The lunch row shows "from - to" labels, for example "12:00 - 13:00", and both
                // its label and value are hidden when there is no lunch break.
                if (company.getTimetable().getLunch() != null) {
                    lunchTv.setText(String.format("%s - %s", company.getTimetable().getLunch().getFrom().getLabel(), company.getTimetable().getLunch().getTo().getLabel()));
                } else {
                    lunchLabelTv.setVisibility(View.GONE);
                    lunchTv.setVisibility(View.GONE);
                }
                // Every day follows the same pattern: a present day shows "from - to" and is
                // bolded if it is today, while a missing day hides both its label and its value.
                if (company.getTimetable().getMon() != null) {

                    if (weekDay.equalsIgnoreCase("mon")) {
                        // Only today's row gets Roboto Bold. The other days keep the layout's
                        // typeface.
                        RobotoTypefaces.setUpTypeface(monLabelTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                        RobotoTypefaces.setUpTypeface(monTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                    }

                    // The text is set after the typeface so the bold style applies to the new
                    // value too.
                    monTv.setText(String.format("%s - %s", company.getTimetable().getMon().getFrom().getLabel(), company.getTimetable().getMon().getTo().getLabel()));
                } else {
                    monLabelTv.setVisibility(View.GONE);
                    monTv.setVisibility(View.GONE);
                }
                if (company.getTimetable().getTue() != null) {

                    if (weekDay.equalsIgnoreCase("tue")) {
                        RobotoTypefaces.setUpTypeface(tueLabelTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                        RobotoTypefaces.setUpTypeface(tueTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                    }

                    tueTv.setText(String.format("%s - %s", company.getTimetable().getTue().getFrom().getLabel(), company.getTimetable().getTue().getTo().getLabel()));
                } else {
                    tueLabelTv.setVisibility(View.GONE);
                    tueTv.setVisibility(View.GONE);
                }

                if (company.getTimetable().getWed() != null) {
                    if (weekDay.equalsIgnoreCase("wed")) {
                        RobotoTypefaces.setUpTypeface(wedLabelTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                        RobotoTypefaces.setUpTypeface(wedTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                    }
                    wedTv.setText(String.format("%s - %s", company.getTimetable().getWed().getFrom().getLabel(), company.getTimetable().getWed().getTo().getLabel()));
                } else {
                    wedLabelTv.setVisibility(View.GONE);
                    wedTv.setVisibility(View.GONE);
                }
                if (company.getTimetable().getThu() != null) {
                    if (weekDay.equalsIgnoreCase("thu")) {
                        RobotoTypefaces.setUpTypeface(thuLabelTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                        RobotoTypefaces.setUpTypeface(thuTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                    }
                    thuTv.setText(String.format("%s - %s", company.getTimetable().getThu().getFrom().getLabel(), company.getTimetable().getThu().getTo().getLabel()));
                } else {
                    thuLabelTv.setVisibility(View.GONE);
                    thuTv.setVisibility(View.GONE);
                }
                if (company.getTimetable().getFri() != null) {
                    if (weekDay.equalsIgnoreCase("fri")) {
                        RobotoTypefaces.setUpTypeface(friLabelTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                        RobotoTypefaces.setUpTypeface(friTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                    }
                    friTv.setText(String.format("%s - %s", company.getTimetable().getFri().getFrom().getLabel(), company.getTimetable().getFri().getTo().getLabel()));
                } else {
                    friLabelTv.setVisibility(View.GONE);
                    friTv.setVisibility(View.GONE);
                }
                if (company.getTimetable().getSat() != null) {
                    if (weekDay.equalsIgnoreCase("sat")) {
                        RobotoTypefaces.setUpTypeface(satLabelTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                        RobotoTypefaces.setUpTypeface(satTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                    }
                    satTv.setText(String.format("%s - %s", company.getTimetable().getSat().getFrom().getLabel(), company.getTimetable().getSat().getTo().getLabel()));
                } else {
                    satLabelTv.setVisibility(View.GONE);
                    satTv.setVisibility(View.GONE);
                }
                if (company.getTimetable().getSun() != null) {

                    if (weekDay.equalsIgnoreCase("sun")) {
                        RobotoTypefaces.setUpTypeface(sunLabelTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                        RobotoTypefaces.setUpTypeface(sunTv, RobotoTypefaces.TYPEFACE_ROBOTO_BOLD);
                    }
                    sunTv.setText(String.format("%s - %s", company.getTimetable().getSun().getFrom().getLabel(), company.getTimetable().getSun().getTo().getLabel()));
                } else {
                    sunLabelTv.setVisibility(View.GONE);
                    sunTv.setVisibility(View.GONE);
                }
            }


        } else {
            // Without a timetable, both the weekly table and its outer container are hidden.
            timeTableView.setVisibility(View.GONE);
            timeView.setVisibility(View.GONE);
        }

        // The website card is built only for a non-null, non-empty list, and it is set to VISIBLE
        // only after its adapter and listeners are in place.
        if (company.getWebsite() != null && company.getWebsite().size() > 0) {

            // The adapter starts with no items, and the list arrives through updateDataSet below.
            FlexibleAdapter<ContactItem> mAdapter = new FlexibleAdapter<>(null, this, true);
            webRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            webRecyclerView.setAdapter(mAdapter);
            webRecyclerView.setHasFixedSize(false);
            webRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);
            List<ContactItem> items = new ArrayList<>();
            // One ContactItem per website, with an empty description, added in list order so an
            // adapter position equals an index into getWebsite.
            for (String website : company.getWebsite()) {
                items.add(new ContactItem(website, ""));
            }
            mAdapter.updateDataSet(items, true);
            ViewCompat.setNestedScrollingEnabled(webRecyclerView, false);
            // The click maps the position straight back into getWebsite() to build the web intent,
            // and returning true reports the click as handled.
            mAdapter.mItemClickListener = (view, position) -> {
                startActivity(Utils.createWebIntent(company.getWebsite().get(position)));
                return true;
            };

            // Nested scrolling is turned off so that the enclosing scrolling parent moves the
            // whole page instead of coupling with this list.
            webRecyclerView.setNestedScrollingEnabled(false);
            webRecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // keep the parent from stealing vertical drags from the list
                    int action = e.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                            // Only ACTION_MOVE makes the request, and it is repeated on every move
                            // of a gesture.
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                    // Returning false never consumes the event, so the RecyclerView still handles
                    // the touch itself.
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }
            });
            webView.setVisibility(View.VISIBLE);
        } else {
            webView.setVisibility(View.GONE);
        }

        if (company.getPhone() != null && company.getPhone().size() > 0) {
            phoneView.setVisibility(View.VISIBLE);
            // Same setup as the website list, but each item carries the phone number and its
            // description.
            FlexibleAdapter<ContactItem> mAdapter = new FlexibleAdapter<>(null, this, true);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(mAdapter);
            recyclerView.setHasFixedSize(false);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            mAdapter.setDisplayHeadersAtStartUp(true).setStickyHeaders(true);
            List<ContactItem> items = new ArrayList<>();
            // Items are added in list order, which lets the click handler below use the position
            // as an index into getPhone.
            for (Phone phone : company.getPhone()) {
                items.add(new ContactItem(phone.getPhone(), phone.getDesc()));
            }
            mAdapter.updateDataSet(items, true);
            mAdapter.mItemClickListener = (view, position) -> {
                // The dial intent is built from the number at the tapped position.
                startActivity(Utils.createPhoneIntent(company.getPhone().get(position).getPhone()));
                return true;
            };

            recyclerView.setNestedScrollingEnabled(false);
            ViewCompat.setNestedScrollingEnabled(recyclerView, false);
            recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    // keep the parent from stealing vertical drags from the list
                    int action = e.getAction();
                    switch (action) {
                        case MotionEvent.ACTION_MOVE:
                            rv.getParent().requestDisallowInterceptTouchEvent(true);
                            break;
                    }
                    return false;
                }

                @Override
                public void onTouchEvent(RecyclerView rv, MotionEvent e) {
                }

                @Override
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }
            });
        } else {
            phoneView.setVisibility(View.GONE);
        }
    }
}
