/*
 * Covers the screen with a tap area that advances to the next theme through
 * ThemePickerNextListener. A scaleFactor-square button at the right edge removes the picker when
 * pressed.
 */
package uk.co.galtalor.cipher;

public class ThemePicker extends Container
{
    public static int[][] themes = null;
    public static int themeIndex = -1;

    // big tap area which launches next theme
    public ThemePicker()
    {
        manualSize = true;

        Sprite button = addChild(new ToggleSprite(screenWidth, screenHeight));
        button.addListener(0, new ThemePickerNextListener(this));

        // exit parent button
        button = new ToggleSprite(new Texture(scaleFactor, scaleFactor, 0),
                                  new Texture(scaleFactor, scaleFactor, Colors.buttonPressed));
        // The button is right-aligned by subtracting its width from the screen width.
        button.translateX = screenWidth - button.width;
        addChild(button);
        button.addListener(0, new ThemePickerBackListener(this));
    }
}
