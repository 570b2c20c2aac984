/*
 * One schedule entry with a start time and a name as strings, plus an end time and a live flag
 * that callers can set after the object is built. All four fields go through a Parcel. Times are
 * plain strings, so no parsing or time-zone handling happens here.
 */
package mn.slide.ubinfo.model.tv;

import android.os.Parcel;
import android.os.Parcelable;

public class TvProgram implements Parcelable {
    private String time;
    private String name;
    private String endTime;
    private boolean live;

    public TvProgram() {
    }

    public String getTime() {
        return time;
    }

    public String getName() {
        return name;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Unlike time, endTime is settable, so it can be filled in after construction while the start
     * time stays as received.
     */
    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.time);
        dest.writeString(this.name);
        dest.writeString(this.endTime);
        // Sends live as one byte, 1 for true and 0 for false. It is read back as true for any
        // nonzero byte.
        dest.writeByte(this.live ? (byte) 1 : (byte) 0);
    }

    protected TvProgram(Parcel in) {
        this.time = in.readString();
        this.name = in.readString();
        this.endTime = in.readString();
        this.live = in.readByte() != 0;
    }

    public static final Parcelable.Creator<TvProgram> CREATOR = new Parcelable.Creator<TvProgram>() {
        @Override
        public TvProgram createFromParcel(Parcel source) {
            return new TvProgram(source);
        }

        @Override
        public TvProgram[] newArray(int size) {
            return new TvProgram[size];
        }
    };
}
