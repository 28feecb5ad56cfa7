/*
 * Whatever event arrives, dispatches events 13 and then 0 from the picker; the picker attaches it
 * for type 1 on both the square and the ring.
 */
package uk.co.galtalor.cipher;

class ReleaseListener implements EventListener {

  final ColorPicker picker;
  
  ReleaseListener(ColorPicker _picker) {
    picker = _picker;
  }
  
  @Override
  public void onEvent(Event event) {
    picker.dispatchEvent(new Event(13));
    picker.dispatchEvent(new Event(0));
  }
  
}
