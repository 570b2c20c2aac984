/*
 * Shows one news entry as an image-led list row and lets the user bookmark or unbookmark it. bind
 * copies counts, dates, publisher, type badge, private flag and bookmark state from a News into
 * child views that must already be assigned, and keeps the item in newsItem. saveNews reads the
 * bookmark state from the application singleton and calls either newsSave or removeSave through
 * the shared UbInfoConnection, hiding the icon behind the progress bar until the callback restores
 * it. Callbacks compare newsItem with the item captured at request time, so a row rebound
 * meanwhile does not get the old item's icon.
 */
package mn.slide.ubinfo.view.news;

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

public class NewsFirstView extends RelativeLayout {

    /**
     * Child views are filled by NewsFirstView_.onViewChanged after inflation; bind and saveNews
     * dereference them without null checks, so that must happen first.
     */
    ImageView newsImageView,saveNews;

    TextView publisherNameTv,commentNumberTv, likeNumberTv,newsTitleTextView,newsDateTextView,readSekrTv,readNumberTv,shareNumberTv;

    LinearLayout readLinear,shareLinear;

    ImageView publisherLogoImageView,typeImageView,privateNews;

    ProgressBar progressBar;

    /**
     * Kept from the constructor for Glide requests and Toasts.
     */
    Context context;
    /**
     * The item currently shown; replaced by bind and, after a successful save of the same row, by
     * the server's copy.
     */
    private News newsItem;
    /**
     * Obtained once per view from ServiceClient; its calls are enqueued, so results arrive later
     * through callbacks.
     */
    private final UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);


    public NewsFirstView(Context context) {
        super(context);
        this.context = context;
        // AbsListView.LayoutParams let the row sit in an AbsListView at full width and content
        // height.
        this.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public NewsFirstView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public NewsFirstView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public NewsFirstView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets every conditional view in both branches so a recycled row keeps nothing from its
     * previous item; for example a read count shown for one item is hidden again when the next has
     * show_read_num false.
     */
    public void bind(News newsItem) {
        if (newsItem.isShow_read_num()){
            readLinear.setVisibility(VISIBLE);
            readNumberTv.setText(String.valueOf(newsItem.getRead_num()));
        }else {
            readLinear.setVisibility(GONE);
        }
        if (newsItem.isShow_share_count()){
            shareLinear.setVisibility(VISIBLE);
            shareNumberTv.setText(String.valueOf(newsItem.getShare_count()));
        }else {
            shareLinear.setVisibility(GONE);
        }
        readSekrTv.setText(newsItem.getRead_duration());
        commentNumberTv.setText(String.valueOf(newsItem.getComment_count()));
        likeNumberTv.setText(String.valueOf(newsItem.getLike()));
        // Stored here so a later save or removal acts on the item now displayed.
        this.newsItem = newsItem;
        // Glide's ALL strategy keeps both the original download and the transformed result in the
        // disk cache.
        GlideApp.with(context).load(newsItem.getSthumb()).diskCacheStrategy(DiskCacheStrategy.ALL).into(newsImageView);
        if (newsItem.getPublisher() != null) {
            publisherNameTv.setText(newsItem.getPublisher().getName());
            GlideApp.with(context).load(newsItem.getPublisher().getLarge_icon()).diskCacheStrategy(DiskCacheStrategy.ALL).into(publisherLogoImageView);
        } else {
            // Clears the name and logo so a recycled row does not show the previous item's publisher.
            publisherNameTv.setText("");
            GlideApp.with(context).clear(publisherLogoImageView);
        }

        // Type 1 shows the image badge and type 2 the video badge; 0 and any other value hide it.
        if (newsItem.getType() != 0) {
            if (newsItem.getType() == 1) {
                typeImageView.setImageResource(R.drawable.thumb_images);
                typeImageView.setVisibility(VISIBLE);
            } else if (newsItem.getType() == 2) {
                typeImageView.setImageResource(R.drawable.thumb_video);
                typeImageView.setVisibility(VISIBLE);
            }else {
                typeImageView.setVisibility(GONE);
            }
        }else {
            typeImageView.setVisibility(GONE);
        }
        if (newsItem.isIsprivate()) {
            privateNews.setVisibility(VISIBLE);
        }else {
            privateNews.setVisibility(GONE);
        }
        // English items use a separate date formatter; both take the raw created_at value.
        if (newsItem.isIs_english()){
            newsDateTextView.setText(Utils.convertDateFormatTimeEnglish(newsItem.getCreated_at()));
        }else {
            newsDateTextView.setText(Utils.convertDateFormatTimeList(newsItem.getCreated_at()));
        }

        newsTitleTextView.setText(newsItem.getTitle());

        // The icon reflects the application's locally saved list at bind time, not a server query.
        if (!UbInfoApplication.getInstance().isSavedNews(newsItem)) {
            saveNews.setImageResource(R.drawable.bookmark);
        }else {
            saveNews.setImageResource(R.drawable.bookmarked);
        }
    }

    /**
     * Routes on the locally stored state: unsaved items go to newsSave, saved ones to removeSave.
     */
    void saveNews() {
        if (!UbInfoApplication.getInstance().isSavedNews(newsItem)) {
            getDataForService(saveNews, progressBar, context);
        }else {
            // The spinner replaces the icon for the whole request; both callbacks swap them back.
            progressBar.setVisibility(VISIBLE);
            saveNews.setVisibility(View.INVISIBLE);
            // Captured so the response deletes the item that was requested even if bind has
            // replaced newsItem since.
            final News item = newsItem;
            connection.removeSave(newsItem.getItem_id()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    // Any non-null data counts as success, whatever its boolean value; otherwise
                    // the local copy stays and the icon is unchanged.
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        UbInfoApplication.getInstance().deleteNews(item);
                        // The icon changes only if this row still shows the same item.
                        if (newsItem == item) {
                            saveNews.setImageResource(R.drawable.bookmark);
                        }
                    }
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
     * The parameters shadow the fields of the same name; the only caller passes those fields, so
     * the callback updates this row's own views.
     */
    private void getDataForService(final ImageView saveNews, final ProgressBar progressBar, final Context context) {
        progressBar.setVisibility(VISIBLE);
        saveNews.setVisibility(View.INVISIBLE);
        final News requestedItem = newsItem;
        // The response body carries the saved News, which becomes the stored copy.
        connection.newsSave(newsItem.getItem_id(), true).enqueue(new Callback<SuperModel<News>>() {
            @Override
            public void onResponse(Call<SuperModel<News>> call, Response<SuperModel<News>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // newsItem is replaced by the server's copy while the row still shows the
                    // requested item, so a later removal uses the item_id returned here.
                    News savedItem = response.body().getData();
                    boolean sameItem = newsItem == requestedItem;
                    if (sameItem) {
                        newsItem = savedItem;
                    }
                    // Checked against the server's copy, so an item already in the local store
                    // gets the already-saved toast instead of a second entry.
                    if (!UbInfoApplication.getInstance().isSavedNews(savedItem)) {
                        // Copies body content up to the item's own content field when both are
                        // present, so the stored copy holds it at the top level.
                        if ((savedItem.getBody() != null) && (savedItem.getBody().getContent() != null)) {
                            savedItem.setContent(savedItem.getBody().getContent());
                        }
                        savedItem.setSaved(true);
                        // A rebound row keeps the icon bind set for its new item, though the save
                        // itself still goes through.
                        if (sameItem) {
                            saveNews.setImageResource(R.drawable.bookmarked);
                        }
                        UbInfoApplication.getInstance().saveNews(savedItem);
                        Toast.makeText(context, context.getString(R.string.saved), Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(context, context.getString(R.string.newsAlreadySaved), Toast.LENGTH_SHORT).show();
                    }
                }
                // Runs for every response, errors and already-saved items included, so the icon
                // always returns and the spinner hides.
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
