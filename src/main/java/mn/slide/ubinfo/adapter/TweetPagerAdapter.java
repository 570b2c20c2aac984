/*
 * Pages through a list of Tweet items in a ViewPager, inflating each page from atom_tweet_view.
 * Each page shows the user name, the @screen name, the tweet text and a short relative age. The
 * text is linked by Linkify with four patterns (mentions, hashtags, http and https links), then
 * spanText swaps every resulting URLSpan for one drawn without an underline. Pages are plain views
 * used as their own keys, and POSITION_NONE makes the pager rebuild every page after each data
 * change.
 */
package mn.slide.ubinfo.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import mn.slide.ubinfo.R;
import mn.slide.ubinfo.model.news.Tweet;

public class TweetPagerAdapter extends PagerAdapter {
    private final Pattern mentionPattern = Pattern.compile("@[^ :.,()';]+");
    private final Pattern hashtagPattern = Pattern.compile("#[^ :.,()';]+");
    /**
     * A link runs up to the next space, comma or closing parenthesis.
     */
    private final Pattern httpPattern = Pattern.compile("http:[^ ,)]+");
    private final Pattern httpsPattern = Pattern.compile("https:[^ ,)]+");
    private List<Tweet> tweets;
    private Context context;
    private LayoutInflater inflater;

    public TweetPagerAdapter(Context context,List<Tweet> tweets){
        this.tweets = tweets;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if(tweets != null){
            return tweets.size();
        }
        return 0;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so a key matches only its own
        // view.
        return view.equals(object);
    }

    @Override
    public float getPageWidth(int position) {
        // Each page takes 80% of the pager width, leaving the next page visible at the edge.
        return 0.8f;
    }

    public Tweet getMedia(int position){
        return tweets.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup view, int position) {
        Tweet tweet = getMedia(position);
        View itemView = inflater
                .inflate(R.layout.atom_tweet_view, view, false);

        TextView tvText = (TextView) itemView
                .findViewById(R.id.tvTwitterText);

        TextView tvAge = (TextView) itemView
                .findViewById(R.id.tvTweetAge);

        TextView tvTwitterUserName = (TextView) itemView
                .findViewById(R.id.tvTwitterUsername);

        TextView tvscreeName = (TextView) itemView
                .findViewById(R.id.tvTwitterUserScreenName);

        tvTwitterUserName.setText(tweet.getUser().getName());
        tvscreeName.setText(String.format("@%s", tweet.getUser().getScreenName()));

        // The SPANNABLE buffer lets Linkify attach spans and lets spanText cast the text to
        // Spannable.
        tvText.setText(tweet.getText(), TextView.BufferType.SPANNABLE);
        // Linkify prefixes a match with the given scheme when the match does not already start
        // with it, so "@abc" opens the base address followed by "@abc".
        Linkify.addLinks(tvText, mentionPattern, "https://mobile.twitter.com/");
        Linkify.addLinks(tvText, hashtagPattern, "https://mobile.twitter.com/search");
        Linkify.addLinks(tvText, httpPattern, "http://");
        Linkify.addLinks(tvText, httpsPattern, "https://");

        // Must follow every Linkify call, since it only restyles spans that already exist.
        spanText(tvText);

        tvAge.setText(convertDate(tweet.getCreateTime()));

        // The page is added to the container here, and destroyItem removes the same view.
        view.addView(itemView, 0);
        return itemView;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, and restoreState ignores what it receives.
        return null;
    }

    /**
     * URLSpan that keeps the normal link color and click behaviour but clears the underline.
     */
    class AtomTweetViewURLSpanNoUnderline extends URLSpan {
        public AtomTweetViewURLSpanNoUnderline(String url) {
            super(url);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }

    private void spanText(TextView tvText) {
        // get the text & its spannable
        Spannable spannableBuilder
                = (Spannable) tvText.getText();

        // get all spanned regions
        URLSpan[] urlSpans = spannableBuilder.getSpans
                (0, spannableBuilder.length(), URLSpan.class);

        // for each span in the text
        for (URLSpan span: urlSpans) {
            // get positions
            int spanStart = spannableBuilder.getSpanStart(span);
            int spanEnd = spannableBuilder.getSpanEnd(span);

            // remove existing
            spannableBuilder.removeSpan(span);

            // new url span
            URLSpan myURLSpan = new AtomTweetViewURLSpanNoUnderline(span.getURL());

            // apply
            spannableBuilder.setSpan(myURLSpan, spanStart,
                    spanEnd,0);
        }
        // Setting the text again makes the view redraw with the swapped spans.
        tvText.setText(spannableBuilder);
    }

    /**
     * Parses a time of the form weekday, month name, day, HH:mm:ss, zone offset, year, using
     * Locale.US so that English names parse under any device locale. It turns the time since then
     * into a short age. Under one hour gives "1h", 1 to 23 hours gives that many hours, and 24 to
     * 47 hours gives "1d": for example 30 hours makes 30/24 = 1, so "1d". Two days or more, or
     * text that fails to parse, returns null.
     */
    private String convertDate(String inputDate){
        //Convert to date
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("E MMM dd HH:mm:ss ZZZ yyyy", Locale.US);

        try {
            Date date = simpleDateFormat.parse(inputDate);

            long diff = System.currentTimeMillis() - date.getTime();

            // Truncates to whole hours, so 90 minutes counts as 1.
            long hours = TimeUnit.MILLISECONDS.toHours(diff);

            if(hours < 1){
                return "1h";
            }else if(hours < 24) {
                return hours + "h";
            }else if((hours/24) < 2){
                return hours / 24 + "d";
            }

        } catch (ParseException e) {
        }
        return null;
    }
}
