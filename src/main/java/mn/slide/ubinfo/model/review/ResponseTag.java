/*
 * Wraps one TagReview and parcels it as a nested Parcelable; Review carries a list of these
 * through CREATOR.
 */
package mn.slide.ubinfo.model.review;

import android.os.Parcel;
import android.os.Parcelable;

public class ResponseTag implements Parcelable {
    private TagReview rev_tag;

    public TagReview getRev_tag() {
        return rev_tag;
    }

    public void setRev_tag(TagReview rev_tag) {
        this.rev_tag = rev_tag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Passes the caller's flags on to the TagReview's own writeToParcel; a null tag is written
        // as a null marker.
        dest.writeParcelable(this.rev_tag, flags);
    }

    public ResponseTag() {
    }

    protected ResponseTag(Parcel in) {
        // TagReview's class loader lets readParcelable find the CREATOR named in the parcel; a tag
        // written as null reads back as null.
        this.rev_tag = in.readParcelable(TagReview.class.getClassLoader());
    }

    public static final Parcelable.Creator<ResponseTag> CREATOR = new Parcelable.Creator<ResponseTag>() {
        @Override
        public ResponseTag createFromParcel(Parcel source) {
            return new ResponseTag(source);
        }

        @Override
        public ResponseTag[] newArray(int size) {
            return new ResponseTag[size];
        }
    };
}
