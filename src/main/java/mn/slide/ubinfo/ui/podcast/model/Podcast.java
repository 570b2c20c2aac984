/*
 * Podcast data model that is passed between screens as a Parcelable, with nested Thumb, Audio and
 * Counts parts that are also Parcelable. writeToParcel and the Parcel constructor must stay in
 * step, with every field written and read in the same order, and nested objects restored through
 * their own CREATOR. After creation, this class's setters change only likes, playing, buffer and
 * the like count.
 */
package mn.slide.ubinfo.ui.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Date;

public class Podcast implements Parcelable {
    private String _id;
    private String title;
    private String desc;
    private Thumb thumb;
    private Audio audio;
    private Publisher publisher;
    private Counts counts;
    private ArrayList<String> likes;
    private Date createdAt;
    private boolean playing;
    private PodcastBuffer buffer;

    public Podcast() {
    }

    public String get_id() {
        return _id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public Thumb getThumb() {
        return thumb;
    }

    public Audio getAudio() {
        return audio;
    }

    public Publisher getPublisher() {
        return publisher;
    }

    public Counts getCounts() {
        return counts;
    }

    public void setLikes(ArrayList<String> likes) {
        this.likes = likes;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public void setBuffer(PodcastBuffer buffer) {
        this.buffer = buffer;
    }

    /**
     * True whenever likes holds any entry; the entries themselves are not checked.
     */
    public boolean isLiked() {
        return likes != null && likes.size() > 0;
    }

    public static class Thumb implements Parcelable {
        private String url;

        public Thumb() {
        }

        public String getUrl() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The single url string is the whole parcel; the Thumb(Parcel) constructor reads it
            // back.
            dest.writeString(this.url);
        }

        protected Thumb(Parcel in) {
            this.url = in.readString();
        }

        public static final Parcelable.Creator<Thumb> CREATOR = new Parcelable.Creator<Thumb>() {
            @Override
            public Thumb createFromParcel(Parcel source) {
                return new Thumb(source);
            }

            @Override
            public Thumb[] newArray(int size) {
                return new Thumb[size];
            }
        };
    }

    public static class Audio implements Parcelable {
        private String url;
        private String duration;

        public Audio() {
        }

        public String getUrl() {
            return url;
        }

        public String getDuration() {
            return duration;
        }

        /**
         * duration reads "h:mm:ss" or "mm:ss"; a part that is not a number counts as 0.
         */
        public long getDurationAsSeconds() {
            // Each part multiplies the running total by 60 and adds itself. For example, "1:02:03"
            // gives ((0*60+1)*60+2)*60+3 = 3723, and "5:30" gives 330. "1::30" gives 3630 because
            // the empty middle part counts as 0, and null or "" gives 0.
            long seconds = 0;
            if (duration != null) {
                for (String part : duration.trim().split(":")) {
                    long value;
                    try {
                        value = Long.parseLong(part.trim());
                    } catch (NumberFormatException e) {
                        value = 0;
                    }
                    seconds = seconds * 60 + value;
                }
            }
            return seconds;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // url then duration; the Audio(Parcel) constructor reads them in this same order.
            dest.writeString(this.url);
            dest.writeString(this.duration);
        }

        protected Audio(Parcel in) {
            this.url = in.readString();
            this.duration = in.readString();
        }

        public static final Parcelable.Creator<Audio> CREATOR = new Parcelable.Creator<Audio>() {
            @Override
            public Audio createFromParcel(Parcel source) {
                return new Audio(source);
            }

            @Override
            public Audio[] newArray(int size) {
                return new Audio[size];
            }
        };
    }

    public static class Counts implements Parcelable {
        private int like;
        private int comment;
        private int listen;

        public Counts() {
        }

        public int getLike() {
            return like;
        }

        public void setLike(int like) {
            this.like = like;
        }

        public int getComment() {
            return comment;
        }

        public int getListen() {
            return listen;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Order like, comment, listen must match the reads in the Counts(Parcel) constructor.
            dest.writeInt(this.like);
            dest.writeInt(this.comment);
            dest.writeInt(this.listen);
        }

        protected Counts(Parcel in) {
            this.like = in.readInt();
            this.comment = in.readInt();
            this.listen = in.readInt();
        }

        public static final Parcelable.Creator<Counts> CREATOR = new Parcelable.Creator<Counts>() {
            @Override
            public Counts createFromParcel(Parcel source) {
                return new Counts(source);
            }

            @Override
            public Counts[] newArray(int size) {
                return new Counts[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this._id);
        dest.writeString(this.title);
        dest.writeString(this.desc);
        // writeParcelable records each nested object's class and writes null as a marker, so
        // thumb, audio, publisher, counts or buffer may be null and read back as null.
        dest.writeParcelable(this.thumb, flags);
        dest.writeParcelable(this.audio, flags);
        dest.writeParcelable(this.publisher, flags);
        dest.writeParcelable(this.counts, flags);
        // A null likes list reads back as null through createStringArrayList, so isLiked stays
        // false.
        dest.writeStringList(this.likes);
        // -1 marks a missing createdAt, and the constructor turns it back into null; a Date of
        // exactly -1 ms therefore also comes back as null.
        dest.writeLong(this.createdAt != null ? this.createdAt.getTime() : -1);
        // The boolean travels as one byte, 1 or 0; any non-zero byte reads back as true.
        dest.writeByte(this.playing ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.buffer, flags);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a new field must be added at the
     * same position in both.
     */
    protected Podcast(Parcel in) {
        this._id = in.readString();
        this.title = in.readString();
        this.desc = in.readString();
        // Each nested read passes that class's loader so that the matching CREATOR can be found.
        this.thumb = in.readParcelable(Thumb.class.getClassLoader());
        this.audio = in.readParcelable(Audio.class.getClassLoader());
        this.publisher = in.readParcelable(Publisher.class.getClassLoader());
        this.counts = in.readParcelable(Counts.class.getClassLoader());
        this.likes = in.createStringArrayList();
        long tmpCreatedAt = in.readLong();
        this.createdAt = tmpCreatedAt == -1 ? null : new Date(tmpCreatedAt);
        this.playing = in.readByte() != 0;
        this.buffer = in.readParcelable(PodcastBuffer.class.getClassLoader());
    }

    public static final Parcelable.Creator<Podcast> CREATOR = new Parcelable.Creator<Podcast>() {
        @Override
        public Podcast createFromParcel(Parcel source) {
            return new Podcast(source);
        }

        @Override
        public Podcast[] newArray(int size) {
            return new Podcast[size];
        }
    };
}
