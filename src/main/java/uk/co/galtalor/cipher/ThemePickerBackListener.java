/*
 * Removes its theme picker from the display when the back button is pressed.
 */
package uk.co.galtalor.cipher;

class ThemePickerBackListener implements EventListener
{
    final ThemePicker themer;


    ThemePickerBackListener(ThemePicker themer)
    {
        this.themer = themer;
    }

    @Override
    public void onEvent(Event event)
    {
        themer.remove();
    }
}
