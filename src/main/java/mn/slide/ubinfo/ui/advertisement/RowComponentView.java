/*
 * Row that shows one label and value pair, with a colon appended to the label. Each bind overload
 * takes the label from a component's name or from a given string, and the component overloads get
 * the value from Utils.getComponentValue. componentName and componentValue must be assigned before
 * bind is called, as RowComponentView_ does after inflating.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mn.slide.ubinfo.model.ads.ZarInfoComponent;
import mn.slide.ubinfo.ui.ubshop.model.ProductComponent;
import mn.slide.ubinfo.utils.Utils;

public class RowComponentView extends RelativeLayout {
    TextView componentValue;
    TextView componentName;

    public RowComponentView(Context context) {
        super(context);
        setPadding(0, Utils.convertDip2Pixels(context, 8), 0, Utils.convertDip2Pixels(context, 8));
    }

    public void bind(ZarInfoComponent component) {
        componentName.setText(component.getZarComponent().getName() + ":");
        componentValue.setText(Utils.getComponentValue(component));
    }

    public void bind(ProductComponent component) {
        componentName.setText(component.getComponent().getName() + ":");
        componentValue.setText(Utils.getComponentValue(component));
    }

    public void bind(String name, String value) {
        componentName.setText(name + ":");
        componentValue.setText(value);
    }

}
