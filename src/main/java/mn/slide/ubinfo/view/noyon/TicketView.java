/*
 * A list-row view for a ticket, holding an image, title, date and subtitle. Its fields are filled
 * by a subclass after inflation.
 */
package mn.slide.ubinfo.view.noyon;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mn.slide.ubinfo.model.noyon.Pizza;

public class TicketView extends RelativeLayout {
    Context context;
    ImageView ticketImageView;
    TextView ticketTitleTextView;
    TextView dateTextView;
    TextView subTitle;

    public TicketView(Context context) {
        super(context);
        this.context = context;
        // These params size the row for an AbsListView: full width, content height.
        this.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(Pizza pizza){

    }
}
