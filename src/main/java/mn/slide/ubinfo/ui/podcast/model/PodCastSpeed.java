/*
 * Holds one playback speed, fixed at construction and exposed read-only.
 */
package mn.slide.ubinfo.ui.podcast.model;

public class PodCastSpeed {
    private float speed;

    public PodCastSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }
}
