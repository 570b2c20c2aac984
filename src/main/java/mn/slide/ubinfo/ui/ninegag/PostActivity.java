/*
 * Shows a preview of an image, meme template or video passed in as intent extras, lets the user
 * type a caption, and uploads the media when the done menu item or the continue button is pressed.
 * The upload path is picked by which extra is non-null, checked in the order uri, template,
 * videoUri, and renderView uses the same order for the preview. Each path shows a non-cancelable
 * progress dialog and stores the server's PostImage in the post field on success. It then calls
 * startIntent, which opens CategoryActivity_ with the caption and that post. When that screen
 * returns RESULT_OK for request code 23, this activity returns RESULT_OK to its own caller and
 * finishes.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.iceteck.silicompressorr.SiliCompressor;

import id.zelory.compressor.Compressor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ninegag.model.PostImage;
import mn.slide.ubinfo.ui.ninegag.model.Template;
import mn.slide.ubinfo.ui.ninegag.network.CountingFileRequestBody;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@SuppressLint("Registered")
@EActivity
public class PostActivity extends ParentActivity {
    @ViewById(R.id.toolbar)
    Toolbar toolbar;
    @ViewById(R.id.topTv)
    TextView topTv;
    @ViewById(R.id.btmTv)
    TextView bottomTv;
    @ViewById(R.id.postImageView)
    ImageView postImageView;
    @ViewById(R.id.countTv)
    TextView countTv;
    @ViewById(R.id.postEd)
    EditText postEd;
    /**
     * Local image path; the upload code wraps it in new File(uri), so it is read as a filesystem
     * path, while Glide loads the same string for the preview.
     */
    @Extra
    String uri;
    /**
     * Template chosen on the server side; only its source URL is shown here and only its id is
     * sent on upload, so no image bytes leave the device on this path.
     */
    @Extra
    Template template;
    @Extra
    String topText;
    @Extra
    String bottomText;
    /**
     * Caption size as a percentage of screen width, applied to both captions; in
     * compressThenUploadImage a value of 0 also decides that no caption fields are sent with the
     * image.
     */
    @Extra
    float textSizeTop;
    @Extra
    String videoUri;
    /**
     * Result of whichever upload finished last; startIntent reads it, so every success handler
     * assigns it before calling startIntent.
     */
    PostImage post;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        try {
            // Gives the intent a class loader that can rebuild the Parcelable Template extra; any
            // exception is swallowed, so a failure here does not stop onCreate from finishing.
            getIntent().setExtrasClassLoader(Template.class.getClassLoader());
        } catch (Exception e) {

        }
    }

    @AfterViews
    void renderView() {
        // Screen width in pixels is needed below to turn the percentage text size into an absolute
        // size.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        this.setTitle("Оруулах");
        // Closing through the toolbar finishes without calling setResult, so the caller receives
        // the default RESULT_CANCELED.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        postEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter is visible only once the caption has two or more characters; typing
                // "ab" shows "2/280", while a single character or an empty field hides it again.
                if (s.length() > 1) {
                    countTv.setVisibility(View.VISIBLE);
                    countTv.setTextColor(getResources().getColor(R.color.md_green_400));
                } else {
                    countTv.setVisibility(View.GONE);
                    countTv.setTextColor(getResources().getColor(R.color.md_red_400));
                }

                countTv.setText(String.format("%s/280", String.valueOf(s.length())));
            }
        });
        Typeface typeface = Typeface.createFromAsset(getAssets(), "mogul_impact.ttf");
        topTv.setTypeface(typeface);
        bottomTv.setTypeface(typeface);

        // text size is stored as a percentage of the screen width
        float factor = metrics.widthPixels;
        // Worked example: textSizeTop 8 on a 1080-pixel-wide screen gives 0.08 × 1080 = 86.4 px,
        // converted to sp because setTextSize(float) takes its argument in sp; the bottom caption
        // gets the same size.
        float textSize2 = (textSizeTop / 100) * factor;
        topTv.setTextSize(Utils.pixelsToSp(this, textSize2));
        bottomTv.setTextSize(Utils.pixelsToSp(this, textSize2));

        // Captions are applied only for the image and template cases; the video preview shows no
        // caption text.
        if (uri != null) {
            GlideApp
                    .with(this)
                    .load(uri)
                    .into(postImageView);
            if (topText != null) topTv.setText(topText);
            if (bottomText != null) bottomTv.setText(bottomText);
        } else if (template != null) {
            GlideApp
                    .with(this)
                    .load(template.getSource().getUrl())
                    .into(postImageView);
            if (topText != null) topTv.setText(topText);
            if (bottomText != null) bottomTv.setText(bottomText);
        } else if (videoUri != null) {
            GlideApp
                    .with(this)
                    .load(videoUri)
                    .into(postImageView);
        }
    }

    /**
     * Uploads the image at uri. A path ending in "gif" is sent unchanged, since re-encoding it to
     * JPEG would lose the animation. Any other image is first compressed to JPEG on an io thread
     * and then uploaded, with caption fields when textSizeTop is non-zero and without them
     * otherwise.
     */
    void compressThenUploadImage() {
        // The dialog is a determinate bar with a maximum of 100, moved by the request body's
        // transferred callback.
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .progress(false, 100, true)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .content("Зураг хуулж байна түр хүлээнэ үү")
                .cancelable(false)
                .show();
        // The test is case-sensitive and looks only at the end of the path, so a path ending in
        // ".GIF" goes through JPEG compression.
        if (uri.endsWith("gif")) {
            File file = new File(uri);
            CountingFileRequestBody body = new CountingFileRequestBody(file, "image/gif", new CountingFileRequestBody.ProgressListener() {
                @Override
                public void transferred(long num) {
                    dialog.setProgress((int) num);
                }
            });
            // Every upload path in this class sends the media under the form field name "file".
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // so dismissing the dialog and starting the next activity happen on the UI thread.
            NetworkModule.getInstance()
                    .service()
                    .uploadFile(part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PostImage>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        // The dialog is dismissed before startIntent opens the next screen, and
                        // post is assigned first because startIntent reads it.
                        @Override
                        public void onNext(PostImage o) {
                            dialog.dismiss();
                            post = o;
                            startIntent();
                        }

                        // Upload errors show only the generic registerError string; the
                        // Throwable's details are dropped.
                        @Override
                        public void onError(Throwable e) {
                            dialog.dismiss();
                            showError(getString(R.string.registerError));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else {
            // Compressor writes a JPEG copy, and the Flowable emits that File to accept; a failure
            // while compressing goes to the second Consumer below instead.
            new Compressor(this)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .compressToFileAsFlowable(
                            new File(uri)
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            CountingFileRequestBody body = new CountingFileRequestBody(file, "image/jpeg", new CountingFileRequestBody.ProgressListener() {
                                @Override
                                public void transferred(long num) {
                                    dialog.setProgress((int) num);
                                }
                            });

                            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
                            // send the caption texts and their size along with the image
                            if (textSizeTop != 0) {
                                Map<String, RequestBody> map = new HashMap<>();
                                map.put("topText", RequestBody.create(MediaType.parse("text/plain"), topText));
                                map.put("bottomText", RequestBody.create(MediaType.parse("text/plain"), bottomText));
                                // The size is sent as Java's float string form, so 8.0f becomes
                                // "8.0".
                                map.put("topSize", RequestBody.create(MediaType.parse("text/plain"), textSizeTop + ""));
                                map.put("bottomSize", RequestBody.create(MediaType.parse("text/plain"), textSizeTop + ""));

                                NetworkModule.getInstance()
                                        .service()
                                        .uploadFile(map, part)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<PostImage>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onNext(PostImage o) {
                                                dialog.dismiss();
                                                post = o;
                                                startIntent();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                dialog.dismiss();
                                                showError(getString(R.string.registerError));
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        });
                            } else {
                                //non text
                                NetworkModule.getInstance()
                                        .service()
                                        .uploadFile(part)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<PostImage>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                            }

                                            @Override
                                            public void onNext(PostImage o) {
                                                dialog.dismiss();
                                                post = o;
                                                startIntent();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                dialog.dismiss();
                                                showError(getString(R.string.registerError));
                                            }

                                            @Override
                                            public void onComplete() {
                                            }
                                        });
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Unlike the upload handlers, a compression failure shows the Throwable's
                        // own message rather than the generic error string.
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            dialog.dismiss();
                            showError(throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Asks the server to build the meme from the template id, both caption texts and textSizeTop,
     * which is passed for both sizes. The dialog is indeterminate (progress(true, ...)) because no
     * file is streamed, so there are no byte counts to report.
     */
    void uploadTemplate() {
        final MaterialDialog dialog = new MaterialDialog.Builder(this)
                .progress(true, 100, true)
                .content("Зураг хуулж байна түр хүлээнэ үү")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .cancelable(false)
                .show();
        NetworkModule.getInstance()
                .service()
                .uploadMeme(template.get_id(), topText, bottomText, textSizeTop, textSizeTop)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostImage>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostImage o) {
                        dialog.dismiss();
                        post = o;
                        startIntent();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dialog.dismiss();
                        showError(getString(R.string.registerError));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The caption is read from postEd when the upload finishes, not when the button was pressed;
     * request code 23 is the one onActivityResult checks.
     */
    void startIntent() {
        Intent intent = new Intent(this, CategoryActivity_.class);
        intent.putExtra("title", postEd.getText().toString());
        intent.putExtra("source", post);
        startActivityForResult(intent, 23);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Uses the same dispatch as continueBtn and returns true even when no extra is set, so the
        // menu event is consumed either way.
        if (item.getItemId() == R.id.action_done) {
            if (uri != null) {
                compressThenUploadImage();
            } else if (template != null) {
                uploadTemplate();
            } else if (videoUri != null) {
                File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/" + getPackageName() + "/media/videos");
                // mkdirs returns false when the folder already exists, so the isDirectory check
                // lets an existing folder through; if neither holds, nothing is uploaded and no
                // message is shown.
                if (root.mkdirs() || root.isDirectory()) {
                    new VideoCompressAsyncTask(this).execute(videoUri, root.getPath());
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Click(R.id.continueBtn)
    void continueBtn() {
        if (uri != null) {
            compressThenUploadImage();
        } else if (template != null) {
            uploadTemplate();
        } else if (videoUri != null) {
            File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + "/" + getPackageName() + "/media/videos");
            if (root.mkdirs() || root.isDirectory()) {
                new VideoCompressAsyncTask(this).execute(videoUri, root.getPath());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 23 is passed back; any other result leaves this screen open.
        if (requestCode == 23 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * Compresses a video off the main thread, then uploads it. The constructor runs on the calling
     * thread and shows the dialog at once. doInBackground takes the source path as paths[0] and
     * the output folder as paths[1], and onPostExecute runs back on the main thread to start the
     * upload.
     */
    class VideoCompressAsyncTask extends AsyncTask<String, String, String> {
        Context mContext;
        MaterialDialog materialDialog;

        public VideoCompressAsyncTask(Context context) {
            mContext = context;
            materialDialog = new MaterialDialog.Builder(PostActivity.this)
                    .progress(false, 100, true)
                    .content("Бичлэг хуулж байна түр хүлээнэ үү")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .cancelable(false)
                    .show();
        }

        @Override
        protected String doInBackground(String... paths) {
            String filePath = null;
            try {

                // SiliCompressor returns the path of the compressed file; a URISyntaxException
                // leaves filePath null, which onPostExecute treats as failure.
                filePath = SiliCompressor.with(mContext).compressVideo(paths[0], paths[1]);

            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
            return filePath;

        }

        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            // A null path means compression failed, so the dialog is closed and no upload is
            // attempted.
            if (compressedFilePath == null) {
                materialDialog.dismiss();
                showError(getString(R.string.registerError));
                return;
            }
            File compressedVideoFile = new File(compressedFilePath);
            CountingFileRequestBody body = new CountingFileRequestBody(compressedVideoFile, "video/mp4", new CountingFileRequestBody.ProgressListener() {
                @Override
                public void transferred(long num) {
                    materialDialog.setProgress((int) num);
                }
            });
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", compressedVideoFile.getName(), body);
            NetworkModule.getInstance()
                    .service()
                    .uploadFile(part)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<PostImage>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(PostImage o) {
                            // The compressed copy is removed once the upload has succeeded.
                            compressedVideoFile.delete();
                            materialDialog.dismiss();
                            post = o;
                            startIntent();
                        }

                        @Override
                        public void onError(Throwable e) {
                            materialDialog.dismiss();
                            showError(getString(R.string.registerError));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }
}
