/*
 * Clips content to a fixed height, lets a vertical drag scroll it, and sizes a thumb to the
 * visible fraction. The constructor calls onEvent(null) once to clamp the content and lay out the
 * thumb before any touch.
 */
package uk.co.galtalor.cipher;

import android.graphics.Color;

public class ScrollBar extends ClipGroup implements EventListener {
	private Sprite thumb = null;
	private Sprite content;
	private float dragOffset = 0;

	public ScrollBar(Sprite content, float height) {
		super(content.translateX, content.translateY, content.width, height);
		interactive = true;
		ToggleSprite hitArea = new ToggleSprite(width, this.height);
		addChild(hitArea);
		// Drag listeners are attached only when the content overflows the view.
		if (content.height > height) {
			hitArea.addListener(2, this);
			hitArea.addListener(3, this);
		}
		this.content = content;
		content.translateX = 0;
		content.translateY = 0;
		addChild(content);
		thumb = new Sprite(new Texture(0.15f*scaleFactor-topMargin, scaleFactor, Colors.thumbColour));
		thumb.alpha = Color.alpha(Colors.thumbColour)/255.0f;
		thumb.translateX = width-scaleFactor*0.2f;
		addChild(thumb);
		onEvent(null);
	}

	public void onEvent(Event event) {
		if (event != null) {
			if (event.type == 2) {
				// Remembers the grab point within the content so that moves keep it under the
				// finger.
				dragOffset = event.y-content.translateY;
				return;
			}
			else if (event.type == 3) {
				content.translateY = event.y-dragOffset;
				dispatchEvent(new Event(12));
			}
			else if (event.type == 1) {
				dispatchEvent(new Event(0));
			}
		}
		// The offset is clamped to between 0 and -(content.height-height); e.g. content 500 tall
		// in a 200 view scrolls to -300 at most.
		if (content.translateY >= 0)
			content.translateY = 0;
		else if (content.translateY < -(content.height-height))
			content.translateY = -(content.height-height);
		content.dirty = true;
		thumb.scaleY = height*(height/content.height)/thumb.height;
		thumb.translateY =
			(height-thumb.height*thumb.scaleY)*(content.translateY/-(content.height-height));
		if (Float.isNaN(thumb.translateY))
			thumb.translateY = 0;
		thumb.visible = height < content.height;
		thumb.dirty = true;
	}
}
