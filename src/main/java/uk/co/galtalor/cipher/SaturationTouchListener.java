/*
 * Sends each event to the picker's onTouch as square input (onRing false).
 */
package uk.co.galtalor.cipher;

class SaturationTouchListener implements EventListener {

  final ColorPicker picker;
  
  SaturationTouchListener(ColorPicker _picker) {
    picker = _picker;
  }

  @Override
  public void onEvent(Event event) {
    picker.onTouch(event, false);
  }
  
}
