/*
 * A single-line text switcher for rolling headlines. makeView supplies the TextViews that
 * TextSwitcher alternates between. Two prebuilt animation sets slide the new line up from below
 * while the old line slides up and fades out. The sets are attached only by next(), so until
 * next() has run, setText uses whatever animations the switcher already had.
 */
package com.jalvedex.xsw_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 竖直滚动的单行文字（头条、公告）：先调用 next()，再 setText(...)，
 * 新文字从下方滚入，旧文字向上滚出
 */
public class XswAutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Duration in milliseconds, shared by both the slide and the fade.
     */
    private static final long DURATION = 500;

    private final Animation mInUp;
    private final Animation mOutUp;

    public XswAutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    public XswAutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Incoming text moves from one full own height below (1.0) to its resting place (0.0) and
        // fades in from transparent.
        mInUp = createAnim(1.0f, 0.0f, 0.0f, 1.0f);
        // Outgoing text moves from its resting place up by one full own height (-1.0) and fades
        // out.
        mOutUp = createAnim(0.0f, -1.0f, 1.0f, 0.0f);
        setFactory(this);
    }

    /**
     * 位移按自身高度的比例计算
     */
    private Animation createAnim(float fromY, float toY, float fromAlpha, float toAlpha) {
        // Passing true makes the translate and alpha children share the set's interpolator, so
        // they stay in step.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY));
        set.addAnimation(new AlphaAnimation(fromAlpha, toAlpha));
        set.setDuration(DURATION);
        return set;
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // Text is sized in sp, kept on one line and cut with an ellipsis at the end, so long
        // headlines never wrap.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setSingleLine(true);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        return textView;
    }

    /**
     * 切到下一条：设置向上滚动的动画，随后的 setText 会以动画切换
     */
    public void next() {
        // The reference checks skip re-setting the same animation objects when next() is called
        // before every setText.
        if (getInAnimation() != mInUp) {
            setInAnimation(mInUp);
        }
        if (getOutAnimation() != mOutUp) {
            setOutAnimation(mOutUp);
        }
    }
}
