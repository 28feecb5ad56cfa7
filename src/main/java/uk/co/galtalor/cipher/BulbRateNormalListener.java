/*
 * Restores the pressed icon button's icon to full scale and marks the sprite for redraw.
 */
package uk.co.galtalor.cipher;

class BulbRateNormalListener implements EventListener {

	@Override public void onEvent(Event e) {
		
		Sprite sprite = (((IconButton)e.target.parent).icon);
		sprite.setScale(1.0f);
		sprite.dirty = true;
	}
};
