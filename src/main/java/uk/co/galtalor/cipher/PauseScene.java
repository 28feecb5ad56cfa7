/*
 * Scene whose disposal clears the static instance; reset hides it and drops its listeners.
 */
package uk.co.galtalor.cipher;

public class PauseScene extends Container
{
    public static PauseScene instance = null;

    @Override
    public void dispose()
    {
        super.dispose();
        instance = null;
    }


    public void reset()
    {
        visible = false;
        clearListeners();
    }
}
