/*
 * Scene that, when disposed, also hides itself and drops its listeners through reset, then clears
 * the static instance.
 */
package uk.co.galtalor.cipher;

public class ResultScene extends Container
{
    public static ResultScene instance = null;
    public static int[] ids = null;
    public static int[] ids2 = null;


    @Override
    public void dispose()
    {
        super.dispose();
        reset();
        instance = null;
    }


    public void reset()
    {
        visible = false;
        clearListeners();
    }
}
