/*
 * Holds like and dislike counts as ints. There are getters only, no setters.
 */
package mn.slide.ubinfo.model;

public class LikeOrDislike {
    private int like;
    private int dislike;

    public int getLike() {
        return like;
    }

    public int getDislike() {
        return dislike;
    }
}
