/*
 * On event 15, clears TextLabel's shared paints so the next label recreates them, then unregisters
 * itself.
 */
package uk.co.galtalor.cipher;

class TextLabelResetListener implements EventListener
{
    final TextLabel owner;


    TextLabelResetListener(TextLabel owner)
    {
        this.owner = owner;
    }

    @Override
    public void onEvent(Event event)
    {
        TextLabel.whitePaint = null;
        TextLabel.blackPaint = null;
        EventBus.current.removeListener(15, this);
    }
}
