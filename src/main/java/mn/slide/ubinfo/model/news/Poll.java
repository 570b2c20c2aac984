/*
 * Parcelable poll with a nullable Integer id, type, description and a list of Answer objects.
 * Answers are parceled as a typed list and rebuilt with Answer.CREATOR, so their order in the list
 * is kept.
 */
package mn.slide.ubinfo.model.news;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class Poll implements Parcelable {
    private Integer id;
    private String type;
    private String description;
    private List<Answer> answers;

    public Poll() {
    }

    public Integer getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public List<Answer> getAnswers() {
        return answers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id goes through writeValue, so a null id is kept. The strings use writeString, which
        // also allows null.
        dest.writeValue(this.id);
        dest.writeString(this.type);
        dest.writeString(this.description);
        // writeTypedList writes the count and then each Answer through its own writeToParcel. A
        // null list becomes -1 and reads back as null.
        dest.writeTypedList(this.answers);
    }

    protected Poll(Parcel in) {
        this.id = (Integer) in.readValue(Integer.class.getClassLoader());
        this.type = in.readString();
        this.description = in.readString();
        // Answer.CREATOR must rebuild each element from the bytes its own writeToParcel produced.
        this.answers = in.createTypedArrayList(Answer.CREATOR);
    }

    public static final Parcelable.Creator<Poll> CREATOR = new Parcelable.Creator<Poll>() {
        @Override
        public Poll createFromParcel(Parcel source) {
            return new Poll(source);
        }

        @Override
        public Poll[] newArray(int size) {
            return new Poll[size];
        }
    };
}
