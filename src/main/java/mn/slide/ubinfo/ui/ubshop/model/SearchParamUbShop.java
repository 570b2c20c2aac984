/*
 * Gathers the filters for a shop search as public fields. Boxed types stay null when a filter is
 * not used. Paging starts at offset 0 with limit 10, sort defaults to 1, provider defaults to
 * "store" and special_store defaults to true.
 */
package mn.slide.ubinfo.ui.ubshop.model;

import java.util.Collection;
import java.util.Map;

public class SearchParamUbShop {

    public Integer store_id;

    public String string;

    public Integer category_id;

    public int limit = 10;

    public int sort = 1;

    public Collection<Integer> events;

    public Long min_price;

    public Long max_price;

    public String condition;

    public Map<String, String> component;

    public String type;

    public Boolean is_store;

    public int offset = 0;

    public Integer city_id;

    public Boolean top;

    public Double lat;
    public Double lng;

    public Integer user_id;

    public String provider = "store";

    public Integer main_id;

    public Integer event_id;

    public Integer relation_id;

    public Boolean special_store = true;
}
