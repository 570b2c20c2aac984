/*
 * Binds a list of Review places to rows of item_review; unliking a place drops its row, so the
 * list holds liked places. Data comes in through setData or addData, and removeReview and
 * replaceReview edit it; each change calls notifyDataSetChanged so the list redraws. getView
 * reuses rows through ViewHolder and fills in the name, distance and address, categories, rating
 * and image. It also wires the bookmark button to placeLike or placeUnLike, but only for a
 * logged-in user read from dataStorage; otherwise the button opens the login screen.
 * LikeReviewAdapter_ fills the context and dataStorage fields that getView and getUser read.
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
import mn.slide.ubinfo.ui.review.model.PlaceLikeUnLike;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikeReviewAdapter extends ArrayAdapter<Review> {

    /**
     * Backing list, null until setData or addData runs; getCount reports 0 while it is null.
     * setData keeps the caller's list object, so removals made here also change that list.
     */
    private List<Review> reviews;
    LayoutInflater inflater;
    /**
     * One Retrofit service shared by all adapter instances, used for the placeLike and placeUnLike
     * requests.
     */
    private static final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    /**
     * Assigned in LikeReviewAdapter_.init_; getView uses it for the sponsored colour and to start
     * the login activity.
     */
    Context context;

    public LikeReviewAdapter(Context context) {
        super(context, R.layout.item_review);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Reads the stored user under the key "user" from dataStorage, so the result follows whatever
     * was last saved there.
     */
    public User getUser() {
        return dataStorage.getObject("user", User.class);
    }
    /**
     * A user counts as logged in only when one is stored and has a non-empty email.
     */
    public boolean isLoggedUser() {
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }
    /**
     * The position is one greater than the list index: removeReview(3) removes reviews.get(2).
     * Positions past the end of the list are ignored.
     */
    public void removeReview(int position) {
        if (reviews != null && reviews.size() > position - 1) {
            reviews.remove(position - 1);
            notifyDataSetChanged();
        }
    }
    public void setData(List<Review> reviews) {
        this.reviews = reviews;
        notifyDataSetChanged();
    }

    /**
     * Appends a page of results and creates the list on first use, so addData works without an
     * earlier setData.
     */
    public void addData(List<Review> funItems) {
        if (reviews == null)
            reviews = new ArrayList<>();
        reviews.addAll(funItems);
        notifyDataSetChanged();
    }

    @Override
    public Review getItem(int position) {
        return reviews.get(position);
    }

    @Override
    public int getCount() {
        return reviews != null ? reviews.size() : 0;
    }

    /**
     * Rows are recycled, so every field is set on each call and each branch sets both the shown
     * and the hidden state; otherwise a reused row would keep values from an earlier item.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its child views are looked up once; recycled rows get the
        // cached holder back from the view tag.
        if (convertView == null) {
            convertView             = inflater.inflate(R.layout.item_review, parent, false);
            holder                  = new ViewHolder();

            holder.sponsoredTv      = convertView.findViewById(R.id.sponsoredTv);
            holder.nameTextView     = convertView.findViewById(R.id.nameTextView);
            holder.rateTextView     = convertView.findViewById(R.id.rateTextView);
            holder.locationTextView = convertView.findViewById(R.id.locationTextView);
            holder.categoryTextView = convertView.findViewById(R.id.categoryTextView);
            holder.reviewImageView  = convertView.findViewById(R.id.reviewImageView);
            holder.saveNews         = convertView.findViewById(R.id.saveNews);
            holder.starImageView    = convertView.findViewById(R.id.starImageView);
            holder.progressBar      = convertView.findViewById(R.id.progressBar);
            holder.mainView         = convertView.findViewById(R.id.mainView);
            holder.personalTv       = convertView.findViewById(R.id.personalTv);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Review review = reviews.get(position);

        // Places whose company type is "personal" show a label; the check ignores case, so
        // "Personal" also matches.
        if (review.getCompany_type() != null && review.getCompany_type().equalsIgnoreCase("personal")) {
            holder.personalTv.setVisibility(View.VISIBLE);
        } else holder.personalTv.setVisibility(View.GONE);

        // Sponsored rows get a solid colour, and other rows get the selector drawable back,
        // because a recycled row may still carry the colour.
        if (review.is_sponsored()) {
            holder.mainView.setBackgroundColor(context.getResources().getColor(R.color.sponsoredColor));
            holder.sponsoredTv.setVisibility(View.VISIBLE);
        } else {
            holder.mainView.setBackgroundResource(R.drawable.selector_list);
            holder.sponsoredTv.setVisibility(View.GONE);
        }
        holder.nameTextView.setText(review.getName());

        // The location line prefers the address, then the place tags, then the distance alone. A
        // distance string is wrapped in a blue font tag and, when text follows, joined with " · ".
        // For example, "1.2 km" and "Peace Ave" give "1.2 km · Peace Ave" with the distance in
        // blue. Html.fromHtml turns the tag into styled text.
        if (!TextUtils.isEmpty(review.getAddress())) {
            holder.locationTextView.setText(Html.fromHtml((review.getDistance_string() != null ? "<font color='#317ADB'>" + review.getDistance_string() + "</font> · " : "") + review.getAddress()));
        } else if (review.getPlacetags() != null) {
            // Each tag name is added after a space, so the tags "Cafe" and "Wifi" give " Cafe
            // Wifi", with a leading space.
            String categoryTip = "";
            for (ResponseTag tag : review.getPlacetags()) {
                categoryTip = categoryTip + " " + tag.getRev_tag().getName();
            }
            holder.locationTextView.setText(Html.fromHtml((review.getDistance_string() != null ? "<font color='#317ADB'>" + review.getDistance_string() + "</font> · " : "") + categoryTip));
        } else {
            holder.locationTextView.setText(Html.fromHtml((review.getDistance_string() != null ? "<font color='#317ADB'>" + review.getDistance_string() + "</font>" : "")));
        }

        // A description takes precedence over categories. Without one, the categories are joined
        // into one line; with neither, the text is cleared.
        if (!TextUtils.isEmpty(review.getDesc())) {
            holder.categoryTextView.setText(review.getDesc());
        } else if (review.getPlacecats() != null && review.getPlacecats().size() > 0) {
            // Each category with a main name adds "Main" or "Main - Sub". Later entries get " · "
            // in front only once something has been written, so entries with no main category
            // leave no stray separator. For example, (Food, Cafe), (none, Bar), (Shop, none) gives
            // "Food - Cafe · Shop".
            StringBuilder categories = new StringBuilder();
            for (int i = 0; i < review.getPlacecats().size(); i++) {
                PlaceCategory category = review.getPlacecats().get(i);
                if (i == 0) {
                    if (category.getRev_maincategory() != null) {
                        categories.append(category.getRev_maincategory().getName());
                        if (category.getRev_category() != null) {
                            categories.append(" - ");
                            categories.append(category.getRev_category().getName());
                        }
                    }
                } else {
                    if (category.getRev_maincategory() != null) {
                        if (categories.length() > 0) categories.append(" · ");
                        categories.append(category.getRev_maincategory().getName());
                        if (category.getRev_category() != null) {
                            categories.append(" - ");
                            categories.append(category.getRev_category().getName());
                        }
                    }
                }
            }
            holder.categoryTextView.setText(categories.toString());
        } else {
            holder.categoryTextView.setText(null);
        }
        // A star value of 0 hides both the rating and the star icon. A nonzero rating shifts the
        // category text 5 pixels to the right to leave space after the rating.
        if (review.getStar() != 0) {
            holder.rateTextView.setText(String.valueOf(review.getStar()));
            holder.starImageView.setVisibility(View.VISIBLE);
            holder.rateTextView.setVisibility(View.VISIBLE);
            holder.categoryTextView.setPadding(5,0,0,0);
        } else {
            holder.starImageView.setVisibility(View.GONE);
            holder.rateTextView.setVisibility(View.GONE);
            holder.categoryTextView.setPadding(0,0,0,0);

        }
        // Glide loads through the application instance and shows no_images until the download
        // ends. Items with no image URL get the no_photo drawable directly.
        if (!TextUtils.isEmpty(review.getImage()))
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(review.getImage())
                    .placeholder(R.drawable.no_images)
                    .dontAnimate()
                    .into(holder.reviewImageView);
        else holder.reviewImageView.setImageResource(R.drawable.no_photo);


        // The click listener is replaced on every bind, so it acts on the review currently shown
        // in this row.
        if (review.isLiked()) {
            holder.saveNews.setImageResource(R.drawable.bookmarked);
            // unlike
            holder.saveNews.setOnClickListener(view -> {
                // While the request runs, the button is swapped for the progress bar so it can't
                // be tapped twice; both success and failure swap them back.
                if (isLoggedUser()) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.saveNews.setVisibility(View.GONE);
                    connection.placeUnLike(review.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            if (response.isSuccessful()) {
                                review.setLiked(false);
                                holder.saveNews.setImageResource(R.drawable.bookmark);
                                // A successful unlike removes this review object from the list
                                // rather than the captured position. It also posts a
                                // PlaceLikeUnLike event on the default EventBus for other
                                // subscribers.
                                reviews.remove(review);
                                EventBus.getDefault().post(new PlaceLikeUnLike());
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
                    // With no logged-in user, the tap opens the login dialog activity instead of
                    // calling the server.
                    Intent loginIntent  = new Intent(context, LoginDialogActivity_.class);
                    context.startActivity(loginIntent);
                }
            });
        } else {
            holder.saveNews.setImageResource(R.drawable.bookmark);
            // like
            holder.saveNews.setOnClickListener(view -> {
                if (isLoggedUser()) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.saveNews.setVisibility(View.GONE);
                    connection.placeLike(review.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            // A successful like only flips the flag and the icon; the row stays in
                            // the list.
                            if (response.isSuccessful()) {
                                review.setLiked(true);
                                holder.saveNews.setImageResource(R.drawable.bookmarked);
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
                    Intent loginIntent  = new Intent(context, LoginDialogActivity_.class);
                    context.startActivity(loginIntent);
                }
            });
        }
        return convertView;
    }

    /**
     * Holds the row's child views in the view tag, so findViewById runs once per inflated row.
     */
    private static class ViewHolder {
        public TextView nameTextView;
        public TextView rateTextView;
        public TextView locationTextView;
        public TextView categoryTextView;
        public ImageView reviewImageView;
        public ProgressBar progressBar;

        public ImageView saveNews;
        public ImageView starImageView;
        public TextView sponsoredTv;
        public TextView personalTv;
        public LinearLayout mainView;
    }


    /**
     * Set by LikeReviewAdapter_; getUser reads the stored user from it.
     */
    public DataStorage dataStorage;

    /**
     * Puts a new Review at a zero-based position and copies over the old entry's distance text, so
     * the row keeps its distance label. Null reviews and positions past the end are ignored.
     */
    public void replaceReview( int position, Review review) {
        if (reviews != null && reviews.size() > position && review != null) {
            review.setDistance_string(reviews.get(position).getDistance_string());
            reviews.set(position, review);
            notifyDataSetChanged();
        }
    }
}
