package uk.co.galtalor.cipher;

public class SettingsScene extends EventBus {
	
	public SettingsScene () {
		addChild( new Frame() );
		// Slots 1, 5, 8, 12 and 15 stay null; WrapLayout receives the sparse array.
		Sprite[] assets = new Sprite[17];
		assets[0] = new MenuScreen();
		assets[2] = ((ButtonPanel)(new ButtonPanel("Bounds"))).addListener( 0, new BoundsListener(this) );
		// Toggles open on the current flag, and their listeners write soundOn back to it.
		assets[3] = ((SoundToggle)(new SoundToggle("Zoom", AppController.usesHardwareLight ) )).addListener( 0, new ZoomToggleListener(this) );
		assets[4] = ((SoundToggle)(new SoundToggle("TextureViewer", GameRenderer.addSplash ) )).addListener( 0, new TextureViewerToggleListener(this) );
		assets[6] = ((SoundToggle)(new SoundToggle("Fixed", AppController.legalDisplayed ) )).addListener( 0, new FixedToggleListener(this) );
		assets[7] = ((ButtonPanel)(new ButtonPanel("Pink"))).addListener( 0, new PinkListener(this) );
		assets[9] = ((ButtonPanel)(new ButtonPanel("4x3"))).addListener( 0, new Aspect4x3Listener(this) );
		assets[10] = ((ButtonPanel)(new ButtonPanel("16x6"))).addListener( 0, new Aspect16x6Listener(this) );
		assets[11] = ((ButtonPanel)(new ButtonPanel("hd"))).addListener( 0, new HdListener(this) );
		assets[13] = ((ButtonPanel)(new ButtonPanel("Next Ad (All)"))).addListener( 0, new NextAdAllListener(this) );
		assets[14] = ((ButtonPanel)(new ButtonPanel("Next Ad (Filtered)"))).addListener( 0, new NextFilteredAdListener(this) );
		assets[16] = ((ButtonPanel)(new ButtonPanel("Delete Cookie"))).addListener( 0, new DeleteCookieListener(this) );
		// Wraps at screen width; the ScrollBar is given the layout and the screen height.
		WrapLayout l = new WrapLayout( screenWidth, assets );
		addChild(l);	
		addChild( new ScrollBar( l, screenHeight ) );
		addChild( new QuadrantArrows() );	
	}
}
