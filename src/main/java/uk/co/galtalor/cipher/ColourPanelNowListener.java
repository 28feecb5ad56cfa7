/*
 * Ignores the event and its panel and switches the app to mode step 3.
 */
package uk.co.galtalor.cipher;

class ColourPanelNowListener implements EventListener
{
    final ColourPanel panel;


    ColourPanelNowListener(ColourPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onEvent(Event event)
    {
        AppController.setModeStep(3);
    }
}
