/*
 * Square button of side scaleFactor that shows an icon over a two-state ToggleSprite background.
 * The background textures are static and shared: the first construction builds them from frameIds,
 * or from flat colours when no ids are set. It also registers a handler that clears them on bus
 * event 15, as reset does, so the next construction rebuilds them. A press on the background plays
 * a sound and is re-dispatched as event 0 from the button itself, and addListener keeps type-0
 * listeners there.
 */
package uk.co.galtalor.cipher;

public class IconButton extends Container {

  public static int[] frameIds = null;
  public static Texture[] frames = null;
  public static EventListener pressListener = null;
  public static EventListener releaseListener = null;
  
  public Sprite icon;
  private ToggleSprite button;

  public IconButton() {
    // -2 selects an empty icon sprite.
    this(-2);
  }
  
  public IconButton(int iconResId) {
    if(frames == null && frameIds != null) {
      // layout bg states
      frames = new ToggleSprite().renderAll(frameIds);
      EventBus.current.addListener(15, new IconReloadHandler(this));
    }
    if(frames == null) {
      // no layout bg
      frames = new Texture[] {
          new Texture(scaleFactor, scaleFactor, Colors.upColour),
          new Texture(scaleFactor, scaleFactor, Colors.downColour)};
      EventBus.current.addListener(15, new IconReloadFallbackHandler(this));
    }
    manualSize = true;
    width = scaleFactor;
    height = scaleFactor;
    
    // icon image
    if(iconResId == -2) {
      icon = new Sprite();
    }
    else if(iconResId == -1) {
      // -1 gives a flat square in iconColour, half the button's side; any other value is used as a
      // resource id.
      icon = new Sprite(new Texture(scaleFactor * 0.5f, scaleFactor * 0.5f, Colors.iconColour));
    }
    else {
      icon = new Sprite(iconResId);
    }
    icon.translateX = width * 0.5f;
    icon.translateY = height * 0.5f;
    addChild(icon);
    // A negative half-size pivot centres the icon on the midpoint set above.
    icon.pivotX = -icon.width * 0.5f;
    icon.pivotY = -icon.height * 0.5f;

    // change background on hit
    button = new ToggleSprite(frames[0], frames[1]);
    // Index 0 places the background beneath the icon.
    addChild(button, 0);
    button.addListener(0, new IconPressHandler(this));
    // The shared press/release listeners are attached only when both are set.
    if(pressListener != null && releaseListener != null) {
      button.addListener(17, pressListener);
      button.addListener(16, releaseListener);
    }
  }

  @Override
  public Sprite addListener(int type, EventListener listener) {
    if(type == 0) {
      super.addListener(type, listener);
    }
    else {
      button.addListener(type, listener);
    }
    return this;
  }
  
  @Override
  public void reset() {
    super.reset();
    frames = null;
  }
}
