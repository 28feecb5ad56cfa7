/*
 * Animates a title made of two vector shapes held in one inner container. On every update while
 * visible, the group's offset and rotation and the back shape's vertical scale get a random
 * jitter. Calling setPhase(STATE_WAIT) shows the title and starts a 15-frame glide from off-screen
 * to just past the resting point. At each phase's last frame the title advances itself to
 * STATE_ONE (a 6-frame pull up and left), then STATE_TWO (a 15-frame settle onto the resting
 * point), then STATE_NONE, where only the jitter continues. frame restarts at zero on every phase
 * change.
 */
package uk.co.galtalor.cipher;

class AnimatedTitle extends Container
{
    private Container shapeGroup; // holds both shapes so they jitter together
    private Sprite frontShape;
    private Sprite backShape;
    /**
     * frame counts updates into the current phase and is zeroed by setPhase; frameCount is
     * overwritten with the current phase's length on every update.
     */
    private int frame = 0, frameCount = 0;
    /**
     * centreX and centreY are the resting position; spread and lift are how far STATE_ONE pulls
     * the title left and up before STATE_TWO eases it back by the same amounts.
     */
    private float startX = 0, startY = 0, centreX, centreY, spread = 3 * assetScale, lift = 10 * assetScale;

    public final int STATE_NONE = -1, STATE_WAIT = 0, STATE_ONE = 1, STATE_TWO = 2;
    public int phase = STATE_NONE;

    public AnimatedTitle()
    {
        // Resting x is 175.302 scaled units left of the screen's horizontal centre; resting y is a
        // fixed scaled offset.
        centreX = 0.5f * screenWidth + (-175.302f * assetScale);
        centreY = 301.3f * assetScale;

        shapeGroup = new Container();
        addChild(shapeGroup);
        // Fixed tilt on the outer container; the inner group's rotation is replaced each frame by
        // the jitter, so the two never interfere.
        rotation = 60;

        frontShape = new Sprite(new AppContext(
            "<srix191.2\"y189.9\"w67.1\"e120.3\"i224.8\"j301.2\"><g><g><pfFFFFFF\"pM236.8,302.3c0-0.7,0-1.2,0.1-1.5l0-0.1c0,0,0-0.2,0-0.3c2-0.3,3.1-0.5,3.2-0.5l2-0.4c0,0,0.8,1.3,1.3,1.9c3.7,5.6,6.3,7.9,9,7.9c1.2,0,2.4-0.5,3.2-1.4c1.6-1.7,2.1-4.6,1.8-9.8c-0.4-5.3-5.6-18.3-6.7-20.9c-3.9-9.6-6.1-13.5-7.3-15.2c-0.1-5.1-0.7-18.6-3.3-35.8c-1.6-10.7-3.6-19.2-5.8-25.2c-1.7-4.5-4.5-10.5-9.4-10.4c-4.9,0-7.7,6-9.4,10.4c-2.3,6-4.2,14.5-5.8,25.2c-2.6,17.2-3.2,30.7-3.3,35.8c-1.3,1.8-3.4,5.7-7.3,15.2c-1.1,2.6-6.3,15.6-6.7,20.9c-0.3,5.2,0.2,8.1,1.8,9.8c0.8,0.9,2,1.4,3.2,1.4c2.7,0,5.3-2.3,9-7.9c0.4-0.7,1.3-1.9,1.3-2l2.1,0.4c0.1,0,1.4,0.3,3.7,0.6c0,0.6,0,1.2,0.1,1.8l3.1,0c-0.1-1.6-0.1-2.9-0.1-3.8c2.3,0.2,5.2,0.4,8.4,0.4h0.2c3.5,0,6.5-0.2,8.9-0.4c0,0.6-0.1,1.3-0.1,2.2c0,0.3,0,0.9-0.1,1.7L236.8,302.3z M211.4,296.2l3.1-6.8c2.4,0.2,5.7,0.4,10.3,0.4c4.6,0,7.9-0.2,10.3-0.4l3.1,6.8c-2,0.3-7,1-13.4,1h0l0,0C218.4,297.3,213.5,296.6,211.4,296.2z M239.3,262.2c-0.3,0.1-0.8,0.4-1.2,1.1c-1.2,2.1-1.7,6.5-1.4,13.4c0.2,5.1,0.4,8.1,1.2,10.7c-2.1,0.4-6.1,0.8-13.3,0.8c-7.1,0-11.1-0.4-13.2-0.8c0.8-2.6,1-5.6,1.2-10.7c0.3-7.8-0.3-12.5-1.9-14.1c-0.2-0.2-0.5-0.4-0.7-0.4c0.1-5.1,0.7-18.4,3.3-35.4c0.9-6,1.9-11.3,3-15.8c2.3-0.6,5.2-1,8.2-1c3.1,0,6,0.4,8.3,1c1.1,4.3,2.1,9.5,3,15.8C238.6,243.9,239.2,257.2,239.3,262.2z M252.3,305.4c-0.4,0-1.9-0.4-5.7-6.2l-1.2-1.9c-6.1-9.2-6.6-10-7-20.7c-0.3-8.5,0.6-11.5,1.2-12.5c0.1-0.1,0.1-0.2,0.2-0.3c0.6,0.7,2.5,3.5,7.2,14.8c3,7.3,6.2,16.3,6.4,19.7c0.3,4.4-0.2,6-0.5,6.6C252.6,305.4,252.4,305.4,252.3,305.4z M204.2,297.4l-1.2,1.9c-4.2,6.4-5.7,6.2-5.8,6.1c-0.5-0.2-1.2-1.8-0.9-7c0.2-3.4,3.4-12.3,6.4-19.7c2.5-6.1,4.5-10.5,6-13.1c0.6-1,1-1.5,1.2-1.8c0.5,0.6,1.7,3.1,1.4,12.7C210.7,287.5,210.3,288.1,204.2,297.4z M229.9,201.2c0.2,0.5,0.4,1,0.6,1.6c0,0,0,0.1,0,0.1c0.6,1.7,1.3,3.8,2,6.4c-2.3-0.5-5-0.8-7.8-0.8c-2.8,0-5.5,0.3-7.8,0.8c1.1-4.3,2.4-7.8,3.6-10.3c0.2-0.4,0.4-0.7,0.6-1.1c0.6-1.1,1.2-1.9,1.8-2.5c0.6-0.6,1.2-0.9,1.7-0.9c0.2,0,0.3,0,0.5,0.1c0.1,0,0.2,0.1,0.3,0.1c0,0,0,0,0,0C226.5,195.2,228.1,196.7,229.9,201.2C229.9,201.2,229.9,201.2,229.9,201.2z\"><pfFFFFFF\"pM224.6,243.4c-2.5,0.2-4.1,2.8-5.3,9c-0.9,4.7-0.6,8.1,1,10c0.9,1.1,2,1.7,3.6,1.9l0,0.1l1.2,0c2.2-0.1,3.8-1,4.8-2.7l0,0c1.2-2,1.3-5.2,0.5-9.3c-1.2-6.2-2.9-8.9-5.4-9L224.6,243.4z M228.7,252.7c0.8,3.7,0.6,6.6-0.3,8.2l0,0c-0.7,1.2-1.9,1.8-3.6,1.8l0,0h-0.1c-1.5,0-2.5-0.5-3.2-1.4c-1.3-1.6-1.5-4.6-0.6-8.7c0.6-2.9,1.2-4.9,1.9-6.1c0.8-1.4,1.5-1.5,1.9-1.5l0.2,0C226.5,245.2,227.7,247.7,228.7,252.7z\"><h><h>"
        )).setScale(1.0f);
        shapeGroup.addChild(frontShape);

        backShape = new Sprite(new AppContext(
            "<srix209.4\"y0\"w30.7\"e106.8\"i224.7\"j0\"><pfFFFFFF\"pM233.7,0c-0.3,9.7-0.9,54.5-1,55.1c-0.1,0.8-0.5,8.6-0.8,8.6c-0.3,0-1-9.1-1.2-15.5c-0.1-6.4-0.5-14.2-0.5-15.1c0,0,0.2-23.8-0.2-25.2c-1.5,3.7-0.2,53.5-0.7,61.2c-0.3,3.9-0.6,31.7-1,31.7c-0.4,0-1.4-15.8-2.3-23.8c-0.6-6.8-0.7-13-2.9-38.8c-0.6-10.1-0.9-9.7-0.5,1.1c0.2,4.6,0.6,15.5,0.2,23c-0.1,1.5-0.9,15.7-1.3,15.7c-0.4,0-1.8-15.4-2.2-22.4c-0.4-7-0.6-16.3-1.6-32.8c-0.5-9.4-0.9-17.7-1.2-22.9h-3.1c0.2,5.4,0.6,14,1.2,23.1c0.6,9.8,0.9,17,1.2,22.8c0.2,4,0.3,7.1,0.5,10c0.2,3.6,0.7,9.2,1.1,14c0.2,2.5,0.5,4.7,0.6,6.1c0.1,0.9,0.2,1.5,0.3,2c0.5,2.9,2.3,3.3,3.3,3.3c0.4,0,1-0.1,1.7-0.5c0.3,3,0.6,6.5,0.9,9.7c0.2,2.9,0.5,5.5,0.7,7.5c0.1,1.1,0.2,1.9,0.3,2.4c0.1,0.4,0.1,0.7,0.1,0.9c0.4,2,2,2.7,3.2,2.7c0.3,0,2.9-0.1,3.2-3.3c0-0.3,0.1-0.8,0.1-1.4c0.1-1,0.1-2.4,0.2-4.4c0.1-3.5,0.2-8.1,0.3-12.5c0.1-6,0.3-11.6,0.4-13.1c0-0.6,0.1-1.5,0.1-2.6c1-0.2,2.2-1,2.5-2.6c0.1-0.2,0.1-0.5,0.1-0.9c0.1-0.5,0.1-1.2,0.2-2.1c0.1-1.5,0.2-3.4,0.3-4.6c0-0.6,0.1-1.1,0.1-1.2v0c0.1-0.9,0.1-4.4,0.5-26.1c0.2-11.7,0.4-24.8,0.5-29.3H233.7z\">"
        )).setScale(1.0f);
        shapeGroup.addChild(backShape);

        // start off to the left, on a 30 degree line through the resting position
        startX = -frontShape.height-backShape.height;
        // centreX plus both heights equals centreX minus startX, the horizontal distance to the
        // resting point, and multiplying it by the slope gives the vertical distance, so the start
        // point lands on that line.
        startY = (float)(Math.tan(0.5235987755982988)*(centreX+frontShape.height+backShape.height)+centreY);

        translateX = startX;
        translateY = startY;

        // Stays hidden, and onUpdate does nothing, until setPhase(STATE_WAIT) is called.
        visible = false;

        // shift everything down to centre vertically
        if (!AppController.adsEnabled)
        {
            // Example: a 1080 by 1920 screen gives an offset of 420; it is added to the current,
            // start and resting y alike, so the animation path moves without changing shape.
            float offset = (screenHeight - screenWidth) * 0.5f;
            translateY += offset;
            startY += offset;
            centreY += offset;
        }
    }


    @Override
    public void dispose()
    {
        // Each shape owns its texture, so both are destroyed here before the container's own
        // disposal.
        frontShape.glTexture.destroy();
        backShape.glTexture.destroy();
        super.dispose();
    }


    public void setPhase(int id)
    {
        // Any id is accepted; ids other than the four constants leave onUpdate doing only the
        // jitter. Only STATE_WAIT makes the title visible, and nothing here hides it again.
        phase = id;
        frame = 0;
        if (id == STATE_WAIT)
            visible = true;
    }


    @Override
    public void onUpdate()
    {
        if (visible)
        {
            // jitter the shapes a little every frame
            backShape.scaleY = (float)(backShape.height * (0.7f + Math.random() * 0.3f)) / backShape.height;
            // Offsets fall in [-1.5, 1.5) scaled units and rotation in [-1, 1); they are set
            // absolutely, not accumulated, so the group never drifts.
            shapeGroup.translateX = (float)(assetScale * (Math.random() * 3 - 1.5f));
            shapeGroup.translateY = (float)(assetScale * (Math.random() * 3 - 1.5f));
            shapeGroup.rotation = (float)(Math.random() * 2 - 1);
            shapeGroup.dirty = true;

            if (phase == STATE_WAIT)
            {
                frameCount = 15;
                if (frame < frameCount)
                {
                    frame ++;
                    // The x change overshoots the resting point by 10 scaled units; STATE_ONE
                    // starts from exactly that overshot x.
                    translateX = EaseOut.ease(frame, startX, centreX-startX + assetScale * 10, frameCount);
                    translateY = EaseOut.ease(frame, startY, centreY-startY, frameCount);
                    // The next phase starts on the last frame of this one, so its first step runs
                    // on the following update.
                    if (frame == frameCount)
                        setPhase(STATE_ONE);
                }
            }

            else if(phase == STATE_ONE)
            {
                frameCount = 6;
                if (frame < frameCount)
                {
                    frame ++;
                    // Starts at centreX plus the overshoot and changes by minus spread minus the
                    // overshoot, ending at centreX minus spread; y ends at centreY minus lift.
                    translateX = EaseInBack.easeIn(frame, centreX + assetScale * 10, -spread - assetScale * 10, frameCount);
                    translateY = EaseInBack.easeIn(frame, centreY, -lift, frameCount);
                    if (frame == frameCount)
                        setPhase(STATE_TWO);
                }
            }

            else if(phase == STATE_TWO)
            {
                frameCount = 15;
                if (frame < frameCount)
                {
                    frame ++;
                    // Starts where STATE_ONE ended and changes by spread and lift, so it finishes
                    // exactly on centreX and centreY.
                    translateX = EaseOut.ease(frame, centreX - spread, spread, frameCount);
                    translateY = EaseOut.ease(frame, centreY - lift, lift, frameCount);
                    // STATE_NONE stops the movement, but the title stays visible and keeps
                    // jittering.
                    if (frame == frameCount)
                        setPhase(STATE_NONE);
                }
            }
        }
    }
}
