/*
 * A fixed-width row for one Zar showing its picture, title and price. The constructor sets the
 * width once from the screen size, and bind fills the content.
 */
package mn.slide.ubinfo.ui.advertisement;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.github.florent37.materialviewpager.Utils;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.ads.Zar;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.row_zar)
public class ZarView extends RelativeLayout {

    @ViewById
    ImageView productImageView;

    @ViewById
    TextView titleTextView;

    @ViewById
    TextView priceTextView;

    Context context;

    public ZarView(Context context) {
        super(context);

        this.context = context;

        //Detect the devices screen width and take the portion from it
        Display display = ((AppCompatActivity) this.context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // The width is the screen width less 80dp; on a 1080px screen at density 3, 80dp is 240px,
        // leaving 840px.
        int width = (size.x - (int) Utils.dpToPx(80f, context));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
    }

    public void bind(final Zar zar) {

        // A null or empty image skips the load; otherwise the placeholder shows until Glide
        // delivers the picture.
        if (zar.getImage() != null && zar.getImage().length() > 0) {
            GlideApp.with(context).load(zar.getImage())
                    .placeholder(R.drawable.background_loading_img)
                    .into(productImageView);
        }

        priceTextView.setText(zar.getPrice());
        titleTextView.setText(zar.getTitle());
    }
}
