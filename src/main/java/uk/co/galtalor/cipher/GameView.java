package uk.co.galtalor.cipher;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import uk.co.galtalor.luxmeter.R;

/**
 * The GLES 2 surface under the banner, filling the layout. Touches are handed to the GL thread.
 */
public class GameView extends GLSurfaceView {

	public static GameView instance = null;
	public static GameRenderer renderer = null;

	public GameView(Context context) {
		super(context);
		instance = this;
		setEGLContextClientVersion(2);
		Config.glesVersion = 2;
		renderer = new GameRenderer();
		setRenderer(renderer);
		// Index 0 keeps the banner on top.
		((RelativeLayout)((Activity)context).findViewById(R.id.layout)).addView(this, 0,
				new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	/**
	 * The viewport sits at the bottom-left, so y is taken from the view's height less the scene's.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		queueEvent(new TouchRunnable(MotionEvent.obtain(event), getHeight() - Sprite.screenHeight));
		return true;
	}
}
