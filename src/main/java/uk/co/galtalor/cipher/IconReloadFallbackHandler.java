/*
 * On bus event 15, clears IconButton's shared frames and unregisters itself, so the next button
 * rebuilds them.
 */
package uk.co.galtalor.cipher;

class IconReloadFallbackHandler implements EventListener {

  final IconButton icon;
  
  IconReloadFallbackHandler(IconButton _icon) {
    icon = _icon;
  }

  @Override
  public void onEvent(Event event) {
    IconButton.frames = null;
    EventBus.current.removeListener(15, this);
  }
  
}
