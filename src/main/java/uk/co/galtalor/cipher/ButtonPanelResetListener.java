/*
 * On event 15, drops ButtonPanel's shared textures so the next panel recreates them, then
 * unregisters itself.
 */
package uk.co.galtalor.cipher;

class ButtonPanelResetListener implements EventListener
{
    final ButtonPanel panel;


    ButtonPanelResetListener(ButtonPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onEvent(Event event)
    {
        ButtonPanel.sharedTextures = null;
        EventBus.current.removeListener(15, this);
    }
}
