/*
 * An image view that, after setGuidelines(ON), draws two vertical and two horizontal white lines
 * at thirds of the image as it is actually drawn, so the grid follows the image's scaling and
 * padding rather than the view's edges.
 */
package com.briravan.udharkhata.utility.crop_image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the cropped image; with Guidelines.ON it draws lines over it in thirds.
 */
public class CropImageView extends AppCompatImageView {

    public enum Guidelines {
        ON
    }

    private final Paint paint = new Paint();
    /**
     * Null, which CropImageActivity passes when no guidelines were asked for, draws no grid.
     */
    private Guidelines guidelines;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2);
    }

    public void setGuidelines(Guidelines guidelines) {
        this.guidelines = guidelines;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (guidelines != Guidelines.ON || getDrawable() == null) return;
        // The image's bounds as drawn in the view.
        RectF r = new RectF(getDrawable().getBounds());
        // The image matrix maps drawable bounds into the content area, which excludes padding, so
        // the padding is added next.
        getImageMatrix().mapRect(r);
        r.offset(getPaddingLeft(), getPaddingTop());
        // i = 1 and 2 give the lines at one and two thirds; a 300-wide image starting at 0 gets x
        // = 100 and 200.
        for (int i = 1; i < 3; i++) {
            float x = r.left + r.width() * i / 3;
            float y = r.top + r.height() * i / 3;
            canvas.drawLine(x, r.top, x, r.bottom, paint);
            canvas.drawLine(r.left, y, r.right, y, paint);
        }
    }
}
