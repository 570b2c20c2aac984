/*
 * Lets the user give a star rating, an optional text comment and an optional photo, then posts the
 * rating and comment to the server and hands the server's returned value back to the calling
 * screen. The Review extra supplies the id sent with writeReview. Photo picking runs through a
 * storage permission check, then the Matisse picker, then onActivityResult, which passes the
 * chosen path to onImageChosen to preview, compress and upload it. The isUploading flag is shared
 * between the upload callbacks and commentBtn, so a rating cannot be submitted while a photo
 * upload is in flight. The connection, connectionRequest and show* helpers are inherited from
 * ParentActivity.
 */
package mn.slide.ubinfo.ui.review;

import android.Manifest;
import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import io.techery.properratingbar.ProperRatingBar;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.ReviewImage;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EActivity(resName ="activity_write_review")
public class WriteReviewActivity extends ParentActivity {
    /**
     * Star rating. A value of 0 means no star was chosen, and commentBtn refuses to submit in that
     * case.
     */
    @ViewById
    ProperRatingBar mainRatingBar;
    @ViewById
    EditText commentEd;
    @ViewById
    LottieAnimationView animationView;
    @ViewById
    View loaderView;
    @ViewById
    ProgressBar progressBar;
    @ViewById
    ImageView imageView;

    @ViewById
    Toolbar toolbar;

    /**
     * Supplied by the launching intent and must be present before commentBtn runs. Only its id is
     * used, as the target of writeReview.
     */
    @Extra
    Review review;

    /**
     * Set just before an image upload is enqueued and cleared in both upload callbacks. While it
     * is true, commentBtn shows an error instead of submitting.
     */
    private boolean isUploading;

    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_review);
        // Sets the class loader used to unparcel the extras so the Review object can be read from
        // the intent. Any exception here is ignored and creation continues.
        try{
            getIntent().setExtrasClassLoader(Review.class.getClassLoader());
        } catch (Exception e){

        }
    }

    /**
     * Runs once the views are bound. The toolbar becomes the action bar, and its back arrow closes
     * the screen without setting a result.
     */
    @AfterViews
    void init(){
        setSupportActionBar(toolbar);
        setTitle("Үнэлгээ өгөх");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(V->finish());
    }

    /**
     * Plays the success animation. When it ends, the activity returns RESULT_OK with the given
     * value under the "star" extra and finishes. The value is what the server returned in
     * commentBtn, not the bar's own rating.
     */
    private void successView(float rating) {
        animationView.setVisibility(View.VISIBLE);
        animationView.playAnimation();
        animationView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                animationView.pauseAnimation();
                Intent returnIntent = new Intent();
                returnIntent.putExtra("star",rating);
                setResult(Activity.RESULT_OK,returnIntent);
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

    /**
     * Checks run in order: refuse while a photo upload is running, then refuse a zero rating. Only
     * then does it hide the keyboard, show the loader and send the review id, the trimmed comment
     * (which may be empty) and the rating.
     */
    @Click
    void commentBtn(){
        if(!isUploading){
            if(mainRatingBar.getRating()==0){
                showError("Та үнэлгээгээ өгнө үү");
            }else {
                hideKeyboard();
                loaderView.setVisibility(View.VISIBLE);
                connectionRequest = connection
                        .writeReview(review.getId(),
                                commentEd.getText().toString().trim(),
                                mainRatingBar.getRating());

                connectionRequest.enqueue(new Callback<SuperModel<Float>>() {
                    @Override
                    public void onResponse(Call<SuperModel<Float>> call, Response<SuperModel<Float>> response) {

                        if(response.isSuccessful()){
                            // checkError inspects the body's error field. The success path is
                            // taken only when it returns false.
                            if(!checkError(response.body().getError())){
                                successView(response.body().getData());
                            }
                        } else {
                            // A non-2xx HTTP response shows the generic server error. Both
                            // callbacks hide the loader afterwards.
                            showIternalServer();
                        }

                        loaderView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<SuperModel<Float>> call, Throwable t) {
                        loaderView.setVisibility(View.GONE);
                        showIternalServer();
                    }
                });
            }
        }else {
            showError("Зураг хуулагдаж байна");
        }

    }

    @Click
    void btnTipPhoto(){

        showList();
    }

    /**
     * Handles the request made in showList with code 1. The picker opens only if the first result
     * is granted and a fresh check confirms storage write access. A denial does nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            }
        }
    }

    /**
     * On Android 6.0 and later the storage permission is granted at runtime. Without it, this
     * method requests it and returns, and the picker opens later from onRequestPermissionsResult.
     * On earlier versions the picker opens at once.
     */
    private void showList() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
        }

        takePicture();


    }

    /**
     * Opens the picker for a single image, with a camera capture option that stores photos through
     * the given FileProvider authority. The choice arrives in onActivityResult with request code
     * 23, which must match the check there.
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

    /**
     * A null path does nothing. Otherwise the image is previewed, compressed and uploaded as the
     * multipart part "image", named after the compressed file. If compression throws, an error is
     * shown and no upload is sent.
     */
    public void onImageChosen(String chosenImage){
        runOnUiThread(()->{
            if(chosenImage!=null){

                // The preview loads asynchronously through Glide, independent of the compression
                // and upload that follow.
                GlideApp.with(this).asBitmap().load(chosenImage)
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                imageView.setImageBitmap(resource);

                            }
                        });

                File actualImage = new File(chosenImage);
                File compressedImage;
                try {
                    // Scales the image down to fit within 1080 by 1920 and re-encodes it as JPEG
                    // at quality 80. The output is written into the public Pictures directory.
                    compressedImage = new Compressor(this)
                            .setMaxWidth(1080)
                            .setMaxHeight(1920)
                            .setQuality(80)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(actualImage);

                    RequestBody requestFile =
                            RequestBody.create(
                                    MediaType.parse("multipart/form-data"),
                                    compressedImage
                            );

                    // MultipartBody.Part is used to send also the actual file name
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("image", compressedImage.getName(),
                                    requestFile);

                    // The flag and progress bar are set only once the request body is built, so a
                    // compression failure never leaves them on.
                    isUploading = true;
                    progressBar.setVisibility(View.VISIBLE);
                    connection.uploadTipImage(body).enqueue(new Callback<SuperModel<List<ReviewImage>>>() {
                        @Override
                        public void onResponse(Call<SuperModel<List<ReviewImage>>> call, Response<SuperModel<List<ReviewImage>>> response) {
                            isUploading = false;
                            progressBar.setVisibility(View.GONE);
                            // Only a non-2xx response is reported. A successful upload just clears
                            // the flag and hides the progress bar.
                            if(!response.isSuccessful()){
                                showIternalServer();
                            }
                        }

                        @Override
                        public void onFailure(Call<SuperModel<List<ReviewImage>>> call, Throwable t) {
                            isUploading = false;
                            progressBar.setVisibility(View.GONE);
                            showIternalServer();
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                    showError("Зураг боловсруулахад алдаа гарлаа");
                }

            }
        });
    }

    /**
     * Only RESULT_OK for request code 23 with at least one path is handled. The first path is
     * taken because the picker allows one selection. Cancelled or empty results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 23) {

                List<String> mSelected = Matisse.obtainPathResult(data);
                if (mSelected != null && mSelected.size() > 0) {

                    onImageChosen(mSelected.get(0));

                }

            }
        }
    }
}
