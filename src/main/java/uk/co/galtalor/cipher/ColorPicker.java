/*
 * Interactive HSV colour picker: a hue ring drawn into a bitmap surrounds a saturation/value
 * square. onTouch only records touches; animate applies them, and animate runs on bus event 14 or
 * at once for touch type 2. animate turns the recorded positions into colour through setHue and
 * setSaturationValue, which recompute selectedColor, retint the background and square textures and
 * move the markers, and each change dispatches event 12. When AppController.fixedMode is set at
 * construction, animate also plays a scripted sequence that ends by dispatching events 13 and 0.
 */
package uk.co.galtalor.cipher;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.SweepGradient;

public class ColorPicker extends Container {

  /**
   * Packed ARGB colour built from the current hue, saturation and value; setHue and
   * setSaturationValue rewrite it.
   */
  public int selectedColor = 0;
  
  private float hue = 0;
  private float saturation = 1;
  private float value = 1;
  /**
   * Ring thickness: the wheel's cleared inner circle has a radius this much smaller than the outer
   * one.
   */
  private final float borderWidth = scaleFactor;
  private final float size;
  private final float squareSize;
  private Bitmap wheelBitmap;
  private Sprite svMarker;
  private Sprite hueMarker;
  private Texture backgroundFill;
  private Texture squareFill;

  private boolean hasPendingSquareTouch = false;
  private float squareX = 0;
  private float squareY = 0;
  
  private boolean hasPendingRingTouch = false;
  private float ringX = 0;
  private float ringY = 0;
  
  /**
   * When true, animate runs the scripted sequence through animationStep; touches still apply in
   * steps that don't move the same control.
   */
  private boolean animating = AppController.fixedMode;
  /**
   * Stage 0..12: steps 1, 3, 5, 8 and 10 are pauses, 0 and 2 move the ring, 4, 6, 7, 9 and 11 move
   * saturation/value, and 12 means finished.
   */
  private int animationStep = 0;
  /**
   * Counts the calls spent in a pause step and is reset to 0 when the step advances.
   */
  private int stepFrames = 0;

  public ColorPicker(int color, boolean dim, float width) {
    manualSize = true;
    size = width;
    // Side of the square inscribed in the circle inside the ring and margins: size 300,
    // borderWidth 30 and leftMargin 15 give a diameter of 210, and ceil(sqrt(210² × 0.5)) = 149.
    squareSize = (float) Math.ceil(Math.sqrt(
        Math.pow(size - borderWidth - borderWidth - leftMargin - leftMargin, 2) * 0.5f));
    this.width = size;
    this.height = size;
    
    // background
    Sprite fill;
    if(dim) {
      // In dim mode the fill covers the whole screen and is offset so it stays centred on the
      // picker: screenWidth 1080 and size 600 give translateX -240.
      fill = new Sprite(new Texture(screenWidth, screenHeight, color));
      fill.translateX = (screenWidth - size) * -0.5f;
      fill.translateY = (screenHeight - size) * -0.5f;
    }
    else {
      fill = new Sprite(new Texture(size, size, color));
    }
    addChild(fill);
    // backgroundFill is tinted with the selected colour, and squareFill with the hue at full
    // saturation and value.
    backgroundFill = fill.glTexture;
    
    // add value masking to fill sprite
    Sprite valueMask = new Sprite(new Texture(squareSize, squareSize, 0xFF00FFFF));
    // Centres the square in the picker: size 300 and squareSize 149 give an offset of 75.5 on both
    // axes.
    valueMask.translateX = (size - squareSize) * 0.5f;
    valueMask.translateY = valueMask.translateX;
    addChild(valueMask);
    squareFill = valueMask.glTexture;
    
    // saturation/value square
    String xml = "<srix150\"y150\"w300\"e300\"i150\"j150\">" +
        "<rx150\"y150\"f1\"X150\"Y300\"I450\"J300\"KFFFFFFFFFFFF\"P0,1\"O0,1\"w300\"e300\">" +
        "<rx150\"y150\"f1\"X299.9995\"Y150\"I299.9995\"J450.0005\"K000000000000\"P0,1\"O0,1\"w300\"e300\">";
    // Gradient square parsed by AppContext from an inline markup string and scaled so its width
    // equals squareSize.
    Sprite saturationSquare = new Sprite(new AppContext(xml));
    saturationSquare.setScale(squareSize / saturationSquare.width);
    saturationSquare.translateX = (size - squareSize) * 0.5f;
    saturationSquare.translateY = saturationSquare.translateX;
    addChild(saturationSquare);
    
    // touch handling
    ToggleSprite touchArea = new ToggleSprite(saturationSquare.width, saturationSquare.height);
    touchArea.translateX = (size - squareSize) * 0.5f;
    touchArea.translateY = touchArea.translateX;
    addChild(touchArea);
    SaturationTouchListener svListener = new SaturationTouchListener(this);
    // Types 2 and 3 both record a touch, but only type 2 applies it at once with a sound; type 1
    // goes to the release listener.
    touchArea.addListener(2, svListener);
    touchArea.addListener(3, svListener);
    ReleaseListener releaseListener = new ReleaseListener(this);
    touchArea.addListener(1, releaseListener);
    
    // colour wheel
    RenderTarget wheel = new RenderTarget(size, size);
    CellPaint paint = new CellPaint();
    paint.setShader(new SweepGradient(size * 0.5f, size * 0.5f,
        new int[] {0xFFFF0000, 0xFFFF9C00, 0xFFFFFF00, 0xFF00FF00,
                   0xFF00FF74, 0xFF00FFFF, 0xFF0080FF, 0xFF0000FF,
                   0xFFB800FF, 0xFFFF00FF, 0xFFFF0000},
        new float[] {0, 0.1455f, 0.2848f, 0.4242f,
                     0.4848f, 0.5576f, 0.6182f, 0.6788f,
                     0.7879f, 0.9030f, 1.0000f}));
    // Paints a full gradient disc; the CLEAR circle below then erases everything except an outer
    // ring borderWidth thick.
    wheel.canvas.drawCircle(size * 0.5f, size * 0.5f, size * 0.5f, paint);
    paint = new CellPaint();
    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    wheel.canvas.drawCircle(size * 0.5f, size * 0.5f, size * 0.5f - borderWidth, paint);
    // The picker keeps the ring bitmap for the hit map and for hue sampling; the render target's
    // own reference is cleared before its reset.
    wheelBitmap = wheel.bitmap;
    wheel.bitmap = null;
    wheel.reset();
    
    // hue selection masking
    Sprite hueMask = new HitMapSprite(new Texture(wheelBitmap, 0, 0, false), null, wheelBitmap);
    // Ring input mirrors the square: types 2 and 3 record a touch, and type 1 goes through the
    // same release listener.
    addChild(hueMask);
    HueTouchListener hueListener = new HueTouchListener(this);
    hueMask.addListener(2, hueListener);
    hueMask.addListener(3, hueListener);
    hueMask.addListener(1, releaseListener);
    
    // hue marker
    xml = "<srix481.9\"y282.5\"w115\"e35\"i539.4\"j300\">" +
        "<pfFFFFFF\"pM594.7,300c0,8.3-6.7,15-15,15h-80.3c-8.3,0-15-6.7-15-15l0,0c0-8.3,6.7-15,15-15h80.3C587.9,285,594.7,291.7,594.7,300L594.7,300z\">" +
        "<pa0.5\"f231F20\"pM579.7,285c8.3,0,15,6.7,15,15s-6.7,15-15,15h-80.3c-8.3,0-15-6.7-15-15s6.7-15,15-15H579.7 M579.7,283h-80.3c-9.4,0-17,7.6-17,17s7.6,17,17,17h80.3c9.4,0,17-7.6,17-17S589,283,579.7,283L579.7,283z\">";
    hueMarker = new Sprite(new AppContext(xml));
    hueMarker.setScale(defaultZoom);
    // Pushes the pivot out to the ring's mid-radius, divided by defaultZoom to match the marker's
    // scale, so rotating about the centre swings the marker around the ring.
    hueMarker.pivotX += ((size - borderWidth) * 0.5f) * (1 / defaultZoom);
    hueMarker.translateX = size * 0.5f;
    hueMarker.translateY = size * 0.5f;
    addChild(hueMarker);
    
    // saturation/value marker
    xml = "<srix283\"y283\"w34\"e34\"i300\"j300\"><cfFFFFFF\"x300\"y300\"w15\">"+
        "<pa0.5\"f231F20\"pM300,285c8.3,0,15,6.7,15,15c0,8.3-6.7,15-15,15s-15-6.7-15-15C285,291.7,291.7,285,300,285 M300,283c-9.4,0-17,7.6-17,17c0,9.4,7.6,17,17,17s17-7.6,17-17C317,290.6,309.4,283,300,283L300,283z\">";
    svMarker = new Sprite(new AppContext(xml));
    svMarker.setScale(defaultZoom);
    addChild(svMarker);
    
    // updates driven by the event bus
    EventBus.current.addListener(14, new AnimateListener(this));
    
    // init colour
    setColor(color);
  }

  /**
   * Clamps to 0..360, recomputes selectedColor, and tints squareFill with the pure hue. The marker
   * is not moved.
   */
  private void setHue(float newHue) {
    if(newHue < 0) {
      hue = 0;
    }
    else if(newHue > 360) {
      hue = 360;
    }
    else {
      hue = newHue;
    }
    selectedColor = Color.HSVToColor(new float[]{hue, saturation, value});
    // Alpha is always 1; the tint carries only the RGB channels.
    backgroundFill.colour = new float[] {Color.red(selectedColor) / 255f,
        Color.green(selectedColor) / 255f, Color.blue(selectedColor) / 255f, 1};
    int pureHue = Color.HSVToColor(new float[]{hue, 1, 1});
    squareFill.colour = new float[] {Color.red(pureHue) / 255f,
        Color.green(pureHue) / 255f, Color.blue(pureHue) / 255f, 1};
  }

  /**
   * Clamps both inputs to 0..1 and recomputes the colour with the current hue. It places the
   * marker so saturation 1 sits at the square's left edge and value 1 at its top: with size 300
   * and squareSize 149, saturation 0.5 gives translateX 75.5 + 74.5 = 150.
   */
  private void setSaturationValue(float newSaturation, float newValue) {
    if(newSaturation < 0) {
      saturation = 0;
    }
    else if(newSaturation > 1) {
      saturation = 1;
    }
    else {
      saturation = newSaturation;
    }
    if(newValue < 0) {
      value = 0;
    }
    else if(newValue > 1) {
      value = 1;
    }
    else {
      value = newValue;
    }
    selectedColor = Color.HSVToColor(new float[]{hue, saturation, value});
    backgroundFill.colour = new float[] {Color.red(selectedColor) / 255f,
        Color.green(selectedColor) / 255f, Color.blue(selectedColor) / 255f, 1};
    svMarker.translateX = ((size - squareSize) * 0.5f) + squareSize * (1 - saturation);
    svMarker.translateY = ((size - squareSize) * 0.5f) + squareSize * (1 - value);
    svMarker.dirty = true;
  }
  
  /**
   * Only stores the latest coordinates; animate() applies them. onRing true means ring input.
   */
  public void onTouch(Event event, boolean onRing) {
    if(onRing) {
      ringX = event.x;
      ringY = event.y;
      hasPendingRingTouch = true;
    }
    else {
      squareX = event.x;
      squareY = event.y;
      hasPendingSquareTouch = true;
    }
    // Type 2 is applied at once with a sound; other types wait for the next animate call, and only
    // the latest coordinates are kept.
    if(event.type == 2) {
      SoundPlayer.playDefault();
      animate();
    }
  }
  
  /**
   * Applies saturation/value before hue, so selectedColor is final only after setHue; the hue
   * marker is then placed by scanning the ring bitmap.
   */
  public void setColor(int color) {
    float[] hsv = {0, 1, 1};
    Color.colorToHSV(color, hsv);
    setSaturationValue(hsv[1], hsv[2]);
    setHue(hsv[0]);
    // place the hue marker where the wheel shows a matching hue
    for(int i = 0; i < 360; i++) {
      float radius = size * 0.5f - 3;
      // 0.0174532… is π/180, turning degrees into radians; 57.2957… turns radians back into
      // degrees.
      float offsetX = (float) (radius * Math.cos(i * 0.017453292519943295));
      float offsetY = (float) (radius * Math.sin(i * 0.017453292519943295));
      Color.colorToHSV(wheelBitmap.getPixel((int) (size * 0.5f + offsetX), (int) (size * 0.5f + offsetY)), hsv);
      if(hsv[0] <= hue + 3 && hsv[0] >= hue - 3) {
        // atan2 returns -180..180, so a degree i above 180 is stored as i - 360.
        hueMarker.rotation = (float) (Math.atan2(offsetY, offsetX) * 57.29577951308232);
        break;
      }
    }
  }

  /**
   * Pause steps only count calls. Otherwise a pending square touch or scripted steps 4..11 update
   * saturation/value, and a pending ring touch or step 0 or 2 updates the hue in a separate block.
   */
  public void animate() {
    if(animating && (animationStep == 1 || animationStep == 3 || animationStep == 5 ||
        animationStep == 8 || animationStep == 10)) {
      stepFrames++;
      // Step 3 advances on its 5th call and the other pauses on their 7th; during a pause the
      // square branch is skipped, so a pending square touch stays pending.
      if((animationStep == 3 && stepFrames > 4) || stepFrames > 6) {
        stepFrames = 0;
        animationStep++;
      }
    }
    else if(hasPendingSquareTouch || (animating && animationStep >= 4 && animationStep <= 11)) {
      hasPendingSquareTouch = false;
      if(animating && animationStep >= 4 && animationStep <= 11) {
        // Amount per call in steps 6 and 11, four times the 0.035 used in steps 7 and 9.
        float inc = 4 * 0.035f;
        if(animationStep == 4) {
          saturation -= 0.05f;
          if(saturation <= 0.3f) {
            animationStep++;
          }
        }
        else if(animationStep == 6) {
          saturation += inc;
          if(saturation >= 1) {
            animationStep++;
          }
        }
        else if(animationStep == 7) {
          value -= 0.035f;
          if(value <= 0.4f){
            animationStep++;
          }
        }
        else if(animationStep == 9) {
          saturation -= 0.035f;
          if(saturation <= 0) {
            animationStep++;
          }
        }
        else if(animationStep == 11) {
          saturation += inc;
          value += inc;
          // Value is capped while saturation climbs; reaching saturation 1 moves to step 12, after
          // which animate handles touches only.
          if(value > 0.7411765f) {
            value = 0.7411765f;
          }
          if(saturation >= 1) {
            animationStep++;
            dispatchEvent(new Event(13));
            dispatchEvent(new Event(0));
            ThemePicker.themeIndex = 6;
          }
        }
        // Clamps the scripted values, since step 9 can drop below 0, and moves the marker.
        setSaturationValue(saturation, value);
      }
      else {
        // A touch x of 0 gives saturation 1 and x of squareSize gives 0; y maps to value the same
        // way, and out-of-range touches are clamped.
        setSaturationValue(1 - (squareX / squareSize), 1 - (squareY / squareSize));
      }
      dispatchEvent(new Event(12));
    }
    if(hasPendingRingTouch || (animating && (animationStep == 0 || animationStep == 2))) {
      hasPendingRingTouch = false;
      if(animating && (animationStep == 0 || animationStep == 2)) {
        if(animationStep == 0) {
          animationStep++;
        }
        else if(animationStep == 2) {
          hueMarker.rotation += 5;
          // Turns 5 degrees per call until past 694; starting from 0 that takes 139 calls, almost
          // two full turns.
          if(hueMarker.rotation > 694) {
            animationStep++;
          }
        }
      }
      else {
        // Angle of the touch from the picker's centre, in degrees.
        hueMarker.rotation = (float) (57.29577951308232 * Math.atan2(ringY - (size * 0.5f), ringX - (size * 0.5f)));
      }
      hueMarker.dirty = true;
      // Reads the hue from the ring pixel under the marker, 3 px inside the outer edge, instead of
      // computing it from the angle.
      float radius = size * 0.5f - 3;
      int rgb = wheelBitmap.getPixel(
          (int) (size * 0.5f + radius * Math.cos(hueMarker.rotation * 0.017453292519943295)),
          (int) (size * 0.5f + radius * Math.sin(hueMarker.rotation * 0.017453292519943295)));
      float[] hsv = {0, 1, 1};
      Color.colorToHSV(rgb, hsv);
      setHue(hsv[0]);
      dispatchEvent(new Event(12));
    }
  }
}
