/*
 * Runnable that sets the screen brightness of the Activity held in AppContext.context to 0.99. It
 * reads that Activity's window layout parameters, edits them and writes them back.
 */
package uk.co.galtalor.cipher;

import android.app.Activity;
import android.view.WindowManager;

class MaxBrightnessTask implements Runnable {

    final BulbModeListener owner;

    MaxBrightnessTask(BulbModeListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A null context or window is swallowed and leaves brightness unchanged; a non-Activity
        // context throws ClassCastException, which is not caught.
        try {
            WindowManager.LayoutParams layout = ((Activity)AppContext.context).getWindow().getAttributes();
            layout.screenBrightness = 0.99f;
            ((Activity)AppContext.context).getWindow().setAttributes(layout);
        }
        catch(NullPointerException e) {}
    }

}
