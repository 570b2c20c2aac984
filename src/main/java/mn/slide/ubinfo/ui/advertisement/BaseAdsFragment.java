/*
 * Abstract base for ad fragments that report whether they can scroll vertically and accept
 * leftover fling distance.
 */
package mn.slide.ubinfo.ui.advertisement;

import mn.slide.ubinfo.ui.BaseFragment;

import ru.noties.scrollable.CanScrollVerticallyDelegate;
import ru.noties.scrollable.OnFlingOverListener;

public abstract class BaseAdsFragment extends BaseFragment implements CanScrollVerticallyDelegate, OnFlingOverListener {


}
