/*
 * Row for one rate. bind loads the rate's image into valutImage through Glide and shows its
 * currency name. It then puts its value into zarahTextView. The three views are set by
 * ValutMongolRowViewM_ after inflation.
 */
package mn.slide.ubinfo.view.valut;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.model.rate.Rate;

public class ValutMongolRowViewM extends RelativeLayout {
    Context context;

    ImageView valutImage;

    TextView valutNameTextView, zarahTextView;


    public ValutMongolRowViewM(Context context) {
        super(context);
        this.context = context;
    }


    public void bind(Rate rate){
        // Load valut icon
        GlideApp.with(context)
                .load(rate.getImg())
                .into(valutImage);

        // Set valut name
        valutNameTextView.setText(rate.getCurrency());

        // Appending to an empty string turns the value into text for setText.
        zarahTextView.setText(rate.getValue() + "");
    }

}
