/*
 * Holds a tag name together with a flag for its selection.
 */
package mn.slide.ubinfo.ui.review.model;

public class SelectTag {
    public String name;
    public boolean isSelected;
}
