package uk.co.galtalor.cipher;

/**
 * Nine pieces stretch the middle row and column to fill the size while the corners keep theirs.
 * The frames are static and shared by every instance.
 */
public class NinePatch extends Container {

  public static int[] frameIds = null;
  public static Texture[] frames = null;

  private Sprite[] pieces = null;

  /**
   * Pieces are in row order: top-left, top-middle, top-right, middle-left, centre, middle-right,
   * bottom-left, bottom-middle, bottom-right
   */
  public NinePatch(float w, float h) {
    setup(w, h);
  }
  
  private void setup(float w, float h) {
    if(frames == null && frameIds != null) {
      // layout bg states
      SvgRenderer.noClip = true;
      frames = new Sprite().renderAll(frameIds);
      EventBus.current.addListener(15, new NinePatchReloadHandler(this));
    }
    if(frames == null) {
      // no layout bg
      Texture edge = new Texture(leftMargin * 0.25f, leftMargin * 0.25f, Colors.edgeColour);
      frames = new Texture[] {edge, edge, edge, edge, new Texture(edge.width, edge.height, Colors.centreColour),
          edge, edge, edge, edge};
      EventBus.current.addListener(15, new NinePatchReloadFallbackHandler(this));
    }
    pieces = new Sprite[9];
    for(int i = 0, length = pieces.length; i < length; i++) {
      // Each piece needs a frame, so frames must hold at least nine entries in the documented
      // order.
      pieces[i] = new Sprite(frames[i]);
    }
    resize(w, h);
    for(Sprite p : pieces) {
      addChild(p);
    }
  }
  
  @Override
  public void reset() {
    super.reset();
    frames = null;
  }

  public void resize(float w, float h) {
    dirty = true;
    width = w;
    height = h;
    // Both centre sizes subtract twice the corner's width, so corners are treated as square.
    // Results are floored, so w = 101 with 10px corners gives 81.
    float centreW = (float) Math.floor(width - pieces[0].width * 2);
    float centreH = (float) Math.floor(height - pieces[0].width * 2);
    // remember to update here if layout changes frame order or scale factor
    pieces[1].translateX = pieces[0].width; // top
    pieces[4].translateX = pieces[1].translateX; // centre
    pieces[7].translateX = pieces[1].translateX; // bottom
    pieces[3].translateY = pieces[0].width; // left
    pieces[4].translateY = pieces[3].translateY; // centre
    pieces[5].translateY = pieces[3].translateY; // right
    // Scales from each piece's own size, so top, centre and bottom all stretch by the same factor.
    pieces[1].scaleX = centreW / pieces[1].width; // top
    pieces[4].scaleX = pieces[1].scaleX; // centre
    pieces[7].scaleX = pieces[1].scaleX; // bottom
    pieces[3].scaleY = centreH / pieces[3].height; // left
    pieces[4].scaleY = pieces[3].scaleY; // centre
    pieces[5].scaleY = pieces[3].scaleY; // right
    // The right column and bottom row start after a corner plus the stretched centre.
    pieces[2].translateX = centreW + pieces[1].translateX; // top
    pieces[5].translateX = pieces[2].translateX; // middle
    pieces[8].translateX = pieces[2].translateX; // bottom
    pieces[6].translateY = centreH + pieces[3].translateY; // left
    pieces[7].translateY = pieces[6].translateY; // middle
    pieces[8].translateY = pieces[6].translateY; // right
  }
  
}
