/*
 * Builds a text label on top of a stretched button. The button's up and pressed textures are
 * shared by every panel through a static array, which is created once and cleared by an event-15
 * reset listener or by dispose. A press on the button reaches onButtonPress through
 * ButtonPanelPressListener, which plays the default sound and re-dispatches event 0 from the panel
 * itself.
 */
package uk.co.galtalor.cipher;

public class ButtonPanel extends Container
{
    private ToggleSprite button;
    public WrappedText label;
    public static Texture[] sharedTextures = null;


    public ButtonPanel(String msg)
    {
        label = new WrappedText(msg);

        if (sharedTextures == null)
        {
            sharedTextures  = new Texture[] {
                new Texture(scaleFactor, scaleFactor, Colors.button),
                new Texture(scaleFactor, scaleFactor, Colors.buttonPressed)
            };

            // The listener is registered only when the textures are created, so one listener
            // clears them and the next panel rebuilds them.
            EventBus.current.addListener(15, new ButtonPanelResetListener(this));
        }

        // centre the label vertically, same inset on the left
        float margin = (scaleFactor - label.height) * 0.5f;
        label.translateX = margin;
        label.translateY = margin;
        addChild(label);

        manualSize = true;
        height = scaleFactor;
        // Example: scaleFactor 100 and a 40-high label give margin 30 and a width of label.width
        // plus 60.
        width = margin + (label.width + margin);

        // size the button to the panel
        button = new ToggleSprite(sharedTextures[0], sharedTextures[1]);
        button.scaleX = width / button.width;
        addChild(button, 0);
        button.addListener(0, new ButtonPanelPressListener(this));
    }


    @Override
    public Sprite addListener(int id, EventListener listener)
    {
        // id 0 is dispatched by the panel itself, the rest go to the button
        if (id == 0)
            super.addListener(id, listener);
        else
            button.addListener(id, listener);
        return this;
    }


    @Override
    public void dispose()
    {
        super.dispose();
        sharedTextures = null;
    }


    public void onButtonPress(Event event)
    {
        SoundPlayer.playDefault();
        dispatchEvent(new Event(0));
    }
}
