/*
 * Selectable tag with an id, a name and a selection flag that travels through a Parcel. Equality
 * and hashing use only the id, so tag objects can be matched across lists regardless of name or
 * selection.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class TagReview implements Parcelable {
    private int id;
    private String name;
    private boolean selected;

    public TagReview() {
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TagReview that = (TagReview) o;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        // Stores the flag as one byte. The constructor reads any nonzero byte back as true.
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    protected TagReview(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.selected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TagReview> CREATOR = new Parcelable.Creator<TagReview>() {
        @Override
        public TagReview createFromParcel(Parcel source) {
            return new TagReview(source);
        }

        @Override
        public TagReview[] newArray(int size) {
            return new TagReview[size];
        }
    };
}
