package mn.slide.ubinfo.ui;

import mn.slide.ubinfo.utils.Utils;

/**
 * Parent of the fragments shown as the home screen's menus (news, memes, places).
 */
public class MenuBaseFragment extends BaseFragment {

    public void showError(String message) {
        Utils.showError(getContext(), message);
    }
}
