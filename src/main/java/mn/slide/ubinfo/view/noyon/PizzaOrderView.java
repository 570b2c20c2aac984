/*
 * A list-row view that shows one pizza in an order: its image, its name and its price followed by
 * " x ", plus a public spinner. The child view fields stay null until a subclass finds them, so
 * bind works only after that has happened.
 */
package mn.slide.ubinfo.view.noyon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.model.noyon.Pizza;
import mn.slide.ubinfo.view.MaterialSpinner;

public class PizzaOrderView extends RelativeLayout {

    Context context;
    ImageView pizzaImageView;
    TextView pizzaTitleTextView;
    TextView pizzaPriceTextView;
    /**
     * This is public so code outside the row can read or configure the spinner.
     */
    public MaterialSpinner tooSpinner;

    public PizzaOrderView(Context context) {
        super(context);
        this.context = context;
        // AbsListView.LayoutParams let the row sit directly in a ListView or GridView, at full
        // width and its own content height.
        this.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(Pizza pizza){
        pizzaTitleTextView.setText(pizza.getPIZZANAME());
        GlideApp.with(context).load(pizza.getIMAGE()).into(pizzaImageView);
        // "%d" needs an integer price. A price of 15000 is shown as "15000 x ".
        pizzaPriceTextView.setText(String.format("%d x ",pizza.getPRICE()));

    }
}
