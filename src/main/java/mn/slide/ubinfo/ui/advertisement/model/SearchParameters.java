/*
 * Holds the current ad search filters in one process-wide instance: category, component values
 * keyed by component definitions, price range, limit, text and a drawer-changed flag. Component
 * entries are matched by the numeric id of their ZarComponent, so a new key object with an
 * existing id updates the stored entry. Changing the category clears the component values, and
 * clearData resets everything.
 */
package mn.slide.ubinfo.ui.advertisement.model;

import java.util.HashMap;
import java.util.Map;

import mn.slide.ubinfo.model.ads.ZarParentComponent;

public class SearchParameters {
    private AdsCategory category;
    private Map<ZarParentComponent, Object> component;
    private int limit;
    private long max_price;
    private long min_price;
    private String searchText;
    private boolean changedDrawer;

    public boolean isChangedDrawer() {
        return changedDrawer;
    }

    public void setChangedDrawer(boolean changedDrawer) {
        this.changedDrawer = changedDrawer;
    }

    public AdsCategory getCategory() {
        return category;
    }

    /**
     * Created eagerly, so limit stays 0 until clearData or setLimit runs.
     */
    private static SearchParameters ourInstance = new SearchParameters();

    public static SearchParameters getInstance() {
        return ourInstance;
    }


    /**
     * Sets limit to 20 and drops the component map, so the next addComponent starts a fresh
     * HashMap.
     */
    public void clearData() {
        category = null;
        component = null;
        limit = 20;
        max_price = 0;
        min_price = 0;
        searchText = null;
        clearComponent();
    }

    // Components are matched by their ZarComponent id, not by key identity
    public void addComponent(ZarParentComponent parentComponent, Object value) {
        if (component == null)
            component = new HashMap<>();

        // Example: if key A (id 5) holds "x", adding key B (id 5) with "y" leaves A mapped to "y",
        // and B is never stored.
        boolean isChanged = false;
        // Replacing the value of an existing key is not a structural change to the map, and the
        // loop stops right after it.
        for (ZarParentComponent orginalKey : component.keySet()) {
            if (parentComponent.getZarComponent().getId() == orginalKey.getZarComponent().getId()) {
                component.put(orginalKey, value);
                isChanged = true;
                break;
            }
        }
        if (!isChanged)
            component.put(parentComponent, value);
    }

    /**
     * A linear scan by id; it returns null both when no entry matches and when the stored value is
     * null.
     */
    public Object getValue(ZarParentComponent parentComponent) {
        if (component != null)
            for (ZarParentComponent orginalKey : component.keySet()) {
                if (parentComponent.getZarComponent().getId() == orginalKey.getZarComponent().getId()) {
                    return component.get(orginalKey);
                }
            }
        return null;
    }

    public void clearComponent() {
        if (component != null)
            component.clear();
    }

    /**
     * Acts only when the map contains the given key object itself; it then removes the first key
     * with the same id.
     */
    public void removeComponent(ZarParentComponent component) {
        if (this.component != null && this.component.containsKey(component)) {
            ZarParentComponent compKey = null;
            for (ZarParentComponent key : this.component.keySet()) {
                if (component.getZarComponent().getId() == key.getZarComponent().getId()) {
                    compKey = key;
                    break;
                }
            }
            if (compKey != null)
                this.component.remove(compKey);
        }
    }


    public void setCategory(AdsCategory category) {
        this.category = category;
        clearComponent();
    }


    /**
     * Returns the live map, which may be null before the first addComponent.
     */
    public Map<ZarParentComponent, Object> getComponent() {
        return component;
    }

    public void setComponent(Map<ZarParentComponent, Object> component) {
        this.component = component;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long getMax_price() {
        return max_price;
    }

    public void setMax_price(long max_price) {
        this.max_price = max_price;
    }

    public long getMin_price() {
        return min_price;
    }

    public void setMin_price(long min_price) {
        this.min_price = min_price;
    }

    public String getStr() {
        return searchText;
    }

    public void setStr(String str) {
        this.searchText = str;
    }
}
