/*
 * Abstract screen that must implement load and can override a hook for after it is shown.
 */
package uk.co.galtalor.cipher;

public abstract class BaseScreen {

	public static BaseScreen instance = null;
		
	public abstract void load();
	
	public void onShown() { }
}
