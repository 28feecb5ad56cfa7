/*
 * Restores the pressed text button's label to full scale and marks the sprite for redraw.
 */
package uk.co.galtalor.cipher;

class RateNormalListener implements EventListener {

	@Override public void onEvent(Event e) {
		
		Sprite sprite = (((TextButton)e.target.parent).label);
		sprite.setScale(1.0f);
		sprite.dirty = true;
	}
};
