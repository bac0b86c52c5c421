/*
 * A read-only rating bar made of five ImageViews, each holding its own StarDrawable. setScore
 * clamps the score and gives each star a fill fraction between 0 and 1. StarDrawable rebuilds its
 * star outline whenever its bounds change, then draws it twice: once in the off colour, and once
 * clipped to the lit left part.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrinix.R;

/**
 * 只读的五星评分条，按分数（0-5，可为小数）点亮星星，不足一颗的部分按比例点亮
 */
public class StarLay extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public StarLay(Context context) {
        this(context, null);
    }

    public StarLay(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int size = dp(12);
        int margin = dp(2);
        // Stars are 12dp squares spaced 2dp apart; the first star gets no left margin, so the row
        // starts flush.
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(context);
            star.setImageDrawable(new StarDrawable(getResources().getColor(R.color.status_yellow),
                    getResources().getColor(R.color.commentbg_gray)));
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = i == 0 ? 0 : margin;
            addView(star, lp);
        }
        // All stars start unlit.
        setScore(0d);
    }

    /**
     * 设置分数，null 按 0 分显示，超出 0-5 的取边界值
     */
    public void setScore(Double score) {
        // Null becomes 0 and other values are clamped to the range; for example, 7.2 becomes 5 and
        // -1 becomes 0.
        double value = score == null ? 0 : Math.max(0, Math.min(STAR_COUNT, score));
        for (int i = 0; i < STAR_COUNT; i++) {
            // Relies on child i being the i-th star added in the constructor.
            StarDrawable drawable = (StarDrawable) ((ImageView) getChildAt(i)).getDrawable();
            // Star i gets value minus i, clamped to 0..1. For a score of 3.4, stars 0 to 2 get 1,
            // star 3 gets 0.4, and star 4 gets 0 (from -0.6).
            drawable.setFraction((float) Math.max(0, Math.min(1, value - i)));
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 五角星，左侧 fraction 部分用点亮色填充，其余用底色
     */
    private static class StarDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final int onColor;
        private final int offColor;
        /**
         * The lit share of the star's width, from 0 to 1; at 0 the star is drawn fully unlit.
         */
        private float fraction;

        StarDrawable(int onColor, int offColor) {
            this.onColor = onColor;
            this.offColor = offColor;
        }

        void setFraction(float fraction) {
            this.fraction = fraction;
            invalidateSelf();
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            // The path depends only on the bounds, so it is built here rather than on every draw.
            path.reset();
            float cx = bounds.exactCenterX();
            float cy = bounds.exactCenterY();
            float outer = Math.min(bounds.width(), bounds.height()) / 2f;
            // Inner corners sit at 40% of the outer radius, which sets how thin the arms are.
            float inner = outer * 0.4f;
            for (int i = 0; i < 10; i++) {
                // Ten vertices 36 degrees apart, starting straight up: even i are the five outer
                // tips, and odd i are the inner corners between them.
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = (float) (cx + r * Math.cos(angle));
                float y = (float) (cy + r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            paint.setColor(offColor);
            canvas.drawPath(path, paint);
            if (fraction > 0) {
                // save and restore keep the clip to this one draw.
                canvas.save();
                // Clipping to the left fraction of the bounds colours only that part; for example,
                // a width of 12px at 0.4 keeps the first 4.8px lit.
                canvas.clipRect(bounds.left, bounds.top, bounds.left + bounds.width() * fraction, bounds.bottom);
                paint.setColor(onColor);
                canvas.drawPath(path, paint);
                canvas.restore();
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the star leaves the corners of its bounds unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
