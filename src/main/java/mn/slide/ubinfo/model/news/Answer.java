/*
 * Parcelable answer with a nullable Integer id and a name. Poll keeps a list of these and rebuilds
 * them with this CREATOR.
 */
package mn.slide.ubinfo.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class Answer implements Parcelable {
    private Integer id;
    private String name;

    public Answer() {
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id survives the round trip and
        // readValue returns an Integer to cast.
        dest.writeValue(this.id);
        dest.writeString(this.name);
    }

    protected Answer(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        // name is read second because it was written second.
        this.name = in.readString();
    }

    public static final Parcelable.Creator<Answer> CREATOR = new Parcelable.Creator<Answer>() {
        @Override
        public Answer createFromParcel(Parcel source) {
            return new Answer(source);
        }

        @Override
        public Answer[] newArray(int size) {
            return new Answer[size];
        }
    };
}
