/*
 * Renders the body of one news article as a list row: a WebView showing the article's HTML and,
 * when the article points at a product, a product card fetched from the shop service. Every value
 * comes from the newsItem of the NewsDetailFragment passed in, so a bind shows whatever article
 * that fragment currently holds. The holder creates and configures its WebView once, in its
 * constructor through initWebView. bind then loads the styled HTML, applies the font zoom and
 * starts the asynchronous product request, whose callback fills the card through initProduct.
 * Image taps, whether caught as link targets or by the touch listener, open a full-screen image
 * viewer.
 */
package mn.slide.ubinfo.ui.news.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.http.SslError;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.stfalcon.imageviewer.StfalconImageViewer;

import eu.davidea.flexibleadapter.FlexibleAdapter;
import eu.davidea.flexibleadapter.items.AbstractSectionableItem;
import eu.davidea.viewholders.FlexibleViewHolder;

import java.util.List;

import mn.slide.ubinfo.GlideApp;
import mn.slide.ubinfo.GlideImageLoader;
import mn.slide.ubinfo.R;
import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.connection.UbInfoConnection;
import mn.slide.ubinfo.connection.UbShopServiceClient;
import mn.slide.ubinfo.model.SuperModel;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.news.NewsDetailFragment;
import mn.slide.ubinfo.ui.news.NewsInfo;
import mn.slide.ubinfo.ui.ubshop.OrderActivity_;
import mn.slide.ubinfo.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A sectionable row placed under a BannerItem header; its layout and view type are both the
 * article-content kind.
 */
public class NewsWebItem extends AbstractSectionableItem<NewsWebItem.NewsWebHolder, BannerItem> {
    private Context context;
    private NewsDetailFragment newsInfoFragment;
    /**
     * Set to the content type and never reassigned, so equals treats any two NewsWebItem instances
     * as the same item.
     */
    private int uid = NewsInfo.CONTENT.type;
    /**
     * Text zoom percentage; initWebView and bind both write it using the same preference mapping.
     */
    private int textSize;

    public NewsWebItem(Context context, NewsDetailFragment newsInfoFragment, BannerItem header) {
        super(header);
        this.context = context;
        this.newsInfoFragment = newsInfoFragment;
    }

    public int getUid() {
        return uid;
    }

    @Override
    public int getItemViewType() {
        return NewsInfo.CONTENT.type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NewsWebItem && getUid() == ((NewsWebItem) o).getUid();
    }

    @Override
    public NewsWebHolder createViewHolder(View view, FlexibleAdapter adapter) {
        return new NewsWebHolder(view, adapter);
    }

    @Override
    public void bindViewHolder(FlexibleAdapter adapter, NewsWebHolder holder, int position, List payloads) {
        // Payloads are ignored, so every bind reloads the whole HTML and starts a new product
        // request.
        holder.bind();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.news_info_webview;
    }

    public class NewsWebHolder extends FlexibleViewHolder {
        public ProgressBar progressBar;
        public FrameLayout web_container;
        public LinearLayout productView;
        public TextView productNameTextView;
        public TextView descTextView;
        public TextView priceTextView;
        public ImageView productImageView;
        public TextView salePriceTextView;
        public TextView salePercentView;
        public Button orderBtn;
        public WebView contentWebView;

        public NewsWebHolder(View view, FlexibleAdapter adapter) {
            super(view, adapter);
            progressBar = view.findViewById(R.id.progressBar);
            web_container = view.findViewById(R.id.web_container);
            productView = view.findViewById(R.id.productView);
            productNameTextView = view.findViewById(R.id.productNameTextView);
            descTextView = view.findViewById(R.id.descTextView);
            priceTextView = view.findViewById(R.id.priceTextView);
            productImageView = view.findViewById(R.id.productImageView);
            salePriceTextView = view.findViewById(R.id.salePriceTextView);
            salePercentView = view.findViewById(R.id.salePercentView);
            orderBtn = view.findViewById(R.id.orderBtn);
            // The WebView is built in code with the application context rather than inflated, and
            // the container is emptied first so it holds only this one WebView.
            contentWebView = new WebView(context.getApplicationContext());
            web_container.removeAllViews();
            // These RecyclerView params are replaced in bind by FrameLayout params, which match
            // the container's type, whenever there is content to show.
            contentWebView.setLayoutParams(
                    new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            contentWebView.setBackgroundColor(Color.TRANSPARENT);
            web_container.addView(contentWebView);
            initWebView();
        }

        /**
         * With empty content the WebView is hidden, but the product lookup below still runs.
         */
        public void bind() {
            if (!TextUtils.isEmpty(newsInfoFragment.newsItem.getContent())) {
                // Preference 0 gives 96% zoom, 1 gives 116%, and any other value gives 136%; for
                // example, a stored 2 yields 136. The preference may be read twice.
                if (Utils.getPrefsIntFonSize(context, "fontSizeWebView") == 0)
                    textSize = 96;
                else if (Utils.getPrefsIntFonSize(context, "fontSizeWebView") == 1)
                    textSize = 116;
                else
                    textSize = 136;
                // Applied again on each bind, so a font size changed in preferences takes effect
                // the next time the row binds.
                contentWebView.getSettings().setTextZoom(textSize);
                FrameLayout.LayoutParams params =
                        new FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                contentWebView.setLayoutParams(params);

                // A stylesheet goes in front of the article HTML: justified Arial text, white in
                // dark mode and #333333 otherwise, marked !important so it overrides inline
                // colours, plus fixed link and visited-link colours.
                String data =
                        " <style type=\"text/css\">body, div, p, span {font-family: Arial; text-align:justify; color:#"
                                + (UbInfoApplication.getInstance().isDarkMode() ? "ffffff" : "333333")
                                + " !important } a:link { color: #0096e2; } a:visited { color: #9d57df; } </style>";

                data = data + newsInfoFragment.newsItem.getContent();
                // Relative references in the article resolve against the asset base URL; the data
                // is passed as UTF-8 HTML with no history URL.
                contentWebView.loadDataWithBaseURL("file:///android_asset/", data, "text/html", "UTF-8", null);
                contentWebView.setVisibility(View.VISIBLE);
            } else
                contentWebView.setVisibility(View.GONE);

            // A product id of zero or below means the article has no product, so the card is
            // hidden without a request.
            if (newsInfoFragment.newsItem.getProduct_id() > 0) {
                UbShopServiceClient.getInstance().getClient(UbInfoConnection.class).productInfo(newsInfoFragment.newsItem.getProduct_id()).enqueue(new Callback<SuperModel<Product>>() {
                    @Override
                    public void onResponse(Call<SuperModel<Product>> call, Response<SuperModel<Product>> response) {
                        // The card is shown only for a successful response whose body and data are
                        // both non-null; an HTTP error, an empty body or a network failure hides
                        // it.
                        if (response.isSuccessful()) {
                            if (response.body() != null && response.body().getData() != null) {
                                productView.setVisibility(View.VISIBLE);
                                initProduct(response.body().getData());
                            } else {
                                productView.setVisibility(View.GONE);
                            }
                        } else {
                            productView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(Call<SuperModel<Product>> call, Throwable t) {
                        productView.setVisibility(View.GONE);
                    }
                });
            } else {
                productView.setVisibility(View.GONE);
            }
        }

        /**
         * Fills the product card from one Product. The description is set only when non-empty;
         * otherwise the view keeps its previous text.
         */
        private void initProduct(final Product product) {
            productNameTextView.setText(product.getTitle());
            if (!TextUtils.isEmpty(product.getDescription()))
                descTextView.setText(Html.fromHtml(product.getDescription()));
            // No sale when the percent is empty or parses to zero: the formatted regular price
            // shows and both sale views are hidden. A non-numeric percent string makes parseFloat
            // throw.
            if (TextUtils.isEmpty(product.getSalePercent()) || Float.parseFloat(product.getSalePercent()) == 0) {
                priceTextView.setText(Utils.getFormatedString(product));
                salePriceTextView.setVisibility(View.GONE);
                salePercentView.setVisibility(View.GONE);
            } else {
                salePercentView.setText(String.format("%s%%", product.getSalePercent()));
                salePercentView.setVisibility(View.VISIBLE);
                // With a percent but an empty or zero sale price, the percent badge shows next to
                // the regular formatted price.
                if (TextUtils.isEmpty(product.getSalePrice()) || Float.parseFloat(product.getSalePrice()) == 0) {
                    priceTextView.setText(Utils.getFormatedString(product));
                    salePriceTextView.setVisibility(View.GONE);
                } else {
                    // Example: price 100000, sale price "80000" and percent "20" give a "20%"
                    // badge, 80000 in priceTextView, and 100000 struck through in
                    // salePriceTextView.
                    salePriceTextView.setText(Utils.convertMoney("" + product.getPrice()));
                    priceTextView.setText(Utils.convertMoney(product.getSalePrice()));
                    salePriceTextView.setVisibility(View.VISIBLE);
                    salePriceTextView.setPaintFlags(salePriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }

            }

            // The image path is appended to the application's image base URL, and loading happens
            // only when the path is non-empty.
            if (product.getDump_image() != null && product.getDump_image().length() > 0)
                GlideApp.with(UbInfoApplication.getInstance())
                        .load(UbInfoApplication.getInstance().getAmazonImageUrl() + product.getDump_image())
                        .into(productImageView);
            // The order screen receives the whole Product under the "product" extra.
            orderBtn.setOnClickListener(view -> {
                Intent intent = new Intent(view.getContext(), OrderActivity_.class);
                intent.putExtra("product", product);
                view.getContext().startActivity(intent);
            });
        }

        /**
         * Runs once per holder from the constructor, so these settings and listeners stay in place
         * across every later bind.
         */
        private void initWebView() {
            WebSettings settings = contentWebView.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setAllowFileAccess(false);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            // JavaScript runs inside the article, file-URL access stays off, and caching is
            // skipped so each load fetches its resources again.
            settings.setJavaScriptEnabled(true);
            settings.setDefaultTextEncodingName("utf-8");
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setPluginState(WebSettings.PluginState.ON_DEMAND);

            if (Utils.getPrefsIntFonSize(context, "fontSizeWebView") == 0)
                textSize = 96;
            else if (Utils.getPrefsIntFonSize(context, "fontSizeWebView") == 1)
                textSize = 116;
            else
                textSize = 136;
            settings.setTextZoom(textSize);

            contentWebView.setWebChromeClient(
                    new WebChromeClient() {
                        @Override
                        public void onProgressChanged(WebView view, int newProgress) {
                            super.onProgressChanged(view, newProgress);
                            // A finished load resets the bar to empty: progress 45 shows 45, while
                            // 100 shows 0.
                            newProgress = newProgress == 100 ? 0 : newProgress;
                            if (progressBar != null) progressBar.setProgress(newProgress);
                        }
                    });

            contentWebView.setWebViewClient(
                    new WebViewClient() {
                        @Override
                        public void onReceivedSslError(
                                WebView view, SslErrorHandler handler, SslError error) {
                            // SSL errors go to WebView's default handling.
                            super.onReceivedSslError(view, handler, error);
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);
                        }

                        @Override
                        public void onReceivedError(
                                WebView view, int errorCode, String description, String failingUrl) {
                            // Load errors are only logged; the row stays as it is.
                            Log.e("error", errorCode + " " + description + " " + failingUrl);
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            // Returning true for every URL keeps the WebView from navigating
                            // itself. Image URLs open in a single-image viewer. Other URLs go to
                            // the intent from Utils.createWebIntent, which is started only when
                            // non-null. Any exception is printed and swallowed.
                            try {
                                if (checkImage(url)) {
                                    String[] imageUrl = new String[]{url};
                                    new StfalconImageViewer.Builder<String>(context, imageUrl, (imageView, loadingBar, image) -> new GlideImageLoader(imageView, loadingBar).load(image)).show();
                                } else {
                                    Intent intent = Utils.createWebIntent(url);
                                    if (intent != null) context.startActivity(intent);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            return true;
                        }
                    });
            try {
                contentWebView.setOnTouchListener(
                        new View.OnTouchListener() {

                            // Coordinates of the latest ACTION_DOWN, compared against ACTION_UP.
                            private float startX, startY;

                            // A gesture counts as a click when the finger moved at most 200 px on
                            // each axis. For example, down at (100,100) and up at (250,180) moves
                            // 150 and 80, which is a click; up at (350,100) moves 250, which is
                            // not.
                            private boolean isAClick(float startX, float endX, float startY, float endY) {
                                float differenceX = Math.abs(startX - endX);
                                float differenceY = Math.abs(startY - endY);
                                if (differenceX > 200 || differenceY > 200) {
                                    return false;
                                }
                                return true;
                            }

                            @Override
                            public boolean onTouch(View view, MotionEvent event) {
                                if (view != null) {
                                    switch (event.getAction()) {
                                        case MotionEvent.ACTION_DOWN:
                                            // Scrolls one pixel down and straight back, so the net
                                            // scroll position is unchanged.
                                            int position = contentWebView.getScrollY();
                                            contentWebView.scrollTo(
                                                    contentWebView.getScrollX(), contentWebView.getScrollY() + 1);
                                            contentWebView.scrollTo(contentWebView.getScrollX(), position);
                                            startX = event.getX();
                                            startY = event.getY();
                                            break;
                                        case MotionEvent.ACTION_UP:
                                            float endX = event.getX();
                                            float endY = event.getY();
                                            if (isAClick(startX, endX, startY, endY)) {
                                                // For a click, the hit test decides whether the
                                                // touched element is an image with a URL; only then
                                                // does it open in the viewer.
                                                WebView.HitTestResult result = ((WebView) view).getHitTestResult();
                                                if (result != null
                                                        && WebView.HitTestResult.IMAGE_TYPE == result.getType()
                                                        && !TextUtils.isEmpty(result.getExtra())) {
                                                    String[] imageUrl = new String[]{result.getExtra()};
                                                    new StfalconImageViewer.Builder<String>(context, imageUrl, (imageView, loadingBar, image) -> new GlideImageLoader(imageView, loadingBar).load(image)).show();
                                                }
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // Returning false leaves every event for the WebView to handle
                                // too, so scrolling and link taps still work.
                                return false;
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Matches by suffix after lowercasing, so a URL ending in .JPG counts; null or empty input
         * gives false. Only the ending letters are checked, with no dot required.
         */
        boolean checkImage(String content) {
            if (!TextUtils.isEmpty(content)) {
                String[] VALID_IMAGE_TYPES = new String[]{"png", "jpg", "gif", "jpeg"};
                for (String type : VALID_IMAGE_TYPES) {
                    if (content.toLowerCase().endsWith(type)) return true;
                }
            }
            return false;
        }
    }
}
