package mn.slide.ubinfo.view.parallax;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ParallaxViewTransformer implements ViewPager.PageTransformer {

    private int mImageId;

    public ParallaxViewTransformer(int mImageId) {
        super();
        this.mImageId = mImageId;
    }

    @Override
    public void transformPage(View view, float position) {

        // Before layout this is 0, so no shift is applied.
        int pageWidth = view.getWidth();

        //Sub View
        View imageView = view.findViewById(mImageId) != null ? view.findViewById(mImageId) : view;

        // With pageWidth 1080 and position -0.5, the image moves right by 1080*0.5/1.4, about 386
        // px.
        if (position <= 0) {
            // Only the image itself is shifted; a page without one keeps the default slide
            if(imageView.getId() == mImageId)
                imageView.setTranslationX(-position * pageWidth / 1.4f);
            else
                imageView.setTranslationX(0);
        } else if (position <= 1) { // (0,1]
            // Counteract the default slide transition
            if(imageView.getId() == mImageId)
                imageView.setTranslationX(-position * pageWidth / 1.4f);
            else
                imageView.setTranslationX(0);
        }
    }
}
