/*
 * Lets the user drill down a shop's category tree, or the tree across all shops when isAll is set,
 * and hands the chosen category to a follow-up screen. init loads the tree from the
 * application-level cache or, when that is null or empty, from the network through connection;
 * both paths run setParent to link each node to its parent and then initView to fill the lists. A
 * vertical list holds the top-level categories, a three-column grid shows the current node's
 * children, and a horizontal strip shows the path from the root to the current node.
 * selectedCategories is the shared breadcrumb that initHeaderCategory rebuilds and onFinish reads,
 * and the flags isComeBackShop, isComeBack and isAll decide which screen receives the result.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ubshop.Category;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.ui.ubshop.adapter.CategoryAdapter;
import mn.slide.ubinfo.ui.ubshop.adapter.ChildCategoryAdapter;
import mn.slide.ubinfo.ui.ubshop.item.SelectedCategoryItem;
import mn.slide.ubinfo.ui.ubshop.model.HomeType;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.utils.RecyclerItemClickListener;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoryActivity extends ParentActivity {
    /**
     * Id of the category to preselect; setParent matches it against each node's id, and 0 makes
     * initView start at the first top-level entry instead.
     */
    int category;
    Shop shop;
    int type;
    /**
     * With isAll the tree is fetched and cached under a new Shop with id -1 instead of the given
     * shop; onFinish tests the three flags in the order isComeBackShop, isComeBack, isAll.
     */
    boolean isAll;
    boolean isComeBack;
    boolean isComeBackShop;
    HomeType homeType;

    RecyclerView recyclerView;
    RecyclerView childRecyclerView;
    RelativeLayout container;
    RecyclerView categoryRecycler;
    Toolbar toolbar;

    /**
     * adapter drives the children grid and categoryAdapter the top-level list; both must be set
     * before init runs, because init and initView use them without null checks.
     */
    ChildCategoryAdapter adapter;
    CategoryAdapter categoryAdapter;
    /**
     * Set by setParent to the node whose id equals category; stays null when no node matches.
     */
    private Category selectedCategory;
    /**
     * Breadcrumb from the root to the current node, root first; initHeaderCategory rebuilds it,
     * and its last entry is what the done menu item and the placeholder entry submit.
     */
    List<Category> selectedCategories = new ArrayList<>();
    FlexibleAdapter<SelectedCategoryItem> mAdapter;
    View mLoaderView;
    View mErrorView;
    /**
     * One client shared by all instances, created when the class is first loaded.
     */
    private static final UbInfoConnection ubshopCONNECTION = UbShopServiceClient.getInstance().getClient(UbInfoConnection.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        try {
            // Parcelable extras need their class loaders to be unmarshalled
            Intent intent = getIntent();
            intent.setExtrasClassLoader(Shop.class.getClassLoader());
            intent.setExtrasClassLoader(HomeType.class.getClassLoader());
        } catch (Exception ignored) {
        }
    }

    /**
     * Expects the view fields, both adapters and, when isAll is false, shop to be set before it
     * runs, since it dereferences them directly.
     */
    void init() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        setTitle("\u0410\u043d\u0433\u0438\u043b\u0430\u043b \u0441\u043e\u043d\u0433\u043e\u0445");
        mAdapter = new FlexibleAdapter<>(null, this, true);
        mAdapter.addListener(this).setAnimationOnReverseScrolling(true);
        categoryRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        categoryRecycler.setAdapter(mAdapter);

        // Children are laid out three per row.
        childRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        childRecyclerView.setAdapter(adapter);
        childRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // Tapping a top-level entry selects it, shows its children or, when it has none, a single
        // placeholder entry with category_id -1, and rebuilds the breadcrumb from that entry.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, (view, position) -> {
            Category category = categoryAdapter.getCategoryList().get(position);

            categoryAdapter.selectCategory(category);
            if (category.getRelations() != null && category.getRelations().size() > 0) {
                adapter.setData(category.getRelations());
            } else {
                // The placeholder lets a childless node be picked from the grid; its -1 id is what
                // the child click handler checks to submit the breadcrumb's last entry instead.
                List<Category> cat = new ArrayList<>();
                Category dummyCat = new Category();
                dummyCat.setCategory_id(-1);
                dummyCat.setAlias("\u0411\u04af\u0445 \u0431\u0430\u0440\u0430\u0430\u0433 \u04af\u0437\u044d\u0445");
                cat.add(dummyCat);
                adapter.setData(cat);
            }

            initHeaderCategory(category);
        }));

        // Tapping a child that has children descends one level; tapping a leaf ends the selection
        // with that leaf.
        childRecyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, ((view, position) -> {
            Category category = adapter.getCategoryList().get(position);
            if (category.getRelations() != null && category.getRelations().size() > 0) {
                // initHeaderCategory below clears the breadcrumb and rebuilds it from the parent
                // chain, so the entry added here is replaced by that walk.
                selectedCategories.add(category);
                adapter.setData(category.getRelations());
                initHeaderCategory(category);
            } else {
                // For the placeholder the current node is the last breadcrumb entry; for example,
                // tapping a childless top-level entry X makes the breadcrumb [X], so the
                // placeholder submits X.
                if (category.getCategory_id() == -1)
                    onFinish(selectedCategories.get(selectedCategories.size() - 1));
                else
                    onFinish(category);
            }
        })));

        // Both branches read the cache keyed by the shop and fall back to the network when it is
        // null or empty; the isAll branch first substitutes a new Shop with id -1 as the key.
        if (isAll) {
            shop = new Shop();
            shop.setId(-1);
            List<Category> categoryList = UbInfoApplication.getInstance().getUbshopCategories(shop);

            if (categoryList != null && categoryList.size() > 0) {
                hideLoading();
                // Parent links must be set before initView, which walks them through
                // initHeaderCategory to build the breadcrumb.
                setParent(categoryList, null);
                initView(categoryList);
            } else connection();
        } else {
            List<Category> categoryList = UbInfoApplication.getInstance().getUbshopCategories(shop);

            if (categoryList != null && categoryList.size() > 0) {
                hideLoading();
                setParent(categoryList, null);
                initView(categoryList);
            } else connection();

        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Done submits the deepest breadcrumb entry and does nothing when the breadcrumb is empty;
        // the event still goes on to the superclass.
        if (item.getItemId() == R.id.action_done && selectedCategories.size() > 0) {
            onFinish(selectedCategories.get(selectedCategories.size() - 1));

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only id, alias and image are copied into the Category that is sent on, so its relations and
     * parent link are not part of the extra.
     */
    public void onFinish(Category category) {
        Category macCategory = new Category();
        macCategory.setId(category.getId());
        macCategory.setAlias(category.getAlias());
        macCategory.setImage(category.getImage());

        // The branches are tested in this order, so isComeBackShop takes precedence when several
        // flags are set.
        if (isComeBackShop) {
            Intent intent = new Intent(this, ShopInfoActivity_.class);
            intent.putExtra("shop", shop);
            intent.putExtra("type", type);
            intent.putExtra("category", macCategory);
            intent.putExtra("homeType", homeType);
            intent.putExtra("isFromCategory", true);
            startActivity(intent);
        } else if (isComeBack) {
            Intent intent = new Intent(this, ProductSearchActivity_.class);
            intent.putExtra("category", macCategory);
            intent.putExtra("homeType", homeType);
            intent.putExtra("shop", shop);
            startActivity(intent);

        } else if (isAll) {
            Intent intent = new Intent(this, ProductSearchActivity_.class);
            intent.putExtra("category", macCategory);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, ShopInfoActivity_.class);
            intent.putExtra("shop", shop);
            intent.putExtra("category", macCategory);
            intent.putExtra("type", type);
            intent.putExtra("isFromCategory", true);
            startActivity(intent);
        }

    }

    /**
     * Fills the top-level list and picks the node shown first: the node matching category when
     * setParent found one, otherwise the first top-level entry. It then scrolls the list to the
     * selected root, and it expects a non-empty list, as both callers ensure.
     */
    void initView(List<Category> categoryList) {
        categoryAdapter.setData(categoryList);

        int position = 0;
        if (category != 0) {
            if (selectedCategory != null) {
                // initHeaderCategory runs first because the steps below read selectedCategories,
                // which it fills root first.
                initHeaderCategory(selectedCategory);
                try {
                    // Counts up to the top-level entry whose id matches the breadcrumb root.
                    // With no match, position ends equal to the list size.
                    for (Category cat : categoryList) {
                        if (cat.getId() == selectedCategories.get(0).getId()) {
                            break;
                        }
                        position++;
                    }
                    // For top-level ids [5, 8, 12] and a breadcrumb root with id 8 the loop leaves
                    // position at 1, which the scroll at the end uses.
                    categoryAdapter.selectCategory(selectedCategories.get(0));
                    // The breadcrumb was built from selectedCategory, so its last entry is that
                    // node, and the grid shows that node's children, or the placeholder when it
                    // has none.
                    if (selectedCategories.size() > 1) {
                        if (selectedCategories.get(selectedCategories.size() - 1).getRelations() != null && selectedCategories.get(selectedCategories.size() - 1).getRelations().size() > 0) {
                            adapter.setData(selectedCategories.get(selectedCategories.size() - 1).getRelations());
                        } else {
                            List<Category> cat = new ArrayList<>();
                            Category dummyCat = new Category();
                            dummyCat.setCategory_id(-1);
                            dummyCat.setAlias("\u0411\u04af\u0445 \u0431\u0430\u0440\u0430\u0430\u0433 \u04af\u0437\u044d\u0445");
                            cat.add(dummyCat);
                            adapter.setData(cat);
                        }
                    } else {
                        if (selectedCategory.getRelations() != null && selectedCategory.getRelations().size() > 0) {
                            adapter.setData(selectedCategory.getRelations());
                        } else {
                            List<Category> cat = new ArrayList<>();
                            Category dummyCat = new Category();
                            dummyCat.setCategory_id(-1);
                            dummyCat.setAlias("\u0411\u04af\u0445 \u0431\u0430\u0440\u0430\u0430\u0433 \u04af\u0437\u044d\u0445");
                            cat.add(dummyCat);
                            adapter.setData(cat);
                        }
                    }


                } catch (Exception ig) {
                }
            } else {

                // When no node matches the requested id, the first top-level entry is shown, just
                // as when no id was given.
                categoryAdapter.selectCategory(categoryList.get(0));
                if (categoryList.get(0).getRelations() != null && categoryList.get(0).getRelations().size() > 0) {
                    adapter.setData(categoryList.get(0).getRelations());
                } else {
                    List<Category> cat = new ArrayList<>();
                    Category dummyCat = new Category();
                    dummyCat.setCategory_id(-1);
                    dummyCat.setAlias("\u0411\u04af\u0445 \u0431\u0430\u0440\u0430\u0430\u0433 \u04af\u0437\u044d\u0445");
                    cat.add(dummyCat);
                    adapter.setData(cat);
                }
                initHeaderCategory(categoryList.get(0));
            }

        } else {

            categoryAdapter.selectCategory(categoryList.get(0));
            if (categoryList.get(0).getRelations() != null && categoryList.get(0).getRelations().size() > 0) {
                adapter.setData(categoryList.get(0).getRelations());
            } else {
                List<Category> cat = new ArrayList<>();
                Category dummyCat = new Category();
                dummyCat.setCategory_id(-1);
                dummyCat.setAlias("\u0411\u04af\u0445 \u0431\u0430\u0440\u0430\u0430\u0433 \u04af\u0437\u044d\u0445");
                cat.add(dummyCat);
                adapter.setData(cat);
            }
            initHeaderCategory(categoryList.get(0));
        }


        // The layout manager is set here after the data, and the cast below relies on it being a
        // LinearLayoutManager; the offset of 10 is in pixels from the top.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(categoryAdapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        manager.scrollToPositionWithOffset(position, 10);
    }

    /**
     * Rebuilds the breadcrumb by walking parent links up from the given node and reversing the
     * result; for example, C with parent B whose parent is A yields [A, B, C], and the strip then
     * scrolls to index 2. It relies on setParent having linked the tree, and a node without a
     * parent yields a one-entry breadcrumb.
     */
    void initHeaderCategory(Category category) {
        List<Category> categories = new ArrayList<>();
        categories.add(category);

        while (true) {
            if (category.getParentRelation() != null) {
                category = category.getParentRelation();
                categories.add(category);
            } else break;
        }
        Collections.reverse(categories);
        selectedCategories.clear();
        List<SelectedCategoryItem> items = new ArrayList<>();
        selectedCategories.addAll(categories);
        for (Category cat : selectedCategories)
            items.add(new SelectedCategoryItem(cat, this));

        mAdapter.updateDataSet(items);
        LinearLayoutManager manager = (LinearLayoutManager) categoryRecycler.getLayoutManager();
        manager.scrollToPositionWithOffset(items.size() - 1, 10);
    }

    /**
     * Truncates the breadcrumb to its first position entries and shows the children of the last
     * kept entry; [A, B, C] with position 1 keeps [A] and shows A's children. position must be
     * between 1 and the breadcrumb size.
     */
    public void initHeaderCategory(int position) {
        selectedCategories.subList(position, selectedCategories.size()).clear();

        adapter.setData(selectedCategories.get(position - 1).getRelations());
    }

    /**
     * Recursively sets the parent relation of every category and remembers
     * the one matching the requested category id.
     */
    private void setParent(List<Category> categoryList, Category parentCategory) {
        // A null or empty child list ends the recursion.
        if (categoryList == null || categoryList.isEmpty()) {
            return;
        }
        for (Category category : categoryList) {
            category.setParentRelation(parentCategory);
            // If several nodes share the requested id, the last one visited in depth-first order
            // wins.
            if (this.category == category.getId()) {
                selectedCategory = category;
            }
            if (category.getRelations() != null && category.getRelations().size() > 0) {
                setParent(category.getRelations(), category);
            }
        }
    }

    /**
     * The two branches differ only in the endpoint: the all-shops call, or the one scoped to
     * shop.getId(). A non-empty result is cached in the application under shop, linked and shown,
     * while an unsuccessful response or an empty body shows the error view.
     */
    void connection() {
        if (isAll) {
            showLoading();
            ubshopCONNECTION
                    .allCategory()
                    .enqueue(new Callback<SuperModel<List<Category>>>() {
                        @Override
                        public void onResponse(Call<SuperModel<List<Category>>> call, Response<SuperModel<List<Category>>> response) {

                            hideLoading();
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                                    List<Category> categoryList = response.body().getData();
                                    UbInfoApplication.getInstance().setUbshopCategories(shop, categoryList);
                                    setParent(categoryList, null);
                                    initView(categoryList);
                                } else showErrorView();

                            } else showErrorView();

                        }

                        @Override
                        public void onFailure(Call<SuperModel<List<Category>>> call, Throwable t) {
                            // A canceled call is ignored, so the loader and error state are left
                            // as they are.
                            if (!call.isCanceled()) {
                                t.printStackTrace();
                                hideLoading();
                                showErrorView();
                            }
                        }
                    });
        } else {
            showLoading();
            ubshopCONNECTION
                    .allCategory(shop.getId())
                    .enqueue(new Callback<SuperModel<List<Category>>>() {
                        @Override
                        public void onResponse(Call<SuperModel<List<Category>>> call, Response<SuperModel<List<Category>>> response) {

                            hideLoading();
                            if (response.isSuccessful()) {
                                if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0) {
                                    List<Category> categoryList = response.body().getData();
                                    UbInfoApplication.getInstance().setUbshopCategories(shop, categoryList);
                                    setParent(categoryList, null);
                                    initView(categoryList);
                                } else showErrorView();

                            } else showErrorView();

                        }

                        @Override
                        public void onFailure(Call<SuperModel<List<Category>>> call, Throwable t) {
                            if (!call.isCanceled()) {
                                t.printStackTrace();
                                hideLoading();
                                showErrorView();
                            }
                        }
                    });
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning to the screen while the error view is showing retries the request without a
        // tap.
        if (mErrorView.getVisibility() == View.VISIBLE) connection();
    }

    /**
     * Shows the loader at once and retries after 2000 ms on a handler bound to the current
     * thread's looper.
     */
    public void error_retry() {
        showLoading();
        new Handler().postDelayed(this::connection, 2000);
    }


    @Override
    public void showLoading() {
        // The null checks make these helpers do nothing until both views are set.
        if (mLoaderView != null && mErrorView != null) {
            mLoaderView.setVisibility(View.VISIBLE);
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        if (mLoaderView != null && mErrorView != null) {
            mLoaderView.setVisibility(View.GONE);
            mErrorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showErrorView() {
        if (mLoaderView != null && mErrorView != null) {
            // hideLoading hides both views first, so the error view ends up as the only one
            // visible.
            hideLoading();
            mErrorView.setVisibility(View.VISIBLE);
        }
    }
}
