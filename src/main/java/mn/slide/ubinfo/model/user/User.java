/*
 * Holds a user profile: numeric and string ids, email, name, image, admin flag, birth year,
 * gender, status and branch codes, an office id, and nested UserStatus, UserBranch and Office
 * objects. All fourteen fields pass through an Android Parcel in declaration order, and the nested
 * objects are written as their own Parcelables. status, branch and office_id have setters but no
 * getters, while the matching nested objects have both.
 */
package mn.slide.ubinfo.model.user;

import android.os.Parcel;
import android.os.Parcelable;

public class User implements Parcelable {
    /**
     * There are two ids. id is a boxed Integer that may be null, and _id is a String; each is
     * written and read on its own.
     */
    private Integer id;
    private String _id;
    private String email;
    private String name;
    private String image;
    private boolean admin;
    private int birth_year;
    private int gender;
    private int status;
    private int branch;
    /**
     * Kept apart from the office object. Setting one never changes the other, so callers must keep
     * the two consistent themselves.
     */
    private Integer office_id;
    private UserStatus userStatus;
    private UserBranch userBranch;
    private Office office;

    public User() {
    }

    public Integer getId() {
        return id;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public int getBirth_year() {
        return birth_year;
    }

    public void setBirth_year(int birth_year) {
        this.birth_year = birth_year;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setBranch(int branch) {
        this.branch = branch;
    }

    public void setOffice_id(Integer office_id) {
        this.office_id = office_id;
    }

    public UserStatus getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(UserStatus userStatus) {
        this.userStatus = userStatus;
    }

    public UserBranch getUserBranch() {
        return userBranch;
    }

    public void setUserBranch(UserBranch userBranch) {
        this.userBranch = userBranch;
    }

    public Office getOffice() {
        return office;
    }

    public void setOffice(Office office) {
        this.office = office;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.id);
        dest.writeString(this._id);
        dest.writeString(this.email);
        dest.writeString(this.name);
        dest.writeString(this.image);
        // Writes admin as one byte, 1 or 0. It is read back as true for any nonzero value.
        dest.writeByte(this.admin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.birth_year);
        dest.writeInt(this.gender);
        dest.writeInt(this.status);
        dest.writeInt(this.branch);
        dest.writeValue(this.office_id);
        // Writes each nested object with its class name, so a null one round trips as null.
        dest.writeParcelable(this.userStatus, flags);
        dest.writeParcelable(this.userBranch, flags);
        dest.writeParcelable(this.office, flags);
    }

    /**
     * Mirrors writeToParcel step for step. readValue returns Object, hence the Integer casts, and
     * readParcelable uses each nested class's own loader.
     */
    protected User(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this._id = in.readString();
        this.email = in.readString();
        this.name = in.readString();
        this.image = in.readString();
        this.admin = in.readByte() != 0;
        this.birth_year = in.readInt();
        this.gender = in.readInt();
        this.status = in.readInt();
        this.branch = in.readInt();
        this.office_id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.userStatus = in.readParcelable(UserStatus.class.getClassLoader());
        this.userBranch = in.readParcelable(UserBranch.class.getClassLoader());
        this.office = in.readParcelable(Office.class.getClassLoader());
    }

    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
