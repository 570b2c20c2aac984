/*
 * Wraps a list of Review places. The getter returns null if the list was never set.
 */
package mn.slide.ubinfo.model;

import java.util.List;

import mn.slide.ubinfo.model.review.Review;

public class MapResponse {
    private List<Review> places;

    public List<Review> getPlaces() {
        return places;
    }
}
