/*
 * Stacks a column of text and supplied sprites from an array of (code, text id) pairs. Each new
 * item is placed relative to the previous one, held in lastSprite. Codes 6 and 7 consume the next
 * supplied sprite in order; other codes create text from the id. While building, width is the
 * inner width, layoutWidth minus a margin on each side, and text wraps to it; at the end width
 * becomes layoutWidth and height ends one margin below the last item.
 */
package uk.co.galtalor.cipher;

public class MixedFlowLayout extends Container
{
    // block holds pairs of (layout code, text id); codes 6 and 7 take the next of the given sprites instead
    public MixedFlowLayout(float layoutWidth, int[] block, Sprite[] sprites)
    {
        manualSize = true;

        Texture stripeTexture = null;
        Sprite lastSprite = null;
        // Advances only on codes 6 and 7, so sprites must hold at least as many entries as there
        // are of those codes.
        int spriteIndex = 0;            // sprites count
        int total = block.length;
        width = layoutWidth - leftMargin - leftMargin;
        for (int s=0; s<total; s+=2)
        {
            // add sprite to panel
            if ((block[s] == 6 || block[s] == 7) && !(sprites[spriteIndex] instanceof WrappedText))
            {
                addChild(sprites[spriteIndex]);

                // Code 6 puts the sprite's origin at half the inner width; code 7 keeps its
                // existing x. Both sit one margin below the previous item, which must already
                // exist.
                if (block[s] == 6)
                {
                    sprites[spriteIndex].translateX = width * 0.5f;
                    sprites[spriteIndex].translateY = lastSprite.translateY + lastSprite.height + leftMargin;
                    lastSprite = sprites[spriteIndex];
                }

                else
                {
                    sprites[spriteIndex].translateY = lastSprite.translateY + lastSprite.height + leftMargin;
                    lastSprite = sprites[spriteIndex];
                }

                spriteIndex++;
            }

            else
            {
                float m = leftMargin;
                WrappedText sprite;

                // pick the kind of text for this code
                if ((block[s] == 6 || block[s] == 7) && sprites[spriteIndex] instanceof WrappedText)
                {
                    sprite = (WrappedText) sprites[spriteIndex];
                    spriteIndex++;
                }

                else if (block[s] == 0)
                {
                    sprite = new StrokedLabel(block[s + 1]);
                }

                else if (block[s] == 1)
                {
                    sprite = new ShadowLabel(block[s + 1]);
                }

                else if (block[s] == 5)
                {
                    sprite = new TextLabel(block[s + 1]);
                    sprite.wrapToWidth(width);
                }

                else if (block[s] != 3 && block[s] != 4)
                {
                    sprite = new ScaledText(block[s + 1]);
                    sprite.wrapToWidth(width);
                }

                else
                {
                    // code 4 sits next to the previous sprite
                    sprite = new ScaledText(block[s + 1]);
                    // Code 3 wraps to the full inner width; code 4 wraps to whatever width the
                    // previous item leaves.
                    if (block[s] == 3)
                        sprite.wrapToWidth(width);
                    else
                        sprite.wrapToWidth(width - lastSprite.width);
                }

                // add to the layout, chain one after another in UI layout
                if (s==0)
                    sprite.translateY = m;
                else
                {
                    if (block[s] == 4)
                        sprite.translateY = lastSprite.translateY;
                    else
                    {
                        sprite.translateY = lastSprite.translateY + lastSprite.height;
                    }
                    if (block[s] != 4)
                        sprite.translateY += m;

                    // Code 1 gets a double margin above it.
                    if (block[s] == 1)
                        sprite.translateY += m;
                }

                // stripes behind every other line of text
                if (block[s] == 3 || block[s] == 8)
                {
                    float inset = leftMargin * 0.5f;
                    if (stripeTexture == null)
                    {
                        // The stripe texture is built once, from the first striped text's size,
                        // and reused for later striped text.
                        stripeTexture = new Texture(width + inset, sprite.paint.getTextSize() * 1.2f, Colors.stripe);
                    }
                    // Example: text 120 high with 24-high stripes gives ceil(2.5) = 3 stripes at
                    // offsets 0, 48 and 96, each raised by a tenth of the text size.
                    int stripeCount = (int) Math.ceil(sprite.height / stripeTexture.height * 0.5f);
                    Sprite stripe;
                    for (int n=0; n<stripeCount; n++)
                    {
                        stripe = new Sprite(stripeTexture);
                        stripe.translateX = inset;
                        stripe.translateY = sprite.translateY + n * (stripeTexture.height * 2) - sprite.paint.getTextSize() * 0.20000005f * 0.5f;
                        addChild(stripe);
                    }
                }

                // left align all text unless next to sprite
                sprite.translateX = block[s] == 4 ? lastSprite.translateX + lastSprite.width + m: m;
                addChild(sprite);
                lastSprite = sprite;
            }
        }

        width = layoutWidth;
        height = lastSprite.translateY + lastSprite.height + leftMargin;
    }
}
