/*
 * Shows one advertisement photo tile. The tile uploads a locally picked image, lets the user
 * delete it, and makes it the main photo when tapped. bind attaches a ZarImageUpload and the
 * ZarImageAdapter that holds every tile. A tile with a server image just loads its src, while an
 * uploading tile loads its thumbnail into target, which starts SendFileTask. The task compresses
 * and posts the file in the background, then stores the returned server image on the item and
 * clears its uploading flag. Delete and main-photo both need a connection and refuse to run while
 * any adapter item is still uploading.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.ZarImage;
import mn.slide.ubinfo.model.ads.ZarImageUpload;
import mn.slide.ubinfo.ui.advertisement.adapter.ZarImageAdapter;
import mn.slide.ubinfo.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@EViewGroup(R.layout.view_zar_image)
public class UploadImageView extends FrameLayout implements View.OnClickListener {

    @ViewById
    ImageView imageUpload;

    @ViewById
    ImageView liveImageView;

    @ViewById
    ImageButton deleteBtn;

    @ViewById
    TextView productType;

    @ViewById
    ProgressBar progressBar;

    /**
     * Used for Glide loads, dialogs and the Compressor in SendFileTask.
     */
    Context context;
    /**
     * The item most recently passed to bind; SendFileTask compares against it to tell whether this
     * view still shows the item it uploaded.
     */
    private ZarImageUpload zarImageUpload;
    private UbInfoConnection connection;
    /**
     * Holds every tile's item; the delete and main-photo actions scan it to block work during
     * uploads and to update sibling flags.
     */
    private ZarImageAdapter adapter;

    public UploadImageView(Context context) {
        super(context);

        // One Retrofit service serves the upload, delete and main-photo calls.
        connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

        this.context = context;

        // Full width and content height, with a 5dp margin on each side converted to this device's
        // pixels.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        int dp5 = Utils.convertDip2Pixels(this.context, 5);
        params.setMargins(dp5, dp5, dp5, dp5);
        this.setLayoutParams(params);
        // A tap anywhere on the tile runs onClick, the main-photo action; the delete button gets
        // its own listener in UploadImageView_.
        this.setOnClickListener(this);
    }

    public void bind(ZarImageUpload image, ZarImageAdapter zarImageAdapter) {
        // Cleared on every bind so a marker left visible by an earlier item's failed upload does
        // not carry over.
        liveImageView.setVisibility(View.GONE);
        zarImageUpload = image;
        adapter = zarImageAdapter;
        // A non-null ZarImage means the server already holds this photo, so its own is_main flag
        // and src are used; otherwise the flags on the upload wrapper apply.
        if (image.getZarImage() != null) {
            progressBar.setVisibility(View.GONE);

            if (zarImageUpload.getZarImage().is_main()) {
                productType.setVisibility(VISIBLE);
            } else {
                productType.setVisibility(GONE);
            }

            // An empty src loads nothing and leaves imageUpload as it was.
            if (!TextUtils.isEmpty(zarImageUpload.getZarImage().getSrc()))
                GlideApp.with(context).load(zarImageUpload.getZarImage().getSrc()).into(imageUpload);
        } else {
            if (zarImageUpload.is_main()) {
                productType.setVisibility(VISIBLE);
            } else {
                productType.setVisibility(GONE);
            }

            // Only an item still marked uploading loads its thumbnail through target, and that
            // load is what starts the upload.
            if (zarImageUpload.isUploading())
                GlideApp.with(context).asBitmap().
                        load(zarImageUpload.getThumbPath()).
                        into(target);
        }
    }

    /**
     * Each bitmap delivery shows the thumbnail, then starts an upload only for an item that is
     * uploading and not yet uploaded, so a later delivery for the same item does not start a
     * second task.
     */
    private SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            imageUpload.setImageBitmap(resource);
            // For example, uploading true and uploaded false goes on to upload; once the task has
            // ended, uploading is false and only the picture is shown.
            if (!zarImageUpload.isUploading() || zarImageUpload.isUploaded()) return;
            progressBar.setVisibility(View.VISIBLE);
            imageUpload.setImageBitmap(resource);
            // Set before execute. It stays true while the task runs, and onPostExecute sets it to
            // true again when the task ends.
            zarImageUpload.setUploaded(true);
            // The local path is passed as a string and parsed as a Uri inside the task.
            new SendFileTask().execute(zarImageUpload.getLocalPath());
        }
    };

    /**
     * Wired to the delete button by UploadImageView_.onViewChanged.
     */
    @Click
    void deleteBtn() {
        if (!Utils.isConnected(context)) {
            new MaterialDialog.Builder(context)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content(getResources().getString(R.string.check_internet))
                    .positiveText(R.string.agree)
                    .show();
            return;
        }

        // Any item still uploading blocks deletion on every tile, not only this one.
        boolean anyUploading = false;
        for (ZarImageUpload imageUpload : adapter.getZarImages()) {
            if (imageUpload.isUploading()) {
                anyUploading = true;
            }
        }

        if (anyUploading) {
            new MaterialDialog.Builder(context)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content("Бүх зураг хуулагдасны дараа энэ үйлдийг хийнэ үү")
                    .positiveText(R.string.agree)
                    .show();
            return;
        }

        if (zarImageUpload.isUploading()) {
            new MaterialDialog.Builder(context)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content("Энэ үйлдэл одоогоор идэвхгүй байна")
                    .positiveText(R.string.agree)
                    .show();
            return;
        }
        // A server-side photo is deleted on the server first, and the item leaves the adapter only
        // when the HTTP response succeeds; a failed call leaves the list unchanged.
        if (zarImageUpload.getZarImage() != null) {
            connection.removeZarImage(zarImageUpload.getZarImage().getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful()) {
                        // The loop removes zarImageUpload only if an item with the same server id
                        // is still in the adapter; if none matches, nothing is removed.
                        for (ZarImageUpload imageUpload : adapter.getZarImages()) {
                            if (imageUpload.getZarImage() != null) {
                                if (zarImageUpload.getZarImage().getId() == imageUpload.getZarImage().getId()) {
                                    adapter.removeData(zarImageUpload);
                                    break;
                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                }
            });
        } else {
            // An item with no server image exists only locally, so it is removed without a server
            // call.
            adapter.removeData(zarImageUpload);
        }
    }

    @Override
    public void onClick(View view) {
        if (!Utils.isConnected(context)) {
            new MaterialDialog.Builder(context)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content(getResources().getString(R.string.check_internet))
                    .positiveText(R.string.agree)
                    .show();
            return;
        }

        boolean anyUploading = false;
        for (ZarImageUpload imageUpload : adapter.getZarImages()) {
            if (imageUpload.isUploading()) {
                anyUploading = true;
            }
        }

        if (anyUploading) {
            new MaterialDialog.Builder(context)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content("Бүх зураг хуулагдасны дараа энэ үйлдийг хийнэ үү")
                    .positiveText(R.string.agree)
                    .show();
            return;
        }
        if (zarImageUpload.isUploading()) {
            new MaterialDialog.Builder(context)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content("Энэ үйлдэл одоогоор идэвхгүй байна")
                    .positiveText(R.string.agree)
                    .show();
            return;
        }

        // An image whose upload failed has no server-side image yet
        if (zarImageUpload.getZarImage() == null) {
            return;
        }

        connection.zarMainImage(zarImageUpload.getZarImage().getId()).enqueue(new Callback<SuperModel<Boolean>>() {
            @Override
            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                if (response.isSuccessful()) {
                    // i tracks the position so setPropertyImage replaces the entry at the same
                    // index. For example, with server ids 4, 7 and 9 and id 7 tapped, index 1 gets
                    // is_main true on both wrapper and ZarImage, and indexes 0 and 2 get false.
                    int i = 0;
                    for (ZarImageUpload imageUpload : adapter.getZarImages()) {

                        if (imageUpload.getZarImage() != null && zarImageUpload.getZarImage().getId() == imageUpload.getZarImage().getId()) {
                            imageUpload.setIs_main(true);
                            imageUpload.getZarImage().setIs_main(true);
                            adapter.setPropertyImage(i, imageUpload);
                        } else {
                            // Items without a server image only get the wrapper flag cleared.
                            if (imageUpload.getZarImage() != null)
                                imageUpload.getZarImage().setIs_main(false);
                            imageUpload.setIs_main(false);
                            adapter.setPropertyImage(i, imageUpload);
                        }

                        i++;
                    }
                    // One full refresh after all flags change, so the old main tile loses its
                    // label and the new one shows it.
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

            }
        });
    }

    /**
     * Compresses and uploads one local image off the UI thread and writes the result onto the item
     * it captured.
     */
    private class SendFileTask extends AsyncTask<String, Integer, Response<SuperModel<ZarImage>>> {

        /**
         * Captured when the task is created, so the result reaches the item that started the
         * upload even if bind later attaches another item to this view.
         */
        private final ZarImageUpload item = zarImageUpload;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        protected Response<SuperModel<ZarImage>> doInBackground(String... args) {
            Uri filePath = Uri.parse(args[0]);
            File f = new File(filePath.getPath());
            try {
                // Scaled to fit within 1080×1920 as JPEG at quality 80 and written to the public
                // Pictures directory; the upload sends this copy, not the original.
                File actualImage = new Compressor(context)
                        .setMaxWidth(1080)
                        .setMaxHeight(1920)
                        .setQuality(80)
                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .compressToFile(f);

                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), actualImage);
                // Sent as form part "image" under the compressed file's name.
                MultipartBody.Part body =
                        MultipartBody.Part.createFormData("image", actualImage.getName(), reqFile);
                // zarId carries the zar id as text. It is sent as null when getZarId is null.
                RequestBody zarId = null;
                if (item.getZarId() != null)
                    zarId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(item.getZarId()));

                // execute blocks, which is allowed on this worker thread; any HTTP status returns
                // a Response, while an IOException from compression or the network falls through
                // to null.
                return connection.uploadZarImage(zarId, body).execute();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Response<SuperModel<ZarImage>> propertyImage) {
            super.onPostExecute(propertyImage);
            // shown is false when bind has since attached another item, so view changes are
            // skipped and only item is updated.
            boolean shown = zarImageUpload == item;
            if (propertyImage != null) {
                if (propertyImage.isSuccessful()) {
                    // A successful HTTP status with a non-empty error text still counts as a
                    // failure: the marker is shown and no ZarImage is stored.
                    if (propertyImage.body().getError() != null && propertyImage.body().getError().length() > 0) {
                        if (shown) liveImageView.setVisibility(View.VISIBLE);
                    } else if (propertyImage.body().getData() != null) {
                        if (shown) liveImageView.setVisibility(View.GONE);
                        // Storing the server image lets the delete and main-photo actions reach
                        // the server for this item.
                        item.setZarImage(propertyImage.body().getData());
                    }
                } else {
                    if (shown) liveImageView.setVisibility(View.VISIBLE);
                }
            } else {
                // A null result means doInBackground caught an IOException.
                if (shown) liveImageView.setVisibility(View.VISIBLE);
            }

            // Runs on every outcome, so a failed item also leaves the uploading state and unblocks
            // the other tiles' actions, while its ZarImage stays null.
            item.setUploading(false);
            item.setUploaded(true);
            if (shown) progressBar.setVisibility(View.GONE);
        }
    }
}
