/*
 * Lets the user pick a category and, when that category has children, a sub-category, from the
 * list stored under "categories", and returns the choice as the activity result. A first grid
 * shows the main categories. Tapping one that has children swaps to a second grid, while tapping
 * one without children finishes at once. The category and subCategory fields are shared by both
 * click handlers and put into the result as "category" and "subCategory". Back and the toolbar
 * arrow move from the second grid to the first before they close the screen.
 */
package mn.slide.ubinfo.ui.review;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.widget.Toolbar;

import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.adapter.ReviewCategoryAdapter;
import mn.slide.ubinfo.model.review.ReviewCategory;
import mn.slide.ubinfo.ui.parent.ParentActivity;

public class SelectCatActivity extends ParentActivity {

    Toolbar toolbar;

    GridView categoryRecycler;

    GridView subCategoryGridView;

    ReviewCategoryAdapter categoryAdapter;

    ReviewCategoryAdapter subCategoryAdapter;

    /**
     * Set by the grid click handlers and read when the result intent is built. subCategory is
     * assigned only in the second grid's handler.
     */
    private ReviewCategory category, subCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_cat);
    }

    /**
     * Sets up the toolbar and both grids. The main category list is read from dataStorage under
     * "categories" as a ReviewCategory array.
     */
    void init() {
        setSupportActionBar(toolbar);
        setTitle("Ангилал сонгох");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The up arrow behaves like onBackPressed: it leaves the sub-category grid first, and only
        // then closes the screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (subCategoryGridView.getVisibility() == View.VISIBLE) {
                    subCategoryGridView.setVisibility(View.GONE);
                    categoryRecycler.setVisibility(View.VISIBLE);
                } else {
                    finish();
                }
            }
        });

        List<ReviewCategory> categories = dataStorage.stringToArray("categories",
                ReviewCategory[].class);
        categoryRecycler.setAdapter(categoryAdapter);
        categoryAdapter.setCategories(categories);
        categoryRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                category = categoryAdapter.getItem(position);
                // A category with a non-empty child list opens the sub-category grid. Otherwise
                // the category is returned directly, together with the current subCategory value.
                if (category.getRev_categories() != null && category.getRev_categories().size() > 0) {
                    subCategoryGridView.setVisibility(View.VISIBLE);
                    categoryRecycler.setVisibility(View.GONE);

                    // The second grid is filled only here, so it always shows the children of the
                    // last tapped main category.
                    subCategoryAdapter.setCategories(category.getRev_categories());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("category", category);
                    intent.putExtra("subCategory", subCategory);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

        subCategoryGridView.setAdapter(subCategoryAdapter);
        subCategoryGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                subCategory = subCategoryAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("category", category);
                intent.putExtra("subCategory", subCategory);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * Does not call super. It hides the sub-category grid if that grid is open, and otherwise
     * finishes without setting a result here.
     */
    @Override
    public void onBackPressed() {
        if (subCategoryGridView.getVisibility() == View.VISIBLE) {
            subCategoryGridView.setVisibility(View.GONE);
            categoryRecycler.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }
}
