/*
 * Builds the settings screen: a centred panel with a title and a scrollable stack of five text
 * buttons, plus the bottom menu, a version label and foreground arrows. The colour, help and
 * modifier buttons switch AppController to mode steps 3, 6 and 7. The rate and apps buttons open
 * store pages. Children are added from the backdrop up to the foreground arrows.
 */
package uk.co.galtalor.cipher;

import uk.co.galtalor.luxmeter.R;

public class SettingsScreen extends EventBus {

    public SettingsScreen() {
        // Background
        addChild(new Backdrop());

        // Heading
        StrokedLabel titleLabel = new StrokedLabel(R.string.settings_title);

        // Height holds one scaleFactor per menu entry (five), trimmed by two topMargins each.
        // Update the factors if entries change.
        float h = titleLabel.height + (SettingsScreen.scaleFactor * 5.0f) + (7.0f * leftMargin) - (10.0f * topMargin);
        // Panel width is five scaleFactors plus two leftMargins, less two topMargins.
        float w = (SettingsScreen.scaleFactor * 5.0f) + (2.0f * leftMargin) - (2.0f * topMargin);

        // Centres the panel on the screen.
        float x = (screenWidth - w) * 0.5f;
        float y = (screenHeight - h) * 0.5f;

        NinePatch ninePatch = new NinePatch(w, h);
        ninePatch.translateX = x;
        ninePatch.translateY = y;
        addChild(ninePatch);

        // Centres the title horizontally inside the panel, one leftMargin below its top edge.
        titleLabel.translateX = x + ((w - titleLabel.width) * 0.5f);
        titleLabel.translateY = y + leftMargin;
        addChild(titleLabel);

        // The stack holds what addListener returns, so each button is built and wired in one
        // expression.
        Container menu = new VerticalStack(new Sprite[] {
                new TextButton(R.string.colour_menu_title).addListener(0, new ColourMenuListener(this)),
                new TextButton(R.string.help_title).addListener(0, new HelpListener(this)),
                new TextButton(R.string.modifier_title).addListener(0, new ModifierMenuListener(this)),
                new TextButton(R.string.settings_button_rate).addListener(0, new RateListener(this)),
                new TextButton(R.string.settings_button_apps).addListener(0, new DeveloperListener(this))
        });

        // Centres the stack horizontally in the panel, directly under the title.
        menu.translateX = ninePatch.translateX + ((ninePatch.width - menu.width) * 0.5f);
        menu.translateY = titleLabel.translateY + titleLabel.height;

        // The ScrollBar's visible height is the whole panel height.
        addChild(new ScrollBar(menu, ninePatch.height));

        // Buttom menu
        addChild(new MenuScreen());

        // Version
        VersionLabel versionLabel = new VersionLabel(PrefsBase.colours[0]);
        // Pins the version label to the bottom-right corner, inset by leftMargin.
        versionLabel.translateX = screenWidth - versionLabel.width - leftMargin;
        versionLabel.translateY = screenHeight - versionLabel.height - leftMargin;
        addChild(versionLabel);

        addChild(new EmptyScene());

        // Foreground
        addChild(new QuadrantArrows());
    }

}
