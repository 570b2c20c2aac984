/*
 * Lets a user create a new classified ad or edit an existing one, then sends it to the server.
 * When zarId is non-zero the ad is fetched and its values fill the form; otherwise temporary
 * images are loaded and the email is prefilled from the logged-in user. Picking a category builds
 * extra input fields from the components of that category and its ancestors, and stores each
 * component with its view in fieldMap. skip3Btn validates the fixed and the dynamic fields and
 * gets a code when no user is logged in. createZar then packs everything into a ZarCreate request,
 * and succesView plays an animation and leaves.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textfield.TextInputLayout;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.CreateComponent;
import mn.slide.ubinfo.model.ads.SelectComponent;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.ads.ZarComponent;
import mn.slide.ubinfo.model.ads.ZarCreate;
import mn.slide.ubinfo.model.ads.ZarImage;
import mn.slide.ubinfo.model.ads.ZarImageUpload;
import mn.slide.ubinfo.model.ads.ZarInfoComponent;
import mn.slide.ubinfo.model.ads.ZarParentComponent;
import mn.slide.ubinfo.ui.advertisement.adapter.ZarImageAdapter;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.MaterialSpinner;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class AdvertiseCreateActivity extends ParentActivity {

    @ViewById
    Toolbar toolbar;

    @ViewById
    View loaderView;

    @ViewById
    FrameLayout errorView;

    @ViewById
    EditText priceEd;

    @ViewById
    EditText descEd;

    @ViewById
    EditText productNameEd;
    @ViewById
    LinearLayout priceView;


    @ViewById
    EditText mailEd;

    @ViewById
    EditText phoneNumberEd, phoneNumberEd1, phoneNumberEd2;

    @ViewById
    EditText categorySelect;

    @ViewById
    RelativeLayout phoneNumberRL1, phoneNumberRL2;


    @ViewById
    RecyclerView imageRecycler;

    @ViewById
    LottieAnimationView animationView;

    @ViewById
    LinearLayout successView, propertyFieldLinear;

    @ViewById
    TextView successTextView;

    /**
     * Holds the picked and already uploaded images that the three-column grid shows. skip3Btn
     * reads its items to block submission while any image is still flagged as uploading.
     */
    @Bean
    ZarImageAdapter imageAdapter;


    /**
     * Code that createZar attaches to the request when it is not empty. When no user is logged in
     * and this is null, skip3Btn opens CodeActivity_ to obtain it, and onActivityResult stores the
     * returned value here.
     */
    @Extra
    String code;

    /**
     * Ad being edited. It is set only from the getZar response in init, so it stays null for a new
     * ad. Many branches (initZar, addField, createZar, succesView, categorySelect) use it to tell
     * edit mode from create mode.
     */
    Zar zar;

    /**
     * Non-zero means edit mode. init fetches that ad, and getCategoryString reads the old category
     * tree instead of the current one.
     */
    @Extra
    int zarId;

    @Extra
    int position;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zar_create);

        try {
            // Sets the class loader the extras use for unparcelling, so that Parcelable values of
            // the app's own classes, such as Zar, can be read back. Any failure here is swallowed
            // and creation goes on.
            getIntent().setExtrasClassLoader(Zar.class.getClassLoader());
        } catch (Exception ex) {
        }
    }

    /**
     * Shows the price with comma thousand separators while the user types. For example, typing
     * "1234567" ends as "1,234,567". createZar strips the commas again before sending the price.
     */
    private static class CurrencyTextWatcher implements TextWatcher {

        /**
         * Re-entry guard: the setText calls below fire afterTextChanged again, and this flag makes
         * that nested call a no-op instead of looping.
         */
        boolean mEditing;
        private EditText editText;

        /**
         * Locale.US fixes the grouping sign to a comma whatever the device locale is. "###,###"
         * has no fraction digits, so any decimal part is rounded away.
         */
        private String customFormat(double value) {
            DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols(Locale.US);
            DecimalFormat df = new DecimalFormat("###,###", otherSymbols);
            return "" + df.format(value);
        }

        public CurrencyTextWatcher(EditText editText) {
            this.editText = editText;
            mEditing = false;
        }

        /**
         * Removes the existing commas, parses the rest as a double, reformats it, and moves the
         * cursor to the end. For example, with "1,234,5678" the commas go, leaving "12345678",
         * which is shown as "12,345,678".
         */
        public synchronized void afterTextChanged(Editable s) {
            if (!mEditing) {
                mEditing = true;

                if (s.toString().length() > 0) {
                    // Reformats only when the Editable passed in has the same hash code as the
                    // field's current text, so text that no longer matches the field is left
                    // alone.
                    if (editText.getText().hashCode() == s.hashCode()) {
                        editText.setText(customFormat(Double.parseDouble(s.toString().replace(",", ""))));
                        editText.setSelection(editText.getText().length());
                    }
                } else {
                    // Empty input is written back as an empty string under the same hash-code
                    // check, while mEditing is still set so this does not recurse.
                    if (editText.getText().hashCode() == s.hashCode()) {
                        editText.setText("");
                    }
                }
                mEditing = false;
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

    }

    private void focusOnView(final View cont) {
    }

    @AfterViews
    void init() {

        // The toolbar becomes the action bar so the title and up arrow show. The navigation click
        // simply finishes the activity without a result.
        setSupportActionBar(toolbar);
        setTitle("Зар нэмэх");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());

        // Only the fixed price field gets the comma formatter. The dynamic numeric fields built in
        // addField do not use it.
        priceEd.addTextChangedListener(new CurrencyTextWatcher(priceEd));

        // Images are laid out three per row. setHasFixedSize tells RecyclerView that adapter
        // changes do not change the recycler's own size.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        imageRecycler.setHasFixedSize(true);
        imageRecycler.setLayoutManager(manager);
        imageRecycler.setAdapter(imageAdapter);

        // Edit mode: the ad is loaded first and the form is filled only after a successful
        // response without an error. The loader is hidden in both callbacks, so a failed fetch
        // leaves an empty form in create-like state with zar still null.
        if (zarId != 0) {
            connection.getZar(zarId).enqueue(new Callback<SuperModel<Zar>>() {
                @Override
                public void onResponse(Call<SuperModel<Zar>> call, Response<SuperModel<Zar>> response) {
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            zar = response.body().getData();
                            initZar();
                        }
                    }
                    loaderView.setVisibility(View.GONE);
                }

                @Override
                public void onFailure(Call<SuperModel<Zar>> call, Throwable t) {
                    loaderView.setVisibility(View.GONE);
                }
            });
        } else {
            // Create mode: zar is null here, so initZar takes its new-ad branch right away.
            initZar();
        }
    }

    /**
     * Fills the form from zar in edit mode, or prepares an empty form in create mode. In both
     * modes the existing images are wrapped as already uploaded so they never block submission.
     */
    private void initZar() {
        if (zar != null) {

            priceEd.setText(zar.getPrice());

            productNameEd.setText(zar.getTitle());

            // Server images are wrapped as uploaded ZarImageUpload items. Because they are not
            // flagged as uploading, skip3Btn's upload check lets them pass.
            if (zar.getImages() != null) {
                List<ZarImageUpload> uploads = new ArrayList<>();
                ZarImageUpload uploadImage;
                for (ZarImage image : zar.getImages()) {
                    uploadImage = new ZarImageUpload();
                    uploadImage.setUploaded(true);
                    uploadImage.setZarImage(image);
                    uploads.add(uploadImage);
                }
                imageAdapter.setData(uploads);
            }

            if (!TextUtils.isEmpty(zar.getEmail())) {
                mailEd.setText(zar.getEmail());
            }

            descEd.setText(zar.getDesc());

            phoneNumberEd.setText(zar.getPhone1());

            // The category is kept as the view tag. skip3Btn checks the tag to decide whether a
            // category was chosen, createZar reads its id, and categorySelect passes it back to
            // the picker. Categories marked no_price hide the price row, which also skips price
            // validation and price sending.
            if (zar.getCat().getZarCategory() != null) {

                categorySelect.setText(zar.getCat().getZarCategory().getName());
                categorySelect.setTag(zar.getCat());
                priceView.setVisibility(zar.getCat().getZarCategory().isNo_price() ? View.GONE : View.VISIBLE);

                // The dynamic fields need the old category tree, because getCategoryString picks
                // that tree whenever zarId is non-zero. If the tree is cached in the application
                // the fields are built at once. Otherwise the tree is fetched first.
                if(UbInfoApplication.getInstance().getOldZarCategories() != null){
                    addViewField(getCategoryString(zar.getCat()));
                }else{
                    //Load categories
                    loaderView.setVisibility(View.VISIBLE);
                    connection.categoriesOld().enqueue(new Callback<SuperModel<List<AdsCategory>>>() {
                        @Override
                        public void onResponse(Call<SuperModel<List<AdsCategory>>> call, Response<SuperModel<List<AdsCategory>>> response) {
                            loaderView.setVisibility(View.GONE);
                            if (response.isSuccessful()) {
                                // An empty, missing or failed category response means the fields
                                // cannot be built. The activity then shows a server error and
                                // closes instead of leaving an incomplete edit form.
                                if(response.body()!=null && response.body().getData()!=null && response.body().getData().size() > 0){
                                    UbInfoApplication.getInstance().setOldZarCategories(response.body().getData());
                                    addViewField(getCategoryString(zar.getCat()));
                                }else{
                                    showIternalServer();
                                    finish();
                                }
                            } else {
                                showIternalServer();
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(Call<SuperModel<List<AdsCategory>>> call, Throwable t) {
                            loaderView.setVisibility(View.GONE);
                            showIternalServer();
                            finish();
                        }
                    });
                }
            }


            // The second and third phone rows show only when the saved ad has those numbers.
            // Visibility matters later, because createZar sends a number only for rows that are
            // visible.
            if (TextUtils.isEmpty(zar.getPhone2())) {
                phoneNumberRL1.setVisibility(View.GONE);
            } else {
                phoneNumberEd1.setText(zar.getPhone2());
                phoneNumberRL1.setVisibility(View.VISIBLE);
            }

            if (TextUtils.isEmpty(zar.getPhone3())) {
                phoneNumberRL2.setVisibility(View.GONE);
            } else {
                phoneNumberEd2.setText(zar.getPhone3());
                phoneNumberRL2.setVisibility(View.VISIBLE);
            }

        } else {

            // New ad: the email is prefilled from the logged-in account when it has one, and the
            // user can still edit it.
            if (isLoggedUser() && !TextUtils.isEmpty(getLoggedUser().getEmail())) {
                mailEd.setText(getLoggedUser().getEmail());
            }

            // Loads images already uploaded for a draft and shows them as uploaded. Failures are
            // ignored, so the image list simply stays empty.
            connection.getZarTempImages().enqueue(new Callback<SuperModel<List<ZarImage>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<ZarImage>>> call, Response<SuperModel<List<ZarImage>>> response) {
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            List<ZarImageUpload> uploads = new ArrayList<>();
                            ZarImageUpload uploadImage;
                            for (ZarImage image : response.body().getData()) {
                                uploadImage = new ZarImageUpload();
                                uploadImage.setUploaded(true);
                                uploadImage.setZarImage(image);
                                uploads.add(uploadImage);
                            }
                            imageAdapter.setData(uploads);
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<List<ZarImage>>> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Opens the category picker and passes the current category and an update flag for edit mode.
     * The choice returns through onActivityResult with Constant.ADS_SELECT_CATEGORY_RESULT.
     */
    @Click
    void categorySelect() {
        Intent i = new Intent(this, SelectCategoryActivity_.class);
        if (categorySelect.getTag() != null) {
            AdsCategory category2 = (AdsCategory) categorySelect.getTag();
            if (category2 != null) {
                i.putExtra("category", category2);
            }
        }
        if (zar != null) {
            i.putExtra("isUpdate", true);
        }
        startActivityForResult(i, Constant.ADS_SELECT_CATEGORY_RESULT);
    }


    /**
     * Tapping the animation opens the image picker through the storage-permission check in
     * showList.
     */
    @Click
    void lottieAnimatioView() {
        showList();
    }

    /**
     * Reveals the optional phone rows one at a time, second then third. When both are already
     * visible it shows an info message instead, so at most three numbers can be entered.
     */
    @Click
    void addNumberBtn() {
        if (phoneNumberRL1.getVisibility() == View.GONE) {
            phoneNumberRL1.setVisibility(View.VISIBLE);
        } else if (phoneNumberRL1.getVisibility() == View.VISIBLE && phoneNumberRL2.getVisibility() == View.GONE) {
            phoneNumberRL2.setVisibility(View.VISIBLE);
        } else if (phoneNumberRL1.getVisibility() == View.VISIBLE && phoneNumberRL2.getVisibility() == View.VISIBLE) {
            showInfo("Хамгийн ихдээ 3 утасны дугаар оруулж болно");
        }
    }

    /**
     * Hides only the second number's row. Its text stays in the field, but createZar ignores rows
     * that are hidden.
     */
    @Click
    void removeNumberBtn() {
        phoneNumberRL1.setVisibility(View.GONE);
    }

    @Click
    void removeNumber1Btn() {
        phoneNumberRL2.setVisibility(View.GONE);
    }

    /**
     * Validation runs in a fixed order: fixed fields, then pending image uploads, then the dynamic
     * category fields, and only then submission. The first failure shows its message and returns,
     * so later checks never run.
     */
    @Click
    void skip3Btn() {
        hideKeyboard();
        hideKeyboard();

        if (TextUtils.isEmpty(productNameEd.getText().toString())) {
            showError("Зарын гарчгийг оруулна уу");
            return;
        } else if (categorySelect.getTag() == null) {
            showError("Зарын ангиллаа сонгоно уу");
            startActivityForResult(new Intent(this, SelectCategoryActivity_.class), Constant.ADS_SELECT_CATEGORY_RESULT);
            return;
        } else if (TextUtils.isEmpty(descEd.getText().toString())) {
            showError("Нэмэлт мэдээллийг оруулна уу");
            return;
        } else if (priceView.getVisibility() == View.VISIBLE && TextUtils.isEmpty(priceEd.getText().toString())) {
            showError("Зарын үнийг оруулна уу");
            return;
        } else if (TextUtils.isEmpty(phoneNumberEd.getText().toString())) {
            showError("Утасны дугаараа оруулна уу");
            return;
        } else if (!TextUtils.isEmpty(mailEd.getText().toString()) && !Utils.isValidEmail(mailEd.getText().toString())) {
            showError("Мэйл хаягаа зөв оруулна уу");
            return;
        }


        // Blocks submission while any picked image is still flagged as uploading. Items created by
        // onImageChosen start with that flag set.
        if (imageAdapter.getItemCount() > 0) {
            for (ZarImageUpload imageUpload : imageAdapter.getZarImages()) {
                if (imageUpload.isUploading()) {
                    showError("Зураг хуулагдаж байна түр хүлээнэ үү");
                    return;
                }
            }
        }

        // Each dynamic field is checked against its component's rules. Which view is stored in
        // fieldMap depends on the type: an EditText for text, textarea, float, integer, number and
        // year, a CheckBox for checkbox, and a MaterialSpinner for select. Checkbox components are
        // never validated.
        for (ZarComponent zarComponent : fieldMap.keySet()) {
            if (zarComponent.getType().equalsIgnoreCase("text") || zarComponent.getType().equalsIgnoreCase("textarea")) {
                if (zarComponent.isRequired() && (((EditText) fieldMap.get(zarComponent)).getText().toString().trim().length() == 0)) {
                    showError(zarComponent.getWarning());
                    focusOnView(((EditText) fieldMap.get(zarComponent)));
                    return;
                } else {
                    // For text fields, min is a minimum trimmed length and defaults to 1. For
                    // example, with min "5" the input "abc" (length 3) fails with the component's
                    // warning.
                    if (zarComponent.isRequired()) {
                        int minLength = 1;
                        if (zarComponent.getMin() != null && zarComponent.getMin().length() > 0) {
                            minLength = Integer.parseInt(zarComponent.getMin());
                        }
                        if (((EditText) fieldMap.get(zarComponent)).getText().toString().trim().length() < minLength) {
                            showError(zarComponent.getWarning());
                            focusOnView(((EditText) fieldMap.get(zarComponent)));
                            return;
                        }
                    }
                }
            } else if (zarComponent.getType().equalsIgnoreCase("integer") || zarComponent.getType().equalsIgnoreCase("year") || zarComponent.getType().equalsIgnoreCase("number")) {
                if (zarComponent.isRequired() && (((EditText) fieldMap.get(zarComponent)).getText().toString().trim().length() == 0)) {
                    showError(zarComponent.getWarning());
                    focusOnView(((EditText) fieldMap.get(zarComponent)));
                    return;
                } else {
                    // For integer, number and year fields, min and max are value bounds checked
                    // only when both are set and the field is not empty. For example, with min "0"
                    // and max "500", typing 750 fails. Commas are removed before parsing.
                    if (((EditText) fieldMap.get(zarComponent)).getText().toString().trim().length() != 0 && zarComponent.getMin() != null && zarComponent.getMax() != null) {

                        long min = Long.parseLong(zarComponent.getMin());
                        long max = Long.parseLong(zarComponent.getMax());
                        long value = Long.parseLong(((EditText) fieldMap.get(zarComponent)).getText().toString().trim().replace(",", ""));

                        if (value < min || value > max) {
                            showError(zarComponent.getWarning());
                            focusOnView(((EditText) fieldMap.get(zarComponent)));
                            return;
                        }

                    }
                }
            } else if (zarComponent.getType().equalsIgnoreCase("float")) {
                if (zarComponent.isRequired() && (((EditText) fieldMap.get(zarComponent)).getText().toString().trim().length() == 0)) {
                    showError(zarComponent.getWarning());
                    focusOnView(((EditText) fieldMap.get(zarComponent)));
                    return;
                } else {
                    // Float fields follow the same bounds rule. Input that cannot be parsed, such
                    // as "1.2.3", which the digit filter allows, is reported with the component's
                    // warning.
                    if (((EditText) fieldMap.get(zarComponent)).getText().toString().trim().length() != 0 && zarComponent.getMin() != null && zarComponent.getMax() != null) {

                        float min = Float.parseFloat(zarComponent.getMin());
                        float max = Float.parseFloat(zarComponent.getMax());
                        float value;
                        try {
                            value = Float.parseFloat(((EditText) fieldMap.get(zarComponent)).getText().toString().trim());
                        } catch (NumberFormatException e) {
                            showError(zarComponent.getWarning());
                            focusOnView(((EditText) fieldMap.get(zarComponent)));
                            return;
                        }

                        if (value < min || value > max) {
                            showError(zarComponent.getWarning());
                            focusOnView(((EditText) fieldMap.get(zarComponent)));
                            return;
                        }
                    }
                }
            } else if (zarComponent.getType().equalsIgnoreCase("select")) {
                // The placeholder that addField puts first in every select list has id -1. A
                // required select whose selection is still that placeholder, or null, fails.
                SelectComponent component = (SelectComponent) ((MaterialSpinner) fieldMap.get(zarComponent)).getSelectedItem();
                if (zarComponent.isRequired() && (component == null || component.getId() == -1)) {
                    showError(zarComponent.getWarning());
                    focusOnView(((MaterialSpinner) fieldMap.get(zarComponent)));
                    return;
                }
            }
        }


        // A logged-in user, or a guest who already holds a code, submits at once. Otherwise
        // CodeActivity_ is opened and submission continues in onActivityResult.
        if (!isLoggedUser()) {

            if (code != null) {
                createZar(new ZarCreate());
            } else {
                startActivityForResult(new Intent(this, CodeActivity_.class), Constant.ADS_CODE_RESULT);
            }
        } else {
            createZar(new ZarCreate());
        }

    }


    /**
     * Builds the request from the form and sends it as an update when zar is set, or as a new ad
     * otherwise. The caller must already have validated the form; in particular, the category tag
     * must be set, because it is cast and read here without a null check.
     */
    private void createZar(ZarCreate createZar) {


        showLoading();
        hideKeyboard();
        createZar.setCat_id(((AdsCategory) categorySelect.getTag()).getId());

        if (priceView.getVisibility() == View.VISIBLE) {
            createZar.setPrice_type("price");
            // The price is sent without the commas that CurrencyTextWatcher added. For example,
            // "12,345,678" becomes "12345678".
            createZar.setPrice(priceEd.getText().toString().replace(",", ""));
        } else {
            createZar.setPrice_type("price");
        }

        createZar.setTitle(productNameEd.getText().toString().trim());

        createZar.setDesc(descEd.getText().toString().trim());

        createZar.setPhone1(phoneNumberEd.getText().toString());
        // Optional numbers are sent as empty strings when their rows are hidden, whatever text the
        // hidden fields still hold.
        createZar.setPhone2(phoneNumberRL1.getVisibility() == View.VISIBLE ? phoneNumberEd1.getText().toString() : "");
        createZar.setPhone3(phoneNumberRL2.getVisibility() == View.VISIBLE ? phoneNumberEd2.getText().toString() : "");

        if (!TextUtils.isEmpty(mailEd.getText().toString())) {
            createZar.setEmail(mailEd.getText().toString());
        }

        if (!fieldMap.isEmpty()) {

            List<CreateComponent> componentList = new ArrayList<>();

            // Only fields with a value are sent. Text and textarea need non-empty text, numeric
            // fields need digits, a select needs a non-placeholder choice, and a checkbox is sent
            // only when it is checked. Each entry carries the component id plus the one value
            // setter that matches its type.
            for (ZarComponent zarComponent : fieldMap.keySet()) {
                if (zarComponent.getType().equalsIgnoreCase("text") && ((EditText) fieldMap.get(zarComponent)).getText().toString().length() > 0) {
                    CreateComponent component = new CreateComponent();
                    component.setComponent_id(zarComponent.getId());
                    component.setText(((EditText) fieldMap.get(zarComponent)).getText().toString());
                    componentList.add(component);
                } else if (zarComponent.getType().equalsIgnoreCase("textarea") && ((EditText) fieldMap.get(zarComponent)).getText().toString().length() > 0) {
                    CreateComponent component = new CreateComponent();
                    component.setComponent_id(zarComponent.getId());
                    component.setTextarea(((EditText) fieldMap.get(zarComponent)).getText().toString());
                    componentList.add(component);
                } else if ((zarComponent.getType().equalsIgnoreCase("integer") || zarComponent.getType().equalsIgnoreCase("number") || zarComponent.getType().equalsIgnoreCase("year")) && ((EditText) fieldMap.get(zarComponent)).getText().toString().length() > 0) {
                    CreateComponent component = new CreateComponent();
                    component.setComponent_id(zarComponent.getId());

                    try {
                        // Year and other integer types go to separate fields of the request. If a
                        // value does not fit in an int, the loading indicator is hidden and the
                        // component's warning is shown, and the method returns before any request
                        // is sent.
                        if (zarComponent.getType().equalsIgnoreCase("year")) {
                            component.setYear(Integer.parseInt(((EditText) fieldMap.get(zarComponent)).getText().toString().replace(",", "")));
                        } else {
                            component.setNumber(Integer.parseInt(((EditText) fieldMap.get(zarComponent)).getText().toString().replace(",", "")));
                        }
                    } catch (NumberFormatException e) {
                        hideLoading();
                        showError(zarComponent.getWarning());
                        return;
                    }
                    componentList.add(component);
                } else if (zarComponent.getType().equalsIgnoreCase("float") && ((EditText) fieldMap.get(zarComponent)).getText().toString().length() > 0) {
                    CreateComponent component = new CreateComponent();
                    component.setComponent_id(zarComponent.getId());
                    component.setDecimal(Float.parseFloat(((EditText) fieldMap.get(zarComponent)).getText().toString()));
                    componentList.add(component);
                } else if (zarComponent.getType().equalsIgnoreCase("select") && ((Spinner) fieldMap.get(zarComponent)).getSelectedItem() != null && ((SelectComponent) ((Spinner) fieldMap.get(zarComponent)).getSelectedItem()).getId() != -1) {
                    CreateComponent component = new CreateComponent();
                    component.setComponent_id(zarComponent.getId());
                    component.setSelect_id(((SelectComponent) ((Spinner) fieldMap.get(zarComponent)).getSelectedItem()).getId());
                    componentList.add(component);
                } else if (zarComponent.getType().equalsIgnoreCase("checkbox") && ((CheckBox) fieldMap.get(zarComponent)).isChecked()) {
                    CreateComponent component = new CreateComponent();
                    component.setComponent_id(zarComponent.getId());
                    component.setChecked(((CheckBox) fieldMap.get(zarComponent)).isChecked());
                    componentList.add(component);
                }
            }

            createZar.setComps(componentList);
        }

        // Code is applied again from the field, so a retry through error_retry still carries a
        // code obtained earlier.
        if (!TextUtils.isEmpty(code)) {
            createZar.setCode(code);
        }

        if (this.zar != null) {
            // Updates target the loaded ad's id. Both calls lead to succesView on a successful
            // response that carries no error.
            createZar.setId(zar.getId());

            connection.zarUpdate(createZar).enqueue(new Callback<SuperModel<Zar>>() {
                @Override
                public void onResponse(Call<SuperModel<Zar>> call, Response<SuperModel<Zar>> response) {

                    hideLoading();
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            succesView(response.body().getData());
                        }
                    } else {
                        showErrorView();
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Zar>> call, Throwable t) {
                    showErrorView();
                    showIternalServer();
                }
            });
        } else {
            connection.zarCreate(createZar).enqueue(new Callback<SuperModel<Zar>>() {
                @Override
                public void onResponse(Call<SuperModel<Zar>> call, Response<SuperModel<Zar>> response) {
                    hideLoading();
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            succesView(response.body().getData());
                        }
                    } else {
                        showErrorView();
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Zar>> call, Throwable t) {
                    showErrorView();
                    showIternalServer();
                }
            });
        }

    }

    /**
     * Sets a created flag on the application, shows the success panel and plays the animation. The
     * next step happens when the animation ends. The check uses the field this.zar, not the
     * parameter, to tell update from create.
     */
    private void succesView(final Zar zar) {
        UbInfoApplication.getInstance().setCreated(true);

        if (this.zar != null) {
            successTextView.setText("Таны зар амжилттай шинэчлэгдлээ");

            successView.setVisibility(View.VISIBLE);
            animationView.playAnimation();

            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After an update the caller gets RESULT_OK and the activity closes.
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        } else {
            successTextView.setText("Таны зар амжилттай нэмэгдлээ");

            successView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // After a create the new ad returned by the server is passed to
                    // SpecialActivity_, and this activity closes.
                    Intent intent = new Intent(AdvertiseCreateActivity.this, SpecialActivity_.class);
                    intent.putExtra("zar", zar);
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }


    /**
     * Path of the last image returned by the picker in onImageChosen.
     */
    public String filePath;

    /**
     * Held per activity instance. addViewField clears it before
     * each rebuild. HashMap iteration order is not defined, so dynamic fields are checked and sent
     * in no fixed order.
     */
    private Map<ZarComponent, Object> fieldMap = new HashMap<>();

    /**
     * Runs on the UI thread because it touches the adapter. A null path is ignored. The first
     * image added to an empty list is marked as main, and every new image is flagged as uploading,
     * which holds back skip3Btn until the flag clears.
     */
    public void onImageChosen(String chosenImage) {
        final String fullImagePath = chosenImage;
        runOnUiThread(() -> {
            if (fullImagePath != null) {
                // The dialog shows once the adapter already holds 10 items.
                if (imageAdapter.getItemCount() >= 10) {
                    new MaterialDialog.Builder(this)
                            .content("Хамгийн ихдээ 10 зураг хуулах боломжтой.")
                            .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                            .positiveText(R.string.agree)
                            .show();
                } else {
                    ZarImageUpload image = new ZarImageUpload();
                    image.setLocalPath(fullImagePath);
                    image.setThumbPath(fullImagePath);
                    image.setIs_main(imageAdapter.getItemCount() == 0);
                    image.setUploading(true);
                    imageAdapter.addData(image);
                }
            }
        });
    }

    /**
     * Request code 1 matches the request in showList. When the grant arrives the permission is
     * checked once more and the picker opens.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            }
        }
    }

    /**
     * Below Android M permissions are granted at install, so the picker opens directly. From M on,
     * a missing storage permission is requested first and the flow resumes in
     * onRequestPermissionsResult.
     */
    private void showList() {
        //Check storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        } else {
            takePicture();
        }
    }

    /**
     * Opens the Matisse gallery for one image, with camera capture through the app's FileProvider
     * authority. Request code 23 is matched in onActivityResult.
     */
    public void takePicture() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .showSingleMediaType(true)
                .captureStrategy(new CaptureStrategy(true, "mn.slide.ubinfo.file.provider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(23);
    }

    /**
     * Returns the components of the chosen category together with those of its ancestors, root
     * first, searching up to four levels deep. For example, with the path A > B > C holding [a1],
     * [b1, b2] and [c1], picking C yields [a1, b1, b2, c1]. A match at the top level yields only
     * that level's components and stops the scan.
     */
    List<ZarParentComponent> getCategoryString(AdsCategory pcategory) {

        List<ZarParentComponent> componentList = new ArrayList<>();

        // A new ad (zar null and zarId zero) reads the current category tree. Edit mode reads the
        // old tree that initZar loads and caches.
        for (AdsCategory category1 : (zar == null && zarId == 0)?UbInfoApplication.getInstance().getZarCategories():UbInfoApplication.getInstance().getOldZarCategories()) {
            if (pcategory.getZarCategory().getId() != category1.getZarCategory().getId()) {
                if (category1.getZarCats() != null) {
                    for (AdsCategory category2 : category1.getZarCats()) {
                        if (pcategory.getZarCategory().getId() == category2.getZarCategory().getId()) {
                            if (category1.getZarCategory() != null && category1.getZarCategory().getCategoryComponents() != null) {
                                componentList.addAll(category1.getZarCategory().getCategoryComponents());
                            }
                            if (category2.getZarCategory() != null && category2.getZarCategory().getCategoryComponents() != null) {
                                componentList.addAll(category2.getZarCategory().getCategoryComponents());
                            }
                            // This break leaves only the innermost loop, so the outer scans
                            // continue. With ids that appear once in the tree, nothing else
                            // matches.
                            break;
                        } else if (category2.getZarCats() != null) {
                            for (AdsCategory category3 : category2.getZarCats()) {
                                if (pcategory.getZarCategory().getId() == category3.getZarCategory().getId()) {
                                    if (category1.getZarCategory() != null && category1.getZarCategory().getCategoryComponents() != null) {
                                        componentList.addAll(category1.getZarCategory().getCategoryComponents());
                                    }
                                    if (category2.getZarCategory() != null && category2.getZarCategory().getCategoryComponents() != null) {
                                        componentList.addAll(category2.getZarCategory().getCategoryComponents());
                                    }
                                    if (category3.getZarCategory() != null && category3.getZarCategory().getCategoryComponents() != null) {
                                        componentList.addAll(category3.getZarCategory().getCategoryComponents());
                                    }
                                    break;
                                } else if (category3.getZarCats() != null) {
                                    for (AdsCategory category4 : category3.getZarCats()) {
                                        if (pcategory.getZarCategory().getId() == category4.getZarCategory().getId()) {
                                            if (category1.getZarCategory() != null && category1.getZarCategory().getCategoryComponents() != null) {
                                                componentList.addAll(category1.getZarCategory().getCategoryComponents());
                                            }
                                            if (category2.getZarCategory() != null && category2.getZarCategory().getCategoryComponents() != null) {
                                                componentList.addAll(category2.getZarCategory().getCategoryComponents());
                                            }
                                            if (category3.getZarCategory() != null && category3.getZarCategory().getCategoryComponents() != null) {
                                                componentList.addAll(category3.getZarCategory().getCategoryComponents());
                                            }
                                            if (category4.getZarCategory() != null && category4.getZarCategory().getCategoryComponents() != null) {
                                                componentList.addAll(category4.getZarCategory().getCategoryComponents());
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                if (category1.getZarCategory() != null && category1.getZarCategory().getCategoryComponents() != null) {
                    componentList.addAll(category1.getZarCategory().getCategoryComponents());
                }
                break;
            }
        }
        return componentList;
    }

    @UiThread
    void addViewField(List<ZarParentComponent> zarComponents) {

        // Clearing the map and the container first means switching categories leaves no stale
        // fields to validate or send.
        fieldMap.clear();

        propertyFieldLinear.removeAllViews();

        if (zarComponents != null) {
            for (ZarParentComponent zarParentComponent : zarComponents) {
                addField(zarParentComponent.getZarComponent());
            }
        }
    }

    /**
     * Inflates one input for a component, puts it in propertyFieldLinear and records it in
     * fieldMap. In edit mode it also prefills the saved value. Types it does not handle, and
     * select types with no options, get no view and no map entry, so they are neither validated
     * nor sent.
     */
    void addField(ZarComponent zarComponent) {

        if (zarComponent.getType().equalsIgnoreCase("text") || zarComponent.getType().equalsIgnoreCase("textarea")) {
            TextInputLayout textInputLayout = (TextInputLayout) getLayoutInflater().inflate(R.layout.view_field_edittext, propertyFieldLinear, false);
            textInputLayout.setHint(zarComponent.getName());
            EditText editText = textInputLayout.findViewById(R.id.editText);

            // For text types, max is a character limit. For example, "200" allows at most 200
            // characters.
            if (zarComponent.getMax() != null && zarComponent.getMax().length() > 0) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(zarComponent.getMax()))});
            }

            if (zar != null && zar.getComps() != null) {
                for (ZarInfoComponent component : zar.getComps()) {
                    if (zarComponent.getId() == component.getZarComponent().getId() && zarComponent.getType().equalsIgnoreCase("text")) {
                        textInputLayout.setHint(zarComponent.getName());
                        editText.setText(component.getText());
                        break;
                    } else if (zarComponent.getId() == component.getZarComponent().getId() && zarComponent.getType().equalsIgnoreCase("textarea")) {
                        textInputLayout.setHint(zarComponent.getName());
                        editText.setText(component.getTextarea());
                        break;
                    }
                }
            }

            propertyFieldLinear.addView(textInputLayout);
            fieldMap.put(zarComponent, editText);

        } else if (zarComponent.getType().equalsIgnoreCase("float")) {
            TextInputLayout textInputLayout = (TextInputLayout) getLayoutInflater().inflate(R.layout.view_field_edittext, propertyFieldLinear, false);
            // The hint shows the allowed range, for example "Weight/0 - 500/". A null min or max
            // prints as "null".
            textInputLayout.setHint(zarComponent.getName() + "/" + zarComponent.getMin() + " - " + zarComponent.getMax() + "/");
            EditText editText = textInputLayout.findViewById(R.id.editText);
            // The digits and dot filter keeps letters out, but it allows several dots. skip3Btn
            // catches the NumberFormatException that such input causes.
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789."));
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

            if (zar != null && zar.getComps() != null) {
                for (ZarInfoComponent component : zar.getComps()) {
                    if (zarComponent.getId() == component.getZarComponent().getId() && component.getDecimal() != null) {
                        editText.setText(String.format("%s", component.getDecimal()));
                        break;
                    }
                }
            }

            propertyFieldLinear.addView(textInputLayout);
            fieldMap.put(zarComponent, editText);

        } else if (zarComponent.getType().equalsIgnoreCase("integer") || zarComponent.getType().equalsIgnoreCase("number") || zarComponent.getType().equalsIgnoreCase("year")) {
            TextInputLayout textInputLayout = (TextInputLayout) getLayoutInflater().inflate(R.layout.view_field_edittext, propertyFieldLinear, false);
            textInputLayout.setHint(zarComponent.getName() + "/" + zarComponent.getMin() + " - " + zarComponent.getMax() + "/");
            EditText editText = textInputLayout.findViewById(R.id.editText);
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
            editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The input length is capped at the number of characters in max, not at its value. For
            // example, max "500" allows three digits, so 999 can be typed and is rejected later by
            // the range check.
            if (!TextUtils.isEmpty(zarComponent.getMax())) {
                editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(zarComponent.getMax().length())});
            }

            if (zar != null && zar.getComps() != null) {
                for (ZarInfoComponent component : zar.getComps()) {
                    if (zarComponent.getId() == component.getZarComponent().getId()) {
                        // Saved values are restored for number and year. An "integer" component
                        // matches here but gets no prefilled text.
                        if (zarComponent.getType().equalsIgnoreCase("number")) {
                            editText.setText(String.format("%s", component.getNumber()));
                        } else if (zarComponent.getType().equalsIgnoreCase("year")) {
                            editText.setText(String.format("%s", component.getYear()));
                        }
                        break;
                    }
                }
            }

            propertyFieldLinear.addView(textInputLayout);
            fieldMap.put(zarComponent, editText);

        } else if (zarComponent.getType().equalsIgnoreCase("checkbox")) {
            CheckBox checkBox = (CheckBox) getLayoutInflater().inflate(R.layout.view_field_checkbox, propertyFieldLinear, false);
            checkBox.setText(zarComponent.getName());
            propertyFieldLinear.addView(checkBox);
            fieldMap.put(zarComponent, checkBox);

            if (zar != null && zar.getComps() != null) {
                for (ZarInfoComponent component : zar.getComps()) {
                    // The box is ticked only when the saved value is true. Unchecked boxes keep
                    // the default from the layout.
                    if (zarComponent.getId() == component.getZarComponent().getId() && component.isChecked()) {
                        checkBox.setChecked(component.isChecked());
                        break;
                    }
                }
            }

        } else if (zarComponent.getType().equalsIgnoreCase("select") && zarComponent.getSelects() != null && zarComponent.getSelects().size() > 0) {
            MaterialSpinner materialSpinner = (MaterialSpinner) getLayoutInflater().inflate(R.layout.view_field_spinner, propertyFieldLinear, false);
            boolean found = false;

            // The placeholder is inserted into the component's own select list. This check stops a
            // second copy from being added when the same component object is rebuilt, for example
            // after picking the same category again.
            for (SelectComponent st : zarComponent.getSelects()) {
                if (st.getId() == -1) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                SelectComponent any = new SelectComponent();
                any.setComponent_id(-1);
                any.setId(-1);
                any.setName("Сонгох");
                zarComponent.getSelects().add(0, any);
            }

            ArrayAdapter<SelectComponent> arrayAdapter = new ArrayAdapter<>(this, R.layout.simple_spinner_item, zarComponent.getSelects());
            arrayAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
            materialSpinner.setAdapter(arrayAdapter);
            materialSpinner.setFloatingLabelText(zarComponent.getName());

            if (zar != null && zar.getComps() != null) {
                for (ZarInfoComponent component : zar.getComps()) {
                    if (zarComponent.getId() == component.getZarComponent().getId() && component.getSelect() != null) {

                        // count is the position of the saved option in the list, which already
                        // includes the placeholder at index 0. For example, if the saved option is
                        // the second real choice, count is 2. The bounds check keeps setSelection
                        // within the adapter.
                        int count = 0;
                        for (SelectComponent st : zarComponent.getSelects()) {
                            if (st.getId() == component.getSelect().getId()) {
                                if (count < materialSpinner.getCount()) {
                                    materialSpinner.setSelection(count);
                                }
                                break;
                            }
                            count++;
                        }
                        break;
                    }
                }
            }

            propertyFieldLinear.addView(materialSpinner);
            fieldMap.put(zarComponent, materialSpinner);
        }
    }

    /**
     * Hides the error view, shows the loader, and after two seconds sends the form again with a
     * fresh ZarCreate. It does not run the validation in skip3Btn again.
     */
    protected void error_retry() {
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                createZar(new ZarCreate());
            }
        }, 2000);
    }

    /**
     * Hides the loader, shows the error view and passes the text to checkError.
     */
    protected void showErrorView(String text) {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        checkError(text);
    }

    /**
     * Upload Area
     */

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker result: only the first path is used, because the picker allows one selection.
        if (resultCode == RESULT_OK && requestCode == 23) {

            List<String> mSelected = Matisse.obtainPathResult(data);

            if (mSelected != null && mSelected.size() > 0) {
                filePath = mSelected.get(0);
                onImageChosen(filePath);
            }

        } else if (resultCode == RESULT_OK && requestCode == Constant.ADS_SELECT_CATEGORY_RESULT) {
            if (data != null) {
                // A returned category replaces the tag and the label, rebuilds the dynamic fields,
                // and shows or hides the price row from its no_price flag.
                AdsCategory category = data.getParcelableExtra("category");
                if (category != null) {
                    categorySelect.setText(category.getZarCategory().getName());
                    categorySelect.setTag(category);

                    Log.e("component", "" + getCategoryString(category).size());

                    addViewField(getCategoryString(category));

                    if(category.getZarCategory().isNo_price()){
                        priceView.setVisibility(View.GONE);
                    }else{
                        priceView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }else if(resultCode == RESULT_OK && requestCode == Constant.ADS_CODE_RESULT) {
            if (data != null) {
                // The code returned by CodeActivity_ is stored in the field and submission
                // proceeds with it. With no code, the form is submitted only for a logged-in user;
                // otherwise nothing is sent.
                code = data.getStringExtra("code");
                if (code != null && code.length() > 0) {
                    ZarCreate create = new ZarCreate();
                    create.setCode(code);
                    createZar(create);
                }else{
                    if (isLoggedUser()) {
                        createZar(new ZarCreate());
                    }
                }
            } else {
                if (isLoggedUser()) {
                    createZar(new ZarCreate());
                }
            }
        }
    }
}
