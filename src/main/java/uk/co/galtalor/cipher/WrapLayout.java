/*
 * Lays sprites out in left-to-right rows within layoutWidth. A row breaks when the next scaled
 * sprite would pass the right margin or when a null entry appears, and height ends one margin
 * below the last row.
 */
package uk.co.galtalor.cipher;

public class WrapLayout extends Container
{
    // a null entry starts a new row
    public WrapLayout(float layoutWidth, Sprite sprites[])
    {
        manualSize = true;
        width = layoutWidth;

        int total = sprites.length;
        Sprite sprite = null;
        float px = leftMargin, py = leftMargin, rowHeight = 0;

        for (int i=0; i<total; i++)
        {
            sprite = sprites[i];
            if (sprite==null)
            {
                px = leftMargin;
                // A row is as tall as its tallest scaled sprite.
                py += rowHeight + leftMargin;
                rowHeight = 0;
            }
            else
            {
                // Example: with layoutWidth 300, margin 10 and 100-wide sprites, x is 10 and then
                // 120; the third sprite would reach 330, past 290, so it starts a new row.
                if (sprite.width * sprite.scaleX + px > layoutWidth-leftMargin)
                {
                    px = leftMargin;
                    py += rowHeight + leftMargin;
                    rowHeight = 0;
                }
                sprite.translateX = px;
                sprite.translateY = py;
                px += sprite.width * sprite.scaleX + leftMargin;
                rowHeight = Math.max(rowHeight, sprite.height * sprite.scaleY);
                addChild(sprite);
            }
        }
        height = py + rowHeight + leftMargin;
    }
}
