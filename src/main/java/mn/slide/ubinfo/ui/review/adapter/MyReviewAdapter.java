/*
 * Shows Review places as list rows with edit and delete buttons. The rows are backed by one list
 * that setData, addData, replaceReview and the delete flow all change in place before calling
 * notifyDataSetChanged. getView recycles row views through a ViewHolder and fills in the name,
 * distance with address or tags, description or categories, star rating, sponsor and personal
 * markers, and an image loaded with Glide. Edit starts ReviewUpdateActivity_ for a result through
 * the activity given to setUserActivity. Delete asks for confirmation, calls removePlace on the
 * server and, on success, drops the row and posts a DeleteReview event.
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
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.Constant;
import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.PlaceCategory;
import mn.slide.ubinfo.model.review.ResponseTag;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.ui.review.ReviewUpdateActivity_;
import mn.slide.ubinfo.ui.review.mine.MyPlacesActivity;
import mn.slide.ubinfo.ui.review.model.DeleteReview;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyReviewAdapter extends ArrayAdapter<Review> {

    /**
     * Not assigned in this class; MyReviewAdapter_ fills it after construction. getView reads it
     * for the sponsor color, the edit Intent and the delete dialog.
     */
    Context context;
    LayoutInflater inflater;
    /**
     * Held by reference, so addData, the setters, replaceReview and deletion all change the list
     * the caller passed to setData; it stays null until setData or addData runs.
     */
    private List<Review> reviews;
    private MyPlacesActivity myPlacesActivity;
    /**
     * One Retrofit client shared by every instance, created when the class is loaded.
     */
    protected static final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

    public MyReviewAdapter(Context context) {
        super(context, R.layout.item_my_review);
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must be called before any edit button is pressed, because the edit click starts the update
     * screen through this activity.
     */
    public void setUserActivity(MyPlacesActivity activity) {
        myPlacesActivity = activity;
    }

    /**
     * Carries the old item's distance string over to the new review so the location line keeps it.
     * Example: with 3 rows, position 2 replaces the last row, while position 3 or a null review
     * does nothing.
     */
    public void replaceReview(int position, Review reviewNew) {
        if(reviews != null && reviews.size() > position && reviewNew != null) {
            reviewNew.setDistance_string(reviews.get(position).getDistance_string());
            reviews.set(position, reviewNew);
            notifyDataSetChanged();
        }
    }

    public void setData(List<Review> reviews) {
        this.reviews = reviews;
        notifyDataSetChanged();
    }

    /**
     * Expects a list already set and a position inside it; the review is stored as given, without
     * the distance carry-over that replaceReview does.
     */
    public void setData(Review review, int position) {
        this.reviews.set(position, review);
        notifyDataSetChanged();
    }

    /**
     * Creates the list on first use; otherwise it appends to whatever list setData stored.
     */
    public void addData(List<Review> funItems) {
        if(this.reviews == null) {
            this.reviews = new ArrayList<>();
        }
        this.reviews.addAll(funItems);

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Zero before any data arrives, which keeps getItem and getView from running against a
        // null list.
        return reviews != null ? reviews.size() : 0;
    }

    @Override
    public Review getItem(int position) {
        return reviews.get(position);
    }

    /**
     * Caches a row's child views in the row's tag so that recycled rows skip findViewById.
     */
    private static class ViewHolder {
        public TextView sponsoredTv;
        public TextView personalTv;
        public TextView nameTextView;
        public TextView rateTextView;
        public TextView locationTextView;
        public TextView categoryTextView;
        public ImageView reviewImageView;
        public ImageView starImageView;
        public TextView editBtn;
        public TextView deleteBtn;
        public LinearLayout mainView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Only a new row is inflated and looked up; a recycled convertView already carries its
        // holder as its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_my_review, parent, false);
            holder = new ViewHolder();

            holder.sponsoredTv = (TextView) convertView.findViewById(R.id.sponsoredTv);
            holder.personalTv = (TextView) convertView.findViewById(R.id.personalTv);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
            holder.rateTextView = (TextView) convertView.findViewById(R.id.rateTextView);
            holder.locationTextView = (TextView) convertView.findViewById(R.id.locationTextView);
            holder.categoryTextView = (TextView) convertView.findViewById(R.id.categoryTextView);
            holder.reviewImageView = (ImageView) convertView.findViewById(R.id.reviewImageView);
            holder.starImageView = (ImageView) convertView.findViewById(R.id.starImageView);
            holder.editBtn = (TextView) convertView.findViewById(R.id.editBtn);
            holder.deleteBtn = (TextView) convertView.findViewById(R.id.deleteBtn);
            holder.mainView = (LinearLayout) convertView.findViewById(R.id.mainView);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Review review = reviews.get(position);
        //personal company
        if(review.getCompany_type() != null && review.getCompany_type().equalsIgnoreCase("personal")) {
            holder.personalTv.setVisibility(View.VISIBLE);
        } else {
            holder.personalTv.setVisibility(View.GONE);
        }
        //end
        // Sponsor
        if(review.is_sponsored()) {
            holder.mainView.setBackgroundColor(context.getResources().getColor(R.color.sponsoredColor));
            holder.sponsoredTv.setVisibility(View.VISIBLE);
        } else {
            holder.mainView.setBackgroundResource(R.drawable.selector_list);
            holder.sponsoredTv.setVisibility(View.GONE);
        }
        // Sponsor

        //name
        holder.nameTextView.setText(review.getName());
        //end

        //address
        if(!TextUtils.isEmpty(review.getAddress())) {
            holder.locationTextView.setText(Html.fromHtml((review.getDistance_string() != null ? "<font color='#317ADB'>" + review.getDistance_string() + "</font> · " : "") + review.getAddress()));
        } else if(review.getPlacetags() != null && review.getPlacetags().size() > 0){
            String tagString = "";
            // Joins tag names with commas, e.g. tags A and B give A, B.
            for(int i = 0; i < review.getPlacetags().size(); i++) {
                ResponseTag tag = review.getPlacetags().get(i);
                if(i == 0) tagString = tag.getRev_tag().getName();
                else tagString += ", " + tag.getRev_tag().getName();
            }
            holder.locationTextView.setText(Html.fromHtml((review.getDistance_string() != null ? "<font color='#317ADB'>" + review.getDistance_string() + "</font> · " : "") + tagString));
        } else {
            holder.locationTextView.setText(Html.fromHtml(review.getDistance_string() != null ? "<font color='#317ADB'>" + review.getDistance_string() + "</font>" : ""));
        }
        //end

        //category
        if(!TextUtils.isEmpty(review.getDesc())) {
            holder.categoryTextView.setText(review.getDesc());
        } else if(review.getPlacecats() != null && review.getPlacecats().size() > 0){
            String catString = "";
            // Each category with a main category adds main - sub, or just main, joined by · ;
            // entries with no main category are skipped. Example: (Food, Cafe), (null, X), (Shop,
            // null) gives Food - Cafe · Shop.
            for(int i = 0; i < review.getPlacecats().size(); i++) {
                PlaceCategory category = review.getPlacecats().get(i);
                if(i == 0) {
                    if(category.getRev_maincategory() != null) {
                        catString = category.getRev_maincategory().getName();
                        if(category.getRev_category() != null)
                            catString += " - " + category.getRev_category().getName();
                    }
                }
                else {
                    if(category.getRev_maincategory() != null) {
                        catString += (catString.isEmpty() ? "" : " · ") + category.getRev_maincategory().getName();
                        if(category.getRev_category() != null)
                            catString += " - " + category.getRev_category().getName();
                    }
                }
            }
            holder.categoryTextView.setText(catString);
        } else {
            // Clears the text so that a recycled row does not show the previous item's category.
            holder.categoryTextView.setText(null);
        }
        //end

        //rate
        if(review.getStar() != 0) {
            holder.rateTextView.setText(String.valueOf(review.getStar()));
            holder.starImageView.setVisibility(View.VISIBLE);
            holder.rateTextView.setVisibility(View.VISIBLE);
            holder.categoryTextView.setPadding(5, 0, 0, 0);
        } else {
            holder.starImageView.setVisibility(View.GONE);
            holder.rateTextView.setVisibility(View.GONE);
            holder.categoryTextView.setPadding(0, 0, 0, 0);
        }
        //end

        //image
        if(!TextUtils.isEmpty(review.getImage())) {
            // Uses the application instance as Glide's context; no_images shows while loading, and
            // no_photo shows when the review has no image URL.
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(review.getImage())
                    .placeholder(R.drawable.no_images)
                    .dontAnimate()
                    .into(holder.reviewImageView);
        } else {
            holder.reviewImageView.setImageResource(R.drawable.no_photo);
        }
        //end
        holder.editBtn.setOnClickListener(view -> {
            Intent intent = new Intent(context, ReviewUpdateActivity_.class);
            intent.putExtra("review", review);
            intent.putExtra("position", position);
            myPlacesActivity.startActivityForResult(intent, Constant.UPDATEREVIEWRESULT);
        });
        holder.deleteBtn.setOnClickListener(view -> {
            // The confirmation dialog follows the app's dark mode setting, and only its positive
            // button sends the delete request.
            new MaterialDialog.Builder(context)
                    .content("Та энэ газрыг устгахдаа итгэлтэй байна уу")
                    .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                    .positiveText("Тийм")
                    .negativeText("Үгүй")
                    .onPositive((dialog, which) -> {
                        // Deletes on the server by id. Only an HTTP success removes the row,
                        // matched by equals against the captured review rather than by position,
                        // then posts DeleteReview and refreshes; a failed call or an error status
                        // changes nothing.
                        connection.removePlace(review.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                            @Override
                            public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                                if(response.isSuccessful()) {
                                    reviews.remove(review);
                                    EventBus.getDefault().post(new DeleteReview());
                                    notifyDataSetChanged();
                                }
                            }

                            @Override
                            public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {

                            }
                        });
                    })
                    .show();
        });
        return convertView;
    }


}
