/*
 * Builds the settings scene. It adds a frame, then a WrapLayout holding buttons and toggles, each
 * wired to its listener on event 0. A scroll bar for that layout and the arrows come last.
 */
package uk.co.galtalor.cipher;

public class SettingsScene extends EventBus {
	
	public SettingsScene () {
		addChild( new Frame() );
		// Slots 1, 5, 8, 12 and 15 stay null, and the layout receives the array with those gaps.
		Sprite[] assets = new Sprite[17];
		assets[0] = new MenuScreen();
		// Creation and wiring fit in one assignment because addListener's result is assignable to
		// Sprite.
		assets[2] = new ButtonPanel("Bounds").addListener( 0, new BoundsListener(this) );
		// Toggles open on the current flag, and their listeners write the checked state back to it.
		assets[3] = new SoundToggle("Zoom", AppController.zoomEnabled ).addListener( 0, new ZoomToggleListener(this) );
		assets[4] = new SoundToggle("TextureViewer", GameRenderer.showTextureViewer ).addListener( 0, new TextureViewerToggleListener(this) );
		assets[6] = new SoundToggle("Fixed", AppController.fixedMode ).addListener( 0, new FixedToggleListener(this) );
		assets[7] = new ButtonPanel("Pink").addListener( 0, new PinkListener(this) );
		// These three buttons resize the renderer and add the leftover height to
		// GameRenderer.overflow.
		assets[9] = new ButtonPanel("4x3").addListener( 0, new Aspect4x3Listener(this) );
		assets[10] = new ButtonPanel("16x6").addListener( 0, new Aspect16x6Listener(this) );
		assets[11] = new ButtonPanel("hd").addListener( 0, new HdListener(this) );
		assets[13] = new ButtonPanel("Next Ad (All)").addListener( 0, new NextAdAllListener(this) );
		assets[14] = new ButtonPanel("Next Ad (Filtered)").addListener( 0, new NextFilteredAdListener(this) );
		assets[16] = new ButtonPanel("Delete Cookie").addListener( 0, new DeleteCookieListener(this) );
		WrapLayout layout = new WrapLayout( screenWidth, assets );
		addChild(layout);	
		// The scroll bar is built after the layout because it takes the layout as its target.
		addChild( new ScrollBar( layout, screenHeight ) );
		addChild( new QuadrantArrows() );	
	}
}
