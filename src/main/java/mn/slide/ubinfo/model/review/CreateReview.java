/*
 * Write-only bundle of place details: name, description, contacts, coordinates, opening hours, a
 * weekly day schedule, tags and a category list. Every field has a setter and none has a getter,
 * so the class only collects values for code that reads its fields directly. Unset int and double
 * fields stay 0 and unset booleans stay false, which cannot be told apart from an explicit 0 or
 * false.
 */
package mn.slide.ubinfo.model.review;

import java.util.ArrayList;
import java.util.List;

public class CreateReview {
    private int id;
    /**
     * Separate from id. Both are plain ints that default to 0 when never set.
     */
    private int place_id;
    private String name;
    private String desc;
    private String address;
    private String company_type;
    private double lat;
    private double lon;
    private String phone1;
    private String phone2;
    private String phone3;
    private String website;
    private String youtube;
    /**
     * Opening time is split into hour and minute ints with no range checks. For example, 9:30 to
     * 18:00 is start_hour 9, start_min 30, end_hour 18 and end_min 0.
     */
    private int start_hour;
    private int start_min;
    private int end_hour;
    private int end_min;
    /**
     * One flag per weekday, Monday through Sunday. A day is marked only when its flag is set to
     * true.
     */
    private boolean sch_mon;
    private boolean sch_tue;
    private boolean sch_wed;
    private boolean sch_thu;
    private boolean sch_fri;
    private boolean sch_sat;
    private boolean sch_sun;
    /**
     * Stored as passed, not copied, so later changes to the caller's list show through here.
     */
    private ArrayList<String> tags;
    private List<CreateCategory> placecats;

    public void setId(int id) {
        this.id = id;
    }

    public void setPlace_id(int place_id) {
        this.place_id = place_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setPhone1(String phone1) {
        this.phone1 = phone1;
    }

    public void setPhone2(String phone2) {
        this.phone2 = phone2;
    }

    public void setPhone3(String phone3) {
        this.phone3 = phone3;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public void setYoutube(String youtube) {
        this.youtube = youtube;
    }

    public void setStart_hour(int start_hour) {
        this.start_hour = start_hour;
    }

    public void setStart_min(int start_min) {
        this.start_min = start_min;
    }

    public void setEnd_hour(int end_hour) {
        this.end_hour = end_hour;
    }

    public void setEnd_min(int end_min) {
        this.end_min = end_min;
    }

    public void setSch_mon(boolean sch_mon) {
        this.sch_mon = sch_mon;
    }

    public void setSch_tue(boolean sch_tue) {
        this.sch_tue = sch_tue;
    }

    public void setSch_wed(boolean sch_wed) {
        this.sch_wed = sch_wed;
    }

    public void setSch_thu(boolean sch_thu) {
        this.sch_thu = sch_thu;
    }

    public void setSch_fri(boolean sch_fri) {
        this.sch_fri = sch_fri;
    }

    public void setSch_sat(boolean sch_sat) {
        this.sch_sat = sch_sat;
    }

    public void setSch_sun(boolean sch_sun) {
        this.sch_sun = sch_sun;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }

    /**
     * Keeps the caller's list reference as is, so the list must not be changed after handing it
     * over unless that change is meant to carry through.
     */
    public void setPlacecats(List<CreateCategory> placecats) {
        this.placecats = placecats;
    }
}
