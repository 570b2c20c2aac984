/*
 * Mutable holder that groups a download flag with the banner, comment and tweet lists for one
 * section. It does no work of its own.
 */
package mn.slide.ubinfo.ui.news;

import mn.slide.ubinfo.model.Banner;
import mn.slide.ubinfo.model.news.Comment;
import mn.slide.ubinfo.model.news.Tweet;

import java.util.List;

public class SectionInfo {
    private boolean download;
    /**
     * Each list stays null until it is set. Getters return the same list object that was set, so
     * changes made through either side are shared.
     */
    private List<Banner> banners;
    private List<Comment> comments;
    private List<Tweet> tweets;

    public boolean isDownload() {
        return download;
    }

    public void setDownload(boolean download) {
        this.download = download;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public List<Tweet> getTweets() {
        return tweets;
    }

    public void setTweets(List<Tweet> tweets) {
        this.tweets = tweets;
    }
}
