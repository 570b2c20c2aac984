package mn.slide.ubinfo.view.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.news.Category;

/**
 * One row of the add-category list: the category's name and a sign telling whether the user has
 * added it. The view fields are set by ExploreAddView_.
 */
public class ExploreAddView extends LinearLayout {

    ImageView addButton;
    TextView categoryTextView;

    public ExploreAddView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public ExploreAddView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void bind(Category category) {
        categoryTextView.setText(category.getName());
        addButton.setImageResource(category.isAdded() ? R.drawable.ic_check_circle : R.drawable.ic_add_grey_400_24dp);
    }
}
