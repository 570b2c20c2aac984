/*
 * Drives the edit screen for an existing review entry, using the review, category, tag, time and
 * location state held by BaseCRUDActivity. initData asks the server through prepare_update, and
 * only when data comes back does initOfData copy the review into the form. That step also loads
 * temporary images, rebuilds the selected categories and tags, and requests the map. saveBtn
 * validates the form in a fixed order, builds a CreateReview from the widgets and that shared
 * state, and sends it with updateReview2. onImageChosen appends picked images to the image
 * adapter, which the initial image load also fills.
 */
package mn.slide.ubinfo.ui.review;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.CreateCategory;
import mn.slide.ubinfo.model.review.CreateReview;
import mn.slide.ubinfo.model.review.PlaceCategory;
import mn.slide.ubinfo.model.review.ResponseTag;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.model.review.ReviewImage;
import mn.slide.ubinfo.ui.review.adapter.ImageUploadAdapter2;
import mn.slide.ubinfo.view.tag.Tag;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewRequestActivity extends BaseCRUDActivity
        implements OnMapReadyCallback
{
    /**
     * Backs imageRecycler; its item count sets the 20-image cap and decides which picked image
     * becomes the main one.
     */
    ImageUploadAdapter2 imageAdapter;

    /**
     * Attaches the adapter before any request starts, so images from getTempImages2 or the picker
     * always have a target, then begins the prepare step.
     */
    @Override
    void initData() {
        setTitle("Засах");
        imageRecycler.setAdapter(imageAdapter);

        prapareUpdate();
    }

    /**
     * The form is filled only on an HTTP success whose data is non-null; the Boolean value itself
     * is not checked. The loader is hidden in both callbacks, so it never stays visible after the
     * call ends.
     */
    private void prapareUpdate() {
        loaderView.setVisibility(View.VISIBLE);
        connection.prepare_update(review.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                if (response.isSuccessful()) {
                    // checkError runs on the body's error before the data test, and the body is
                    // read without a null check.
                    checkError(response.body().getError());
                    if (response.body().getData() != null) {
                        initOfData();
                    }
                } else {
                    showIternalServer();
                }
                loaderView.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                showIternalServer();
            }
        });
    }

    /**
     * Copies the review into the widgets; categories must be resolved against the loaded
     * categories list before their chips are built further down.
     */
    private void initOfData() {
        companyNameEd.setText(review.getName());
        descEd.setText(review.getDesc());

        // day picker init
        isMon.setChecked(review.getSch_mon() != null ? review.getSch_mon() : false);
        isTue.setChecked(review.getSch_tue() != null ? review.getSch_tue() : false);
        isWed.setChecked(review.getSch_wed() != null ? review.getSch_wed() : false);
        isThu.setChecked(review.getSch_thu() != null ? review.getSch_thu() : false);
        isFri.setChecked(review.getSch_fri() != null ? review.getSch_fri() : false);
        isSat.setChecked(review.getSch_sat() != null ? review.getSch_sat() : false);
        isSun.setChecked(review.getSch_sun() != null ? review.getSch_sun() : false);

        youTubeEd.setText(review.getYoutube());

        // open close time init
        openHour         = review.getStart_hour() != null ? review.getStart_hour() : openHour;
        openMinute       = review.getStart_min() != null ? review.getStart_min() : openMinute;
        closeHour        = review.getEnd_hour() != null ? review.getEnd_hour() : closeHour;
        closeMinute      = review.getEnd_min() != null ? review.getEnd_min() : closeMinute;
        String hour      = openHour < 10 ? "0" + openHour : "" + openHour;
        String min       = openMinute < 10 ? "0" + openMinute : "" + openMinute;
        startTimeTextView.setText(String.format("%s:%s", hour, min));
        hour             = closeHour < 10 ? "0" + closeHour : "" + closeHour;
        min              = closeMinute < 10 ? "0" + closeMinute : "" + closeMinute;
        endTimeTextView.setText(String.format("%s:%s", hour, min));


        // address, website and phone numbers
        if (!TextUtils.isEmpty(review.getAddress())) {
            addressEd.setText(review.getAddress());
        }
        if (!TextUtils.isEmpty(review.getWebsite())) {
            websiteEd.setText(review.getWebsite());
        }
        if (!TextUtils.isEmpty(review.getPhone1())) {
            numberEd.setText(review.getPhone1());
        }
        // The second and third phone rows are shown only when they hold a number, and that
        // visibility later decides whether saveBtn validates and sends them.
        if (!TextUtils.isEmpty(review.getPhone2())) {
            numberEd1.setText(review.getPhone2());
            phoneNumberRL1.setVisibility(View.VISIBLE);
        } else {
            phoneNumberRL1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(review.getPhone3())) {
            numberEd2.setText(review.getPhone3());
            phoneNumberRL2.setVisibility(View.VISIBLE);
        } else {
            phoneNumberRL2.setVisibility(View.GONE);
        }

        // Runs asynchronously alongside the rest of this method; the recycler is shown only for a
        // non-empty list, and a failed call is ignored.
        connection.getTempImages2(review.getId()).enqueue(new Callback<SuperModel<List<ReviewImage>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<ReviewImage>>> call, Response<SuperModel<List<ReviewImage>>> response) {
                if (response.isSuccessful()) {
                    if (response.body().getData() != null && response.body().getData().size() > 0) {
                        imageAdapter.setData(response.body().getData());
                        imageRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<ReviewImage>>> call, Throwable t) {

            }
        });

        // place category set
        if (review.getPlacecats() != null && review.getPlacecats().size() > 0) {
            for (PlaceCategory pc : review.getPlacecats()) {
                ReviewCategory mainCategory = pc.getRev_maincategory();
                for (ReviewCategory cat : categories) {
                    if (mainCategory.getId() == cat.getId()) {
                        mainCategory = cat;
                        break;
                    }
                }

                if (pc.getRev_category() != null && mainCategory.getRev_categories() != null) {
                    for (ReviewCategory subCat : mainCategory.getRev_categories()) {
                        if (pc.getRev_category().getId() == subCat.getId()) {
                            mainCategory.setSubCategory(subCat);
                            break;
                        }
                    }
                }

                selectedCategories.add(mainCategory);
            }

            tagsView.setVisibility(View.VISIBLE);
        }

        // retrieve place tags
        if (review.getPlacetags() != null) {
            for (ResponseTag tag : review.getPlacetags()) {
                createSelectedTags.add(tag.getRev_tag().getName());
            }

            tag_group_small.setTags(createSelectedTags);
        }


        // Each selected category becomes a deletable chip labelled "Main - Sub", or just the main
        // name when no subcategory was matched.
        if (selectedCategories != null && selectedCategories.size() > 0) {
            ArrayList<Tag> tags = new ArrayList<>();
            for (ReviewCategory category : selectedCategories) {
                        Tag tag = new Tag(category.getName()
                                + (category.getSubCategory() != null ?  " - " + category.getSubCategory().getName() : ""));
                        tag.radius = 10.f;
                tag.isDeletable = true;
                tag.layoutColor = getResources().getColor(R.color.mainColor);
                tags.add(tag);
            }
            categoryView.addTags(tags);
        }
        checkTagView();

        // init latitude, longitude
        longtitude = review.getLon();
        latitude   = review.getLat();

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        if (mapFragment != null) {
            mapFragment.getMapAsync(this);
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows an error or focuses its field and
     * stops the save; only a fully valid form is sent.
     */
    void saveBtn() {
        if (selectedCategories.size() == 0) {
            showError("Та ангилалаа сонгоно уу");
            return;
        }
        if (TextUtils.isEmpty(companyNameEd.getText().toString().trim())) {
            companyNameEd.setError("Байгууллагын нэрээ оруулна уу");
            companyNameEd.requestFocus();
            return;
        }
        if (!TextUtils.isEmpty(websiteEd.getText().toString().trim())
                && !Patterns.WEB_URL.matcher(websiteEd.getText().toString().trim()).matches()) {
            websiteEd.setError("Вебсайт буруу байна");
            websiteEd.requestFocus();
            return;
        }
        if (!TextUtils.isEmpty(youTubeEd.getText().toString().trim())
                && !Patterns.WEB_URL.matcher(youTubeEd.getText().toString().trim()).matches()) {
            youTubeEd.setError("Youtube линк буруу байна");
            youTubeEd.requestFocus();
            return;
        }
        // The first phone must have at least 8 characters only when the second field has text. For
        // example, "1234567" fails next to "99112233" but passes when the second field is empty.
        if ((numberEd1.getText().toString().trim().length() > 0
                && numberEd.getText().toString().trim().length() < 8)) {
            numberEd.setError(getString(R.string.error_phoneNumber));
            numberEd.requestFocus();
            return;
        }
        // Hidden phone rows skip validation, whatever text they hold.
        if (phoneNumberRL1.getVisibility() == View.VISIBLE
                && numberEd1.getText().toString().trim().length() > 0
                && numberEd1.getText().toString().trim().length() < 8) {

            numberEd1.setError(getString(R.string.error_phoneNumber));
            numberEd1.requestFocus();
            return;
        }
        // Same rule as the second phone: a third number that is visible and non-empty needs at
        // least 8 characters.
        if (phoneNumberRL2.getVisibility() == View.VISIBLE
                && numberEd2.getText().toString().trim().length() > 0
                && numberEd2.getText().toString().trim().length() < 8) {

            numberEd2.setError(getString(R.string.error_phoneNumber));
            numberEd2.requestFocus();
            return;
        }

        // A position of exactly 0,0 is treated as no location chosen.
        if ( latitude == 0 && longtitude == 0) {
            showError("Та байршлаа сонгоно уу");
            return;
        }

        CreateReview createReview = new CreateReview();
        createReview.setId(review.getId());
        createReview.setName(companyNameEd.getText().toString().trim());
        createReview.setDesc(descEd.getText().toString().trim());
        // Opening hours are set only when at least one day is checked; the seven day flags are
        // always sent.
        if (isMon.isChecked() || isTue.isChecked() || isWed.isChecked() || isThu.isChecked()
                || isFri.isChecked() || isSat.isChecked() || isSun.isChecked()) {
            createReview.setStart_hour(openHour);
            createReview.setStart_min(openMinute);
            createReview.setEnd_hour(closeHour);
            createReview.setEnd_min(closeMinute);
        }
        createReview.setSch_mon(isMon.isChecked());
        createReview.setSch_tue(isTue.isChecked());
        createReview.setSch_wed(isWed.isChecked());
        createReview.setSch_thu(isThu.isChecked());
        createReview.setSch_fri(isFri.isChecked());
        createReview.setSch_sat(isSat.isChecked());
        createReview.setSch_sun(isSun.isChecked());

        createReview.setLat(latitude);
        createReview.setLon(longtitude);
        // Phones are sent untrimmed, and a hidden second or third row sends an empty string even
        // if it holds text; empty YouTube, website and address fields send null instead.
        createReview.setPhone1(numberEd.getText().toString().length() > 0 ? numberEd.getText().toString() : "");
        createReview.setPhone2(numberEd1.getText().toString().length() > 0
                && phoneNumberRL1.getVisibility() == View.VISIBLE ? numberEd1.getText().toString() : "");
        createReview.setPhone3(numberEd2.getText().toString().length() > 0
                && phoneNumberRL2.getVisibility() == View.VISIBLE ? numberEd2.getText().toString() : "");

        createReview.setYoutube(youTubeEd.getText().toString().length() > 0 ? youTubeEd.getText().toString() : null);
        createReview.setWebsite(websiteEd.getText().toString().length() > 0 ? websiteEd.getText().toString() : null);
        createReview.setAddress(addressEd.getText().toString().length() > 0 ? addressEd.getText().toString() : null);

        // Each selected category maps to its main id plus an optional subcategory id, in the order
        // of selectedCategories.
        List<CreateCategory> categories = new ArrayList<>();
        for (ReviewCategory category: selectedCategories) {
            CreateCategory createCategory = new CreateCategory();
            createCategory.setMaincategory_id(category.getId());
            if (category.getSubCategory() != null) {
                createCategory.setCategory_id(category.getSubCategory().getId());
            }
            categories.add(createCategory);
        }
        createReview.setPlacecats(categories);

        // The HashSet drops duplicates but not order: ["a","b","a"] sends two tags in unspecified
        // order. No tags sends null rather than an empty list.
        if (createSelectedTags != null && createSelectedTags.size() > 0) {
            HashSet<String> hashSet = new HashSet<>(createSelectedTags);
            ArrayList<String> listWithoutDuplicates = new ArrayList<>(hashSet);
            createReview.setTags(listWithoutDuplicates);
        } else {
            createReview.setTags(null);
        }

        // The form is hidden while the update runs and restored in both callbacks.
        loaderView.setVisibility(View.VISIBLE);
        hideView.setVisibility(View.GONE);
        connection.updateReview2(createReview).enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                loaderView.setVisibility(View.GONE);
                hideView.setVisibility(View.VISIBLE);
                if (response.isSuccessful()) {
                    checkError(response.body().getError());
                    // Only a true result closes the screen with RESULT_OK; false or null keeps the
                    // form open for another try.
                    if (response.body().getData() != null && response.body().getData()) {
                        loadCategory();
                        setResult(RESULT_OK);
                        finish();
                    }
                } else {
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                loaderView.setVisibility(View.GONE    );
                hideView.setVisibility(View.VISIBLE);
                showIternalServer();
            }
        });
    }

    /**
     * Runs on the UI thread because it touches the adapter and views. The 20-image cap is checked
     * before the file size, and the first image in an empty adapter becomes the main one.
     */
    @Override
    public void onImageChosen(String image) {

        runOnUiThread(() -> {
            if (image != null) {
                if (imageRecycler.getVisibility() == View.GONE) {
                    imageRecycler.setVisibility(View.VISIBLE);
                }
                if (imageAdapter.getItemCount() >= 20) {
                    showError("Хамгийн ихдээ 20 зураг хуулах боломжтой.");
                    return;
                }

                // reject files above the upload size limit
                File file = new File(image);
                // File.length() is in bytes and returns 0 for a path that does not exist.
                if (file.length() > 10383360L) {
                    showError("Зурагны хэмжээ 10 мб-с бага байх ёстой");
                    return;
                }

                ReviewImage reviewImage = new ReviewImage();
                reviewImage.setPlace_id(review.getId());
                // The picked path serves as both the local and thumbnail path, and
                // setUploading(true) flags the new entry as in-progress in the adapter.
                reviewImage.setLocalPath(image);
                reviewImage.setThumbPath(image);
                if (imageAdapter.getItemCount() == 0) {
                    reviewImage.setIs_main(true);
                } else {
                    reviewImage.setIs_main(false);
                }
                reviewImage.setUploading(true);
                imageAdapter.addData(reviewImage);
            }
            else {
                showError("Алдаа гарлаа та өөр зураг сонгоно уу");
            }
        });
    }
}
