/*
 * On bus event 15, clears NinePatch's shared frames and unregisters itself, so the next patch
 * rebuilds them.
 */
package uk.co.galtalor.cipher;

class NinePatchReloadFallbackHandler implements EventListener {

  final NinePatch patch;
  
  NinePatchReloadFallbackHandler(NinePatch _patch) {
    patch = _patch;
  }

  @Override
  public void onEvent(Event event) {
    NinePatch.frames = null;
    EventBus.current.removeListener(15, this);
  }
  
}
