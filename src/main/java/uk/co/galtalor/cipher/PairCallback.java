/*
 * Callback that receives one key and its value as two strings.
 */
package uk.co.galtalor.cipher;

public interface PairCallback {
	public void onKeyValue(String key, String value);
}
