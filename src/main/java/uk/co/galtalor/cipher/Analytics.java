/*
 * Thin wrapper that builds a Client from the given Context and forwards every setting and load
 * call to it. Only setAdapter and setRequest add logic of their own.
 */
package uk.co.galtalor.cipher;

import android.Manifest;
import android.content.Context;
import android.support.annotation.RequiresPermission;

// analytics

public final class Analytics {

	private final Client delegate;

	public Analytics(Context context) {
		delegate = new Client(context);
	}

	public void start() {
		delegate.start();
	}
	
	public void setKey(String key) {
		delegate.setKey(key);
	}

	public void setAdapter(Callback adapter) {
		delegate.setAdapter(adapter);
		// An adapter that also implements CloseListener is registered as the close listener too. A
		// non-null adapter that does not implement it leaves any earlier close listener in place,
		// and only null clears it.
		if (adapter != null && adapter instanceof CloseListener) {
			delegate.setCloseListener((CloseListener)adapter);
		} else if (adapter == null) {
			delegate.setCloseListener(null);
		}
	}

	@RequiresPermission(Manifest.permission.INTERNET)
	public void setRequest(Request request) {
		// The request is built here, so Client.load receives the built form rather than the
		// Request itself.
		delegate.load(request.build());
	}

	public void setCallback(Banner banner) {
		delegate.setCallback(banner);
	}

	public void setEnabled(boolean enabled) {
		delegate.setEnabled(enabled);
	}

	public void setName(String name) {
		delegate.setName(name);
	}

}
