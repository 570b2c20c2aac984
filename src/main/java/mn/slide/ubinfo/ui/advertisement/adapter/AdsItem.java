/*
 * Wraps one advertisement (Zar) as a FlexibleAdapter item that inflates item_ads and fills it with
 * the ad's image, special marker, saved heart, highlight colours, price, date, title and
 * description. Equality is decided by ad id alone. The view holder looks up its child views once
 * and is reused for different ads, so bind sets most properties in both branches to clear what the
 * previous ad left behind. Tapping the heart sends save or unsave through
 * ProductMineView.connection; on success the model's flag changes, and the icon is redrawn only if
 * the holder still shows that same ad.
 */
package mn.slide.ubinfo.ui.advertisement.adapter;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ads.Zar;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsItem extends AbstractFlexibleItem<AdsItem.AdsVH> {

    private Zar zar;

    public AdsItem(Zar zar) {
        this.zar = zar;
    }

    public Zar getZar() {
        return zar;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof AdsItem) {
            AdsItem item = (AdsItem) inObject;
            // Two AdsItem objects wrapping different Zar instances of the same ad count as equal,
            // because only the ids are compared.
            return this.zar.getId() == (item.getZar().getId());
        }
        return false;
    }

    @Override
    public AdsVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        // The holder keeps the inflated view's own context for Glide loads and colour lookups.
        return new AdsVH(view, adapter, view.getContext());
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, AdsVH holder, int position, List<Object> payloads) {
        // Payloads are ignored, so every bind redraws the whole row from the ad.
        holder.bind(zar);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_ads;
    }

    /**
     * Caches the row's child views once per inflated layout; bind refills them for whichever ad is
     * current.
     */
    static class AdsVH extends FlexibleViewHolder {

        CardView cardView;
        RelativeLayout mainView;
        ImageView productImageView;
        FrameLayout mainImageView;
        TextView titleTextView, priceTextView, dateTextView;
        ImageView saveNews, specialImageView;
        ProgressBar progressBar;
        Context context;
        TextView descTv;

        AdsVH(View view, FlexibleAdapter adapter, Context context) {
            super(view, adapter);

            cardView = (CardView) view.findViewById(R.id.cardView);
            mainView = (RelativeLayout) view.findViewById(R.id.mainView);
            productImageView = (ImageView) view.findViewById(R.id.productImageView);
            mainImageView = (FrameLayout) view.findViewById(R.id.mainImageView);
            titleTextView = (TextView) view.findViewById(R.id.titleTextView);
            priceTextView = (TextView) view.findViewById(R.id.priceTextView);
            dateTextView = (TextView) view.findViewById(R.id.dateTextView);
            saveNews = (ImageView) view.findViewById(R.id.saveNews);
            specialImageView = (ImageView) view.findViewById(R.id.specialImageView);
            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            descTv = (TextView) view.findViewById(R.id.descTv);

            this.context = context;

        }

        public void bind(Zar zar) {

            // A null or empty image URL skips Glide entirely and hides the image frame; otherwise
            // the no_photo drawable stands in while loading and on error.
            if (zar.getImage() != null && zar.getImage().length() > 0) {
                GlideApp.
                        with(context)
                        .load(zar.getImage())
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

            // The icon reflects the local saved flag, which the click handler updates after a
            // successful request.
            if (!zar.isSaved()) {
                saveNews.setImageResource(R.drawable.ic_newsitem_heart);
            } else {
                saveNews.setImageResource(R.drawable.ic_newsitem_heart_fill);
            }

            // Highlighted ads get white title, description and date on an accent-coloured card;
            // the else branch restores the default colours because a reused holder may have shown
            // a highlighted ad before.
            if (zar.isHighlight()) {
                titleTextView.setTextColor(context.getResources().getColor(R.color.md_white_1000));
                descTv.setTextColor(context.getResources().getColor(R.color.md_white_1000));
                dateTextView.setTextColor(context.getResources().getColor(R.color.md_white_1000));
                cardView.setCardBackgroundColor(context.getResources().getColor(R.color.accent_color));
            } else {
                titleTextView.setTextColor(context.getResources().getColor(R.color.textColor));
                dateTextView.setTextColor(context.getResources().getColor(R.color.textColor));
                descTv.setTextColor(context.getResources().getColor(R.color.textColor));
                cardView.setCardBackgroundColor(context.getResources().getColor(R.color.white));
            }

            // Price text comes fully formatted from Utils.getFormatedString given the whole ad.
            priceTextView.setText(Utils.getFormatedString(zar));
            // Ads with no sorting timestamp show a fixed fallback text in place of a date.
            if (zar.getSorted_at() != null) {
                dateTextView.setText(Utils.convertDateFormatTime(zar.getSorted_at()));
            } else {
                dateTextView.setText("Тодорхойгүй");
            }
            titleTextView.setText(zar.getTitle());
            descTv.setText(zar.getDesc());
            // The tag records which ad this holder currently shows; the callbacks below compare it
            // with their captured ad before touching the icon.
            saveNews.setTag(zar);
            saveNews.setOnClickListener(view -> {
                // The current flag picks the request: a saved ad is unsaved, any other is saved.
                // The flag itself changes only after a successful response.
                if (zar.isSaved()) {
                    Call<SuperModel<Boolean>> call = ProductMineView.connection.unsave(zar.getId());
                    call.enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            if (response.isSuccessful()) {
                                // The model is updated even if the holder was rebound meanwhile,
                                // so the ad shows the correct icon the next time it is bound.
                                zar.setSaved(false);
                                // Reference comparison: redraw only if this holder still shows
                                // this exact Zar object.
                                if (saveNews.getTag() == zar) {
                                    saveNews.setImageResource(R.drawable.ic_newsitem_heart);
                                }
                            } else {
                                // A non-success response leaves the flag unchanged and shows the
                                // shared server error message.
                                Utils.showIternalServer(context);
                            }
                        }

                        @Override
                        public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                            // Network or conversion failure: same error message, no state change.
                            Utils.showIternalServer(context);
                        }
                    });

                } else {
                    Call<SuperModel<Boolean>> call = ProductMineView.connection.save(zar.getId());
                    call.enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            if (response.isSuccessful()) {
                                // Success marks the ad saved; the filled heart is drawn under the
                                // same tag check as the unsave path.
                                zar.setSaved(true);
                                if (saveNews.getTag() == zar) {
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
            });

        }
    }

}
