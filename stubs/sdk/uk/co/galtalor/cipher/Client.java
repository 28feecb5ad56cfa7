/*
 * Stand-in for the outside SDK client that Analytics forwards to: it records each call so it can be
 * inspected, and sends nothing.
 */
package uk.co.galtalor.cipher;

import android.content.Context;

public final class Client {

	/**
	 * The client made last.
	 */
	public static Client last = null;

	public boolean started = false;

	public String key = null;

	public Callback adapter = null;

	public CloseListener closeListener = null;

	/**
	 * The last request given to load().
	 */
	public Request.Built request = null;

	public Banner callback = null;

	public boolean enabled = false;

	public String name = null;

	public Client(Context context) {
		last = this;
	}

	public void start() {
		started = true;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setAdapter(Callback adapter) {
		this.adapter = adapter;
	}

	public void setCloseListener(CloseListener closeListener) {
		this.closeListener = closeListener;
	}

	public void load(Request.Built request) {
		this.request = request;
	}

	public void setCallback(Banner callback) {
		this.callback = callback;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setName(String name) {
		this.name = name;
	}

}
