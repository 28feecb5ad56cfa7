package uk.co.galtalor.cipher;

/**
 * Forwards the button's id 0 events to the panel's onButtonPress.
 */
class ButtonPanelPressListener implements EventListener
{
    final ButtonPanel button;


    ButtonPanelPressListener(ButtonPanel button)
    {
        this.button = button;
    }

    @Override
    public void onEvent(Event event)
    {
        button.onButtonPress(event);
    }
}
