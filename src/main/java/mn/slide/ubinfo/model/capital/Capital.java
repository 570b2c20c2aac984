/*
 * Parcelable Capital record holding display strings with their colors, an upvote count, a voted
 * flag and a creation date. Only upvote and voted have setters, so a caller can update the vote
 * state in place while the other fields stay as they were filled. writeToParcel and the Parcel
 * constructor must handle all eleven fields in the same order, or every later field is misread.
 */
package mn.slide.ubinfo.model.capital;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

public class Capital implements Parcelable {
    private int id;
    private String number;
    private String image;
    private String description;
    private String status;
    private String status_color;
    private String category;
    private String category_color;
    private int upvote;
    private boolean voted;
    /**
     * created_at may be null, so it needs the sentinel handling in the Parcel code below.
     */
    private Date created_at;

    public Capital() {
    }

    public int getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getImage() {
        return image;
    }

    public String getDescription() {
        return description;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_color() {
        return status_color;
    }

    public String getCategory() {
        return category;
    }

    public String getCategory_color() {
        return category_color;
    }

    public int getUpvote() {
        return upvote;
    }

    /**
     * setUpvote and setVoted each change only their own field. Keeping the count and the flag
     * consistent is up to the caller.
     */
    public void setUpvote(int upvote) {
        this.upvote = upvote;
    }

    public boolean isVoted() {
        return voted;
    }

    public void setVoted(boolean voted) {
        this.voted = voted;
    }

    public Date getCreated_at() {
        return created_at;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.number);
        dest.writeString(this.image);
        dest.writeString(this.description);
        dest.writeString(this.status);
        dest.writeString(this.status_color);
        dest.writeString(this.category);
        dest.writeString(this.category_color);
        dest.writeInt(this.upvote);
        // voted is written as one byte, 1 or 0, and the reader takes any nonzero byte as true.
        dest.writeByte(this.voted ? (byte) 1 : (byte) 0);
        // A null date is written as -1 and a real date as its epoch milliseconds. For example, a
        // null created_at writes -1 and reads back as null.
        dest.writeLong(this.created_at != null ? this.created_at.getTime() : -1);
    }

    protected Capital(Parcel in) {
        this.id = in.readInt();
        this.number = in.readString();
        this.image = in.readString();
        this.description = in.readString();
        this.status = in.readString();
        this.status_color = in.readString();
        this.category = in.readString();
        this.category_color = in.readString();
        this.upvote = in.readInt();
        this.voted = in.readByte() != 0;
        // This long was written last, so this read must stay last. It is turned back into a Date
        // only when it is not the -1 marker.
        long tmpCreated_at = in.readLong();
        this.created_at = tmpCreated_at == -1 ? null : new Date(tmpCreated_at);
    }

    public static final Parcelable.Creator<Capital> CREATOR = new Parcelable.Creator<Capital>() {
        @Override
        public Capital createFromParcel(Parcel source) {
            return new Capital(source);
        }

        @Override
        public Capital[] newArray(int size) {
            return new Capital[size];
        }
    };
}
