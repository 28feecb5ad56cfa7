/*
 * Runs a self-timed intro animation: eleven letter sprites drop into place, the header is switched
 * to its wait phase, the letters swing in one by one, and then the screen holds and tears itself
 * down. Each tick event 14 reaches onUpdate through MenuTickListener and advances a small state
 * machine; setState resets stepCount on every transition. Touching the full-screen exit layer
 * clears the static running flag, so the next tick dispatches event 13 and removes the screen.
 * With looping set, the screen starts in the fade-out state and builds a fresh copy of itself
 * after finishing.
 */
package uk.co.galtalor.cipher;

import java.util.ArrayList;

/**
 * Animated intro screen driven by type 14 ticks. Items fade in, the header flies in, items cascade, then
 * the screen holds and ends.
 */
public class IntroScreen extends Container {
	/**
	 * Static, so it is shared across instances; MenuCloseListener clears it and onUpdate reads it
	 * on the next tick to tear the screen down.
	 */
	public static boolean running = false;
	/**
	 * Guards createOnce; onUpdate clears it only when looping, so a new screen can be built.
	 */
	public static boolean instantiated = false;
	/**
	 * When true, the constructor skips the initial drop and starts in the fade-out state, and a
	 * finished screen rebuilds itself instead of staying gone.
	 */
	public static boolean looping = false;

	private final int stateIdle = 0;
	private final int stateShowItems = 1;
	private final int stateCascade = 2;
	private final int stateHold = 3;
	private final int stateFadeOut = 4;
	private final int stateEnd = 5;
	private int state = stateIdle;
	private int stepCount = 0;
	private int stepLimit = 0;

	public EventListener tickListener = new MenuTickListener(this);
	private ArrayList items = new ArrayList();
	private Sprite backdrop;
	private AnimatedTitle header;
	private QuadrantArrows cornerArrows;
	
	public IntroScreen() {
		PrefsBase.instance.loadSettings();
		running = true;    

		interactive = true;
	    backdrop = new Sprite(new Texture(screenWidth, screenHeight, 0xFF000000));
	    addChild(backdrop);
	    
		// Everything created before the restore at the end of the constructor sees a single
		// white-to-white colour mapping; the saved tables are put back afterwards so other code
		// keeps its colours.
		int[] oldColorKeys = Colors.colorKeys;
		int[] oldColorValues = Colors.colorValues;

		Colors.colorKeys = new int[] { 0xFFFFFFFF };
		Colors.colorValues = new int[] { 0xFFFFFFFF };
		header = new AnimatedTitle();
		addChild(header);
		
		AppContext[] letterSources = new AppContext[] {
		new AppContext("<srix273.8\"y293.3\"w47.6\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,276.3706,336.2031\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">C<u>"),
		new AppContext("<srix317.9\"y293.3\"w40\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,319.1665,336.2031\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">o<u>"),
		new AppContext("<srix353.4\"y293.3\"w38.9\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,355.5498,336.2031\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">m<u>"),
		new AppContext("<srix389.4\"y293.3\"w39.1\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,391.3696,336.3203\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">e<u>"),
		new AppContext("<srix423.8\"y293.3\"w38.1\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,425.499,336.3203\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">t<u>"),
		new AppContext("<srix460.2\"y293.3\"w47.4\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,460.1113,336.3203\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">H<u>"),
		new AppContext("<srix502.5\"y293.3\"w39.4\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,504.5176,336.3203\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">a<u>"),
		new AppContext("<srix538.2\"y293.3\"w37.9\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,540.2305,336.3203\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">r<u>"),
		new AppContext("<srix573.8\"y293.3\"w36.1\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,573.7539,336.3203\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">b<u>"),
		new AppContext("<srix605.4\"y293.3\"w38\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,606.7617,336.3203\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">o<u>"),
		new AppContext("<srix641.1\"y293.3\"w28.4\"e56.1\"i400\"j0\""
				+"><tq1,0,0,1,641.374,336.3203\"f0\"T"
				+"FFFFFF\"W2.371\"w54.9506"
				+"\">r<u>")
		};
		Container letterLayer = new Container();
		addChild(letterLayer);
		letterLayer.translateX = screenWidth*0.5f;
		// Without ads, shifting by half the height surplus centres a square area vertically; e.g.
		// a 720 by 1280 screen gives an offset of 280.
		if (!AppController.adsEnabled) {
			letterLayer.translateY = (screenHeight-screenWidth)*0.5f;
		}
		for (int i=0, n=letterSources.length; i<n; i++) {
			items.add(new MenuItem(letterSources[i], i));
			letterLayer.addChild((Sprite)items.get(i));
		}
		
		// In looping mode the items stay invisible until the fade-out state calls setPhase on
		// them.
		if (looping) {
			state = stateFadeOut;
		} else {
			for (int i=0, n=letterSources.length; i<n; i++) {
				((MenuItem)items.get(i)).setPhase(((MenuItem)items.get(i)).phaseFade);
			}
		}
		// Registering here makes ticks call onUpdate; reset removes this same listener.
		EventBus.current.addListener(14, tickListener);
	    ToggleSprite exitLayer = new ToggleSprite(screenWidth, screenHeight);
	    addChild(exitLayer);
	    exitLayer.addListener(2, new MenuCloseListener(this));
		EventBus.current.addChild(this);
		
		cornerArrows = new QuadrantArrows();
		addChild(cornerArrows);

		Colors.colorKeys = oldColorKeys;
		Colors.colorValues = oldColorValues;
		
	}
	
	/**
	 * Returns null when a screen has already been built, so callers must handle a null result.
	 */
	public static IntroScreen createOnce() {
		IntroScreen created = null;
		if (instantiated == false) {
			created = new IntroScreen();
			instantiated = true;
		}
		return created;
	}
	
	public void reset() {
		EventBus.current.removeListener(14, tickListener);
		backdrop.glTexture.destroy();
		((Sprite)cornerArrows.children.get(0)).glTexture.destroy();
		super.reset();
	    running = false;
	}
	
	public void setState(int state) {
		this.state = state;
		stepCount = 0;
	}

	/**
	 * Idle waits items.size()+1 ticks (12 for eleven items), ShowItems waits 13, Cascade slides
	 * one item per tick for 11 ticks and then idles until stepCount reaches 31, and Hold waits 10
	 * ticks. After Hold, the screen either stops or moves to End, which waits 100 ticks.
	 */
	public void onUpdate() {
		if (!running) {
			dispatchEvent(new Event(13));
			remove();
			// Clearing instantiated first is required, or createOnce would return null without
			// building the next loop.
			if (looping) {
				instantiated = false;
				createOnce();
			}
		}
		else {
			if (state == stateIdle) {
				stepLimit = items.size();
				stepCount++;
				if (stepCount > stepLimit) {
					header.setPhase(header.STATE_WAIT);
					setState(stateShowItems);
				}
			}
			else if (state == stateShowItems) {
				stepLimit = 13;
				stepCount++;
				if (stepCount >= stepLimit) {
					setState(stateCascade);
				}
			}
			else if (state == stateCascade) {
				stepLimit = items.size();
				stepCount++;
				// stepCount is 1-based here, so item stepCount-1 starts its slide on each of the
				// first eleven ticks.
				if (stepCount <= stepLimit) {
					((MenuItem)items.get(stepCount-1)).setPhase(((MenuItem)items.get(0)).phaseSlide);
				}
				else if (stepCount >= stepLimit+20) {
					setState(stateHold);
				}
			}
			else if (state == stateHold) {
				stepLimit = 10;
				if (stepCount < stepLimit) {
					stepCount++;
				}
				else {
					if (!looping) {
						running = false;
					}
					else {
						setState(stateEnd);
					}
				}
			}
			else if (state == stateFadeOut) {
				stepLimit = 10;
				if (stepCount >= stepLimit) {
					// Touches indices 0 through 10, matching the eleven items built in the
					// constructor; because their frame counters were reset to 0 by setPhase(-1),
					// they all drop together.
					for (int i=0; i<=10; i++) { 
						((MenuItem)items.get(i)).setPhase(((MenuItem)items.get(0)).phaseFade);
					}
					setState(stateIdle);
				}
				else {
					stepCount++;
				}
			}
			else if (state == stateEnd) {
				stepLimit = 100;
				if (stepCount < stepLimit) {
					stepCount++;
				}
				else {
					running = false;
				}
			}
			
			header.onUpdate();
			for (int i=0, n=items.size(); i<n; i++) {
				((MenuItem)items.get(i)).onUpdate();
			}
		} 
	}
	
}
