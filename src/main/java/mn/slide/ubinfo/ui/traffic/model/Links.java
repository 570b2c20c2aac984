/*
 * Plain holder for a list of Link records, with no logic.
 */
package mn.slide.ubinfo.ui.traffic.model;

import java.util.List;

public class Links {
    public List<Link> link;
}
