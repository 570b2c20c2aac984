/*
 * Builds one UbShopFragment per Stack's category in a fragment pager and titles each page with the
 * category alias. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible fragment resumed.
 * setStacks does not notify, so callers must call notifyDataSetChanged after it.
 */
package mn.slide.ubinfo.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import mn.slide.ubinfo.model.ubshop.Stack;
import mn.slide.ubinfo.ui.ubshop.UbShopFragment;

public class UBShopAdapter extends FragmentStatePagerAdapter {
    private List<Stack> stacks;

    public List<Stack> getStacks() {
        return stacks;
    }

    public void setStacks(List<Stack> stacks) {
        this.stacks = stacks;
    }

    public UBShopAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return UbShopFragment.newInstance(stacks.get(position).getCategory());
    }

    @Override
    public int getCount() {
        if(stacks != null){
            return stacks.size();
        }
        return 0;
    }

    @Override public CharSequence getPageTitle(int position) {
        return stacks.get(position).getCategory().getAlias();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every fragment on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
