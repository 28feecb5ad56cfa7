/*
 * Forwards a button event to its panel's onButtonPress, which plays a sound and re-dispatches
 * event 0.
 */
package uk.co.galtalor.cipher;

class ButtonPanelPressListener implements EventListener
{
    final ButtonPanel panel;


    ButtonPanelPressListener(ButtonPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onEvent(Event event)
    {
        panel.onButtonPress(event);
    }
}
