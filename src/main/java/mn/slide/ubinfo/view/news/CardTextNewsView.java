/*
 * Shows one news item as a text-only list card with a publisher logo and a bookmark toggle. bind
 * stores the item and sets the stats row, the read-state colours, the publisher name and logo, the
 * date and the bookmark icon from a News. It also makes the logo open PublisherNewActivity_ for
 * that item's publisher. saveNews checks UbInfoApplication's local store and posts either a save
 * or a removal through the Retrofit connection, hiding the icon behind a progress bar until a
 * callback runs. The callbacks compare newsItem with the item captured when the request started,
 * so a card rebound meanwhile keeps its new item's icon.
 */
package mn.slide.ubinfo.view.news;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import mn.slide.ubinfo.ui.publisher.PublisherNewActivity_;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CardTextNewsView extends FrameLayout {

    /**
     * Child views of the card; none is assigned in this class, and bind and saveNews dereference
     * them, so they must be set before either runs.
     */
    ImageView publisherLogoImageView;
    TextView newsTitleTextView;
    TextView siteNameTextView;
    TextView newsDateTextView;
    ImageView saveNews;
    ProgressBar progressBar;
    ImageView privateNews;
    TextView readNumberTv;
    TextView readSekrTv;
    LinearLayout readNumberMain;
    ImageView readSekIv;
    ImageView readNumberIv;
    TextView commentNumberTv;
    ImageView commentNumberIv;
    TextView likeNumberTv;
    ImageView likeNumberIv;
    /**
     * Context from the constructor, used for colours, Glide loads, toasts and starting the
     * publisher screen.
     */
    Context context;
    /**
     * Retrofit client for the save and remove-save requests, obtained when the view is
     * constructed.
     */
    private final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);
    /**
     * Bound item, swapped for the server's copy after a successful save while still bound; the
     * callbacks compare against it.
     */
    private News newsItem;

    /**
     * Each constructor stores the context and sets list-row layout params: the full width of the
     * parent and a height that wraps the content.
     */
    public CardTextNewsView(Context context) {
        super(context);
        this.context = context;
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CardTextNewsView (Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CardTextNewsView (Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The four-argument View constructor exists only from API 21.
     */
    @TargetApi(21)
    public CardTextNewsView (Context context, AttributeSet attrs, int defStyleAttr,
                         int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Rebinds every part of the card, setting each view's shown and hidden state, so a recycled
     * view carries nothing from its previous item.
     */
    public void bind(final News newsItem) {
        this.newsItem = newsItem;
        // There are two stats layouts. With show_read_num, the read count replaces both the like
        // count and the read duration. Without it, duration, comments and likes each appear only
        // when present. Example: read count hidden, empty duration, 3 comments and 0 likes shows
        // only the comment count.
        if (newsItem.isShow_read_num()) {
            readNumberIv.setVisibility(VISIBLE);
            readNumberTv.setVisibility(VISIBLE);
            likeNumberIv.setVisibility(GONE);
            likeNumberTv.setVisibility(GONE);
            readSekIv.setVisibility(GONE);
            readSekrTv.setVisibility(GONE);
            readNumberTv.setText(String.valueOf(newsItem.getRead_num()));
            // The comment count is hidden at zero in both layouts, so this card never prints a
            // count of 0.
            if (newsItem.getComment_count() > 0) {
                commentNumberIv.setVisibility(VISIBLE);
                commentNumberTv.setVisibility(VISIBLE);
                commentNumberTv.setText(String.valueOf(newsItem.getComment_count()));
            } else {
                commentNumberIv.setVisibility(GONE);
                commentNumberTv.setVisibility(GONE);
            }
        } else {
            readNumberIv.setVisibility(GONE);
            readNumberTv.setVisibility(GONE);
            // TextUtils.isEmpty treats both a null and an empty duration as absent.
            if (!TextUtils.isEmpty(newsItem.getRead_duration())) {
                readSekIv.setVisibility(VISIBLE);
                readSekrTv.setVisibility(VISIBLE);
                readSekrTv.setText(newsItem.getRead_duration());
            } else {
                readSekIv.setVisibility(GONE);
                readSekrTv.setVisibility(GONE);
            }
            if (newsItem.getComment_count() > 0) {
                commentNumberIv.setVisibility(VISIBLE);
                commentNumberTv.setVisibility(VISIBLE);
                commentNumberTv.setText(String.valueOf(newsItem.getComment_count()));
            } else {
                commentNumberIv.setVisibility(GONE);
                commentNumberTv.setVisibility(GONE);
            }
            if (newsItem.getLike() > 0) {
                likeNumberIv.setVisibility(VISIBLE);
                likeNumberTv.setVisibility(VISIBLE);
                likeNumberTv.setText(String.valueOf(newsItem.getLike()));
            } else {
                likeNumberIv.setVisibility(GONE);
                likeNumberTv.setVisibility(GONE);
            }
        }
        // Name and logo are cleared first, so with a null publisher the card shows no name or logo
        // from a previously bound item.
        siteNameTextView.setText("");
        GlideApp.with(context).clear(publisherLogoImageView);
        // Read items grey out the title and the site name; the date is grey in both states. Only
        // unread items cache the logo with DiskCacheStrategy.ALL, while read items use Glide's
        // default caching.
        if (newsItem.isRead()) {
            newsTitleTextView.setTextColor(context.getResources().getColor(R.color.md_grey_600));
            newsDateTextView.setTextColor(context.getResources().getColor(R.color.md_grey_600));
            siteNameTextView.setTextColor(context.getResources().getColor(R.color.md_grey_600));
            if (newsItem.getPublisher() != null) {
                siteNameTextView.setText(newsItem.getPublisher().getName());
                GlideApp.with(context).load(newsItem.getPublisher().getLarge_icon()).into(publisherLogoImageView);
            }
        } else {
            newsTitleTextView.setTextColor(context.getResources().getColor(R.color.textColor));
            newsDateTextView.setTextColor(context.getResources().getColor(R.color.md_grey_600));
            siteNameTextView.setTextColor(context.getResources().getColor(R.color.textColor));
            if (newsItem.getPublisher() != null) {
                siteNameTextView.setText(newsItem.getPublisher().getName());
                GlideApp.with(context).load(newsItem.getPublisher().getLarge_icon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(publisherLogoImageView);
            }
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
        // Each bind installs a fresh listener, so the logo opens the publisher of the item bound
        // last, passed under the extra key publisher.
        publisherLogoImageView.setOnClickListener(view -> {
            Intent intent = new Intent(context, PublisherNewActivity_.class);
            intent.putExtra("publisher", newsItem.getPublisher());
            context.startActivity(intent);
        });
        // The icon follows the locally stored saved state, not a field of the item.
        if (!UbInfoApplication.getInstance().isSavedNews(newsItem)) {
            saveNews.setImageResource(R.drawable.bookmark);
        } else {
            saveNews.setImageResource(R.drawable.bookmarked);
        }
    }

    /**
     * Toggles the bookmark: an item not held by UbInfoApplication is saved through
     * getDataForService; otherwise a removal is sent for its item id.
     */
    void saveNews(){
        if (!UbInfoApplication.getInstance().isSavedNews(newsItem)) {
            getDataForService(saveNews ,progressBar,context);
        }else {
            // The icon is hidden behind the spinner until a callback restores both.
            progressBar.setVisibility(View.VISIBLE);
            saveNews.setVisibility(View.INVISIBLE);
            // Captures the requested item, since the card may be rebound before the response
            // arrives.
            final News item = newsItem;
            connection.removeSave(newsItem.getItem_id()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful()){
                        if (response.body() != null){
                            if (response.body().getData() != null){
                                // The removal takes effect locally only when the server returns
                                // non-null data; the icon then reverts to bookmark only if the
                                // card still shows that item.
                                UbInfoApplication.getInstance().deleteNews(item);
                                if (newsItem == item) saveNews.setImageResource(R.drawable.bookmark);
                            }
                        }
                    }
                    // Runs after every onResponse outcome, so the button returns even when the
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
     * Posts a save for the bound item; a response with data stores the server's copy locally and,
     * if the card is still bound, makes that copy the card's item.
     */
    private void getDataForService(final ImageView saveNews, final ProgressBar progressBar, final Context context) {
        progressBar.setVisibility(View.VISIBLE);
        saveNews.setVisibility(View.INVISIBLE);
        // Captured so the callback can tell whether the card still shows the item it was started
        // for.
        final News requested = newsItem;
        connection.newsSave(newsItem.getItem_id(), true).enqueue(new Callback<SuperModel<News>>() {
            @Override
            public void onResponse(Call<SuperModel<News>> call, Response<SuperModel<News>> response) {
                if (response.isSuccessful()){
                    if (response.body() != null){
                        if (response.body().getData() != null){
                            // The bound item is replaced by the server's copy, if this view still
                            // shows it, which later toggles then use.
                            News saved = response.body().getData();
                            // After this swap, newsItem == saved holds exactly when the card was
                            // still bound at response time, and the icon check below relies on
                            // that. Example: the card was bound to A and rebound to B before the
                            // reply. newsItem stays B, so B's icon is untouched while A's copy is
                            // still stored.
                            if (newsItem == requested) newsItem = saved;
                            // Checked against the local store again because the item may have been
                            // saved since the click; then only the already-saved toast shows.
                            if (!UbInfoApplication.getInstance().isSavedNews(saved)) {
                                // Body content, when present, is copied into the item's content
                                // before it is stored.
                                if (saved.getBody() != null){
                                    if (saved.getBody().getContent() != null) {
                                        saved.setContent(saved.getBody().getContent());
                                    }
                                }
                                saved.setSaved(true);
                                if (newsItem == saved) saveNews.setImageResource(R.drawable.bookmarked);
                                UbInfoApplication.getInstance().saveNews(saved);
                                Toast.makeText(context, context.getString(R.string.saved),Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context,context.getString(R.string.newsAlreadySaved),Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }
                // Button and spinner are restored whatever the response held.
                saveNews.setVisibility(View.VISIBLE);
                progressBar.setVisibility(INVISIBLE);
            }

            @Override
            public void onFailure(Call<SuperModel<News>> call, Throwable t) {
                // On a network failure, restoring the button is the only change.
                saveNews.setVisibility(View.VISIBLE);
                progressBar.setVisibility(INVISIBLE);
            }
        });
    }
}
