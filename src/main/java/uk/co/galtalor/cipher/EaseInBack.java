package uk.co.galtalor.cipher;

public class EaseInBack {

	private static final float OVERSHOOT = 1.70158f;

	/**
	 * Pulls back first, then accelerates: begin at time 0, begin + change at duration.
	 */
	public static float easeIn(float time, float begin, float change, float duration) {
		float t = time / duration;
		return change * t * t * ((OVERSHOOT + 1) * t - OVERSHOOT) + begin;
	}

	/**
	 * The same curve for an angle, with a smaller pull back.
	 */
	public static float easeInRotation(float time, float begin, float change, float duration) {
		float t = time / duration;
		float s = OVERSHOOT * 0.5f;
		return change * t * t * ((s + 1) * t - s) + begin;
	}
}
