/*
 * Form for submitting a new place with categories, photos, opening hours, contacts and a map
 * location. initData fills the photo list with temporary images already held on the server.
 * onImageChosen adds locally picked files to the same adapter. saveBtn first sends a guest to the
 * login dialog. For a logged-in user it checks the fields in a fixed order, builds a CreateReview
 * from the form and the base class state, and sends it. The screen closes when the success
 * animation ends.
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

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.CreateCategory;
import mn.slide.ubinfo.model.review.CreateReview;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.model.review.ReviewImage;
import mn.slide.ubinfo.model.review.TagReview;
import mn.slide.ubinfo.ui.review.adapter.ImageUploadAdapter;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateActivity extends BaseCRUDActivity {
    ReviewCategory category, subCategory;
    /**
     * Holds both server-side temporary images and newly picked local files. Its count drives the
     * photo-required check, the 20-image cap and which image becomes main.
     */
    ImageUploadAdapter imageAdapter;

    ArrayList<TagReview> selectedTags;

    String searchQuery;

    @Override
    void initData() {
        setTitle("Шинэ газар оруулах");
        toolbar.setNavigationOnClickListener(view -> finish());

        imageRecycler.setAdapter(imageAdapter);

        // Fills the photo list only when the server returns a non-empty list; on failure or an
        // empty list it stays as it is and stays hidden.
        connection.getTempImages().enqueue(new Callback<SuperModel<List<ReviewImage>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<ReviewImage>>> call, Response<SuperModel<List<ReviewImage>>> response) {
                if(response .isSuccessful()){
                    if(response.body().getData() != null && response.body().getData().size() > 0){
                        imageAdapter.setData(response.body().getData());
                        imageRecycler.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<ReviewImage>>> call, Throwable t) {

            }
        });
    }


    void saveBtn() {
        // A guest is sent to the login dialog for a result with code LOGGEDRESULT; nothing is
        // checked or sent on that path.
        if (!isLoggedUser()) {
            startActivityForResult(new Intent(this, LoginDialogActivity_.class), Constant.LOGGEDRESULT);
        } else {
            // Checks run in order and return at the first failure, so only one error is shown per
            // press.
            if (selectedCategories.size() == 0) {
                showError("Та ангилалаа сонгоно уу");
                return;
            }

            if (TextUtils.isEmpty(companyNameEd.getText().toString().trim())) {
                companyNameEd.setError("Байгууллагын нэрээ оруулна уу");
                companyNameEd.requestFocus();
                return;
            }

            // Website and YouTube links are optional; only a non-empty trimmed value is matched
            // against Patterns.WEB_URL.
            if (!TextUtils.isEmpty(websiteEd.getText().toString().trim())) {
                if (!Patterns.WEB_URL.matcher(websiteEd.getText().toString().trim()).matches()) {
                    websiteEd.setError("Вебсайт буруу байна");
                    websiteEd.requestFocus();
                    return;
                }
            }


            if (!TextUtils.isEmpty(youTubeEd.getText().toString().trim())) {
                if (!Patterns.WEB_URL.matcher(youTubeEd.getText().toString().trim()).matches()) {
                    youTubeEd.setError("Youtube линк буруу байна");
                    youTubeEd.requestFocus();
                    return;
                }
            }

            // Empty numbers pass, but 1 to 4 characters after trimming are rejected; for example
            // "1234" fails and "12345" passes.
            if (numberEd.getText().toString().trim().length() > 0 && numberEd.getText().toString().trim().length() < 5) {
                numberEd.setError(getString(R.string.error_phoneNumber));
                numberEd.requestFocus();
                return;
            }

            // The second and third numbers are checked only while their rows are visible.
            if (phoneNumberRL1.getVisibility() == View.VISIBLE) {
                if (numberEd1.getText().toString().trim().length() > 0 && numberEd1.getText().toString().trim().length() < 5) {
                    numberEd1.setError(getString(R.string.error_phoneNumber));
                    numberEd1.requestFocus();
                    return;
                }
            }

            if (phoneNumberRL2.getVisibility() == View.VISIBLE) {
                if (numberEd2.getText().toString().trim().length() > 0 && numberEd2.getText().toString().trim().length() < 5) {
                    numberEd2.setError(getString(R.string.error_phoneNumber));
                    numberEd2.requestFocus();
                    return;
                }
            }

            if (imageAdapter.getItemCount() == 0) {
                showError("Зураг оруулна уу");
                return;
            }

            // A latitude and longitude of exactly 0 and 0 is taken to mean no location was picked.
            if (latitude == 0 && longtitude == 0) {
                showError("Та байршилаа сонгоно уу");
                return;
            }
            CreateReview review = new CreateReview();
            review.setName(companyNameEd.getText().toString().trim());
            review.setDesc(descEd.getText().toString().trim());

            // Opening and closing times are sent only if at least one day is ticked, while all
            // seven day flags are always sent.
            if (isMon.isChecked() || isTue.isChecked() || isWed.isChecked() || isThu.isChecked() || isFri.isChecked() || isSat.isChecked() || isSun.isChecked()) {
                review.setStart_hour(openHour);
                review.setStart_min(openMinute);
                review.setEnd_hour(closeHour);
                review.setEnd_min(closeMinute);
            }
            review.setSch_mon(isMon.isChecked());
            review.setSch_tue(isTue.isChecked());
            review.setSch_wed(isWed.isChecked());
            review.setSch_thu(isThu.isChecked());
            review.setSch_fri(isFri.isChecked());
            review.setSch_sat(isSat.isChecked());
            review.setSch_sun(isSun.isChecked());
            review.setLat(latitude);
            review.setLon(longtitude);
            // An empty field becomes null, and a non-empty one is sent as typed.
            review.setPhone1(numberEd.getText().toString().length() > 0 ? numberEd.getText().toString() : null);
            // A hidden phone row sends null even if its field still has text.
            review.setPhone2(numberEd1.getText().toString().length() > 0  && phoneNumberRL1.getVisibility() == View.VISIBLE ? numberEd1.getText().toString() : null);
            review.setPhone3(numberEd2.getText().toString().length() > 0  && phoneNumberRL2.getVisibility() == View.VISIBLE ? numberEd2.getText().toString() : null);
            review.setYoutube(youTubeEd.getText().toString().length() > 0 ? youTubeEd.getText().toString() : null);
            review.setWebsite(websiteEd.getText().toString().length() > 0 ? websiteEd.getText().toString() : null);
            review.setAddress(addressEd.getText().toString().length() > 0 ? addressEd.getText().toString() : null);
            if (createSelectedTags != null && createSelectedTags.size() > 0) {
                // Passing the tags through a HashSet drops duplicates by equals and hashCode, and
                // the order may change; no tags sends null.
                review.setTags(new ArrayList<>(new HashSet<>(createSelectedTags)));
            }else {
                review.setTags(null);
            }
            List<CreateCategory> list = new ArrayList<>();

            // Each selected category becomes one entry holding its id, plus the sub-category id
            // only when one was chosen.
            for (ReviewCategory category : selectedCategories) {
                CreateCategory category1 = new CreateCategory();
                category1.setMaincategory_id(category.getId());
                ReviewCategory subCategory = category.getSubCategory();
                if (subCategory != null) {
                    category1.setCategory_id(subCategory.getId());
                }
                list.add(category1);
            }
            review.setPlacecats(list);

            // Any selection other than the company radio button counts as "personal".
            if (typeRadioGroup.getCheckedRadioButtonId() == R.id.companyRadio) {
                review.setCompany_type("corporate");
            } else {
                review.setCompany_type("personal");
            }


            // The form is hidden behind the loader for the duration of the request; both callbacks
            // restore it.
            loaderView.setVisibility(View.VISIBLE);
            hideView.setVisibility(View.GONE);

            hideKeyboard();


            connection.createReview(review).enqueue(new Callback<SuperModel<Review>>() {
                @Override
                public void onResponse(Call<SuperModel<Review>> call, Response<SuperModel<Review>> response) {

                    loaderView.setVisibility(View.GONE);
                    hideView.setVisibility(View.VISIBLE);

                    if (response.isSuccessful()) {
                        // Any server error text is passed to checkError first; success is then
                        // decided by whether data is present.
                        checkError(response.body().getError());

                        if (response.body().getData() != null) {
                            loadCategory();
                            successTextView.setText("Амжилттай нэмэгдлээ");
                            successView.setVisibility(View.VISIBLE);
                            animationView.playAnimation();
                            // The listener is attached after playAnimation, and only its end
                            // callback acts: it closes the screen.
                            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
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
                    } else {
                        // Any non-2xx response shows the internal server message, and the form
                        // stays filled for another try.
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
    }

    @Override
    public void onImageChosen(final String image) {

        // A null or empty path shows an info message and adds nothing.
        if (image != null && !TextUtils.isEmpty(image)) {

            if (imageRecycler.getVisibility() == View.GONE) {
                imageRecycler.setVisibility(View.VISIBLE);
            }


            // The 20-image cap counts every item in the adapter, including the temporary images
            // loaded in initData.
            if (imageAdapter.getItemCount() >= 20) {
                showInfo("Хамгийн ихдээ 20 зураг хуулах боломжтой.");
            } else {
                final File file = new File(image);
                // Files longer than 10383360 bytes are rejected; File.length() gives 0 for a
                // missing file, so such a path passes this check.
                if (file.length() > 10383360L) {
                    showInfo("Зурагны хэмжээ 10 мб-с бага байх ёстой");
                    return;
                }
                ReviewImage image1 = new ReviewImage();
                image1.setLocalPath(image);
                image1.setThumbPath(image);

                // The first image in an empty list becomes the main image, and every later one is
                // not.
                if (imageAdapter.getItemCount() == 0) {
                    image1.setIs_main(true);
                } else {
                    image1.setIs_main(false);
                }

                // The new item uses the local path as both file and thumbnail and is added flagged
                // as uploading.
                image1.setUploading(true);
                imageAdapter.addData(image1);
            }
        } else {
            showInfo("Алдаа гарлаа та өөр зураг сонгоно уу");
        }
    }

}
