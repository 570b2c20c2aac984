/*
 * Displays one review image inside a list kept by ImageUploadAdapter2, and lets the user upload
 * it, delete it or mark it as the main image. bind stores the image and the adapter and sizes the
 * view, then either loads the remote image URL or loads the local thumbnail into target. target's
 * callback compresses and uploads any image still flagged as uploading, then puts the server's
 * result into the adapter by matching the local path. A tap on the view (onClick) sets the main
 * image and deleteBtn removes one; both require a connection and no image in the adapter still
 * uploading. bind must run before any click, because both handlers read the fields it sets.
 */
package mn.slide.ubinfo.view.review;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.ReviewImage;
import mn.slide.ubinfo.ui.review.adapter.ImageUploadAdapter2;
import mn.slide.ubinfo.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImageView2 extends FrameLayout implements View.OnClickListener {
    /**
     * These child views are assigned by the subclass UploadImageView2_ after it inflates its
     * layout. They stay null before that, and bind dereferences them.
     */
    ImageView imageUpload;
    TextView productType;
    ProgressBar progressBar;

    Context context;
    /**
     * The image this view shows. After a successful upload it is replaced by the server's copy, so
     * later delete and set-main calls use the server's place id and id.
     */
    private ReviewImage reviewImage;

    /**
     * Retrofit service for the upload, remove and set-main calls. Every call below is enqueued, so
     * its callback runs later, not inside the method that made it.
     */
    private UbInfoConnection connection = ServiceClient.getInstance()
            .getClient(UbInfoConnection.class);

    /**
     * Owns the full image list. It is read to check whether any upload is running, and written
     * back when an image changes.
     */
    private ImageUploadAdapter2 adapter;

    public UploadImageView2(Context context) {
        super(context);
        this.context = context;
        // Makes a tap on the view itself run onClick, which is the set-as-main action.
        setOnClickListener(this);
    }

    /**
     * The left margin depends on adapter.getItemCount() at the time of the call. For example,
     * binding while the adapter reports 3 items adds a 5 dp left margin converted to pixels; with
     * 0 items there is no margin.
     */
    public void bind(final ReviewImage reviewImage, final ImageUploadAdapter2 adapter) {
        if (adapter.getItemCount() > 0) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(Utils.convertDip2Pixels(context, 5), 0, 0, 0);
            setLayoutParams(layoutParams);
        } else {
            setLayoutParams(new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        this.reviewImage = reviewImage;
        this.adapter = adapter;

        // A non-empty image string means the image is already on the server, so the spinner is
        // hidden and the URL is loaded straight into imageUpload.
        if (!TextUtils.isEmpty(reviewImage.getImage())) {
            progressBar.setVisibility(GONE);
            // The productType label is shown only for the image flagged as main.
            if (this.reviewImage.is_main()) {
                productType.setVisibility(VISIBLE);
            } else {
                productType.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(this.reviewImage.getImage())) {
                GlideApp.with(context).load(this.reviewImage.getImage())
                        .into(imageUpload);
            }
        } else {
            // With no server URL the image is still local. The thumbnail path is decoded as a
            // bitmap into target, whose callback starts the upload when isUploading is set.
            if (this.reviewImage.is_main()) {
                productType.setVisibility(VISIBLE);
            } else {
                productType.setVisibility(GONE);
            }
            // The spinner follows the uploading flag, so a view rebound while an upload is running
            // still shows progress.
            progressBar.setVisibility(this.reviewImage.isUploading() ? VISIBLE : GONE);
            GlideApp.with(context).asBitmap().load(this.reviewImage.getThumbPath()).into(target);
        }
    }

    // Shows the local thumbnail and, if the image is still pending, compresses and uploads it
    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        // The upload starts only here, so it happens only after Glide delivers the thumbnail
        // bitmap.
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            imageUpload.setImageBitmap(resource);
            if (reviewImage.isUploading()) {
                progressBar.setVisibility(VISIBLE);
                imageUpload.setImageBitmap(resource);
                // getLocalPath holds a URI string; parsing it and taking its path component gives
                // the file path that Compressor reads.
                File file = new File(Uri.parse(reviewImage.getLocalPath()).getPath());
                try {
                    // The image is re-encoded as JPEG at quality 85 into the public Pictures
                    // directory, and that copy is uploaded, not the original file. An IOException
                    // here logs, hides the progress bar and clears the flag; no request is sent.
                    File compressedImage = new Compressor(context)
                            .setQuality(85)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(file);

                    // The compressed file becomes the multipart part named image, and the
                    // compressed file's name is used as the filename.
                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
                    MultipartBody.Part body = MultipartBody.Part.createFormData("image", compressedImage.getName(), requestFile);
                    // The place id part is optional: when getPlace_id is null, null is passed for
                    // that argument.
                    RequestBody placeId = null;
                    if (reviewImage.getPlace_id() != null) {
                        placeId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(reviewImage.getPlace_id()));
                    }

                    // The call is asynchronous. The uploading flag stays true until a callback
                    // clears it, and while this image is in the adapter's list that blocks onClick
                    // and deleteBtn for every image.
                    connection.uploadReviewImage2(placeId, body).enqueue(new Callback<SuperModel<List<ReviewImage>>>() {
                        @Override
                        public void onResponse(Call<SuperModel<List<ReviewImage>>> call, Response<SuperModel<List<ReviewImage>>> response) {
                            progressBar.setVisibility(GONE);
                            // This needs both an HTTP success and a non-null data list. Otherwise
                            // the adapter is left unchanged and only the flag is cleared below.
                            if (response.isSuccessful() && response.body().getData() != null) {
                                int i = 0;
                                // Finds this image's position by local path, with i counting
                                // positions up to the match. For example, if the second entry
                                // matches, i is 1 when setPropertyImage runs. The size check keeps
                                // an empty server list from replacing the entry.
                                for (ReviewImage reviewImage2 : adapter.getReviewImages()) {
                                    if (reviewImage.getLocalPath().equals(reviewImage2.getLocalPath()) && response.body().getData().size() > 0) {
                                        // Replace the local entry with the uploaded image returned by the server
                                        reviewImage = response.body().getData().get(0);
                                        reviewImage.setUploading(false);
                                        progressBar.setVisibility(GONE);
                                        adapter.setPropertyImage(i, reviewImage);
                                        break;
                                    } else {
                                        i++;
                                    }
                                }
                            }
                            // Runs on every response, including error responses. After a
                            // replacement it clears the flag on the server copy now held in
                            // reviewImage; otherwise it clears it on the local entry.
                            reviewImage.setUploading(false);
                        }

                        @Override
                        public void onFailure(Call<SuperModel<List<ReviewImage>>> call, Throwable t) {
                            // A network failure leaves the local entry in the adapter and only
                            // clears its flag, so this image no longer counts as uploading.
                            progressBar.setVisibility(GONE);
                            reviewImage.setUploading(false);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    progressBar.setVisibility(GONE);
                    reviewImage.setUploading(false);
                }
            }
        }
    };

    /**
     * Wired to the delete button by the subclass. The checks run in order: connectivity, then any
     * uploading image in the adapter, then this image's own flag. Only when all three pass is the
     * server asked to remove the image by place id and id.
     */
    void deleteBtn() {
        if (Utils.isConnected(context)) {
            boolean isUploading = false;
            for (ReviewImage reviewImage : adapter.getReviewImages()) {
                if (reviewImage.isUploading()) {
                    isUploading = true;
                    break;
                }
            }
            if (isUploading) {
                new MaterialDialog.Builder(context)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .content("Бүх зураг хуулагдасны дараа энэ үйлдийг хийнэ үү")
                        .positiveText(R.string.agree)
                        .show();
            } else {
                // Shows a separate fixed message when this view's own image is still flagged as
                // uploading.
                if (reviewImage.isUploading()) {
                    new MaterialDialog.Builder(context)
                            .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                            .content("Энэ үйлдэл одоогоор идэвхгүй байна")
                            .positiveText(R.string.agree)
                            .show();
                } else {
                    connection.removeImage2(reviewImage.getPlace_id(), reviewImage.getId())
                            .enqueue(new Callback<SuperModel<Boolean>>() {
                                @Override
                                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                    // On HTTP success the image is removed from the adapter only
                                    // if its non-empty URL matches an entry in the list. An image
                                    // with an empty URL is not removed here, and the boolean in
                                    // the body is not read.
                                    if (response.isSuccessful()) {
                                        for (ReviewImage reviewImage : adapter.getReviewImages()) {
                                            if (!TextUtils.isEmpty(UploadImageView2.this.reviewImage.getImage())
                                                    && !TextUtils.isEmpty(UploadImageView2.this.reviewImage.getImage())
                                                    && UploadImageView2.this.reviewImage.getImage().equals(reviewImage.getImage())) {
                                                adapter.removePropertyImage(UploadImageView2.this.reviewImage);
                                                break;
                                            }
                                        }
                                    }
                                }

                                // A failure is ignored: the image stays and no message is shown.
                                @Override
                                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                                }
                            });
                }
            }
        } else {
            new MaterialDialog.Builder(context)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content(getResources().getString(R.string.check_internet))
                    .positiveText(R.string.agree)
                    .show();
        }
    }

    /**
     * Uses the same guards as deleteBtn, then asks the server to make this image the main one.
     */
    @Override
    public void onClick(View view) {
        if (Utils.isConnected(context)) {
            boolean isUploading = false;
            for (ReviewImage reviewImage : adapter.getReviewImages()) {
                if (reviewImage.isUploading()) {
                    isUploading = true;
                    break;
                }
            }
            if (isUploading) {
                new MaterialDialog.Builder(context)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .content("Бүх зураг хуулагдасны дараа энэ үйлдийг хийнэ үү")
                        .positiveText(R.string.agree)
                        .show();
            } else {
                if (reviewImage.isUploading()) {
                    new MaterialDialog.Builder(context)
                            .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                            .content("Энэ үйлдэл одоогоор идэвхгүй байна")
                            .positiveText(R.string.agree)
                            .show();
                } else {
                    connection.setMainImage2(reviewImage.getPlace_id(), reviewImage.getId())
                            .enqueue(new Callback<SuperModel<Boolean>>() {
                                @Override
                                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                    if (response.isSuccessful()) {
                                        // Mark this image as main and clear the flag on all others
                                        int i = 0;
                                        // Entries with an empty URL are skipped but still advance
                                        // i, so positions stay aligned with the adapter. Example:
                                        // with A (this image), B, and C with no URL, A at 0 is set
                                        // main, B at 1 is cleared and C at 2 is left as it is.
                                        for (ReviewImage reviewImage2 : adapter.getReviewImages()) {
                                            if (!TextUtils.isEmpty(reviewImage2.getImage())
                                                    && !TextUtils.isEmpty(reviewImage.getImage())) {
                                                if (reviewImage.getImage().equals(reviewImage2.getImage())) {
                                                    // The match updates this view's own object, not the
                                                    // list entry reviewImage2, and then stores that
                                                    // object at position i.
                                                    reviewImage.setIs_main(true);
                                                    adapter.setPropertyImage(i, reviewImage);
                                                } else {
                                                    reviewImage2.setIs_main(false);
                                                    adapter.setPropertyImage(i, reviewImage2);
                                                }
                                            }
                                            i++;
                                        }
                                    }
                                }

                                // A failure is ignored and every main flag stays unchanged.
                                @Override
                                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                                }
                            });
                }
            }
        } else {
            // Without a connection, only the check_internet message is shown and no request is
            // made.
            new MaterialDialog.Builder(context)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content(getResources().getString(R.string.check_internet))
                    .positiveText(R.string.agree)
                    .show();
        }
    }
}
