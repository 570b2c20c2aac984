package mn.slide.ubinfo.view.tag;

/**
 * Told which tag's delete mark was tapped, with its position among the shown tags.
 */
public interface OnTagDeleteListener {
    void onTagDeleted(TagView view, Tag tag, int position);
}
