/*
 * Search suggestion backed by one word string. getBody hands that word to the floating search
 * view, and the Parcelable methods that SearchSuggestion brings in write and read only the word.
 */
package mn.slide.ubinfo.model.lavlah;

import android.os.Parcel;
import android.os.Parcelable;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

public class Word implements SearchSuggestion {
    private String word;

    public Word() {
    }

    @Override
    public String getBody() {
        // Returns the word itself, which is null if the word was never set.
        return word;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.word);
    }

    protected Word(Parcel in) {
        // Reads back the single string written by writeToParcel.
        this.word = in.readString();
    }

    public static final Parcelable.Creator<Word> CREATOR = new Parcelable.Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel source) {
            return new Word(source);
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };
}
