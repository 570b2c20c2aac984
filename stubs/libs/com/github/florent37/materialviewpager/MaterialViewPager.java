// Stand-in for MaterialViewPager's com.github.florent37.materialviewpager.MaterialViewPager (not
// served by any reachable registry): a ViewPager under a header that shows each page's
// HeaderDesign (colour and image) with a com.astuetz.PagerSlidingTabStrip along its bottom. Lists
// registered through MaterialViewPagerHelper slide the header up as they scroll, until only the
// tabs are left showing.
package com.github.florent37.materialviewpager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.bumptech.glide.Glide;
import com.github.florent37.materialviewpager.header.HeaderDesign;

import java.util.WeakHashMap;

public class MaterialViewPager extends FrameLayout {

    /** Height of the header, tabs included; RecyclerViewMaterialAdapter keeps a row this tall. */
    public static final float HEADER_HEIGHT_DP = 200f;
    private static final float TAB_HEIGHT_DP = 48f;

    private static final WeakHashMap<Activity, MaterialViewPager> BY_ACTIVITY = new WeakHashMap<>();

    private final ViewPager viewPager;
    private final FrameLayout header;
    private final ImageView headerImage;
    private final PagerSlidingTabStrip pagerTitleStrip;
    private Listener listener;

    public interface Listener {
        HeaderDesign getHeaderDesign(int page);
    }

    public MaterialViewPager(Context context) {
        this(context, null);
    }

    public MaterialViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        viewPager = new ViewPager(context);
        // Fragment pager adapters need the pager to have an id.
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        header = new FrameLayout(context);
        headerImage = new ImageView(context);
        headerImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        header.addView(headerImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pagerTitleStrip = new PagerSlidingTabStrip(context);
        pagerTitleStrip.setTextColor(Color.WHITE);
        pagerTitleStrip.setIndicatorColor(Color.WHITE);
        pagerTitleStrip.setShouldExpand(true);
        header.addView(pagerTitleStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) Utils.dpToPx(TAB_HEIGHT_DP, context), Gravity.BOTTOM));
        addView(header, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) Utils.dpToPx(HEADER_HEIGHT_DP, context)));

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showHeaderDesign(position);
            }
        });

        Activity activity = activityOf(context);
        if (activity != null) {
            BY_ACTIVITY.put(activity, this);
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public PagerSlidingTabStrip getPagerTitleStrip() {
        return pagerTitleStrip;
    }

    public void setMaterialViewPagerListener(Listener listener) {
        this.listener = listener;
        showHeaderDesign(viewPager.getCurrentItem());
    }

    /**
     * The header's colour and image change at once in this stub, while the library's
     * MaterialViewPager fades between page designs.
     */
    private void showHeaderDesign(int page) {
        if (listener == null) {
            return;
        }
        HeaderDesign design = listener.getHeaderDesign(page);
        if (design == null) {
            return;
        }
        header.setBackgroundColor(ContextCompat.getColor(getContext(), design.getColorRes()));
        if (design.getImageUrl() != null) {
            Glide.with(this).load(design.getImageUrl()).into(headerImage);
        } else {
            headerImage.setImageDrawable(null);
        }
    }

    /** Slides the header up by the list's scroll, stopping when only the tabs show. */
    void onListScrolled(int scrollY) {
        int range = header.getHeight() - pagerTitleStrip.getHeight();
        header.setTranslationY(-Math.min(Math.max(scrollY, 0), Math.max(range, 0)));
    }

    static MaterialViewPager forActivity(Activity activity) {
        return BY_ACTIVITY.get(activity);
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
