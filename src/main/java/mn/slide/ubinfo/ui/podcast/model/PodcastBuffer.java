/*
 * Carries a playback position, buffered position and duration as longs, and can be passed inside
 * an Android Parcel.
 */
package mn.slide.ubinfo.ui.podcast.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PodcastBuffer implements Parcelable {
	private long position, bufferedPosition, duration;

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getPosition() {
		return position;
	}

	public void setPosition(long position) {
		this.position = position;
	}

	public long getBufferedPosition() {
		return bufferedPosition;
	}

	public void setBufferedPosition(long bufferedPosition) {
		this.bufferedPosition = bufferedPosition;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the three fields in a fixed order; the Parcel constructor reads them back in that
	 * same order, so the two must change together.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.position);
		dest.writeLong(this.bufferedPosition);
		dest.writeLong(this.duration);
	}

	public PodcastBuffer() {
	}

	protected PodcastBuffer(Parcel in) {
		this.position = in.readLong();
		this.bufferedPosition = in.readLong();
		this.duration = in.readLong();
	}

	/**
	 * Parcelable requires this field to rebuild instances, and arrays of them, from a Parcel.
	 */
	public static final Parcelable.Creator<PodcastBuffer> CREATOR = new Parcelable.Creator<PodcastBuffer>() {
		@Override
		public PodcastBuffer createFromParcel(Parcel source) {
			return new PodcastBuffer(source);
		}

		@Override
		public PodcastBuffer[] newArray(int size) {
			return new PodcastBuffer[size];
		}
	};
}
