/*
 * Builds the colour picker screen: a dimmed backdrop, a centred panel with a title, a container
 * holding a gradient, a frame and three colour toggles, and two buttons for random and default
 * colours. rebuildColours reads AppSettings.colours and recreates the backdrop tint, gradient and
 * toggles. The constructor calls it once, and the random and reset listeners call it again after
 * they change and save the colours. The order of the toggles list matches the colour indices that
 * ColourToggleListener turns into the selected colour.
 */
package uk.co.galtalor.cipher;

import android.graphics.Color;

import java.util.ArrayList;

import uk.co.galtalor.luxmeter.R;

public class ColourMenuScene extends EventBus {

	/**
	 * Holds the three current colour toggles in colour order 0, 1, 2; it is emptied and refilled
	 * on each rebuild.
	 */
	public ArrayList toggles = new ArrayList();
	private Sprite gradient = null;
	
	private Container container = new Container();
	private Backdrop backdrop = new Backdrop();
	private Sprite frame;
	
	/**
	 * Each channel of colour 0 is divided by 255 into the 0–1 range the texture tint uses; for
	 * example, red 255 becomes 1.0 and 51 becomes 0.2.
	 */
	public void rebuildColours() {
		// colour backdrop
		backdrop.glTexture.colour = new float[]{
				Color.red(AppSettings.colours[0]) / 255f,
				Color.green(AppSettings.colours[0]) / 255f,
				Color.blue(AppSettings.colours[0]) / 255f,
				Color.alpha(AppSettings.colours[0]) / 255f,
		};
				
		// Skipped on the first build; later builds destroy the old gradient's texture and detach
		// it before a replacement is made.
		if (gradient != null) {
			gradient.glTexture.destroy();
			gradient.remove();
		}
		
		// gradient object
		gradient = new Sprite(R.raw.l_b, new int[]{-13290120, -34271},
				                                 new int[]{AppSettings.colours[1], AppSettings.colours[2]});
		container.addChild(gradient);
		
		// The frame is added again after the new gradient. It must already exist, so the
		// constructor creates it before the first build.
		container.addChild(frame);
		
		// toggles
		while (toggles.size() > 0) {
			((ToggleSprite)toggles.get(0)).glTexture.destroy();
			((ToggleSprite)toggles.get(0)).remove();
			toggles.remove(0);
		}
		
		// All three toggles share one pressed colour and one listener, which tells them apart by
		// their position in toggles.
		int[] pressedColours = new int[]{Color.RED};
		ToggleSprite toggle;
		ColourToggleListener colourToggleListener = new ColourToggleListener(this);
		toggle = new ToggleSprite(R.raw.l_c, -2, pressedColours, new int[]{AppSettings.colours[0]});
		// The first toggle goes on the scene itself at an absolute position, while the other two
		// go into the container, so their coordinates are relative to the container.
		toggle.translateX = leftMargin - topMargin + scaleFactor * 0.5f;
		toggle.translateY = leftMargin - topMargin + scaleFactor * 0.5f;
		addChild(toggle);
		// The order in toggles must stay colour 0, 1, 2, because the list index becomes the
		// selected colour.
		toggles.add(toggle);
		toggle.addListener(0, colourToggleListener);

		toggle = new ToggleSprite(R.raw.l_c, -2, pressedColours,
                                    new int[]{AppSettings.colours[1]});
		toggle.translateX = 3.5f * scaleFactor + topMargin + scaleFactor * 0.5f;
		// Colour 1 sits lower than colour 2: its Y adds 1.5 margins plus two scaleFactors, against
		// one margin plus one scaleFactor.
		toggle.translateY = (leftMargin*1.5f + 2*scaleFactor) + (scaleFactor * 0.5f);
		container.addChild(toggle);
		toggles.add(toggle);
		toggle.addListener(0, colourToggleListener);
		
		toggle = new ToggleSprite(R.raw.l_c, -2, pressedColours,
                                    new int[]{AppSettings.colours[2]});
		toggle.translateX = 3.5f * scaleFactor + topMargin + scaleFactor * 0.5f;
		toggle.translateY = (leftMargin*1.0f + scaleFactor) + (scaleFactor * 0.5f);
		container.addChild(toggle);
		toggles.add(toggle);
		toggle.addListener(0, colourToggleListener);
	}
	
	/**
	 * Children are added in stacking order: backdrop, panel, title, container with its frame, the
	 * first colour build, the two buttons, then the menu and arrows on top.
	 */
	public ColourMenuScene() {
		// load the dimmed background
		addChild(backdrop);
		
		// add backdrop
		StrokedLabel title = new StrokedLabel(R.string.colour_menu_title);
		// The panel height is 4.5 scaleFactors plus four margins plus the title, less two top
		// margins; with scaleFactor 100, leftMargin 20, topMargin 10 and a title 40 high, that is
		// 450 + 80 + 40 − 20 = 550.
		float width = scaleFactor * 5;
		float height = scaleFactor * 4.5f;
		height += leftMargin*4;
		height += title.height;
		height -= topMargin*2;
		// Half the free space on each side centres the panel on screen.
		float left = (screenWidth - width) * 0.5f;
		float top = (screenHeight - height) * 0.5f;
		NinePatch panel = new NinePatch(width, height);
		panel.translateX = left;
		panel.translateY = top;
		addChild(panel);
		
		// add title
		title.translateX = (width - title.width) * 0.5f + left;
		title.translateY =  top + leftMargin;
		addChild(title);
		
		// add toggle group main
		container.interactive = true;
		container.translateX = left + leftMargin;
		container.translateY = top + title.height + leftMargin*2;
		addChild(container);
		
		// colour frame
		frame = new Sprite(R.raw.l_a);
		container.addChild(frame);
		
		// do a first build
		rebuildColours();
		
		// add the lucky dip button
		int[] savedFrameIds = TextButton.frameIds;
		// TextButton.frameIds is static, so it is swapped only while the two buttons are built and
		// restored afterwards; other buttons keep the previous frames.
		TextButton.frameIds = new int[]{ R.raw.l_d, R.raw.l_e };
		
		TextButton button = new TextButton(R.string.colour_menu_button_lucky);
		button.translateX = left + leftMargin - topMargin;
		// Both buttons sit along the panel's bottom edge, one in the left corner and one in the
		// right, inset by a margin less a top margin.
		button.translateY = top + height - button.height - leftMargin + topMargin;
		addChild(button);
		button.addListener(0, new ColourRandomListener(this));

		button = new TextButton(R.string.colour_menu_button_reset);
		button.translateX = left + width - button.width - leftMargin + topMargin;
		button.translateY = top + height - button.height - leftMargin + topMargin;
		addChild(button);
		button.addListener(0, new ColourResetListener(this));
		
		TextButton.frameIds = savedFrameIds;
		
		// add menu
		addChild(new MenuScreen());
		
		// add hero
		addChild(new QuadrantArrows());
	}
}
