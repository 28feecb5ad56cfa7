/*
 * A sprite that drops vertically into place over 30 ticks in the fade phase, then slides sideways
 * while undoing a random tilt over 6 ticks in the slide phase. IntroScreen picks the phase through
 * setPhase and calls onUpdate once per tick; finishing either animation sets phase -1, which stops
 * all motion until a new phase is set.
 */
package uk.co.galtalor.cipher;

class MenuItem extends Sprite {
    public final int slotIndex = -1;
    public final int phaseFade = 0;
    public final int phaseSlide = 1;
    public int phase = -1;
    public int frame = 0;
    private int frameCount = 0;
    private final float slideDistance = 10*assetScale;
    private final float dropDistance = screenWidth*0.5f;
    private float homeX;
    private float homeY;
    private float tilt;

    public MenuItem(AppContext context, int index) {
        super(context);
        setScale(1);
        homeX = centerPivotX();
        homeY = centerPivotY();
        translateX = homeX - slideDistance;
        translateY = homeY - dropDistance;
        tilt = (float)(Math.random()*30.0-15.0);
        rotation = -tilt;
        // The start frame is 6 minus the index, so item 0 starts at 6 and item 10 at -4, which
        // staggers later items by one tick each in the fade phase.
        frame = 11 - index - 5;
        visible = false;
    }

    public void reset() {
        glTexture.destroy();
        super.reset();
    }

    public void setPhase(int toPhase) {
        phase = toPhase;
        // Entering the fade phase keeps the current frame so the stagger offset survives; any
        // other phase, including -1, restarts at 0.
        if (toPhase != phaseFade) {
            frame = 0;
        }
        visible = true;
    }

    public void onUpdate() {
        if (phase == phaseFade) {
            frameCount = 30;
            if (frame < frameCount) {
                frame++;
                // Negative frames only count up as a delay; nothing moves until the counter
                // reaches zero.
                if (frame >= 0) {
	                // Eases from homeY-dropDistance down to homeY over 30 frames.
	                translateY = Tween.ease(frame, homeY-dropDistance, dropDistance, frameCount);
	                dirty = true;
	                if (frame == frameCount) {
	                    setPhase(-1);
	                }
                }
            }
        }
        else if (phase == phaseSlide) {
            frame++;
            frameCount = 6;
            if (frame <= frameCount) {
                translateX = EaseInBack.easeIn(frame, homeX - slideDistance, slideDistance, frameCount);
                rotation = EaseInBack.easeInRotation(frame, -tilt, tilt, frameCount);
                dirty = true;
                if (frame == frameCount) {
                    setPhase(-1);
                }
            }
        }
    }
}
