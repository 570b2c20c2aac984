/*
 * A tile for one review image in an upload list: it shows the picture, a main-image badge and a
 * progress spinner, and sends requests through UbInfoConnection. bind stores the ReviewImage and
 * the ImageUploadAdapter, and every later callback reads both. An image that already has a server
 * URL is simply displayed; a local one is decoded from its thumbnail path into target, which
 * compresses and uploads the file while the item is flagged as uploading. A click asks the server
 * to make this image the main one, and deleteBtn asks it to remove the image; both are refused
 * while any adapter item is still uploading.
 */
package mn.slide.ubinfo.view.review;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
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
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.ReviewImage;
import mn.slide.ubinfo.ui.review.adapter.ImageUploadAdapter;
import mn.slide.ubinfo.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UploadImageView extends FrameLayout implements View.OnClickListener {

    Context context;

    /**
     * The three views are not set by the constructor; they must be assigned before bind, which
     * uses them directly.
     */
    ProgressBar progressBar;

    ImageView imageUpload;

    TextView productType;

    /**
     * Retrofit service taken from the ServiceClient singleton in the constructor and used for
     * every request this tile makes.
     */
    private UbInfoConnection connection;

    /**
     * The current item. It is replaced by the server's copy after a successful upload, so later
     * clicks and deletes send the server-side id.
     */
    private ReviewImage reviewImage;

    /**
     * Owner of the full image list; callbacks scan it to find this item's position before updating
     * it.
     */
    private ImageUploadAdapter adapter;

    public UploadImageView(Context context) {
        super(context);
        connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
        this.context = context;
        // Registers itself, so a tap anywhere on the tile runs onClick.
        setOnClickListener(this);
    }

    public void bind(ReviewImage reviewImage, final ImageUploadAdapter adapter) {
        // Whenever the adapter holds at least one item, the tile gets a 5dp left margin converted
        // to pixels; with an empty adapter it gets no margin.
        if (adapter.getItemCount() > 0) {
            FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(Utils.convertDip2Pixels(context, 5), 0, 0, 0);
            setLayoutParams(layoutParams);
        } else {
            setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        this.reviewImage = reviewImage;
        this.adapter = adapter;
        // A non-empty image URL means the item is already on the server, so the spinner is hidden
        // and the URL is shown directly.
        if (!TextUtils.isEmpty(reviewImage.getImage())) {
            progressBar.setVisibility(GONE);
            if (this.reviewImage.is_main()) {
                productType.setVisibility(VISIBLE);
            } else {
                productType.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(this.reviewImage.getImage())) {
                GlideApp.with(context).load(this.reviewImage.getImage()).into(imageUpload);
            }
        } else {
            if (this.reviewImage.is_main()) {
                productType.setVisibility(VISIBLE);
            } else {
                productType.setVisibility(GONE);
            }

            // Local item: the spinner follows the uploading flag, and the bitmap load into target
            // is what starts the upload.
            progressBar.setVisibility(this.reviewImage.isUploading() ? VISIBLE : GONE);
            GlideApp.with(context).asBitmap().load(this.reviewImage.getThumbPath()).into(target);
        }

    }

    /**
     * Runs when Glide delivers the thumbnail bitmap. The upload therefore starts only after the
     * local image decodes, and only for items still flagged as uploading.
     */
    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            imageUpload.setImageBitmap(resource);
            if (reviewImage.isUploading()) {
                progressBar.setVisibility(VISIBLE);
                imageUpload.setImageBitmap(resource);
                File actualImage = new File(Uri.parse(reviewImage.getLocalPath()).getPath());
                try {
                    // Writes a JPEG at quality 85 into the public Pictures directory and uploads
                    // that copy, not the original file. On IOException the stack trace is printed,
                    // the spinner is hidden and the uploading flag is cleared.
                    File compressedImage = new Compressor(context)
                            .setQuality(85)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                            .compressToFile(actualImage);

                    RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), compressedImage);
                    // The form field is named "image" and carries the compressed copy's file name,
                    // not the original's.
                    MultipartBody.Part body = MultipartBody.Part.createFormData("image", compressedImage.getName(), requestFile);

                    // Stays null when the item has no place id, and null is what is passed to the
                    // call.
                    RequestBody place_id = null;
                    if (reviewImage.getPlace_id() != null)
                        place_id = RequestBody.create(
                                MediaType.parse("multipart/form-data"),
                                String.valueOf(reviewImage.getPlace_id())
                        );

                    connection.uploadReviewImage(place_id, body).enqueue(new Callback<SuperModel<List<ReviewImage>>>() {
                        @Override
                        public void onResponse(Call<SuperModel<List<ReviewImage>>> call, Response<SuperModel<List<ReviewImage>>> response) {
                            progressBar.setVisibility(GONE);
                            // On a successful response with data, the adapter entry whose local
                            // path matches this item is found, and i holds its position.
                            if (response.isSuccessful()) {
                                if (response.body().getData() != null) {
                                    int i = 0;
                                    for (ReviewImage image1 : adapter.getReviewImages()) {
                                        if (reviewImage.getLocalPath().equals(image1.getLocalPath())) {
                                            if (response.body().getData().size() > 0) {
                                                List<ReviewImage> imageList = response.body().getData();
                                                // The last element of the returned list is taken as
                                                // this upload's record; for example, if three images
                                                // come back, the one at index 2 replaces the entry
                                                // at position i.
                                                reviewImage = imageList.get(imageList.size() - 1);
                                                reviewImage.setUploading(false);
                                                progressBar.setVisibility(GONE);
                                                adapter.setPropertyImage(i, reviewImage);
                                            }
                                            break;
                                        }
                                        i++;
                                    }
                                }
                            }
                            // Runs for every response, including error status codes and empty
                            // data, so the tile never stays marked as uploading; after a match it
                            // clears the flag on the server copy.
                            reviewImage.setUploading(false);
                        }

                        @Override
                        public void onFailure(Call<SuperModel<List<ReviewImage>>> call, Throwable t) {
                            progressBar.setVisibility(GONE);
                            // On a network failure the spinner is hidden and the flag is cleared;
                            // the adapter is left unchanged and there is no retry.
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

    void deleteBtn() {
        // Offline, only the internet-check dialog is shown and no request is made.
        if (Utils.isConnected(context)) {
            boolean anyIsUploading = false;
            for (final ReviewImage reviewImage : adapter.getReviewImages())
                if (reviewImage.isUploading()) {
                    anyIsUploading = true;
                    break;
                }

            // While any item in the adapter is uploading, a message dialog is shown and nothing is
            // sent.
            if (anyIsUploading) {
                new MaterialDialog.Builder(context)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .content("Бүх зураг хуулагдасны дараа энэ үйлдийг хийнэ үү")
                        .positiveText(mn.slide.ubinfo.R.string.agree)
                        .show();
                return;
            } else if (reviewImage.isUploading()) {
                new MaterialDialog.Builder(context)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .content("Энэ үйлдэл одоогоор идэвхгүй байна")
                        .positiveText(mn.slide.ubinfo.R.string.agree)
                        .show();
                return;
            }

            // Removal uses the server id. On success, the adapter removes this item only if some
            // entry has the same non-empty URL; a failure is silently ignored.
            connection.removeImage(reviewImage.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful()) {
                        for (ReviewImage image : adapter.getReviewImages())
                            if (!TextUtils.isEmpty(reviewImage.getImage()) && reviewImage.getImage().equals(image.getImage())) {
                                adapter.removePropertyImage(reviewImage);
                                break;
                            }
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                }
            });
        } else {
            new MaterialDialog.Builder(context)
                    .content(getResources().getString(mn.slide.ubinfo.R.string.check_internet))
                    .positiveText(mn.slide.ubinfo.R.string.agree)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .show();
        }
    }

    @Override
    public void onClick(View view) {
        // Uses the same connectivity and uploading checks as deleteBtn before any request is sent.
        if (Utils.isConnected(context)) {
            boolean anyIsUploading = false;
            for (final ReviewImage reviewImage : adapter.getReviewImages())
                if (reviewImage.isUploading()) {
                    anyIsUploading = true;
                    break;
                }

            if (anyIsUploading) {
                new MaterialDialog.Builder(context)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .content("Бүх зураг хуулагдасны дараа энэ үйлдийг хийнэ үү")
                        .positiveText(mn.slide.ubinfo.R.string.agree)
                        .show();
                return;
            } else if (reviewImage.isUploading()) {
                new MaterialDialog.Builder(context)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .content("Энэ үйлдэл одоогоор идэвхгүй байна")
                        .positiveText(mn.slide.ubinfo.R.string.agree)
                        .show();
                return;
            }

            connection.setMainImage(reviewImage.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful()) {
                        // Walks the adapter with index i: the entry whose URL matches this one is
                        // flagged main, and every other entry with a URL is unflagged. Entries
                        // without a URL are skipped but still advance i, so the positions stay
                        // aligned. For example, with [local, B, this], B is unflagged at 1 and
                        // this is flagged at 2.
                        int i = 0;
                        for (ReviewImage image : adapter.getReviewImages()) {
                            if (!TextUtils.isEmpty(image.getImage()) && !TextUtils.isEmpty(reviewImage.getImage())) {
                                if (reviewImage.getImage().equals(image.getImage())) {
                                    reviewImage.setIs_main(true);
                                    adapter.setPropertyImage(i, reviewImage);
                                } else {
                                    image.setIs_main(false);
                                    adapter.setPropertyImage(i, image);
                                }
                            }
                            i++;
                        }
                    }
                }

                // A failed request changes nothing, so all main-image flags stay as they were.
                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                }
            });
        } else
            new MaterialDialog.Builder(context)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content(getResources().getString(mn.slide.ubinfo.R.string.check_internet))
                    .positiveText(mn.slide.ubinfo.R.string.agree)
                    .show();
    }
}
