package uk.co.galtalor.cipher;

import uk.co.galtalor.luxmeter.R;

public class SettingsScreen extends EventBus {

    public SettingsScreen() {
        // Background
        add(new Backdrop());

        // Heading
        StrokedLabel titleLabel = new StrokedLabel(R.string.settings_title);

        // Height holds one buttonSize per menu entry (five), trimmed by two buttonMargins each.
        // Update the factors if entries change.
        float h = titleLabel.height + (SettingsScreen.buttonSize * 5.0f) + (7.0f * margin) - (10.0f * buttonMargin);
        float w = (SettingsScreen.buttonSize * 5.0f) + (2.0f * margin) - (2.0f * buttonMargin);

        // Centres the panel on the screen.
        float x = (screenWidth - w) * 0.5f;
        float y = (screenHeight - h) * 0.5f;

        NinePatch ninePatch = new NinePatch(w, h);
        ninePatch.translateX = x;
        ninePatch.translateY = y;
        add(ninePatch);

        titleLabel.translateX = x + ((w - titleLabel.width) * 0.5f);
        titleLabel.translateY = y + margin;
        add(titleLabel);

        // Menu entries are stacked vertically. Each button's listener is attached inline.
        Container menu = new VerticalStack(new Sprite[] {
                new TextButton(R.string.colour_menu_title).addListener(0, new ColourMenuListener(this)),
                new TextButton(R.string.help_title).addListener(0, new HelpListener(this)),
                new TextButton(R.string.modifier_title).addListener(0, new ModifierMenuListener(this)),
                new TextButton(R.string.settings_button_rate).addListener(0, new RateListener(this)),
                new TextButton(R.string.settings_button_apps).addListener(0, new DeveloperListener(this))
        });

        menu.translateX = ninePatch.translateX + ((ninePatch.width - menu.width) * 0.5f);
        menu.translateY = titleLabel.translateY + titleLabel.height;

        // The menu scrolls within the panel's height when it does not fit.
        add(new ScrollBar(menu, ninePatch.height));

        // Buttom menu
        add(new MenuScreen());

        // Version
        VersionLabel versionLabel = new VersionLabel(Theme.colours[0]);
        // Pins the version label to the bottom-right corner, inset by margin.
        versionLabel.translateX = screenWidth - versionLabel.width - margin;
        versionLabel.translateY = screenHeight - versionLabel.height - margin;
        add(versionLabel);

        add(new EmptyScene());

        // Foreground
        add(new QuadrantArrows());
    }

}
