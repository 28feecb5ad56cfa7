/*
 * Draws a compact, preprocessed SVG-like markup string into an Android Picture and stores the
 * result on the AppContext passed in. render runs the text through SvgPreprocessor and then walks
 * it: an element starts with ';', then a one-letter type, then single-letter attributes, and ends
 * at '>', while any other run up to the next ';' is text content. Element handlers build Paths or
 * shapes and call setupFill and setupStroke, which configure two shared Paint objects and report
 * whether each pass should be drawn. Group, text and clip state lives in static fields that carry
 * from element to element and are partly reset at the end, so renders must not overlap.
 */
package uk.co.galtalor.cipher;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;

public class SvgRenderer {
	/**
	 * Skips every clipRect call while set; render resets it to false when it finishes, so it must
	 * be set again before each render that needs it.
	 */
	public static boolean noClip = false;

	/**
	 * Holds the Picture being recorded; it is handed to source.picture and set back to null at the
	 * end of render.
	 */
	public static Picture picture;

	/**
	 * Used in place of a blur when a blur index of 0 is given.
	 */
	private static final PorterDuffXfermode multiplyMode = new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY);
	/**
	 * Indexed by blur index: only slots 1 to 10 and 20 get a filter, the other slots stay null,
	 * and setMaskFilter(null) then applies no blur.
	 */
	private static final BlurMaskFilter[] blurFilters = new BlurMaskFilter[21];
	private static final PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

	/**
	 * fontNames and typefaces are parallel lists: the typeface at index i was loaded from the
	 * asset named at index i, so entries must be added to both together.
	 */
	public static ArrayList fontNames = new ArrayList();
	public static ArrayList typefaces = new ArrayList();

	/**
	 * True while a q transform has been applied after canvas.save, so the matching end element
	 * knows to restore.
	 */
	private static boolean transformed = false;

	/**
	 * Group blur for setupFill: -1 means none, 0 means multiply blending, and any other value
	 * indexes blurFilters.
	 */
	private static int blurIndex = -1;
	/**
	 * Product of every alpha in alphaStack, applied on top of each element's own alpha.
	 */
	private static float groupAlpha = 1;
	private static ArrayList alphaStack = new ArrayList();

	/**
	 * Set by a text element so that plain runs between elements are drawn as text at textX, textY.
	 */
	private static boolean inText = false;
	private static float textX = 0.0f;
	private static float textY = 0.0f;

	private static Paint fillPaint;
	private static Paint strokePaint;
	/**
	 * Results of setupStroke and setupFill for the current text element, reused for every text run
	 * until the next one.
	 */
	private static boolean strokeText = false;
	private static boolean fillText = false;

	private static Canvas canvas;

	private static AppContext source;

	static {
		blurFilters[1] = new BlurMaskFilter(1.0f, BlurMaskFilter.Blur.NORMAL);
		blurFilters[2] = new BlurMaskFilter(2.0f, BlurMaskFilter.Blur.NORMAL);
		blurFilters[3] = new BlurMaskFilter(3.0f, BlurMaskFilter.Blur.NORMAL);
		blurFilters[4] = new BlurMaskFilter(4.0f, BlurMaskFilter.Blur.NORMAL);
		blurFilters[5] = new BlurMaskFilter(5.0f, BlurMaskFilter.Blur.NORMAL);
		blurFilters[6] = new BlurMaskFilter(6.0f, BlurMaskFilter.Blur.NORMAL);
		blurFilters[7] = new BlurMaskFilter(7.0f, BlurMaskFilter.Blur.NORMAL);
		blurFilters[8] = new BlurMaskFilter(8.0f, BlurMaskFilter.Blur.NORMAL);
		blurFilters[9] = new BlurMaskFilter(9.0f, BlurMaskFilter.Blur.NORMAL);
		blurFilters[10] = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL);
		blurFilters[20] = new BlurMaskFilter(20.0f, BlurMaskFilter.Blur.NORMAL);
	}

	/**
	 * Type letter of the element being handled; applyColor reads it to ignore a on t text.
	 */
	private static char elementType;

	/**
	 * Cursor over the path data shared with parseNumber: parsePos is the next unread char and
	 * tokenEnd the end of the number last read.
	 */
	private static int parsePos;
	private static int pathLength;
	private static int tokenEnd = 0;

	/**
	 * Reads one number at parsePos and advances past it. One leading comma is skipped and a single
	 * minus is allowed, then digits and dots are taken until another char or the end. Example: at
	 * 10,-5L the first call returns 10 and leaves parsePos on the comma; the second skips it,
	 * reads -5 and stops at L. No space is skipped, so numbers may only be separated by commas,
	 * signs or command letters.
	 */
	private static float parseNumber(String path) {
		tokenEnd = parsePos;

		char c = path.charAt(tokenEnd);

		if (c == ',') {
			parsePos++;
			tokenEnd++;
			c = path.charAt(tokenEnd);
		}
		if (c == '-') {
			tokenEnd++;
		}

		while (true) {
			c = path.charAt(tokenEnd);
			if (c != '1' &&
				c != '2' &&
				c != '3' &&
				c != '4' &&
				c != '5' &&
				c != '6' &&
				c != '7' &&
				c != '8' &&
				c != '9' &&
				c != '0' &&
				c != '.'
			) {
				break;
			}

			tokenEnd++;
			// Stops at the end so that a number ending the path does not read past it.
			if (tokenEnd >= pathLength) {
				break;
			}
		}

		float result = Float.parseFloat(path.substring(parsePos, tokenEnd));
		parsePos = tokenEnd;
		return result;
	}

	/**
	 * Returns the text from just after the first occurrence of code up to the next double quote,
	 * or null if code does not occur. Example: code x in x12"y3" gives 12. The first match wins,
	 * so code must not appear earlier in the line inside another value.
	 */
	private static String getAttribute(char code, String line) {
		int start = line.indexOf(code);

		if (start == -1) {
			return null;
		}

		start++;
		int end = line.indexOf('"', start);
		return line.substring(start, end);
	}

	/**
	 * Sets the paint's colour and alpha from a packed RGB colour. The element's a opacity, or 1
	 * when it is absent or the element is t text, is scaled by groupAlpha and truncated to 0 to
	 * 255. Example: a of 0.8 inside a group at 0.5 gives (int)(0.5*0.8*255) = 102.
	 */
	private static void applyColor(Paint paint, String line, Integer color) {
		float alpha;
		String alphaAttribute = getAttribute('a', line);
		// On t, the text branch has already multiplied a into groupAlpha, so applying it here as
		// well would count it twice.
		if (alphaAttribute == null || elementType == 't') {
			alpha = 1.0f;
		} else {
			alpha = Float.parseFloat(alphaAttribute);
		}

		// Colours are compared with Colors.colorKeys as opaque ARGB. A match replaces the colour,
		// and its alpha byte scales alpha; a value starting with 80 multiplies alpha by 128/255,
		// about 0.5.
		int c = (color & 0x00FFFFFF) | 0xFF000000;

		if (Colors.colorKeys != null && Colors.colorKeys.length > 0) {
			for (int i = 0, l = Colors.colorKeys.length; i < l; i++) {
				if (Colors.colorKeys[i] == c) {
					c = Colors.colorValues[i];
					alpha *= ((Colors.colorValues[i] >>> 24) / 255f);
					break;
				}
			}
		}

		paint.setColor(c);
		paint.setAlpha((int)(groupAlpha * alpha * 255.0f));
	}

	/**
	 * Reads a raw resource whole and renders it. The \A delimiter matches only at the start of
	 * input, so next() returns the entire stream. An IOException is swallowed and nothing is
	 * rendered, while an empty resource makes next() throw.
	 */
	public static void renderResource(AppContext source, int id) {
		InputStream is = null;

		try {
			is = AppContext.context.getResources().openRawResource(id);
			Scanner s = new Scanner(is, "UTF-8");
			s.useDelimiter("\\A");
			String svg = s.next();
			s.close();
			is.close();

			render(source, svg);
		} catch (IOException e) {
		}
	}

	/**
	 * Parses the preprocessed markup into a 1200 by 1200 Picture and stores it in source.picture.
	 * The paints are created on the first call and reused afterwards, so settings left by one
	 * element carry into the next unless setupFill or setupStroke overwrite them.
	 */
	public static void render(AppContext source, String svg) {
		svg = SvgPreprocessor.process(AppContext.context, svg);

		if (fillPaint == null) {
			fillPaint = CellPaint.prepare(new Paint());
			fillPaint.setStyle(Paint.Style.FILL);

			strokePaint = CellPaint.prepare(new Paint());
			strokePaint.setStyle(Paint.Style.STROKE);
		}

		picture = new Picture();
		canvas = picture.beginRecording(1200, 1200);

		SvgRenderer.source = source;
		// The clip size defaults to 1 by 1 until an s element sets it.
		SvgRenderer.source.clipWidth = 1.0f;
		SvgRenderer.source.clipHeight = 1.0f;

		// Each pass starts either on a ';' that opens an element or on the first char of a text
		// run; p is moved to the element's '>' or to just before the next ';', and the loop
		// increment steps past it.
		for (int p = 0, length = svg.length(); p < length; p++) {
			int startIndex = p;
			int endIndex = svg.indexOf(';', startIndex);

			// Anything after the last ';' is ignored.
			if (endIndex == -1) {
				break;
			}

			// Example: ;rx1"y2"w3"e4"> is a rect with type r and line x1"y2"w3"e4", with the
			// closing > dropped.
			if (startIndex == endIndex) {
				endIndex = svg.indexOf('>', endIndex);
				elementType = svg.charAt(startIndex + 1);

				String line = svg.substring(startIndex + 2, endIndex);

				if (elementType == 'p') {
					String path = getAttribute('p', line);

					float lastX = 0;
					float lastY = 0;
					float startX = 0;
					float startY = 0;
					// second control point of the previous segment, reflected by 's'/'S'
					float control2X = 0;
					float control2Y = 0;
					Path polyPath = new Path();
					// The initial token L makes numbers before any command absolute line-tos.
					char token = 'L';

					parsePos = 0;
					pathLength = path.length();

					while(parsePos < pathLength) {
						char c = path.charAt(parsePos);

						// A number with no command letter before it repeats the previous command;
						// after a move the repeats become line-tos, as SVG requires, so m followed
						// by two pairs gives a move and then a relative line.
						if (c == '-' ||
							c == '0' ||
							c == '1' ||
							c == '2' ||
							c == '3' ||
							c == '4' ||
							c == '5' ||
							c == '6' ||
							c == '7' ||
							c == '8' ||
							c == '9'
						) {
							if (token == 'm') {
								c = 'l';
							} else if (token == 'M') {
								c = 'L';
							} else {
								c = token;
							}
						} else {
							// Any other char becomes the current command and is consumed; letters
							// that no branch below matches are just skipped.
							token = c;
							parsePos++;
						}

						if (c == 'l' || c == 'L') {
							float x = parseNumber(path);
							float y = parseNumber(path);

							// Relative coordinates are made absolute after drawing, so lastX and
							// lastY always hold the current point.
							if (c == 'l') {
								polyPath.rLineTo(x, y);
								x += lastX;
								y += lastY;
							} else {
								polyPath.lineTo(x, y);
							}

							lastX = x;
							lastY = y;
							// After a straight segment the stored control point is the current
							// point, so a following s gets its first control point there, as SVG
							// does when no curve comes before it.
							control2X = x;
							control2Y = y;
						} else if (c == 'M' || c == 'm') {
							float x = parseNumber(path);
							float y = parseNumber(path);

							// The subpath start is kept for z, which returns the current point to
							// it.
							if (c == 'm') {
								startX = lastX + x;
								startY = lastY + y;
								polyPath.rMoveTo(x, y);
								x += lastX;
								y += lastY;
							} else {
								startX = x;
								startY = y;
								polyPath.moveTo(x, y);
							}

							lastX = x;
							lastY = y;
							control2X = x;
							control2Y = y;
						} else if (c == 'c' || c == 'C') {
							float control1X = parseNumber(path);
							float control1Y = parseNumber(path);
							control2X = parseNumber(path);
							control2Y = parseNumber(path);
							float endX = parseNumber(path);
							float endY = parseNumber(path);

							// All three relative points are offset from the point before this
							// curve, not from each other.
							if (c == 'c') {
								control1X += lastX;
								control2X += lastX;
								endX += lastX;
								control1Y += lastY;
								control2Y += lastY;
								endY += lastY;
							}

							polyPath.cubicTo(control1X, control1Y, control2X, control2Y, endX, endY);

							lastX = endX;
							lastY = endY;
						} else if (c == 's' || c == 'S') {
							float nextControl2X = parseNumber(path);
							float nextControl2Y = parseNumber(path);
							float endX = parseNumber(path);
							float endY = parseNumber(path);

							if (c == 's') {
								nextControl2X += lastX;
								endX += lastX;
								nextControl2Y += lastY;
								endY += lastY;
							}

							// The first control point is the previous second control point
							// reflected through the current point. Example: current point (10,10)
							// and previous control (6,8) give (14,12).
							polyPath.cubicTo(2 * lastX - control2X, 2 * lastY - control2Y, nextControl2X, nextControl2Y, endX, endY);

							control2X = nextControl2X;
							control2Y = nextControl2Y;
							lastX = endX;
							lastY = endY;
						} else if (c == 'h' || c == 'H') {
							float x = parseNumber(path);

							if (c == 'h') {
								polyPath.rLineTo(x, 0);
								x += lastX;
							} else {
								// H keeps the current y, so lastY stays unchanged below.
								polyPath.lineTo(x, lastY);
							}

							control2X = x;
							control2Y = lastY;
							lastX = x;
						} else if (c == 'v' || c == 'V') {
							float y = parseNumber(path);

							if (c == 'v') {
								polyPath.rLineTo(0, y);
								y += lastY;
							} else {
								polyPath.lineTo(lastX, y);
							}

							control2X = lastX;
							control2Y = y;
							lastY = y;
						} else if (c == 'z' || c == 'Z') {
							// Closing moves the current point to the subpath start, so later
							// relative commands and reflections measure from there.
							polyPath.close();
							polyPath.moveTo(startX, startY);
							control2X = startX;
							control2Y = startY;
							lastX = startX;
							lastY = startY;
						}
					}

					// The path's own k overrides the group blur for the fill only: 0 picks
					// multiply, -1 keeps the group setting, and other values index blurFilters;
					// the stroke keeps what setupFill set from the group.
					if (setupFill(line)) {
						String blurAttribute = getAttribute('k', line);
						if (blurAttribute != null) {
							int pathBlurIndex = Integer.parseInt(blurAttribute);
							if (pathBlurIndex == 0) {
								fillPaint.setXfermode(multiplyMode);
								fillPaint.setMaskFilter(null);
							} else if (pathBlurIndex != -1) {
								fillPaint.setXfermode(null);
								fillPaint.setMaskFilter(blurFilters[pathBlurIndex]);
							}
						}

						canvas.drawPath(polyPath, fillPaint);
					}
					if (setupStroke(line)) canvas.drawPath(polyPath, strokePaint);
				} else if (elementType == 'o' || elementType == 'n') {
					ArrayList points = new ArrayList();
					String pointsString = getAttribute('p', line);

					// Points are written as x,y pairs, and each pair must be followed by a space,
					// the last one included, since the y value ends at the next space.
					for (int i = 0, l = pointsString.length(); i < l; i++) {
						int commaIndex = pointsString.indexOf(",", i);
						float x = Float.parseFloat(pointsString.substring(i, commaIndex));
						int spaceIndex = pointsString.indexOf(' ', commaIndex + 1);
						float y = Float.parseFloat(pointsString.substring(commaIndex + 1, spaceIndex));
						points.add(x);
						points.add(y);
						i = spaceIndex;
					}

					// The first point starts the path, so at least one pair is needed.
					Path polyPath = new Path();
					float x = (Float)points.get(0);
					float y = (Float)points.get(1);

					polyPath.moveTo(x, y);

					for (int i = 2, l = points.size(); i < l; i += 2) {
						x = (Float)points.get(i);
						y = (Float)points.get(i + 1);

						polyPath.lineTo(x, y);
					}

					// o closes the outline as a polygon; n leaves it open.
					if (elementType == 'o') {
						polyPath.close();
					}

					if (setupFill(line)) canvas.drawPath(polyPath, fillPaint);
					if (setupStroke(line)) canvas.drawPath(polyPath, strokePaint);
				} else if (elementType == 'r') {
					// Absent attributes read as 0, so a rect without w or e has zero size.
					Float x = getFloatAttribute('x', line);
					Float y = getFloatAttribute('y', line);
					Float width = getFloatAttribute('w', line);
					Float height = getFloatAttribute('e', line);

					if (setupFill(line)) canvas.drawRect(x, y, x + width, y + height, fillPaint);
					if (setupStroke(line)) canvas.drawRect(x, y, x + width, y + height, strokePaint);
				} else if (elementType == 'g') {
					// Opens a group: k sets the blur used by later elements, and the group's
					// alpha, optionally scaled by a blend factor, is pushed onto alphaStack and
					// multiplied into groupAlpha.
					String blurAttribute = getAttribute('k', line);
					if (blurAttribute != null) {
						SvgRenderer.blurIndex = Integer.parseInt(blurAttribute);
					}
					float alpha;
					String alphaAttribute = getAttribute('a', line);
					if (alphaAttribute == null) {
						alpha = 1.0f;
					} else {
						alpha = Float.parseFloat(alphaAttribute);
					}
					String blendAttribute = getAttribute('b', line);
					if (blendAttribute != null) {
						// b holds a mode digit and then a hex colour; the colour is made opaque
						// and remapped through Colors.colorKeys before its luminance is taken, and
						// the digit 0 selects the dark factor while any other selects the light
						// one.
						int c = Integer.parseInt(blendAttribute.substring(1), 16) & 0x00FFFFFF | 0xFF000000;

						if (Colors.colorKeys == null) {
							throw new Error("unspecified blend bg");
						}

						if (Colors.colorKeys.length > 0) {
							for (int i = 0, l = Colors.colorKeys.length; i < l; i++) {
								if (Colors.colorKeys[i] == c) {
									c = Colors.colorValues[i];
									break;
								}
							}
						}

						float luminance = ColorBlend.luminance(c);
						if (blendAttribute.charAt(0) == '0') {
							alpha *= ColorBlend.darkBlendFactor(luminance);
						} else {
							alpha *= ColorBlend.lightBlendFactor(luminance);
						}
					}
					groupAlpha *= alpha;
					alphaStack.add(alpha);
				} else if (elementType == 'h') {
					// Ends a group. groupAlpha is rebuilt from the entries that remain instead of
					// being divided, which would fail for a zero alpha. Example: a stack of 0.5
					// and 0.4 leaves 0.5. blurIndex goes back to -1, not to an outer group's
					// value.
					blurIndex = -1;
					groupAlpha = 1;
					alphaStack.remove(alphaStack.size() - 1);
					for (int i = 0, l = alphaStack.size(); i < l; i++) {
						groupAlpha *= (Float)alphaStack.get(i);
					}
				} else if (elementType == 'l') {
					// setupFill draws nothing here; it sets the group's blur or blend on the stroke.
					setupFill(line);
					if (setupStroke(line)) {
						canvas.drawLine(
							getFloatAttribute('x', line), getFloatAttribute('y', line),
							getFloatAttribute('i', line), getFloatAttribute('j', line),
							strokePaint
						);
					}
				} else if (elementType == 'c') {
					// w is the radius here.
					Float x = getFloatAttribute('x', line);
					Float y = getFloatAttribute('y', line);
					Float radius = getFloatAttribute('w', line);

					if (setupFill(line)) canvas.drawCircle(x, y, radius, fillPaint);
					if (setupStroke(line)) canvas.drawCircle(x, y, radius, strokePaint);
				} else if (elementType == 'e') {
					Float x = getFloatAttribute('x', line);
					Float y = getFloatAttribute('y', line);
					Float xRadius = getFloatAttribute('w', line);
					Float yRadius = getFloatAttribute('e', line);

					// Any q in the line marks a transform, read as six comma-separated values
					// a,b,c,d,e,f in SVG matrix order and laid out row by row for Android as a c
					// e, b d f, 0 0 1.
					transformed = line.indexOf('q') != -1;
					if (transformed) {
						String[] transformString = getAttribute('q', line).split(",");
						Matrix transform = new Matrix();
						transform.setValues(new float[] {
							Float.parseFloat(transformString[0]), Float.parseFloat(transformString[2]), Float.parseFloat(transformString[4]),
							Float.parseFloat(transformString[1]), Float.parseFloat(transformString[3]), Float.parseFloat(transformString[5]),
							0.0f, 0.0f, 1.0f
						});

						// Saved so the transform covers only this ellipse.
						canvas.save();
						canvas.concat(transform);
					}

					RectF oval = new RectF();
					oval.set(x - xRadius, y - yRadius, x + xRadius, y + yRadius);
					if (setupFill(line)) canvas.drawOval(oval, fillPaint);
					if (setupStroke(line)) canvas.drawOval(oval, strokePaint);

					if (transformed) {
						canvas.restore();
						// After restoring, the current source clip rectangle is applied again
						// unless noClip is set.
						if (!noClip) canvas.clipRect(source.clipX, source.clipY, source.clipX + source.clipWidth, source.clipY + source.clipHeight);
						transformed = false;
					}
				} else if (elementType == 't' || elementType == 'x') {
					// t starts a text element with an optional transform and pushes its alpha onto
					// alphaStack; x only changes the position, size, font and paints for the text
					// runs that follow.
					inText = true;

					if (elementType == 't') {
						transformed = line.indexOf('q') != -1;
						if (transformed) {
							String[] transformString = getAttribute('q', line).split(",");
							Matrix transform = new Matrix();
							transform.setValues(new float[] {
								Float.parseFloat(transformString[0]), Float.parseFloat(transformString[2]), Float.parseFloat(transformString[4]),
								Float.parseFloat(transformString[1]), Float.parseFloat(transformString[3]), Float.parseFloat(transformString[5]),
								0.0f, 0.0f, 1.0f
							});

							canvas.save();
							canvas.concat(transform);
						}

						float alpha;
						String alphaAttribute = getAttribute('a', line);
						if (alphaAttribute == null) {
							alpha = 1.0f;
						} else {
							alpha = Float.parseFloat(alphaAttribute);
						}
						groupAlpha *= alpha;
						alphaStack.add(alpha);
					}

					textX = getFloatAttribute('x', line);
					textY = getFloatAttribute('y', line);
					float fontSize = getFloatAttribute('w', line);

					String fontName = getAttribute('t', line); // null = first loaded typeface
					Typeface fontTypeface = null;
					// Typefaces are loaded from assets by name plus .ttf only once and then
					// cached; with no t attribute index 0 is used, so at least one typeface must
					// already have been loaded.
					if (fontName != null) {
						fontName += ".ttf";
						for (int i = 0, l = fontNames.size(); i < l; i++) {
							if (fontNames.get(i).equals(fontName)) {
								fontTypeface = (Typeface)typefaces.get(i);
								break;
							}
						}
						if (fontTypeface == null) {
							fontNames.add(fontName);
							typefaces.add(Typeface.createFromAsset(AppContext.context.getAssets(), fontName));
							fontTypeface = (Typeface)typefaces.get(typefaces.size() - 1);
						}
					} else {
						fontTypeface = (Typeface)typefaces.get(0);
					}

					// The flags stay set for the text runs drawn later, not only for this element.
					if ((fillText = setupFill(line))) {
						fillPaint.setTextSize(fontSize);
						fillPaint.setTypeface(fontTypeface);
					}

					if ((strokeText = setupStroke(line))) {
						strokePaint.setTextSize(fontSize);
						strokePaint.setTypeface(fontTypeface);
					}

					// Outline-only text: the stroke width is doubled, and the glyphs are then
					// filled with a clearing paint over it, which erases the inner half of the
					// stroke and anything already drawn under the glyph interiors. Example: a
					// width of 2 becomes 4, and the 2 units outside the outline remain.
					if (strokeText && !fillText) {
						strokePaint.setStrokeWidth(strokePaint.getStrokeWidth() * 2);

						fillPaint.setTextSize(fontSize);
						fillPaint.setTypeface(fontTypeface);
						fillPaint.setShader(null);
						fillPaint.setAlpha(255);
						fillPaint.setColor(0x00FF00FF);
						fillPaint.setXfermode(clearMode);
					}
				} else if (elementType == 's') {
					// Two more chars come before the clip attributes and are skipped.
					line = line.substring(2);
					
					// Stores the clip rectangle on source, where the ellipse and text ends apply
					// it again after a restore.
					source.clipX = getFloatAttribute('x', line);
					source.clipY = getFloatAttribute('y', line);
					source.clipWidth = getFloatAttribute('w', line);
					source.clipHeight = getFloatAttribute('e', line);
					// i and j are stored negated as the source offset.
					source.offsetX = -getFloatAttribute('i', line);
					source.offsetY = -getFloatAttribute('j', line);

					if (!noClip) canvas.clipRect(source.clipX, source.clipY, source.clipX + source.clipWidth, source.clipY + source.clipHeight);
				} else if (elementType == 'u') {
					// Ends a t element: undoes its transform and pops the alpha it pushed,
					// rebuilding groupAlpha from what remains.
					inText = false;

					if (transformed) {
						canvas.restore();
						if (!noClip) canvas.clipRect(source.clipX, source.clipY, source.clipX + source.clipWidth, source.clipY + source.clipHeight);
						transformed = false;
					}

					groupAlpha = 1;
					alphaStack.remove(alphaStack.size() - 1);
					for (int i = 0, l = alphaStack.size(); i < l; i++) {
						groupAlpha *= (Float)alphaStack.get(i);
					}
				}

				p = endIndex;
			} else {
				// Text runs outside a text element are skipped.
				if (inText) {
					// A run ends at the next ';', so text cannot contain one, and every run is
					// drawn at the same textX and textY.
					String text = svg.substring(startIndex, endIndex);

					// Stroke before fill matters here: the clearing fill must come after the
					// doubled stroke so that it cuts away the stroke's inner half.
					if (strokeText && !fillText) {
						canvas.drawText(text, textX, textY, strokePaint);
						canvas.drawText(text, textX, textY, fillPaint);
					} else {
						if (strokeText) {
							canvas.drawText(text, textX, textY, strokePaint);
						}

						if (fillText) {
							canvas.drawText(text, textX, textY, fillPaint);
						}
					}
				}

				// Leaves p just before the ';' so the increment lands on it and the next pass
				// reads it as an element.
				p = endIndex - 1;
			}
		}

		picture.endRecording();

		source.picture = picture;

		// Only group alpha, picture, canvas, source, element type and noClip are reset here;
		// blurIndex and the text state carry into the next render.
		alphaStack.clear();
		groupAlpha = 1;

		SvgRenderer.source = null;
		picture = null;
		canvas = null;
		elementType = 0;
		noClip = false;
	}

	/**
	 * Works like getAttribute but parses the value as a float, and returns 0 when code is absent.
	 */
	private static float getFloatAttribute(char code, String line) {
		int start = line.indexOf(code);
		if (start == -1) {
			return 0.0f;
		}
		start++;
		int end = line.indexOf('"', start);
		return Float.parseFloat(line.substring(start, end));
	}

	/**
	 * Applies the group blur to both paints, then configures the fill and returns whether a fill
	 * pass should be drawn. An f of one char picks a gradient, with 0 meaning no fill; a longer f
	 * is a hex colour; with no f the fill is black unless a stroke T is given, in which case
	 * nothing is filled.
	 */
	private static boolean setupFill(String line) {
		if (blurIndex == 0) {
			fillPaint.setXfermode(multiplyMode);
			fillPaint.setMaskFilter(null);
			strokePaint.setXfermode(multiplyMode);
			strokePaint.setMaskFilter(null);
		} else if (blurIndex != -1) {
			fillPaint.setXfermode(null);
			fillPaint.setMaskFilter(blurFilters[blurIndex]);
			strokePaint.setXfermode(null);
			strokePaint.setMaskFilter(blurFilters[blurIndex]);
		} else {
			fillPaint.setXfermode(null);
			fillPaint.setMaskFilter(null);
			strokePaint.setXfermode(null);
			strokePaint.setMaskFilter(null);
		}

		String attribute = getAttribute('f', line);
		if (attribute != null) {
			if (attribute.length() == 1) {
				char gradientType = attribute.charAt(0);
				if (gradientType == '0') { //disabled
					return false;
				}

				// O gives one alpha per gradient stop; without it every stop is opaque before
				// groupAlpha is applied.
				String[] alphas = null;
				if (line.indexOf('O') != -1) {
					alphas = getAttribute('O', line).split(",");
				}
				// colors are packed as consecutive 6-digit hex values
				String colorString = getAttribute('K', line);
				String[] offsetStrings = getAttribute('P', line).split(",");

				// Stops come from K at six hex digits each, with matching offsets in P; P must
				// list at least as many offsets as there are colours.
				int[] colors = new int[colorString.length() / 6];
				float[] offsets = new float[colors.length];

				int length = 0;
				if (Colors.colorKeys != null) {
					length = Colors.colorKeys.length;
				}

				for (int i = 0, limit = colorString.length() / 6; i < limit; i++) {
					int c = Integer.parseInt(colorString.substring(i * 6, (i + 1) * 6), 16) & 0x00FFFFFF | 0xFF000000;

					if (length > 0) {
						for (int j = 0; j < length; j++) {
							if (Colors.colorKeys[j] == c) {
								c = Colors.colorValues[j];
								break;
							}
						}
					}

					// The remapped colour's own alpha is dropped, and the stop alpha times
					// groupAlpha goes into the top byte. Example: a stop alpha of 0.5 with
					// groupAlpha 1 gives round(127.5) = 128.
					c = c & 0x00FFFFFF;
					c += (Math.round((alphas == null ? 1.0f : Float.parseFloat(alphas[i])) * 255f * groupAlpha) << 24);
					colors[i] = c;

					offsets[i] = Float.parseFloat(offsetStrings[i]);
				}

				Shader shader = null;
				// Type 1 is a linear gradient from X,Y to I,J, and type 2 is a radial one centred
				// at X,Y with radius R.
				if (gradientType == '1') {
					shader = new LinearGradient(
						getFloatAttribute('X', line), getFloatAttribute('Y', line),
						getFloatAttribute('I', line), getFloatAttribute('J', line),
						colors,
						offsets,
						Shader.TileMode.CLAMP
					);
				} else if (gradientType == '2') {
					shader = new RadialGradient(
						getFloatAttribute('X', line), getFloatAttribute('Y', line),
						getFloatAttribute('R', line),
						colors,
						offsets,
						Shader.TileMode.CLAMP
					);
				}

				// Q transforms the gradient, using the same six-value order as q.
				String transformAttribute = getAttribute('Q', line);
				if (transformAttribute != null) {
					String[] transformString = transformAttribute.split(",");
					Matrix transform = new Matrix();
					transform.setValues(new float[] {
						Float.parseFloat(transformString[0]), Float.parseFloat(transformString[2]), Float.parseFloat(transformString[4]),
						Float.parseFloat(transformString[1]), Float.parseFloat(transformString[3]), Float.parseFloat(transformString[5]),
						0.0f, 0.0f, 1.0f
					});
					shader.setLocalMatrix(transform);
				}

				// Full paint alpha, so that only the per-stop alphas, which already include
				// groupAlpha, take effect.
				fillPaint.setAlpha(255);
				fillPaint.setShader(shader);

				return true;
			} else {
				// Clears any gradient left by an earlier element, since it would otherwise
				// override the plain colour.
				fillPaint.setShader(null);
				applyColor(fillPaint, line, Integer.parseInt(attribute, 16));

				return true;
			}
		} else if (getAttribute('T', line) == null) {
			// A shape with neither f nor T gets a black fill, as in SVG.
			fillPaint.setShader(null);
			applyColor(fillPaint, line, 0xFF000000);
			return true;
		}

		return false;
	}

	/**
	 * Configures strokePaint from T (a hex colour), W (the width, 0 when absent) and the cap U and
	 * join N digits, and returns true only when T is present; blur and blending stay as setupFill
	 * set them.
	 */
	private static boolean setupStroke(String line) {
		boolean result = false;
		String attribute = getAttribute('T', line);
		if (attribute != null) {
			applyColor(strokePaint, line, Integer.parseInt(attribute, 16));

			strokePaint.setStrokeWidth(getFloatAttribute('W', line));

			attribute = getAttribute('U', line);
			if (attribute == null) {
				strokePaint.setStrokeCap(Paint.Cap.BUTT);
			} else {
				// 0 is round and 1 is square; any other value, like an absent U, is butt.
				char cap = attribute.charAt(0);
				if (cap == '0') {
					strokePaint.setStrokeCap(Paint.Cap.ROUND);
				} else if (cap == '1') {
					strokePaint.setStrokeCap(Paint.Cap.SQUARE);
				} else {
					strokePaint.setStrokeCap(Paint.Cap.BUTT);
				}
			}

			attribute = getAttribute('N', line);
			if (attribute == null) {
				strokePaint.setStrokeJoin(Paint.Join.MITER);
			} else {
				// 0 is round and 1 is bevel; anything else is miter.
				char join = attribute.charAt(0);
				if (join == '0') {
					strokePaint.setStrokeJoin(Paint.Join.ROUND);
				} else if (join == '1') {
					strokePaint.setStrokeJoin(Paint.Join.BEVEL);
				} else {
					strokePaint.setStrokeJoin(Paint.Join.MITER);
				}
			}

			result = true;
		}
		return result;
	}
}
