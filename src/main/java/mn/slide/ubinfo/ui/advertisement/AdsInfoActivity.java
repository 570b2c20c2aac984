/*
 * The ad detail screen. init draws the ad passed in zar at once, then connection replaces it with
 * the full record fetched by id. initZar redraws every part from the current zar, so each reload
 * and each edit result runs it again. Edit and delete go through openEdit, askCode and delete, and
 * the result intents carry the position with either the new ad or a delete flag. The report, call,
 * mail and share actions all read the same zar.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.stfalcon.imageviewer.StfalconImageViewer;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;
import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarImage;
import mn.slide.ubinfo.model.ads.ZarInfoComponent;
import mn.slide.ubinfo.model.review.ReportType;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.review.ReportActivity_;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One ad: its images, price, description, components and contacts. The owner's buttons edit or
 * delete it; a guest owner gives the ad's code. Changes go back to the list under "position".
 */
public class AdsInfoActivity extends ParentActivity {

    /**
     * The ad on screen, replaced by each successful fetch; init loads nothing when it is null.
     */
    Zar zar;
    /**
     * Stays -1 until set, and is returned unchanged in every result intent.
     */
    int position = -1;

    SwipeRefreshLayout swipeContainer;
    ViewPager imageViewPager;
    CircleIndicator indicator;
    TextView titleTextView, priceTextView, dateTextView, descTextView, phoneTextView, mailTextView;
    CardView phoneLinear, mailLinear, productDetailLinear;
    LinearLayout productDetaiAddlLinear;
    RelativeLayout propertyAddressBox;
    View editBtn, deleteBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ads_info);
    }

    void init() {
        // The ad carries no address, so the map part stays hidden.
        propertyAddressBox.setVisibility(View.GONE);
        // Pull-to-refresh repeats the same fetch by id.
        swipeContainer.setOnRefreshListener(this::connection);
        if (zar != null) {
            // Draws the partial ad first so the screen is filled while the full one loads.
            initZar();
            connection();
        }
    }

    /**
     * The list row holds only part of the ad; the full ad with its images and components is
     * fetched by id.
     */
    void connection() {
        // The spinner is turned off in both callbacks, except when a cancelled call reaches
        // onFailure, which leaves it alone.
        swipeContainer.setRefreshing(true);
        // Kept in connectionRequest, replacing whatever request was held there before.
        connectionRequest = connection.getZar(zar.getId());
        connectionRequest.enqueue(new Callback<SuperModel<Zar>>() {
            @Override
            public void onResponse(Call<SuperModel<Zar>> call, Response<SuperModel<Zar>> response) {
                swipeContainer.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    // An error string goes to checkError and the old ad stays on screen. An answer
                    // with no error and null data also keeps the old ad.
                    if (!checkError(response.body().getError()) && response.body().getData() != null) {
                        zar = response.body().getData();
                        initZar();
                    }
                } else {
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Zar>> call, Throwable t) {
                // A cancelled call also ends in onFailure; it is skipped here so that cancelling
                // shows no server error.
                if (!call.isCanceled()) {
                    swipeContainer.setRefreshing(false);
                    showIternalServer();
                }
            }
        });
    }

    private void initZar() {
        titleTextView.setText(zar.getTitle());
        priceTextView.setText(Utils.getFormatedString(zar));
        // With no sort time, a fixed placeholder text is shown in the date field.
        if (zar.getSorted_at() != null)
            dateTextView.setText(Utils.convertDateFormatTime(zar.getSorted_at()));
        else
            dateTextView.setText("Тодорхойгүй");
        // The description is HTML. An empty one sets empty text, which clears anything left from a
        // previous draw.
        if (!TextUtils.isEmpty(zar.getDesc()))
            descTextView.setText(Html.fromHtml(zar.getDesc()));
        else
            descTextView.setText("");

        // The gallery takes every non-empty image src in order, so images [a, "", b] give the
        // pages a and b. Only when none qualifies does the single main image become the one page.
        // With neither, the pager is empty.
        List<String> images = new ArrayList<>();
        if (zar.getImages() != null) {
            for (ZarImage image : zar.getImages()) {
                if (!TextUtils.isEmpty(image.getSrc()))
                    images.add(image.getSrc());
            }
        }
        if (images.size() == 0 && !TextUtils.isEmpty(zar.getImage()))
            images.add(zar.getImage());
        // A new adapter is made for each draw because MediaPagerAdapter holds a fixed list.
        imageViewPager.setAdapter(new MediaPagerAdapter(images));
        indicator.setViewPager(imageViewPager);

        // Cleared first so that a redraw after a reload does not add a second set of component
        // rows.
        productDetaiAddlLinear.removeAllViews();
        if (zar.getComps() != null && zar.getComps().size() > 0) {
            for (ZarInfoComponent component : zar.getComps()) {
                RowComponentView componentView = RowComponentView_.build(this);
                componentView.bind(component);
                productDetaiAddlLinear.addView(componentView);
            }
            productDetailLinear.setVisibility(View.VISIBLE);
        } else {
            productDetailLinear.setVisibility(View.GONE);
        }

        // Only the non-empty numbers among the three are shown, joined by commas; with phone1 and
        // phone3 set, the text reads "p1, p3".
        List<String> phones = getPhones();
        if (phones.size() > 0) {
            phoneTextView.setText(TextUtils.join(", ", phones));
            phoneLinear.setVisibility(View.VISIBLE);
        } else {
            phoneLinear.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(zar.getEmail())) {
            mailTextView.setText(zar.getEmail());
            mailLinear.setVisibility(View.VISIBLE);
        } else {
            mailLinear.setVisibility(View.GONE);
        }
        // Only the signed-in owner may change an account's ad; an ad posted without an account, whoever has its code.
        int owner = zar.getUser_id() == null || isLoggedUser() && zar.getUser_id().equals(getLoggedUser().getId()) ? View.VISIBLE : View.GONE;
        // For example, an ad with user_id 7 shows both buttons only to signed-in user 7, while an
        // ad with a null user_id shows them to anyone.
        editBtn.setVisibility(owner);
        deleteBtn.setVisibility(owner);
    }

    private List<String> getPhones() {
        // The order is phone1, phone2, phone3 with empty ones dropped. initZar, callButton and
        // shareView all build from this same list.
        List<String> phones = new ArrayList<>();
        if (!TextUtils.isEmpty(zar.getPhone1()))
            phones.add(zar.getPhone1());
        if (!TextUtils.isEmpty(zar.getPhone2()))
            phones.add(zar.getPhone2());
        if (!TextUtils.isEmpty(zar.getPhone3()))
            phones.add(zar.getPhone3());
        return phones;
    }

    void callButton() {
        List<String> phones = getPhones();
        // One number dials directly. Several open a chooser whose index maps back into the same
        // list. With none, nothing happens.
        if (phones.size() == 1) {
            startActivity(Utils.createPhoneIntent(phones.get(0)));
        } else if (phones.size() > 1) {
            new MaterialDialog.Builder(this)
                    .title("Залгах дугаараа сонгоно уу")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .items(phones)
                    .itemsCallback((dialog, view, which, text) -> startActivity(Utils.createPhoneIntent(phones.get(which))))
                    .show();
        }
    }

    void mailButton() {
        if (!TextUtils.isEmpty(zar.getEmail())) {
            // ACTION_SENDTO with a mailto URI offers only apps that handle mail, and the ad title
            // becomes the subject.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + zar.getEmail()));
            intent.putExtra(Intent.EXTRA_SUBJECT, zar.getTitle());
            // startActivity throws ActivityNotFoundException when no mail app exists; the catch
            // turns that into the error message.
            try {
                startActivity(intent);
            } catch (Exception e) {
                showError("Мэйл илгээх програм олдсонгүй");
            }
        }
    }

    void shareView() {
        // Shares three lines: the title, the price text and the joined phone numbers. The last
        // line is empty when the ad has no numbers.
        shareIntent(zar.getTitle() + "\n" + Utils.getFormatedString(zar) + "\n" + TextUtils.join(", ", getPhones()));
    }

    /**
     * Lists the cached ad report types; the chosen one goes to the report screen.
     */
    void reportButton() {
        // Read from the "zarReportList" entry of the shared store. If that entry was never saved,
        // the list is empty and the button does nothing.
        List<ReportType> reportTypes = dataStorage.stringToArray("zarReportList", ReportType[].class);
        if (reportTypes == null || reportTypes.size() == 0) {
            return;
        }
        new MaterialDialog.Builder(this)
                .title("Мэдэгдэх")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .items(reportTypes)
                .itemsCallback((dialog, view, which, text) -> {
                    ReportType reportType = reportTypes.get(which);
                    // A type that needs login sends a guest to the login dialog instead of the
                    // report screen.
                    if (reportType.isLogin() && !isLoggedUser()) {
                        startActivityForResult(new Intent(this, LoginDialogActivity_.class), Constant.LOGGEDRESULT);
                    } else {
                        Intent intent = new Intent(this, ReportActivity_.class);
                        intent.putExtra("isZar", true);
                        intent.putExtra("zar", zar);
                        intent.putExtra("reportType", reportType);
                        // The report screen gets the whole ad and the chosen type. A RESULT_OK
                        // return shows a confirmation message in onActivityResult.
                        startActivityForResult(intent, Constant.REPORTRESULT);
                    }
                })
                .show();
    }

    void topBtn() {
        // The payment instructions are HTML carried by the ad; when they are empty, the button
        // does nothing.
        if (!TextUtils.isEmpty(zar.getSpecial_payment())) {
            new MaterialDialog.Builder(this)
                    .title("Онцлох болгох")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content(Html.fromHtml(zar.getSpecial_payment()))
                    .positiveText("Болсон").show();
        }
    }

    void highLightBtn() {
        // Follows the same pattern as topBtn, using the highlight payment instructions.
        if (!TextUtils.isEmpty(zar.getHighlight_payment())) {
            new MaterialDialog.Builder(this)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .title("Анхаарал татах загвартай болгох")
                    .content(Html.fromHtml(zar.getHighlight_payment()))
                    .positiveText("Болсон").show();
        }
    }

    /**
     * The owner of an account's ad edits it straight away; an ad posted without an account needs its code.
     */
    void editBtn() {
        if (zar.getUser_id() != null) {
            openEdit(null);
        } else {
            // The code is first checked by fetching the ad through get_by_code. Only a successful
            // answer opens the editor, and it passes the same code on.
            askCode(code -> {
                swipeContainer.setRefreshing(true);
                connectionRequest = connection.get_by_code(zar.getId(), code);
                connectionRequest.enqueue(new Callback<SuperModel<Zar>>() {
                    @Override
                    public void onResponse(Call<SuperModel<Zar>> call, Response<SuperModel<Zar>> response) {
                        swipeContainer.setRefreshing(false);
                        if (response.isSuccessful() && response.body() != null) {
                            if (!checkError(response.body().getError()) && response.body().getData() != null) {
                                zar = response.body().getData();
                                openEdit(code);
                            }
                        } else {
                            showIternalServer();
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperModel<Zar>> call, Throwable t) {
                        // Unlike the handler in connection, this one reports a server error even
                        // for a cancelled call.
                        swipeContainer.setRefreshing(false);
                        showIternalServer();
                    }
                });
            });
        }
    }

    private void openEdit(String code) {
        // The editor gets the id and the code, which is null for an account's ad. Its RESULT_OK
        // triggers the reload in onActivityResult.
        Intent intent = new Intent(this, AdvertiseCreateActivity_.class);
        intent.putExtra("zarId", zar.getId());
        intent.putExtra("code", code);
        startActivityForResult(intent, Constant.ADS_EDIT_RESULT);
    }

    void deleteBtn() {
        // Deletion waits for confirmation; only the positive button continues.
        new MaterialDialog.Builder(this)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .content("Та энэ зарыг устгах уу?")
                .positiveText("Тийм")
                .negativeText("Үгүй")
                .onPositive((dialog, which) -> {
                    // An account's ad is deleted by id alone; an ad without an account also sends
                    // the code in the request.
                    if (zar.getUser_id() != null) {
                        delete(connection.delete(zar.getId()));
                    } else {
                        askCode(code -> delete(connection.delete(zar.getId(), code)));
                    }
                }).show();
    }

    private void delete(Call<SuperModel<Boolean>> call) {
        swipeContainer.setRefreshing(true);
        connectionRequest = call;
        call.enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                swipeContainer.setRefreshing(false);
                if (response.isSuccessful() && response.body() != null) {
                    if (!checkError(response.body().getError())) {
                        showInfo("Зар устгагдлаа");
                        Intent intent = new Intent();
                        // The result carries the position and isDelete=true, so the caller can
                        // tell which row was removed.
                        intent.putExtra("position", position);
                        intent.putExtra("isDelete", true);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                swipeContainer.setRefreshing(false);
                showIternalServer();
            }
        });
    }

    /**
     * Receives the trimmed code the user typed into askCode's dialog.
     */
    private interface CodeListener {
        void onCode(String code);
    }

    /**
     * The listener runs only when the user confirms the input with a non-blank entry.
     */
    private void askCode(CodeListener listener) {
        new MaterialDialog.Builder(this)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .title("Зарын код")
                .content("Зар оруулахад өгсөн кодоо оруулна уу")
                .inputType(InputType.TYPE_CLASS_TEXT)
                .input(null, null, (dialog, input) -> {
                    // Blank or space-only input is dropped with no message. Otherwise the trimmed
                    // text is passed on, so "  A1 " becomes "A1".
                    if (!TextUtils.isEmpty(input.toString().trim())) {
                        listener.onCode(input.toString().trim());
                    }
                })
                .positiveText("Болсон")
                .negativeText("Болих")
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constant.ADS_EDIT_RESULT && resultCode == Activity.RESULT_OK) {
            // The edited ad is reloaded and handed back in place of the list row.
            connection.getZar(zar.getId()).enqueue(new Callback<SuperModel<Zar>>() {
                @Override
                public void onResponse(Call<SuperModel<Zar>> call, Response<SuperModel<Zar>> response) {
                    // Only a complete answer with data replaces the ad. An error or failure keeps
                    // the old ad and sets no new result.
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        zar = response.body().getData();
                        initZar();
                        Intent intent = new Intent();
                        intent.putExtra("position", position);
                        intent.putExtra("zar", zar);
                        // setResult does not finish the screen; it stays open, and the result goes
                        // back whenever it closes.
                        setResult(Activity.RESULT_OK, intent);
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Zar>> call, Throwable t) {
                }
            });
        } else if (requestCode == Constant.REPORTRESULT && resultCode == Activity.RESULT_OK) {
            showInfo("Таны мэдэгдлийг хүлээн авлаа");
        }
    }

    /**
     * Pages are the ad's images; a tap opens them full screen from that page.
     */
    private class MediaPagerAdapter extends PagerAdapter {
        private final List<String> medias;
        private final LayoutInflater inflater;

        MediaPagerAdapter(List<String> medias) {
            this.medias = medias;
            this.inflater = LayoutInflater.from(AdsInfoActivity.this);
        }

        @Override
        public int getCount() {
            // An empty list gives no pages and leaves the pager blank.
            return medias.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page's key object is its ImageView, so that view is what gets removed.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view.equals(o);
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            ImageView imageView = (ImageView) inflater.inflate(R.layout.item_media_image, view, false);
            GlideApp.with(AdsInfoActivity.this)
                    .load(medias.get(position))
                    .placeholder(R.drawable.no_header_images)
                    .dontAnimate()
                    .into(imageView);
            view.addView(imageView, 0);
            // The viewer gets the whole list, starts at this page and animates from the tapped
            // view; GlideImageLoader fills each full-screen page.
            imageView.setOnClickListener(view1 -> new StfalconImageViewer.Builder<>(AdsInfoActivity.this, medias,
                    (imageView1, progressBar, image) -> new GlideImageLoader(imageView1, progressBar).load(image))
                    .withTransitionFrom(imageView)
                    .withStartPosition(position)
                    .show());
            return imageView;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page.
            return POSITION_NONE;
        }

        /**
         * Nothing is saved or restored; the list given to the constructor is the only source of
         * pages.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }
    }
}
