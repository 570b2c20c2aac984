/*
 * Shows one news comment as a horizontal row and handles liking it, loading its replies and
 * posting a reply. bind copies a Comment and its news id into the views. The handlers saveNews,
 * answerTextView and replayTextView call the UbInfoConnection service asynchronously. Their
 * callbacks update both the views and that same Comment object, so a later bind of the object
 * shows the new like state, count and loaded replies. The widget fields and dataStorage are not
 * assigned here, so a subclass must fill them before bind or any handler runs.
 */
package mn.slide.ubinfo.ui.news.comment;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.amulyakhare.textdrawable.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Comment;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.RelativeTimeTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentView extends LinearLayout {

    /**
     * Widgets from the row layout. They stay null until the subclass looks them up, so bind and
     * the click handlers depend on that lookup having happened.
     */
    CircleImageView profile_image;
    TextView nameTextView;
    TextView ipTextView;
    TextView commentTv;
    RelativeTimeTextView dateTextView;
    TextView proTextView;
    TextView replayTextView;
    TextView likeCountTv;
    ImageView saveNews;
    TextView answerTextView;
    LinearLayout replyCommentView;

    /**
     * Local store that getUser reads the signed-in user from, under the key "user".
     */
    DataStorage dataStorage;

    /**
     * One service proxy per row, shared by the like, reply-list and reply-post requests below.
     */
    UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

    private Context context;
    /**
     * Id of the news item, sent with both the reply-list and the reply-post requests.
     */
    private int newsItem;
    /**
     * Held in a field so the text watchers and the empty-input branch of the positive handler can
     * reach the dialog after it is built.
     */
    private MaterialDialog commentDialog;
    /**
     * The bound comment; the network callbacks change it so its flags and counts match what the
     * row shows.
     */
    private Comment comment;

    /**
     * Every constructor sets horizontal orientation after super, which overrides any orientation
     * given in XML attributes.
     */
    public CommentView(Context context) {
        super(context);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public CommentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    /**
     * Fills every widget from the comment and remembers newsItem for later reply requests. It can
     * run again on the same view with another comment, so each branch sets visibility both ways
     * and resets the reply container.
     */
    public void bind(Comment comment, int newsItem) {
        this.comment = comment;
        this.newsItem = newsItem;
        if (comment.isPro()) {
            proTextView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space, so the row layout has the same
            // width with or without it.
            proTextView.setVisibility(View.INVISIBLE);
        }

        likeCountTv.setText(String.valueOf(comment.getLike_count()));

        if (comment.isLiked()) {
            saveNews.setImageResource(R.drawable.ic_newsitem_heart_fill);
        } else {
            saveNews.setImageResource(R.drawable.ic_newsitem_heart);
        }

        // There are three states. With replies already loaded, the sub-views are shown. With
        // replies counted but not loaded, only the count label is shown and tapping it loads them.
        // With no replies, both are hidden. For example, reply_count 3 with null children shows
        // the label "3 ..." and a hidden container.
        if (comment.getReply_count() > 0) {
            if (comment.getChildren() != null && comment.getChildren().size() > 0) {
                replyCommentView.setVisibility(View.VISIBLE);
                answerTextView.setVisibility(View.GONE);

                // Cleared before adding because this view may already hold sub-views from an
                // earlier bind, which would otherwise stack up.
                replyCommentView.removeAllViews();
                for (Comment child : comment.getChildren()) {
                    CommentSubView view = CommentSubView_.build(context);
                    view.bind(child);
                    replyCommentView.addView(view);
                }
            } else {
                answerTextView.setVisibility(View.VISIBLE);
                answerTextView.setText(String.format("%s хариулт", String.valueOf(comment.getReply_count())));
                replyCommentView.setVisibility(View.GONE);
            }
        } else {
            replyCommentView.setVisibility(View.GONE);
            answerTextView.setVisibility(View.GONE);
        }

        ipTextView.setText(comment.getIp());

        if (!TextUtils.isEmpty(comment.getText())) {
            commentTv.setText(comment.getText());
            commentTv.setVisibility(View.VISIBLE);
        } else {
            commentTv.setVisibility(View.GONE);
        }

        // getCreated_at must not be null here; the time is passed on as epoch milliseconds.
        dateTextView.setReferenceTime(comment.getCreated_at().getTime());
        nameTextView.setText(comment.getName());


        // A remote avatar is used only for pro comments whose user has a non-empty image URL;
        // every other case falls back to a letter badge or a placeholder.
        if (comment.isPro() && comment.getUser() != null && !TextUtils.isEmpty(comment.getUser().getImage())) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(comment.getUser().getImage())
                    .placeholder(R.drawable.user_placeholder)
                    .dontAnimate()
                    .into(profile_image);
        } else {
            // Cancels any earlier Glide load for this view and removes its image, so a late result
            // from a previous bind cannot cover the background drawn below.
            GlideApp.with(UbInfoApplication.getInstance()).clear(profile_image);
            profile_image.setImageDrawable(null);
            if (!TextUtils.isEmpty(comment.getName())) {
                // Takes the first character of the name, upper-cased, on the accent colour; for
                // example a name "bat" gives a round "B".
                TextDrawable drawable = TextDrawable.builder()
                        .buildRound(comment.getName().substring(0, 1).toUpperCase(), context.getResources().getColor(R.color.accent_color));
                profile_image.setBackground(drawable);
            } else {
                profile_image.setBackgroundResource(R.drawable.left_thumb_placeholder);
            }
        }
    }

    /**
     * Tapping the like count does exactly what tapping the heart does.
     */
    void likeCountTv() {
        saveNews();
    }

    /**
     * Toggles the like. The current isLiked flag chooses the "unlike" or "like" action sent to
     * lineUnLike, and the server's reply data is taken as the new like count.
     */
    void saveNews() {
        if (comment.isLiked()) {
            connection.lineUnLike("unlike", comment.getId()).enqueue(new Callback<SuperModel<Integer>>() {
                @Override
                public void onResponse(Call<SuperModel<Integer>> call, Response<SuperModel<Integer>> response) {
                    // The icon, flag and count change only once the server returns a count; on any
                    // other response or failure they stay as they were and an error is shown.
                    if (response.isSuccessful() && response.body().getData() != null) {
                        saveNews.setImageResource(R.drawable.ic_newsitem_heart);
                        comment.setLiked(false);
                        comment.setLike_count(response.body().getData());
                        likeCountTv.setText(String.valueOf(response.body().getData()));
                    } else {
                        Utils.showIternalServer(context);
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Integer>> call, Throwable t) {
                    Utils.showIternalServer(context);
                }
            });
        } else {
            connection.lineUnLike("like", comment.getId()).enqueue(new Callback<SuperModel<Integer>>() {
                @Override
                public void onResponse(Call<SuperModel<Integer>> call, Response<SuperModel<Integer>> response) {
                    if (response.isSuccessful() && response.body().getData() != null) {
                        saveNews.setImageResource(R.drawable.ic_newsitem_heart_fill);
                        comment.setLiked(true);
                        comment.setLike_count(response.body().getData());
                        likeCountTv.setText(String.valueOf(response.body().getData()));

                    } else {
                        Utils.showIternalServer(context);
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<Integer>> call, Throwable t) {
                    Utils.showIternalServer(context);
                }
            });
        }
    }

    /**
     * Fetches the full reply list for this comment from the server and replaces the contents of
     * the reply container with one CommentSubView per reply.
     */
    void answerTextView() {
        connection.commentAll(newsItem, comment.getId()).enqueue(new Callback<SuperModel<List<Comment>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Comment>>> call, Response<SuperModel<List<Comment>>> response) {
                if (response.isSuccessful() && response.body().getData() != null) {
                    replyCommentView.removeAllViews();
                    // Storing the list on the comment lets a later bind show these replies
                    // directly, through the children branch, without another request.
                    comment.setChildren(response.body().getData());
                    for (Comment comment : response.body().getData()) {
                        CommentSubView view = CommentSubView_.build(context);
                        view.bind(comment);
                        replyCommentView.addView(view);
                    }
                    replyCommentView.setVisibility(View.VISIBLE);
                    answerTextView.setVisibility(View.GONE);
                } else {
                    // On error the container is emptied, but its visibility and the count label
                    // are left unchanged.
                    replyCommentView.removeAllViews();
                    Utils.showIternalServer(context);
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Comment>>> call, Throwable t) {
                replyCommentView.removeAllViews();
                Utils.showIternalServer(context);
            }
        });
    }

    /**
     * Opens a modal dialog for writing a reply. The sender name is prefilled, and the reply is
     * posted only when both fields hold non-blank text.
     */
    void replayTextView() {
        View view =
                LayoutInflater.from(getContext()).inflate(R.layout.view_comment, null, false);
        EditText commentEditText = view.findViewById(R.id.commentEd);
        EditText nameEd = view.findViewById(R.id.nameEd);

        // The name comes from the stored user's name if present, otherwise from the part of the
        // email before the first '@'. A visitor who is not logged in gets a fixed guest label.
        if (isLoggedUser()) {
            if (!TextUtils.isEmpty(getUser().getName())) {
                nameEd.setText(getUser().getName());
            } else {
                nameEd.setText(getUser().getEmail().split("@")[0]);
            }
        } else {
            nameEd.setText("Зочин");
        }

        commentEditText.requestFocus();

        commentDialog = new MaterialDialog.Builder(getContext())
                .customView(view, false)
                .positiveText("Илгээх")
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .cancelable(false)
                .negativeText("Болих")
                .onPositive((dialog, which) -> {

                    // Both inputs are trimmed, stripped of line separators and have whitespace
                    // runs collapsed. For example "  hi\n  there " becomes "hi  there" after the
                    // first two steps and "hi there" at the end.
                    if (!TextUtils.isEmpty(commentEditText.getText().toString().trim())) {
                        String s = commentEditText.getText().toString().trim()
                                .replaceAll(System.getProperty("line.separator"), "")
                                .replaceAll("\\s+", " ");

                        String s1 = nameEd.getText().toString().trim()
                                .replaceAll(System.getProperty("line.separator"), "")
                                .replaceAll("\\s+", " ");

                        // Posts the reply with this comment's id, the cleaned name s1 and the
                        // cleaned text s.
                        connection.addComment(newsItem, comment.getId(), s1, s).enqueue(new Callback<SuperModel<Integer>>() {
                            @Override
                            public void onResponse(Call<SuperModel<Integer>> call, Response<SuperModel<Integer>> response) {
                                if (response.isSuccessful()) {
                                    commentEditText.setText(null);
                                    // A non-null result triggers answerTextView, which reloads the
                                    // replies so the new one appears in this row.
                                    if (response.body().getData() != null) {
                                        answerTextView();
                                        Utils.showInfo(context, "Хүлээж авлаа");
                                    }
                                } else {
                                    Utils.showIternalServer(context);
                                }
                            }

                            @Override
                            public void onFailure(Call<SuperModel<Integer>> call, Throwable t) {
                                Utils.showIternalServer(context);
                            }
                        });

                    } else {
                        Utils.showError(context, "Сэтгэгдэлээ бичнэ үү");
                        // Shows the dialog again so the user can fill in the text instead of
                        // losing the reply form.
                        commentDialog.show();
                    }
                }).build();

        // The watchers are added after the dialog is built because they reach it through
        // commentDialog. They are also added after the name prefill, so that setText does not
        // enable the button.
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Send is enabled only while both the text and the name are non-blank after
                // trimming.
                commentDialog.getActionButton(DialogAction.POSITIVE)
                        .setEnabled(s.toString().trim().length() > 0 &&
                                nameEd.getText().toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        nameEd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                commentDialog.getActionButton(DialogAction.POSITIVE)
                        .setEnabled(s.toString().trim().length() > 0 &&
                                commentEditText.getText().toString().trim().length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts disabled even with a prefilled name, and stays so until an edit in either field
        // makes both non-blank.
        commentDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

        // Focus and the soft keyboard are requested 100 ms later, after the dialog has been shown,
        // rather than only through the earlier requestFocus call.
        commentEditText.postDelayed(() -> {
            commentEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(commentEditText, InputMethodManager.SHOW_IMPLICIT);
        }, 100);
        commentDialog.show();
    }

    /**
     * Returns whatever object the store holds under "user", which may be null when no one has
     * signed in.
     */
    public User getUser() {
        return dataStorage.getObject("user", User.class);
    }

    /**
     * Counts as logged in only when a stored user exists and has a non-empty email, which also
     * guarantees the email split above has input.
     */
    public boolean isLoggedUser() {
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }
}
