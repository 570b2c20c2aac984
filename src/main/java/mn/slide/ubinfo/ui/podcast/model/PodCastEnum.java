/*
 * Player states and commands, each paired with a fixed integer code.
 */
package mn.slide.ubinfo.ui.podcast.model;

public enum PodCastEnum {
	BUFFERING(1), PLAYING(2), END(3), STOP(4),
	FORWARD30(5), BACK10(6), PAUSE(7), PLAY(8);
	public int type;

	PodCastEnum(int type) {
		this.type = type;
	}
}
