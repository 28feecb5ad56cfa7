package uk.co.galtalor.cipher;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import uk.co.galtalor.luxmeter.R;

class SetBannerTextTask implements Runnable {
    
	private final String text;
	
	SetBannerTextTask(String text) {
    
		this.text = text;
	}
	
	@Override public void run() {
		
		// An empty string hides the label; any other text shows it. text must not be null.
		if (text.equals("")) {
		
			((Activity)AppContext.context).findViewById(R.id.t).setVisibility(View.GONE);
		}
		else {
			
			TextView label =  (TextView)((Activity)AppContext.context).findViewById(R.id.t);
			label.setVisibility(View.VISIBLE);
			label.setText(text);
		}
	}
};
