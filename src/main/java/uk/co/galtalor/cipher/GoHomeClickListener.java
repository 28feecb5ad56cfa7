/*
 * Click handler for the exit button shown on unsupported devices; it sends the user home.
 */
package uk.co.galtalor.cipher;

import android.view.View;

class GoHomeClickListener implements View.OnClickListener {
	
	@Override public void onClick(View v) {
		
		AppController.goHome();
	}
};
