/*
 * Lets the user pick one category for a new post, then creates the post on the server. Once the
 * views are bound, it sets up a FlexibleAdapter-backed list and fetches the categories on an IO
 * thread. The result is delivered on the main thread and fills the list. Tapping a row leaves only
 * the category with the same id marked as selected and reveals the continue button. Continue
 * builds a CreatePost from the title and source extras plus the selected category id. On success
 * it opens CommentImageActivity_ with the returned post, reports RESULT_OK and finishes; the
 * category request's Disposable is kept so onDestroy can cancel it.
 */
package mn.slide.ubinfo.ui.ninegag;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.ui.ninegag.item.CategoryItem;
import mn.slide.ubinfo.ui.ninegag.model.Category;
import mn.slide.ubinfo.ui.ninegag.model.CreatePost;
import mn.slide.ubinfo.ui.ninegag.model.Post;
import mn.slide.ubinfo.ui.ninegag.model.PostImage;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.ninegag.network.NetworkModule;
import mn.slide.ubinfo.ui.parent.ParentActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity
public class CategoryActivity extends ParentActivity {
    @ViewById
    Toolbar toolbar;
    @ViewById
    SwipeRefreshLayout swipeRefreshView;
    @ViewById
    RecyclerView recyclerView;
    @ViewById
    Button continueBtn;
    @Extra
    String title;
    @Extra
    PostImage source;
    FlexibleAdapter<CategoryItem> mAdapter;
    Disposable categoriesDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_willful_category);
        try {
            // Gives the intent's extras the class loader that knows PostImage, so the parcelable
            // source extra can be unparcelled; any exception here is swallowed and the screen
            // still opens.
            getIntent().setExtrasClassLoader(PostImage.class.getClassLoader());
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers the case where the category request was never subscribed, so
        // onSubscribe never stored a Disposable.
        if (categoriesDisposable != null) categoriesDisposable.dispose();
        super.onDestroy();
    }

    @AfterViews
    void renderView() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(view -> finish());
        setTitle("Ангилал сонгох");

        // The adapter starts with no items and is filled later by updateDataSet; the activity is
        // passed as listener and the last argument asks for stable ids.
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this)
                .setAnimationOnReverseScrolling(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new FlexibleItemDecoration(this).withSectionGapOffset(20));

        // Single selection is kept by hand: every item whose category id matches the tapped one
        // (case-insensitive) is selected, all others are cleared. The continue button becomes
        // visible on the first match and is never hidden again, so sendBtn must still check that a
        // selection exists.
        mAdapter.mItemClickListener = (view, position) -> {
            Category category = mAdapter.getItem(position).getCategory();
            for (CategoryItem item : mAdapter.getCurrentItems()) {
                if (item.getCategory().get_id().equalsIgnoreCase(category.get_id())) {
                    item.getCategory().setSelect(true);
                    continueBtn.setVisibility(View.VISIBLE);
                } else {
                    item.getCategory().setSelect(false);
                }
            }

            // A full refresh is used because any row, not just the tapped one, may have changed
            // its selected state.
            mAdapter.notifyDataSetChanged();

            return true;
        };

        showLoading();
        NetworkModule.getInstance()
                .service()
                .getCategoryList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Result<Category>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDestroy can cancel the request if the screen closes before the
                        // list arrives.
                        categoriesDisposable = d;
                    }

                    @Override
                    public void onNext(Result<Category> posts) {
                        hideLoading();
                        // The list is rebuilt only while the refresh view is still bound; for
                        // example, three categories in the result become three CategoryItem rows
                        // that replace the adapter's data.
                        if (swipeRefreshView != null) {
                            swipeRefreshView.setRefreshing(false);
                            List<CategoryItem> categoryItems = new ArrayList<>();
                            for (Category category : posts.getResults()) {
                                categoryItems.add(new CategoryItem(category));
                            }
                            mAdapter.updateDataSet(categoryItems);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        if (swipeRefreshView != null) {
                            swipeRefreshView.setRefreshing(false);
                        }
                        showError("Ангилал ачаалахад алдаа гарлаа. Буцаад дахин оролдоно уу");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Click
    void continueBtn() {
        sendBtn();
    }

    /**
     * Requires the source extra to be non-null, since its id is read before any check.
     */
    void sendBtn() {
        CreatePost createPost = new CreatePost();
        createPost.setTitle(title);
        createPost.setSource(source.get_id());

        boolean isSedlegdsen = false;

        // Takes the first selected item; the click handler keeps at most one selected, so this is
        // the chosen category.
        for (CategoryItem item : mAdapter.getCurrentItems()) {
            if (item.getCategory().isSelect()) {
                createPost.setCategory(item.getCategory().get_id());
                isSedlegdsen = true;
                break;
            }
        }

        // Without a selection no request is sent and the user is asked to choose a category.
        if (!isSedlegdsen) {
            checkError("Та ангилалаа сонгоно уу");
            return;
        }

        showLoading();

        NetworkModule.getInstance()
                .service()
                .createPost(createPost)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Post>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Post post) {
                        hideLoading();
                        showInfo("Амжилттай");
                        Intent postIntent = new Intent(CategoryActivity.this, CommentImageActivity_.class);
                        postIntent.putExtra("post", post);
                        startActivity(postIntent);
                        // RESULT_OK tells the activity that started this screen that the post was
                        // created before this screen closes.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showError(getString(R.string.registerError));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
