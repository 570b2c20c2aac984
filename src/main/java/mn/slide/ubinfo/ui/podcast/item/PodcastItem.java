/*
 * Shows one podcast as a list row with its thumbnail, publisher logo and name, title, like and
 * listen counts, formatted duration and creation date. The logged-in user is read from DataStorage
 * under the "user" key on each call, and isLoggedUser requires that user to have a non-empty
 * email. bindViewHolder loads both images through Glide with rounded corners and turns the audio
 * length in seconds into an hours-and-minutes label.
 */
package mn.slide.ubinfo.ui.podcast.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.podcast.model.Podcast;
import mn.slide.ubinfo.utils.Utils;

public class PodcastItem extends AbstractFlexibleItem<PodcastItem.PodcastVH> {
    private final Podcast podcast;
    private final DataStorage dataStorage;

    public User getUser() {
        // Each call reads the stored object again, so isLoggedUser performs two reads and sees
        // changes made after the item was created.
        return dataStorage.getObject("user", User.class);
    }

    public boolean isLoggedUser() {
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    private boolean isAdmin() {
        // Admin status counts only for a logged user, so a stored user without an email is never
        // treated as admin.
        if (isLoggedUser()) {
            return getUser().isAdmin();
        }
        return false;
    }


    public PodcastItem(Podcast podcast, DataStorage dataStorage) {
        this.podcast = podcast;
        this.dataStorage = dataStorage;
    }

    public Podcast getPodcast() {
        return podcast;
    }

    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof PodcastItem) {
            PodcastItem item = (PodcastItem) inObject;
            // Matches by podcast id, so wrappers of the same podcast are equal; a null id throws.
            return this.podcast.get_id().equals(item.getPodcast().get_id());
        }
        return false;
    }

    @Override
    public PodcastVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new PodcastVH(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, PodcastVH holder, int position, List<Object> payloads) {
        // Corners are rounded with an 8-pixel radius and no margin, the same transformation used
        // for the publisher logo below.
        GlideApp.with(UbInfoApplication.getInstance())
                .load(podcast.getThumb().getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0)))
                .into(holder.imageView);
        if (podcast.getPublisher() != null && podcast.getPublisher().getImage() != null) {
            GlideApp.with(UbInfoApplication.getInstance())
                    .load(podcast.getPublisher().getImage().getSmallThumb())
                    .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0)))
                    .into(holder.publisherLogoImageView);
            holder.publisherLogoImageView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the logo's space in the layout, so rows with and
            // without a publisher line up.
            holder.publisherLogoImageView.setVisibility(View.INVISIBLE);
        }
        holder.titleTv.setText(podcast.getTitle());

        if (podcast.getCounts() != null) {
            holder.countTv.setText(String.valueOf(podcast.getCounts().getLike()));
            holder.listenCountTv.setText(String.valueOf(podcast.getCounts().getListen()));
        } else {
            // Without counts both labels show zero, so a recycled row does not keep the previous
            // podcast's numbers.
            holder.countTv.setText("0");
            holder.listenCountTv.setText("0");
        }
        // Format the duration as zero-padded hours and minutes
        String hh;
        long hours;
        long minutes;
        String min;
        // Worked example: 3725 seconds gives minn 62 and hours 1. hh becomes "01" from hours
        // modulo 24, and after the remainder below minutes is 2, so the label reads " 01 цаг 02
        // мин".
        long minn = podcast.getAudio().getDurationAsSeconds() / 60l;
        hours = minn / 60l;
        minutes = hours % 24l;

        // A single digit gets a leading zero; values of two or more digits are used as they are.
        if (String.valueOf(minutes).length() == 1) {
            hh = "0" + minutes;
        } else {
            hh = minutes + "";
        }

        minutes = minn % 60l;

        if (String.valueOf(minutes).length() == 1) {
            min = "0" + minutes;
        } else {
            min = minutes + "";
        }
        // The hour part is shown only when at least one full hour exists; for 1500 seconds minn is
        // 25 and hours is 0, so the label is "25 мин".
        if (hours > 0) {
            holder.durationTv.setText(String.format(" %s цаг %s мин", hh, min));
        } else {
            holder.durationTv.setText(String.format("%s мин", min));
        }
        holder.newsDateTextView.setText(Utils.convertDateFormatTimeList(podcast.getCreatedAt()));
        // An empty string rather than null clears any name left from a recycled row.
        holder.publisherNameTv.setText(podcast.getPublisher() != null ? podcast.getPublisher().getName() : "");

    }


    @Override
    public int getLayoutRes() {
        return R.layout.item_podcast;
    }

    static class PodcastVH extends FlexibleViewHolder {
        TextView countTv;
        ImageView publisherLogoImageView;
        ImageView likeIv;
        TextView publisherNameTv;
        TextView newsDateTextView;
        TextView listenCountTv;
        TextView durationTv;
        ImageView imageView;
        TextView titleTv;

        PodcastVH(View view, FlexibleAdapter adapter) {

            super(view, adapter);
            this.countTv = view.findViewById(R.id.countTv);
            this.publisherLogoImageView = view.findViewById(R.id.publisherLogoImageView);
            this.likeIv = view.findViewById(R.id.saveNews);
            this.publisherNameTv = view.findViewById(R.id.publisherNameTv);
            this.newsDateTextView = view.findViewById(R.id.newsDateTextView);
            this.listenCountTv = view.findViewById(R.id.listenCountTv);
            this.durationTv = view.findViewById(R.id.durationTv);
            this.imageView = view.findViewById(R.id.newsImageView);
            this.titleTv = view.findViewById(R.id.newsTitleTextView);
        }
    }
}
