/*
 * Lays a touch surface over a content container and turns one-finger drags into panning and
 * two-finger gestures into pinch zoom, keeping the content within the panel bounds. Event types 2
 * and 10 start the first and second touch, 3 and 11 move them, and any other registered type ends
 * the gesture. Each start saves the touch points, scale and offset in saveGestureStart, and each
 * move recomputes the layout from that snapshot. Optional translucent bars placed in the content's
 * parent show the visible fraction on each axis.
 */
package uk.co.galtalor.cipher;

public class ZoomPanel extends ToggleSprite {
	public float maxZoom = 1;
	private float padding = 0.5f*scaleFactor;
	public Sprite horizontalBar = null;
	public Sprite verticalBar = null;
	private boolean gestureActive = false;
	private boolean panMode = true;
	private float viewStartX = 0;
	private float viewStartY = 0;

	private float anchorX = 0;
	private float anchorY = 0;
	private double anchorSpanSquared = 0;

	private float startScale = 0;
	private float touchX = 0;
	private float touchY = 0;
	private float touch2X = 0;
	private float touch2Y = 0;

	private Container content;
	public Texture barTexture;

	public ZoomPanel(Container content, float width, float height, boolean useBars) {
		super(width, height);
		this.content = content;
		content.width = this.width;
		content.height = this.height;
		if (AppController.zoomEnabled) {
			// With the default of 1, a pinch can never enlarge the content beyond its natural
			// size.
			maxZoom = 10;
		}
		if (useBars) {
			barTexture = new Texture(1, 1, 0xFF000000);
			Container barLayer = new Container();
			barLayer.visible = useBars;
			// The content must already have a parent here; create ensures this by adding the
			// container to the event bus first.
			content.parent.addChild(barLayer);

			horizontalBar = new Sprite(barTexture);
			horizontalBar.alpha = 0.4f;
			horizontalBar.scaleY = padding*0.33f/horizontalBar.height;
			horizontalBar.visible = false;
			horizontalBar.translateY = this.height-padding;
			barLayer.addChild(horizontalBar);

			verticalBar = new Sprite(barTexture);
			verticalBar.alpha = 0.4f;
			verticalBar.scaleX = padding*0.33f/verticalBar.width;
			verticalBar.visible = false;
			verticalBar.translateX = this.width-padding;
			barLayer.addChild(verticalBar);

		}
		ZoomPanelListener listener = new ZoomPanelListener(this);
		addListener(2, listener);
		addListener(10, listener);
		addListener(3, listener);
		addListener(11, listener);
		addListener(1, listener);
		addListener(9, listener);
	}
	
	public static Container create(boolean zoomable, float width, float height, boolean useBars) {
		Container container = new Container();
		EventBus.current.addChild(container);
		container.interactive = true;
		if (zoomable) {
			// The panel is inserted at index 0 of the event bus's children rather than appended,
			// and it is not returned to the caller.
			EventBus.current.addChild(new ZoomPanel(container, width, height, useBars), 0);
		}
		return container;
	}
	
	public static Container createDefault(boolean zoomable) {
		return create(zoomable, screenWidth, screenHeight, true);
	}

	private void saveGestureStart() {
		anchorX = touchX;
		anchorY = touchY;
		// The squared distance is stored here; updateLayout takes the square root of the ratio, so
		// no root is needed at this point.
		anchorSpanSquared = Math.pow(touchX-touch2X, 2)+Math.pow(touchY-touch2Y, 2);
		startScale = content.scaleX;
		viewStartX = content.translateX;
		viewStartY = content.translateY;
	}

	private void updateLayout() {
		if (!panMode) {
			double span = (Math.pow(touchX-touch2X, 2)
					+Math.pow(touchY-touch2Y, 2));
			// Scale follows the span ratio: points twice as far apart from a start scale of 1
			// give 2.
			float scale = startScale*(float)Math.sqrt(span/anchorSpanSquared);
			// The lower bound keeps the content at least as large as the panel; maxZoom is applied
			// last, so it wins if the two conflict.
			if (content.width*scale < width)
				scale = width/content.width;
			if (content.height*scale < height)
				scale = height/content.height;
			if (scale > maxZoom)
				scale = maxZoom;
			content.scaleX = scale;
			content.scaleY = scale;

			// This is the content-space point that sat at the panel centre when the gesture began.
			// Keeping it centred zooms about the panel centre: with width 100, viewStartX 0,
			// startScale 1 and scale 2, the centre is 50 and translateX becomes -50.
			float startCenterX = (width*0.5f-viewStartX)/startScale;
			float startCenterY = (height*0.5f-viewStartY)/startScale;

			content.translateX = -startCenterX*scale + width*0.5f;
			content.translateY = -startCenterY*scale + height*0.5f;

		}
		float totalWidth = content.width*content.scaleX;
		float totalHeight = content.height*content.scaleY;
		// The offset is clamped between 0 and -(scaled size - panel size) on each axis, after both
		// panning and zooming.
		if (content.translateX > 0) {
			content.translateX = 0;
		} else if (content.translateX < -(totalWidth-width)) {
			content.translateX = -(totalWidth-width);
		}
		if (content.translateY > 0) {
			content.translateY = 0;
		} else if (content.translateY < -(totalHeight-height)) {
			content.translateY = -(totalHeight-height);
		}
		if (horizontalBar != null) {

			// Bar length is proportional to the visible fraction; content twice the panel width
			// gives a bar half as long as width-padding.
			horizontalBar.scaleX = (width-padding)*(width/totalWidth)/horizontalBar.width;
			horizontalBar.translateX = content.translateX/-(totalWidth-width)
					*(width-padding-horizontalBar.width*horizontalBar.scaleX);
			if (Float.isNaN(horizontalBar.translateX))
				horizontalBar.translateX = 0;
			// The bar is hidden when it spans its whole track, which happens when the content is
			// not zoomed beyond the panel.
			horizontalBar.visible = !(horizontalBar.width*horizontalBar.scaleX == width-padding);

			verticalBar.scaleY = (height-padding)*(height/totalHeight)/verticalBar.height;
			verticalBar.translateY = content.translateY/-(totalHeight-height)
					*(height-padding-verticalBar.height*verticalBar.scaleY);
			if (Float.isNaN(verticalBar.translateY))
				verticalBar.translateY = 0;
			verticalBar.visible = !(verticalBar.height*verticalBar.scaleY == height-padding);

			horizontalBar.dirty = true;
			verticalBar.dirty = true;
		}
		content.dirty = true;
	}

	@Override
	public void reset() {
		super.reset();
		content = null;
	}

	public void onEvent(Event event) {
		if (event.type == 2) {
			if (!gestureActive) {
				gestureActive = true;
				touchX = event.x;
				touchY = event.y;
				saveGestureStart();
			}
		}
		else if (event.type == 10) {
			if (gestureActive) {
				// Once a second touch arrives, panMode stays false until the gesture ends, so
				// later moves of the first finger adjust zoom rather than pan.
				panMode = false;
				touch2X = event.x;
				touch2Y = event.y;
				saveGestureStart();
			}
		}
		else if (event.type == 3) {
			if (gestureActive) {
				touchX = event.x;
				touchY = event.y;	
				if (panMode) {
					content.translateX = viewStartX-anchorX+touchX;
					content.translateY = viewStartY-anchorY+touchY;
				}
				updateLayout();
			}
		}
		else if (event.type == 11) {
			if (gestureActive) {
				touch2X = event.x;
				touch2Y = event.y;
				updateLayout();
			}
		}
		else {
			// Any other event ends the gesture, restores pan mode for the next touch and hides
			// both bars.
			gestureActive = false;	
			panMode = true;	
			if (horizontalBar != null) {
				horizontalBar.visible = false;
				verticalBar.visible = false;
			}
		}
	}
}
