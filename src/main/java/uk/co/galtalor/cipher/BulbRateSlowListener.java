/*
 * Shrinks the pressed icon button's icon to 0.98 scale and marks the sprite for redraw.
 */
package uk.co.galtalor.cipher;

class BulbRateSlowListener implements EventListener {
    
	@Override public void onEvent(Event e) {
		
		Sprite sprite = ((IconButton)e.target.parent).icon;
		sprite.setScale(0.98f);
		sprite.dirty = true;
	}
};
