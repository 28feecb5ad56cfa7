/*
 * A horizontal slider holding a value from 0 to 1, drawn as a track, a knob and an optional
 * caption to its right. Its textures are static and shared by every slider: they are rendered from
 * imageIds when those are set, and otherwise built as coloured blocks. A listener on event 15
 * nulls them so the next slider rebuilds them. Touches on the track area move the knob and fire
 * event 12 when the value changes, and event type 1 is passed on as event 0.
 */
package uk.co.galtalor.cipher;

public class VolumeSlider extends Container {
	public static int[] imageIds = null;
	public static Texture[] textures = null;
    private float trackStart = 0;
    private float trackLength = 0;
    public float value;
    private Sprite knob;
    private ToggleSprite touchArea;

    public VolumeSlider(String label, float initialValue) {
        value = initialValue;
        interactive = true;
        height = scaleFactor;
        // Only the first slider built while textures are null renders them; later sliders reuse
        // the static array.
        if (textures == null && imageIds != null) {
        	textures = new ToggleSprite().renderAll(imageIds);
        	EventBus.current.addListener(15, new SliderImageResetOnLoad(this));
        }
        if (textures == null) {
	        textures = new Texture[]{
	                new Texture(scaleFactor, scaleFactor, Colors.knobColour),
	                new Texture(5*scaleFactor, scaleFactor, Colors.trackColour),
	                new Texture(5*scaleFactor, scaleFactor, Colors.fillColour)
	        };
	        textures[0].offsetX = -0.5f*textures[0].width;
	        EventBus.current.addListener(15, new SliderImageResetOnReload(this));
        }
        SliderListener listener = new SliderListener(this);
        Sprite track = new Sprite(textures[1]);
        addChild(track);
        touchArea = new ToggleSprite(track.width, height);
        addChild(touchArea);
        touchArea.addListener(2, listener);
        touchArea.addListener(3, listener);
        touchArea.addListener(1, listener);
        knob = new Sprite(textures[0]);
        // Value 0 maps to trackStart and value 1 to trackStart+trackLength; e.g. a 500-wide track
        // and a 100-wide knob give trackLength 400, so a value of 0.25 places the knob 100 past
        // trackStart.
        trackStart = -knob.pivotX;
        trackLength = track.width - knob.width;
        knob.translateX = trackStart + trackLength*initialValue;
        addChild(knob);
        if (!label.equals("")) {
	        WrappedText caption = new WrappedText(label);
	        caption.translateX = track.width + leftMargin;
	        caption.translateY = (scaleFactor-caption.height)*0.5f;
	        width = caption.translateX + caption.width;
			addChild(caption);
        } else {
            width = track.width;
        }
    }
    
    public void reset() {
    	super.reset();
    	textures = null;
    }

    /**
     * Builds a synthetic event of type 12, which onEvent treats as a move because only types 1 and
     * 2 are handled specially.
     */
    public void setPosition(float amount) {
    	Event event = new Event(12);
    	event.x = trackStart + trackLength*amount;
    	onEvent(event);
    }

    public void onEvent(Event event) {
        if (event.type == 2) {
            SoundPlayer.playDefault();
        }
        if (event.type == 1) {
            dispatchEvent(new Event(0));
        } else {
            float lastValue = value;
            // The touch x is mapped back to a value and clamped to 0..1. The knob moves and event
            // 12 fires only when the clamped value changes, so dragging past either end does
            // nothing more.
            value = (event.x - trackStart)/trackLength;
            if (value < 0) {
                value = 0;
            } else if (value > 1) {
                value = 1;
            }
            if (lastValue != value) {
                knob.translateX = trackStart + value*trackLength;
                knob.dirty = true;
                dispatchEvent(new Event(12));
            }
        }
    }
}
