/*
 * Supplies list rows for a mixed feed of items, drawing either a place row or a product row
 * depending on each item's type string. The backing list is set with setData, extended with
 * addData or patched with replaceReview, and getCount, getItem, getItemViewType and getView all
 * read it by position. Place rows show sponsorship, a personal marker, location or tags,
 * categories, a star rating, an image and a heart button. The heart calls the like or unlike
 * service and updates the item's liked flag on success, or opens the login screen when no
 * logged-in user is stored. The base constructor sets neither context nor dataStorage; the
 * ReviewAdapter_ subclass assigns both.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.PlaceCategory;
import mn.slide.ubinfo.model.review.ResponseTag;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReviewAdapter extends ArrayAdapter<Review> {


    /**
     * Caches the place-row child views found once at inflation; it is stored as the row's tag so a
     * recycled row skips findViewById.
     */
    private static class ViewHolder {
        public TextView nameTextView;
        public TextView locationTextView;
        public TextView categoryTextView;
        public TextView rateTextView;
        public ImageView reviewImageView;
        public TextView sponsoredTv;
        public TextView personalTv;
        public ImageView starImageView;
        public ImageView saveNews;
        public LinearLayout mainView;
        public ProgressBar progressBar;
    }

    /**
     * Same caching for product rows; getView casts the tag to this type only for type 1 rows,
     * relying on ListView recycling rows per view type.
     */
    private static class ProductViewHolder {
        public ImageView reviewImageView;
        public ImageView productImageView;
        public TextView nameTextView;
        public TextView locationTextView;
        public TextView productNameTextView;
        public TextView descTextView;
        public TextView priceTextView;
    }

    /**
     * Null until setData or addData; setData keeps the caller's list reference, so a later addData
     * appends into that same list.
     */
    private List<Review> reviews;


    /**
     * One service proxy shared by every adapter instance, used for the like and unlike requests.
     */
    private static final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

    /**
     * Used for colors and to start the login activity; it must be assigned before getView runs or
     * a place row click is handled.
     */
    Context context;
    public DataStorage dataStorage;

    /**
     * Reads the object stored under the "user" key from dataStorage on every call.
     */
    public User getUser() {
        return dataStorage.getObject("user", User.class);
    }

    /**
     * A user counts as logged in only when stored and with a non-empty email; each call reads
     * storage twice through getUser.
     */
    public boolean isLoggedUser() {
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    private LayoutInflater inflater;

    /**
     * item_review is only the default resource given to ArrayAdapter; getView inflates its own
     * layout for each type.
     */
    public ReviewAdapter(Context context) {
        super(context, R.layout.item_review);
        inflater = LayoutInflater.from(context);
    }

    /**
     * position is one-based: position 3 replaces index 2. The replacement takes over the old
     * item's distance string, then rows redraw; nothing happens when the list or review is null.
     */
    public void replaceReview(int position, Review review) {
        if (reviews != null && reviews.size() > position - 1 && review != null) {
            review.setDistance_string(reviews.get(position - 1).getDistance_string());
            reviews.set(position - 1, review);
            notifyDataSetChanged();
        }
    }

    /**
     * Stores the list reference itself; passing null makes getCount report 0.
     */
    public void setData(List<Review> reviews) {
        this.reviews = reviews;
        notifyDataSetChanged();
    }

    /**
     * Creates the list on the first call so items can be appended before setData; items keep their
     * given order.
     */
    public void addData(List<Review> funItems) {
        if (reviews == null) {
            reviews = new ArrayList<>();
        }
        reviews.addAll(funItems);
        notifyDataSetChanged();
    }

    /**
     * Type 0 draws a place row and 1 a product row; the check ignores case, so "Place" also yields
     * 0, and any other type string yields 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (reviews.get(position).getType().equalsIgnoreCase("place")) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public Review getItem(int position) {
        return reviews.get(position);
    }


    /**
     * Must match the two values returned by getItemViewType so ListView keeps a separate recycle
     * pool for each layout.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Every field is bound on each call, even for a reused row, because a recycled convertView
     * still shows a previous item's values.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View viewRow = convertView;

        Review r = reviews.get(position);
        int type = getItemViewType(position);
        if (type == 0) {
            final ViewHolder holder;
            if (viewRow == null) {
                viewRow = inflater.inflate(R.layout.item_review, parent, false);
                holder = new ViewHolder();
                holder.nameTextView = viewRow.findViewById(R.id.nameTextView);
                holder.rateTextView = viewRow.findViewById(R.id.rateTextView);
                holder.locationTextView = viewRow.findViewById(R.id.locationTextView);
                holder.categoryTextView = viewRow.findViewById(R.id.categoryTextView);
                holder.sponsoredTv = viewRow.findViewById(R.id.sponsoredTv);
                holder.personalTv = viewRow.findViewById(R.id.personalTv);
                holder.reviewImageView = viewRow.findViewById(R.id.reviewImageView);
                holder.saveNews = viewRow.findViewById(R.id.saveNews);
                holder.starImageView = viewRow.findViewById(R.id.starImageView);
                holder.progressBar = viewRow.findViewById(R.id.progressBar);
                holder.mainView = viewRow.findViewById(R.id.mainView);
                viewRow.setTag(holder);
            } else {
                holder = (ViewHolder) viewRow.getTag();
            }
            // Non-sponsored rows restore the selector background, since a recycled row may still
            // carry the sponsored color.
            if (r.is_sponsored()) {
                holder.mainView.setBackgroundColor(context.getResources().getColor(R.color.sponsoredColor));
                holder.sponsoredTv.setVisibility(View.VISIBLE);
            } else {
                holder.mainView.setBackgroundResource(R.drawable.selector_list);
                holder.sponsoredTv.setVisibility(View.GONE);
            }
            if (r.getCompany_type() != null && r.getCompany_type().equalsIgnoreCase("personal")) {
                holder.personalTv.setVisibility(View.VISIBLE);
            } else {
                holder.personalTv.setVisibility(View.GONE);
            }

            holder.nameTextView.setText(r.getName());

            if (!TextUtils.isEmpty(r.getAddress())) {
                // When a distance exists it is shown in blue followed by " · ", then the address;
                // a distance "1.2 km" and address "Main St" render as "1.2 km · Main St".
                holder.locationTextView.setText(Html.fromHtml((r.getDistance_string() != null ? "<font color='#317ADB'>" + r.getDistance_string() + "</font> · " : "") + r.getAddress()));
            } else if (r.getPlacetags() != null && r.getPlacetags().size() > 0) {
                StringBuilder tagStringBuilder = new StringBuilder();
                for (int i = 0; i < r.getPlacetags().size(); i++) {
                    ResponseTag tag = r.getPlacetags().get(i);
                    if (i == 0) {
                        // The first tag starts the builder, and each later tag is preceded by the
                        // separator, so no leading comma appears.
                        tagStringBuilder = new StringBuilder(tag.getRev_tag().getName());
                    } else {
                        tagStringBuilder.append(", ");
                        tagStringBuilder.append(tag.getRev_tag().getName());
                    }
                }
                holder.locationTextView.setText(Html.fromHtml((r.getDistance_string() != null ? "<font color='#317ADB'>" + r.getDistance_string() + "</font> · " : "") + tagStringBuilder.toString()));
            } else {
                // With neither address nor tags only the distance shows, or empty text when there
                // is none.
                holder.locationTextView.setText(Html.fromHtml(r.getDistance_string() != null ? "<font color='#317ADB'>" + r.getDistance_string() + "</font>" : ""));
            }

            // A description takes priority over the category list.
            if (!TextUtils.isEmpty(r.getDesc())) {
                holder.categoryTextView.setText(r.getDesc());
            } else if (r.getPlacecats() != null && r.getPlacecats().size() > 0) {
                String catString = "";
                // Each category with a main category adds "Main - Sub", with Sub left out when
                // absent, separated by " · "; entries without a main category are skipped.
                // [Food/Cafe, Shop/none] gives "Food - Cafe · Shop", and the isEmpty check avoids
                // a leading dot when the first entry was skipped.
                for (int i = 0; i < r.getPlacecats().size(); i++) {
                    PlaceCategory cat = r.getPlacecats().get(i);
                    if (i == 0) {
                        if (cat.getRev_maincategory() != null) {
                            catString += cat.getRev_maincategory().getName();
                            if (cat.getRev_category() != null) {
                                catString += " - " + cat.getRev_category().getName();
                            }
                        }
                    } else {
                        if (cat.getRev_maincategory() != null) {
                            catString += (catString.isEmpty() ? "" : " · ") + cat.getRev_maincategory().getName();
                            if (cat.getRev_category() != null) {
                                catString += " - " + cat.getRev_category().getName();
                            }
                        }
                    }
                }
                holder.categoryTextView.setText(catString);
            } else {
                // Clears category text left over from a recycled row.
                holder.categoryTextView.setText(null);
            }
            // A star value of 0 hides the star icon and number and removes the 5px left padding
            // from the category text.
            if (r.getStar() != 0) {
                holder.rateTextView.setText(String.valueOf(r.getStar()));
                holder.starImageView.setVisibility(View.VISIBLE);
                holder.rateTextView.setVisibility(View.VISIBLE);
                holder.categoryTextView.setPadding(5, 0, 0, 0);
            } else {
                holder.starImageView.setVisibility(View.GONE);
                holder.rateTextView.setVisibility(View.GONE);
                holder.categoryTextView.setPadding(0, 0, 0, 0);
            }
            // Glide shows no_images while loading; an item with no image URL gets no_photo
            // directly.
            if (!TextUtils.isEmpty(r.getImage())) {
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(r.getImage())
                        .placeholder(R.drawable.no_images)
                        .dontAnimate()
                        .into(holder.reviewImageView);
            } else {
                holder.reviewImageView.setImageResource(R.drawable.no_photo);
            }
            // The listener is set again on each bind so it captures this row's review and holder
            // rather than a recycled row's.
            if (r.isLiked()) {
                holder.saveNews.setImageResource(R.drawable.ic_newsitem_heart_fill);
                holder.saveNews.setOnClickListener(v -> {
                    if (isLoggedUser()) {
                        // The progress bar stands in for the heart until the request finishes.
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.saveNews.setVisibility(View.GONE);
                        connection.placeUnLike(r.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                            @Override
                            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                // Only a successful response flips the flag; it is stored on the
                                // Review object so later redraws pick the matching icon.
                                if (response.isSuccessful()) {
                                    r.setLiked(false);
                                    holder.saveNews.setImageResource(R.drawable.ic_newsitem_heart);
                                    notifyDataSetChanged();
                                }
                                // Restores the heart whether or not the request succeeded.
                                holder.progressBar.setVisibility(View.GONE);
                                holder.saveNews.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.saveNews.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        // Without a logged-in user no request is sent; the login activity opens
                        // instead.
                        Intent intent = new Intent(context, LoginDialogActivity_.class);
                        context.startActivity(intent);
                    }
                });
            } else {
                holder.saveNews.setImageResource(R.drawable.ic_newsitem_heart);
                // Mirror of the unlike path: on success the review becomes liked and the heart is
                // filled.
                holder.saveNews.setOnClickListener(v -> {
                    if (isLoggedUser()) {
                        holder.progressBar.setVisibility(View.VISIBLE);
                        holder.saveNews.setVisibility(View.GONE);

                        connection.placeLike(r.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                            @Override
                            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                if (response.isSuccessful()) {
                                    r.setLiked(true);
                                    holder.saveNews.setImageResource(R.drawable.ic_newsitem_heart_fill);
                                    notifyDataSetChanged();
                                }
                                holder.progressBar.setVisibility(View.GONE);
                                holder.saveNews.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                                holder.progressBar.setVisibility(View.GONE);
                                holder.saveNews.setVisibility(View.VISIBLE);
                            }
                        });
                    } else {
                        Intent intent = new Intent(context, LoginDialogActivity_.class);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            final ProductViewHolder holder;
            if (viewRow == null) {
                viewRow = inflater.inflate(R.layout.item_place_product, parent, false);
                holder = new ProductViewHolder();

                holder.nameTextView = viewRow.findViewById(R.id.nameTextView);
                holder.descTextView = viewRow.findViewById(R.id.descTextView);
                holder.productNameTextView = viewRow.findViewById(R.id.productNameTextView);
                holder.locationTextView = viewRow.findViewById(R.id.locationTextView);
                holder.priceTextView = viewRow.findViewById(R.id.priceTextView);
                holder.reviewImageView = viewRow.findViewById(R.id.reviewImageView);
                holder.productImageView = viewRow.findViewById(R.id.productImageView);
                viewRow.setTag(holder);
            } else {
                holder = (ProductViewHolder) viewRow.getTag();
            }

            // Product rows read from getPlace without a null check; the place image goes in the
            // left view and the product's own image in productImageView.
            if (!TextUtils.isEmpty(r.getPlace().getImage())) {
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(r.getPlace().getImage())
                        .placeholder(R.drawable.no_images)
                        .dontAnimate()
                        .into(holder.reviewImageView);
            } else {
                holder.reviewImageView.setImageResource(R.drawable.no_photo);
            }
            // Unlike the place image, the product image is loaded without an empty check.
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(r.getImage())
                    .placeholder(R.drawable.no_images)
                    .dontAnimate()
                    .into(holder.productImageView);
            if (!TextUtils.isEmpty(r.getPlace().getAddress())) {
                holder.locationTextView.setText(Html.fromHtml((r.getDistance_string() != null ? "<font color='#317ADB'>" + r.getDistance_string() + "</font> · " : "") + r.getPlace().getAddress()));
            } else {
                holder.locationTextView.setText(Html.fromHtml(r.getDistance_string() != null ? "<font color='#317ADB'>" + r.getDistance_string() + "</font>" : ""));
            }
            holder.productNameTextView.setText(r.getName());
            holder.nameTextView.setText(r.getPlace().getName());
            // The price is formatted by Utils.convertMoney before display.
            holder.priceTextView.setText(Utils.convertMoney(r.getPrice()));
            holder.descTextView.setText(r.getDesc());
        }
        return viewRow;
    }

    @Override
    public int getCount() {
        // Reports 0 while no list has been set, so an empty list view is drawn.
        return reviews != null ? reviews.size() : 0;
    }
}
