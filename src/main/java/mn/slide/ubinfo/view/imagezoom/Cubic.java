/*
 * Cubic ease-out: returns start at time 0 and start plus end at time equal to duration.
 */
package mn.slide.ubinfo.view.imagezoom;

public class Cubic {
	
	public static float easeOut(float time, float start, float end, float duration) {
		float t = time / duration - 1.0f;
		return end * (t * t * t + 1.0f) + start;
	}
}
