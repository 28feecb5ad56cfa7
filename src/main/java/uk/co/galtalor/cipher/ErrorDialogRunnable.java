/*
 * Run on the UI thread by GameRenderer.showGlError, shows an alert that puts a graphics-card
 * notice before the given message and ends the process when OK is pressed.
 */
package uk.co.galtalor.cipher;

import android.app.AlertDialog;

class ErrorDialogRunnable implements Runnable
{
	private final CharSequence message;

	ErrorDialogRunnable(final CharSequence message)
	{
		this.message = message;
	}

	@Override
	public void run()
	{
		new AlertDialog.Builder(AppContext.context).setMessage("There was a problem with your graphics card.\n" + message)
				.setPositiveButton("OK", new ErrorDialogListener(this)).create().show();
	}
}
