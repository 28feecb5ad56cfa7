package uk.co.galtalor.cipher;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import uk.co.galtalor.luxmeter.R;

class SetBannerTextTask implements Runnable {
    
	private final String s;
	
	SetBannerTextTask(String s) {
    
		this.s = s;
	}
	
	@Override public void run() {
		
		// An empty string hides the label; any other text shows it. s must not be null.
		if (s.equals("")) {
		
			((TextView)((Activity)AppContext.context).findViewById(R.id.t)).setVisibility(View.GONE);
		}
		else {
			
			TextView label =  (TextView)((Activity)AppContext.context).findViewById(R.id.t);
			label.setVisibility(View.VISIBLE);
			label.setText(s);
		}
	}
};
