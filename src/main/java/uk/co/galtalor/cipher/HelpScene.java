/*
 * Builds the scrolling help screen: a backdrop, a grid-sized panel centred on screen, a title, an
 * inner box, and a flow layout of alternating codes and help strings wrapped in a ScrollBar as
 * tall as the box. A modifier text button placed in the flow leads to mode step 7. A back button
 * sits in the panel's bottom-left corner, and the arrows are added last, on top.
 */
package uk.co.galtalor.cipher;

import uk.co.galtalor.luxmeter.R;

public class HelpScene extends EventBus {

	public HelpScene() {
		addChild(new Backdrop());
		
		// main panel
		NinePatch panel = new NinePatch(gridWidth, gridHeight);
		panel.translateX = (screenWidth - panel.width) * 0.5f;
		panel.translateY = (screenHeight - panel.height) * 0.5f;
		addChild(panel);

		// add Title
		StrokedLabel title = new StrokedLabel(R.string.help_title);
		
		// content box
		NinePatch box = new NinePatch(gridWidth - leftMargin - leftMargin, gridHeight - title.height - leftMargin*3 - topMargin*2 - scaleFactor);
		box.translateX = panel.translateX + leftMargin;
		box.translateY = panel.translateY + title.height + leftMargin*2;
		addChild(box);
		
		// title
		title.translateX = panel.translateX + (panel.width - title.width) * 0.5f;
		title.translateY = panel.translateY + leftMargin;
		addChild(title);
		
		// last link
		Sprite modifier = new TextButton(R.string.modifier_title);
		modifier.addListener(0, new HelpModifierListener(this));
		
		// add content layout
		MixedFlowLayout content = new MixedFlowLayout(box.width, new int[]{ 5, R.string.help_0,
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
		content.translateX = box.translateX;
		content.translateY = box.translateY;
		// The layout reaches the scene only through the ScrollBar, which uses the box height as
		// its visible extent.
		addChild(new ScrollBar(content, box.height));
		// Only the X offset of the embedded button is set here, after the layout has received it.
		modifier.translateX = leftMargin;
		
		// back button
		MenuScreen backButton = new MenuScreen();
		backButton.translateX = panel.translateX + leftMargin - topMargin;
		backButton.translateY = panel.translateY + panel.height - backButton.height - leftMargin + topMargin;
		addChild(backButton);
		
		// hero
		addChild(new QuadrantArrows());
	}
}
