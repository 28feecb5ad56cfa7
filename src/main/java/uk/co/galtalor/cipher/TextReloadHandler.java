/*
 * On bus event 15, clears TextButton's shared frames and unregisters itself so it fires once.
 */
package uk.co.galtalor.cipher;

class TextReloadHandler implements EventListener {

  final TextButton button;
  
  TextReloadHandler(TextButton _button) {
    button = _button;
  }

  @Override
  public void onEvent(Event event) {
    TextButton.frames = null;
    EventBus.current.removeListener(15, this);
  }
  
}
