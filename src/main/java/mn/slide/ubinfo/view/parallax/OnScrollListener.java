/*
 * A callback for scroll changes: the new left and top, then the old left and top.
 */
package mn.slide.ubinfo.view.parallax;

public interface OnScrollListener {

    public void onScrollChanged(int l, int t, int oldl, int oldt);
}
