/*
 * One page of results of element type T, with a nextPageToken, a token string and a list of
 * categories; all are read-only.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import java.util.List;

public class Result<T> {
    private List<T> results;
    private String nextPageToken;
    private String token;
    /**
     * Fully qualified because this package has its own Category.
     */
    private List<mn.slide.ubinfo.model.lavlah.Category> categories;

    public List<T> getResults() {
        return results;
    }

    public String getNextPageToken() {
        return nextPageToken;
    }

    public String getToken() {
        return token;
    }

    public List<mn.slide.ubinfo.model.lavlah.Category> getCategories() {
        return categories;
    }
}
