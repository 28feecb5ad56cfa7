package uk.co.galtalor.cipher;

class ThemePickerNextListener implements EventListener
{
    final ThemePicker themer;


    ThemePickerNextListener(ThemePicker themer)
    {
        this.themer = themer;
    }

    @Override
    public void onEvent(Event event)
    {
        // cycle to the next theme and save it
        ThemePicker.themeIndex++;
        // themes must be set before the first tap. Since themeIndex starts at -1, the first tap
        // picks theme 0, and the index wraps to 0 after the last theme.
        if (ThemePicker.themeIndex >= ThemePicker.themes.length)
            ThemePicker.themeIndex = 0;
        PrefsBase.colours = ThemePicker.themes[ThemePicker.themeIndex];
        PrefsBase.instance.saveSettings();

        // re-enter the current mode to rebuild the screen
        AppController.setModeStep(AppController.mode);
    }
}
