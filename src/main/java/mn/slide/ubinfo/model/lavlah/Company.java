/*
 * Holds one company's directory data, with getters and setters, plus a few methods that turn
 * schedule and timetable fields into display strings. It also flattens itself to an Android Parcel
 * so it can be passed between components. The display helpers return Mongolian text and join parts
 * with the HTML line break "<br/>". Each helper returns an empty string when its source data is
 * absent, though openDay and openDate need schedule or timetable set first. The Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, since a Parcel carries no field
 * names.
 */
package mn.slide.ubinfo.model.lavlah;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class Company implements Parcelable {
    /**
     * Flag read by isPhone and set by setPhone(boolean); it is separate from the phone list below.
     */
    private boolean isPhone;
    private boolean isDelivery;
    private List<String> website;
    private String _id;
    private String name;
    private String category;
    private String address;
    private CompanyTimeTable timetable;
    /**
     * Boxed so it can be null as well as true or false; the Parcel code uses writeValue and
     * readValue so that null survives the round trip.
     */
    private Boolean open;
    /**
     * Written with writeTypedList and rebuilt through Phone.CREATOR.
     */
    private List<Phone> phone;

    public List<Phone> getPhone() {
        return phone;
    }

    public void setPhone(List<Phone> phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Boolean getOpen() {
        return open;
    }

    public void setOpen(Boolean open) {
        this.open = open;
    }

    /**
     * Single day entry that openDay turns into a label; it must be non-null before openDay runs.
     */
    private CompanySchedule schedule;

    public CompanySchedule getSchedule() {
        return schedule;
    }

    /**
     * Formats the current date with pattern "EE", giving a three-letter name such as "Wed", and
     * compares it ignoring case with schedule.getDay(). A match returns the today label; otherwise
     * the stored day is matched against "mon" through "sun" to pick that day's Mongolian name.
     * Example: on a Wednesday with day "fri", the first test fails and the Friday name is
     * returned. An unmatched day returns an empty string, and a null schedule or day throws
     * NullPointerException. Each label ends with a space so text can follow directly.
     */
    public String openDay() {
        String nowDay = "";

        // Uses the device's default time zone, so the today test follows local time.
        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps the abbreviation in English whatever the device language, so it can
        // match the English day codes below.
        SimpleDateFormat simpleTimeFormat = new SimpleDateFormat("EE", Locale.ENGLISH);
        String toDayDate = simpleTimeFormat.format(calendar.getTime());

        if (toDayDate.equalsIgnoreCase(schedule.getDay())) {
            nowDay = "Өнөөдөр ";
        } else if (schedule.getDay().equalsIgnoreCase("mon")) {
            nowDay = "Даваа ";
        } else if (schedule.getDay().equalsIgnoreCase("tue")) {
            nowDay = "Мягмар ";
        } else if (schedule.getDay().equalsIgnoreCase("wed")) {
            nowDay = "Лхагва ";
        } else if (schedule.getDay().equalsIgnoreCase("thu")) {
            nowDay = "Пүрэв ";
        } else if (schedule.getDay().equalsIgnoreCase("fri")) {
            nowDay = "Баасан ";
        } else if (schedule.getDay().equalsIgnoreCase("sat")) {
            nowDay = "Бямба ";
        } else if (schedule.getDay().equalsIgnoreCase("sun")) {
            nowDay = "Ням ";
        }
        return nowDay;
    }

    public void setSchedule(CompanySchedule schedule) {
        this.schedule = schedule;
    }

    private List<CompanyPosition> positions;
    private List<CompanyAddress> addresses;

    public boolean isPhone() {
        return isPhone;
    }

    /**
     * Overload of setPhone that sets the boolean flag, not the phone list; a boolean argument
     * selects this one.
     */
    public void setPhone(boolean phone) {
        isPhone = phone;
    }

    public boolean isDelivery() {
        return isDelivery;
    }

    public void setDelivery(boolean delivery) {
        isDelivery = delivery;
    }

    public List<String> getWebsite() {
        return website;
    }

    public void setWebsite(List<String> website) {
        this.website = website;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public List<CompanyPosition> getPositions() {
        return positions;
    }

    public void setPositions(List<CompanyPosition> positions) {
        this.positions = positions;
    }

    public List<CompanyAddress> getAddresses() {
        return addresses;
    }

    public void setAddresses(List<CompanyAddress> addresses) {
        this.addresses = addresses;
    }

    public CompanyTimeTable getTimetable() {
        return timetable;
    }

    /**
     * Joins every website entry with "<br/>", so ["a", "b"] gives "a<br/>b"; a null list gives an
     * empty string.
     */
    public String webSite() {
        String web = "";
        if (getWebsite() != null) {
            web = TextUtils.join("<br/>", getWebsite());
        }
        return web;
    }

    /**
     * Returns an empty string unless both timetable and its lunch entry exist. Otherwise it
     * returns a line that starts with " <br/>", so it can be appended after other text, followed
     * by the from and to labels separated by " - ". The lunch from and to values must then be
     * non-null.
     */
    public String getLunchTime() {
        String lunchTime = "";
        if (getTimetable() != null) {
            if (getTimetable().getLunch() != null) {
                lunchTime = " <br/>Цайны цаг: " + getTimetable().getLunch().getFrom().getLabel() + " - " + getTimetable().getLunch().getTo().getLabel();
            }
        }
        return lunchTime;
    }

    /**
     * Checks the days in order from Monday to Sunday and returns the first one that has a from
     * time, built from that day's label, its from label and a suffix. For example, with mon null
     * and tue.from set, the Tuesday text is returned. Null days and days with a null from are
     * skipped; if none qualifies, the result is an empty string. timetable itself must be
     * non-null.
     */
    public String openDate() {
        String openDate = "";

        if (timetable.getMon() != null) {
            if (timetable.getMon().getFrom() != null) {
                openDate = "Даваа " + timetable.getMon().getFrom().getLabel() + " цагт ";
                return openDate;
            }
        }

        if (timetable.getTue() != null) {
            if (timetable.getTue().getFrom() != null) {
                openDate = "Мягмар " + timetable.getTue().getFrom().getLabel() + " цагт ";
                return openDate;
            }
        }

        if (timetable.getWed() != null) {
            if (timetable.getWed().getFrom() != null) {
                openDate = "3 өдөр " + timetable.getWed().getFrom().getLabel() + " цагт ";
                return openDate;
            }
        }

        if (timetable.getThu() != null) {
            if (timetable.getThu().getFrom() != null) {
                openDate = "4 өдөр " + timetable.getThu().getFrom().getLabel() + " цагт ";
                return openDate;
            }
        }

        if (timetable.getFri() != null) {
            if (timetable.getFri().getFrom() != null) {
                openDate = "5 өдөр " + timetable.getFri().getFrom().getLabel() + " цагт ";
                return openDate;
            }
        }

        if (timetable.getSat() != null) {
            if (timetable.getSat().getFrom() != null) {
                openDate = "Хагас сайн өдөр " + timetable.getSat().getFrom().getLabel() + " цагт ";
                return openDate;
            }
        }

        if (timetable.getSun() != null) {
            if (timetable.getSun().getFrom() != null) {
                openDate = "Бүтэн сайн өдөр " + timetable.getSun().getFrom().getLabel() + " цагт ";
                return openDate;
            }
        }

        return openDate;
    }

    public void setTimetable(CompanyTimeTable timetable) {
        this.timetable = timetable;
    }

    public Company() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are stored as one byte each, 1 for true and 0 for false, matching the != 0 test
        // on read.
        dest.writeByte(this.isPhone ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDelivery ? (byte) 1 : (byte) 0);
        dest.writeStringList(this.website);
        dest.writeString(this._id);
        dest.writeString(this.name);
        dest.writeString(this.category);
        dest.writeString(this.address);
        // Nested Parcelables are written through their own writeToParcel; a null is allowed and
        // reads back as null.
        dest.writeParcelable(this.timetable, flags);
        dest.writeValue(this.open);
        dest.writeParcelable(this.schedule, flags);
        dest.writeTypedList(this.phone);
    }

    /**
     * Reads fields in the same order writeToParcel wrote them; changing one side without the other
     * shifts every later field.
     */
    protected Company(Parcel in) {
        this.isPhone = in.readByte() != 0;
        this.isDelivery = in.readByte() != 0;
        this.website = in.createStringArrayList();
        this._id = in.readString();
        this.name = in.readString();
        this.category = in.readString();
        this.address = in.readString();
        // The class loader lets the Parcel find the CompanyTimeTable CREATOR when rebuilding the
        // nested object.
        this.timetable = in.readParcelable(CompanyTimeTable.class.getClassLoader());
        this.open = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.schedule = in.readParcelable(CompanySchedule.class.getClassLoader());
        this.phone = in.createTypedArrayList(Phone.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android uses this static field to rebuild Company objects and arrays from a Parcel; it must
     * be public, static and named CREATOR.
     */
    public static final Parcelable.Creator<Company> CREATOR = new Parcelable.Creator<Company>() {
        @Override
        public Company createFromParcel(Parcel source) {
            return new Company(source);
        }

        @Override
        public Company[] newArray(int size) {
            return new Company[size];
        }
    };
}
