package uk.co.galtalor.cipher;

public class VerticalStack extends Container
{
    /**
     * Needs at least one sprite, because height reads the last one.
     */
    public VerticalStack(Sprite[] sprites)
    {
        manualSize = true;

        Sprite lastSprite = null;
        // For example, leftMargin 20 and topMargin 8 give a first offset of 12, a spacing of 4
        // between sprites, and 12 below the last.
        float gap = leftMargin - topMargin;
        float py = 0;
        for (Sprite sprite : sprites)
        {
            if (lastSprite!= null)
            {
                py = lastSprite.translateY + lastSprite.height + (gap - topMargin);
                sprite.translateY = py;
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
