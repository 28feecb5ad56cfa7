/*
 * Animates the panel's scale once per event 14, using pulseCount as the step over 50 steps.
 */
package uk.co.galtalor.cipher;

class ColourPanelPulseListener implements EventListener
{
    final ColourPanel panel;


    ColourPanelPulseListener(ColourPanel panel)
    {
        this.panel = panel;
    }

    @Override
    public void onEvent(Event event)
    {
        // Steps 0 through 50 are drawn, which takes 51 events, and the next event unregisters the
        // listener.
        if (panel.pulseCount > 50)
        {
            EventBus.current.removeListener(14, this);
        }
        else
        {
            panel.panel.scaleX = Interpolator.interpolate(panel.pulseCount, 0.5f, 0.5f, 50);
            panel.panel.scaleY = Interpolator.interpolate(panel.pulseCount, 0.5f, 0.5f, 50);
            panel.panel.dirty = true;
            panel.pulseCount++;
        }
    }
}
