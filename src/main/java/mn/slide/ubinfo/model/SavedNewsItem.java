/*
 * Mutable wrapper holding a single News object, null until setItem is called.
 */
package mn.slide.ubinfo.model;

import mn.slide.ubinfo.model.news.News;

public class SavedNewsItem {
    private News item;

    public News getItem() {
        return item;
    }

    public void setItem(News item) {
        this.item = item;
    }
}
