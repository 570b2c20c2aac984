/*
 * Horizontal row that renders one Comment and toggles its like state against the server. bind()
 * stores the comment and fills the avatar, name, ip, text, relative date, pro badge and like
 * count. saveNews() later reads that stored comment to choose like or unlike, and on a valid reply
 * it updates both the model and the heart icon and count. After a toggle, the displayed count
 * comes from the number the server returns.
 */
package mn.slide.ubinfo.ui.news.comment;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Comment;
import mn.slide.ubinfo.utils.Utils;
import mn.slide.ubinfo.view.RelativeTimeTextView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentSubView extends LinearLayout {
    CircleImageView profile_image;
    TextView nameTextView;
    TextView ipTextView;
    TextView commentTv;
    RelativeTimeTextView dateTextView;
    TextView likeCountTv;
    ImageView saveNews;
    TextView proTextView;

    /**
     * Set by bind(); saveNews() reads its liked flag and id, so bind must run before any like tap.
     */
    private Comment comment;

    /**
     * Retrofit service obtained when this view is constructed.
     */
    UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

    private Context context;

    /**
     * Every constructor forces horizontal orientation.
     */
    public CommentSubView(Context context) {
        super(context);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public CommentSubView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public CommentSubView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public CommentSubView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setOrientation(HORIZONTAL);
    }

    public void bind(Comment comment) {
        this.comment = comment;
        likeCountTv.setText(String.valueOf(comment.getLike_count()));
        if (comment.isPro()) {
            proTextView.setVisibility(VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            proTextView.setVisibility(INVISIBLE);
        }
        if (comment.isLiked()){
            saveNews.setImageResource(R.drawable.ic_newsitem_heart_fill);
        } else {
            saveNews.setImageResource(R.drawable.ic_newsitem_heart);
        }
        ipTextView.setText(comment.getIp());
        // Empty or null text hides the comment body completely.
        if (!TextUtils.isEmpty(comment.getText())) {
            commentTv.setText(comment.getText());
            commentTv.setVisibility(VISIBLE);
        } else {
            commentTv.setVisibility(GONE);
        }
        // Needs a non-null created_at; its epoch milliseconds are the reference for the relative
        // time.
        dateTextView.setReferenceTime(comment.getCreated_at().getTime());
        nameTextView.setText(comment.getName());

        // Loads a remote avatar only for pro authors that have a user image. Otherwise it draws a
        // round letter badge from the first character of the name ("bat" -> "B"), or a placeholder
        // when the name is empty.
        if (comment.isPro() && (comment.getUser() != null) && !TextUtils.isEmpty(comment.getUser().getImage())) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(comment.getUser().getImage())
                    .placeholder(R.drawable.user_placeholder)
                    .dontAnimate().into(profile_image);
        } else {
            if (!TextUtils.isEmpty(comment.getName())) {
                TextDrawable drawable = TextDrawable.builder()
                        .buildRound(
                                comment
                                        .getName()
                                        .substring(0, 1)
                                        .toUpperCase(),
                                context.getResources()
                                        .getColor(R.color.accent_color));
                profile_image.setBackground(drawable);
            } else {
                profile_image.setBackgroundResource(R.drawable.left_thumb_placeholder);
            }
        }
    }

    /**
     * Tapping the count does the same as tapping the heart.
     */
    void likeCountTv(){
        saveNews();
    }

    /**
     * Picks the action from the current liked flag, so repeated taps alternate between like and
     * unlike; the state changes only after a successful reply with non-null data.
     */
    void saveNews(){
        if (comment.isLiked()){
            connection.lineUnLike("unlike", comment.getId()).enqueue(new Callback<SuperModel<Integer>>() {
                @Override
                public void onResponse(Call<SuperModel<Integer>> call, Response<SuperModel<Integer>> response) {
                    // The reply carries the new like count (for example 5 -> 4 after an unlike);
                    // null data is handled like a failure.
                    if (response.isSuccessful() && (response.body().getData() != null)){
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
        } else  {
            // Mirror of the unlike branch: a valid reply fills the heart and stores the returned
            // count.
            connection.lineUnLike("like", comment.getId()).enqueue(new Callback<SuperModel<Integer>>() {
                @Override
                public void onResponse(Call<SuperModel<Integer>> call, Response<SuperModel<Integer>> response) {
                    if (response.isSuccessful() && (response.body().getData() != null)){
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
}
