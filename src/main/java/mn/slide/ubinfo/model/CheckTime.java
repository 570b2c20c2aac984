/*
 * Wraps a list of integer ids. The setter stores the list given to it rather than a copy.
 */
package mn.slide.ubinfo.model;

import java.util.ArrayList;

public class CheckTime {
    private ArrayList<Integer> ids;

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }
}
