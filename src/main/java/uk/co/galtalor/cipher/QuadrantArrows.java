/*
 * Builds one arrow texture from inline markup and shows it in all four screen corners, reusing
 * that texture in three more sprites that are moved and rotated to their corners. The whole group
 * is hidden when AppController.fixedMode is set.
 */
package uk.co.galtalor.cipher;

/**
 * Arrow markers in the four corners of the screen.
 */
public class QuadrantArrows extends Container {

  public QuadrantArrows() {
    visible = !AppController.fixedMode;
    SvgRenderer.noClip = true;
    
    float size = scaleFactor * 0.5f;
    
    // top-left arrow
    Sprite tl = new Sprite(new AppContext(
        "<srix0\"y0\"w15\"e15\"i0\"j0\"><ppM-10-10v25H0C0,6.7,6.7,0,15,0v-10H-10z\">"));
    // Scales the arrow to half of scaleFactor across, with both axes scaled equally.
    tl.scaleX = size / tl.width;
    tl.scaleY = tl.scaleX;
    addChild(tl);
    
    // top-right arrow
    Sprite tr = new Sprite(tl.glTexture);
    tr.translateX = screenWidth;
    // Each copy sits at its corner, turned 90, -90 or 180 degrees from the top-left one.
    tr.rotation = 90;
    addChild(tr);
    
    // down-left arrow
    Sprite bl = new Sprite(tl.glTexture);
    bl.translateY = screenHeight;
    bl.rotation = -90;
    addChild(bl);

    // down-right arrow
    Sprite br = new Sprite(tl.glTexture);
    br.translateX = screenWidth;
    br.translateY = screenHeight;
    br.rotation = 180;
    addChild(br);
  }
  
}
