/*
 * Text that always draws with a static white paint, shared alongside a black one. Both paints are
 * created by the first label and cleared by an event-15 listener or by any label's dispose; after
 * that, the next label recreates them.
 */
package uk.co.galtalor.cipher;

public class TextLabel extends ScaledText
{
    public static float LINE_SCALE = 0.25f;
    public static CellPaint whitePaint = null;
    public static CellPaint blackPaint = null;


    public TextLabel(int id)
    {
        this((String) AppContext.context.getResources().getText(id));
    }



    public TextLabel(String msg)
    {
        if (whitePaint == null && blackPaint == null)
        {
            whitePaint = new CellPaint();
            whitePaint.setColor(0xFFFFFFFF);
            blackPaint = new CellPaint();
            blackPaint.setColor(0xFF000000);
            EventBus.current.addListener(15, new TextLabelResetListener(this));
        }

        paint = whitePaint;
        text = msg;
        measure();
    }


    @Override
    public void dispose()
    {
        super.dispose();
        whitePaint = null;
        blackPaint = null;
    }

}
