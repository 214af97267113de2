/*
 * Groups the drawing state for a ring: one reusable path, four paints and three translucent
 * variants of a single base color. The constructor sets the color to black first, so the fill
 * paint is already tinted before a caller picks a color. The shadow paint starts as a copy of the
 * dithered fill-style blur paint.
 */
package app.graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class GradientRingPainter {
    public static final int[] sweepColors = new int[3];
    public static final float[] sweepPositions = new float[]{0.0f, 0.5f, 1.0f};
    public static final int[] shadowColors = new int[4];
    public static final float[] shadowPositions = new float[]{0.0f, 0.0f, 0.5f, 1.0f};

    public final Path arcPath = new Path();


    // Paints
    public final Paint strokePaint = new Paint();
    public final Paint fillPaint = new Paint();
    public final Paint blurPaint;
    public final Paint shadowPaint;

    // Color state
    public int primaryColor;
    public int secondaryColor;
    public int tertiaryColor;


    public GradientRingPainter() {
        setBaseColor(Color.BLACK);
        strokePaint.setColor(Color.TRANSPARENT);
        blurPaint = new Paint(
                Paint.DITHER_FLAG);
        blurPaint.setStyle(Paint.Style.FILL);
        // The copy takes blurPaint's flags and style as they are now; later changes to blurPaint
        // do not carry over to shadowPaint.
        shadowPaint = new Paint(blurPaint);
    }




    // Derives the three alpha variants of the base color
    public final void setBaseColor(int baseColor) {
        // Only the alpha byte changes and the RGB of baseColor is kept: 68 of 255 is about 27%
        // opacity, 20 about 8%, and 0 is fully transparent.
        primaryColor = ColorUtils.setAlphaComponent(baseColor, 68);
        secondaryColor = ColorUtils.setAlphaComponent(baseColor, 20);
        tertiaryColor = ColorUtils.setAlphaComponent(baseColor, 0);
        fillPaint.setColor(primaryColor);
    }


}
