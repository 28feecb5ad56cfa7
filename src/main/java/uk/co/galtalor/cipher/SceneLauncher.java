package uk.co.galtalor.cipher;

public class SceneLauncher extends Container
{
    public static SceneLauncher instance = null;
    public static int[] ids = null;
    public static boolean pending = false;


    @Override
    public void dispose()
    {
        // Clears both the singleton and the pending flag.
        super.dispose();
        instance = null;
        pending = false;
    }


    /**
     * Acts on the static instance, not this, so instance must already be set.
     */
    public void launch()
    {
        // show the shared instance and put it on the stage
        instance.visible = true;
        EventBus.current.addChild(instance);
        pending = false;
    }
}
