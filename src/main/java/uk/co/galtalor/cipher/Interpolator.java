package uk.co.galtalor.cipher;

public class Interpolator {

	/**
	 * Elastic ease out from begin to begin + change over duration steps: it overshoots, settles
	 * and ends exactly on the target.
	 */
	public static float interpolate(int time, float begin, float change, int duration) {
		if (time <= 0) {
			return begin;
		}
		if (time >= duration) {
			return begin + change;
		}
		float t = (float)time / duration;
		float period = 0.3f;
		return (float)(change * Math.pow(2, -10 * t) * Math.sin((t - period / 4) * (2 * Math.PI) / period) + change + begin);
	}
}
