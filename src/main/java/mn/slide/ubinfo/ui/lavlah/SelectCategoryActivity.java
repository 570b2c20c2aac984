/*
 * Lets the user pick a category from a two-level tree and returns the pick to the caller as the
 * activity result. initView builds the tree from the category list cached in dataStorage under
 * lavlahCategories, fetching it through LavlahModule first when nothing is cached. When the
 * categories field holds entries, it acts as a filter: only subcategories whose ids appear there
 * are shown, and their totals come from those entries. The fetch subscription is kept so onDestroy
 * can dispose it.
 */
package mn.slide.ubinfo.ui.lavlah;

import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.lavlah.Category;
import mn.slide.ubinfo.ui.lavlah.item.ChoiceCategoryItemHolder;
import mn.slide.ubinfo.ui.ninegag.model.Result;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.view.treeview.model.TreeNode;
import mn.slide.ubinfo.view.treeview.view.AndroidTreeView;

public class SelectCategoryActivity extends ParentActivity {
    RelativeLayout container;
    Category category;
    ArrayList<Category> categories;
    Disposable categoriesDisposable;

    /**
     * Matches the candidate's id case-insensitively against the filter list and, on a hit, copies
     * the filter entry's total onto the candidate. For example, a filter entry "a1" with total 5
     * gives candidate "A1" a total of 5 and returns true. A null or empty filter means no
     * filtering, so every candidate passes.
     */
    public boolean isHasCategory(Category category1) {
        if (categories != null && categories.size() > 0) {
            boolean result = false;
            for (Category category : categories) {
                if (category.get_id().equalsIgnoreCase(category1.get_id())) {
                    category1.setTotal(category.getTotal());
                    result = true;
                    break;
                }
            }
            return result;
        } else {
            return true;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);

        // Sets the class loader used to unmarshal Parcelable Category extras from the launching
        // intent; any failure here is ignored.
        try {
            getIntent().setExtrasClassLoader(Category.class.getClassLoader());
        } catch (Exception ex) {

        }
    }

    @Override
    protected void onDestroy() {
        if (categoriesDisposable != null) {
            categoriesDisposable.dispose();
        }
        super.onDestroy();
    }

    void initView() {
        initToolbar("Ангиллаа сонгоно уу");
        List<Category> cats = dataStorage.stringToArray("lavlahCategories", Category[].class);
        if (cats != null) {
            initCategory();
        } else {
            showLoading();
            LavlahModule.getInstance()
                    .service()
                    .lavlahCategories()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Result<Category>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            categoriesDisposable = d;
                        }

                        @Override
                        public void onNext(Result<Category> categoryResult) {
                            hideLoading();
                            // Stored before initCategory runs because initCategory reads the list
                            // back from storage rather than using this result directly.
                            dataStorage.putObject("lavlahCategories", categoryResult.getResults());
                            initCategory();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            showErrorView();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }

    }

    /**
     * Builds one node per top-level category and one child per subcategory that passes
     * isHasCategory, linking each child to its parent so the result can carry both. A top-level
     * node is added only if it gets at least one child, and its total is replaced by the sum of
     * its children's totals; for example, children with totals 3 and 4 give 7.
     */
    private void initCategory() {
        TreeNode root = TreeNode.root();
        TreeNode selected = null;
        for (Category category1 : dataStorage.stringToArray("lavlahCategories", Category[].class)) {
            boolean isvisiable = false;
            TreeNode childNode = new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(category1, this));
            if (category1.getCategories() != null) {
                int total = 0;
                for (Category category : category1.getCategories()) {
                    if (isHasCategory(category)) {
                        isvisiable = true;
                        category.setParentCategory(category1);
                        total += category.getTotal();
                        childNode.addChild(
                                new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(category, this)));

                    }
                }
                category1.setTotal(total);
            }
            if (isvisiable) {
                root.addChild(childNode);
                // With a filter present, the last visible top-level node is remembered and later
                // expanded together with its parents.
                if (categories != null && categories.size() > 0) {
                    selected = childNode;
                }
            }

        }
        AndroidTreeView tView = new AndroidTreeView(this, root);
        tView.setDefaultAnimation(false);
        tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
        tView.setDefaultViewHolder(ChoiceCategoryItemHolder.class);
        container.addView(tView.getView());
        if (selected != null) {
            tView.expandNodeIncludingParents(selected, true);
        }

        // A node whose category has no subcategories ends the pick, returning its parent as
        // category and itself as subCategory. Any other node only switches its arrow to the
        // expanded icon.
        tView.setDefaultNodeClickListener((node, value) -> {
            ChoiceCategoryItemHolder.IconTreeItem treeItem = (ChoiceCategoryItemHolder.IconTreeItem) value;
            if (treeItem.category.getCategories() == null || treeItem.category.getCategories().size() == 0) {
                node.getViewHolder().toggle(false);
                Intent it = new Intent();
                it.putExtra("category", treeItem.category.getParentCategory());
                it.putExtra("subCategory", treeItem.category);
                setResult(RESULT_OK, it);
                finish();
            } else {
                node.getViewHolder().toggle(true);
            }
        });

    }
}
