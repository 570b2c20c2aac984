/*
 * Runs a currency converter over exchange rates fetched from the server, with one pager tab per
 * rate source. connection loads the list, builds ValutAdapter and selects the first tab's first
 * rate; onTabSelected then switches the current rate and buy/sell mode, and the footer buttons
 * switch cash and non-cash. editText takes the input, and afterTextChangedOnEditText writes the
 * result into editText1, multiplying by the rate or, when isMongoliaFocused is set, dividing.
 * changeData redraws the labels, icons and result whenever rate, mode or direction change.
 */
package mn.slide.ubinfo.ui.valut;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.SparseArrayCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import org.androidannotations.annotations.AfterTextChange;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.home.ScrollTabHolder;
import mn.slide.ubinfo.home.ScrollTabHolderFragment;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.rate.Rate;
import mn.slide.ubinfo.model.rate.RateItem;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.view.TypeFaceTabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class ValutActivity extends ParentActivity implements  TabLayout.OnTabSelectedListener {


    @ViewById(R.id.tabs)
    TypeFaceTabLayout tabs;
    @ViewById(R.id.pager)
    ViewPager pager;
    @ViewById
    Toolbar toolbar;

    @ViewById
    LinearLayout loaderView;
    @ViewById
    FrameLayout errorView;

    @ViewById
    EditText editText, editText1;
    @ViewById
    TextView firstNameTextView, secondTextView;
    @ViewById
    ImageView firstImage,secondImage;
    @ViewById
    RadioGroup footer;
    @ViewById
    RadioButton nonCashButton,cashButton;

    /**
     * One entry per pager tab, in tab order; the same list backs valutAdapter, so a tab position
     * indexes it directly. It is null until the first successful load.
     */
    private List<RateItem> rateItems;

    /**
     * Re-entrancy guard for afterTextChangedOnEditText, whose own setText calls fire it again.
     */
    private boolean mEditing;

    private ValutAdapter valutAdapter;

    /**
     * Direction flag: false means editText holds the foreign amount and editText1 shows MNT; true
     * means editText holds MNT and editText1 shows the foreign amount. Focusing editText1 toggles
     * it, and setIsBuy clears it.
     */
    private boolean isMongoliaFocused = false;

    /**
     * Rate used by every conversion; while it is null, changeData does nothing and typing leaves
     * editText1 unchanged.
     */
    private Rate currentRate;
    /**
     * Picks the buy columns (true) or the sell columns (false) of currentRate.
     */
    private boolean isBuy;

    public boolean isCash() {
        return isCash;
    }

    /**
     * Unlike the radio buttons, this sets the flag whatever the current page type is, and it
     * always recomputes.
     */
    public void setIsCash(boolean isCash) {
        this.isCash = isCash;
        changeData();
    }

    private boolean isCash =true;

    /**
     * Result format with grouping, two fixed decimals and US symbols, so 6900 shows as 6,900.00
     * whatever the device locale; valutFormat is the same without decimals and reformats
     * whole-number input.
     */
    private DecimalFormat format = new DecimalFormat("###,###.00", new DecimalFormatSymbols(Locale.US));
    private DecimalFormat valutFormat = new DecimalFormat("###,###", new DecimalFormatSymbols(Locale.US));

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_valut);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the screen comes back while the error view is still showing.
        if (errorView.getVisibility() == View.VISIBLE) {
            connection();
        }
    }

    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> ValutActivity.this.finish());
        setTitle(getString(R.string.hansh));

        // The footer holding these buttons is only shown on pages whose bank is neither mongol nor
        // 8sharga, and the cash flag changes only when the current page is a ValutFragment; a
        // missing entry fails instanceof and changes nothing.
        cashButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                ScrollTabHolderFragment fragment =(ScrollTabHolderFragment) valutAdapter.getScrollTabHolders().get(pager.getCurrentItem());
                if (fragment instanceof ValutFragment){
                    ValutFragment valutFragment = (ValutFragment) fragment;
                    valutFragment.setCash(true);
                    isCash =true;
                    changeData();
                }
                // Each listener acts only on being checked, so unchecking the other button here
                // starts no further round.
                nonCashButton.setChecked(false);
            }
        });


        nonCashButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                cashButton.setChecked(false);
                ScrollTabHolderFragment fragment =(ScrollTabHolderFragment) valutAdapter.getScrollTabHolders().get(pager.getCurrentItem());
                if (fragment instanceof ValutFragment){
                    ValutFragment valutFragment = (ValutFragment) fragment;
                    valutFragment.setCash(false);
                    isCash =false;
                    changeData();
                }

            }
        });

        // Focusing the result field swaps the direction so that its value becomes the new input,
        // and focus then returns to editText. For example, with editText 2 and editText1 6,900.00
        // at a rate of 3450, focusing editText1 leads to editText 6,900.00 and editText1 2.00.
        editText1.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (! isMongoliaFocused) {
                    // Turning the MNT side on also switches to the sell columns.
                    isBuy = false;
                    ScrollTabHolder fragment = valutAdapter.getScrollTabHolders().get(pager.getCurrentItem());
                    if (rateItems.get(pager.getCurrentItem()).getBank().equalsIgnoreCase("mongol")) {

                    } else {
                        if (fragment instanceof ValutFragment) {
                            ValutFragment valutFragment = (ValutFragment) fragment;
                            valutFragment.reloadData();
                        } else {
                            ShargaFragment shargaFragment = (ShargaFragment) fragment;
                            if (shargaFragment != null) {
                                shargaFragment.reloadData();
                            }
                        }
                    }
                    // Set before the setText below so the text listener already divides.
                    isMongoliaFocused = true;
                }else {
                    // Focusing the field again while MNT is the input returns to the
                    // foreign-to-MNT direction.
                    isMongoliaFocused = false;
                }
                // This setText fires the text listener, which recomputes editText1 in the new
                // direction before changeData redraws the labels.
                editText.setText(editText1.getText().toString());
                editText.requestFocus();
                changeData();
            }

        });
        // Tapping the input while it holds the single digit 1 (the default that changeData writes)
        // in the foreign-to-MNT direction replaces it with 0, and the text listener then
        // recomputes editText1 from that 0.
        editText.setOnClickListener((v)->{
            if (editText.getText().toString().length() == 1 && !editText.getText().toString().equals(".")) {
                double s = Double.parseDouble(editText.getText().toString());
                if (s == 1 && !isMongoliaFocused) {
                    editText.setText("0");
                }
            }
        });

        // Stays hidden until a load succeeds and the first tab's bank calls for the buttons.
        footer.setVisibility(View.GONE);
        connection();
    }

    @UiThread
    void connection() {
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        // Retrofit on Android delivers these callbacks on the main thread, so they update views
        // directly.
        connection.getRate()
                .enqueue(new Callback<SuperModel<List<RateItem>>>() {
                    @Override
                    public void onResponse(Call<SuperModel<List<RateItem>>> call, Response<SuperModel<List<RateItem>>> response) {
                        if (response.isSuccessful()) {


                            // An error flag shows the error view, but if data also came back, the
                            // branch below runs next and hides it again.
                            if (checkError(response.body().getError())) {
                                toolbar.setBackgroundResource(R.color.mainColor);

                                loaderView.setVisibility(View.GONE);
                                errorView.setVisibility(View.VISIBLE);
                            }

                            if (response.body().getData() != null
                                    && response.body().getData().size() > 0) {


                                toolbar.setBackgroundResource(android.R.color.transparent);

                                loaderView.setVisibility(View.GONE);
                                errorView.setVisibility(View.GONE);

                                // Each successful load installs a new adapter, so every page
                                // fragment and its stored scroll holder is created again.
                                rateItems=response.body().getData();
                                valutAdapter =new ValutAdapter(getSupportFragmentManager(), response.body().getData());
                                pager.setAdapter(valutAdapter);
                                tabs.setupWithViewPager(pager);
                                tabs.addOnTabSelectedListener(ValutActivity.this);
                                // Both setters call changeData; setIsBuy runs first and clears
                                // isMongoliaFocused, so the first rate appears with buy columns in
                                // the foreign-to-MNT direction.
                                setIsBuy(true);
                                setCurrentRate(response.body().getData().get(0).getRates().get(0));
                                // Only banks other than mongol and 8sharga get the cash/non-cash
                                // footer, the same rule onTabSelected applies.
                                if (rateItems.get(0).getBank().equalsIgnoreCase("mongol")) {
                                    footer.setVisibility(View.GONE);
                                }else  if (rateItems.get(0).getBank().equalsIgnoreCase("8sharga")) {
                                    footer.setVisibility(View.GONE);
                                    }else {

                                    footer.setVisibility(View.VISIBLE);
                                }

                            }
                        } else {
                            // A non-2xx response gets the same error view as a network failure.
                            showIternalServer();
                            loaderView.setVisibility(View.GONE);
                            errorView.setVisibility(View.VISIBLE);
                            toolbar.setBackgroundResource(R.color.mainColor);
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperModel<List<RateItem>>> call, Throwable t) {
                        loaderView.setVisibility(View.GONE);
                        errorView.setVisibility(View.VISIBLE);
                        toolbar.setBackgroundResource(R.color.mainColor);
                        showIternalServer();
                    }
                });
    }

    @Click(R.id.error_retry)
    void error_retry() {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        // The loader stays up for two seconds before the retry; the Handler is created on the main
        // thread, so connection is posted there.
        new Handler().postDelayed(this::connection, 2000);
    }

    @AfterTextChange(R.id.editText)
    void afterTextChangedOnEditText(Editable hello, TextView tt) {
        if (!mEditing) {
            mEditing = true;
            String s = hello.toString().replace(",", "");

            // Empty text, a lone dot or a missing rate leaves editText1 as it is.
            if (s.length() > 0 && !s.equals(".") && currentRate != null) {
                // Reformats a whole-number input in place: "1234" becomes "1,234". This setText
                // re-enters the method, and mEditing stops the loop.
                if (!s.contains(".")) {
                    editText.setText(valutFormat.format(Double.parseDouble(s)));
                }
                // Forward direction multiplies, e.g. 2 at a cash buy rate of 3450 gives 6,900.00;
                // isBuy and isCash pick one of the four rate columns.
                if (!isMongoliaFocused) {
                    if (isBuy()) {
                        if (isCash) {
                            editText1.setText(format.format(Double.parseDouble(s) * currentRate.getCashbuy()));
                        } else {
                            editText1.setText(format.format(Double.parseDouble(s) * currentRate.getNoncashbuy()));
                        }
                    } else {
                        if (isCash) {
                            editText1.setText(format.format(Double.parseDouble(s) * currentRate.getCashsell()));
                        } else {
                            editText1.setText(format.format(Double.parseDouble(s) * currentRate.getNoncashsell()));
                        }

                    }
                } else {
                    // Here editText holds MNT, so dividing by the same column gives the foreign
                    // amount, e.g. 6900 / 3450 = 2.00.
                    if (isBuy()) {
                        if (isCash) {
                            editText1.setText(format.format(Double.parseDouble(s) / currentRate.getCashbuy()));
                        } else {
                            editText1.setText(format.format(Double.parseDouble(s) / currentRate.getNoncashbuy()));
                        }
                    } else {
                        if (isCash) {
                            editText1.setText(format.format(Double.parseDouble(s) / currentRate.getCashsell()));
                        } else {
                            editText1.setText(format.format(Double.parseDouble(s) / currentRate.getNoncashsell()));
                        }

                    }
                }
            }
            // Cleared only after every setText above, so the nested calls they trigger return at
            // once.
            mEditing = false;
        }
    }

    /**
     * Redraws the converter for the current rate, mode and direction; every setter, the buttons
     * and the focus swap end here.
     */
    void changeData() {

        if (currentRate != null) {
            if (!isMongoliaFocused) {
                // The currency symbol and ₮ are drawn as bitmaps and placed at the start of the
                // two fields to show which field holds which currency.
                Bitmap myBitmap = textAsBitmap(currentRate.getSymbol(), getResources().getDimensionPixelSize(R.dimen.textSizeMedium), getResources().getColor(R.color.md_amber_500));
                BitmapDrawable bmd = new BitmapDrawable(getResources(), myBitmap);
                editText.setCompoundDrawablesWithIntrinsicBounds(bmd, null, null, null);
                Bitmap myBitmap1 = textAsBitmap("₮", getResources().getDimensionPixelSize(R.dimen.textSizeMedium), getResources().getColor(R.color.md_amber_500));
                BitmapDrawable bmd1 = new BitmapDrawable(getResources(), myBitmap1);
                editText1.setCompoundDrawablesWithIntrinsicBounds(bmd1, null, null, null);

                GlideApp.with(UbInfoApplication.getInstance())
                        .load(currentRate.getImg())
                        .into(firstImage);
                // The MNT flag is set 200 ms after the Glide load for the other image starts.
                firstImage.postDelayed(() -> secondImage.setImageResource(R.drawable.mongolia), 200);
                secondTextView.setText("MNT");
                firstNameTextView.setText(currentRate.getCurrency());

                String s = editText.getText().toString().replace(",", "");
                // Recomputes the result from the current input; empty, lone-dot or negative input
                // falls through to the reset below.
                if (s.length() > 0 && !s.equals(".") && Double.parseDouble(s) >= 0) {
                    if (isBuy()) {
                        if (isCash) {
                            editText1.setText(format.format(Double.parseDouble(s) * currentRate.getCashbuy()));
                        } else {
                            editText1.setText(format.format(Double.parseDouble(s) * currentRate.getNoncashbuy()));
                        }
                    } else {
                        if (isCash) {
                            editText1.setText(format.format(Double.parseDouble(s) * currentRate.getCashsell()));
                        } else {
                            editText1.setText(format.format(Double.parseDouble(s) * currentRate.getNoncashsell()));
                        }
                    }
                } else {
                    // This setText fires the text listener, which writes a formatted result; the
                    // lines below then overwrite editText1 with the rate's own string form,
                    // without grouping or fixed decimals.
                    editText.setText("1");
                    if (isBuy()) {
                        if (isCash) {
                            editText1.setText(String.format("%s", currentRate.getCashbuy()));
                        } else {
                            editText1.setText(String.format("%s", currentRate.getNoncashbuy()));
                        }
                    } else {
                        if (isCash) {
                            editText1.setText(String.format("%s", currentRate.getCashsell()));
                        } else {
                            editText1.setText(String.format("%s", currentRate.getNoncashsell()));
                        }
                    }
                }
            } else {
                // Same work with the sides swapped: the symbol goes on editText1, ₮ on editText,
                // and the fetched image on secondImage.
                Bitmap myBitmap = textAsBitmap(currentRate.getSymbol(), getResources().getDimensionPixelSize(R.dimen.textSizeMedium), getResources().getColor(R.color.md_amber_500));
                BitmapDrawable bmd = new BitmapDrawable(getResources(), myBitmap);
                editText1.setCompoundDrawablesWithIntrinsicBounds(bmd, null, null, null);
                Bitmap myBitmap1 = textAsBitmap("₮", getResources().getDimensionPixelSize(R.dimen.textSizeMedium), getResources().getColor(R.color.md_amber_500));
                BitmapDrawable bmd1 = new BitmapDrawable(getResources(), myBitmap1);
                editText.setCompoundDrawablesWithIntrinsicBounds(bmd1, null, null, null);

                firstNameTextView.setText("MNT");
                secondTextView.setText(currentRate.getCurrency());

                GlideApp.with(UbInfoApplication.getInstance())
                        .load(currentRate.getImg())
                        .into(secondImage);
                secondImage.postDelayed(() -> firstImage.setImageResource(R.drawable.mongolia), 200);

                String s = editText.getText().toString().replace(",", "");
                if (s.length() > 0 && !s.equals(".") && Double.parseDouble(s) >= 0) {
                    if (isBuy()) {
                        if (isCash) {
                            // editText holds MNT here, so the result is MNT divided by the chosen
                            // column.
                            editText1.setText(format.format(Double.parseDouble(s) / currentRate.getCashbuy()));
                        } else {
                            editText1.setText(format.format(Double.parseDouble(s) / currentRate.getNoncashbuy()));
                        }
                    } else {
                        if (isCash) {
                            editText1.setText(format.format(Double.parseDouble(s) / currentRate.getCashsell()));
                        } else {
                            editText1.setText(format.format(Double.parseDouble(s) / currentRate.getNoncashsell()));
                        }
                    }
                } else {
                    // With a default input of 1 MNT, the result is one over the chosen rate,
                    // formatted like the other results.
                    editText.setText("1");
                    if (isBuy()) {
                        if (isCash) {
                            editText1.setText(format.format(1.0f / currentRate.getCashbuy()));
                        } else {
                            editText1.setText(format.format(1.0f / currentRate.getNoncashbuy()));
                        }
                    } else {
                        if (isCash) {
                            editText1.setText(format.format(1.0f / currentRate.getCashsell()));
                        } else {
                            editText1.setText(format.format(1.0f / currentRate.getNoncashsell()));
                        }
                    }
                }
            }
        }

    }

    public boolean isBuy() {
        return isBuy;
    }

    public void setIsBuy(boolean isBuy) {
        // Any buy/sell change puts the converter back into the foreign-to-MNT direction before
        // redrawing.
        if (isMongoliaFocused)
            isMongoliaFocused = false;
        this.isBuy = isBuy;
        changeData();
    }

    public Rate getCurrentRate() {
        return currentRate;
    }

    public void setCurrentRate(Rate currentRate) {
        this.currentRate = currentRate;
        changeData();
    }

    /**
     * Renders text into a bitmap just large enough to hold it: the width is the measured advance,
     * and the height runs from ascent to descent. With ascent -28 and descent 7.3, the baseline
     * sits at 28 and the height is 35, and the text is drawn at x 0 on that baseline.
     */
    public Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint();
        paint.setTextSize(textSize);
        paint.setColor(textColor);

        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.5f); // round
        int height = (int) (baseline + paint.descent() + 0.5f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    /**
     * Keeps the converter in step with the newly selected page. mongol and 8sharga pages hide the
     * footer and switch to the sell columns, while other pages show the footer and keep the
     * current buy/sell mode. A rate from the new tab then becomes current.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // A null entry means the page was not created yet: the footer, mode and rate still follow
        // the tab, and only the reload waits for the page.
        ScrollTabHolder fragment = valutAdapter.getScrollTabHolders().get(tab.getPosition());
        if (rateItems.get(tab.getPosition()).getBank().equalsIgnoreCase("mongol")) {
            footer.setVisibility(View.GONE);
            // setIsBuy resets the direction and redraws with the old rate; setCurrentRate further
            // down redraws again with the new tab's rate.
            setIsBuy(false);
            MongolValutFragment valutFragment =(MongolValutFragment) fragment;
            if (valutFragment != null) valutFragment.reloadData();


        } else {


            if (rateItems.get(tab.getPosition()).getBank().equalsIgnoreCase("8sharga")){
                footer.setVisibility(View.GONE);
                setIsBuy(false);
                ShargaFragment shargaFragment =(ShargaFragment) fragment;
                if (shargaFragment != null) shargaFragment.reloadData();

            }else {

                ValutFragment valutFragment =(ValutFragment) fragment;
                if (valutFragment != null) valutFragment.reloadData();
                footer.setVisibility(View.VISIBLE);

            }

        }

        // If the current currency exists in this tab, its rate becomes current; otherwise the
        // tab's first rate does.
        RateItem item = rateItems.get(tab.getPosition());
        if (currentRate != null) {
            boolean isFound = false;
            for (Rate rate : item.getRates()) {
                // Currencies are compared ignoring case, so USD on one tab matches usd on another.
                if (rate.getCurrency().equalsIgnoreCase(currentRate.getCurrency())) {
                    isFound = true;
                    setCurrentRate(rate);
                    break;
                }
            }
            if (!isFound) {
                // Requires every tab to carry at least one rate.
                setCurrentRate(item.getRates().get(0));
            }
        } else {
            setCurrentRate(item.getRates().get(0));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Pager adapter that makes one page per RateItem and remembers each page fragment by position
     * so the activity can reach it.
     */
    public static class ValutAdapter extends FragmentStatePagerAdapter {
        private List<RateItem> rateItems;
        /**
         * Filled by getItem and keyed by page position; an entry stays until getItem makes a new
         * fragment for that position, and positions never created return null.
         */
        private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;
        /**
         * Scroll holder handed to every fragment that getItem creates after it is set.
         */
        private ScrollTabHolder mListener;

        void setTabHolderScrollingContent(ScrollTabHolder listener) {
            mListener = listener;
        }

        SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
            return mScrollTabHolders;
        }

        ValutAdapter(FragmentManager fm, List<RateItem> rateItems) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is resumed, and
            // the others stop at started.
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.rateItems = rateItems;
            mScrollTabHolders = new SparseArrayCompat<>();
        }

        @Override
        public Fragment getItem(int position) {
            ScrollTabHolderFragment fragment;
            // The page type depends on the bank name, compared ignoring case: mongol, 8sharga, or
            // any other value.
            if (rateItems.get(position).getBank().equalsIgnoreCase("mongol")){
                fragment= MongolValutFragment.newInstance(rateItems.get(position).getRates(), position);
            }
            else{
                if (rateItems.get(position).getBank().equalsIgnoreCase("8sharga")){
                    fragment= ShargaFragment.newInstance(rateItems.get(position).getRates(), position);
                }else {
                    fragment = ValutFragment.newInstance(rateItems.get(position).getRates(), position);
                }
            }

            mScrollTabHolders.put(position, fragment);
            if (mListener != null) {
                fragment.setScrollTabHolder(mListener);
            }
            return fragment;
        }


        @Override
        public int getCount() {
            return rateItems.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every page as changed, so notifyDataSetChanged rebuilds all
            // pages.
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come from here through setupWithViewPager.
            return rateItems.get(position).getName();
        }

    }
}
