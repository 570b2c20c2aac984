/*
 * Holds title, category and source, each set by its own setter; nothing in this class reads them
 * back.
 */
package mn.slide.ubinfo.ui.ninegag.model;

public class CreatePost {
    private String title;
    private String category;
    private String source;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
