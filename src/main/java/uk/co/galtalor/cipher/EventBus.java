package uk.co.galtalor.cipher;

import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * The base of every scene. The scene being built or shown is current; it owns every live texture,
 * the sprites that follow a second pointer, and the long-press timer. Touches reach it on the GL
 * thread.
 */
public class EventBus extends Container {

	public static EventBus current = null;
	public static ArrayList<Texture> textures = new ArrayList<Texture>();
	private static ArrayList<ToggleSprite> registered = new ArrayList<ToggleSprite>();

	public EventListener longPressListener = null;
	public long pressStartTime = -1;

	private ToggleSprite captured = null;
	private int primaryId = -1;
	private int secondId = -1;

	/**
	 * Sprites built in a scene's constructor attach to it through current.
	 */
	public EventBus() {
		current = this;
	}

	/**
	 * Sprites listening for 9, 10 and 11 get the second pointer's events.
	 */
	public static void register(ToggleSprite sprite, boolean add) {
		registered.remove(sprite);
		if (add) {
			registered.add(sprite);
		}
	}

	public static void unregister(ToggleSprite sprite) {
		registered.remove(sprite);
	}

	/**
	 * Scene switch, on the GL thread: the scene's textures are destroyed.
	 */
	@Override
	public void reset() {
		super.reset();
		registered.clear();
		longPressListener = null;
		captured = null;
		for (Texture texture : new ArrayList<Texture>(textures)) {
			texture.destroy();
		}
		textures.clear();
	}

	/**
	 * Pause, on the UI thread: the GL context is gone with its textures, so they are only dropped;
	 * the scene's own reset still runs (the meter and modifier scenes save their settings there).
	 */
	@Override
	public void dispose() {
		textures.clear();
		reset();
	}

	/**
	 * y is in view pixels; the scene's viewport sits at the view's bottom-left, yOffset below its
	 * top. Down, move and up of the first pointer go to the toggle it pressed as 2, 3 and 1 (0 too
	 * when lifted over it); the second pointer's go to the registered sprites as 10, 11 and 9.
	 */
	public void onTouch(MotionEvent motion, float yOffset) {
		int action = motion.getActionMasked();
		int index = motion.getActionIndex();
		int id = motion.getPointerId(index);
		if (action == MotionEvent.ACTION_DOWN) {
			primaryId = id;
			secondId = -1;
			Sprite hit = hitTest(motion.getX(index), motion.getY(index) - yOffset);
			if (hit instanceof ToggleSprite) {
				captured = (ToggleSprite)hit;
				captured.setPressed(true);
				send(captured, 2, motion.getX(index), motion.getY(index) - yOffset);
			}
		} else if (action == MotionEvent.ACTION_POINTER_DOWN) {
			if (secondId == -1 && id != primaryId) {
				secondId = id;
				sendRegistered(10, motion.getX(index), motion.getY(index) - yOffset);
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			for (int i = 0; i < motion.getPointerCount(); i++) {
				float x = motion.getX(i);
				float y = motion.getY(i) - yOffset;
				if (motion.getPointerId(i) == primaryId && captured != null) {
					send(captured, 3, x, y);
				} else if (motion.getPointerId(i) == secondId) {
					sendRegistered(11, x, y);
				}
			}
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_CANCEL) {
			// Only a pointer-up leaves the other pointer down.
			boolean ended = action != MotionEvent.ACTION_POINTER_UP;
			float x = motion.getX(index);
			float y = motion.getY(index) - yOffset;
			if (secondId != -1 && (ended || id == secondId)) {
				secondId = -1;
				sendRegistered(9, x, y);
			}
			if (captured != null && (ended || id == primaryId)) {
				ToggleSprite sprite = captured;
				captured = null;
				sprite.setPressed(false);
				send(sprite, 1, x, y);
				if (action != MotionEvent.ACTION_CANCEL && sprite.hitTest(x, y) == sprite) {
					send(sprite, 0, x, y);
				}
			}
			if (ended || id == primaryId) {
				primaryId = -1;
			}
		}
	}

	/**
	 * The event carries the point in the sprite's own coordinates.
	 */
	private static void send(ToggleSprite sprite, int type, float x, float y) {
		sprite.hitTest(x, y);
		Event event = new Event(type);
		event.x = ToggleSprite.mapBuffer[0];
		event.y = ToggleSprite.mapBuffer[1];
		sprite.dispatchEvent(event);
	}

	private static void sendRegistered(int type, float x, float y) {
		for (ToggleSprite sprite : new ArrayList<ToggleSprite>(registered)) {
			send(sprite, type, x, y);
		}
	}
}
