/*
 * Shows Tip items in item_my_comment rows. Each row joins a comment (author, date, text and an
 * optional photo) with a card for the place the tip belongs to. setData supplies the list, and
 * getView binds each row through a recycled ViewHolder. Tapping the photo opens a full-screen
 * viewer. The card's bookmark button calls placeLike or placeUnLike through the shared service and
 * updates the icon on success. Tips with no place get a blank card with no bookmark action.
 */
package mn.slide.ubinfo.ui.review.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.stfalcon.imageviewer.StfalconImageViewer;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.review.PlaceCategory;
import mn.slide.ubinfo.model.review.ResponseTag;
import mn.slide.ubinfo.model.review.Review;
import mn.slide.ubinfo.model.review.Tip;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyCommentAdapter extends ArrayAdapter<Tip> {

    /**
     * Backing list, kept by reference from setData and null until then; getCount returns 0 while
     * it is null.
     */
    private List<Tip> tips;
    LayoutInflater inflater;
    /**
     * One Retrofit service shared by all instances, used for the bookmark requests.
     */
    private static final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    /**
     * Read by getView for the sponsored background colour and as the image viewer's context.
     */
    Context context;

    public MyCommentAdapter(Context context) {
        super(context, R.layout.item_my_comment);
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<Tip> tips) {
        this.tips = tips;
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, so changes made through it appear after
     * notifyDataSetChanged.
     */
    public List<Tip> getTips() {
        return tips;
    }

    @Override
    public Tip getItem(int position) {
        return tips.get(position);
    }

    @Override
    public int getCount() {
        return tips != null ? tips.size() : 0;
    }

    /**
     * Rows are recycled, so each branch sets both visibility states and the place card is blanked
     * when it is absent; otherwise a reused row would show an earlier tip's data.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView             = inflater.inflate(R.layout.item_my_comment, parent, false);

            holder                  = new ViewHolder();
            holder.sponsoredTv = convertView.findViewById(R.id.sponsoredTv);
            holder.userNameTextView = convertView.findViewById(R.id.userNameTextView);
            holder.profile_image    = convertView.findViewById(R.id.profile_image);
            holder.commentTv        = convertView.findViewById(R.id.commentTv);
            holder.dateTextView     = convertView.findViewById(R.id.dateTextView);
            holder.imageView        = convertView.findViewById(R.id.imageView);

            holder.nameTextView     = convertView.findViewById(R.id.nameTextView);
            holder.rateTextView     = convertView.findViewById(R.id.rateTextView);
            holder.locationTextView = convertView.findViewById(R.id.locationTextView);
            holder.categoryTextView = convertView.findViewById(R.id.categoryTextView);
            holder.reviewImageView  = convertView.findViewById(R.id.reviewImageView);
            holder.saveNews         = convertView.findViewById(R.id.saveNews);
            holder.personalTv       = convertView.findViewById(R.id.personalTv);
            holder.progressBar      = convertView.findViewById(R.id.progressBar);
            holder.bookmarkView     = convertView.findViewById(R.id.bookmarkView);
            holder.mainView     = convertView.findViewById(R.id.mainView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The bookmark frame is hidden on every row whatever the liked state, although saveNews is
        // still bound below.
        holder.bookmarkView.setVisibility(View.GONE);

        final Tip tip = tips.get(position);
        // The comment photo loads with no placeholder and is hidden when the tip has no image URL.
        if (!TextUtils.isEmpty(tip.getImage())) {
            GlideApp.with(UbInfoApplication.getInstance()).load(tip.getImage()).into(holder.imageView);
            holder.imageView.setVisibility(View.VISIBLE);
            holder.imageView.setOnClickListener(view -> {
                if (!TextUtils.isEmpty(tip.getImage())) {
                    // The viewer gets a one-item array holding this tip's image URL. It loads that
                    // URL with GlideImageLoader into the viewer's image and progress bar, and
                    // animates from the thumbnail.
                    String[] imageURIs = {tip.getImage()};
                    new StfalconImageViewer.Builder<>(context, imageURIs, (imageView1, progressBar, image) ->
                            new GlideImageLoader(imageView1, progressBar).load(image)).withTransitionFrom(holder.imageView).show();
                }
            });
        } else holder.imageView.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(tip.getReview())) {
            holder.commentTv.setText(tip.getReview());
            holder.commentTv.setVisibility(View.VISIBLE);
        } else holder.commentTv.setVisibility(View.GONE);

        // Formatting of created_at is left entirely to Utils.convertDateFormatComment.
        holder.dateTextView.setText(Utils.convertDateFormatComment(tip.getCreated_at()));
        if (tip.getUser() != null) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(tip.getUser().getImage())
                    .placeholder(R.drawable.user_placeholder)
                    .dontAnimate()
                    .into(holder.profile_image);
            holder.profile_image.setVisibility(View.VISIBLE);
            holder.userNameTextView.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(tip.getUser().getName()))
                holder.userNameTextView.setText(tip.getUser().getName());
            else {
                String name = tip.getUser().getEmail().split("@")[0];
                holder.userNameTextView.setText(name);
            }
        } else {
            holder.profile_image.setVisibility(View.GONE);
            holder.userNameTextView.setVisibility(View.GONE);
        }
        // The tip's place can be null; the final else branch blanks the card in that case.
        final Review review = tip.getPlace();
        if (review != null) {
            if (review.getCompany_type() != null && review.getCompany_type().equalsIgnoreCase("personal")) {
                holder.personalTv.setVisibility(View.VISIBLE);
            } else holder.personalTv.setVisibility(View.GONE);

            if (review.is_sponsored()) {
                holder.mainView.setBackgroundColor(context.getResources().getColor(R.color.sponsoredColor));
                holder.sponsoredTv.setVisibility(View.VISIBLE);
            } else {
                holder.mainView.setBackgroundResource(R.drawable.selector_list);
                holder.sponsoredTv.setVisibility(View.GONE);
            }
            holder.nameTextView.setText(review.getName());
            if (!TextUtils.isEmpty(review.getAddress())) {
                holder.locationTextView.setText(Html.fromHtml((review.getDistance_string() != null ? "<font color='#317ADB'>" + review.getDistance_string() + "</font> · " : "") + review.getAddress()));
            } else if (review.getPlacetags() != null && review.getPlacetags().size() > 0) {
                StringBuilder categoryTip = new StringBuilder();
                for (int i = 0; i < review.getPlacetags().size(); i++) {
                    ResponseTag tag = review.getPlacetags().get(i);
                    if (i == 0)
                        categoryTip = new StringBuilder(tag.getRev_tag().getName());
                    else {
                        categoryTip.append(", ");
                        categoryTip.append(tag.getRev_tag().getName());
                    }
                }
                holder.locationTextView.setText(Html.fromHtml((review.getDistance_string() != null ? "<font color='#317ADB'>" + review.getDistance_string() + "</font> · " : "") + categoryTip));
            } else {
                holder.locationTextView.setText(Html.fromHtml((review.getDistance_string() != null ? "<font color='#317ADB'>" + review.getDistance_string() + "</font>" : "")));
            }
            // The rating number is written even when it is 0, and its visibility is not changed
            // here; the nonzero check below only adjusts padding.
            holder.rateTextView.setText(String.valueOf(review.getStar()));

            // Same rule as the description and category line in LikeReviewAdapter: (Food, Cafe),
            // (Shop, none) gives "Food - Cafe · Shop", and entries without a main category are
            // skipped.
            if (!TextUtils.isEmpty(review.getDesc())) {
                holder.categoryTextView.setText(review.getDesc());
            } else if (review.getPlacecats() != null && review.getPlacecats().size() > 0) {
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
            // A nonzero rating moves the category text 5 pixels to the right; a zero rating resets
            // the padding, since a recycled row may carry the offset.
            if (review.getStar() != 0) {
                holder.categoryTextView.setPadding(5,0,0,0);
            } else holder.categoryTextView.setPadding(0,0,0,0);
            // Glide loads through the application instance with no_images as the placeholder;
            // places with no image URL get no_photo.
            if (!TextUtils.isEmpty(review.getImage()))
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(review.getImage())
                        .placeholder(R.drawable.no_images)
                        .dontAnimate()
                        .into(holder.reviewImageView);
            else holder.reviewImageView.setImageResource(R.drawable.no_photo);

            // The listener is rebound on each bind for this row's place. There is no login check
            // here, and success only changes the flag and icon; the row stays.
            if (review.isLiked()) {
                holder.saveNews.setImageResource(R.drawable.bookmarked);
                // unlike
                holder.saveNews.setOnClickListener(view -> {
                    // While the request runs, the progress bar replaces the button to block repeat
                    // taps; both callbacks restore the button.
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.saveNews.setVisibility(View.GONE);
                    connection.placeUnLike(review.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            if (response.isSuccessful()) {
                                review.setLiked(false);
                                holder.saveNews.setImageResource(R.drawable.bookmark);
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
                });
            } else {
                holder.saveNews.setImageResource(R.drawable.bookmark);
                // like
                holder.saveNews.setOnClickListener(view -> {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.saveNews.setVisibility(View.GONE);
                    connection.placeLike(review.getId()).enqueue(new Callback<SuperModel<Boolean>>() {
                        @Override
                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                            if (response.isSuccessful()) {
                                // Updating the shared Review object means the next getView for
                                // this tip binds the unlike listener.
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
                });
            }
        } else {
            // Blanks the card for tips without a place and removes the click listener, so a
            // recycled row can't send a request for the place it showed before.
            holder.nameTextView.setText("");
            holder.locationTextView.setText("");
            holder.categoryTextView.setText("");
            holder.rateTextView.setText("");
            holder.mainView.setBackgroundResource(R.drawable.selector_list);
            holder.sponsoredTv.setVisibility(View.GONE);
            holder.personalTv.setVisibility(View.GONE);
            holder.reviewImageView.setImageResource(R.drawable.no_photo);
            holder.saveNews.setOnClickListener(null);
        }

        return convertView;
    }

    /**
     * Holds the views for both the comment section and the place card, looked up once per inflated
     * row.
     */
    private static class ViewHolder {
        public TextView nameTextView;
        public TextView rateTextView;
        public TextView locationTextView;
        public TextView categoryTextView;
        public ImageView reviewImageView;
        public ProgressBar progressBar;
        public ImageView saveNews;
        public TextView sponsoredTv;
        public TextView personalTv;
        public TextView userNameTextView;
        public TextView commentTv;
        public CircleImageView profile_image;
        public TextView dateTextView;
        public ImageView imageView;
        public FrameLayout bookmarkView;
        public LinearLayout mainView;
    }

}
