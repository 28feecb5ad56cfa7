package uk.co.galtalor.cipher;

public class WrapLayout extends Container
{
    // a null entry starts a new row
    public WrapLayout(float layoutWidth, Sprite sprites[])
    {
        manualSize = true;
        width = layoutWidth;

        int total = sprites.length;
        Sprite lastSprite = null;
        float px = leftMargin, py = leftMargin;

        for (int i=0; i<total; i++)
        {
            lastSprite = sprites[i];
            if (lastSprite==null)
            {
                px = leftMargin;
                // The row height comes from the sprite just before the null, including its scale.
                py += sprites[i-1].height * sprites[i-1].scaleY + leftMargin;
            }
            else
            {
                // Wraps when the scaled sprite would pass the right margin. For example, with
                // layoutWidth 300 and a margin of 10, a 100-wide sprite at px 210 reaches 310,
                // which is over 290, so it moves down.
                if (lastSprite.width * lastSprite.scaleX + px > layoutWidth-leftMargin)
                {
                    px = leftMargin;
                    py += lastSprite.height * lastSprite.scaleY + leftMargin;
                }
                lastSprite.translateX = px;
                lastSprite.translateY = py;
                px += lastSprite.width * lastSprite.scaleX + leftMargin;
                addChild(lastSprite);
            }
        }
        height = lastSprite.translateY + lastSprite.height + leftMargin;
    }
}
