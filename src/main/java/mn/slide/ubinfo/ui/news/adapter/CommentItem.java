/*
 * Shows the visitor's IP, the comment count and the first comments of the news item held by
 * NewsDetailFragment, as a sectionable row under a BannerItem header. Binding reads the IP from
 * the application object or fetches it with getIp, then fetches the first six comments once and
 * caches them in the item's SectionInfo; bindView turns them into CommentView rows and shows the
 * load-more row when six came back. The comment button opens a dialog that posts through
 * addComment; on success the new count is stored on the news item, the cache flag is cleared and
 * bind runs again to refetch. The load-more row opens CommentActivity_ for a result.
 */
package mn.slide.ubinfo.ui.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.CommentOffset;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Comment;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.BaseFragment;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.news.NewsDetailFragment;
import mn.slide.ubinfo.ui.news.NewsInfo;
import mn.slide.ubinfo.ui.news.SectionInfo;
import mn.slide.ubinfo.ui.news.comment.CommentActivity_;
import mn.slide.ubinfo.ui.news.comment.CommentView;
import mn.slide.ubinfo.ui.news.comment.CommentView_;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentItem extends AbstractSectionableItem<CommentItem.CommentHolder, BannerItem> {
    private SectionInfo sectionInfo = new SectionInfo();
    /**
     * Holds the COMMENT view type, so equals makes any two CommentItem objects equal.
     */
    private int uid = NewsInfo.COMMENT.type;
    private Context context;
    private NewsDetailFragment newsInfoFragment;

    public CommentItem(BannerItem header, Context context, NewsDetailFragment newsInfoFragment) {
        super(header);
        this.context = context;
        this.newsInfoFragment = newsInfoFragment;
        this.header = header;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public int getItemViewType() {
        // Uses the shared NewsInfo type so the adapter recycles this holder only for comment rows.
        return NewsInfo.COMMENT.type;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof CommentItem) {
            CommentItem inItem = (CommentItem) inObject;
            return getUid() == inItem.getUid();
        }
        return false;
    }

    @Override
    public CommentHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new CommentHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, CommentHolder holder, int position, List payloads) {
        holder.bind();
    }


    /**
     * Returns true for any non-empty message, even when context is null and nothing is shown;
     * callers use the result to skip their success path.
     */
    public boolean checkError(String errorMessage) {
        if (!TextUtils.isEmpty(errorMessage)) {
            if (context != null) {
                Utils.showError(context, errorMessage);

            }
            return true;
        }
        return false;
    }

    public User getUser() {
        // Reads the stored user under the "user" key on every call; isLoggedUser and commentBtn
        // call it several times per use.
        return DataStorage_.getInstance_(context).getObject("user", User.class);
    }

    public boolean isLoggedUser() {
        // A user counts as logged in only when one is stored and its email is non-empty.
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.news_info_comment;
    }

    public class CommentHolder extends FlexibleViewHolder {
        TextView ipTv;
        LinearLayout commentList;
        LinearLayout commentListView;
        LinearLayout loadComment;
        CardView commentBtn;
        TextView commentHeader;
        ProgressBar progress_bar;

        /**
         * Kept as a field so the positive-button callback can show the same dialog again.
         */
        private MaterialDialog commentDialog = null;

        public CommentHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            ipTv = (TextView) view.findViewById(R.id.ipTv);
            commentList = (LinearLayout) view.findViewById(R.id.commentList);
            commentListView = (LinearLayout) view.findViewById(R.id.commentListView);
            loadComment = (LinearLayout) view.findViewById(R.id.loadComment);
            commentBtn = (CardView) view.findViewById(R.id.commentBtn);
            commentHeader = (TextView) view.findViewById(R.id.commentHeader);
            progress_bar = (ProgressBar) view.findViewById(R.id.progress_bar);

            // Sends the news item id under "item" and requests Constant.NEWS_COMMENT_RESULT; the
            // cast needs context to be an AppCompatActivity, and any exception is swallowed so the
            // tap does nothing.
            loadComment.setOnClickListener(view1 -> {
                try {
                    Intent intent = new Intent(context, CommentActivity_.class);
                    intent.putExtra("item", newsInfoFragment.newsItem.getItem_id());
                    ((AppCompatActivity) context).startActivityForResult(intent, Constant.NEWS_COMMENT_RESULT);
                } catch (Exception e) {

                }
            });

            commentBtn.setOnClickListener(view1 -> {
                commentBtn();
            });

        }

        public void bind() {
            // The IP is cached on the application object, so it is requested only while that cache
            // is empty.
            if (UbInfoApplication.getInstance().ip != null && UbInfoApplication.getInstance().ip.length() > 0) {
                ipTv.setText(String.format("Таны IP: %s", UbInfoApplication.getInstance().ip));
            } else {
                BaseFragment.connection.getIp().enqueue(new Callback<SuperModel<String>>() {
                    @Override
                    public void onResponse(Call<SuperModel<String>> call, Response<SuperModel<String>> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getData() != null) {
                                UbInfoApplication.getInstance().ip = response.body().getData();
                                ipTv.setText(String.format("Таны IP: %s", UbInfoApplication.getInstance().ip));
                            } else {
                                // Fallback values from Utils.getIPAddress are shown but not
                                // cached, so the next bind asks the server again.
                                ipTv.setText(String.format("Таны IP: %s", Utils.getIPAddress(true)));
                            }
                        } else {
                            ipTv.setText(String.format("Таны IP: %s", Utils.getIPAddress(true)));
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperModel<String>> call, Throwable t) {
                        ipTv.setText(String.format("Таны IP: %s", Utils.getIPAddress(true)));
                    }
                });
            }
            // Hidden comments hide the whole block and skip the comment request.
            if (newsInfoFragment.newsItem.isHide_comment()) {
                commentList.setVisibility(View.GONE);
            } else {
                if (newsInfoFragment.newsItem.getComment_count() != 0) {
                    commentHeader.setText(String.format("Сэтгэгдэл: %d", newsInfoFragment.newsItem.getComment_count()));
                } else {
                    commentHeader.setText("Сэтгэгдэл: 0");
                }

                commentList.setVisibility(View.VISIBLE);
                // Fetches only the first page: offset 0, limit 6, one more than the five that
                // decide whether the load-more row appears.
                if (!sectionInfo.isDownload()) {
                    CommentOffset offset = new CommentOffset();
                    offset.setItem_id(newsInfoFragment.newsItem.getItem_id());
                    offset.setLimit(6);
                    offset.setOffset(0);

                    progress_bar.setVisibility(View.VISIBLE);
                    newsInfoFragment.connection.commentAll(offset).enqueue(new Callback<SuperModel<List<Comment>>>() {
                        @Override
                        public void onResponse(Call<SuperModel<List<Comment>>> call, Response<SuperModel<List<Comment>>> response) {
                            // The download flag is set only when data arrives, so a failed load is
                            // retried on the next bind.
                            if (response.isSuccessful() && response.body().getData() != null) {
                                sectionInfo.setDownload(true);
                                sectionInfo.setComments(response.body().getData());
                                bindView(sectionInfo.getComments());
                            } else {
                                loadComment.setVisibility(View.GONE);
                            }
                            progress_bar.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(Call<SuperModel<List<Comment>>> call, Throwable t) {
                            // A cancelled call leaves the views untouched; otherwise the load-more
                            // row and spinner are hidden.
                            if (!call.isCanceled()) {
                                if (loadComment != null) {
                                    loadComment.setVisibility(View.GONE);
                                    progress_bar.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                } else {
                    bindView(sectionInfo.getComments());
                }
            }
        }

        /**
         * Builds a new dialog with fresh fields on each tap.
         */
        void commentBtn() {
            View view = LayoutInflater.from(context).inflate(R.layout.view_comment, null, false);
            EditText commentEditText = (EditText) view.findViewById(R.id.commentEd);
            EditText nameEd = (EditText) view.findViewById(R.id.nameEd);
            if (isLoggedUser()) {
                if (!TextUtils.isEmpty(getUser().getName())) {
                    nameEd.setText(getUser().getName());
                } else {
                    nameEd.setText(getUser().getEmail().split("@")[0]);
                }
            } else {
                // Anonymous visitors start with a fixed guest name that they can edit.
                nameEd.setText("Зочин");
            }

            // cancelable(false) means only the two buttons close the dialog.
            commentDialog = new MaterialDialog.Builder(context).customView(view, false).positiveText("Илгээх").negativeText("Болих")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .cancelable(false)
                    .onPositive((dialog, which) -> {
                        if (!TextUtils.isEmpty(commentEditText.getText().toString().trim())) {
                            // Line separators are removed and each run of whitespace becomes one
                            // space; for example "a\n  b" on a "\n" system becomes "a  b" and then
                            // "a b".
                            String comment = commentEditText.getText().toString().trim().replaceAll(System.getProperty("line.separator"), "").replaceAll("\\s+", " ");
                            String name = nameEd.getText().toString().trim().replaceAll(System.getProperty("line.separator"), "").replaceAll("\\s+", " ");
                            BaseFragment.connection.addComment(newsInfoFragment.newsItem.getItem_id(), name, comment).enqueue(new Callback<SuperModel<Integer>>() {
                                @Override
                                public void onResponse(Call<SuperModel<Integer>> call, Response<SuperModel<Integer>> response) {
                                    // The comment text is cleared on any successful HTTP response,
                                    // even when the body then carries an error message.
                                    if (response.isSuccessful()) {
                                        commentEditText.setText(null);
                                        if (!checkError(response.body().getError())) {
                                            // The returned integer is taken as the new comment
                                            // count for both the news item and the header.
                                            newsInfoFragment.newsItem.setComment_count(response.body().getData());
                                            commentHeader.setText(String.format("Сэтгэгдэл: %d", response.body().getData()));
                                            // Clearing the flag makes the following bind refetch
                                            // the first six comments, so the new comment appears.
                                            sectionInfo.setDownload(false);
                                            bind();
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
                            // The positive action has already closed the dialog, so it is shown
                            // again when the comment is blank.
                            commentDialog.show();
                        }
                    }).build();
            // Starts disabled because the watchers below are attached after the name is prefilled
            // and only react to later edits.
            commentDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
            commentDialog.show();
            commentEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Enabled only when both the comment and the name have non-blank text; each
                    // watcher reads the other field for its half of the check.
                    commentDialog.getActionButton(DialogAction.POSITIVE).setEnabled(s.toString().trim().length() > 0 && nameEd.getText().toString().trim().length() > 0);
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
                    commentDialog.getActionButton(DialogAction.POSITIVE).setEnabled(s.toString().trim().length() > 0 && commentEditText.getText().toString().trim().length() > 0);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // The 100 ms delay lets the dialog appear before focus and the soft keyboard are
            // requested.
            commentEditText.postDelayed(() -> {
                commentEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(commentEditText, InputMethodManager.SHOW_IMPLICIT);
            }, 100);
        }

        private void bindView(final List<Comment> comments) {
            // Clearing first keeps rebinds from stacking duplicate comment views.
            commentListView.removeAllViews();
            if (comments != null && comments.size() > 0) {

                for (int i = 0; i < comments.size(); i++) {

                    // Shows at most six comments, matching the request limit.
                    if (i < 6) {
                        CommentView view = CommentView_.build(context);
                        view.bind(comments.get(i), newsInfoFragment.newsItem.getItem_id());
                        commentListView.addView(view);
                    } else {
                        break;
                    }
                }

                // Example: six comments returned shows the load-more row since more may exist;
                // five or fewer hides it.
                if (comments.size() > 5) {
                    loadComment.setVisibility(View.VISIBLE);
                } else {
                    loadComment.setVisibility(View.GONE);
                }
            } else {
                loadComment.setVisibility(View.GONE);
            }
        }
    }
}
