/*
 * A child row holder for an expandable recycler list. It finds the name label and the card
 * container once, when it is built, and setArtistName fills the label with a Sub's title.
 */
package mn.slide.ubinfo.ui.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

import mn.slide.ubinfo.R;

public class SubViewHolder extends ChildViewHolder {
    TextView nameTv;
    LinearLayout cardView;

    public SubViewHolder(View itemView) {
        super(itemView);
        nameTv = itemView.findViewById(R.id.nameTv);
        cardView = itemView.findViewById(R.id.cardView);
    }

    public void setArtistName(Sub artist) {
        nameTv.setText(artist.getTitle());
    }
}
