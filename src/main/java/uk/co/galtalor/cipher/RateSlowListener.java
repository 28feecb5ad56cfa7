/*
 * Shrinks the pressed text button's label to 0.98 scale and marks the sprite for redraw.
 */
package uk.co.galtalor.cipher;

class RateSlowListener implements EventListener {
    
	@Override public void onEvent(Event e) {
		
		Sprite sprite = ((TextButton)e.target.parent).label;
		sprite.setScale(0.98f);
		sprite.dirty = true;
	}
};
