/*
 * Shows one review category as a circular image with a name label, in a frame that lays itself out
 * as a weight-1 child of a LinearLayout. The two child views are not looked up here, so they must
 * already be assigned when bind runs. Bind uses the category's drawable resource if it has one,
 * and otherwise loads the category's image through Glide.
 */
package mn.slide.ubinfo.view.review;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.model.review.ReviewCategory;

public class CategoryView extends FrameLayout {

    /**
     * Null until assigned from outside this class, so bind must not run before then.
     */
    CircleImageView categoryImageView;

    TextView categoryTextView;

    /**
     * Set by every constructor and used only as the Glide context in bind.
     */
    private Context context;

    public CategoryView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams();
    }

    public CategoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setLayoutParams();
    }

    public CategoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setLayoutParams();
    }

    private void setLayoutParams() {
        // Full width, content height and weight 1, so category views inside a LinearLayout parent
        // share its space by weight.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        setLayoutParams(params);
    }

    public void bind(ReviewCategory category) {
        // A resource id of 0 means no bundled drawable; only then is the remote image loaded, and
        // only when a context is held.
        if (category.getResID() != 0) {
            categoryImageView.setImageResource(category.getResID());
        } else if (context != null) {
            GlideApp.with(context).load(category.getImage()).into(categoryImageView);
        }
        categoryTextView.setText(category.getName());
    }
}
