/*
 * Renders the share and like row of a news detail list and runs its actions against the news item
 * held by the fragment passed in. The holder reads and changes that fragment's newsItem directly,
 * so like flags, counts and branch data are shared with the fragment and with other rows. Binding
 * sets the like icon and then shows one of two panels: a private-news panel whose text names the
 * publisher and branches and opens an unsubscribe prompt, or a share panel. Each share button
 * first raises the share count through the connection and then opens a Facebook dialog or a tweet
 * intent. A like click flips the local flags, calls the server and flips the flags back if the
 * call fails.
 */
package mn.slide.ubinfo.ui.news.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.ArrayList;
import java.util.List;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.LikeOrDislike;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.news.CorporateBranch;
import mn.slide.ubinfo.ui.news.NewsDetailFragment;
import mn.slide.ubinfo.ui.news.NewsInfo;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The header is a BannerItem, so the adapter groups this row under that section.
 */
public class ShareItem extends AbstractSectionableItem<ShareItem.ShareHolder, BannerItem> {
    private Context context;
    /**
     * Every handler reaches newsItem through this fragment at the moment it runs, so it sees
     * changes made elsewhere to the same item.
     */
    private NewsDetailFragment newsInfoFragment;
    /**
     * Supplied by the caller and used only by the Facebook share button.
     */
    private ShareDialog shareDialog;
    public ShareItem(Context context, NewsDetailFragment newsInfoFragment, ShareDialog shareDialog, BannerItem header) {
        super(header);
        this.context  = context;
        this.newsInfoFragment = newsInfoFragment;
        this.shareDialog = shareDialog;
        this.header = header;
    }
    /**
     * This value is the equality key: every ShareItem gets the same SHARE type, so any two
     * ShareItem instances compare equal whatever their fragment or dialog.
     */
    private int uid = NewsInfo.SHARE.type;
    public int getUid() { return uid; }
    @Override
    public int getItemViewType() {
        return NewsInfo.SHARE.type;
    }
    @Override
    public boolean equals(Object inObject) {
        boolean result = false;
        if (inObject instanceof ShareItem) {
            ShareItem inItem = (ShareItem) inObject;
            if (this.getUid() == inItem.getUid()) {
                result = true;
            }
        }
        return result;
    }
    @Override
    public ShareHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new ShareHolder(view, adapter);
    }
    @Override
    public void bindViewHolder(FlexibleAdapter adapter, ShareHolder holder, int position, List payloads) {
        holder.bind(adapter);
    }
    @Override
    public int getLayoutRes() {
        return R.layout.news_info_shareview;
    }
    /**
     * Declared as an inner class so it can use the owning item's context, fragment and share
     * dialog.
     */
    public class ShareHolder extends FlexibleViewHolder {
        LinearLayout facebookShareBtn;
        CardView likeBtn;
        LinearLayout twitterShareBtn;
        ImageView likeIv;
        LinearLayout privateView;
        TextView unfollowBtn;
        LinearLayout shareView;
        CardView copyBtn;
        /**
         * Listeners that never change are attached once here, while the like listener is attached
         * again on every bind.
         */
        public ShareHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            this.facebookShareBtn = view.findViewById(R.id.facebookShareBtn);
            this.likeBtn = view.findViewById(R.id.likeBtn);
            this.twitterShareBtn = view.findViewById(R.id.twitterShareBtn);
            this.privateView = view.findViewById(R.id.privateView);
            this.shareView = view.findViewById(R.id.shareView);
            this.unfollowBtn = view.findViewById(R.id.unfollowBtn);
            this.likeIv = view.findViewById(R.id.likeIv);

            copyBtn = view.findViewById(R.id.copyBtn);
            // The link is read at click time, and prefixing it with an empty string turns a null
            // link into the text null instead of throwing.
            copyBtn.setOnClickListener(view1 -> {
                ClipboardManager clipboard = (ClipboardManager) view1.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("label", "" + newsInfoFragment.newsItem.getLink());
                clipboard.setPrimaryClip(clip);
                // The message is shown through the application context, not the view's context.
                Utils.showInfo(UbInfoApplication.getInstance(), "Линк хуулагдлаа");
            });


            this.unfollowBtn.setOnClickListener(view1 -> unfollowBtn());
            this.facebookShareBtn.setOnClickListener(view1 -> facebookShareBtn(adapter));
            this.twitterShareBtn.setOnClickListener(view1 -> twitterShareBtn(adapter));
        }

        /**
         * Only the liked flag selects the filled heart. The disliked branch and the neutral branch
         * both set the outline heart.
         */
        void initLike() {
            if(newsInfoFragment.newsItem.isLiked()==true) {
                likeIv.setImageResource(R.drawable.ic_newsitem_heart_fill);
            } else if(newsInfoFragment.newsItem.isDisliked()==true) {
                likeIv.setImageResource(R.drawable.ic_newsitem_heart);
            }else {
                likeIv.setImageResource(R.drawable.ic_newsitem_heart);
            }
        }

        /**
         * Runs on every adapter refresh, so the like listener and the choice of panel always
         * follow the current newsItem flags.
         */
        public void bind(FlexibleAdapter adapter) {
            this.likeBtn.setOnClickListener(view -> {
                likeButton(adapter);
            });
            initLike();
            // For private news the share panel is hidden and the unsubscribe text is shown in its
            // place. For public news only the share panel is visible.
            if (newsInfoFragment.newsItem.isIsprivate() == true) {
                privateView.setVisibility(View.VISIBLE);
                shareView.setVisibility(View.GONE);
                // Builds a quoted, comma-separated list of branch names. For example, branches A
                // and B give "A", "B", and a null or empty branch list leaves the builder empty.
                StringBuilder sb = new StringBuilder();
                if (newsInfoFragment.newsItem.getBranches() != null && newsInfoFragment.newsItem.getBranches().size() > 0) {
                    for (int i = 0; i < newsInfoFragment.newsItem.getBranches().size(); i++) {
                        // The first name replaces the builder, so no separator is written before
                        // it.
                        if (i == 0) {
                            sb = new StringBuilder("\"" + newsInfoFragment.newsItem.getBranches().get(i).getName() + "\"");
                        } else {
                            sb.append(", \"");
                            sb.append(newsInfoFragment.newsItem.getBranches().get(i).getName());
                            sb.append("\"");
                        }
                    }
                }
                // The label is HTML so the publisher name and the call to action can be coloured,
                // and tapping it opens the unsubscribe prompt. getPublisher() is dereferenced
                // here, so a private item needs a publisher.
                unfollowBtn.setText(Html.fromHtml("<body style=\"text-align:justify;\">Таныг" +
                        " \"<font color=\"#317ADB\">"+newsInfoFragment.newsItem.getPublisher().getName()+"</font>\"" +
                        " байгууллагын "+sb+" "+
                        "групт бүртгэсэн учир энэ мэдээ танд ирж байгаа билээ. Цаашид мэдээ авахыг хүсэхгүй бол " +
                        "<font color=\"#317ADB\"> <b>энд дарна уу</b></font></body>"));

            } else {
                privateView.setVisibility(View.GONE);
                shareView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Does nothing when the item has no branches. Otherwise it builds the same quoted name
         * list, asks for confirmation, and on a yes sends the publisher id with all branch ids.
         */
        void unfollowBtn() {
            if (newsInfoFragment.newsItem.getBranches() != null && newsInfoFragment.newsItem.getBranches().size() > 0) {
                StringBuilder sb = new StringBuilder();
                if (newsInfoFragment.newsItem.getBranches() != null && newsInfoFragment.newsItem.getBranches().size() > 0) {
                    for (int i = 0; i < newsInfoFragment.newsItem.getBranches().size(); i++) {
                        if (i == 0) {
                            sb = new StringBuilder("\"" + newsInfoFragment.newsItem.getBranches().get(i).getName() + "\"");
                        } else {
                            sb.append(", \"");
                            sb.append(newsInfoFragment.newsItem.getBranches().get(i).getName());
                            sb.append("\"");
                        }
                    }
                }
                // The dialog theme follows the application's dark-mode flag.
                new MaterialDialog.Builder(context)
                        .content(Html.fromHtml("<body style=\"text-align:justify;\">Таныг" +
                                " \"<font color=\"#317ADB\">"+newsInfoFragment.newsItem.getPublisher().getName()+"</font>\"" +
                                " байгууллагын "+sb+" жагсаалтаас хасахыг зөвшөөрч байна уу</body>"))
                        .positiveText("Тийм")

                        .theme(UbInfoApplication.getInstance().isDarkMode() ? Theme.DARK : Theme.LIGHT)
                        .negativeText("Үгүй")
                        .onPositive((dialog, which) -> {
                            // Branch ids are collected in list order. For example, branches with
                            // ids 3 and 7 give [3, 7].
                            List<Integer> array = new ArrayList<>();
                            for (int i = 0; i < newsInfoFragment.newsItem.getBranches().size(); i++) {
                                array.add(newsInfoFragment.newsItem.getBranches().get(i).getId());
                            }
                            NewsDetailFragment.connection.unsubscribe(newsInfoFragment.newsItem.getPublisher().getId(), array)
                                    .enqueue(new Callback<SuperModel<Boolean>>() {
                                        @Override
                                        public void onResponse(Call<SuperModel<Boolean>> call, Response<SuperModel<Boolean>> response) {

                                            // On success only this view's private panel is hidden.
                                            // newsItem's private flag is not changed here, so a
                                            // later bind chooses the panel from that flag again.
                                            if (response.isSuccessful()) {
                                                Utils.showInfo(context, "Таны хүсэлтийг хүлээж авлаа");
                                                privateView.setVisibility(View.GONE);
                                            } else {
                                                Utils.showIternalServer(context);
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<SuperModel<Boolean>> call, Throwable t) {
                                            // A canceled call shows no error message.
                                            if (!call.isCanceled()) {
                                                Utils.showIternalServer(context);
                                            }
                                        }
                                    });
                        })
                        .show();


            }
        }
        /**
         * The share count is sent before the dialog check, so it is raised even when no dialog
         * opens, for example when the link is null.
         */
        void facebookShareBtn(FlexibleAdapter adapter) {

            shareItem(adapter);
            // canShow reports whether the Facebook SDK can present link content on this device.
            if (ShareDialog.canShow(ShareLinkContent.class) && newsInfoFragment.newsItem != null && newsInfoFragment.newsItem.getLink() != null) {


                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(newsInfoFragment.newsItem.getLink()))
                        .build();
                shareDialog.show(linkContent);
            }
        }
        /**
         * The share count is raised by one locally right away, then corrected from the response.
         * For example, starting from 5 the row shows 6 at once. If the server returns 6, the count
         * stays at 6. A failure, an error status or an empty body keeps the local count of 6.
         */
        void shareItem(FlexibleAdapter adapter) {
            // Any exception while raising the count or queuing the request is printed and
            // swallowed. This lets the share action that follows still run.
            try {
                newsInfoFragment.newsItem.setShare_count(newsInfoFragment.newsItem.getShare_count() + 1);
                // Position 1 is refreshed at once, so the raised count is shown before the server
                // replies.
                adapter.notifyItemChanged(1);
                NewsDetailFragment.connection.itemShare(newsInfoFragment.newsItem.getItem_id()).enqueue(new Callback<SuperModel<Integer>>() {
                    @Override
                    public void onResponse(Call<SuperModel<Integer>> call, Response<SuperModel<Integer>> response) {
                        if (response.isSuccessful()) {
                            // Only a successful response with data overwrites the local count.
                            // Every other outcome keeps it.
                            if (response.body() != null && response.body().getData() != null) {
                                newsInfoFragment.newsItem.setShare_count(response.body().getData());
                            }
                        }
                        // Positions 1 and 2 are refreshed whatever the outcome, so they match the
                        // count now stored in newsItem.
                        adapter.notifyItemChanged(1);
                        adapter.notifyItemChanged(2);
                    }
                    @Override
                    public void onFailure(Call<SuperModel<Integer>> call, Throwable t) {
                        adapter.notifyItemChanged(1);
                        adapter.notifyItemChanged(2);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        /**
         * Opens a web tweet intent. Its text is the title plus a period and its url is the link,
         * both URL-encoded. Without a link nothing opens, but the share count has already been
         * raised.
         */
        void twitterShareBtn(FlexibleAdapter adapter) {

            shareItem(adapter);
            if (newsInfoFragment.newsItem.getLink() != null) {
                try {
                    String tweetUrl = String.format(
                            "https://twitter.com/intent/tweet?text=%s&url=%s",
                            Utils.urlEncode(newsInfoFragment.newsItem.getTitle() + "."),
                            Utils.urlEncode(newsInfoFragment.newsItem.getLink()));
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(tweetUrl));
                    // Narrow down to official Twitter app, if available:
                    List<ResolveInfo> matches = context.getPackageManager().queryIntentActivities(intent, 0);
                    for (ResolveInfo info : matches) {
                        if (info.activityInfo.packageName.toLowerCase().startsWith("com.twitter")) {
                            intent.setPackage(info.activityInfo.packageName);
                        }
                    }
                    // Any failure here, such as no activity able to handle the intent, is ignored.
                    context.startActivity(intent);
                } catch (Exception ignored) {

                }
            }

        }
        /**
         * Flips both flags again, which undoes the flip made in likeButton, and redraws the icon.
         * It runs on failure, on an error status or when data is null.
         */
        private void revertLike() {
            newsInfoFragment.newsItem.setLiked(!newsInfoFragment.newsItem.isLiked());
            newsInfoFragment.newsItem.setDisliked(!newsInfoFragment.newsItem.isDisliked());
            initLike();
        }
        /**
         * Optimistic toggle: liked and disliked are both flipped, and the request then sends like
         * or dislike according to the new liked flag. For example, liked=false with disliked=false
         * becomes true with true, which shows the filled heart and sends like.
         */
        void likeButton(FlexibleAdapter adapter) {
            newsInfoFragment.newsItem.setLiked(!newsInfoFragment.newsItem.isLiked());
            newsInfoFragment.newsItem.setDisliked(!newsInfoFragment.newsItem.isDisliked());

            initLike();
            NewsDetailFragment.connection.
                    likeOrDislike(newsInfoFragment.newsItem.getItem_id(), newsInfoFragment.newsItem.isLiked() ? "like" : "dislike")
                    .enqueue(new Callback<SuperModel<LikeOrDislike>>() {
                        @Override
                        public void onResponse(Call<SuperModel<LikeOrDislike>> call, Response<SuperModel<LikeOrDislike>> response) {
                            // A success with data stores the server's like and dislike counts and
                            // sets exactly one flag. In the example above, both flags true
                            // therefore settles as liked=true and disliked=false.
                            if (response.isSuccessful() && response.body().getData() != null) {
                                if (newsInfoFragment.newsItem.isLiked()) {
                                    newsInfoFragment.newsItem.setLike(response.body().getData().getLike());
                                    newsInfoFragment.newsItem.setDislike(response.body().getData().getDislike());
                                    newsInfoFragment.newsItem.setLiked(true);
                                    newsInfoFragment.newsItem.setDisliked(false);
                                    // The item is pushed back to the fragment only while the
                                    // fragment is attached.
                                    if (newsInfoFragment != null && newsInfoFragment.isAdded()) {
                                        newsInfoFragment.setNewsItem(newsInfoFragment.newsItem);
                                    }
                                } else {
                                    newsInfoFragment.newsItem.setLike(response.body().getData().getLike());
                                    newsInfoFragment.newsItem.setDislike(response.body().getData().getDislike());
                                    newsInfoFragment.newsItem.setLiked(false);
                                    newsInfoFragment.newsItem.setDisliked(true);
                                    initLike();
                                    if (newsInfoFragment != null && newsInfoFragment.isAdded()) {
                                        newsInfoFragment.setNewsItem(newsInfoFragment.newsItem);
                                    }
                                }
                                // Position 1 is refreshed after the counts change, and the icon is
                                // redrawn from the settled flags.
                                adapter.notifyItemChanged(1);
                                initLike();
                            } else {
                                // An error status or null data undoes the optimistic toggle.
                                revertLike();
                            }
                        }
                        @Override
                        public void onFailure(Call<SuperModel<LikeOrDislike>> call, Throwable t) {
                            revertLike();
                        }
                    });
        }
    }
}
