/*
 * Shows one of the user's own ads in a list row and handles that row's actions. bind copies the
 * ad's image, price, date and title into child views, which a subclass must have set before bind
 * is called. topBtn and highLightBtn show the ad's payment text as HTML in a dialog themed to
 * match dark mode, and editBtn opens the edit screen for the ad. The static connection is one
 * client shared by every row and by SavedListAdapter.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.ui.advertisement.AdvertiseCreateActivity_;
import mn.slide.ubinfo.utils.Utils;

public class ProductMineView extends RelativeLayout {
    Zar zar;
    /**
     * Made once when the class loads and reused by all instances.
     */
    protected static final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

    Context context;
    ImageView productImageView;
    TextView titleTextView, priceTextView, dateTextView;
    /**
     * Public so outside code can attach a handler; none is set in this class.
     */
    public TextView deleteBtn;

    public ProductMineView(Context context) {
        super(context);
        this.context = context;
        // AbsListView.LayoutParams lets the row sit in a ListView at full width and the height of
        // its content.
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(Zar zar) {
        this.zar = zar;
        // A null or empty image string shows no_photo directly with no Glide load; a failed load
        // falls back to the same drawable.
        if (zar.getImage() != null && zar.getImage().length() > 0) {
            GlideApp.with(context).load(zar.getImage()).placeholder(R.drawable.no_photo)
                    .error(R.drawable.no_photo).into(productImageView);
        } else
            productImageView.setImageResource(R.drawable.no_photo);

        priceTextView.setText(Utils.getFormatedString(zar));
        // A null sorted_at shows a fixed placeholder text instead of a formatted date.
        if (zar.getSorted_at() != null)
            dateTextView.setText(Utils.convertDateFormatTime(zar.getSorted_at()));
        else
            dateTextView.setText("Тодорхойгүй");
        titleTextView.setText(zar.getTitle());
    }

    void topBtn() {
        // Nothing opens when the ad has no special payment text; highLightBtn does the same for
        // the highlight text.
        if (!TextUtils.isEmpty(zar.getSpecial_payment())) {
            new MaterialDialog.Builder(context)
                    .title("Онцлох болгох")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .content(Html.fromHtml(zar.getSpecial_payment()))
                    .positiveText("Болсон").show();
        }
    }

    void highLightBtn() {
        if (!TextUtils.isEmpty(zar.getHighlight_payment())) {
            new MaterialDialog.Builder(context)
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .title("Анхаарал татах загвартай болгох")
                    .content(Html.fromHtml(zar.getHighlight_payment()))
                    .positiveText("Болсон").show();
        }
    }

    void editBtn() {
        Intent intent = new Intent(context, AdvertiseCreateActivity_.class);
        // Sends the ad id as zarId; the context must be an Activity for the cast, and
        // ADS_EDIT_RESULT is the request code that Activity gets back.
        intent.putExtra("zarId", zar.getId());
        ((Activity) context).startActivityForResult(intent, Constant.ADS_EDIT_RESULT);
    }
}
