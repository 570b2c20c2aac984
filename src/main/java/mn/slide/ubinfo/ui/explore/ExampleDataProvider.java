package mn.slide.ubinfo.ui.explore;

import java.util.List;

import mn.slide.ubinfo.model.news.CategoryOrder;

/**
 * The categories of the sort screen in their current order; dragging a row moves its entry.
 */
public class ExampleDataProvider {

    private final List<CategoryOrder> mData;

    public ExampleDataProvider(List<CategoryOrder> data) {
        mData = data;
    }

    public List<CategoryOrder> getmData() {
        return mData;
    }

    public int getCount() {
        return mData.size();
    }

    public CategoryOrder getItem(int index) {
        return mData.get(index);
    }

    public void moveItem(int fromPosition, int toPosition) {
        if (fromPosition == toPosition) {
            return;
        }
        mData.add(toPosition, mData.remove(fromPosition));
    }
}
