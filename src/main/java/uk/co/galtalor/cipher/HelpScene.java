package uk.co.galtalor.cipher;

import uk.co.galtalor.luxmeter.R;

/**
 * Help screen: a centred panel with a title, a scrolling text box, a modifier link and a menu.
 */
public class HelpScene extends EventBus {

	public HelpScene() {
		addChild(new Backdrop());
		
		// main panel
		NinePatch backdrop = new NinePatch(densityScale, uiScale);
		backdrop.translateX = (screenWidth - backdrop.width) * 0.5f;
		backdrop.translateY = (screenHeight - backdrop.height) * 0.5f;
		addChild(backdrop);

		// add Title
		StrokedLabel title = new StrokedLabel(R.string.help_title);
		
		// content box
		NinePatch box = new NinePatch(densityScale - leftMargin - leftMargin, uiScale - title.height - leftMargin*3 - topMargin*2 - scaleFactor);
		box.translateX = backdrop.translateX + leftMargin;
		box.translateY = backdrop.translateY + title.height + leftMargin*2;
		addChild(box);
		
		// title
		title.translateX = backdrop.translateX + (backdrop.width - title.width) * 0.5f;
		title.translateY = backdrop.translateY + leftMargin;
		addChild(title);
		
		// last link
		Sprite modifier = new TextButton(R.string.modifier_title);
		modifier.addListener(0, new HelpModifierListener(this));
		
		// add file layout
		MixedFlowLayout file = new MixedFlowLayout(box.width, new int[]{ 5, R.string.help_0,
	             1 , R.string.help_1,
	             2 , R.string.help_2,
	             6 , -1,
	             1 , R.string.help_3,
	             2 , R.string.help_4,
	             1 , R.string.help_5,
	             2 , R.string.help_6,
	             1 , R.string.help_7,
	             2 , R.string.help_8,
	             1 , R.string.help_9,
	             2 , R.string.help_10,
	             1 , R.string.help_11,
	             2 , R.string.help_12}, new Sprite[]{ modifier });
		file.translateX = box.translateX;
		file.translateY = box.translateY;
		// Only the ScrollBar is added to the scene; it wraps the layout and is limited to the box
		// height.
		addChild(new ScrollBar(file, box.height));
		modifier.translateX = leftMargin;
		
		// help
		MenuScreen help = new MenuScreen();
		help.translateX = backdrop.translateX + leftMargin - topMargin;
		help.translateY = backdrop.translateY + backdrop.height - help.height - leftMargin + topMargin;
		addChild(help);
		
		// hero
		addChild(new QuadrantArrows());
	}
}
