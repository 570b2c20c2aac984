/*
 * Shows one Capital record on a detail screen. init(), called once the views are bound, fills the
 * toolbar title, image, number, category, status, date, description and vote count from the
 * capital field. Each optional view whose text is empty is hidden. Tapping the image opens it full
 * screen in StfalconImageViewer, which loads it through GlideImageLoader.
 */
package mn.slide.ubinfo.ui.capital;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.stfalcon.imageviewer.StfalconImageViewer;

import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.capital.Capital;
import mn.slide.ubinfo.ui.parent.ParentActivity;
import mn.slide.ubinfo.utils.Utils;

/**
 * One application as the list row handed it over. The list row carries no address or solution,
 * so those parts stay hidden.
 */
public class CapitalInfoActivity extends ParentActivity {

    /**
     * Must be non-null before init() runs, because init() dereferences it straight away. It is
     * read here but never replaced.
     */
    Capital capital;

    ImageView imageView;
    TextView robotoTextView;
    TextView categoryTextView;
    TextView statusTextView;
    TextView dateTextView;
    TextView descTextView;
    TextView voteCountTv;
    RelativeLayout propertyAddressBox;
    RelativeLayout solutionDateView;
    LinearLayout solutionOrgView;
    WebView solutionWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capital_info);
    }

    void init() {
        // The title becomes, for example, "№ 123" when a number is set, and the fixed fallback
        // text when the number is null or empty.
        initToolbar(!TextUtils.isEmpty(capital.getNumber()) ? String.format("№ %s", capital.getNumber()) : "Өргөдөл");
        if (!TextUtils.isEmpty(capital.getImage())) {
            imageView.setVisibility(View.VISIBLE);
            // Glide is given the application instance rather than this activity, so the load is
            // tied to the application's lifecycle, not this screen's.
            Glide.with(UbInfoApplication.getInstance()).load(capital.getImage()).into(imageView);
            imageView.setOnClickListener(v -> new StfalconImageViewer.Builder<>(this, new String[]{capital.getImage()},
                    (view, progressBar, image) -> new GlideImageLoader(view, progressBar).load(image)).show());
        } else imageView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(capital.getNumber())) {
            robotoTextView.setText(String.format("№ %s", capital.getNumber()));
        } else robotoTextView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(capital.getCategory())) {
            categoryTextView.setText(capital.getCategory());
            // The color is stored without '#', so "ff0000" becomes "#ff0000". Color.parseColor
            // throws IllegalArgumentException unless 6 or 8 hex digits follow the '#'. The same
            // rule holds for status_color below.
            if (!TextUtils.isEmpty(capital.getCategory_color()))
                categoryTextView.setTextColor(Color.parseColor("#" + capital.getCategory_color()));
        } else categoryTextView.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(capital.getStatus())) {
            statusTextView.setText(capital.getStatus());
            if (!TextUtils.isEmpty(capital.getStatus_color()))
                statusTextView.setTextColor(Color.parseColor("#" + capital.getStatus_color()));
        } else statusTextView.setVisibility(View.GONE);

        dateTextView.setText(Utils.convertDateFormatTime(capital.getCreated_at()));
        descTextView.setText(capital.getDescription());
        // String.valueOf turns the count into text. Passing an int straight to setText would
        // select the overload that reads it as a string resource id.
        voteCountTv.setText(String.valueOf(capital.getUpvote()));

        propertyAddressBox.setVisibility(View.GONE);
        solutionDateView.setVisibility(View.GONE);
        solutionOrgView.setVisibility(View.GONE);
        solutionWebView.setVisibility(View.GONE);
    }
}
