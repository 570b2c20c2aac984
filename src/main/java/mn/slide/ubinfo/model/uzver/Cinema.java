/*
 * A named cinema with a list of Movie entries. toString gives the name, and only the name has a
 * setter.
 */
package mn.slide.ubinfo.model.uzver;

import java.util.List;

public class Cinema {
    private String name;
    private List<Movie> movies;

    public Cinema() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Movie> getMovies() {
        return movies;
    }

    @Override
    public String toString() {
        return name;
    }
}
