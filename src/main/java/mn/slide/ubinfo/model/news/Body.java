/*
 * Parcelable wrapper of one content string, set only through the constructor. The public
 * constructor takes the content, and the protected one rebuilds it from a Parcel via CREATOR.
 */
package mn.slide.ubinfo.model.news;

import android.os.Parcel;
import android.os.Parcelable;

public class Body implements Parcelable {
    private String content;

    /**
     * content may be null. writeString and readString carry a null through unchanged.
     */
    public Body(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content);
    }

    protected Body(Parcel in) {
        this.content = in.readString();
    }

    public static final Parcelable.Creator<Body> CREATOR = new Parcelable.Creator<Body>() {
        @Override
        public Body createFromParcel(Parcel source) {
            return new Body(source);
        }

        @Override
        public Body[] newArray(int size) {
            return new Body[size];
        }
    };
}
