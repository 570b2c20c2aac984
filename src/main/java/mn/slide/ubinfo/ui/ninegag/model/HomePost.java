/*
 * Pairs an id with a Post; both are read-only here.
 */
package mn.slide.ubinfo.ui.ninegag.model;

public class HomePost {
    private String _id;
    private Post post;

    public String get_id() {
        return _id;
    }

    public Post getPost() {
        return post;
    }
}
