package uk.co.galtalor.cipher;

class ColourToggleListener implements EventListener {
	final ColourMenuScene owner;

	ColourToggleListener(ColourMenuScene owner) {
		this.owner = owner;
	}

	/**
	 * The pressed toggle's index in owner.toggles becomes the selected colour, then the mode
	 * changes. A sprite not in the list only plays the sound.
	 */
	public void onEvent(Event event) {
    	SoundPlayer.playDefault();
    	ToggleSprite toggle = (ToggleSprite) event.target;
    	int i = 0;
    	int count = owner.toggles.size();
    	for(; i < count; i++) {
    		if (toggle.equals(owner.toggles.get(i))) {
    			DigitPickerScene.selectedColour = i;
    			AppController.setModeStep(4);
    			break;
    		}
    	}
    }
}
