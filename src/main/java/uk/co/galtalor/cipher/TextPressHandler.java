/*
 * Plays the default sound, then re-dispatches the background press as event 0 from the text
 * button.
 */
package uk.co.galtalor.cipher;

class TextPressHandler implements EventListener {

  final TextButton button;
  
  TextPressHandler(TextButton _button) {
    button = _button;
  }

  @Override
  public void onEvent(Event event) {
    SoundPlayer.playDefault();
    button.dispatchEvent(new Event(0));
  }
  
}
