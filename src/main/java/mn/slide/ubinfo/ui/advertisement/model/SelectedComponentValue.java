/*
 * Groups a chosen SelectComponent with its row's value TextView and clear icon; selectedIndex
 * starts at 0.
 */
package mn.slide.ubinfo.ui.advertisement.model;

import android.widget.ImageView;
import android.widget.TextView;

import mn.slide.ubinfo.model.ads.SelectComponent;

public class SelectedComponentValue {
    public SelectComponent componentValue;
    public TextView row_value;
    public int selectedIndex = 0;
    public ImageView clearFilter;
}
