/*
 * Pairs an id with a PostImage and can cross a Parcel; both fields are read-only.
 */
package mn.slide.ubinfo.ui.ninegag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Template implements Parcelable {
    private String _id;
    private PostImage source;

    public Template() {
    }

    public String get_id() {
        return _id;
    }

    public PostImage getSource() {
        return source;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first and the nested image second, the order the constructor reads. The
        // image may be null, since writeParcelable records a null marker.
        dest.writeString(this._id);
        dest.writeParcelable(this.source, flags);
    }

    protected Template(Parcel in) {
        this._id = in.readString();
        this.source = in.readParcelable(PostImage.class.getClassLoader());
    }

    public static final Parcelable.Creator<Template> CREATOR = new Parcelable.Creator<Template>() {
        @Override
        public Template createFromParcel(Parcel source) {
            return new Template(source);
        }

        @Override
        public Template[] newArray(int size) {
            return new Template[size];
        }
    };
}
