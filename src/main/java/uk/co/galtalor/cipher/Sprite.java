/*
 * Base display node with two drawing paths. With a Canvas it draws its bitmap, its source's
 * recorded picture, or the output of drawContent. With a null canvas it draws its GL texture as a
 * four-vertex triangle strip. Content usually moves from source to bitmap (rasterize) and then to
 * GL texture (cache). updateMatrix folds the transforms of the sprite and all its parents into one
 * matrix, used both for GL drawing and for hit tests. Static fields hold screen and scale settings
 * shared by every sprite. Listeners live in parallel lists and are dispatched from a snapshot
 * copy.
 */
package uk.co.galtalor.cipher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.opengl.GLES20;

import java.util.ArrayList;

// sprite

public class Sprite {
	
	/**
	 * Shared settings read by every sprite. assetScale converts source units to pixels in
	 * setSource, rasterize and the canvas draw paths.
	 */
	public static float assetScale = 1;
	public static float screenWidth = 1;
	public static float screenHeight = 1;
	public static float defaultZoom = 1;
	public static float scaleFactor = 1;
	public static float gridWidth = 1;
	public static float gridHeight = 1;
	public static float leftMargin = 0;
	public static float topMargin = 0;
	public static CellPaint defaultPaint = null;
	
	/**
	 * updateMatrix walks this chain upward and remove detaches from it. reset only nulls the
	 * reference.
	 */
	public Container parent = null;
	
	public float translateX = 0;
	public float translateY = 0;
	/**
	 * Offset of the content from translateX and translateY, in unscaled units. setSource and
	 * setTexture set it, and the consumePivot and centerPivot methods rewrite it.
	 */
	public float pivotX = 0;
	public float pivotY = 0;
	public float rotation = 0;

	public float scaleX = 1;
	public float scaleY = 1;
	
	public float width = 0;
	public float height = 0;
	
	/**
	 * The GL draw path rebuilds and reprojects the matrix only while this is true, so code that
	 * moves, scales or rotates a sprite must set it for the change to show.
	 */
	public boolean dirty = true;
	/**
	 * Product of scaleX and scaleY over the whole parent chain, computed in updateMatrix. Hit
	 * tests divide by it.
	 */
	protected float totalScaleX = 1;
	protected float totalScaleY = 1;
	/**
	 * Built over the parent chain with negated translations. Hit tests map touch points through it
	 * into local coordinates.
	 */
	public Matrix matrix = new Matrix();
	private float [] matrixValues = new float[9];
	/**
	 * Column-major 4x4 form of matrix. After a GL draw it holds the projection times that form.
	 */
	private float [] glMatrix = new float[16];
	// Draws run on the GL thread only, so one copy of the unprojected matrix serves every sprite.
	private static final float [] unprojected = new float[16];
	
	public boolean visible = true;
	public AppContext source = null;
	/**
	 * Takes whatever defaultPaint holds when the sprite is constructed; reassigning defaultPaint
	 * later does not reach existing sprites.
	 */
	public CellPaint paint = defaultPaint;
	public Bitmap bitmap = null;
	public Texture glTexture = null;
	
	public float alpha = 1;
	/**
	 * When set, the GL path sends it as the colour uniform of a colour program on every draw.
	 * While null, the texture's own colour is used.
	 */
	public float [] uniformColor = null;
	
	public boolean manualSize = false;
	
	/**
	 * actionIds and actionListeners are parallel: the same index is one registration.
	 * dispatchEvent iterates the cached copies, refreshed only when actionsDirty. A listener can
	 * therefore add or remove listeners during a dispatch without disturbing the running loop.
	 */
	private ArrayList actionIds = new ArrayList();
	private ArrayList actionListeners = new ArrayList();
	private boolean actionsDirty = false; 
	private ArrayList cachedIds = new ArrayList();
	private ArrayList cachedListeners = new ArrayList();
	
	/**
	 * Built once, on the first loadBitmap, and shared by all sprites.
	 */
	private static BitmapFactory.Options decodeOptions;
	
	public Sprite() { }
	
	public Sprite(Texture texture) {
		setTexture(texture);
	}
	
	/**
	 * Only the scale is set here. Size and pivot from setSource stay unscaled, and the scale
	 * applies at draw or rasterize time.
	 */
	public Sprite(AppContext source) {
		setScale(defaultZoom);
		setSource(source);
	}
	
	public Sprite(int source) {
		this(new AppContext(source));
	}
	
	/**
	 * The global colour tables are swapped only while the source is created, then restored, so
	 * other sprites keep the previous tables.
	 */
	public Sprite(int source, int [] colorKeys, int []  colorValues) {
		int[] oldKeys = Colors.colorKeys;
		int[] oldValues  = Colors.colorValues;
		Colors.colorKeys = colorKeys;
		Colors.colorValues = colorValues;
		setScale(defaultZoom);
		setSource(new AppContext(source));		
		Colors.colorKeys = oldKeys;
		Colors.colorValues = oldValues;
	}
	
	/**
	 * Decodes without density scaling: inScaled is false and all three densities equal 160 times
	 * the display density (2.0 gives 320). The sprite size becomes the bitmap's pixel size.
	 */
	public Sprite loadBitmap(int res) {
		if (decodeOptions == null) {
			decodeOptions = new BitmapFactory.Options();
			decodeOptions.inScaled = false;
			decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
			decodeOptions.inSampleSize = 1;
			decodeOptions.inDensity = Math.round(160 * AppContext.context.getResources().getDisplayMetrics().density);
			decodeOptions.inTargetDensity = decodeOptions.inDensity;
			decodeOptions.inScreenDensity = decodeOptions.inDensity;
		}
		bitmap = BitmapFactory.decodeResource(AppContext.context.getResources(), res, decodeOptions);
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		return this;
	}
	
	public void drawContent(Canvas canvas) { }
	
	public Sprite hitTest(float x, float y) {
		return null;
	}
	
	/**
	 * Duplicates are allowed: the same pair registered twice is called twice per event. Returns
	 * this for chaining.
	 */
	public Sprite addListener(int event, EventListener action) {
		actionIds.add(event);
		actionListeners.add(action);
		actionsDirty = true;
		return this;
	}
	
	/**
	 * Removes every matching pair. Stepping index and count back after a removal rechecks the
	 * entry that shifted into the freed slot.
	 */
	public void removeListener(int event, EventListener action) {
		int count = actionIds.size(); 
		for(int index = 0; index < count; index++) {
			if (event == ((Integer)actionIds.get(index)).intValue() && action == actionListeners.get(index)) {
				actionIds.remove(index);
				actionListeners.remove(index);
				count = count - 1;
				index = index - 1;
			}
		}
		actionsDirty = true;
	}
	
	public void clearListeners() {
		actionIds.clear();
		actionListeners.clear();
		actionsDirty = true;
	}
	
	/**
	 * Matching listeners run in registration order. An exception from one is printed and ends the
	 * rest of this dispatch.
	 */
	public void dispatchEvent(Event event) {
		try {
			if (actionIds.size() > 0) {
				if (actionsDirty) {
					actionsDirty = false;
					cachedIds = (ArrayList)actionIds.clone();
					cachedListeners = (ArrayList)actionListeners.clone();
				}
				int count = cachedIds.size();
				for(int index = 0; index < count; index++) { 
					if (event.type == ((Integer)cachedIds.get(index)).intValue()) { 
						// target points at this sprite only during each listener call and is null
						// again afterwards.
						event.target = this;
						((EventListener)cachedListeners.get(index)).onEvent(event);
						event.target = null;						
					}
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Centres the scaled size on screen, ignoring the pivot. Width 200 at scale 2 on a screen 1080
	 * wide gives translateX 340.
	 */
	public Sprite center() {
		translateX = (Sprite.screenWidth - (width * scaleX)) * 0.5f;
		translateY = (Sprite.screenHeight - (height * scaleY)) * 0.5f;
		return this;
	}
	
	/**
	 * Detaches from the parent's children list, then resets, which also clears listeners and
	 * recycles any bitmap.
	 */
	public void remove() {
		if (parent != null) {
			parent.children.remove(this);
		}
		reset();
	}
	
	public Texture[] renderAll(int [] sourceIds) {
		return renderAll(sourceIds, defaultZoom);
	}
	
	/**
	 * Reuses this sprite to render each id into its own texture. The sprite ends with the last
	 * scale, no source, no bitmap and no glTexture.
	 */
	public Texture[] renderAll(int [] sourceIds, float scale) {
		boolean oldNoClip = SvgRenderer.noClip;
		Texture [] images = new Texture[sourceIds.length];		
		for(int index = 0, count = sourceIds.length; index < count; index++) {
			// Restoring the entry value means every source starts with the same noClip setting as
			// the first.
			SvgRenderer.noClip = oldNoClip;
			setSource(new AppContext(sourceIds[index]));
			setScale(scale);
			cache(true);
			images[index] = glTexture;
			// Clearing glTexture makes the next cache call create a new texture instead of
			// updating the one just stored.
			glTexture = null; 			
		}
		return images;
	}	
	
	/**
	 * Recycles only the bitmap; glTexture is left as it is. Parent is nulled without touching the
	 * parent's children list.
	 */
	public void reset() {
		parent = null;
		if (bitmap != null) { 
			bitmap.recycle();
			bitmap = null;
		}
		actionIds.clear();
		cachedIds.clear();
		actionListeners.clear();
		cachedListeners.clear();
	}
	
	public void dispose() {
		reset();
	}
	
	/**
	 * Returns the pivot in scaled units and zeroes it. For example, pivotX -10 at scaleX 2 returns
	 * -20.
	 */
	public float consumePivotX() {
		float result = pivotX * scaleX;
		pivotX = 0;
		return result;
	}
	
	public float consumePivotY() {
		float result = pivotY * scaleY;
		pivotY = 0;
		return result;
	}
	
	/**
	 * Moves the pivot to minus half the width and returns how far the scaled origin shifts. Pivot
	 * 0, width 100 and scale 2 give pivot -50 and a return of 100.
	 */
	public float centerPivotX() {
		float result = pivotX * scaleX;
		pivotX = -width * 0.5f;
		result -= pivotX * scaleX;
		return result;
	}

	public float centerPivotY() {
		float result = pivotY * scaleY;
		pivotY = -height * 0.5f;
		result -= pivotY * scaleY;
		return result;
	}		
	
	public Sprite setScale(float scale) {
		scaleX = scale;
		scaleY = scale;
		return this;
	}
	
	/**
	 * Size and pivot come from the source's clip rectangle and offset times assetScale, in
	 * unscaled units. Scale is left unchanged.
	 */
	public Sprite setSource(AppContext source) {
		this.source = source;
		width = this.source.clipWidth * assetScale;
		height = this.source.clipHeight * assetScale;
		pivotX = (this.source.clipX + this.source.offsetX) * assetScale;
		pivotY = (this.source.clipY + this.source.offsetY) * assetScale;
		return this;
	}
	
	/**
	 * Marks dirty so the next GL draw recomputes the matrix with the new pivot.
	 */
	public Sprite setTexture(Texture texture) {
		glTexture = texture;
		width = texture.width;
		height = texture.height;
		pivotX = texture.offsetX;
		pivotY = texture.offsetY;
		dirty = true;
		return this;				
	}
	
	/**
	 * Creates a texture from the bitmap, rasterizing the source first when there is no bitmap. If
	 * a texture already exists, it is updated in place instead. BufferedSprite textures are
	 * flagged on creation.
	 */
	public Sprite cache(boolean dereference) {
		if (glTexture != null || bitmap != null || source != null) {
			if (glTexture == null) {
				if (bitmap == null) {
					rasterize();
				}
				glTexture = new Texture(bitmap, pivotX, pivotY, this instanceof BufferedSprite);
			} else {
				glTexture.updateTexture(bitmap);
			}
			// Dropping the source, bitmap and paint frees the raster copy, so any later re-render
			// needs a new source.
			if (dereference) {
				source = null;
				bitmap.recycle();
				bitmap = null;				
				paint = null;
			}
		}		
		return this;
	}
		
	/**
	 * Walks from this sprite up through each parent. Each level appends its scale and rotation
	 * about its pivot, then a negated translation, so parent transforms apply after the child's.
	 * Levels at scale 1 skip postScale, and totalScale multiplies only scaled levels.
	 */
	public void updateMatrix() {
		if (dirty) {
			dirty = false;	
			totalScaleX = 1;
			totalScaleY = 1;
			matrix.reset(); 
			Sprite current = this;
			do {
				if (current.scaleX != 1 || current.scaleY != 1) {
					totalScaleX *= current.scaleX;
					totalScaleY *= current.scaleY;
					matrix.postScale(current.scaleX, current.scaleY, current.pivotX, current.pivotY);
				}
				if (current.rotation != 0) {
					matrix.postRotate(current.rotation, current.pivotX, current.pivotY);
				}
				matrix.postTranslate(-current.translateX - current.pivotX, -current.translateY - current.pivotY);				
				current = current.parent;
			} while (current != null);
			// Embeds the 3x3 affine matrix in a column-major 4x4 with z passed through unchanged.
			// That is the layout glUniformMatrix4fv expects when transpose is false.
			matrix.getValues(matrixValues);
			glMatrix[0] = matrixValues[0];
			glMatrix[1] = matrixValues[3];
			glMatrix[2] = 0;
			glMatrix[3] = matrixValues[6];
			glMatrix[4] = matrixValues[1];
			glMatrix[5] = matrixValues[4];
			glMatrix[6] = 0;
			glMatrix[7] = matrixValues[7];
			glMatrix[8] = 0;
			glMatrix[9] = 0;
			glMatrix[10] = 1;
			glMatrix[11] = 0;
			glMatrix[12] = matrixValues[2];
			glMatrix[13] = matrixValues[5];
			glMatrix[14] = 0;
			glMatrix[15] = matrixValues[8];
		}
	}
	
	public void draw(Canvas canvas) {
		if (visible) {
		if (canvas != null) {
			if (bitmap != null) {
				// An unscaled, unrotated bitmap draws directly at translate plus pivot. Otherwise
				// the canvas is translated, rotated and scaled around that point.
				if (scaleX != 1 || scaleY != 1 || rotation != 0) {
					canvas.save();
					canvas.translate(translateX + pivotX, translateY + pivotY);
					canvas.rotate(rotation, -pivotX * scaleX, -pivotY * scaleY); 
					canvas.scale(scaleX, scaleY);
					canvas.drawBitmap(bitmap, 0, 0, paint);
					canvas.restore();
				} else {
					canvas.drawBitmap(bitmap, translateX + pivotX, translateY + pivotY, paint);
				}
			} else if (source == null || source.picture == null) {
				canvas.save();
				canvas.translate(translateX + (pivotX * scaleX), translateY + (pivotY * scaleY));
				// Only the direct parent's translation is added on the canvas paths.
				if (parent != null) {
					canvas.translate(parent.translateX, parent.translateY);
				}
				if (rotation != 0) {
					canvas.rotate(rotation, -pivotX * scaleX, -pivotY * scaleY);
				}
				canvas.scale(assetScale * scaleX, assetScale * scaleY);
				drawContent(canvas);
				canvas.restore();				
			} else {
				canvas.save();
				// Subtracting the clip origin puts the clip's top-left at translate plus the
				// scaled pivot.
				canvas.translate(translateX + (pivotX - (source.clipX * assetScale)) * scaleX, translateY + (pivotY - (source.clipY * assetScale)) * scaleY);
				if (parent != null) {
					canvas.translate(parent.translateX, parent.translateY);
				}
				if (rotation != 0) {
					canvas.rotate(rotation, -(pivotX - (source.clipX * assetScale)) * scaleX, -(pivotY - (source.clipY * assetScale)) * scaleY);
				}
				canvas.scale(assetScale * scaleX, assetScale * scaleY);
				canvas.drawPicture(source.picture);
				canvas.restore();
			}
		} else {
			// The GL draw is skipped when alpha is 0 or less, there is no texture, or the
			// texture's program is -1.
			if (alpha > 0 && glTexture != null && glTexture.program != -1) {
				// A sprite that is not dirty keeps the projected glMatrix from its earlier draw.
				if (dirty) {
					updateMatrix();
					// multiplyMM's result must not overlap an operand, hence the copy into the
					// shared unprojected array.
					System.arraycopy(glMatrix, 0, unprojected, 0, 16);
					android.opengl.Matrix.multiplyMM(glMatrix, 0, GameRenderer.projectionMatrix, 0, unprojected, 0);
				}
				// Program, vertex and uv setup run only when the program changes.
				if (GameRenderer.boundProgram != glTexture.program) {
					GameRenderer.boundProgram = glTexture.program;
					GLES20.glUseProgram(glTexture.program);
					GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, glTexture.vertexBuffer);
					GLES20.glVertexAttribPointer(glTexture.positionLocation, 3, GLES20.GL_FLOAT, false, 0, 0);
					GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);					
					if (glTexture.texture != -1) {
						// premultipliedBlend tracks the blend mode: one plus inverse alpha for textured
						// programs, source alpha blending for colour programs.
						if (!GameRenderer.premultipliedBlend) {
							GameRenderer.premultipliedBlend = true;
							GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
						}
						GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
						GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, glTexture.texture);
						if (this instanceof BufferedSprite) {
							GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, ((BufferedSprite)this).bufferId);
							GLES20.glVertexAttribPointer(glTexture.uvLocation, 2, GLES20.GL_FLOAT, false, 0, 0);
							GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);														
						} else {
							GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, GameRenderer.uvBuffer);
							GLES20.glVertexAttribPointer(glTexture.uvLocation, 2, GLES20.GL_FLOAT, false, 0, 0);
							GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);														
						}
					} else { // colour program
						if (GameRenderer.premultipliedBlend) {
							GameRenderer.premultipliedBlend = false;	
							GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
						}	
						// For any GLES version other than 2, the per-sprite colour is dropped and
						// the texture colour is zeroed before it is sent.
						if (Config.glesVersion != 2) { // clear any set colour
							uniformColor = null;
							glTexture.colour = new float[] { 0, 0, 0, 0 };
						}
						if (uniformColor == null) { // set initial colour on program switch
							GLES20.glUniform4fv(glTexture.uvLocation, 1, glTexture.colour, 0);
						}
					}
				}
				// The per-sprite colour is sent on every draw, after any program setup above, so
				// it overrides the texture colour.
				if (glTexture.texture == -1 && uniformColor != null) {
					GLES20.glUniform4fv(glTexture.uvLocation, 1, uniformColor, 0);
				}
				GLES20.glEnableVertexAttribArray(glTexture.positionLocation);
				if (glTexture.texture != -1) {
					GLES20.glEnableVertexAttribArray(glTexture.uvLocation);
				}
				// Alpha and the matrix are sent on every draw. Attribute arrays stay enabled only
				// around this one draw call.
				GLES20.glUniform1f(glTexture.alphaLocation, alpha);
				GLES20.glUniformMatrix4fv(glTexture.matrixLocation, 1, false, glMatrix, 0);				
				GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
				GameRenderer.checkGlError("glDrawArrays");
				GLES20.glDisableVertexAttribArray(glTexture.positionLocation);
				if (glTexture.texture != -1) {
					GLES20.glDisableVertexAttribArray(glTexture.uvLocation);
				}
			}
		}
		}
	}
	
	/**
	 * Draws the source picture into a new ARGB bitmap at the current scale, rounded up: width 50.2
	 * at scale 2 gives 101 pixels. It does nothing when width and height are both 0 or there is no
	 * picture.
	 */
	public Sprite rasterize() {
		if (width != 0 || height != 0) {
		if (source != null && source.picture != null) {
			int w = (int)Math.ceil(width * scaleX);
			int h = (int)Math.ceil(height * scaleY);
			bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			// Shifts the clip origin to the bitmap's top-left before scaling.
			canvas.translate(-(source.clipX * assetScale) * scaleX, -(source.clipY * assetScale) * scaleY);
			canvas.scale(assetScale * scaleX, assetScale * scaleY);
			canvas.drawPicture(source.picture);
			// With showBounds on, the whole bitmap is tinted: buttonTint for buttons, spriteTint for
			// other sprites.
			if (GameRenderer.showBounds) {
				if (this instanceof ToggleSprite) {
					canvas.drawColor(Colors.buttonTint);
				} else {
					canvas.drawColor(Colors.spriteTint);
				}
			}
			// Folds the scale into the pixels: the pivot is scaled, the size is read from the
			// bitmap, and the scale resets to 1.
			pivotX *= scaleX;
			pivotY *= scaleY;
			width = bitmap.getWidth();
			height = bitmap.getHeight();
			setScale(1);
		}
		}
		return this;
	}
	
	public void onUpdate() { }
	
}
