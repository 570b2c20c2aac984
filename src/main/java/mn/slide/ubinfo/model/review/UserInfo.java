/*
 * Plain holder for five per-user counters, each with a getter and a setter and no other logic.
 */
package mn.slide.ubinfo.model.review;

public class UserInfo {

    /**
     * All counts are primitive ints, so a count that is never set reads as 0 rather than null.
     */
    private int like_count;
    private int place_count;
    private int review_count;
    private int save_count;
    private int zar_count;

    public int getZar_count() {
        return zar_count;
    }

    public void setZar_count(int zar_count) {
        this.zar_count = zar_count;
    }

    public int getSave_count() {
        return save_count;
    }

    public void setSave_count(int save_count) {
        this.save_count = save_count;
    }

    public int getReview_count() {
        return review_count;
    }

    public void setReview_count(int review_count) {
        this.review_count = review_count;
    }

    public int getPlace_count() {
        return place_count;
    }

    public void setPlace_count(int place_count) {
        this.place_count = place_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }


}
