/*
 * Backs an abstract form screen for creating or editing a review entry. The form collects a name,
 * address, phone numbers, opening hours, categories with keyword tags, a map location and one
 * photo. init dereferences every view field directly, so all of them must be assigned before it
 * runs. It builds tag suggestions from the cached categories, wires the toolbar, image list, map
 * and listeners, and then hands off to the subclass through initData. The lists
 * selectedCategories, createSelectedTags and newCreateTags hold the category and tag state. The
 * tag dialog, the category chip delete listener and onActivityResult all edit these lists, and
 * checkTagView redraws visibility from them. Results from the photo picker, location screen and
 * category screen all come back through onActivityResult, keyed by request code.
 */
package mn.slide.ubinfo.ui.review;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.textfield.TextInputLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.model.review.TagReview;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.review.model.SelectTag;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;
import mn.slide.ubinfo.view.tag.CreateTagGroup;
import mn.slide.ubinfo.view.tag.OnTagDeleteListener;
import mn.slide.ubinfo.view.tag.SelectedTagGroup;
import mn.slide.ubinfo.view.tag.Tag;
import mn.slide.ubinfo.view.tag.TagView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses supply onImageChosen and initData; map readiness arrives asynchronously through
 * onMapReady, after init requests it.
 */
public abstract class BaseCRUDActivity extends ParentActivity implements OnMapReadyCallback {

    /**
     * Path of the most recently picked image, set in onActivityResult just before it is passed to
     * onImageChosen.
     */
    public String filePath;

    /**
     * When non-null, its lat/lon seed the location screen if the user has not chosen a location
     * yet; see onMapReady.
     */
    Review review;

    LinearLayout successView;

    TextView successTextView;

    Toolbar toolbar;

    EditText numberEd1;

    EditText numberEd2;

    TextView startTimeTextView;

    TextView endTimeTextView;

    View loaderView;

    RecyclerView imageRecycler;

    EditText websiteEd;

    EditText youTubeEd;

    ScrollView hideView;

    EditText addressEd;

    EditText descEd;

    EditText numberEd;

    CheckBox isSun;

    CheckBox isMon;

    CheckBox isTue;

    CheckBox isWed;

    CheckBox isThu;

    CheckBox isFri;

    CheckBox isSat;

    TextView empty_view_text;

    SelectedTagGroup tag_group_small;

    LinearLayout tagsView;

    TagView categoryView;

    /**
     * First optional extra phone row; addNumberBtn shows it before phoneNumberRL2.
     */
    RelativeLayout phoneNumberRL1;

    RelativeLayout phoneNumberRL2;

    EditText companyNameEd;

    LottieAnimationView animationView;

    TextInputLayout companyInputLayout;

    TextInputLayout addressInputLayout;

    /**
     * Choosing companyRadio or any other option swaps the hints of companyInputLayout and
     * addressInputLayout.
     */
    RadioGroup typeRadioGroup;

    /**
     * Null until onMapReady runs, which is why initMap checks it before drawing.
     */
    public GoogleMap mMap;

    /**
     * Parallel to the chips in categoryView: both are appended together in onActivityResult, so a
     * chip's position is also its index here, which the delete listener relies on.
     */
    public List<ReviewCategory> selectedCategories = new ArrayList<>();
    /**
     * Tag names the user has checked; rewritten from the dialog's checked chips when the tag
     * dialog closes.
     */
    public List<String> createSelectedTags = new ArrayList<>();
    /**
     * User-added tag names, kept so they reappear in the tag dialog each time it is reopened.
     */
    public List<String> newCreateTags = new ArrayList<>();
    /**
     * Loaded from storage in init and only used there to build mainAllTag.
     */
    List<ReviewCategory> categories;

    /**
     * Opening time defaults to 9:00 and closing to 21:00; the pickers both start from these values
     * and overwrite them.
     */
    public int openHour = 9;//defaults
    public int openMinute = 0;
    public int closeHour = 21;
    public int closeMinute = 0;


    /**
     * A value of 0 on either axis means "no location chosen" throughout the file, so a point with
     * an exact zero latitude or longitude counts as unset.
     */
    public double latitude = 0d;
    public double longtitude = 0d;

    /**
     * Autocomplete suggestions for the tag dialog; names are unique ignoring case, with the first
     * spelling seen kept.
     */
    public List<String> mainAllTag = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create);
        try{
            // Sets the class loader for Parcelable extras such as a Review, so they can be
            // unparcelled; any exception here is swallowed and creation goes on.
            getIntent().setExtrasClassLoader(Review.class.getClassLoader());
        }catch (Exception e){
            // ignored
        }
    }


    /**
     * Receives the local path of the single image picked through takePicture.
     */
    abstract void onImageChosen(String imagePath);

    /**
     * Called from init after the toolbar and image list are set up, and before the map is
     * requested.
     */
    abstract void initData();


    void init() {
        // Reads the category tree cached under the "categories" key, the same key loadCategory
        // writes.
        categories = dataStorage.stringToArray("categories", ReviewCategory[].class);
        // Gathers tag names from each top-level category and from its direct subcategories only,
        // one level deep. For example, tags "Cafe" then "cafe" yield just "Cafe".
        for (ReviewCategory category : categories) {
            if (category.getRev_tags() != null && category.getRev_tags().size() > 0) {
                for (TagReview tagReview : category.getRev_tags()) {
                    boolean isExist = false;
                    for (String str : mainAllTag) {
                        if (str.equalsIgnoreCase(tagReview.getName())) {
                            isExist = true;
                            break;
                        }
                    }
                    if (!isExist) {
                        mainAllTag.add(tagReview.getName());
                    }
                }
            }
            // Subcategory tags go through the same case-insensitive duplicate check against
            // everything already collected.
            if (category.getRev_categories() != null && category.getRev_categories().size() > 0) {
                for (ReviewCategory category1 : category.getRev_categories()) {
                    if (category1.getRev_tags() != null && category1.getRev_tags().size() > 0) {
                        for (TagReview tagReview : category1.getRev_tags()) {
                            boolean isExist = false;
                            for (String str : mainAllTag) {
                                if (str.equalsIgnoreCase(tagReview.getName())) {
                                    isExist = true;
                                    break;
                                }
                            }
                            if (!isExist) {
                                mainAllTag.add(tagReview.getName());
                            }
                        }
                    }
                }
            }
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Lays out the image list as a single horizontal row.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        imageRecycler.setHasFixedSize(true);
        imageRecycler.setLayoutManager(llm);
        // The getMapAsync call that follows returns at once; drawing happens later in onMapReady.
        initData();

        ((SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map))
                .getMapAsync(this);

        // position is the chip's index, which matches selectedCategories because both are appended
        // together.
        categoryView.setOnTagDeleteListener(new OnTagDeleteListener() {
            @Override
            public void onTagDeleted(TagView view, Tag tag, int position) {
                // Strips the deleted category's own tags and its subcategory's tags from the
                // selection. List.remove matches exact case and removes one occurrence per call.
                ReviewCategory category = selectedCategories.get(position);
                if (category.getRev_tags() != null) {
                    for (TagReview review : category.getRev_tags()) {
                        createSelectedTags.remove(review.getName());
                    }
                }
                if (category.getSubCategory() != null && category.getSubCategory().getRev_tags() != null) {
                    for (TagReview review : category.getSubCategory().getRev_tags()) {
                        createSelectedTags.remove(review.getName());
                    }
                }
                // The small group is refreshed before the category is removed; checkTagView runs
                // after the removal so it sees the new count.
                tag_group_small.setTags(createSelectedTags);
                selectedCategories.remove(position);
                checkTagView();
                view.remove(position);
            }
        });

        tag_group_small.setOnClickListener(view -> {
            showTagDialog();
        });
        companyInputLayout.setHint("Байгууллагын нэр");
        addressInputLayout.setHint("Байгууллагын хаяг");

        // Any id other than companyRadio switches to the personal-name and personal-address hints.
        typeRadioGroup.setOnCheckedChangeListener((radioGroup, id) -> {
            if (id == R.id.companyRadio) {
                companyInputLayout.setHint("Байгууллагын нэр");
                addressInputLayout.setHint("Байгууллагын хаяг");
            } else {
                companyInputLayout.setHint("Таны нэр");
                addressInputLayout.setHint("Таны хаяг");
            }
        });
    }

    /**
     * Has three outcomes: with no categories the whole tag section hides; with categories but no
     * checked tags only the empty text shows; otherwise the tag chips show.
     */
    public void checkTagView() {
        if (selectedCategories != null && selectedCategories.size() > 0) {
            tagsView.setVisibility(View.VISIBLE);
            if (createSelectedTags != null && createSelectedTags.size() > 0) {
                empty_view_text.setVisibility(View.GONE);
                tag_group_small.setVisibility(View.VISIBLE);
            } else {
                empty_view_text.setVisibility(View.VISIBLE);
                tag_group_small.setVisibility(View.GONE);
            }
        } else {
            tagsView.setVisibility(View.GONE);
        }
    }


    /**
     * On success the fresh list replaces the stored "categories" entry and the application-wide
     * copy. mainAllTag, built earlier in init, is not rebuilt. Failures and error responses are
     * silently ignored.
     */
    public void loadCategory() {
        connection.reviewCategories().enqueue(new Callback<SuperModel<List<ReviewCategory>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<ReviewCategory>>> call, Response<SuperModel<List<ReviewCategory>>> response) {
                if (response.isSuccessful()
                        && TextUtils.isEmpty(response.body().getError())
                        && response.body().getData() != null) {
                    dataStorage.putObject("categories", response.body().getData());
                    UbInfoApplication.getInstance().categories = response.body().getData();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<ReviewCategory>>> call, Throwable t) {
            }
        });
    }

    void tagsView() {
        showTagDialog();
    }

    /**
     * Each call inflates a new dialog view, so the dialog's chips are rebuilt from the shared
     * lists every time it opens.
     */
    private void showTagDialog() {

        View content = getLayoutInflater().inflate(R.layout.view_tags, null, false);
        final CreateTagGroup tag_group = content.findViewById(R.id.tag_group_small);
        final AutoCompleteTextView addTagView = content.findViewById(R.id.addTagView);
        TextView addButton = content.findViewById(R.id.addButton);
        // Suggestions are backed by mainAllTag; the adapter is given that list rather than a
        // separate copy.
        final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.list_item_search_result, R.id.search_result, mainAllTag);
        addTagView.setAdapter(adapter);

        // Picking a suggestion adds it as a checked chip unless a chip with the same text,
        // ignoring case, is already in the dialog. Otherwise an info message is shown.
        addTagView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                boolean isExist = false;
                if (tag_group.getTagViews() != null && tag_group.getTagViews().size() > 0) {
                    for (CreateTagGroup.TagView tagView : tag_group.getTagViews()) {
                        if (tagView.getText().toString().equalsIgnoreCase(adapter.getItem(position))) {
                            isExist = true;
                            break;
                        }
                    }
                }
                if (!isExist) {
                    SelectTag tag1 = new SelectTag();
                    tag1.name = adapter.getItem(position);
                    tag1.isSelected = true;
                    addTagView.setText(null);
                    // Recorded in newCreateTags so the tag stays in the dialog on later openings,
                    // even before the dialog is confirmed.
                    newCreateTags.add(tag1.name);
                    tag_group.appendTag(tag1);
                } else {
                    showInfo("Энэ түлхүүр үг нэмэгдсэн байна");
                }
                addTagView.setText(null);
                // Hides the keyboard after every pick, whether or not the tag was added.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addTagView.getWindowToken(), 0);
            }
        });

        // Free-text entry is trimmed first. Blank input shows an error and adds nothing; otherwise
        // it follows the same duplicate rule as picking a suggestion.
        addButton.setOnClickListener(v -> {
            if (addTagView.getText().toString().trim().length() > 0) {
                boolean isExist = false;
                if (tag_group.getTagViews() != null && tag_group.getTagViews().size() > 0) {
                    for (CreateTagGroup.TagView tagView : tag_group.getTagViews()) {
                        if (tagView.getText().toString().equalsIgnoreCase(addTagView.getText().toString().trim())) {
                            isExist = true;
                            break;
                        }
                    }
                }
                if (!isExist) {
                    SelectTag tag1 = new SelectTag();
                    tag1.name = addTagView.getText().toString().trim();
                    tag1.isSelected = true;
                    addTagView.setText(null);
                    newCreateTags.add(tag1.name);
                    tag_group.appendTag(tag1);
                } else {
                    showInfo("Энэ түлхүүр үг нэмэгдсэн байна");
                }

                addTagView.setText(null);
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(addTagView.getWindowToken(), 0);
            } else {
                showError("Та түлхүүр үгээ оруулна уу");
            }
        });

        tag_group.setIsMultiChoice(true);
        if (createSelectedTags == null) {
            createSelectedTags = new ArrayList<>();
        }
        // Builds the dialog's chips. Each selected category contributes its subcategory's tags if
        // a subcategory was chosen, otherwise its own. A chip starts checked if its name is in
        // createSelectedTags, ignoring case.
        List<SelectTag> tags = new ArrayList<>();
        for (ReviewCategory category : selectedCategories) {
            if (category.getSubCategory() != null) {
                if (category.getSubCategory().getRev_tags() != null) {
                    for (TagReview review : category.getSubCategory().getRev_tags()) {
                        SelectTag tag = new SelectTag();
                        tag.name = review.getName();
                        if (createSelectedTags != null) {
                            for (String tag_name : createSelectedTags) {
                                if (tag_name.equalsIgnoreCase(review.getName())) {
                                    tag.isSelected = true;
                                    break;
                                }
                            }
                        }
                        // No duplicate check here, so a name carried by two selected categories
                        // appears as two chips.
                        tags.add(tag);
                    }
                }
            } else {
                if (category.getRev_tags() != null) {
                    for (TagReview review : category.getRev_tags()) {
                        SelectTag tag = new SelectTag();
                        tag.name = review.getName();
                        if (createSelectedTags != null) {
                            for (String tag_name : createSelectedTags) {
                                if (tag_name.equalsIgnoreCase(review.getName())) {
                                    tag.isSelected = true;
                                    break;
                                }
                            }
                        }
                        tags.add(tag);
                    }
                }
            }
        }
        // User-added tags come after all category tags, with the same checked-state rule.
        if (newCreateTags != null && newCreateTags.size() > 0) {
            for (String str : newCreateTags) {
                SelectTag tag = new SelectTag();
                tag.name = str;
                if (createSelectedTags != null) {
                    for (String tag_name : createSelectedTags) {
                        if (tag_name.equalsIgnoreCase(str)) {
                            tag.isSelected = true;
                            break;
                        }
                    }
                }
                tags.add(tag);
            }
        }


        tag_group.setTags(tags);
        new MaterialDialog.Builder(this).title("Түлхүүр үгээ сонгоно уу")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .customView(content, true)
                .onAny((dialog, which) -> {
                    if (tag_group.getTagViews() != null && tag_group.getTagViews().size() > 0) {
                        createSelectedTags.clear();
                        for (CreateTagGroup.TagView tagView : tag_group.getTagViews()) {
                            if (tagView.isChecked()) {
                                createSelectedTags.add(tagView.getText().toString());
                            }
                        }

                        // Clears the old chips before setting the new list so the small group
                        // shows exactly the checked names.
                        tag_group_small.removeAllViews();
                        tag_group_small.setTags(createSelectedTags);
                        tagsView.setVisibility(View.VISIBLE);
                        checkTagView();
                    }
                }).positiveText("Болсон").show();
    }

    /**
     * Opens extra phone rows in order, first row 1 and then row 2. With both already visible it
     * shows an error instead; together with numberEd that caps the form at three numbers.
     */
    void addNumberBtn() {
        if (phoneNumberRL1.getVisibility() == View.GONE) {
            phoneNumberRL1.setVisibility(View.VISIBLE);
        } else if (phoneNumberRL1.getVisibility() == View.VISIBLE && phoneNumberRL2.getVisibility() == View.GONE) {
            phoneNumberRL2.setVisibility(View.VISIBLE);
        } else if (phoneNumberRL1.getVisibility() == View.VISIBLE && phoneNumberRL2.getVisibility() == View.VISIBLE) {
            showError("Хамгийн ихдээ 3 утасны дугаар оруулж болно");
        }
    }

    /**
     * Hides only row 1; row 2 keeps its state, so the next addNumberBtn reopens row 1.
     */
    void removeNumberBtn() {
        phoneNumberRL1.setVisibility(View.GONE);
    }

    void removeNumber1Btn() {
        phoneNumberRL2.setVisibility(View.GONE);
    }

    /**
     * The chosen category comes back in onActivityResult under Constant.CATEGORYRESULT.
     */
    void categoryBtn() {
        Intent intent = new Intent(this, SelectCatActivity_.class);
        startActivityForResult(intent, Constant.CATEGORYRESULT);
    }

    /**
     * Opens a 24-hour picker at the current opening time, so reopening shows the last choice.
     * Cancelling only logs; the fields change only on a confirmed pick.
     */
    void startTimeTextView() {
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                (view, hourOfDay, minute, second) -> {
                    openHour = hourOfDay;
                    openMinute = minute;
                    // Zero-pads both parts; for example 7 and 5 become "07:05".
                    String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                    String min = minute < 10 ? "0" + minute : "" + minute;
                    startTimeTextView.setText(String.format("%s:%s", hour, min));
                },
                openHour,
                openMinute,
                true
        );
        tpd.setThemeDark(false);
        tpd.vibrate(false);
        tpd.dismissOnPause(true);
        tpd.enableSeconds(false);
        tpd.enableMinutes(true);
        tpd.setTitle("Нээх цагаа сонгоно уу");
        tpd.setOnCancelListener(dialog -> Log.d("TimePicker", "Dialog was cancelled"));
        tpd.show(getFragmentManager(), "Timepickerdialog");
    }

    /**
     * Mirrors startTimeTextView for the closing time, starting from closeHour and closeMinute.
     */
    void endTimeTextView() {

        TimePickerDialog tpd = TimePickerDialog.newInstance(
                (view, hourOfDay, minute, second) -> {
                    closeHour = hourOfDay;
                    closeMinute = minute;
                    // Same padding as the opening time; 21 and 0 become "21:00".
                    String hour = hourOfDay < 10 ? "0" + hourOfDay : "" + hourOfDay;
                    String min = minute < 10 ? "0" + minute : "" + minute;
                    endTimeTextView.setText(String.format("%s:%s", hour, min));
                },
                closeHour,
                closeMinute,
                true
        );
        tpd.setThemeDark(false);
        tpd.vibrate(false);
        tpd.dismissOnPause(true);
        tpd.enableSeconds(false);
        tpd.enableMinutes(true);
        tpd.setTitle("Хаах цагаа сонгоно уу");
        tpd.setOnCancelListener(dialog -> Log.d("TimePicker", "Dialog was cancelled"));
        tpd.show(getFragmentManager(), "Timepickerdialog");
    }

    /**
     * Entry point for adding a photo; login and permission checks happen in showList.
     */
    void addPictureButton() {
        showList();
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Starts at a fixed default point at zoom 12. initMap then moves to the chosen location if
        // one is set.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(47.91881, 106.91764), 12));
        initMap();
        // The map is a static preview, with gestures off in initMap, and a tap opens
        // LocationActivity. The current point is passed when set; otherwise the review's point is
        // copied into the fields and passed. With neither, no extras are sent.
        mMap.setOnMapClickListener(latLng -> {
            Intent intent = new Intent(this, LocationActivity.class);
            if (latitude != 0d && longtitude != 0d) {
                intent.putExtra("latitude", latitude);
                intent.putExtra("longtitude", longtitude);
                intent.putExtra("isReceivedData", true);
            } else {
                if (review != null) {
                    latitude = review.getLat();
                    longtitude = review.getLon();
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longtitude", longtitude);
                    intent.putExtra("isReceivedData", true);
                }
            }
            startActivityForResult(intent, Constant.LOCATIONRESULT);
        });
    }

    /**
     * Clears before adding so at most one pin is shown. Both marker and camera are skipped while
     * the location is unset, meaning either coordinate is 0.
     */
    void initMap() {
        if (mMap != null) {
            mMap.clear();
            mMap.getUiSettings().setMapToolbarEnabled(false);
            mMap.getUiSettings().setAllGesturesEnabled(false);
            mMap.getUiSettings().setScrollGesturesEnabled(false);
            MarkerOptions markerOptions = null;
            if (latitude != 0d && longtitude != 0d) {
                markerOptions = new MarkerOptions().position(new LatLng(latitude, longtitude)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_pin_defualt));
            }
            if (markerOptions != null)
                mMap.addMarker(markerOptions);

            if (latitude != 0d && longtitude != 0d)
                mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longtitude), 12));
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the storage permission request in showList; the permission is
        // checked again before opening the picker.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                }
            }
        }
    }

    /**
     * A user who is not logged in is sent to the login dialog instead, and no picker opens. Before
     * Android M storage permission is granted at install, so the picker opens directly.
     */
    private void showList() {
        if (!isLoggedUser()) {
            startActivityForResult(new Intent(this, LoginDialogActivity_.class), Constant.LOGGEDRESULT);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    takePicture();
                }
            } else {
                takePicture();
            }
        }
    }

    /**
     * Opens the image picker for exactly one image, with camera capture through the given file
     * provider authority. The result returns with request code 23.
     */
    public void takePicture() {

        Matisse.from(this)
                .choose(MimeType.ofImage())
                .capture(true)
                .showSingleMediaType(true)
                .captureStrategy(
                        new CaptureStrategy(true, "mn.slide.ubinfo.file.provider"))
                .maxSelectable(1)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(23);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first path is used, since maxSelectable is 1. An empty or null selection is
        // ignored.
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<String> selected = Matisse.obtainPathResult(data);
            if (selected != null && selected.size() > 0) {
                filePath = selected.get(0);
                onImageChosen(filePath);
            }
        } else if (requestCode == Constant.LOCATIONRESULT) {
            if (resultCode == RESULT_OK) {
                // Missing extras default to 0, which the rest of the file treats as "no location".
                latitude = data.getDoubleExtra("lat", 0);
                longtitude = data.getDoubleExtra("lng", 0);
                initMap();
            }
        } else if (requestCode == Constant.CATEGORYRESULT) {
            if (resultCode == RESULT_OK) {
                // A chosen subcategory is attached to its parent, so later code reads the pair
                // through category.getSubCategory().
                ReviewCategory category = data.getParcelableExtra("category");
                ReviewCategory subCategory = data.getParcelableExtra("subCategory");
                if (subCategory != null) {
                    category.setSubCategory(subCategory);
                }


                boolean isAlreadyAdded = false;
                if (selectedCategories != null && selectedCategories.size() > 0) {

                    // The pick is a duplicate when its ids match an entry already selected: same
                    // category id, and either the same subcategory id or no subcategory on either.
                    // For example, with 5/7 selected, 5 with no subcategory is still added as a
                    // separate chip.
                    for (ReviewCategory category1 : selectedCategories) {
                        if (category1.getId() == category.getId()) {
                            if (category1.getSubCategory() != null && category.getSubCategory() != null) {
                                if (category1.getSubCategory().getId() == category.getSubCategory().getId()) {
                                    isAlreadyAdded = true;
                                    break;
                                }
                            } else if (category1.getSubCategory() == null && category.getSubCategory() == null) {
                                isAlreadyAdded = true;
                                break;
                            }
                        }
                    }
                    if (!isAlreadyAdded) {
                        selectedCategories.add(category);
                        if (category.getSubCategory() != null) {
                            // Chip label joins category and subcategory names with " - ".
                            Tag tag = new Tag(category.getName() + " - " + subCategory.getName());
                            tag.radius = 10f;

                            tag.isDeletable = true;
                            tag.layoutColor = getResources().getColor(R.color.mainColor);
                            categoryView.addTag(tag);
                        } else {
                            Tag tag = new Tag(category.getName());
                            tag.radius = 10f;
                            tag.isDeletable = true;
                            tag.layoutColor = getResources().getColor(R.color.mainColor);
                            categoryView.addTag(tag);
                        }
                    }
                } else {
                    // With nothing selected yet, the category is added without any duplicate
                    // check.
                    selectedCategories.add(category);


                    if (category.getSubCategory() != null) {
                        Tag tag = new Tag(category.getName() + " - " + subCategory.getName());
                        tag.radius = 10f;
                        tag.isDeletable = true;
                        tag.layoutColor = getResources().getColor(R.color.mainColor);
                        categoryView.addTag(tag);
                    } else {
                        Tag tag = new Tag(category.getName());
                        tag.radius = 10f;
                        tag.isDeletable = true;
                        tag.layoutColor = getResources().getColor(R.color.mainColor);
                        categoryView.addTag(tag);
                    }
                }
                // Runs after every successful category result, so the tag section appears as soon
                // as the first category is added.
                checkTagView();
            }
        }
    }


}
