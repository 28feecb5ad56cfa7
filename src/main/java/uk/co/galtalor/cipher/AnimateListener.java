/*
 * Forwards every event it receives to the picker's animate method, ignoring the event itself.
 */
package uk.co.galtalor.cipher;

class AnimateListener implements EventListener {
  
  final ColorPicker picker;
  
  AnimateListener(ColorPicker _picker) {
    picker = _picker;
  }
  
  @Override
  public void onEvent(Event event) {
    picker.animate();
  }
  
}
