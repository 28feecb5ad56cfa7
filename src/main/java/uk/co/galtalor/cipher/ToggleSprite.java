/*
 * Pressable sprite with up and down textures. setPressed swaps glTexture between them and
 * dispatches 17 when pressed and 16 when released. Textures come either from resource ids rendered
 * through cache or from ready-made Texture objects. hitTest maps a point into local coordinates
 * through the sprite's matrix and checks it against the size. Registering listeners for 7 or 8
 * also wires a LongPressStarter on 2 and a LongPressCanceller on 1. Types 9, 10 and 11 register
 * the sprite with EventBus.
 */
package uk.co.galtalor.cipher;

// toggle sprite


public class ToggleSprite extends Sprite { 
	
	/**
	 * Static scratch point shared by every ToggleSprite and HitMapSprite hit test. Only indices 0
	 * and 1 are read.
	 */
	public static float [] mapBuffer = { 0, 0, 0, 1 };

	public Texture upTexture;
	public Texture downTexture;
	public boolean pressed = false;
	public boolean checked = false;
	public boolean locked = false;
	public boolean highlighted = false;
	public boolean hidden = false;
	public float offsetX = 0;
	public float offsetY = 0;
	
		
	public ToggleSprite() { 
		manualSize = true;
	}
	
	public ToggleSprite(int up, int down) {
		super();
		setScale(defaultZoom);
		setImage(up, down);
	}
	
	/**
	 * The colour tables are swapped only while both images render, then restored.
	 */
	public ToggleSprite(int up, int down, int [] colours, int [] defaults) {
		super();
		int [] oldColours = Colors.colorKeys;
		int [] oldDefaults = Colors.colorValues;
		Colors.colorKeys = colours;
		Colors.colorValues = defaults;
		setScale(defaultZoom);
		setImage(up, down);
		Colors.colorKeys = oldColours;
		Colors.colorValues = oldDefaults;
	}
	
	public ToggleSprite(Texture up, Texture down) {
		super();
		setTextures(up, down);
	}
	
	/**
	 * With showBounds on, the area also gets a buttonTint texture so it shows.
	 */
	public ToggleSprite(float w, float h) {
		super();
		manualSize = true;
		width = w;
		height = h;
		if (GameRenderer.showBounds) {
			setTextures(new Texture(w, h, Colors.buttonTint), null);
		}
	}
	
	@Override
	public Sprite hitTest(float x, float y) {
		// Textured sprites rely on the GL draw to have rebuilt the matrix. Others refresh it here,
		// which happens only when dirty.
		if (glTexture == null) {
			updateMatrix();
		}
		// Dividing by totalScale before and after mapPoints turns the matrix into a
		// screen-to-local map. With scale 2, translateX 10 and pivot 0 the matrix is 2x - 10, so
		// screen x 30 becomes 15, then 20, then local 10.
		mapBuffer[0] = x / totalScaleX;
		mapBuffer[1] = y / totalScaleY;
		matrix.mapPoints(mapBuffer);
		mapBuffer[0] /= totalScaleX;
		mapBuffer[1] /= totalScaleY;	
		// The range is half-open, so a point exactly at width or height misses.
		if (0 <= mapBuffer[0] && mapBuffer[0] < width && 0 <= mapBuffer[1] && mapBuffer[1] < height) {
			return this;
		} else {
			return null;
		}
	}
	
	/**
	 * Renders the up id, then the down id. Before the second render, the scale and size are
	 * restored to their values from before the first, because cache and rasterize reset scale to 1
	 * and change the size. A down of -1, or equal to up, shares one texture. A down of -2 hands
	 * the up image to Animator.cacheUpImage instead of cache.
	 */
	public ToggleSprite setImage(int up, int down) {		
		float oldScaleX = scaleX;
		float oldScaleY = scaleY;
		float oldWidth = width;
		float oldHeight = height;
		manualSize = true;
		boolean oldNoClip = SvgRenderer.noClip;
		setSource(new AppContext(up));
		if (down != -2) {
			cache(true);
		} else {
			Animator.cacheUpImage(this);
		}
		upTexture = glTexture;
		if (down == -1 || up == down || down == -2) {
			downTexture = upTexture;
		} else {
			// Clearing glTexture makes the next cache create a second texture rather than
			// overwrite the up one. glTexture is set back to up afterwards.
			glTexture = null;
			SvgRenderer.noClip = oldNoClip;
			scaleX = oldScaleX;
			scaleY = oldScaleY;
			width = oldWidth;
			height = oldHeight;
			setSource(new AppContext(down));
			cache(true);
			downTexture = glTexture;
			glTexture = upTexture;
		}
		return this;
	}

	/**
	 * A null down reuses up. Size and pivot always come from the up texture.
	 */
	public ToggleSprite setTextures(Texture up, Texture down) {
		manualSize = true;
		upTexture = up;
		downTexture = (down == null) ? upTexture : down;
		glTexture = upTexture;
		if (upTexture != null) {
			width = upTexture.width;
			height = upTexture.height;
		}
		width = up.width;
		height = up.height;
		pivotX = up.offsetX;
		pivotY = up.offsetY;
		return this;
	}
	
	@Override
	public void reset() {
		// The sprite is unregistered from EventBus before the base reset clears its listeners.
		EventBus.unregister(this);
		super.reset();
	}

	/**
	 * Dispatches even when the state is unchanged.
	 */
	public void setPressed(boolean state) {
		pressed = state;
		if (pressed) {
			glTexture = downTexture;
			dispatchEvent(new Event(17));
		} else {
			glTexture = upTexture;
			dispatchEvent(new Event(16));
		}
	}
	
	@Override
	public Sprite addListener(int event, EventListener action) {		
		super.addListener(event, action);
		if (event == 10 || event == 11 || event == 9) {
			EventBus.register(this, true);
		}
		// Each call for 7 or 8 adds another starter and canceller pair, so registering both adds
		// two of each. The starter's null check keeps only one timer running.
		if (event == 7 || event == 8) {
			addListener(2, new LongPressStarter(this));
			addListener(1, new LongPressCanceller(this));
		}
		return this;
	}

}
