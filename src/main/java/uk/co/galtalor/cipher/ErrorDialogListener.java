/*
 * Handles the button of the graphics error dialog by killing the app's own process, so pressing OK
 * ends the app.
 */
package uk.co.galtalor.cipher;

import android.content.DialogInterface;

class ErrorDialogListener implements DialogInterface.OnClickListener
{
	final ErrorDialogRunnable owner;

	ErrorDialogListener(final ErrorDialogRunnable owner)
	{
		this.owner = owner;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which)
	{
		android.os.Process.killProcess(android.os.Process.myPid());
	}
}
