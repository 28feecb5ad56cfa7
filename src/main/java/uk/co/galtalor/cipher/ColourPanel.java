package uk.co.galtalor.cipher;

import java.util.ArrayList;

/**
 * Overlay made of a full-screen backdrop and a centred panel. It grows in through bus id 14 events
 * and is torn down by whichever of its buttons is pressed.
 */
public class ColourPanel extends Container
{
    public Container panel;
    public int pulseCount = 0;
    public EventListener closeListener = new ColourPanelUpdateListener(this);
    public EventListener buttonListener = null;
    /**
     * Every texture made for the overlay is recorded here so ColourPanelUpdateListener can destroy
     * them all. Only Texture objects may be added.
     */
    public ArrayList textures = new ArrayList();//store them up so can be deleted
    public ToggleSprite button;
    public static boolean panelShown = false;
    /**
     * Must be set before any panel is constructed, because the close button reads index 0.
     */
    public static int[] closeIcon = null; // image ids for the panel's close button


    public ColourPanel(int titleId, EventListener listener)
    {
        panelShown = true;
        manualSize = true;
        buttonListener = listener;

        // full-screen backdrop behind the panel
        Sprite tmp = new ToggleSprite(new Texture(screenWidth, screenHeight, 1073741824), null);
        addChild(tmp);
        textures.add(tmp.glTexture);

        // add the panel
        panel = new Container();
        panel.center();
        panel.width = 8 * scaleFactor;
        panel.height = 5 * scaleFactor;
        panel.manualSize = true;
        addChild(panel);

        // add image title to panel
        tmp = new Sprite().loadBitmap(titleId);
        tmp.centerPivotX();
        tmp.centerPivotY();
        // Scales the title to the panel width. For example, an 800-wide panel and a 400-wide image
        // give a scale of 2.
        tmp.setScale(panel.width / tmp.width);
        panel.addChild(tmp);
        textures.add(tmp.glTexture);

        // add panel hiding button which also takes listener
        button = new ToggleSprite(closeIcon[0], -2);
        panel.addChild(button);
        textures.add(button.upTexture);
        // The caller's listener is added before closeListener, which removes the panel and
        // destroys its textures.
        if (listener != null)
            button.addListener(0, listener);
        button.addListener(0, closeListener);

        // add the pulser
        EventBus.current.addListener(14, new ColourPanelPulseListener(this));
        // The panel puts itself on the stage. Callers do not add it.
        EventBus.current.addChild(this);
    }


    public void setListener(EventListener listener)
    {
        // closeListener is removed and re-added so the teardown stays last in registration order.
        button.removeListener(0, closeListener);
        button.addListener(0, listener);
        button.addListener(0, closeListener);
    }


    public void addButton(int imageId, EventListener listener)
    {
        ToggleSprite button = new ToggleSprite(imageId, -2);
        panel.addChild(button);
        // The order is the shared listener, then this button's own listener, then the teardown.
        if (buttonListener != null)
            button.addListener(0, buttonListener);
        button.addListener(0, listener);
        button.addListener(0, closeListener);
        textures.add(button.upTexture);
    }


    public void addColourNowButton()
    {
        // add colour now button
        TextButton button = new TextButton("Colour Now");
        // Centred horizontally on the panel's origin.
        button.translateX = -button.width * 0.5f;
        button.translateY = 93 * assetScale * defaultZoom;
        panel.addChild(button);
        button.addListener(0, new ColourPanelNowListener(this));
        // Only the background texture is recorded for destruction.
        textures.add(button.button.glTexture);
    }
}
