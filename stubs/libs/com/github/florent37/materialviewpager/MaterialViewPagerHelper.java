// Stand-in for MaterialViewPager's MaterialViewPagerHelper (not served by any reachable
// registry): ties a page's list to the activity's MaterialViewPager, whose header follows the
// list's scroll.
package com.github.florent37.materialviewpager;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

public class MaterialViewPagerHelper {

    public static void registerRecyclerView(Activity activity, RecyclerView recyclerView, RecyclerView.OnScrollListener onScrollListener) {
        MaterialViewPager materialViewPager = MaterialViewPager.forActivity(activity);
        if (materialViewPager != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    materialViewPager.onListScrolled(rv.computeVerticalScrollOffset());
                }
            });
        }
        if (onScrollListener != null) {
            recyclerView.addOnScrollListener(onScrollListener);
        }
    }
}
