/*
 * Fills the view from the bottom up to a sine-shaped surface whose height follows a 0–100 value,
 * and centers optional text on top. Each onDraw rebuilds the path from the stored value and
 * offset. While progress is strictly between 0 and 100, it shifts the phase and schedules the next
 * frame.
 */
package com.selrinix.baby;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 水波进度：按百分比画出会流动的水面，中间可显示文字
 */
public class WaveProgressView extends View {

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();

    /**
     * 当前进度 0-100
     */
    private int current;
    private String text = "";
    /**
     * 水波横向偏移，每帧前进一点形成流动效果
     */
    private float waveOffset;

    public WaveProgressView(Context context) {
        this(context, null);
    }

    public WaveProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wavePaint.setStyle(Paint.Style.FILL);
        wavePaint.setColor(Color.parseColor("#fff3f3"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /**
     * 设置进度（0-100，超出取边界）和中间文字
     */
    public void setCurrent(int current, String text) {
        this.current = Math.max(0, Math.min(100, current));
        this.text = text == null ? "" : text;
        invalidate();
    }

    /**
     * 水波颜色，如 "#fff3f3"
     */
    public void setWaveColor(String color) {
        wavePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        if (current > 0) {
            // Example: height 200 and current 30 give waterTop = 200*70/100 = 140, so the bottom
            // 60 px are filled.
            float waterTop = height * (100 - current) / 100f;
            // 满格时不再起伏
            float amplitude = current >= 100 ? 0 : Math.min(height / 20f, 12f);
            // One sine period spans the full width. The amplitude above is height/20 capped at 12
            // px, so height 200 gives 10.
            float waveLength = width;
            wavePath.reset();
            wavePath.moveTo(0, height);
            // The path is sampled every 4 px. The following lineTo(width, height) covers the edge
            // when width is not a multiple of 4.
            for (int x = 0; x <= width; x += 4) {
                double angle = 2 * Math.PI * (x + waveOffset) / waveLength;
                wavePath.lineTo(x, (float) (waterTop + amplitude * Math.sin(angle)));
            }
            wavePath.lineTo(width, height);
            wavePath.close();
            canvas.drawPath(wavePath, wavePaint);
        }
        if (!TextUtils.isEmpty(text)) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // Subtracting half of ascent+descent centers the glyphs vertically, because drawText
            // positions text by its baseline.
            canvas.drawText(text, width / 2f, height / 2f - (fm.ascent + fm.descent) / 2, textPaint);
        }
        if (current > 0 && current < 100) {
            // Taking the offset modulo one wavelength keeps it bounded without changing the shape;
            // 3 px per frame sets the flow speed.
            waveOffset = (waveOffset + 3) % width;
            postInvalidateOnAnimation();
        }
    }
}
