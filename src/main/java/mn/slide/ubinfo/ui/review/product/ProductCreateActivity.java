/*
 * Lets a signed-in user create a new product for a review place or edit an existing one, with a
 * name, a description, a price shown with thousands separators and one uploaded image. Tapping the
 * photo button runs showList, which sends a guest to the login dialog or checks the storage
 * permission; takePicture then opens the picker, and onActivityResult passes the first path to
 * onImageChosen, which previews, compresses and uploads it. The image view's tag and isUploading
 * are the shared state that saveBtn checks before it sends productAdd or productUpdate. A non-null
 * product field switches every step to edit mode, and on success succesView plays an animation and
 * then finishes with a result.
 */
package mn.slide.ubinfo.ui.review.product;

import android.Manifest;
import android.animation.Animator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.product.Product;
import mn.slide.ubinfo.model.review.product.ProductParam;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity
public class ProductCreateActivity extends ParentActivity {


    @ViewById
    Toolbar toolbar;
    @ViewById
    EditText productNameEd, descEd, priceEd;
    @ViewById
    ImageView imageView;
    /**
     * Returned unchanged, together with the edited product, in succesView's result so the caller
     * can locate the item; the shown code never assigns it.
     */
    int position;

    @ViewById
    LinearLayout successView;
    @ViewById
    LottieAnimationView animationView;
    @ViewById
    TextView successTextView;
    @ViewById
    View loaderView;
    @ViewById
    ProgressBar progressBar;

    /**
     * Path of the last image picked, set in onActivityResult and then passed on to onImageChosen.
     */
    public String filePath;
    /**
     * The place the product belongs to; saveBtn reads its id for every add or update, so it must
     * be non-null when saving.
     */
    Review property;
    /**
     * Non-null means edit mode: init prefills the form from it, saveBtn sends productUpdate with
     * its id, the image upload includes its id and stores the returned image on it, and succesView
     * returns it to the caller.
     */
    Product product;
    /**
     * True from the moment an image is picked until its upload call answers or a step fails;
     * saveBtn refuses to save while it is set.
     */
    private boolean isUploading = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mn.slide.ubinfo.R.layout.activity_product_create);
        // Parcelable extras need the model class loader to be read back
        try {
            Intent intent = getIntent();
            intent.setExtrasClassLoader(Review.class.getClassLoader());
            intent.setExtrasClassLoader(Product.class.getClassLoader());
        } catch (Exception e) {}
    }

    /**
     * Runs after the views are bound. The price formatter is registered before prefilling, so an
     * edited product's price already appears with separators. The image tag is not set here, so
     * saveBtn still asks for an image until one is picked, even when editing.
     */
    @AfterViews
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        priceEd.addTextChangedListener(new CurrencyTextWatcher(priceEd));

        if (product != null) {
            setTitle("Бүтээгдэхүүн засах");
            productNameEd.setText(product.getName());
            descEd.setText(product.getDesc());
            priceEd.setText(product.getPrice());

            GlideApp.with(this)
                    .load(product.getImage())
                    .into(imageView);
        } else {
            setTitle("Бүтээгдэхүүн нэмэх");
        }
    }


    @Click
    void btnTipPhoto() {
        // Starts the image flow; the login check and the permission check happen in showList.
        showList();
    }

    /**
     * Checks the name, the description, the price, whether an image was picked and whether its
     * upload has finished, in that order. It stops at the first problem so only one error shows,
     * then builds a ProductParam and shows the loader until the call answers.
     */
    @Click
    void saveBtn() {
        if (TextUtils.isEmpty(productNameEd.getText().toString())) {
            productNameEd.setError("Бүтээгдэхүүний нэрийг оруулна уу");
            productNameEd.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(descEd.getText().toString())) {
            descEd.setError("Нэмэлт мэдээллийг оруулна уу");
            descEd.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(priceEd.getText().toString())) {
            priceEd.setError("Бүтээгдэхүүний үнийг оруулна уу");
            priceEd.requestFocus();
            return;
        }
        // A non-null tag marks an image picked in this session whose upload has not failed; the
        // failure paths of onImageChosen reset it to null.
        if (imageView.getTag() == null) {
            showError("Бүтээгдэхүүний зургыг оруулна уу");
            return;
        }
        if (isUploading) {
            showError("Бүтээгдэхүүний зургыг хуулж байна. Түр хүлээнэ үү");
            return;
        }

        ProductParam param = new ProductParam();
        param.setPlace_id(property.getId());
        param.setName(productNameEd.getText().toString().trim());
        param.setDesc(descEd.getText().toString().trim());
        // The watcher inserts commas, so they are stripped before sending: "1,250,000" becomes
        // "1250000".
        param.setPrice(priceEd.getText().toString().trim().replace(",", ""));
        loaderView.setVisibility(View.VISIBLE);


        // Edit mode sends the existing id through productUpdate; otherwise productAdd creates a
        // new product.
        if (product != null) {
            param.setId(product.getId());
            connection.productUpdate(param).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    // The loader is hidden first in every callback path, so the screen becomes
                    // usable again whatever the outcome.
                    loaderView.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // The form values are copied onto the local product only when checkError
                        // returns false. They get the same trimming and comma stripping as the
                        // request, so the object handed back matches what was sent.
                        if (!checkError(response.body().getError())) {
                            product.setName(productNameEd.getText().toString().trim());
                            product.setDesc(descEd.getText().toString().trim());
                            product.setPrice(priceEd.getText().toString().trim().replace(",", ""));
                            succesView(product);
                        }

                    } else {
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    loaderView.setVisibility(View.GONE);
                    showIternalServer();
                }
            });
        } else {
            connection.productAdd(param).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    loaderView.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (!checkError(response.body().getError())) {
                            // Passes null, but succesView picks its mode from the field, which is
                            // null on this path, so the add branch runs.
                            succesView(null);
                        }

                    } else {
                        showIternalServer();
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    loaderView.setVisibility(View.GONE);
                    showIternalServer();
                }
            });

        }

    }


    // Formats the entered price with thousands separators
    private static class CurrencyTextWatcher implements TextWatcher {
        /**
         * The field being formatted; afterTextChanged writes back into it, and that write fires
         * the watcher again.
         */
        private EditText editText;
        /**
         * Reentrancy guard that is true while afterTextChanged rewrites the text, so the nested
         * callback caused by setText returns without formatting again.
         */
        boolean mEditing;

        /**
         * Groups digits in threes with a comma, using US symbols so the separator does not depend
         * on the device locale. The pattern has no fraction part, so 1234567.0 becomes
         * "1,234,567".
         */
        private String customFormat(double value) {
            return "" + new DecimalFormat("###,###",
                    new DecimalFormatSymbols(Locale.US)).format(value);
        }


        private CurrencyTextWatcher(EditText editText) {
            this.editText = editText;
            mEditing = false;
        }

        /**
         * For example, typing "1234567" strips any commas, parses 1234567.0 and writes
         * "1,234,567". The cursor is then placed at the end so further typing continues after the
         * last digit.
         */
        @Override
        public synchronized void afterTextChanged(Editable s) {
            if (!mEditing) {
                mEditing = true;

                if (s.toString().length() > 0) {
                    if (editText.getText().hashCode() == s.hashCode()) {
                        editText.setText(customFormat(Double.parseDouble(s.toString().replace(",", ""))));
                        editText.setSelection(editText.getText().length());
                    }
                } else {
                    // An empty field is written as empty again; because mEditing is already true,
                    // the callback this causes is ignored.
                    if (editText.getText().hashCode() == s.hashCode()) {
                        editText.setText("");
                    }
                }
                // Cleared after the rewrite so that the next user edit is formatted.
                mEditing = false;
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {


        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {

        }
    }

    /** Clears the upload flag and the picked image after a failed load, compression or upload. */
    private void uploadFailed() {
        // Clearing the flag and the spinner together stops saveBtn from waiting, and clearing the
        // tag makes saveBtn ask for a new image.
        isUploading = false;
        progressBar.setVisibility(View.GONE);
        imageView.setTag(null);
    }

    public void onImageChosen(final String chosenImage) {

        // Switches to the UI thread because the work touches views and the shared upload state.
        // The steps then run in order: Glide load and preview, compression, and
        // uploadProductImage.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Set before loading finishes, together with the upload flag, so saveBtn waits
                // until the picked image has been uploaded.
                imageView.setTag(chosenImage);
                isUploading = true;
                progressBar.setVisibility(View.VISIBLE);
                GlideApp.with(ProductCreateActivity.this)
                        .asBitmap().load(chosenImage)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The preview appears as soon as the bitmap loads, before
                                // compression and upload finish.
                                imageView.setImageBitmap(resource);

                                File file = new File(chosenImage);
                                try {
                                    // Writes a JPEG copy at quality 85, at most 1080 wide and 1920
                                    // high, into the public Pictures folder. An IOException here
                                    // goes to the catch below, which handles it like a failed
                                    // upload.
                                    File compressedImage = new Compressor(ProductCreateActivity.this)
                                            .setQuality(85)
                                            .setMaxWidth(1080)
                                            .setMaxHeight(1920)
                                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                            .setDestinationDirectoryPath(
                                                    Environment.getExternalStoragePublicDirectory(
                                                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                                            .compressToFile(file);

                                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
                                    // The multipart part is named "image" and carries the
                                    // compressed file's name.
                                    MultipartBody.Part body = MultipartBody.Part.createFormData("image", compressedImage.getName(), requestFile);

                                    // The id part is sent only in edit mode; for a new product it
                                    // stays null.
                                    RequestBody id = null;
                                    if (product != null)
                                        id = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(product.getId()));

                                    connection.uploadProductImage(id, body).enqueue(new Callback<SuperModel<String>>() {
                                        @Override
                                        public void onResponse(Call<SuperModel<String>> call, Response<SuperModel<String>> response) {
                                            if (response.isSuccessful()) {
                                                // On success with no reported error, only edit mode
                                                // stores the returned value as the product's image.
                                                // In add mode the tag simply stays set, so saveBtn
                                                // can proceed.
                                                if (!checkError(response.body().getError())) {
                                                    if (product != null)
                                                        product.setImage(response.body().getData());
                                                } else {
                                                    // An error reported in the body or a non-2xx reply
                                                    // clears the tag, so saveBtn asks for a new image;
                                                    // only the non-2xx case calls showIternalServer
                                                    // here.
                                                    imageView.setTag(null);
                                                }
                                            } else {
                                                imageView.setTag(null);
                                                showIternalServer();
                                            }
                                            // Reached on every onResponse path, so the spinner and
                                            // the flag are cleared whatever the reply was.
                                            progressBar.setVisibility(View.GONE);
                                            isUploading = false;
                                        }

                                        @Override
                                        public void onFailure(Call<SuperModel<String>> call, Throwable t) {
                                            uploadFailed();
                                            showIternalServer();
                                        }
                                    });

                                } catch (IOException e) {
                                    // A compression failure is handled like an upload failure, and
                                    // the user is asked to add the image again.
                                    e.printStackTrace();
                                    uploadFailed();
                                    showError("Бүтээгдэхүүний зургыг оруулна уу");
                                }

                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // A bitmap that cannot be loaded resets the state the same way, so
                                // no stale tag lets saveBtn pass.
                                uploadFailed();
                                showError("Бүтээгдэхүүний зургыг оруулна уу");
                            }
                        });


            }
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 1 is the request showList makes. The picker opens only if the first result is
        // granted and a fresh check still reports the write-storage permission; otherwise nothing
        // happens.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(ProductCreateActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                }
                break;
            }
        }
    }

    /**
     * Guests are sent to the login dialog instead of the picker. On API 23 and above, the
     * write-storage permission is requested at runtime with code 1 when it is missing; older
     * versions grant it at install, so the picker opens directly.
     */
    private void showList() {
        if (!isLoggedUser()) {
            startActivityForResult(new Intent(ProductCreateActivity.this, LoginDialogActivity_.class), Constant.LOGGEDRESULT);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ActivityCompat.checkSelfPermission(ProductCreateActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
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
     * Opens the Matisse picker for a single image with camera capture enabled, saving captures
     * through the given file provider authority. Request code 23 is the value onActivityResult
     * matches.
     */
    public void takePicture() {
        Matisse.from(ProductCreateActivity.this)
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

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for code 23 is handled. The first returned path is kept and passed to
        // onImageChosen, and a null or empty list is ignored.
        if (resultCode == RESULT_OK && requestCode == 23) {
            List<String> mSelected;
            mSelected = Matisse.obtainPathResult(data);
            if (mSelected != null && mSelected.size() > 0) {
                filePath = mSelected.get(0);
                onImageChosen(filePath);
            }
        }

    }


    /**
     * Chooses the message and the result from the field this.product, not from the parameter. On
     * the update path saveBtn passes that same object, so the edited product and position go back
     * to the caller.
     */
    private void succesView(final Product product) {
        if (this.product != null) {
            successTextView.setText("Амжилттай шинэчлэгдлээ");
            successView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    Intent intent = new Intent();
                    intent.putExtra("product", product);
                    intent.putExtra("position", position);
                    setResult(RESULT_OK, intent);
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
            successTextView.setText("Амжилттай нэмэгдлээ");
            successView.setVisibility(View.VISIBLE);
            animationView.playAnimation();
            animationView.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // A new product returns only RESULT_OK, with no data.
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
        }
    }

}
