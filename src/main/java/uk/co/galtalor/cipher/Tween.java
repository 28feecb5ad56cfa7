package uk.co.galtalor.cipher;

public class Tween {

	/**
	 * Quadratic ease in and out: begin at time 0, begin + change at duration.
	 */
	public static float ease(float time, float begin, float change, float duration) {
		float t = time / (duration / 2);
		if (t < 1) {
			return change / 2 * t * t + begin;
		}
		t--;
		return -change / 2 * (t * (t - 2) - 1) + begin;
	}
}
