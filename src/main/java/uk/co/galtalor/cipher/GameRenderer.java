/*
 * Drives all OpenGL ES 2 drawing. onSurfaceCreated sets up blending, a UV buffer and three shaders
 * that Texture links into its programs. onSurfaceChanged fits the play area and writes sizes and
 * projectionMatrix into shared statics. onDrawFrame paces frames, updates and draws
 * EventBus.current, and turns a request in AppController.modeStep into a two-frame scene switch.
 * Any GL failure sets the sticky glError, after which every callback here returns early.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GameRenderer implements GLSurfaceView.Renderer
{
	/**
	 * Set true in onSurfaceCreated together with ONE, ONE_MINUS_SRC_ALPHA blending, which expects
	 * colours already multiplied by alpha.
	 */
	public static boolean premultipliedBlend;

	/**
	 * Sticky failure flag, set by showGlError and cleared only by the constructor.
	 */
	public static boolean glError = false;

	public static boolean showFps = false;

	public static boolean limitFrameRate = true;

	public static boolean showTextureViewer = false;

	public static boolean showBounds = false;

	/**
	 * Pixels of usable height left unused after the 4:3 clamp; it is written only when positive
	 * and otherwise keeps its last value.
	 */
	public static float overflow = 0.0f;

	public static int boundProgram = -1;

	/**
	 * Each handle is -1 before onSurfaceCreated compiles it and 0 if compileShader failed.
	 */
	public static int vertexShader = -1;
	public static int textureShader = -1;
	public static int colourShader = -1;

	public static int uvBuffer = -1;

	public static float[] projectionMatrix = new float[16];

	/**
	 * The placeholder scene is built by reflection on the first frame of a switch, so it needs an
	 * accessible no-argument constructor.
	 */
	public static Class sceneClass = HomeScene.class;

	private static final Event frameMessage = new Event(14);

	private boolean transitioning = false;
	private long frameDelta = 0;
	private long lastFrameTime = 0;
	private ArrayList frameTimes = new ArrayList();
	private int frameIndex = 0;

	public GameRenderer()
	{
		GameRenderer.glError = false;
		GameRenderer.overflow = 0;

		for (int i = 0; i < 30; i++)
		{
			frameTimes.add((long) 0);
		}
	}

	/**
	 * Returns a shader handle, or 0 when creation fails, a GL error is pending or compilation
	 * fails; in the last case the shader is deleted and its info log is shown.
	 */
	private static int compileShader(final int type, final String source)
	{
		int shader = 0;
		String shaderKind = "fragment";

		if (type == GLES20.GL_VERTEX_SHADER)
		{
			shaderKind = "vertex";
		}

		shader = GLES20.glCreateShader(type);

		if (shader != 0)
		{
			GLES20.glShaderSource(shader, source);
			GameRenderer.checkGlError("glShaderSource");
			GLES20.glCompileShader(shader);

			if (GameRenderer.glError)
			{
				return 0;
			}

			final int[] shaderStatus = new int[1];
			GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, shaderStatus, 0);
			GameRenderer.checkGlError("glGetShaderiv " + shaderKind);

			if (GameRenderer.glError)
			{
				return 0;
			}

			if (shaderStatus[0] == 0)
			{
				GameRenderer.showGlError("COMPILE_STATUS " + shaderKind + " " + GLES20.glGetShaderInfoLog(shader));
				GLES20.glDeleteShader(shader);
				shader = 0;
			}
		}

		return shader;
	}

	/**
	 * Returns true at once if glError is already set; otherwise it drains every queued error,
	 * since glGetError reports one per call. For example, an invalid value followed by out of
	 * memory shows "invalid value, out of memory".
	 */
	public static boolean checkGlError(final CharSequence label)
	{
		if (GameRenderer.glError)
		{
			return true;
		}

		int error;
		String message = "";

		while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR)
		{
			if (!message.equals(""))
			{
				message += ", ";
			}

			if (error == GLES20.GL_INVALID_ENUM)
			{
				message += "invalid enum";
			}
			else if (error == GLES20.GL_INVALID_VALUE)
			{
				message += "invalid value";
			}
			else if (error == GLES20.GL_INVALID_OPERATION)
			{
				message += "invalid operation";
			}
			else if (error == GLES20.GL_INVALID_FRAMEBUFFER_OPERATION)
			{
				message += "invalid framebuffer operation";
			}
			else if (error == GLES20.GL_OUT_OF_MEMORY)
			{
				message += "out of memory";
			}
			else
			{
				message += error;
			}
		}

		if (!message.equals(""))
		{
			GameRenderer.showGlError("Error Codes: " + label + "\n" + message);

			return true;
		}

		return false;
	}

	/**
	 * Sets the flag first so the GL callbacks stop, then posts the dialog to the UI thread, the
	 * only thread that may show it.
	 */
	public static void showGlError(final CharSequence message)
	{
		GameRenderer.glError = true;
		((Activity) AppContext.context).runOnUiThread(new ErrorDialogRunnable(message));
	}

	@Override
	public void onDrawFrame(final GL10 gl)
	{
		if (GameRenderer.glError)
		{
			return;
		}

		GameRenderer.boundProgram = -1;

		if (AppController.modeStep == -1)
		{
			if (!transitioning && EventBus.current != null)
			{
				frameDelta = System.currentTimeMillis() - lastFrameTime;
				lastFrameTime = System.currentTimeMillis();
				// Pads each frame to 33 ms: a 20 ms frame gives a delay of 13, which is slept when
				// limiting, while a 40 ms frame gives -7 and no sleep.
				final long delay = 33 - frameDelta;

				if (GameRenderer.limitFrameRate && delay > 0)
				{
					try
					{
						Thread.sleep(delay);
					}
					catch (final InterruptedException e)
					{

					}

					// Restarting the clock after the sleep keeps the sleep out of the next frame's
					// measured delta.
					lastFrameTime = System.currentTimeMillis();
				}

				if (GameRenderer.showFps)
				{
					if (GameRenderer.limitFrameRate)
					{
						// The sleep time is recorded here, including negative values for frames
						// longer than 33 ms.
						frameTimes.set(frameIndex, delay);
					}
					else
					{
						frameTimes.set(frameIndex, frameDelta);
					}

					frameIndex++;

					// Report the average over the last 30 frames.
					if (frameIndex >= 30)
					{
						frameIndex = 0;

						float total = 0;

						for (int i = 0; i < 30; i++)
						{
							total += (Long) frameTimes.get(i);
						}

						if (GameRenderer.limitFrameRate)
						{
							// Shows the average sleep as a fraction of a 33.33 ms frame; an
							// average of 16.67 ms shows 0.5.
							AppController.showBannerText("TIME SLEEPING: " + total / 30.0f / 33.333332f);
						}
						else
						{
							// Shows the average frame time as a rate; an average of 20 ms shows
							// 50.
							AppController.showBannerText("FPS: " + 1000.0f / (total / 30.0f));
						}
					}
				}
			}
		}

		if (AppController.modeStep != -1)
		{
			// With no previous mode, the placeholder frame is skipped and the scene is built at
			// once.
			if (AppController.mode == -1)
			{
				transitioning = true;
			}

			if (!transitioning)
			{
				// First frame of a switch: show the placeholder scene.
				if (EventBus.current != null)
				{
					EventBus.current.reset();
				}

				GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

				try
				{
					// If instantiation throws, the exception is ignored and current stays the
					// previous, already reset scene.
					EventBus.current = (EventBus) GameRenderer.sceneClass.newInstance();
					EventBus.current.draw(null);
				}
				catch (final InstantiationException e)
				{

				}
				catch (final IllegalAccessException e)
				{

				}

				transitioning = true;
			}
			else
			{
				// Second frame of a switch: build the requested scene.
				transitioning = false;

				if (EventBus.current != null)
				{
					EventBus.current.reset();
				}

				// Mode is committed before the ad runnable is posted, so Interstitial.sendScreenView reads
				// the new mode.
				AppController.mode = AppController.modeStep;

				((Activity) AppContext.context).runOnUiThread(new AdLoadRunnable(this));

				// Mode 5 gets a SettingsScene here; any other mode is loaded through
				// BaseScreen.instance.
				if (AppController.mode == 5)
				{
					EventBus.current = new SettingsScene();
				}
				else
				{
					BaseScreen.instance.load();
				}

				AppController.modeStep = -1;

				if (EventBus.current != null)
				{
					if (GameRenderer.showTextureViewer)
					{
						EventBus.current.addChild(new SplashScene());
					}

					if (AppController.fixedMode)
					{
						// In fixed mode the theme picker is added in mode 0, with themes loaded.
						if (AppController.mode == 0 && ThemePicker.themes != null)
						{
							EventBus.current.addChild(new ThemePicker());
						}
					}

					EventBus.current.dispatchEvent(GameRenderer.frameMessage);
					EventBus.current.onUpdate();
					EventBus.current.dispatchEvent(new Event(15));

					// The compiler and leftover garbage from setup are freed once before the first
					// real draw; GL reloads the compiler if shaders are compiled later.
					GLES20.glReleaseShaderCompiler();
					System.gc();
					GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

					EventBus.current.draw(null);
				}
			}
		}
		else if (EventBus.current != null)
		{
			EventBus.current.dispatchEvent(GameRenderer.frameMessage);
			EventBus.current.onUpdate();
			GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
			EventBus.current.draw(null);
		}
	}

	/**
	 * Recomputes the layout only when the surface has the orientation the ad setting needs,
	 * landscape with ads and portrait without; zero sizes and other shapes change nothing.
	 */
	@Override
	public void onSurfaceChanged(final GL10 gl, final int width, final int height)
	{
		if (GameRenderer.glError)
		{
			return;
		}

		if (width == 0 || height == 0)
		{
			return;
		}

		if (AppController.adsEnabled && width > height || !AppController.adsEnabled && height > width)
		{
			int usableHeight;

			if (AppController.adsEnabled)
			{
				usableHeight = height - AdBanner.bannerHeight;
				Sprite.screenWidth = width;
				Sprite.screenHeight = usableHeight;

				// Keeps the play area at least 4:3 by trimming height; for example, 1000x900 with
				// a 100-pixel banner leaves 1000x800, ratio 1.25, so the height becomes 750.
				if (Sprite.screenWidth / Sprite.screenHeight < 1.3333334f)
				{
					Sprite.screenHeight = Sprite.screenWidth * 0.75f;
				}
			}
			else
			{
				Sprite.screenWidth = width;
				Sprite.screenHeight = height;

				// Portrait applies the same clamp to width; for example, 800x1000 gives ratio
				// 1.25, so the width becomes 750.
				if (Sprite.screenHeight / Sprite.screenWidth < 1.3333334f)
				{
					Sprite.screenWidth = Sprite.screenHeight * 0.75f;
				}

				usableHeight = height - AdBanner.bannerHeight;
				Sprite.screenHeight -= AdBanner.bannerHeight;
			}

			if (AppController.adsEnabled)
			{
				// Both branches scale assets by the short side against 600 pixels; a 720-pixel
				// short side gives 1.2.
				Sprite.assetScale = Sprite.screenHeight / 600.0f;
			}
			else
			{
				Sprite.assetScale = Sprite.screenWidth / 600.0f;
			}

			// Describes a 12 by 8 grid of cells, with sidePadding cells on each side of both axes.
			final float longSideCells = 12.0f + Colors.sidePadding + Colors.sidePadding;
			final float shortSideCells = 8.0f + Colors.sidePadding + Colors.sidePadding;

			if (AppController.adsEnabled)
			{
				// Cell size in whole pixels, the smallest of long side over long cells, short side
				// over short cells, and 50 dp; with sidePadding 1, 1280x720 at density 2 gives
				// min(91, 72, 100) = 72.
				Sprite.scaleFactor = (float) Math.min(Math.min(Math.floor(Sprite.screenWidth / longSideCells), Math.floor(Sprite.screenHeight / shortSideCells)),
						Math.floor(50.0f * AppContext.context.getResources().getDisplayMetrics().density));
			}
			else
			{
				Sprite.scaleFactor = (float) Math.min(Math.min(Math.floor(Sprite.screenHeight / longSideCells), Math.floor(Sprite.screenWidth / shortSideCells)),
						Math.floor(50.0f * AppContext.context.getResources().getDisplayMetrics().density));
			}

			// In the 1000x900 case above, 800 usable pixels minus 750 leaves an overflow of 50.
			if (Sprite.screenHeight < usableHeight)
			{
				GameRenderer.overflow = usableHeight - Sprite.screenHeight;
			}

			Sprite.defaultZoom = Sprite.scaleFactor / (80.0f * Sprite.assetScale);

			if (AppController.adsEnabled)
			{
				Sprite.gridWidth = Sprite.scaleFactor * (longSideCells - Colors.sidePadding - Colors.sidePadding);
				Sprite.gridHeight = Sprite.scaleFactor * (shortSideCells - Colors.sidePadding - Colors.sidePadding);
			}
			else
			{
				Sprite.gridWidth = Sprite.scaleFactor * (shortSideCells - Colors.sidePadding - Colors.sidePadding);
				Sprite.gridHeight = Sprite.scaleFactor * (longSideCells - Colors.sidePadding - Colors.sidePadding);
			}

			Sprite.leftMargin = Sprite.scaleFactor * Colors.sidePadding;
			Sprite.topMargin = Sprite.scaleFactor * Colors.topPadding;

			Sprite.defaultPaint = new CellPaint();

			// The viewport covers only the clamped area and starts at the surface's lower-left
			// corner, which is GL's window origin.
			GLES20.glViewport(0, 0, (int) Sprite.screenWidth, (int) Sprite.screenHeight);

			final float[] viewMatrix = new float[16];
			Matrix.setLookAtM(viewMatrix, 0, 0f, 0f, -1f, 0f, 0f, 0f, 0f, 1f, 0f);

			final float[] orthoMatrix = new float[16];
			// Looking from z = -1 toward the origin mirrors x, and the ortho box spans the
			// viewport in pixels with y running from 0 at the top to -screenHeight at the bottom.
			Matrix.orthoM(orthoMatrix, 0, 0f, Sprite.screenWidth, -Sprite.screenHeight, 0, 0.01f, 1f);

			Matrix.multiplyMM(GameRenderer.projectionMatrix, 0, orthoMatrix, 0, viewMatrix, 0);

			final int[] constraints = new int[1];
			GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, constraints, 0);

			if (constraints[0] < Sprite.screenWidth || constraints[0] < Sprite.screenHeight)
			{
				GameRenderer.showGlError("The graphics card's maximum texture size is smaller than the screen.");
			}
			else
			{
				GLES20.glGetIntegerv(GLES20.GL_SHADER_COMPILER, constraints, 0);

				if (constraints[0] == 0)
				{
					GameRenderer.showGlError("The graphics card is missing a shader compiler.");
				}
				else
				{
					lastFrameTime = System.currentTimeMillis();
				}
			}
		}
	}

	/**
	 * Sets up GL state, the UV buffer and the shaders for each new context; shader handles are
	 * reset first, and compilation stops at the first failure, leaving later handles at -1.
	 */
	@Override
	public void onSurfaceCreated(final GL10 gl, final EGLConfig config)
	{
		if (GameRenderer.glError)
		{
			return;
		}

		// premultipliedBlend is set even if shader compilation below fails.
		GLES20.glEnable(GLES20.GL_BLEND);
		GameRenderer.premultipliedBlend = true;
		// Premultiplied blending stores a half-transparent red as (0.5, 0, 0, 0.5).
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		GLES20.glDisable(GLES20.GL_DITHER);
		GLES20.glDisable(GLES20.GL_DEPTH_TEST);
		GLES20.glDisable(GLES20.GL_CULL_FACE);
		GLES20.glClearColor(0, 0, 0, 0);

		// Four UV pairs in the same corner order as the positions built in Texture.init.
		final float uvs[] = new float[] { 1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f };

		FloatBuffer buffer = ByteBuffer.allocateDirect(uvs.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(uvs);
		((Buffer) buffer).position(0);

		final int vbos[] = new int[1];
		GLES20.glGenBuffers(1, vbos, 0);
		GameRenderer.uvBuffer = vbos[0];
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, GameRenderer.uvBuffer);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, buffer.capacity() * 4, buffer, GLES20.GL_STATIC_DRAW);
		GameRenderer.checkGlError("No Space For VBO.");

		buffer = null;

		String shaderSource = "";

		GameRenderer.vertexShader = -1;
		GameRenderer.textureShader = -1;
		GameRenderer.colourShader = -1;

		shaderSource = "precision mediump float;";
		// The names matrix, vPosition, uvs, alpha and colour must match the lookups in
		// Texture.init.
		shaderSource += "uniform mat4 " + "matrix" + ";";
		shaderSource += "attribute vec4 " + "vPosition" + ";";
		shaderSource += "attribute vec2 " + "uvs" + ";";
		shaderSource += "varying vec2 vTextureCoord;";
		shaderSource += "void main() {";
		shaderSource += "gl_Position = " + "matrix" + " * " + "vPosition" + ";";
		shaderSource += "vTextureCoord = " + "uvs" + ";";
		shaderSource += "}";

		GameRenderer.vertexShader = GameRenderer.compileShader(GLES20.GL_VERTEX_SHADER, shaderSource);

		if (GameRenderer.glError)
		{
			return;
		}

		shaderSource = "precision mediump float;";

		shaderSource += "varying vec2 vTextureCoord;";
		shaderSource += "uniform sampler2D sTexture;";
		shaderSource += "uniform float " + "alpha" + ";";
		shaderSource += "void main() {";
		// Scaling all four channels by alpha fades a premultiplied colour correctly.
		shaderSource += "gl_FragColor = texture2D(sTexture, vTextureCoord) * " + "alpha" + ";";
		shaderSource += "}";

		GameRenderer.textureShader = GameRenderer.compileShader(GLES20.GL_FRAGMENT_SHADER, shaderSource);

		if (GameRenderer.glError)
		{
			return;
		}

		shaderSource = "precision mediump float;";

		shaderSource += "uniform vec4 " + "colour" + ";";
		shaderSource += "uniform float " + "alpha" + ";";
		shaderSource += "void main() {";
		shaderSource += "gl_FragColor = " + "colour" + " * " + "alpha" + ";";
		shaderSource += "}";

		GameRenderer.colourShader = GameRenderer.compileShader(GLES20.GL_FRAGMENT_SHADER, shaderSource);
	}
}
