/*
 * Lets the user pick a leaf advertisement category from a tree and hands that pick back to the
 * caller. initView takes the category list for the mode from the application-wide cache, fetching
 * and caching it first if absent. initCategory then nests the lists up to five levels deep into
 * TreeNode objects, linking each child to its parent category, and adds an AndroidTreeView to
 * container. Search mode shows only the children of the given category and choice mode shows the
 * whole list, both reporting through SearchParameters; the remaining mode returns the leaf in the
 * result intent. Tapping a node with subcategories expands it, and tapping a leaf finishes with
 * RESULT_OK.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.ui.advertisement.holder.CategoryItemHolder;
import mn.slide.ubinfo.ui.advertisement.holder.ChoiceCategoryItemHolder;
import mn.slide.ubinfo.ui.advertisement.model.AdsCategory;
import mn.slide.ubinfo.ui.advertisement.model.SearchParameters;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.view.treeview.model.TreeNode;
import mn.slide.ubinfo.view.treeview.view.AndroidTreeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectCategoryActivity extends ParentActivity {

    /**
     * In search mode this is the category whose subtree is listed; in the other modes its id marks
     * the node to preselect and expand, or it is null for none.
     */
    AdsCategory category;
    /**
     * isSearch takes priority over isChoice in initCategory; isUpdate switches between the old and
     * current cached category lists, both when reading and when storing a fetched list.
     */
    boolean isChoice, isUpdate,isSearch;
    /**
     * Receives the tree view, so it must be set before initCategory runs.
     */
    RelativeLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_category);
        try {
            // Lets the intent extras unmarshal AdsCategory parcelables with the right class
            // loader; any exception here is swallowed so the screen still opens.
            getIntent().setExtrasClassLoader(AdsCategory.class.getClassLoader());
        }catch (Exception ignored){

        }
    }

    void initView(){
        initToolbar("Ангиллаа сонгоно уу");
        // The network is only hit when the list for the mode is absent: the old list in update
        // mode, the current list otherwise. If the current list exists outside update mode, the
        // tree is built from it.
        if (!isUpdate && UbInfoApplication.getInstance().getZarCategories() != null)
            initCategory();
        else if ((isUpdate ? UbInfoApplication.getInstance().getOldZarCategories() :UbInfoApplication.getInstance().getZarCategories()) != null)
            initCategory();
        else {
            // The spinner stays up until one of the callbacks below hides it.
            showLoading();
            // The fetched list is cached as the list for the mode and reused on the next open.
            connection.categoriesOld().enqueue(new Callback<SuperModel<List<AdsCategory>>>() {
                @Override
                public void onResponse(Call<SuperModel<List<AdsCategory>>> call, Response<SuperModel<List<AdsCategory>>> response) {
                    // Loading is hidden before the result is checked, so an error status or empty
                    // body leaves an empty screen with no message; the same categoriesOld endpoint
                    // fills the cache whether it is stored as old or current.
                    hideLoading();
                    if (response.isSuccessful()){
                        // A null body, null data or an empty list counts as no data: nothing is
                        // cached and no tree is built, so the next open fetches again.
                        if (response.body() != null && response.body().getData() != null && response.body().getData().size() > 0){
                            if (isUpdate)
                                UbInfoApplication.getInstance().setOldZarCategories(response.body().getData());
                            else
                                UbInfoApplication.getInstance().setZarCategories(response.body().getData());
                            initCategory();
                        }
                    }
                }

                @Override
                public void onFailure(Call<SuperModel<List<AdsCategory>>> call, Throwable t) {
                    // A failed request only hides the loading indicator; nothing is cached or
                    // retried.
                    hideLoading();
                }
            });
        }
    }

    private void initCategory() {
        AndroidTreeView tView;
        TreeNode root = TreeNode.root();
        // Holds the node to expand to; if several categories share category's id, each is marked
        // selected, but this ends as the last one met in depth-first order.
        TreeNode selected = null;
        // Search mode ignores the cached lists: the given category's own subcategories become the
        // top-level nodes, and the tree goes four levels below it.
        if (isSearch && category != null) {
            setTitle(category.getZarCategory().getName());
            if (category.getZarCats() != null)
                for (AdsCategory cat : category.getZarCats()){
                    // Parent links are set on the shared category objects each time a tree is
                    // built, so a leaf picked later can walk back up to category.
                    cat.setParentZarCategory(category);
                    TreeNode child = new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(cat, this));
                    if (cat.getZarCats() != null)
                        for (AdsCategory cc : cat.getZarCats()){
                            cc.setParentZarCategory(cat);
                            TreeNode childChild = new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(cc, this));
                            if (cc.getZarCats() != null)
                                for (AdsCategory ccc : cc.getZarCats()){
                                    ccc.setParentZarCategory(cc);
                                    TreeNode childChildChild = new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(ccc, this));
                                    if (ccc.getZarCats() != null)
                                        for (AdsCategory cccc : ccc.getZarCats()){
                                            cccc.setParentZarCategory(ccc);
                                            TreeNode childChildChildChild = new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(cccc, this));
                                            childChildChild.addChild(childChildChildChild);
                                        }
                                    childChild.addChild(childChildChild);
                                }
                            child.addChild(childChild);
                        }
                    root.addChild(child);

                }
            tView = new AndroidTreeView(this, root);

            tView.setDefaultAnimation(false);
            // Nodes use the TreeNodeStyleCustom container style with expand animation turned off.
            tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
            tView.setDefaultViewHolder(ChoiceCategoryItemHolder.class);
            container.addView(tView.getView());
            tView.setDefaultNodeClickListener((node, value) -> {
                ChoiceCategoryItemHolder.IconTreeItem treeItem = (ChoiceCategoryItemHolder.IconTreeItem) value;
                // A leaf is a category whose subcategory list is null or empty; for example, a
                // node with three subcategories just toggles open, while a node with none ends the
                // screen.
                if (treeItem.category.getZarCats() == null || treeItem.category.getZarCats().size() == 0) {
                    node.getViewHolder().toggle(false);
                    // No intent is attached here; the caller reads the pick from the
                    // SearchParameters singleton.
                    setResult(Activity.RESULT_OK);
                    SearchParameters.getInstance().setCategory(treeItem.category);
                    finish();
                } else {
                    node.getViewHolder().toggle(true);
                }
            });
            // Returning keeps the choice and default branches from adding a second tree to
            // container.
            return;
        }
        if (isChoice) {
            // A null or empty list leaves root bare, so an empty tree is still added.
            List<AdsCategory> cls = isUpdate ? UbInfoApplication.getInstance().getOldZarCategories() :UbInfoApplication.getInstance().getZarCategories();
            if (cls != null && cls.size() > 0){
                for (AdsCategory cls0 : cls){
                    // Top-level categories get no parent link here, so whatever parent they
                    // already had is kept; from the second level down, each child is linked to the
                    // category it is nested under.
                    TreeNode tt = new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(cls0, this));
                    // Each node's id is compared with category's at every level, so preselection
                    // works at any depth up to the fifth.
                    if (category != null && cls0.getId() == category.getId()){
                        selected = tt;
                        tt.setSelected(true);
                    }
                    if (cls0.getZarCats() != null)
                        for (AdsCategory cls1 : cls0.getZarCats()){
                            cls1.setParentZarCategory(cls0);
                            TreeNode tt2 = new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(cls1, this));
                            if (category != null && cls1.getId() == category.getId()){
                                selected = tt2;
                                tt2.setSelected(true);
                            }
                            if (cls1.getZarCats() != null)
                                for(AdsCategory cls2 : cls1.getZarCats()){
                                    cls2.setParentZarCategory(cls1);
                                    TreeNode tt3 = new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(cls2, this));
                                    if (category != null && cls2.getId() == category.getId()){
                                        selected = tt3;
                                        tt3.setSelected(true);
                                    }
                                    if (cls2.getZarCats() != null)
                                        for (AdsCategory cat : cls2.getZarCats()){
                                            cat.setParentZarCategory(cls2);
                                            TreeNode tt4 = new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(cat, this));
                                            if (category != null && cat.getId() == category.getId()){
                                                selected = tt4;
                                                tt4.setSelected(true);
                                            }
                                            if (cat.getZarCats() != null)
                                                for (AdsCategory cls4 : cat.getZarCats()){
                                                    cls4.setParentZarCategory(cat);
                                                    TreeNode tt5 = new TreeNode(new ChoiceCategoryItemHolder.IconTreeItem(cls4, this));
                                                    if (category != null && cls4.getId() == category.getId()){
                                                        selected = tt5;
                                                        tt5.setSelected(true);
                                                    }
                                                    tt4.addChild(tt5);
                                                }
                                            tt3.addChild(tt4);
                                        }
                                    tt2.addChild(tt3);
                                }
                            tt.addChild(tt2);
                        }
                    root.addChild(tt);

                }
            }
            tView = new AndroidTreeView(this, root);
            tView.setDefaultAnimation(false);
            tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
            tView.setDefaultViewHolder(ChoiceCategoryItemHolder.class);
            container.addView(tView.getView());
            // Expanding the selected node and its ancestors makes the preselected category visible
            // when the screen opens; with no match, the tree starts collapsed.
            if (selected != null)
                tView.expandNodeIncludingParents(selected, true);
            tView.setDefaultNodeClickListener((node, value) -> {
                ChoiceCategoryItemHolder.IconTreeItem treeItem = (ChoiceCategoryItemHolder.IconTreeItem) value;
                if (treeItem.category.getZarCats() == null || treeItem.category.getZarCats().size() == 0) {
                    node.getViewHolder().toggle(false);
                    // As in search mode, the result carries no intent data; only SearchParameters
                    // is updated.
                    SearchParameters.getInstance().setCategory(treeItem.category);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else  node.getViewHolder().toggle(true);
            });
        } else {
            List<AdsCategory> cls = isUpdate ? UbInfoApplication.getInstance().getOldZarCategories() :UbInfoApplication.getInstance().getZarCategories();
            if (cls != null && cls.size() > 0){
                for (AdsCategory cls0 : cls){
                    // This branch uses CategoryItemHolder, whose item takes no activity reference;
                    // otherwise the build matches the choice branch.
                    TreeNode tt = new TreeNode(new CategoryItemHolder.IconTreeItem(cls0));
                    if (category != null && cls0.getId() == category.getId()){
                        selected = tt;
                        tt.setSelected(true);
                    }
                    if (cls0.getZarCats() != null)
                        for (AdsCategory cls1 : cls0.getZarCats()){
                            cls1.setParentZarCategory(cls0);
                            TreeNode tt2 = new TreeNode(new CategoryItemHolder.IconTreeItem(cls1));
                            if (category != null && cls1.getId() == category.getId()){
                                selected = tt2;
                                tt2.setSelected(true);
                            }
                            if (cls1.getZarCats() != null)
                                for(AdsCategory cls2 : cls1.getZarCats()){
                                    cls2.setParentZarCategory(cls1);
                                    TreeNode tt3 = new TreeNode(new CategoryItemHolder.IconTreeItem(cls2));
                                    if (category != null && cls2.getId() == category.getId()){
                                        selected = tt3;
                                        tt3.setSelected(true);
                                    }
                                    if (cls2.getZarCats() != null)
                                        for (AdsCategory cat : cls2.getZarCats()){
                                            cat.setParentZarCategory(cls2);
                                            TreeNode tt4 = new TreeNode(new CategoryItemHolder.IconTreeItem(cat));
                                            if (category != null && cat.getId() == category.getId()){
                                                selected = tt4;
                                                tt4.setSelected(true);
                                            }
                                            if (cat.getZarCats() != null)
                                                for (AdsCategory cls4 : cat.getZarCats()){
                                                    cls4.setParentZarCategory(cat);
                                                    TreeNode tt5 = new TreeNode(new CategoryItemHolder.IconTreeItem(cls4));
                                                    if (category != null && cls4.getId() == category.getId()){
                                                        selected = tt5;
                                                        tt5.setSelected(true);
                                                    }
                                                    tt4.addChild(tt5);
                                                }
                                            tt3.addChild(tt4);
                                        }
                                    tt2.addChild(tt3);
                                }
                            tt.addChild(tt2);
                        }
                    root.addChild(tt);

                }
            }
            tView = new AndroidTreeView(this, root);

            tView.setDefaultAnimation(false);
            tView.setDefaultContainerStyle(R.style.TreeNodeStyleCustom);
            tView.setDefaultViewHolder(CategoryItemHolder.class);
            container.addView(tView.getView());
            if (selected != null)
                tView.expandNodeIncludingParents(selected, true);
            // Same leaf rule as the other modes, but the pick leaves through the result intent
            // instead of SearchParameters.
            tView.setDefaultNodeClickListener((node, value) -> {
                CategoryItemHolder.IconTreeItem treeItem = (CategoryItemHolder.IconTreeItem) value;
                if (treeItem.category.getZarCats() == null || treeItem.category.getZarCats().size() == 0) {
                    node.getViewHolder().toggle(false);
                    // Parent and child links are cleared on the cached category object itself
                    // before it goes under the "category" extra, so the result holds only the
                    // leaf's own fields; a later build relinks the parent for any leaf below the
                    // top level.
                    treeItem.category.setParentZarCategory(null);
                    treeItem.category.setZarCats(null);
                    Intent intent = new Intent();
                    intent.putExtra("category", treeItem.category);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else  node.getViewHolder().toggle(true);
            });
        }
    }
}
