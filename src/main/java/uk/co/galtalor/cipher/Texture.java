/*
 * Owns the GL objects for one quad: a program linking GameRenderer's shared vertex shader with its
 * texture or colour fragment shader, a vertex buffer of the quad's corners, and for bitmaps a GL
 * texture. Both constructors register the object in EventBus.textures even when init builds
 * nothing, and destroy releases the GL objects and unregisters it. The shaders must already be
 * compiled by GameRenderer.onSurfaceCreated, since init attaches their handles.
 */
package uk.co.galtalor.cipher;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Texture
{
	public int program = -1;

	public int vertexBuffer = -1;
	public int texture = -1;

	/**
	 * Holds RGBA in 0..1 for colour textures and stays null for bitmaps; for example, 0x80FF0000
	 * gives {1, 0, 0, about 0.5}.
	 */
	public float[] colour = null;

	public int positionLocation;
	/**
	 * Holds an attribute location for bitmap textures but a uniform location for colour ones.
	 */
	public int uvLocation;

	public int matrixLocation;
	public int alphaLocation;

	public float width = 0;
	public float height = 0;

	/**
	 * The offsets are stored as given; init does not use them.
	 */
	public float offsetX = 0;
	public float offsetY = 0;

	public Texture(final float width, final float height, final int colour)
	{
		this.colour = new float[] { Color.red(colour) / 255.0f, Color.green(colour) / 255.0f, Color.blue(colour) / 255.0f, Color.alpha(colour) / 255.0f };

		this.width = width;
		this.height = height;

		init(null, width, height, false);

		EventBus.textures.add(this);
	}

	public Texture(final Bitmap bitmap, final float offsetX, final float offsetY, final boolean repeat)
	{
		width = bitmap.getWidth();
		height = bitmap.getHeight();

		this.offsetX = offsetX;
		this.offsetY = offsetY;

		init(bitmap, width, height, repeat);

		EventBus.textures.add(this);
	}

	private void init(final Bitmap bitmap, final float width, final float height, final boolean repeat)
	{
		if (GameRenderer.glError)
		{
			return;
		}

		// Only GLES 2 builds GL objects; otherwise program stays -1 and destroy() only drops it
		// from EventBus.textures.
		if (Config.glesVersion != 2)
		{
			return;
		}

		program = GLES20.glCreateProgram();

		if (program == 0)
		{
			return;
		}

		GLES20.glAttachShader(program, GameRenderer.vertexShader);

		if (bitmap != null)
		{
			GLES20.glAttachShader(program, GameRenderer.textureShader);
		}
		else
		{
			GLES20.glAttachShader(program, GameRenderer.colourShader);
		}

		GLES20.glLinkProgram(program);

		final int[] linkStatus = new int[1];
		GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);

		if (linkStatus[0] != GLES20.GL_TRUE)
		{
			GameRenderer.showGlError("LINK_STATUS " + GLES20.glGetProgramInfoLog(program));
			GLES20.glDeleteProgram(program);
			program = 0;

			return;
		}
		else
		{
			// Detaching after a successful link does not affect the linked program.
			GLES20.glDetachShader(program, GameRenderer.vertexShader);

			if (bitmap != null)
			{
				GLES20.glDetachShader(program, GameRenderer.textureShader);
			}
			else
			{
				GLES20.glDetachShader(program, GameRenderer.colourShader);
			}
		}

		positionLocation = GLES20.glGetAttribLocation(program, "vPosition");

		// Textured sprites use UVs, plain ones a colour uniform.
		if (bitmap != null)
		{
			uvLocation = GLES20.glGetAttribLocation(program, "uvs");
		}
		else
		{
			uvLocation = GLES20.glGetUniformLocation(program, "colour");
		}

		matrixLocation = GLES20.glGetUniformLocation(program, "matrix");
		alphaLocation = GLES20.glGetUniformLocation(program, "alpha");

		// Corners run from (-width, -height) to (0, 0) in the order of the UV pairs in
		// GameRenderer's uvBuffer; for width 64 and height 32, (-64, -32) pairs with UV (1, 1) and
		// (0, 0) with UV (0, 0).
		final float vertices[] = new float[] { -width, -height, 0f, -width, 0f, 0f, 0f, -height, 0f, 0f, 0f, 0f };

		final FloatBuffer buffer = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buffer.put(vertices);
		((Buffer) buffer).position(0);

		final int vbos[] = new int[1];
		GLES20.glGenBuffers(1, vbos, 0);
		vertexBuffer = vbos[0];
		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vertexBuffer);
		GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, buffer.capacity() * 4, buffer, GLES20.GL_STATIC_DRAW);

		GameRenderer.checkGlError("No Space For VBO.");

		GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);

		if (bitmap != null)
		{
			final int[] textures = new int[1];

			GLES20.glGenTextures(1, textures, 0);
			texture = textures[0];
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
			// No mipmaps are made, so the minification filter must be a non-mipmap one such as
			// LINEAR for the texture to be complete.
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);

			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
			int wrapMode = GLES20.GL_CLAMP_TO_EDGE;

			// In GLES 2, REPEAT only samples correctly for bitmaps with power-of-two sizes.
			if (repeat)
			{
				wrapMode = GLES20.GL_REPEAT;
			}

			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, wrapMode);
			GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, wrapMode);

			GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		}
	}

	/**
	 * Setting program to -1 makes repeat calls delete nothing; a texture is deleted only if one was
	 * made.
	 */
	public void destroy()
	{
		if (program != -1)
		{
			if (vertexBuffer != -1)
			{
				GLES20.glDeleteBuffers(1, new int[] { vertexBuffer }, 0);
			}

			if (texture != -1)
			{
				GLES20.glDeleteTextures(1, new int[] { texture }, 0);
			}

			GLES20.glDeleteProgram(program);

			GameRenderer.checkGlError("post glDeleteProgram");

			program = -1;
		}

		// Unregistering happens whether or not any GL objects were made.
		EventBus.textures.remove(this);
	}

	public void updateTexture(final Bitmap bitmap)
	{
		if (!GameRenderer.glError)
		{
			// Writes at offset 0,0 into storage sized by the first bitmap, so a new bitmap must
			// fit within that width and height.
			GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
			GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
		}
	}
};
