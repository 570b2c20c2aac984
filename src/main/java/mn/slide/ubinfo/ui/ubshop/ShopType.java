/*
 * Maps shop kinds to int codes; getShopType returns the matching constant, or ALL for unknown
 * codes such as 5.
 */
package mn.slide.ubinfo.ui.ubshop;

public enum ShopType {
    ALL(0), FOOD(1), GOOD(2);
    public int type;

    ShopType(int type) {
        this.type = type;
    }

    public static ShopType getShopType(int type) {
        for (ShopType category : ShopType.values())
            if (type == category.type) {
                return category;
            }

        return ShopType.ALL;
    }
}
