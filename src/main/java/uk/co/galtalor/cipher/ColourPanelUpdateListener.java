/*
 * Plays the default sound, removes the panel, then destroys every recorded texture; each entry
 * must be a Texture or the cast throws.
 */
package uk.co.galtalor.cipher;

class ColourPanelUpdateListener implements EventListener
{
    final ColourPanel panel;


    ColourPanelUpdateListener(ColourPanel panel)
    {
        this.panel = panel;
    }


    @Override
    public void onEvent(Event event)
    {
        SoundPlayer.playDefault();

        panel.remove();

        int total = panel.textures.size();
        for (int n=0; n<total; n++)
        {
            ((Texture) panel.textures.get(n)).destroy();
        }
    }
}
