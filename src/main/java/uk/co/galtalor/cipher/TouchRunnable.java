package uk.co.galtalor.cipher;

import android.view.MotionEvent;

/**
 * Delivers a copied touch to the current scene on the GL thread; it is ignored while a scene is
 * being switched.
 */
public class TouchRunnable implements Runnable {

	final MotionEvent motion;
	final float yOffset;

	TouchRunnable(MotionEvent motion, float yOffset) {
		this.motion = motion;
		this.yOffset = yOffset;
	}

	@Override
	public void run() {
		if (AppController.modeStep == -1 && EventBus.current != null) {
			EventBus.current.onTouch(motion, yOffset);
		}
		motion.recycle();
	}
}
