/*
 * Row view for one ad in ProductListAdapter: bind stores the ad and fills its image, special
 * marker, saved heart, highlight colours, price, date and title, while saveNews sends save or
 * unsave for the stored ad. bind and saveNews use the child view fields, and getUser uses
 * dataStorage, so these must be assigned before those calls. The zar field links the two methods:
 * saveNews acts on whichever ad was bound last. Its callbacks compare that field with the ad
 * captured at tap time, so a row rebound in the meantime is not redrawn.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListView extends RelativeLayout {

    ImageView productImageView;
    FrameLayout mainImageView;
    TextView titleTextView, priceTextView, dateTextView;
    ImageView saveNews, specialImageView;
    ProgressBar progressBar;
    Context context;
    CardView cardView;
    /**
     * Storage from which getUser reads the saved user object.
     */
    public DataStorage dataStorage;
    public User getUser() {
        // Reads the "user" entry afresh on every call; isLoggedUser reads it twice.
        return dataStorage.getObject("user", User.class);
    }

    public boolean isLoggedUser() {
        // Counts as logged in only when a stored user exists and its email is non-empty.
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    /**
     * The ad last passed to bind; saveNews and its callbacks act on and compare against it.
     */
    Zar zar;

    public ProductListView(Context context) {
        super(context);
        init(context);
    }

    public ProductListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProductListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ProductListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void init(Context context) {
        this.context = context;
        // Full width and content height, using list-style layout params.
        this.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void bind(final Zar product) {
        zar = product;
        // A null or empty image URL hides the image frame; otherwise Glide loads it with no_photo
        // as placeholder and error image.
        if (product.getImage() != null && product.getImage().length() > 0) {
            GlideApp.
                    with(context)
                    .load(product.getImage())
                    .placeholder(R.drawable.no_photo)
                    .error(R.drawable.no_photo)
                    .into(productImageView);

            mainImageView.setVisibility(View.VISIBLE);
            if (zar.is_special()) {
                specialImageView.setVisibility(View.VISIBLE);
            } else {
                specialImageView.setVisibility(View.GONE);
            }
        } else {
            productImageView.setImageResource(R.drawable.no_photo);
            mainImageView.setVisibility(View.GONE);
        }

        if (!zar.isSaved()) {
            saveNews.setImageResource(R.drawable.ic_newsitem_heart);
        } else {
            saveNews.setImageResource(R.drawable.ic_newsitem_heart_fill);
        }

        // Highlighted ads get white title and date on an accent card; the else branch resets both
        // because the view is reused for other ads.
        if (zar.isHighlight()) {
            titleTextView.setTextColor(context.getResources().getColor(R.color.white));
            dateTextView.setTextColor(context.getResources().getColor(R.color.white));
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.accent_color));
        } else {
            titleTextView.setTextColor(context.getResources().getColor(R.color.textColor));
            dateTextView.setTextColor(context.getResources().getColor(R.color.textColor));
            cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
        }

        priceTextView.setText(Utils.getFormatedString(product));
        // Ads with no sorting timestamp show a fixed fallback text instead of a date.
        if (product.getSorted_at() != null) {
            dateTextView.setText(Utils.convertDateFormatTime(product.getSorted_at()));
        } else {
            dateTextView.setText("Тодорхойгүй");
        }
        titleTextView.setText(product.getTitle());

    }

    /**
     * The stored ad's current flag picks unsave or save, sent through the shared
     * ProductMineView.connection; nothing changes locally until a successful response arrives.
     */
    void saveNews() {
         // Captured so the callbacks update the ad that was tapped even if bind replaces zar
         // before the response arrives.
         final Zar tapped = zar;
         if (zar.isSaved()) {
             Call<SuperModel<Boolean>> call = ProductMineView.connection.unsave(zar.getId());
             call.enqueue(new Callback<SuperModel<Boolean>>() {
                 @Override
                 public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                     if (response.isSuccessful()) {
                         // Flips the flag rather than setting it: a successful unsave turns true
                         // into false, and the icon is then derived from the new value.
                         tapped.setSaved(!tapped.isSaved());
                         // If the view was rebound to another ad, only the tapped model changes
                         // and the icon is left to the new ad.
                         if (zar != tapped) {
                             return;
                         }
                         if (!zar.isSaved()) {
                             saveNews.setImageResource(R.drawable.ic_newsitem_heart);
                         } else {
                             saveNews.setImageResource(R.drawable.ic_newsitem_heart_fill);
                         }
                     } else {
                         // A non-success response leaves the flag and icon unchanged and shows the
                         // server error message.
                         Utils.showIternalServer(context);
                     }
                 }

                 @Override
                 public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                     Utils.showIternalServer(context);
                 }
             });

         } else {
             Call<SuperModel<Boolean>> call = ProductMineView.connection.save(zar.getId());
             call.enqueue(new Callback<SuperModel<Boolean>>() {
                 @Override
                 public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                     if (response.isSuccessful()) {
                         // Same flip after a successful save, false becoming true, so the filled
                         // heart is drawn if the view still shows this ad.
                         tapped.setSaved(!tapped.isSaved());
                         if (zar != tapped) {
                             return;
                         }
                         if (!zar.isSaved()) {
                             saveNews.setImageResource(R.drawable.ic_newsitem_heart);
                         } else {
                             saveNews.setImageResource(R.drawable.ic_newsitem_heart_fill);
                         }
                     } else {
                         Utils.showIternalServer(context);
                     }
                 }

                 @Override
                 public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                     Utils.showIternalServer(context);
                 }
             });
         }
    }
}
