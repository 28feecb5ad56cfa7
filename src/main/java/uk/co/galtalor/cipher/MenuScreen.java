/*
 * Back-button container placed in the bottom-left corner, with its size taken from its single
 * child button. The button is an IconButton when backIcon[0] is set. Otherwise it is an arrow
 * rendered from two inline sources in mode 0, or a ButtonPanel labelled "<". Any of these calls
 * BackPressListener on its type 0 event.
 */
package uk.co.galtalor.cipher;

// menu screen

public class MenuScreen extends Container {

	/**
	 * Shared by all instances. The value -1 means no icon id is set.
	 */
	public static int [] backIcon = { -1 };
	
	public MenuScreen() {
		manualSize = true;
		Sprite button;
		if (backIcon[0] == -1) { 
			if (AppController.mode == 0) {				
				ToggleSprite arrow = new ToggleSprite();
				button = arrow;
				SvgRenderer.noClip = true;
				arrow.setSource(new AppContext("<srix0\"y0\"w90\"e90\"i90\"j0\"><ppM0-10V0h0c8.3,0,15,6.7,15,15v22.5C15,58.2,31.8,75,52.5,75H75c8.3,0,15,6.7,15,15h10V-10H0z\"><ga0.6\"k4\"><cf404040\"x52.5\"y37.5\"w37.3\"><h><cf404040\"x52.5\"y37.5\"w31.4\"><pfE6E6E6\"pM71.2,50L58.7,37.5L71.2,25c1.7-1.7,1.7-4.5,0-6.2s-4.5-1.7-6.2,0L52.5,31.3L40,18.8c-1.7-1.7-4.5-1.7-6.2,0c-1.7,1.7-1.7,4.5,0,6.2l12.5,12.5L33.8,50c-1.7,1.7-1.7,4.5,0,6.2c1.7,1.7,4.5,1.7,6.2,0l12.5-12.5L65,56.2c1.7,1.7,4.5,1.7,6.2,0v0C72.9,54.5,72.9,51.7,71.2,50z\">"));
				arrow.setScale(Sprite.defaultZoom);
				arrow.cache(true);
				// The first render becomes the pressed texture. Clearing glTexture makes the
				// second cache call create a new texture instead of updating this one.
				arrow.downTexture = arrow.glTexture;
				arrow.glTexture = null;
				SvgRenderer.noClip = true;
				arrow.setSource(new AppContext("<srix0\"y0\"w90\"e90\"i90\"j0\"><ppM0-10V0h0c8.3,0,15,6.7,15,15v22.5C15,58.2,31.8,75,52.5,75H75c8.3,0,15,6.7,15,15h10V-10H0z\"><pf999999\"pM71.2,50L58.7,37.5L71.2,25c1.7-1.7,1.7-4.5,0-6.2s-4.5-1.7-6.2,0L52.5,31.3L40,18.8c-1.7-1.7-4.5-1.7-6.2,0c-1.7,1.7-1.7,4.5,0,6.2l12.5,12.5L33.8,50c-1.7,1.7-1.7,4.5,0,6.2c1.7,1.7,4.5,1.7,6.2,0l12.5-12.5L65,56.2c1.7,1.7,4.5,1.7,6.2,0v0C72.9,54.5,72.9,51.7,71.2,50z\">"));
				arrow.setScale(Sprite.defaultZoom);
				arrow.cache(true);
				// The second render is the up texture, shown until the arrow is pressed.
				arrow.setTextures(arrow.glTexture, arrow.downTexture);
				arrow.addListener(0, new NavigateHandler(this));
			} else {
				button = new ButtonPanel("<");
			}
		} else {
			button = new IconButton(backIcon[0]);
		}
		addChild(button);
		width = button.width;
		height = button.height;
		translateX = leftMargin;
		// Example: with height 100, screenHeight 1920 and leftMargin 20, translateY is 1800, the
		// same gap from the bottom as from the left.
		translateY = Sprite.screenHeight - height - leftMargin;
		button.addListener(0, new BackPressListener(this));
	}
	
}
