/*
 * Sends each event to the picker's onTouch as ring input (onRing true).
 */
package uk.co.galtalor.cipher;

class HueTouchListener implements EventListener {
  
  final ColorPicker picker;
  
  HueTouchListener(ColorPicker _picker) {
    picker = _picker;
  }
  
  @Override
  public void onEvent(Event event) {
    picker.onTouch(event, true);
  }
  
}
