package uk.co.galtalor.cipher;

public class MixedFlowLayout extends Container
{
    // block holds pairs of (layout code, text id); codes 6 and 7 take the next of the given sprites instead
    public MixedFlowLayout(float layoutWidth, int[] block, Sprite[] sprites)
    {
        manualSize = true;

        Sprite2 dots = null;
        Sprite lastSprite = null;
        // Advances only when a given sprite is used, so sprites must hold one entry for each such
        // use, in order.
        int pcw = 0;            // sprites count
        int total = block.length;
        // During layout, width is the inner width inside both margins. It is reset to layoutWidth
        // at the end.
        width = layoutWidth - leftMargin - leftMargin;
        for (int s=0; s<total; s+=2)
        {
            // add sprite to panel
            if ((block[s] == 6 || block[s] == 7) && !(sprites[pcw] instanceof WrappedText))
            {
                addChild(sprites[pcw]);

                if (block[s] == 6)
                {
                    // Code 6 starts at the horizontal middle. Code 7 keeps its own translateX.
                    sprites[pcw].translateX = width * 0.5f;
                    sprites[pcw].translateY = lastSprite.translateY + lastSprite.height + leftMargin;
                    lastSprite = sprites[pcw];
                }

                else
                {
                    sprites[pcw].translateY = lastSprite.translateY + lastSprite.height + leftMargin;
                    lastSprite = sprites[pcw];
                }

                pcw++;
            }

            else
            {
                float m = leftMargin;
                WrappedText sprite;

                // pick the kind of text for this code
                if ((block[s] == 6 || block[s] == 7) && sprites[pcw] instanceof WrappedText)
                {
                    sprite = (WrappedText) sprites[pcw];
                    pcw++;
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
                        // For example, a previous entry at y 100 with height 40 and a margin of 10
                        // puts the next at 150. Code 1 adds another margin, giving 160. Code 4
                        // stays at y 100.
                        sprite.translateY = lastSprite.translateY + lastSprite.height;
                    }
                    if (block[s] != 4)
                        sprite.translateY += m;

                    if (block[s] == 1)
                        sprite.translateY += m;
                }

                // stripes behind every other line of text
                if (block[s] == 3 || block[s] == 8)
                {
                    float inset = leftMargin * 0.5f;
                    if (dots == null)
                    {
                        // Created once and reused for every striped entry. Its height is 1.2 times
                        // the first striped text size.
                        dots = new Sprite2(width + inset, sprite.paint.getTextSize() * 1.2f, Colors.stripe);
                    }
                    // One stripe for every two stripe heights, rounded up. Text 120 high with
                    // 24-high stripes gives 2.5, so 3 stripes at offsets 0, 48 and 96, each raised
                    // by about a tenth of the text size.
                    int lines = (int) Math.ceil(sprite.height / dots.height * 0.5f);
                    Sprite dot;
                    for (int n=0; n<lines; n++)
                    {
                        dot = new Sprite(dots);
                        dot.translateX = inset;
                        dot.translateY = sprite.translateY + n * (dots.height * 2) - sprite.paint.getTextSize() * 0.20000005f * 0.5f;
                        // The stripes are added before their text, so the text sits on top.
                        addChild(dot);
                    }
                }

                // left align all text unless next to sprite
                sprite.translateX = block[s] == 4 ? lastSprite.translateX + lastSprite.width + m: m;
                addChild(sprite);
                lastSprite = sprite;
            }
        }

        width = layoutWidth;
        // Needs at least one entry, because height reads the last one.
        height = lastSprite.translateY + lastSprite.height + leftMargin;
    }
}
