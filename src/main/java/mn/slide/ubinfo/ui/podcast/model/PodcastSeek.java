/*
 * Holds one target playback position, as a long, for a seek request.
 */
package mn.slide.ubinfo.ui.podcast.model;

public class PodcastSeek {
	private long seekTO;

	public PodcastSeek(long seekTO) {
		this.seekTO = seekTO;
	}

	public long getSeekTO() {
		return seekTO;
	}

	public void setSeekTO(long seekTO) {
		this.seekTO = seekTO;
	}
}
