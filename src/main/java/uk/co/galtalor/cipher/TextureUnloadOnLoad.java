/*
 * One-shot type 15 listener that clears SoundToggle's shared textures and then removes itself from
 * EventBus.current.
 */
package uk.co.galtalor.cipher;

class TextureUnloadOnLoad implements EventListener {

	final SoundToggle owner;
	
	TextureUnloadOnLoad(SoundToggle owner) {
		this.owner = owner;
	}
	
	@Override
	public void onEvent(Event input) {
		SoundToggle.buttonTextures = null;
		EventBus.current.removeListener(15, this);
	}

}
