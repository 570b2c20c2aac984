/*
 * Shows one News item as a list card: image, title, date, publisher name and logo, counters, type
 * and private badges, and a bookmark toggle. Its view fields are assigned by CardBigNewsView_
 * after layout inflation, so bind and saveNews depend on that having happened. bind copies an item
 * into the views and remembers it in newsItem; saveNews then either saves that item on the server
 * and locally or removes it in both places, through asynchronous Retrofit calls. The callbacks
 * compare newsItem with the item they started for, so a card rebound to another item while a
 * request is pending does not get the old item's bookmark icon.
 */
package mn.slide.ubinfo.view.news;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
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

public class CardBigNewsView extends FrameLayout {

    /**
     * View references assigned from the inflated layout in CardBigNewsView_.onViewChanged; they
     * are null until then.
     */
    ImageView newsImageView;

    ImageView publisherLogoImageView;

    TextView newsTitleTextView;

    TextView newsDateTextView;

    TextView siteNameTextView;

    ImageView saveNews;

    ProgressBar progressBar;

    ImageView privateNews;

    ImageView typeImageView;

    LinearLayout readNumberMain;

    TextView readNumberTv;

    ImageView readNumberIv;

    ImageView commentNumberIv;

    TextView commentNumberTv;

    ImageView likeNumberIv;

    TextView likeNumberTv;

    ImageView readSekIv;

    TextView readSekrTv;

    /**
     * Item currently shown; after a successful save while still shown it is replaced by the
     * server's returned copy.
     */
    private News newsItem;

    /**
     * Retrofit service for the save and unsave requests, obtained when the card is created.
     */
    private UbInfoConnection connection = ServiceClient.getInstance().getClient(UbInfoConnection.class);

    /**
     * Used for colours, Glide loads, toasts and starting the publisher screen.
     */
    Context context;


    public CardBigNewsView(Context context) {

        super(context);
        this.context = context;
        // AbsListView params let the card be a list or grid row: full width, height of its
        // content. Every constructor sets the same params.
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    public CardBigNewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    public CardBigNewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    public CardBigNewsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Each optional view is set VISIBLE or GONE on every path, so a card bound again for another
     * item keeps nothing from the previous one. The publisher's site name and logo are cleared
     * first, so an item without a publisher shows none.
     */
    public void bind(final News newsItem) {
        this.newsItem = newsItem;
        // With read counts shown, likes and read duration are hidden and the comment count appears
        // only when positive.
        if (newsItem.isShow_read_num()) {
            readNumberIv.setVisibility(VISIBLE);
            readNumberTv.setVisibility(VISIBLE);
            likeNumberIv.setVisibility(GONE);
            likeNumberTv.setVisibility(GONE);
            readSekIv.setVisibility(GONE);
            readSekrTv.setVisibility(GONE);
            readNumberTv.setText(String.valueOf(newsItem.getRead_num()));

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

            // Otherwise the read duration shows only when non-empty; null or "" hides it, and
            // comments and likes show only when positive.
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


        siteNameTextView.setText("");
        // Glide's clear also cancels a logo load still pending from the previous item, so it
        // cannot land on this card later.
        GlideApp.with(context).clear(publisherLogoImageView);
        // Read items get grey title and site name; the date is grey in both cases.
        if (newsItem.isRead()) {
            newsTitleTextView.setTextColor(context.getResources().getColor(R.color.md_grey_600));
            newsDateTextView.setTextColor(context.getResources().getColor(R.color.md_grey_600));
            siteNameTextView.setTextColor(context.getResources().getColor(R.color.md_grey_600));
            // Rectangular thumbnail is preferred, the small one used otherwise; no_images shows
            // while the image loads.
            if (newsItem.getThumb_rectange() != null) {
                GlideApp.with(context).load(newsItem.getThumb_rectange()).placeholder(R.drawable.no_images).dontAnimate().into(newsImageView);
            } else {
                GlideApp.with(context).load(newsItem.getSthumb()).placeholder(R.drawable.no_images).dontAnimate().into(newsImageView);
            }

            if (newsItem.getPublisher() != null) {
                siteNameTextView.setText(newsItem.getPublisher().getName());
                GlideApp.with(context).load(newsItem.getPublisher().getLarge_icon()).dontAnimate().into(publisherLogoImageView);
            }

        } else {
            newsTitleTextView.setTextColor(context.getResources().getColor(R.color.textColor));
            newsDateTextView.setTextColor(context.getResources().getColor(R.color.md_grey_600));
            siteNameTextView.setTextColor(context.getResources().getColor(R.color.textColor));
            // Unread items also ask Glide to cache all image variants on disk; read items use
            // Glide's default disk strategy.
            if (newsItem.getThumb_rectange() != null) {
                GlideApp.with(context).load(newsItem.getThumb_rectange()).placeholder(R.drawable.no_images).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().into(newsImageView);
            } else {
                GlideApp.with(context).load(newsItem.getSthumb()).placeholder(R.drawable.no_images).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(newsImageView);
            }

            if (newsItem.getPublisher() != null) {
                siteNameTextView.setText(newsItem.getPublisher().getName());
                GlideApp.with(context).load(newsItem.getPublisher().getLarge_icon()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).into(publisherLogoImageView);
            }
        }

        // Type 1 shows the images badge and type 2 the video badge; 0 and any other value hide it.
        if (newsItem.getType() != 0) {
            if (newsItem.getType() == 1) {
                typeImageView.setImageResource(R.drawable.thumb_images);
                typeImageView.setVisibility(VISIBLE);
            } else if (newsItem.getType() == 2) {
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

        // The date is formatted in English or in the list format depending on the item's
        // is_english flag.
        if (newsItem.isIs_english()) {
            newsDateTextView.setText(Utils.convertDateFormatTimeEnglish(newsItem.getCreated_at()));
        } else {
            newsDateTextView.setText(Utils.convertDateFormatTimeList(newsItem.getCreated_at()));
        }
        newsTitleTextView.setText(newsItem.getTitle());

        // The lambda captures this bind's item, so a tap opens the publisher screen for the item
        // shown at bind time.
        publisherLogoImageView.setOnClickListener(view -> {
            Intent i = new Intent(context, PublisherNewActivity_.class);
            i.putExtra("publisher", newsItem.getPublisher());
            context.startActivity(i);
        });


        // The icon follows the local saved state kept by the application, not the server.
        if (!UbInfoApplication.getInstance().isSavedNews(newsItem))
            saveNews.setImageResource(R.drawable.bookmark);
        else
            saveNews.setImageResource(R.drawable.bookmarked);

    }

    /**
     * Bound to the bookmark click by CardBigNewsView_. An item not saved locally is saved;
     * otherwise it is unsaved on the server and deleted locally only when the response is
     * successful and carries data.
     */
    void saveNews() {
        if (!UbInfoApplication.getInstance().isSavedNews(newsItem)) {
            getDataForService(saveNews, progressBar, context);
        } else {
            // The spinner replaces the bookmark icon while the request runs, and an invisible view
            // takes no taps, so a second request cannot start until a callback restores the icon.
            progressBar.setVisibility(VISIBLE);
            saveNews.setVisibility(INVISIBLE);

            // The local delete uses this captured item, but the icon changes only if the card
            // still shows it.
            final News item = newsItem;
            connection.removeSave(newsItem.getItem_id()).enqueue(new Callback<SuperModel<Boolean>>() {
                @Override
                public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                        UbInfoApplication.getInstance().deleteNews(item);
                        if (newsItem == item) {
                            saveNews.setImageResource(R.drawable.bookmark);
                        }
                    }
                    // Restored on every response, including unsuccessful ones and empty bodies.
                    saveNews.setVisibility(VISIBLE);
                    progressBar.setVisibility(INVISIBLE);
                }

                @Override
                public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                    saveNews.setVisibility(VISIBLE);
                    progressBar.setVisibility(INVISIBLE);
                }
            });
        }
    }

    /**
     * Saves on the server, then stores the returned copy locally. If the card still shows the same
     * item, newsItem is replaced by that copy, so later calls use its item id.
     */
    private void getDataForService(final ImageView saveNews, final ProgressBar progressBar, final Context context) {
        progressBar.setVisibility(VISIBLE);
        saveNews.setVisibility(INVISIBLE);

        // Captured so the callback can tell whether the card was rebound to another item
        // meanwhile; the comparison is by reference.
        final News requestedItem = newsItem;
        connection.newsSave(newsItem.getItem_id(), true).enqueue(new Callback<SuperModel<News>>() {
            @Override
            public void onResponse(Call<SuperModel<News>> call, Response<SuperModel<News>> response) {
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    final News savedItem = response.body().getData();
                    final boolean stillBound = newsItem == requestedItem;
                    if (stillBound) {
                        newsItem = savedItem;
                    }

                    // If the local store already has the returned item, only the already-saved
                    // toast shows and nothing is stored or changed.
                    if(!UbInfoApplication.getInstance().isSavedNews(savedItem)){
                        // Body content, when present, is copied into the item's content field
                        // before the item is stored.
                        if(savedItem.getBody()!=null && savedItem.getBody().getContent()!=null){
                            savedItem.setContent(savedItem.getBody().getContent());
                        }
                        savedItem.setSaved(true);
                        if (stillBound) {
                            saveNews.setImageResource(R.drawable.bookmarked);
                        }
                        UbInfoApplication.getInstance().saveNews(savedItem);
                        Toast.makeText(context,context.getString(R.string.saved),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context,context.getString(R.string.newsAlreadySaved),Toast.LENGTH_SHORT).show();
                    }
                }

                // Restored on every response, whether or not anything was saved.
                saveNews.setVisibility(VISIBLE);
                progressBar.setVisibility(INVISIBLE);
            }

            @Override
            public void onFailure(Call<SuperModel<News>> call, Throwable t) {
                saveNews.setVisibility(VISIBLE);
                progressBar.setVisibility(INVISIBLE);
            }
        });
    }
}
