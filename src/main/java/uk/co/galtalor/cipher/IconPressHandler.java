/*
 * Plays the default sound, then re-dispatches the background press as event 0 from the icon
 * button.
 */
package uk.co.galtalor.cipher;

class IconPressHandler implements EventListener {

  final IconButton icon;
  
  IconPressHandler(IconButton _icon) {
    icon = _icon;
  }

  @Override
  public void onEvent(Event event) {
    SoundPlayer.playDefault();
    icon.dispatchEvent(new Event(0));
  }
  
}
