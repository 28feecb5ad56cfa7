package uk.co.galtalor.cipher;

/**
 * A typed message. target is the sprite dispatching it; x and y are local to the touched sprite.
 */
public class Event {

	public int type;
	public Sprite target = null;
	public float x = 0;
	public float y = 0;

	public Event(int type) {
		this.type = type;
	}
}
