/*
 * Prefills the form inherited from BaseCRUDActivity with an existing review, checks the edited
 * fields, and sends them as a CreateReview update request. initData copies the review's schedule,
 * contacts, photos, categories and tags into the inherited widgets and into the selectedCategories
 * and createSelectedTags lists. saveBtn reads those same widgets and lists back, so the prefill
 * has to run before a save. On a successful response that carries data, it plays a success
 * animation and returns the updated review and position as the activity result. onImageChosen adds
 * picked local images to the upload adapter, within a count limit and a size limit.
 */
package mn.slide.ubinfo.ui.review;

import android.animation.Animator;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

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
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.model.review.ReviewImage;
import mn.slide.ubinfo.ui.review.adapter.ImageUploadAdapter;
import mn.slide.ubinfo.view.tag.Tag;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewUpdateActivity extends BaseCRUDActivity {

    /**
     * Shows the review's existing photos and any newly picked images. Its item count drives both
     * the 20-image limit and the main-image flag in onImageChosen.
     */
    ImageUploadAdapter imageAdapter;
    /**
     * Copied into the result intent under "position" after a successful update. This class only
     * reads it and never assigns it.
     */
    int position;

    @Override
    void initData() {
        setTitle("Газар засах");
        imageRecycler.setAdapter(imageAdapter);

        companyNameEd.setText(review.getName());
        descEd.setText(review.getDesc());
        isMon.setChecked(review.getSch_mon());
        isTue.setChecked(review.getSch_tue());
        isWed.setChecked(review.getSch_wed());
        isThu.setChecked(review.getSch_thu());
        isFri.setChecked(review.getSch_fri());
        isSat.setChecked(review.getSch_sat());
        isSun.setChecked(review.getSch_sun());

        // Each time part keeps the inherited default when the review has no value, so a review
        // without a schedule still shows a usable time.
        openHour = review.getStart_hour() != null ? review.getStart_hour() : openHour;
        openMinute = review.getStart_min() != null ? review.getStart_min() : openMinute;
        closeHour = review.getEnd_hour() != null ? review.getEnd_hour() : closeHour;
        closeMinute = review.getEnd_min() != null ? review.getEnd_min() : closeMinute;


        // Pads each part to two digits. For example, openHour 9 and openMinute 5 give "09:05",
        // while 14 and 30 give "14:30".
        final String shour = openHour < 10 ? "0" + openHour : "" + openHour;
        final String smin = openMinute < 10 ? "0" + openMinute : "" + openMinute;
        startTimeTextView.setText(shour + ":" + smin);

        final String ehour = closeHour < 10 ? "0" + closeHour : "" + closeHour;
        final String emin = closeMinute < 10 ? "0" + closeMinute : "" + closeMinute;
        endTimeTextView.setText(ehour + ":" + emin);

        // The optional text fields are written only when non-empty, so an empty value leaves
        // whatever the field already shows.
        if (!TextUtils.isEmpty(review.getAddress())) {
            addressEd.setText(review.getAddress());
        }

        if (!TextUtils.isEmpty(review.getWebsite())) {
            websiteEd.setText(review.getWebsite());
        }

        if (!TextUtils.isEmpty(review.getPhone1())) {
            numberEd.setText(review.getPhone1());
        }

        // The second and third phone rows are shown only when the review has that number. saveBtn
        // uses the same visibility to decide whether to check and send them.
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

        youTubeEd.setText(review.getYoutube());

        // The photo list is made visible only when there are photos; otherwise its visibility is
        // left as it was.
        if (review.getPhotos() != null && review.getPhotos().size() > 0) {
            imageRecycler.setVisibility(View.VISIBLE);
            imageAdapter.setData(review.getPhotos());
        }

        // Each place category is swapped for the entry with the same id from the full categories
        // list, so the selected item carries its list of children. If no id matches, the review's
        // own main category object is used instead.
        if (review.getPlacecats() != null && review.getPlacecats().size() > 0) {
            for (PlaceCategory placeCategory : review.getPlacecats()) {
                ReviewCategory category = placeCategory.getRev_maincategory();
                for (ReviewCategory rev_category : categories) {
                    if (category.getId() == rev_category.getId()) {
                        category = rev_category;
                        break;
                    }
                }
                // The sub-category is matched by id among that entry's children and stored on it
                // with setSubCategory. For example, main id 3 with sub id 12 yields the id-3 entry
                // whose subCategory is child 12. When nothing matches, no sub-category is set.
                if (placeCategory.getRev_category() != null &&
                        category.getRev_categories() != null) {
                    for (ReviewCategory subCategory : category.getRev_categories()) {
                        if (placeCategory.getRev_category().getId() == subCategory.getId()) {
                            category.setSubCategory(subCategory);
                            break;
                        }
                    }
                }
                selectedCategories.add(category);
            }
        }

        // Tag names are appended to createSelectedTags without clearing it first. Duplicates are
        // removed only when saving.
        if (review.getPlacetags() != null) {
            for (ResponseTag responseTag : review.getPlacetags()) {
                createSelectedTags.add(responseTag.getRev_tag().getName());
            }
            tag_group_small.setTags(createSelectedTags);
            tagsView.setVisibility(View.VISIBLE);
        }

        // Each selected category becomes one deletable chip, labelled "Main - Sub", or with just
        // the main name when no sub-category was matched.
        if (selectedCategories != null && selectedCategories.size() > 0) {
            ArrayList<Tag> tags = new ArrayList<>();
            for (ReviewCategory cat : selectedCategories) {
                Tag tag = new Tag(cat.getName() + (cat.getSubCategory() != null ? " - "
                        + cat.getSubCategory().getName() : ""));
                tag.radius = 10f;
                tag.isDeletable = true;
                tag.layoutColor = getResources().getColor(R.color.mainColor);
                tags.add(tag);
            }
            categoryView.addTags(tags);
        }

        checkTagView();
        // Coordinates are copied last. saveBtn treats 0.0/0.0 as "no location chosen", so a review
        // stored at exactly those values cannot be saved until a location is picked.
        longtitude = review.getLon();
        latitude = review.getLat();

    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, showing a message or a
     * field error with focus, so each tap reports only one problem. If every check passes, it
     * builds a CreateReview from the widgets and sends it asynchronously while the loader is
     * shown.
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

        // Website and YouTube are optional. An empty value passes, and a non-empty one must match
        // Patterns.WEB_URL after trimming.
        if (!TextUtils.isEmpty(websiteEd.getText().toString().trim()) &&
                !Patterns.WEB_URL.matcher(websiteEd.getText().toString().trim()).matches()) {
            websiteEd.setError("Вебсайт буруу байна");
            websiteEd.requestFocus();
            return;
        }

        if (!TextUtils.isEmpty(youTubeEd.getText().toString().trim()) &&
                !Patterns.WEB_URL.matcher(youTubeEd.getText().toString().trim()).matches()) {
            youTubeEd.setError("Youtube линк буруу байна");
            youTubeEd.requestFocus();
            return;
        }

        // A phone must be either empty or at least 5 characters after trimming. For example,
        // "1234" fails, while "" and "12345" pass. Hidden rows are skipped.
        if (numberEd.getText().toString().trim().length() > 0 &&
                numberEd.getText().toString().trim().length() < 5) {
            numberEd.setError(getString(R.string.error_phoneNumber));
            numberEd.requestFocus();
            return;
        }

        if (phoneNumberRL1.getVisibility() == View.VISIBLE &&
                numberEd1.getText().toString().trim().length() > 0 &&
                numberEd1.getText().toString().trim().length() < 5) {
            numberEd1.setError(getString(R.string.error_phoneNumber));
            numberEd1.requestFocus();
            return;
        }

        if (phoneNumberRL2.getVisibility() == View.VISIBLE &&
                numberEd2.getText().toString().trim().length() > 0 &&
                numberEd2.getText().toString().trim().length() < 5) {
            numberEd2.setError(getString(R.string.error_phoneNumber));
            numberEd2.requestFocus();
            return;
        }

        // Both coordinates at exactly 0.0 count as no location picked; a location with only one
        // coordinate at zero passes.
        if (latitude == 0.0 && longtitude == 0.0) {
            showError("Та байршилаа сонгоно уу");
            return;
        }

        CreateReview createReview = new CreateReview();
        // The review id is sent both as id and as place_id.
        createReview.setId(review.getId());
        createReview.setPlace_id(review.getId());
        createReview.setName(companyNameEd.getText().toString().trim());
        createReview.setDesc(descEd.getText().toString().trim());
        // Opening hours are set on the request only when at least one weekday is checked. With no
        // day checked, the four time setters are not called.
        if (isMon.isChecked() || isTue.isChecked() || isWed.isChecked() || isThu.isChecked() || isFri.isChecked() ||
                isSat.isChecked() || isSun.isChecked()) {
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
        // Phones are sent untrimmed. An empty phone, or a hidden second or third row, becomes an
        // empty string, whereas an empty YouTube, website or address below becomes null.
        createReview.setPhone1(numberEd.getText().toString().length() > 0 ?
                numberEd.getText().toString() : "");
        createReview.setPhone2(numberEd1.getText().toString().length() > 0 && phoneNumberRL1.getVisibility() == View.VISIBLE ?
                numberEd1.getText().toString() : "");
        createReview.setPhone3(numberEd2.getText().toString().length() > 0 && phoneNumberRL2.getVisibility() == View.VISIBLE ?
                numberEd2.getText().toString() : "");
        createReview.setYoutube(youTubeEd.getText().toString().length() > 0 ? youTubeEd.getText().toString() : null);
        createReview.setWebsite(websiteEd.getText().toString().length() > 0 ? websiteEd.getText().toString() : null);
        createReview.setAddress(addressEd.getText().toString().length() > 0 ? addressEd.getText().toString() : null);

        // Each selected category becomes one CreateCategory with its main id and, when a
        // sub-category is present, that sub-category's id.
        List<CreateCategory> createCategories = new ArrayList<>();
        for (ReviewCategory category : selectedCategories) {
            CreateCategory createCategory = new CreateCategory();
            createCategory.setMaincategory_id(category.getId());
            if (category.getSubCategory() != null)
                createCategory.setCategory_id(category.getSubCategory().getId());
            createCategories.add(createCategory);
        }

        // The HashSet does not keep the order of createSelectedTags. A null or empty list sends
        // null tags rather than an empty list.
        if (createSelectedTags != null && createSelectedTags.size() > 0) {
            // Send each tag only once
            HashSet<String> hashSet = new HashSet<>(createSelectedTags);
            createReview.setTags(new ArrayList<>(hashSet));
        } else {
            createReview.setTags(null);
        }

        createReview.setPlacecats(createCategories);
        // Any selection other than the company radio button, including no selection, is sent as
        // personal.
        if (typeRadioGroup.getCheckedRadioButtonId() == R.id.companyRadio) {
            createReview.setCompany_type("corporate");
        } else {
            createReview.setCompany_type("personal");
        }

        // The form is hidden behind the loader until the callback restores it, whatever the
        // outcome.
        loaderView.setVisibility(View.VISIBLE);
        hideView.setVisibility(View.GONE);
        hideKeyboard();
        connectionRequest = connection.updateReview(createReview);
        connectionRequest.enqueue(new Callback<SuperModel<Review>>() {
            @Override
            public void onResponse(Call<SuperModel<Review>> call, final Response<SuperModel<Review>> response) {
                loaderView.setVisibility(View.GONE);
                hideView.setVisibility(View.VISIBLE);
                // Even with a successful HTTP status, the body's error field goes through
                // checkError. The success path runs only when data is present; a successful
                // response without data just shows the form again.
                if (response.isSuccessful()) {
                    checkError(response.body().getError());
                    if (response.body().getData() != null) {
                        loadCategory();

                        successTextView.setText("Амжилттай шинэчлэгдлээ");
                        successView.setVisibility(View.VISIBLE);
                        animationView.playAnimation();
                        // The listener is added after playAnimation has started. When the
                        // animation ends, the updated review and position are returned with
                        // RESULT_OK and the activity closes.
                        animationView.addAnimatorListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                Intent intent = new Intent();
                                intent.putExtra("review", response.body().getData());
                                intent.putExtra("position", position);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        });
                    }
                } else {
                    // Non-2xx responses and network failures both show the same internal server
                    // message.
                    showIternalServer();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<Review>> call, Throwable t) {
                loaderView.setVisibility(View.GONE);
                hideView.setVisibility(View.VISIBLE);
                showIternalServer();
            }
        });
    }

    /**
     * Posts its work to the UI thread because it changes views. A null path shows an error, and
     * nothing is added.
     */
    @Override
    public void onImageChosen(final String image) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (image != null) {
                    if (imageRecycler.getVisibility() == View.GONE) {
                        imageRecycler.setVisibility(View.VISIBLE);
                    }
                    // The limit of 20 counts the photos loaded in initData as well as new picks.
                    if (imageAdapter.getItemCount() >= 20) {
                        showError("Хамгийн ихдээ 20 зураг хуулах боломжтой.");
                    } else {
                        File file = new File(image);
                        // Files larger than this byte count are rejected. File.length returns 0
                        // for a path that does not exist, so such a path passes this check.
                        if (file.length() > 10383360) {
                            showError("Зурагны хэмжээ 10 мб-с бага байх ёстой");
                        } else {
                            ReviewImage reviewImage = new ReviewImage();
                            reviewImage.setPlace_id(review.getId());
                            reviewImage.setLocalPath(image);
                            reviewImage.setThumbPath(image);
                            // The first image added to an empty adapter becomes the main image;
                            // later ones do not.
                            if (imageAdapter.getItemCount() == 0) {
                                reviewImage.setIs_main(true);
                            } else {
                                reviewImage.setIs_main(false);
                            }
                            // The local path also serves as the thumbnail, and the item is marked
                            // as uploading when it is added.
                            reviewImage.setUploading(true);
                            imageAdapter.addData(reviewImage);
                        }
                    }
                } else {
                    showError("Алдаа гарлаа та өөр зураг сонгоно уу");
                }
            }
        });
    }
}
