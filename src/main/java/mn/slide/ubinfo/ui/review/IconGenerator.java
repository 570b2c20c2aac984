package mn.slide.ubinfo.ui.review;

import android.content.Context;

/**
 * Map marker icons drawn from a view or a text: the IconGenerator of android-maps-utils.
 */
public class IconGenerator extends com.google.maps.android.ui.IconGenerator {

    public IconGenerator(Context context) {
        super(context);
    }
}
