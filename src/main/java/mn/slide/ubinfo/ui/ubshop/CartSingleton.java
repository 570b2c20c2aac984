/*
 * Keeps an in-memory shopping cart grouped by shop, shared through one instance from getInstance:
 * each Shop maps to a map from a (product, (color, size)) key to an item count. Most methods that
 * take a Shop or Product first turn it into a canonical Shop through shopMap, keyed by store id.
 * As a result the same Shop object serves as the outer key whichever copy the caller holds.
 * plusProduct and minusProduct change counts, removeProduct and removeShop drop entries, and the
 * other methods read counts or sum prices. Most lookups by product scan a shop's keys with isEqual
 * instead of hashing, so the caller's product may lack a color or size.
 */
package mn.slide.ubinfo.ui.ubshop;

import android.text.TextUtils;
import android.util.Pair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mn.slide.ubinfo.UbInfoApplication;
import mn.slide.ubinfo.model.ubshop.Product;
import mn.slide.ubinfo.ui.ubshop.model.ProductColor;
import mn.slide.ubinfo.ui.ubshop.model.ProductSize;
import mn.slide.ubinfo.ui.ubshop.model.Shop;
import mn.slide.ubinfo.utils.Utils;

public class CartSingleton {

    /**
     * Set once by getInstance while holding the class lock.
     */
    private static volatile CartSingleton instance = null;
    /**
     * The outer key is the canonical Shop from shopMap. The inner key pairs a copied Product with
     * its color and size, which are never null in stored keys because plusProduct fills them with
     * empty objects first. The value is the count, which minusProduct can leave at 0.
     */
    private Map<Shop, Map<Pair<Product, Pair<ProductColor, ProductSize>>, Integer>> shopMapHashMap;
    /**
     * Canonical Shop per store id. The first Shop seen for an id is kept and returned by every
     * later lookup, along with its min_price. removeShop drops it and clear does not.
     */
    private Map<Integer, Shop> shopMap;

    /**
     * Each instance starts with both maps empty.
     */
    public CartSingleton() {
        shopMapHashMap = new HashMap<>();
        shopMap = new HashMap<>();
    }

    /**
     * Checks and creates under the class lock on every call, so two threads cannot each build an
     * instance.
     */
    public static CartSingleton getInstance() {
        synchronized (CartSingleton.class) {
            if (instance == null) {
                instance = new CartSingleton();
            }
        }
        return instance;
    }

    /**
     * Recomputes each shop's morePrice flag from its current total before returning. A shop whose
     * entries were all removed by removeProduct stays in the list with an empty map.
     */
    public List<Shop> getShops() {
        List<Shop> shops = new ArrayList<>();
        for (Shop shop : shopMapHashMap.keySet()) {
            shop.setMorePrice(shopByAmount(shop));
            shops.add(shop);
        }
        return shops;
    }

    /**
     * Returns one element per cart entry, so a product added in two colors or sizes appears twice.
     * Zero-count entries left by minusProduct are included.
     */
    public List<Product> getProducts() {
        List<Product> products = new ArrayList<>();
        for (Shop shop : shopMapHashMap.keySet()) {
            for (Pair<Product, Pair<ProductColor, ProductSize>> data : shopMapHashMap.get(shop).keySet()) {
                products.add(data.first);
            }
        }
        return products;
    }

    /**
     * Returns the cart label with the matched entry's count; for example, count 3 gives the label
     * followed by " (3)". No match, or a count of 0, gives the label alone. The break leaves only
     * the inner loop, so a match in a later shop overwrites the value.
     */
    public String productCount(Product product) {
        int data = 0;
        for (Shop shop : shopMapHashMap.keySet()) {
            for (Pair<Product, Pair<ProductColor, ProductSize>> data1 : shopMapHashMap.get(shop).keySet()) {
                if (isEqual(product, data1)) {
                    data = shopMapHashMap.get(shop).get(data1);
                    break;
                }
            }
        }
        return data == 0 ? "Сагсанд" : "Сагсанд (" + data + ")";
    }

    /**
     * Looks the shop up directly, not through getShop, so the argument must match a cart key. The
     * result is a new list the caller may change.
     */
    public List<Product> getProducts(Shop shop) {
        List<Product> products = new ArrayList<>();
        for (Pair<Product, Pair<ProductColor, ProductSize>> data : shopMapHashMap.get(shop).keySet()) {
            products.add(data.first);
        }
        return new ArrayList<>(products);
    }

    /**
     * Fills a missing color and size on the caller's own product. It then finds the entry by
     * hashing a new Pair, which compares its members with equals, instead of scanning with
     * isEqual. The result is the count as text, or "null" when no key is equal. The product's shop
     * must already be in the cart.
     */
    public String productSize(Product product) {
        if (product.getProductColor() == null) {
            product.setProductColor(new ProductColor());
        }
        if (product.getProductSize() == null) {
            product.setProductSize(new ProductSize());
        }
        Pair<Product, Pair<ProductColor, ProductSize>> data = new Pair<>(product, new Pair<>(product.getProductColor(), product.getProductSize()));
        return String.valueOf(shopMapHashMap.get(getShop(product)).get(data));
    }

    /**
     * Uses the same lookup as productSize(Product). The text is "= " followed by the count times
     * the list price; any sale price is ignored. The key must be present because the Integer count
     * is unboxed for the multiply.
     */
    public String productSumAmount(Product product) {
        if (product.getProductColor() == null) {
            product.setProductColor(new ProductColor());
        }
        if (product.getProductSize() == null) {
            product.setProductSize(new ProductSize());
        }
        Pair<Product, Pair<ProductColor, ProductSize>> data = new Pair<>(product, new Pair<>(product.getProductColor(), product.getProductSize()));
        return "= " + shopMapHashMap.get(getShop(product)).get(data) * product.getPrice();
    }

    /**
     * Returns true, and sets the canonical shop's morePrice, when the shop has a nonzero min_price
     * and its cart total is below it. For example, min_price 50000 with a total of 30000 gives
     * true. It never sets the flag to false; getShops does that by storing the result. With a
     * nonzero min_price, the shop must have a cart entry.
     */
    public boolean shopByAmount(Shop shop) {
        shop = getShop(shop);
        double min_price = shop.getMin_price();
        if (min_price != 0) {
            long amount = 0;
            for (Pair<Product, Pair<ProductColor, ProductSize>> productData : shopMapHashMap.get(shop).keySet()) {
                int count = shopMapHashMap.get(shop).get(productData);
                if (!TextUtils.isEmpty(productData.first.getSalePercent()) && Float.parseFloat(productData.first.getSalePercent()) != 0) {
                    if (!TextUtils.isEmpty(productData.first.getSalePrice()) && Float.parseFloat(productData.first.getSalePrice()) != 0) {
                        // Each line is rounded to whole tugrik: sale price "12.5" with count 3
                        // adds 38. The sale price is used only when both the sale percent and the
                        // sale price parse to nonzero. Non-numeric strings throw
                        // NumberFormatException.
                        amount += Math.round(Double.parseDouble(productData.first.getSalePrice()) * count);
                    } else {
                        // The cast applies to the price alone, so the multiply is done in long.
                        amount += (long) productData.first.getPrice() * count;
                    }
                } else {
                    amount += (long) productData.first.getPrice() * count;
                }
            }
            if (amount < min_price) {
                shop.setMorePrice(true);
                return true;
            }
        }
        return false;
    }

    /**
     * Registers the product's store under its id if none is stored yet, then returns the stored
     * one. That may be an earlier Shop object than product.getStore().
     */
    private Shop getShop(Product product) {
        if (!shopMap.containsKey(product.getStore().getId())) {
            shopMap.put(product.getStore().getId(), product.getStore());
        }

        return shopMap.get(product.getStore().getId());
    }

    /**
     * Canonicalises a Shop the same way: a caller's copy with a known id is replaced by the stored
     * instance, so HashMap lookups in shopMapHashMap hit the same object.
     */
    private Shop getShop(Shop shop) {
        if (!shopMap.containsKey(shop.getId())) {
            shopMap.put(shop.getId(), shop);
        }

        return shopMap.get(shop.getId());
    }

    /**
     * Returns the count of the entry isEqual matches, or 0 when the shop has no map or nothing
     * matches. Gives the same result as productQuantity.
     */
    public int productOfSize(Product product) {
        Shop shop = getShop(product);
        if (shopMapHashMap != null && shopMapHashMap.get(shop) != null) {
            Pair<Product, Pair<ProductColor, ProductSize>> data = null;
            for (Pair<Product, Pair<ProductColor, ProductSize>> data1 : shopMapHashMap.get(shop).keySet()) {
                if (isEqual(product, data1)) {
                    data = data1;
                    break;
                }
            }
            if (data != null) {
                return shopMapHashMap.get(getShop(product)).get(data);
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Adds one of the product to the cart and vibrates the device through the application. The key
     * holds a new Product built field by field, so the caller's object never becomes a key itself.
     */
    public void plusProduct(Product product) {
        UbInfoApplication.getInstance().vibrate();
        Product newProduct = new Product();
        newProduct.setProductSize(product.getProductSize());
        newProduct.setProductColor(product.getProductColor());
        newProduct.setAlias(product.getAlias());
        newProduct.setDump_image(product.getDump_image());
        newProduct.setId(product.getId());
        newProduct.setStore(product.getStore());
        newProduct.setDescription(product.getDescription());
        newProduct.setQuantity(product.getQuantity());
        newProduct.setPrice(product.getPrice());
        newProduct.setSale_type(product.getSale_type());
        newProduct.setSalePercent(product.getSalePercent());
        newProduct.setSalePrice(product.getSalePrice());
        newProduct.setTitle(product.getTitle());
        newProduct.setStore_id(product.getStore_id());

        // The canonical shop decides whether an inner map already exists for this store.
        Shop shop = getShop(newProduct);

        if (shopMapHashMap.containsKey(shop)) {
            boolean isContain = false;
            Pair<Product, Pair<ProductColor, ProductSize>> data = null;
            for (Pair<Product, Pair<ProductColor, ProductSize>> data1 : shopMapHashMap.get(shop).keySet()) {
                if (isEqual(newProduct, data1)) {
                    isContain = true;
                    data = data1;
                    break;
                }
            }
            if (isContain) {
                int val = shopMapHashMap.get(shop).get(data) + 1;
                // A quantity of 0 is treated as unlimited stock. Otherwise, quantity 3 with a
                // current count of 3 gives val 4, which is dropped, so the count stays 3.
                if (newProduct.getQuantity() != 0) {
                    // Never go above the available stock
                    if (val <= newProduct.getQuantity()) {
                        shopMapHashMap.get(shop).put(data, val);
                    }
                } else {
                    shopMapHashMap.get(shop).put(data, val);
                }
            } else {
                // A new entry starts at 1 with no stock check. Empty color and size objects
                // replace nulls so the stored key never has null members.
                if (newProduct.getProductColor() == null) {
                    newProduct.setProductColor(new ProductColor());
                }
                if (newProduct.getProductSize() == null) {
                    newProduct.setProductSize(new ProductSize());
                }
                shopMapHashMap.get(shop).put(new Pair<>(newProduct, new Pair<>(newProduct.getProductColor(), newProduct.getProductSize())), 1);
            }
        } else {
            // This is the first item for the shop, so its inner map is created holding the entry
            // at count 1.
            if (newProduct.getProductColor() == null) {
                newProduct.setProductColor(new ProductColor());
            }
            if (newProduct.getProductSize() == null) {
                newProduct.setProductSize(new ProductSize());
            }
            Pair<Product, Pair<ProductColor, ProductSize>> pair = new Pair<>(newProduct, new Pair<>(newProduct.getProductColor(), newProduct.getProductSize()));
            Map<Pair<Product, Pair<ProductColor, ProductSize>>, Integer> integerMap = new HashMap<>();
            integerMap.put(pair, 1);
            shopMapHashMap.put(shop, integerMap);
        }
    }

    /**
     * Sets the entry's count to orderCount instead of adding to it, and does not vibrate.
     * orderCount is not checked for zero or negative values.
     */
    public void plusProduct(Product product, int orderCount) {
        Product newProduct = new Product();
        newProduct.setProductSize(product.getProductSize());
        newProduct.setProductColor(product.getProductColor());
        newProduct.setAlias(product.getAlias());
        newProduct.setDump_image(product.getDump_image());
        newProduct.setId(product.getId());
        newProduct.setStore(product.getStore());
        newProduct.setDescription(product.getDescription());
        newProduct.setQuantity(product.getQuantity());
        newProduct.setPrice(product.getPrice());
        newProduct.setSale_type(product.getSale_type());
        newProduct.setSalePercent(product.getSalePercent());
        newProduct.setSalePrice(product.getSalePrice());
        newProduct.setTitle(product.getTitle());
        newProduct.setStore_id(product.getStore_id());

        Shop shop = getShop(newProduct);
        if (shopMapHashMap.containsKey(shop)) {
            boolean isContain = false;
            Pair<Product, Pair<ProductColor, ProductSize>> data = null;
            for (Pair<Product, Pair<ProductColor, ProductSize>> data1 : shopMapHashMap.get(shop).keySet()) {
                if (isEqual(newProduct, data1)) {
                    isContain = true;
                    data = data1;
                    break;
                }
            }
            if (isContain) {
                // For an existing entry with a nonzero quantity, the count is capped: quantity 5
                // and orderCount 8 store 5. A new entry stores orderCount uncapped.
                if (newProduct.getQuantity() != 0) {
                    if (orderCount > newProduct.getQuantity()) {
                        shopMapHashMap.get(shop).put(data, newProduct.getQuantity());
                    } else {
                        shopMapHashMap.get(shop).put(data, orderCount);
                    }
                } else {
                    shopMapHashMap.get(shop).put(data, orderCount);

                }
            } else {
                if (newProduct.getProductColor() == null) {
                    newProduct.setProductColor(new ProductColor());
                }
                if (newProduct.getProductSize() == null) {
                    newProduct.setProductSize(new ProductSize());
                }
                shopMapHashMap.get(shop).put(new Pair<>(newProduct, new Pair<>(newProduct.getProductColor(), newProduct.getProductSize())), orderCount);
            }
        } else {
            if (newProduct.getProductColor() == null) {
                newProduct.setProductColor(new ProductColor());
            }
            if (newProduct.getProductSize() == null) {
                newProduct.setProductSize(new ProductSize());
            }
            Pair<Product, Pair<ProductColor, ProductSize>> pair = new Pair<>(newProduct, new Pair<>(newProduct.getProductColor(), newProduct.getProductSize()));
            Map<Pair<Product, Pair<ProductColor, ProductSize>>, Integer> integerMap = new HashMap<>();
            integerMap.put(pair, orderCount);
            shopMapHashMap.put(shop, integerMap);
        }
    }

    /**
     * Lowers the matched entry's count by one, stopping at 0. The entry stays in the map at 0 and
     * is dropped only by removeProduct or removeShop. Nothing happens when the shop or the entry
     * is absent.
     */
    public void minusProduct(Product product) {
        Shop shop = getShop(product);
        if (shopMapHashMap.containsKey(shop)) {
            boolean isContain = false;
            Pair<Product, Pair<ProductColor, ProductSize>> data = null;
            for (Pair<Product, Pair<ProductColor, ProductSize>> data1 : shopMapHashMap.get(shop).keySet()) {
                if (isEqual(product, data1)) {
                    isContain = true;
                    data = data1;
                    break;
                }
            }
            if (isContain) {
                int value = shopMapHashMap.get(shop).get(data);
                if (value > 1) {
                    shopMapHashMap.get(shop).put(data, --value);
                } else {
                    shopMapHashMap.get(shop).put(data, 0);
                }
            }
        }
    }

    // Matches on product id and, where both sides have them, on color and size ids
    private boolean isEqual(Product product, Pair<Product, Pair<ProductColor, ProductSize>> data) {
        // When all four color and size objects are present, the product, color and size ids must
        // all match. Otherwise it compares size ids when both sides have a size, else color ids
        // when both have a color, else only product ids. Stored keys always have both, so the
        // caller's nulls decide which case applies.
        if (product.getProductSize() == null || product.getProductColor() == null || data.second.first == null || data.second.second == null) {
            if (product.getProductSize() != null && data.second.second != null) {
                if (data.first.getId() != product.getId() || data.second.second.getId() != product.getProductSize().getId()) {
                    return false;
                }
            } else {
                if (product.getProductColor() != null && data.second.first != null) {
                    if (data.first.getId() != product.getId() || data.second.first.getId() != product.getProductColor().getId()) {
                        return false;
                    }
                } else if (data.first.getId() != product.getId()) {
                    return false;
                }
            }
        } else if (data.first.getId() != product.getId() || data.second.first.getId() != product.getProductColor().getId() ||
                data.second.second.getId() != product.getProductSize().getId()) {
            return false;
        }
        return true;
    }

    /**
     * Deletes the matched entry but keeps the shop's map, even when that map becomes empty.
     */
    public void removeProduct(Product product) {
        Shop shop = getShop(product);
        if (shopMapHashMap.containsKey(shop)) {
            boolean isContain = false;
            Pair<Product, Pair<ProductColor, ProductSize>> data = null;
            for (Pair<Product, Pair<ProductColor, ProductSize>> data1 : shopMapHashMap.get(shop).keySet()) {
                if (isEqual(product, data1)) {
                    isContain = true;
                    data = data1;
                    break;
                }
            }
            if (isContain) {
                shopMapHashMap.get(shop).remove(data);
            }
        }
    }

    /**
     * Returns the number of entries for the product's shop, zero-count ones included, not the sum
     * of their counts.
     */
    public int shopProductSize(Product product) {
        Shop shop = getShop(product);
        if (shopMapHashMap.containsKey(shop)) {
            return shopMapHashMap.get(shop).size();
        }
        return 0;
    }

    /**
     * Drops the shop from both maps, so the next getShop for that id stores a new Shop object.
     */
    public void removeShop(Product product) {
        Shop shop = getShop(product);
        shopMap.remove(shop.getId());
        shopMapHashMap.remove(shop);
    }

    public void removeShop(Shop shop) {
        shop = getShop(shop);
        shopMap.remove(shop.getId());
        shopMapHashMap.remove(shop);
    }

    /**
     * Empties the cart but keeps shopMap, so later lookups return the same Shop instances with
     * whatever state they held, such as morePrice.
     */
    public void clear() {
        shopMapHashMap.clear();
    }

    /**
     * Sums the counts for one shop and returns the total as text; for example, entries with counts
     * 2 and 3 give "5". The shop must have a cart entry.
     */
    public String productSize(Shop shop) {
        shop = getShop(shop);
        int value = 0;
        for (Pair<Product, Pair<ProductColor, ProductSize>> product : shopMapHashMap.get(shop).keySet()) {
            value += shopMapHashMap.get(shop).get(product);
        }
        return String.valueOf(value);
    }

    /**
     * Sums the counts across all shops; zero-count entries add nothing.
     */
    public int productSize() {
        int value = 0;
        for (Shop shop : shopMapHashMap.keySet()) {
            for (Pair<Product, Pair<ProductColor, ProductSize>> product : shopMapHashMap.get(shop).keySet()) {
                value += shopMapHashMap.get(shop).get(product);
            }
        }
        return value;
    }

    /**
     * Checks containsKey where productOfSize checks for a non-null map. Both return 0 when no
     * entry matches.
     */
    public int productQuantity(Product product) {
        Shop shop = getShop(product);
        if (shopMapHashMap != null && shopMapHashMap.containsKey(shop)) {
            Pair<Product, Pair<ProductColor, ProductSize>> data = null;

            for (Pair<Product, Pair<ProductColor, ProductSize>> data1 : shopMapHashMap.get(shop).keySet()) {
                if (isEqual(product, data1)) {
                    data = data1;
                    break;
                }
            }
            if (data != null) {
                return shopMapHashMap.get(getShop(product)).get(data);
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Computes the cart total across all shops with the same sale rule as shopByAmount, formatted
     * by Utils.convertMoney.
     */
    public String price() {
        long price = 0;
        for (Shop shop : shopMapHashMap.keySet()) {
            for (Pair<Product, Pair<ProductColor, ProductSize>> data : shopMapHashMap.get(shop).keySet()) {
                int count = shopMapHashMap.get(shop).get(data);
                if (!TextUtils.isEmpty(data.first.getSalePercent()) && Float.parseFloat(data.first.getSalePercent()) != 0) {
                    if (!TextUtils.isEmpty(data.first.getSalePrice()) && Float.parseFloat(data.first.getSalePrice()) != 0) {
                        price += Math.round(Double.parseDouble(data.first.getSalePrice()) * count);
                    } else {
                        price += (long) data.first.getPrice() * count;
                    }
                } else {
                    price += (long) data.first.getPrice() * count;
                }
            }
        }
        return Utils.convertMoney(String.valueOf(price));
    }

    /**
     * Computes the same total as price() but returns plain digits without Utils.convertMoney; for
     * example, "45000".
     */
    public String priceOfDouble() {
        long price = 0;
        for (Shop shop : shopMapHashMap.keySet()) {
            for (Pair<Product, Pair<ProductColor, ProductSize>> data : shopMapHashMap.get(shop).keySet()) {
                int count = shopMapHashMap.get(shop).get(data);
                if (!TextUtils.isEmpty(data.first.getSalePercent()) && Float.parseFloat(data.first.getSalePercent()) != 0) {
                    if (!TextUtils.isEmpty(data.first.getSalePrice()) && Float.parseFloat(data.first.getSalePrice()) != 0) {
                        price += Math.round(Double.parseDouble(data.first.getSalePrice()) * count);
                    } else {
                        price += (long) data.first.getPrice() * count;
                    }
                } else {
                    price += (long) data.first.getPrice() * count;
                }
            }
        }
        return String.valueOf(price);
    }

    /**
     * Computes the total for one shop with the sale rule, formatted by Utils.convertMoney. The
     * shop must have a cart entry.
     */
    public String price(Shop shop) {
        shop = getShop(shop);
        long price = 0;
        for (Pair<Product, Pair<ProductColor, ProductSize>> data : shopMapHashMap.get(shop).keySet()) {
            int count = shopMapHashMap.get(shop).get(data);
            if (!TextUtils.isEmpty(data.first.getSalePercent()) && Float.parseFloat(data.first.getSalePercent()) != 0) {
                if (!TextUtils.isEmpty(data.first.getSalePrice()) && Float.parseFloat(data.first.getSalePrice()) != 0) {
                    price += Math.round(Double.parseDouble(data.first.getSalePrice()) * count);
                } else {
                    price += (long) data.first.getPrice() * count;
                }
            } else {
                price += (long) data.first.getPrice() * count;
            }
        }
        return Utils.convertMoney(String.valueOf(price));
    }

    /**
     * Computes the same per-shop total as price(Shop) and returns it as a number instead of
     * formatted text.
     */
    public double priceDouble(Shop shop) {
        shop = getShop(shop);
        long price = 0;
        for (Pair<Product, Pair<ProductColor, ProductSize>> data : shopMapHashMap.get(shop).keySet()) {
            int count = shopMapHashMap.get(shop).get(data);
            if (!TextUtils.isEmpty(data.first.getSalePercent()) && Float.parseFloat(data.first.getSalePercent()) != 0) {
                if (!TextUtils.isEmpty(data.first.getSalePrice()) && Float.parseFloat(data.first.getSalePrice()) != 0) {
                    price += Math.round(Double.parseDouble(data.first.getSalePrice()) * count);
                } else {
                    price += (long) data.first.getPrice() * count;
                }
            } else {
                price += (long) data.first.getPrice() * count;
            }
        }
        // The long total is widened to double, so fractions were already rounded while summing.
        return price;
    }
}
