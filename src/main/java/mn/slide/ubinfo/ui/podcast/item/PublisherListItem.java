/*
 * Renders one podcast publisher as a FlexibleAdapter row and lets a logged-in user follow or
 * unfollow it from the bookmark area. bindViewHolder fills the row from the shared Publisher
 * object and installs a click handler. That handler starts the follow request in the background,
 * then updates the Publisher and the row at once. If the request fails, it undoes both changes on
 * the main thread and asks the adapter to rebind the row.
 */
package mn.slide.ubinfo.ui.podcast.item;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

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
import mn.slide.ubinfo.ui.podcast.PodCastFragment;
import mn.slide.ubinfo.ui.podcast.model.BooleanResult;
import mn.slide.ubinfo.ui.podcast.model.Publisher;
import mn.slide.ubinfo.ui.podcast.network.NetworkModule;
import mn.slide.ubinfo.ui.user.LoginDialogActivity_;

public class PublisherListItem extends AbstractFlexibleItem<PublisherListItem.CategoryVH> {
	private Publisher publisher;
	private PodCastFragment podCastFragment;

	public PublisherListItem(Publisher publisher, PodCastFragment podCastFragment) {
		this.publisher = publisher;
		this.podCastFragment = podCastFragment;
	}

	public Publisher getPublisher() {
		return publisher;
	}

	/**
	 * Two rows are equal when their publishers have the same _id, so a reloaded Publisher with
	 * that id is the same row to the adapter.
	 */
	@Override
	public boolean equals(Object inObject) {
		if (inObject instanceof PublisherListItem) {
			PublisherListItem item = (PublisherListItem) inObject;
			return this.publisher.get_id().equals(item.getPublisher().get_id());
		}
		return false;
	}

	@Override
	public CategoryVH createViewHolder(View view, FlexibleAdapter<IFlexible> adapter) {
		return new CategoryVH(view, adapter);
	}

	@Override
	public void bindViewHolder(FlexibleAdapter<IFlexible> adapter, final CategoryVH holder, int position,
	                           List<Object> payloads) {
		holder.titleTv.setText(publisher.getName());
		GlideApp.with(UbInfoApplication.getInstance())
				.load(publisher.getImage().getUrl())
				.apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(8, 0)))
				.dontAnimate()
				.into(holder.imageView);

		if (publisher.isFollowed()) {
			holder.saveNews.setImageResource(R.drawable.bookmarked);
		} else {
			holder.saveNews.setImageResource(R.drawable.bookmark);
		}
		// Counts may be null; the labels are then cleared so a recycled view does not keep the
		// previous publisher's numbers.
		if (publisher.getCounts() != null) {
			holder.listenCountTv.setText(String.valueOf(publisher.getCounts().getListen()));
			holder.countTv.setText(String.valueOf(publisher.getCounts().getFollow()));
		} else {
			holder.listenCountTv.setText("");
			holder.countTv.setText("");
		}

		holder.bookmarkView.setOnClickListener(view -> {
			if (podCastFragment.isLoggedUser()) {
				// The action becomes a path segment of the follow endpoint and is chosen from the
				// state before the tap, so a followed publisher sends unfollow.
				String follow = publisher.isFollowed() ? "unfollow" : "follow";
				final boolean wasFollowed = publisher.isFollowed();
				// Records whether the change below will touch the follow count, so onError undoes
				// exactly that: a follow always adds one, but an unfollow subtracts one only from
				// a positive count.
				final boolean countChanged = publisher.getCounts() != null
						&& (!wasFollowed || publisher.getCounts().getFollow() > 0);
				// The request runs on the io scheduler and its callbacks are delivered on the main
				// thread, so onError runs after this handler has applied the new state below.
				NetworkModule.getInstance().service()
						.follow(publisher.get_id(), follow)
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
								// The request failed: restore the state from before the tap.
								if (wasFollowed) {
									// Restores the followed state with a one-element followers
									// list, the same form the tap uses to mark the publisher
									// followed.
									publisher.setFollowers(new ArrayList<String>() {{
										add("Geeks");
									}});
								} else {
									publisher.setFollowers(null);
								}
								// Example: followed with a count of 5, the tap sent unfollow and
								// set 4, and failure adds 1 back to 5. An unfollow from 0 changed
								// nothing, so countChanged is false here.
								if (countChanged && publisher.getCounts() != null) {
									publisher.getCounts().setFollow(publisher.getCounts().getFollow() + (wasFollowed ? 1 : -1));
								}
								// The row may have moved or been removed while the request ran, so
								// its position is looked up again; a negative result skips the
								// rebind.
								int position = adapter.getGlobalPositionOf(PublisherListItem.this);
								if (position >= 0) {
									adapter.notifyItemChanged(position);
								}
							}

							@Override
							public void onComplete() {
							}
						});
				// Flips the followed state by replacing the followers list; the checks below read
				// isFollowed() again and so act on the new state.
				if (publisher.isFollowed()) {
					publisher.setFollowers(null);
				} else {
					publisher.setFollowers(new ArrayList<String>() {{
						add("Geeks");
					}});
				}
				// Now followed: the count and label rise by one, and with no counts object the
				// label shows 1.
				if (publisher.isFollowed()) {
					if (publisher.getCounts() != null) {
						publisher.getCounts().setFollow(publisher.getCounts().getFollow() + 1);
						holder.countTv.setText(String.valueOf(publisher.getCounts().getFollow()));
					} else {
						holder.countTv.setText("1");
					}
					holder.saveNews.setImageResource(R.drawable.bookmarked);
				} else {
					// Now unfollowed: the count drops only when positive, so it never goes below
					// zero; otherwise the label shows 0.
					if (publisher.getCounts() != null && publisher.getCounts().getFollow() > 0) {
						publisher.getCounts().setFollow(publisher.getCounts().getFollow() - 1);
						holder.countTv.setText(String.valueOf(publisher.getCounts().getFollow()));
					} else {
						holder.countTv.setText("0");
					}
					holder.saveNews.setImageResource(R.drawable.bookmark);
				}

			} else {
				// Not logged in: opens the login dialog with the warning extra set, and no request
				// is sent.
				Intent intent = new Intent(holder.itemView.getContext(), LoginDialogActivity_.class);
				intent.putExtra("warning", true);
				holder.itemView.getContext().startActivity(intent);
			}


		});


	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_podcast_publisher;
	}

	static class CategoryVH extends FlexibleViewHolder {

		TextView titleTv, countTv, listenCountTv;
		ImageView imageView, saveNews;
		ProgressBar progressBar;
		FrameLayout bookmarkView;

		CategoryVH(View view, FlexibleAdapter adapter) {
			super(view, adapter);
			titleTv = view.findViewById(R.id.titleTv);
			countTv = view.findViewById(R.id.countTv);
			listenCountTv = view.findViewById(R.id.listenCountTv);
			imageView = view.findViewById(R.id.imageView);
			saveNews = view.findViewById(R.id.saveNews);
			progressBar = view.findViewById(R.id.progressBar);
			bookmarkView = view.findViewById(R.id.bookmarkView);
		}
	}
}
