package uk.co.galtalor.cipher;

public class EaseOut {

	/**
	 * Cubic ease out: begin at time 0, begin + change at duration.
	 */
	public static float ease(float time, float begin, float change, float duration) {
		float t = time / duration - 1;
		return change * (t * t * t + 1) + begin;
	}
}
