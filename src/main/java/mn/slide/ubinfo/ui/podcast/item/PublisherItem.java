/*
 * Shows one publisher as a card with its logo, its name and a follow button whose look depends on
 * whether the publisher is followed. Follow state lives in the publisher's follower list.
 * flipFollowed toggles it and bindViewHolder styles the button from it. The click handler sends a
 * follow or unfollow request, flips the state at once and restyles the button without waiting for
 * the reply. A failed request flips the state back and asks the adapter to rebind the row, while
 * users without a stored email are sent to the login screen instead.
 */
package mn.slide.ubinfo.ui.podcast.item;

import android.content.Intent;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.request.RequestOptions;
import com.github.florent37.materialviewpager.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem;
import eu.davidea.flexibleadapter.items.IFlexible;
import eu.davidea.viewholders.FlexibleViewHolder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.user.User;
import mn.slide.ubinfo.ui.DataStorage;
import mn.slide.ubinfo.ui.DataStorage_;
import mn.slide.ubinfo.ui.podcast.model.BooleanResult;
import mn.slide.ubinfo.ui.podcast.model.Publisher;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

public class PublisherItem extends AbstractFlexibleItem<PublisherItem.CategoryVH> {
    private Publisher publisher;
    /**
     * Unlike PodcastItem, the storage is fetched in the constructor from the application context
     * rather than passed in by the caller.
     */
    private final DataStorage dataStorage;

    public User getUser() {
        // The user is read again on every call, so a login completed after the card was bound is
        // seen on the next tap.
        return dataStorage.getObject("user", User.class);
    }

    public boolean isLoggedUser() {
        return getUser() != null && !TextUtils.isEmpty(getUser().getEmail());
    }

    public PublisherItem(Publisher publisher) {
        this.publisher = publisher;
        this.dataStorage = DataStorage_.getInstance_(UbInfoApplication.getInstance());
    }
    public Publisher getPublisher() {
        return publisher;
    }
    @Override
    public boolean equals(Object inObject) {
        if (inObject instanceof PublisherItem) {
            PublisherItem item = (PublisherItem) inObject;
            // Matches by publisher id, so wrappers of the same publisher are equal; a null id
            // throws.
            return this.publisher.get_id().equals(item.getPublisher().get_id());
        }
        return false;
    }

    @Override
    public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
        return new CategoryVH(view, adapter);
    }

    /** Toggles the local follow state; a non-empty follower list marks it as followed. */
    private void flipFollowed() {
        if (publisher.isFollowed()) {
            publisher.setFollowers(null);
        } else {
            // The single entry exists only to make the list non-empty; its text is never read in
            // this class.
            publisher.setFollowers(new ArrayList<String>() {
                {
                    add("Geeks");
                }
            });
        }
    }

    @Override
    public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, CategoryVH holder, final int position, List<Object> payloads) {
        holder.pubNameTextView.setText(publisher.getName());
        // The logo is loaded without animation, so a recycled card swaps images immediately.
        GlideApp.with(UbInfoApplication.getInstance())
                .load(publisher.getImage().getUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0)))
                .dontAnimate()
                .into(holder.publisherLogoImageView);
        // Both branches set background, text and colour, so a recycled card never keeps the
        // previous publisher's button style.
        if (publisher.isFollowed()) {
            holder.followBtn.setBackgroundResource(R.drawable.selector_register);
            holder.followBtn.setText("Дагасан");
            holder.followBtn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_white_1000));
        } else {
            holder.followBtn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.accent_color));
            holder.followBtn.setBackgroundResource(R.drawable.follow_border);
            holder.followBtn.setText("Дагах");
        }
        // A new listener is set on every bind, so it always acts on this item's publisher and the
        // holder it was bound with.
        holder.followBtn.setOnClickListener(view -> {
            if (isLoggedUser()) {
                // The action is chosen from the state before the local toggle below. The request
                // therefore carries what the user tapped. Its result is ignored; an error puts the
                // local state back.
                NetworkModule.getInstance().service().follow(publisher.get_id(), publisher.isFollowed() ? "unfollow" : "follow")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BooleanResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                            }

                            @Override
                            public void onNext(BooleanResult publisherResult) {
                            }

                            @Override
                            public void onError(Throwable e) {
                                flipFollowed();
                                // The position is looked up at error time because the row may have
                                // moved; notifying the change makes bindViewHolder redraw the
                                // button from the restored state.
                                int current = adapter.getGlobalPositionOf(PublisherItem.this);
                                if (current >= 0) {
                                    adapter.notifyItemChanged(current);
                                }
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                // Toggle the local follow state right away
                flipFollowed();

                // This repeats the bind styling directly on the holder, so the button updates at
                // once without a full rebind.
                if (publisher.isFollowed()) {
                    holder.followBtn.setBackgroundResource(R.drawable.selector_register);
                    holder.followBtn.setText("Дагасан");
                    holder.followBtn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.md_white_1000));
                } else {
                    holder.followBtn.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.accent_color));
                    holder.followBtn.setBackgroundResource(R.drawable.follow_border);
                    holder.followBtn.setText("Дагах");
                }
            } else  {
                // Without a logged user no request is sent and the follow state is left unchanged;
                // the login screen opens with the warning extra set to true.
                Intent intent = new Intent(holder.itemView.getContext(), LoginDialogActivity_.class);
                intent.putExtra("warning", true);
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.publisher_item_card;
    }

    static class CategoryVH extends FlexibleViewHolder {
        public CircleImageView publisherLogoImageView;
        public TextView pubNameTextView;
        public TextView followBtn;
        public ProgressBar progressBar;
        public CardView cardView;

        CategoryVH(View view, FlexibleAdapter adapter) {

            super(view, adapter);
            this.publisherLogoImageView = view.findViewById(R.id.publisherLogoImageView);
            this.pubNameTextView = view.findViewById(R.id.pubNameTextView);
            this.followBtn = view.findViewById(R.id.followBtn);
            this.progressBar = view.findViewById(R.id.progressBar);
            this.cardView = view.findViewById(R.id.cardView);
            // Size the logo to a third of the screen width
            Display display = ((AppCompatActivity) view.getContext()).getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // Worked example: on a screen 1080 pixels wide with 3 pixels per dp, 1080 / 3 = 360
            // minus 30 gives a height of 330 pixels; only the height is changed, not the width.
            int width = (size.x / 3) - (int) Utils.dpToPx(10.0F, view.getContext());
            if (this.publisherLogoImageView.getLayoutParams() != null)
                this.publisherLogoImageView.getLayoutParams().height = width;
        }
    }
}
