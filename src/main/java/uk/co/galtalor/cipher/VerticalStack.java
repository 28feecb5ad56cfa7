/*
 * Stacks sprites top to bottom, with the widest child setting the width.
 */
package uk.co.galtalor.cipher;

public class VerticalStack extends Container
{
    public VerticalStack(Sprite[] sprites)
    {
        manualSize = true;

        Sprite lastSprite = null;
        // Example: leftMargin 20 and topMargin 5 give 15 above the first sprite and below the
        // last, but 10 between sprites.
        float gap = leftMargin - topMargin;
        for (Sprite sprite : sprites)
        {
            if (lastSprite!= null)
            {
                sprite.translateY = lastSprite.translateY + lastSprite.height + (gap - topMargin);
            }
            else
            {
                sprite.translateY = gap;
            }
            addChild(sprite);

            // widest child sets the width
            if (width < sprite.width)
                width = sprite.width;

            lastSprite = sprite;
        }
        height = lastSprite.translateY + lastSprite.height + gap;
    }
}
