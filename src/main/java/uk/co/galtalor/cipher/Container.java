package uk.co.galtalor.cipher;

import android.graphics.Canvas;

import java.util.ArrayList;

/**
 * A sprite holding others. Index 0 is drawn first, at the bottom; hit tests go from the top down.
 */
public class Container extends Sprite {

	public ArrayList<Sprite> children = new ArrayList<Sprite>();
	/**
	 * A modal container takes every touch that none of its children takes.
	 */
	public boolean modal = false;
	public boolean interactive = false;

	public Sprite addChild(Sprite child) {
		return addChild(child, children.size());
	}

	/**
	 * Takes the child from any earlier parent and caches its art, before it is parented, so text
	 * is rendered at its own origin.
	 */
	public Sprite addChild(Sprite child, int index) {
		if (child.parent != null) {
			child.parent.children.remove(child);
		}
		if (!(child instanceof Container) && child.glTexture == null
				&& (child.source != null || child.bitmap != null || (child instanceof WrappedText && child.width > 0 && child.height > 0))) {
			child.cache(true);
		}
		child.parent = this;
		children.add(Math.min(index, children.size()), child);
		child.dirty = true;
		return child;
	}

	@Override
	public void draw(Canvas canvas) {
		if (visible) {
			for (int i = 0; i < children.size(); i++) {
				Sprite child = children.get(i);
				if (dirty) {
					child.dirty = true;
				}
				child.draw(canvas);
			}
			dirty = false;
		}
	}

	@Override
	public Sprite hitTest(float x, float y) {
		if (!visible) {
			return null;
		}
		for (int i = children.size() - 1; i >= 0; i--) {
			Sprite child = children.get(i);
			if (child.visible) {
				Sprite hit = child.hitTest(x, y);
				if (hit != null) {
					return hit;
				}
			}
		}
		return modal ? this : null;
	}

	/**
	 * Disposes each child once, then resets this sprite.
	 */
	@Override
	public void reset() {
		ArrayList<Sprite> old = new ArrayList<Sprite>(children);
		children.clear();
		for (Sprite child : old) {
			child.dispose();
		}
		super.reset();
	}
}
