/*
 * On bus event 15, clears TextButton's shared frames and unregisters itself, so the next button
 * rebuilds them.
 */
package uk.co.galtalor.cipher;

class TextReloadFallbackHandler implements EventListener {

  final TextButton button;
  
  TextReloadFallbackHandler(TextButton _button) {
    button = _button;
  }

  @Override
  public void onEvent(Event event) {
    TextButton.frames = null;
    EventBus.current.removeListener(15, this);
  }
  
}
