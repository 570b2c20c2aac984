/*
 * Composes a new comment or a reply, optionally with a picked image or a meme. When a PostComment
 * extra is given, it shows that comment above the editor as the one being replied to, with its
 * text, time, avatar and media. The floating menu opens either the Matisse picker (request 23) or
 * MemeMenuActivity_ (request 24). onActivityResult keeps the choice in imageContainer's tag,
 * either as a String path/URI or as a Template. On send, sendComment first uploads any attachment:
 * a GIF as is, other images after compression, a template via uploadMeme. It then hands a Comment
 * carrying the returned source id to createComment, which posts it and returns the new comment and
 * its thread parent id to the caller.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amulyakhare.textdrawable.TextDrawable;
import com.github.clans.fab.FloatingActionMenu;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import de.hdodenhof.circleimageview.CircleImageView;

import id.zelory.compressor.Compressor;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.ui.ninegag.meme.MemeMenuActivity_;
import mn.slide.ubinfo.ui.ninegag.model.Comment;
import mn.slide.ubinfo.ui.ninegag.model.PostComment;
import mn.slide.ubinfo.ui.ninegag.model.PostImage;
import mn.slide.ubinfo.ui.ninegag.model.Template;
import mn.slide.ubinfo.ui.ninegag.network.CountingFileRequestBody;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.view.RelativeTimeTextView;

import okhttp3.MultipartBody;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CommentActivity extends ParentActivity {

    @ViewById
    JzvdStd fb_video_player;
    @ViewById
    EditText commentEd;
    @ViewById
    LinearLayout commentView;
    @ViewById
    FrameLayout imageContainer;
    @ViewById
    FrameLayout mediaContainer;
    @ViewById
    ImageView postImageView;
    @ViewById
    TextView nameTv;
    @ViewById
    TextView commentTv;
    @ViewById
    ImageView commentIv;
    @ViewById
    FloatingActionMenu addBtn;
    @ViewById
    CircleImageView profile_image;
    @ViewById
    RelativeTimeTextView dateTv;
    @ViewById
    FrameLayout colorView;

    /**
     * The comment being replied to; when null the screen writes a top-level comment and hides the
     * reply preview.
     */
    @Extra
    PostComment comment;
    /**
     * Id of the post the new comment belongs to; it is only set on the request when present.
     */
    @Extra
    String post;
    /**
     * Meme texts and top text size received from the meme editor in onActivityResult and sent with
     * uploadMeme when a Template is attached.
     */
    String topText;
    String bottomText;
    float textSizeTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_gag);
        try {
            // Lets the parcelable PostComment extra be unparcelled with the right class loader;
            // failures are ignored.
            getIntent().setExtrasClassLoader(PostComment.class.getClassLoader());
        } catch (Exception ignored) {

        }
    }

    @AfterViews
    void renderView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white_24dp);
        setTitle("Сэтгэгдэл бичих");
        toolbar.setNavigationOnClickListener(view -> finish());

        if (comment != null) {
            commentView.setVisibility(View.VISIBLE);
            commentTv.setText(comment.getText());
            // The relative time label is computed from the comment's creation time in
            // milliseconds.
            dateTv.setReferenceTime(comment.getCreatedAt().getTime());
            if (comment.getUser() != null) {
                nameTv.setText(comment.getUser().getName());
            }
            if (comment.getSource() != null) {
                mediaContainer.setVisibility(View.VISIBLE);
                // Posted to the view's queue so the text view has been laid out and has a real
                // width. The media box height keeps the source aspect ratio: height × width /
                // sourceWidth, e.g. an 800×600 source on a 1080 px wide view gives 600 × 1080 /
                // 800 = 810 px.
                commentTv.post(() -> {
                    int wid = commentTv.getWidth();
                    float hig = (float) comment.getSource().getHeight() * wid / comment.getSource().getWidth();
                    mediaContainer.setLayoutParams(new LinearLayout.LayoutParams(wid, (int) hig));
                });
                // GIFs are played through the Jzvd player from their video URL, with the thumbnail
                // as its poster. Static images go straight into the image view.
                if (comment.getSource().isGif()) {
                    fb_video_player.isGif = true;
                    fb_video_player.setVisibility(View.VISIBLE);
                    fb_video_player.setUp(comment.getSource().getVideoUrl(), "", Jzvd.SCREEN_WINDOW_LIST, true);
                    commentIv.setVisibility(View.GONE);
                    GlideApp.with(UbInfoApplication.getInstance())
                            .load(comment.getSource().getThumb())
                            .into(fb_video_player.thumbImageView);
                } else {
                    fb_video_player.setVisibility(View.GONE);
                    commentIv.setVisibility(View.VISIBLE);
                    GlideApp.with(UbInfoApplication.getInstance())
                            .load(comment.getSource().getUrl())
                            .into(commentIv);
                }
            } else {
                mediaContainer.setVisibility(View.GONE);
            }
            // Avatar fallback order: the user's image URL, then a round letter drawable from the
            // uppercased first character of the name, then a fixed placeholder.
            if (comment.getUser() != null && !TextUtils.isEmpty(comment.getUser().getImage())) {
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(comment.getUser().getImage())
                        .placeholder(R.drawable.user_placeholder)
                        .dontAnimate()
                        .into(profile_image);
            } else {
                if (comment.getUser() != null && !TextUtils.isEmpty(comment.getUser().getName())) {
                    TextDrawable drawable = TextDrawable.builder()
                            .buildRound(comment.getUser().getName().substring(0, 1).toUpperCase(), getResources()
                                    .getColor(R.color.accent_color));
                    profile_image.setBackground(drawable);
                } else {
                    profile_image.setBackgroundResource(R.drawable.left_thumb_placeholder);
                }
            }
        } else {
            commentView.setVisibility(View.GONE);
        }

        // The overlay is shown only while the floating menu is open.
        addBtn.setOnMenuToggleListener(opened -> {
            if (opened) {
                colorView.setVisibility(View.VISIBLE);
            } else {
                colorView.setVisibility(View.GONE);
            }
        });

        // A touch on the overlay while the menu is open closes it and consumes the touch;
        // otherwise the touch passes through.
        colorView.setOnTouchListener((view, motionEvent) -> {
            if (addBtn.isOpened()) {
                addBtn.close(true);
                return true;
            } else {
                return false;
            }
        });
    }

    @Click
    void continueBtn() {
        sendComment();
    }

    @Click
    void deleteBtn() {
        // Only hides the preview; the tag stays set, which is why sendComment checks visibility
        // before using it.
        imageContainer.setVisibility(View.GONE);
    }

    void sendComment() {
        hideKeyboard();
        // The attachment path is taken only when the preview is visible and holds a tag; otherwise
        // the comment is text-only.
        if (imageContainer.getVisibility() == View.VISIBLE && imageContainer.getTag() != null) {
            showLoading();
            // A String tag is a local file path or URI from the picker or meme editor; any other
            // tag is treated as a Template.
            if (imageContainer.getTag() instanceof String) {
                String fileName = (String) imageContainer.getTag();
                // Determinate 0–100 dialog that the user cannot cancel; its progress is driven by
                // the CountingFileRequestBody callback during the upload.
                MaterialDialog dialog = new MaterialDialog.Builder(this)
                        .progress(false, 100, true)
                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .content("Зураг хуулж байна түр хүлээнэ үү")
                        .cancelable(false)
                        .show();
                // Names ending in "gif" are uploaded unchanged as image/gif, skipping the
                // compressor used for other images.
                if (fileName.endsWith("gif")) {
                    File file2 = new File(fileName);
                    CountingFileRequestBody requestFile = new CountingFileRequestBody(
                            file2, "image/gif", num -> dialog.setProgress((int) num));
                    MultipartBody.Part body = MultipartBody.Part.createFormData("file", file2.getName(), requestFile);
                    NetworkModule.getInstance()
                            .service()
                            .uploadFile(body)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<PostImage>() {
                                @Override
                                public void onSubscribe(Disposable d) {

                                }

                                @Override
                                public void onNext(PostImage postImage) {
                                    dialog.dismiss();
                                    Comment createComment = new Comment();
                                    // Trim, drop line separators, then collapse whitespace runs to
                                    // one space; for example "a  \n b" becomes "a   b" and then "a
                                    // b". With an attachment, no minimum text length is enforced.
                                    createComment.setText(commentEd.getText().toString().trim()
                                            .replaceAll(System.getProperty("line.separator"), "")
                                            .replaceAll("\\s+", " "));
                                    if (post != null) {
                                        createComment.setPost(post);
                                    }

                                    // A reply to a reply is attached to that reply's parent, so
                                    // threads stay one level deep; otherwise the replied-to
                                    // comment's own id is the parent. replyTo carries the author
                                    // being answered.
                                    if (comment != null) {
                                        if (comment.getComment() != null) {
                                            createComment.setComment(comment.getComment());
                                        } else {
                                            createComment.setComment(comment.get_id());
                                        }
                                        if (comment.getUser() != null && comment.getUser().get_id() != null) {
                                            createComment.setReplyTo(comment.getUser().get_id());
                                        }
                                    }

                                    // Links the comment to the uploaded file through the id the
                                    // upload returned.
                                    createComment.setSource(postImage.get_id());
                                    createComment(createComment);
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
                    File file = new File(fileName);

                    Compressor compressor = new Compressor(this);
                    // Other images are compressed on an IO thread first, and the compressed file
                    // is uploaded as image/jpeg.
                    compressor.compressToFileAsFlowable(file)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(file1 -> {
                                CountingFileRequestBody requestFile = new CountingFileRequestBody(
                                        file1, "image/jpeg", num -> dialog.setProgress((int) num));
                                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file1.getName(),
                                        requestFile);
                                NetworkModule.getInstance()
                                        .service()
                                        .uploadFile(body)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new Observer<PostImage>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {

                                            }

                                            @Override
                                            public void onNext(PostImage postImage) {
                                                dialog.dismiss();
                                                Comment createComment = new Comment();
                                                createComment.setText(commentEd.getText().toString().trim()
                                                        .replaceAll(System.getProperty("line.separator"), "")
                                                        .replaceAll("\\s+", " "));
                                                if (post != null) {
                                                    createComment.setPost(post);
                                                }
                                                if (post != null) {
                                                    createComment.setPost(post);
                                                }
                                                if (comment != null) {
                                                    if (comment.getComment() != null) {
                                                        createComment.setComment(comment.getComment());
                                                    } else {
                                                        createComment.setComment(comment.get_id());
                                                    }
                                                    if (comment.getUser() != null && comment.getUser().get_id() != null) {
                                                        createComment.setReplyTo(comment.getUser().get_id());
                                                    }
                                                }

                                                createComment.setSource(postImage.get_id());
                                                createComment(createComment);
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
                            }, throwable -> {
                                // A compression failure closes the dialog and shows the exception
                                // message; no upload is attempted.
                                throwable.printStackTrace();
                                dialog.dismiss();
                                showError(throwable.getMessage());
                            });
                }
            } else {
                // Template branch: the server builds the meme from the template id and the texts
                // and size stored from the meme editor. No progress dialog is shown here.
                showLoading();
                Template meme = (Template) imageContainer.getTag();
                NetworkModule.getInstance()
                        .service()
                        .uploadMeme(meme.get_id(), topText, bottomText, textSizeTop, textSizeTop)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<PostImage>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(PostImage postImage) {
                                Comment createComment = new Comment();
                                createComment.setText(commentEd.getText().toString().trim()
                                        .replaceAll(System.getProperty("line.separator"), "").replaceAll("\\s+", " "));
                                if (post != null) {
                                    createComment.setPost(post);
                                }
                                if (post != null) {
                                    createComment.setPost(post);
                                }
                                if (comment != null) {
                                    if (comment.getComment() != null) {
                                        createComment.setComment(comment.getComment());
                                    } else {
                                        createComment.setComment(comment.get_id());
                                    }
                                    if (comment.getUser() != null && comment.getUser().get_id() != null) {
                                        createComment.setReplyTo(comment.getUser().get_id());
                                    }
                                }

                                createComment.setSource(postImage.get_id());
                                createComment(createComment);
                            }

                            @Override
                            public void onError(Throwable e) {
                                showError(getString(R.string.registerError));
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        } else {
            // Text-only comments need at least 2 characters after trimming; for example "a " trims
            // to "a" (length 1) and is rejected. Unlike the attachment path, whitespace is only
            // trimmed here, not collapsed.
            if (commentEd.getText().toString().trim().length() < 2) {
                showError("Сэтгэгдлээ бичнэ үү");
                return;
            }
            showLoading();
            Comment createComment = new Comment();
            createComment.setText(commentEd.getText().toString().trim());
            if (post != null) {
                createComment.setPost(post);
            }

            if (comment != null) {
                if (comment.getComment() != null) {
                    createComment.setComment(comment.getComment());
                } else {
                    createComment.setComment(comment.get_id());
                }
                if (comment.getUser() != null && comment.getUser().get_id() != null) {
                    createComment.setReplyTo(comment.getUser().get_id());
                }
            }

            createComment(createComment);
        }
    }

    /**
     * Final step shared by every send path; it posts the prepared Comment and returns the result
     * to the caller.
     */
    void createComment(Comment createComment) {
        showLoading();
        NetworkModule.getInstance()
                .service()
                .createComment(createComment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PostComment>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(PostComment postComment) {
                        hideLoading();
                        Intent intent = new Intent();
                        // parentId uses the same rule as the request, the thread root when
                        // replying to a reply, so the caller can place the new comment under the
                        // right thread.
                        if (comment != null) {
                            if (comment.getComment() != null) {
                                intent.putExtra("parentId", comment.getComment());
                            } else {
                                intent.putExtra("parentId", comment.get_id());
                            }
                        }
                        intent.putExtra("comment", postComment);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        hideLoading();
                        showError(getString(R.string.registerError));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Click
    void postBtn() {
        addBtn.close(true);
        // Opens the Matisse picker for a single image, with camera capture stored through the
        // app's file provider authority. Request code 23 is matched in onActivityResult.
        Matisse.from(this)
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

    @Click
    void memeBtn() {
        addBtn.close(true);
        // The isComment flag is passed to the meme menu; request code 24 is matched in
        // onActivityResult.
        Intent i = new Intent(this, MemeMenuActivity_.class);
        i.putExtra("isComment", true);
        startActivityForResult(i, 24);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 23 && resultCode == RESULT_OK) {
            // Only the first path is used; the picker allows one selection.
            final List<String> pathList = Matisse.obtainPathResult(intent);
            if (pathList != null && pathList.size() > 0) {
                imageContainer.setTag(pathList.get(0));
                GlideApp.with(UbInfoApplication.getInstance()).load(pathList.get(0)).into(postImageView);
                imageContainer.setVisibility(View.VISIBLE);
            }

        } else if (requestCode == 24 && resultCode == RESULT_OK) {
            topText = intent.getStringExtra("topText");
            bottomText = intent.getStringExtra("bottomText");
            // A missing size extra falls back to 10.
            textSizeTop = intent.getFloatExtra("textSizeTop", 10);
            String uri = intent.getStringExtra("uri");
            Template template = intent.getParcelableExtra("template");
            // A rendered meme URI takes precedence and is uploaded like a picked file; only
            // without it is the Template itself stored, to be built server-side by uploadMeme.
            if (uri != null) {
                imageContainer.setTag(uri);
                GlideApp.with(UbInfoApplication.getInstance()).load(uri).into(postImageView);
                imageContainer.setVisibility(View.VISIBLE);
            } else if (template != null && template.getSource() != null) {
                imageContainer.setTag(template);
                GlideApp.with(UbInfoApplication.getInstance()).load(template.getSource().getUrl()).into(postImageView);
                imageContainer.setVisibility(View.VISIBLE);
            }
        }
    }
}
