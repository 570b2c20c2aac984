/*
 * Shows one news item as a compact list card and lets the user toggle whether it is bookmarked.
 * bind copies counts, images, date, type badge and bookmark state from a News into the child
 * views, then records the item in newsItem. A click on the bookmark icon calls saveNews. It asks
 * UbInfoApplication whether the item is already stored, then posts either a save or a removal
 * through the Retrofit connection. While a request is in flight the icon is hidden behind a
 * progress bar, and each callback compares newsItem with the item captured when the request
 * started, so a card rebound to another item keeps that item's icon.
 */
package mn.slide.ubinfo.view.news;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.ServiceClient;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.News;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardSmallNewsView extends RelativeLayout {

    /**
     * Child views of the card; they stay null until the subclass inflates the layout and assigns
     * them, so bind and saveNews must only run after that.
     */
    ImageView newsImageView;
    ImageView publisherLogoImageView;
    ImageView typeImageView;
    TextView newsTitleTextView;
    TextView publisherNameTv;
    TextView newsDateTextView;
    ImageView saveNews;
    ProgressBar progressBar;
    ImageView privateNews;
    TextView readNumberTv;
    TextView commentNumberTv;
    TextView likeNumberTv;
    TextView shareNumberTv;
    LinearLayout readLinear;
    LinearLayout shareLinear;
    TextView readSekrTv;
    /**
     * Context from the constructor, used for Glide loads, toasts and string lookups.
     */
    Context context;
    /**
     * Retrofit client for the save and remove-save calls, obtained once per card when the view is
     * constructed.
     */
    private final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    /**
     * Item last passed to bind, or the server's copy after a successful save; the callbacks
     * compare against it to see whether the card still shows the item they were started for.
     */
    private News newsItem;

    /**
     * Each constructor stores the context and gives the card list-row layout params: the full
     * width of the parent, and a height that wraps its content.
     */
    public CardSmallNewsView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CardSmallNewsView (Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CardSmallNewsView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The four-argument View constructor exists only from API 21.
     */
    @TargetApi(21)
    public CardSmallNewsView (Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Refreshes every child view from newsItem; each branch sets both the shown and the hidden
     * state, so a recycled card keeps nothing from its previous item.
     */
    public void bind(News newsItem) {
        // Read and share rows use INVISIBLE rather than GONE, so the row keeps its space and the
        // other counts do not shift between cards.
        if (newsItem.isShow_read_num()) {
            readLinear.setVisibility(VISIBLE);
            readNumberTv.setText(String.valueOf(newsItem.getRead_num()));
        } else {
            readLinear.setVisibility(INVISIBLE);
        }
        if (newsItem.isShow_share_count()){
            shareLinear.setVisibility(VISIBLE);
            shareNumberTv.setText(String.valueOf(newsItem.getShare_count()));
        } else {
            shareLinear.setVisibility(INVISIBLE);
        }
        // Read duration, comment count and like count are set whatever the show flags say; a like
        // count of 1500 displays as 1500 through String.valueOf.
        readSekrTv.setText(newsItem.getRead_duration());
        commentNumberTv.setText(String.valueOf(newsItem.getComment_count()));
        likeNumberTv.setText(String.valueOf(newsItem.getLike()));
        // Recorded here so saveNews and the request callbacks act on the item this card shows now.
        this.newsItem = newsItem;
        // DiskCacheStrategy.ALL keeps both the original and the resized image on disk.
        GlideApp.with(context).load(newsItem.getThumb()).diskCacheStrategy(DiskCacheStrategy.ALL).into(newsImageView);
        if (newsItem.getPublisher() != null) {
            publisherNameTv.setText(newsItem.getPublisher().getName());
            GlideApp.with(context).load(newsItem.getPublisher().getLarge_icon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(publisherLogoImageView);
        } else {
            publisherNameTv.setText("");
            GlideApp.with(context).clear(publisherLogoImageView);
        }
        // Type picks the badge: 1 shows the images badge and 2 the video badge. 0 or any other
        // value, for example 3, hides it with GONE.
        if (newsItem.getType() != 0) {
            if (newsItem.getType() == 1) {
                typeImageView.setImageResource(R.drawable.thumb_images);
                typeImageView.setVisibility(VISIBLE);
            } else if (newsItem.getType() == 2){
                typeImageView.setImageResource(R.drawable.thumb_video);
                typeImageView.setVisibility(VISIBLE);
            } else {
                typeImageView.setVisibility(GONE);
            }
        } else {
            typeImageView.setVisibility(GONE);
        }
        if (newsItem.isIsprivate()) {
            privateNews.setVisibility(VISIBLE);
        } else {
            privateNews.setVisibility(GONE);
        }
        // English items use the English date formatter; all others use the list formatter.
        if (newsItem.isIs_english()) {
            newsDateTextView.setText(Utils.convertDateFormatTimeEnglish(newsItem.getCreated_at()));
        } else {
            newsDateTextView.setText(Utils.convertDateFormatTimeList(newsItem.getCreated_at()));
        }
        newsTitleTextView.setText(newsItem.getTitle());
        // The icon follows the locally stored saved state, not a field of the item.
        if (!UbInfoApplication.getInstance().isSavedNews(newsItem)) {
            saveNews.setImageResource(R.drawable.bookmark);
        } else {
            saveNews.setImageResource(R.drawable.bookmarked);
        }
    }

    /**
     * Toggles the bookmark for the bound item: if UbInfoApplication does not hold it as saved, the
     * save request runs; otherwise a removal request is sent for its item id.
     */
    void saveNews(){
        if (!UbInfoApplication.getInstance().isSavedNews(newsItem)) {
            getDataForService(saveNews ,progressBar,context);
        }else {
            // The icon is swapped for the spinner while the request runs; both callbacks swap them
            // back.
            progressBar.setVisibility(View.VISIBLE);
            saveNews.setVisibility(View.INVISIBLE);
            // Captures the item the request is for, since newsItem changes if the card is rebound
            // before the response arrives.
            final News item = newsItem;
            connection.removeSave(newsItem.getItem_id()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful()){
                        if (response.body() != null){
                            if (response.body().getData() != null){
                                // The local copy is deleted only when the server returns non-null
                                // data; a failed, empty or null-data response leaves the stored
                                // state and the icon unchanged.
                                UbInfoApplication.getInstance().deleteNews(item);
                                // Example: the card showed A, was rebound to B, then A's removal
                                // succeeds. A is still deleted locally, but B's icon is left
                                // alone.
                                if (newsItem == item) {
                                    saveNews.setImageResource(R.drawable.bookmark);
                                }
                            }
                        }
                    }
                    // Runs after every onResponse outcome, so the button reappears even when the
                    // body or the data is null.
                    saveNews.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(INVISIBLE);
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    saveNews.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(INVISIBLE);
                }
            });
        }
    }
    /**
     * The parameters are the same button, spinner and context fields that saveNews passes in; on
     * success the server's copy of the item is stored locally.
     */
    private void getDataForService(final ImageView saveNews, final ProgressBar progressBar, final Context context) {
        progressBar.setVisibility(View.VISIBLE);
        saveNews.setVisibility(View.INVISIBLE);
        // Captured so the callback can tell whether the card is still bound to this item.
        final News requestedItem = newsItem;
        connection.newsSave(requestedItem.getItem_id(), true).enqueue(new Callback<SuperModel<News>>() {
            @Override
            public void onResponse(Call<SuperModel<News>> call, Response<SuperModel<News>> response) {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        if (response.body().getData() != null){
                            // The bound item is replaced by the server's copy while the card still
                            // shows the requested item, so later toggles use the returned item.
                            News newsItem = response.body().getData();
                            boolean stillBound = CardSmallNewsView.this.newsItem == requestedItem;
                            if (stillBound) {
                                CardSmallNewsView.this.newsItem = newsItem;
                            }
                            // The returned item is checked against the local store again, because
                            // it may have been saved after the click; in that case only the
                            // already-saved toast appears.
                            if (!UbInfoApplication.getInstance().isSavedNews(newsItem)) {
                                // Body content, when present, is copied into the item's content
                                // before it is stored.
                                if (newsItem.getBody() != null){
                                    if (newsItem.getBody().getContent() != null) {
                                        newsItem.setContent(newsItem.getBody().getContent());
                                    }
                                }
                                newsItem.setSaved(true);
                                // The icon turns to bookmarked only while the card still shows the
                                // requested item; the item is stored locally either way.
                                if (stillBound) {
                                    saveNews.setImageResource(R.drawable.bookmarked);
                                }
                                UbInfoApplication.getInstance().saveNews(newsItem);
                                Toast.makeText(context, context.getString(R.string.saved),Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context,context.getString(R.string.newsAlreadySaved),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                saveNews.setVisibility(View.VISIBLE);
                progressBar.setVisibility(INVISIBLE);
            }

            @Override
            public void onFailure(Call<SuperModel<News>> call, Throwable t) {
                saveNews.setVisibility(View.VISIBLE);
                progressBar.setVisibility(INVISIBLE);
            }
        });
    }
}
