/*
 * Button of height scaleFactor with a centred text label over a two-state ToggleSprite background.
 * It shares static background textures that are built on first use from frameIds or from flat
 * colours, and cleared by bus event 15 or reset. Background presses play a sound and come back out
 * as event 0 on the button, where addListener keeps type-0 listeners.
 */
package uk.co.galtalor.cipher;

public class TextButton extends Container {

  public static int[] frameIds = null;
  public static Texture[] frames = null;
  public static EventListener pressListener = null;
  public static EventListener releaseListener = null;
  
  public WrappedText label;
  public ToggleSprite button;
  
  public TextButton(int labelId) {
    // Resolves the string resource and casts it to String.
    this((String) AppContext.context.getResources().getText(labelId));
  }
  
  public TextButton(String text) {
    label = new WrappedText(text);
    if(frames == null && frameIds != null) {
      // layout bg states
      frames = new ToggleSprite().renderAll(frameIds);
      EventBus.current.addListener(15, new TextReloadHandler(this));
    }
    if(frames == null) {
      // no layout bg
      frames = new Texture[] {
          new Texture(scaleFactor * 5, scaleFactor, Colors.upColour),
          new Texture(scaleFactor * 5, scaleFactor, Colors.downColour)};
      EventBus.current.addListener(15, new TextReloadFallbackHandler(this));
    }
    manualSize = true;
    height = scaleFactor;
    // Width follows the first background texture; the fallback textures are five scaleFactor wide.
    width = frames[0].width;
    
    // centre text label
    label.translateX = width * 0.5f;
    label.translateY = height * 0.5f;
    addChild(label);
    // A negative half-size pivot centres the label on the midpoint set above.
    label.pivotX = -label.width * 0.5f;
    label.pivotY = -label.height * 0.5f;
    
    // change background on hit
    button = new ToggleSprite(frames[0], frames[1]);
    // Index 0 places the background beneath the label.
    addChild(button, 0);
    button.addListener(0, new TextPressHandler(this));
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
