/*
 * A list-row view for choosing a pizza: its image, name, price, subtitle, a count label and add
 * and remove buttons. bind copies the model's values into the text views and loads the image with
 * Glide, using the child views a subclass has already found.
 */
package mn.slide.ubinfo.view.noyon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.model.noyon.Pizza;

public class PizzaView extends RelativeLayout {
    Context context;
    ImageView pizzaImageView;
    TextView pizzaTitleTextView;

    TextView pizzaPriceTextView;

    TextView subTitle;

    /**
     * The count label and the add and remove buttons are public so that an outside owner, such as
     * an adapter, can attach click handlers and update the count.
     */
    public TextView countTextView;

    public ImageButton addBtn;

    public  ImageButton removeBtn;

    public PizzaView(Context context) {
        super(context);
        this.context = context;
        // These params fit the row into an AbsListView at full width and content height.
        this.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(Pizza pizza){
        pizzaTitleTextView.setText(pizza.getPIZZANAME());
        GlideApp.with(context).load(pizza.getIMAGE()).into(pizzaImageView);
        // Unlike the order row, this shows only the bare price number, with no " x " suffix.
        pizzaPriceTextView.setText(String.valueOf(pizza.getPRICE()));
        subTitle.setText(pizza.getPIZZANORM());

    }
}
