/*
 * Shows the comments of one news item in a paged list and lets the user post a new comment through
 * a dialog. Every load goes through connection(CommentOffset). An offset of zero shows the
 * full-screen loader and replaces the adapter data, a non-zero offset appends to it, and an empty
 * page detaches the load-more listener so paging stops. The shared commentOffset field is the
 * paging cursor: pull-to-refresh, retry and a successful post restart it at zero, while load-more
 * advances it by one. The views, adapter and item must be assigned before init() runs, because
 * init() wires the listeners and fires the first request.
 */
package mn.slide.ubinfo.ui.news.comment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.CommentOffset;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.Comment;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.view.LoadMoreListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommentActivity extends ParentActivity {

    /**
     * Kept in a field so the positive-button callback and both text watchers can reach the dialog
     * after build(); the blank-input branch shows this same dialog again.
     */
    private MaterialDialog commentDialog = null;
    /**
     * Id of the news item whose comments are listed; it is passed to the adapter, to each
     * CommentOffset and to addComment.
     */
    int item;

    LoadMoreListView commentListView;
    LinearLayout loaderView;
    FrameLayout errorView;
    CommentAdapter adapter;
    Toolbar toolbar;
    SwipeRefreshLayout swipe_container;

    /**
     * Paging cursor shared by the refresh, load-more, retry and post paths; refresh and retry
     * replace it with a new object, while load-more and post change it in place.
     */
    CommentOffset commentOffset;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
    }

    /**
     * Sets up the toolbar and list, builds the first cursor (limit 20, offset 0) and starts the
     * first load.
     */
    void init(){
        setSupportActionBar(toolbar);
        setTitle("Сэтгэгдэл");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> finish());
        adapter.setNewsItem(item);
        commentListView.setAdapter(adapter);
        commentOffset = new CommentOffset();
        commentOffset.setItem_id(item);
        commentOffset.setLimit(20);
        commentOffset.setOffset(0);
        // Refresh starts a fresh cursor at offset 0, so connection() shows the loader and replaces
        // the list instead of appending to it.
        swipe_container.setOnRefreshListener(() -> {
            commentOffset = new CommentOffset();
            commentOffset.setItem_id(item);
            commentOffset.setLimit(20);
            commentOffset.setOffset(0);
            connection(commentOffset);
        });

        // Each load-more raises the offset by one on the shared cursor (0 -> 1 -> 2); connection()
        // treats any non-zero offset as an append.
        commentListView.setOnLoadMoreListener(() -> {
            commentOffset.setOffset(commentOffset.getOffset()+1);
            connection(commentOffset);
        });

        connection(commentOffset);

    }

    /**
     * Shows the loader at once, then restarts paging from offset 0 after a 2000 ms delay.
     */
    protected void error_retry() {
        commentListView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        loaderView.setVisibility(View.VISIBLE);
        new Handler().postDelayed(() -> {
            commentOffset = new CommentOffset();
            commentOffset.setItem_id(item);
            commentOffset.setLimit(20);
            commentOffset.setOffset(0);
            connection(commentOffset);
        }, 2000);
    }

    /**
     * showLoader, hideLoader and showErrorView each make exactly one of the loader, error and list
     * views visible.
     */
    protected void showLoader() {
        loaderView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);
        commentListView.setVisibility(View.GONE);
    }

    protected void hideLoader() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
        commentListView.setVisibility(View.VISIBLE);
    }

    /**
     * Besides switching to the error layout, it also shows the inherited internal-server message.
     */
    @Override
    public void showErrorView() {
        loaderView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        commentListView.setVisibility(View.GONE);
        showIternalServer();
    }

    /**
     * Builds and shows the non-cancelable post dialog with a name field and a comment field; the
     * send button starts disabled.
     */
    void commentBtn(){
        View view = LayoutInflater.from(this).inflate(R.layout.view_comment, null, false);
        EditText commentEditText = view.findViewById(R.id.commentEd);
        EditText nameEd = view.findViewById(R.id.nameEd);
        if(isLoggedUser()) {
            if (!TextUtils.isEmpty(getLoggedUser().getName())) {
                nameEd.setText(getLoggedUser().getName());
            } else {
                nameEd.setText(getLoggedUser().getEmail().split("@")[0]);
            }
        } else {
            nameEd.setText("Зочин");
        }
        commentDialog = new MaterialDialog.Builder(this)
                .customView(view, false)
                .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                .positiveText("Илгээх")
                .negativeText("Болих")
                .cancelable(false)
                .onPositive((dialog, which) -> {
                        // The text is checked again on send; blank input shows an error and opens
                        // the same dialog again.
                        if(!TextUtils.isEmpty(commentEditText.getText().toString().trim())) {
                            String text = commentEditText.getText().toString().trim();
                            // Strips platform line separators, then collapses runs of whitespace
                            // to one space; with "\n" as the separator, "a \n  b" becomes "a   b"
                            // and then "a b".
                            String cleanText = text.replaceAll(System.getProperty("line.separator"), "");
                            cleanText = cleanText.replaceAll("\\s+", " ");

                            String name = nameEd.getText().toString().trim();
                            String cleanName = name.replaceAll(System.getProperty("line.separator"), "");
                            cleanName = cleanName.replaceAll("\\s+", " ");
                            connection.addComment(item, cleanName, cleanText).enqueue(new Callback<SuperModel<Integer>>() {
                                @Override
                                public void onResponse(Call<SuperModel<Integer>> call, Response<SuperModel<Integer>> response) {
                                    if (response.isSuccessful()) {
                                        commentEditText.setText(null);
                                        // A successful HTTP response can still carry an app-level
                                        // error; only when checkError reports none is the list
                                        // reloaded from offset 0 and RESULT_OK set.
                                        if (!checkError(response.body().getError())) {
                                            commentOffset.setOffset(0);
                                            connection(commentOffset);
                                            setResult(RESULT_OK);
                                            showInfo("Хүлээж авлаа");
                                        }
                                    } else {
                                        showIternalServer();
                                    }
                                }

                                @Override
                                public void onFailure(Call<SuperModel<Integer>> call, Throwable t) {
                                    showIternalServer();
                                }
                            });
                        } else {
                            showError("Сэтгэгдэлээ бичнэ үү");
                            commentDialog.show();
                        }
                })
                .build();
        // Must come after build(), because the action button exists only on the built dialog.
        commentDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);

        commentDialog.show();

        // Both watchers apply the same rule from their own side: send is enabled only while the
        // edited field and the other field are both non-blank after trimming.
        commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s.toString().trim().length() > 0 && nameEd.getText().toString().trim().length() > 0) {
                    commentDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                } else {
                    commentDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                }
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
                if(s.toString().trim().length() > 0 && commentEditText.getText().toString().trim().length() > 0) {
                    commentDialog.getActionButton(DialogAction.POSITIVE).setEnabled(true);
                } else {
                    commentDialog.getActionButton(DialogAction.POSITIVE).setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The 100 ms delay lets the dialog appear before focus is requested and the soft keyboard
        // is shown.
        commentEditText.postDelayed(() -> {
            commentEditText.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(commentEditText, InputMethodManager.SHOW_IMPLICIT);
        }, 100);

    }

    /**
     * Fetches one page for the given cursor. The parameter shadows the field, so the request and
     * the offset checks use the passed cursor, while the re-armed load-more listener works on the
     * field.
     */
    private void connection(final CommentOffset commentOffset){
        if(commentOffset.getOffset() == 0)
            showLoader();
        connection.commentAll(commentOffset).enqueue(new Callback<SuperModel<List<Comment>>>() {
            @Override
            public void onResponse(Call<SuperModel<List<Comment>>> call, Response<SuperModel<List<Comment>>> response) {
                // Every response, successful or not, clears the loader, the swipe spinner and the
                // load-more state before the body is read.
                hideLoader();
                swipe_container.setRefreshing(false);
                commentListView.onLoadMoreComplete();
                if(response.isSuccessful()){
                    if(commentOffset.getOffset() == 0){
                        adapter.setData(response.body().getData());
                        // A first page attaches load-more again, undoing any detach left by an
                        // earlier empty page.
                        commentListView.setOnLoadMoreListener(() -> {
                            CommentActivity.this.commentOffset.setOffset(CommentActivity.this.commentOffset.getOffset()+1);
                            connection(CommentActivity.this.commentOffset);
                        });
                    } else {
                        adapter.addData(response.body().getData());
                    }
                    // A null or empty page means there is no more data; removing the listener
                    // stops load-more until the next offset-0 load.
                    if(response.body().getData() == null || response.body().getData().size() == 0){
                        commentListView.setOnLoadMoreListener(null);
                    }
                } else {
                    showErrorView();
                }
            }

            @Override
            public void onFailure(Call<SuperModel<List<Comment>>> call, Throwable t) {
                showErrorView();
                swipe_container.setRefreshing(false);
                commentListView.onLoadMoreComplete();
            }
        });
    }

}
