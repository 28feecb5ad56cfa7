/*
 * On bus event 15, clears NinePatch's shared frames and unregisters itself so it fires once.
 */
package uk.co.galtalor.cipher;

class NinePatchReloadHandler implements EventListener {

  final NinePatch patch;
  
  NinePatchReloadHandler(NinePatch _patch) {
    patch = _patch;
  }

  @Override
  public void onEvent(Event event) {
    NinePatch.frames = null;
    EventBus.current.removeListener(15, this);
  }
  
}
