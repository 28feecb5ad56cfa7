/*
 * Checkbox row made of a square ToggleSprite, a wrapped label to its right and a tick sprite that
 * is visible while checked. A press on the square flips the tick, copies its state into checked
 * and dispatches type 0 from the container. The three textures (up, down, tick) are static and
 * shared by all instances. They are built from frameIds when that is set, otherwise from plain
 * colour textures. A one-shot type 15 listener on EventBus.current clears them so the next
 * instance rebuilds them.
 */
package uk.co.galtalor.cipher;

// sound toggle

public class SoundToggle extends Container {

	public static int [] frameIds = null;
	
	public static Texture [] buttonTextures = null;
	
	public Sprite icon;
	public boolean checked;
	
	private ToggleSprite button;
	
	public SoundToggle(String label, boolean checked) {
		super();
		WrappedText text = new WrappedText(label);		
		this.checked = checked;
		manualSize = true;
		height = Sprite.scaleFactor; 
		// The textures are built only when none exist; later instances reuse the shared array.
		if (buttonTextures == null && frameIds != null) {
			buttonTextures = (new ToggleSprite()).renderAll(frameIds);
			EventBus.current.addListener(15, new TextureUnloadOnLoad(this));
		}
		if (buttonTextures == null) {
			buttonTextures = new Texture[] { 
				new Texture(Sprite.scaleFactor, Sprite.scaleFactor, Colors.boxColour), 
				new Texture(Sprite.scaleFactor, Sprite.scaleFactor, Colors.boxPressedColour),
				new Texture(Sprite.scaleFactor * 0.7f, Sprite.scaleFactor * 0.7f, Colors.tickColour)
			};		
			// Centres the tick in the square. With scaleFactor 100 the tick is 70 wide, so both
			// offsets are 15.
			buttonTextures[2].offsetX = (Sprite.scaleFactor - buttonTextures[2].width) * 0.5f;
			buttonTextures[2].offsetY = buttonTextures[2].offsetX;
			EventBus.current.addListener(15, new TextureUnloadOnReady(this));
		}
		button = new ToggleSprite(buttonTextures[0], buttonTextures[1]);				
		addChild(button);
		button.addListener(0, new ToggleListener(this));
		// The label sits a tenth of scaleFactor right of the button and is centred vertically on
		// it. The row width ends at the label's right edge.
		text.translateX = button.width + (Sprite.scaleFactor * 0.10f);
		text.translateY = (button.height - text.height) * 0.5f;
		addChild(text);
		width = text.translateX + text.width;
		icon = new Sprite(buttonTextures[2]);
		icon.visible = checked;
		addChild(icon);
	}
	
	public void onToggle(Event input) {
		SoundPlayer.playDefault();
		icon.visible = !icon.visible;
		checked = icon.visible;
		dispatchEvent(new Event(0));
	}

	@Override
	public Sprite addListener(int event, EventListener action) {
		// Type 0 listeners stay on the container, which fires them from onToggle. Every other type
		// goes to the inner button.
		if (event == 0) {
			super.addListener(event, action);
		} else {
			button.addListener(event, action);
		}
		return this;
	}
	
	@Override
	public void reset() {
		super.reset();
		// Clearing the static array makes the next SoundToggle build fresh textures.
		buttonTextures = null;
	}
	
}
