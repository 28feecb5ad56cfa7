/*
 * On bus event 15, clears IconButton's shared frames and unregisters itself so it fires once.
 */
package uk.co.galtalor.cipher;

class IconReloadHandler implements EventListener {

  final IconButton icon;
  
  IconReloadHandler(IconButton _icon) {
    icon = _icon;
  }

  @Override
  public void onEvent(Event event) {
    IconButton.frames = null;
    EventBus.current.removeListener(15, this);
  }
  
}
