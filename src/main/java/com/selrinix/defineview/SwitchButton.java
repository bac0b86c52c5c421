/*
 * Draws an on/off switch from five bitmaps and moves its thumb by tap, drag and a timed slide. It
 * keeps its own checked flag in place of the one CheckBox holds. The thumb's center lives in
 * position, between checkedPosition on the left and uncheckedPosition on the right, and onDraw
 * uses thumbX, its left edge. A touch either drags position directly or ends in animateTo, which
 * steps a shared static Handler once per frame until an end is reached. Only then, 10 ms later,
 * does setChecked change the flag and call both listeners.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.selrinix.R;

public class SwitchButton extends CheckBox {

	private static final int MSG_FRAME = 1000;

	/**
	 * Integer division gives 16 ms per frame, not 16.67.
	 */
	public static final int ANIMATION_FRAME_DURATION = 1000 / 60;

	/**
	 * One handler shared by every SwitchButton; each queued message carries the AnimationRunnable
	 * to run next.
	 */
	private static final Handler frameHandler = new DelayHandler();
	private CompoundButton.OnCheckedChangeListener checkedChangeListener;
	private CompoundButton.OnCheckedChangeListener internalCheckedListener;

	private Bitmap currentThumb;
	private Bitmap pressedBitmap;
	private Bitmap unpressedBitmap;
	private Bitmap frameBitmap;
	private Bitmap maskBitmap;
	private Bitmap bottomBitmap;
	private float downX, downY;
	private float thumbX;
	private float touchStartPosition;
	/**
	 * animPosition is the sliding thumb's center, and animDistance is its signed speed in px per
	 * second.
	 */
	private float position, animPosition, animDistance;
	/**
	 * Checked is the left end, so checkedPosition is the smaller value.
	 */
	private float checkedPosition, uncheckedPosition;
	private float thumbWidth;
	private float maskWidth;
	private float maskHeight;
	private Paint paint;
	private RectF clipRect;
	private PorterDuffXfermode xfermode;
	private boolean animating;
	private int touchSlop;
	private int clickTimeout;
	private boolean dragging;
	private boolean notifying;
	private ClickRunnable pendingClick;
	private ViewParent parentView;
	private final int maxAlpha = 255;
	/**
	 * Layer alpha used in onDraw: 255 when enabled, 127 (255 / 2 in integer math) when disabled.
	 */
	private int alpha = maxAlpha;
	private float topOffset;
	private boolean checked = false;// control status
	private float swipeDistance;// animation speed in px per second
	private final float swipeDistanceDp = 350;
	private final float topOffsetDp = 15;
	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.checkboxStyle);
	}

	public SwitchButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		paint = new Paint();
		paint.setColor(Color.WHITE);
		Resources resources = context.getResources();
		// A tap must end within the pressed-state duration plus the tap timeout to count as a
		// click in onTouchEvent.
		clickTimeout = ViewConfiguration.getPressedStateDuration()
				+ ViewConfiguration.getTapTimeout();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		bottomBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_bottom_icon);
		pressedBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_btn_pressed_icon);
		unpressedBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_btn_unpressed_icon);
		frameBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_frame_icon);
		maskBitmap = BitmapFactory.decodeResource(resources,
				R.drawable.switch_mask_icon);

		currentThumb = unpressedBitmap;
		thumbWidth = pressedBitmap.getWidth();

		maskWidth = maskBitmap.getWidth();
		maskHeight = maskBitmap.getHeight();

		// Example: a 100 px mask and a 40 px thumb give checkedPosition 20 and uncheckedPosition
		// 80, so thumbX rests at 0 or 60.
		checkedPosition = thumbWidth / 2.0f;
		uncheckedPosition = maskWidth - thumbWidth / 2.0f;
		position = checked ? checkedPosition : uncheckedPosition;
		thumbX = positionToX(position);

		float density = getResources().getDisplayMetrics().density;
		// Rounded to whole pixels; at density 2, 350 dp/s becomes 700 px/s.
		swipeDistance = (int) (swipeDistanceDp * density + 0.5f);
		topOffset = (int) (topOffsetDp * density + 0.5f);

		clipRect = new RectF(0, topOffset, maskBitmap.getWidth(),
				topOffset + maskBitmap.getHeight());

		// SRC_IN keeps the bottom bitmap only where the mask has already drawn opaque pixels.
		xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
	}

	@Override
	public void setEnabled(boolean enabled) {
		alpha = enabled ? maxAlpha : maxAlpha / 2;
		super.setEnabled(enabled);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	/**
	 * Defers setChecked by 10 ms on this view's queue rather than calling it inside stepAnimation.
	 */
	private void setCheckedDelayed(final boolean checked) {
		postDelayed(new Runnable() {
			@Override
			public void run() {
				setChecked(checked);
			}
		}, 10);

	}

	@Override
	public void setChecked(boolean checked) {
		if (this.checked != checked) {
			this.checked = checked;
			position = this.checked ? checkedPosition : uncheckedPosition;
			thumbX = positionToX(position);
			invalidate();
			// notifying blocks nested notification: if a listener calls setChecked, the state and
			// thumb still update, but neither listener is called for that inner change.
			if (!notifying) {
				notifying = true;
				if (checkedChangeListener != null)
					checkedChangeListener.onCheckedChanged(this, this.checked);
				if (internalCheckedListener != null)
					internalCheckedListener.onCheckedChanged(this, this.checked);
				notifying = false;
			}
		}
	}

	public void setCheckedWithoutListener(boolean checked) {
		if (this.checked != checked) {
			this.checked = checked;
			position = this.checked ? checkedPosition : uncheckedPosition;
			thumbX = positionToX(position);
			invalidate();
		}
	}

	@Override
	public void setOnCheckedChangeListener(
			CompoundButton.OnCheckedChangeListener listener) {
		checkedChangeListener = listener;
	}

	void setInternalCheckedListener(
			CompoundButton.OnCheckedChangeListener listener) {
		internalCheckedListener = listener;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		float dx = Math.abs(x - downX), dy = Math.abs(y - downY);

		switch (action) {
		case MotionEvent.ACTION_DOWN: {
			disallowParentIntercept();
			downX = x;
			downY = y;
			currentThumb = pressedBitmap;

			// Drags are measured from the resting end for the current checked state, not from a
			// thumb that may still be sliding.
			touchStartPosition = checked ? checkedPosition : uncheckedPosition;
			break;
		}

		case MotionEvent.ACTION_UP: {
			currentThumb = unpressedBitmap;
			float eventDuration = event.getEventTime() - event.getDownTime();
			// Example with a touchSlop of 8 px: lifting 3 px away within clickTimeout is a tap and
			// toggles through performClick. Anything else animates to the side chosen by the last
			// ACTION_MOVE.
			if (dy < touchSlop && dx < touchSlop
					&& eventDuration < clickTimeout) {
				if (pendingClick == null)
					pendingClick = new ClickRunnable();
				// If the runnable could not be queued, the click runs at once.
				boolean posted = post(pendingClick);
				if (!posted)
					performClick();
			} else
				animateTo(!dragging);
			break;
		}

		case MotionEvent.ACTION_MOVE: {
			float eventDuration = event.getEventTime() - event.getDownTime();
			// Signed offset from the down point, then clamped. With ends 20 and 80, starting
			// checked at 20 and moving 45 px right gives 65.
			position = touchStartPosition + event.getX() - downX;
			if (position >= uncheckedPosition)
				position = uncheckedPosition;
			if (position <= checkedPosition)
				position = checkedPosition;
			// True past the midpoint toward the unchecked end. For 65 against a midpoint of 50 it
			// is true, so ACTION_UP calls animateTo(false) and the switch settles unchecked.
			dragging = position > checkedPosition
					+ (uncheckedPosition - checkedPosition) / 2;
			thumbX = positionToX(position);
			break;
		}
		}
		invalidate();
		return isEnabled();
	}

	@Override
	public boolean performClick() {
		// Animates instead of setting the state directly; checked changes only when the slide
		// reaches an end.
		animateTo(!checked);
		return true;
	}

	private void disallowParentIntercept() {
		parentView = getParent();
		if (parentView != null)
			parentView.requestDisallowInterceptTouchEvent(true);
	}

	private float positionToX(float position) {
		return position - thumbWidth / 2;
	}

	private final class ClickRunnable implements Runnable {
		@Override
		public void run() {
			performClick();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Everything below is drawn into an offscreen layer clipped to clipRect and composited
		// with alpha on restore, which dims the whole switch when it is disabled.
		canvas.saveLayerAlpha(clipRect, alpha,
				Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG
						| Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
						| Canvas.FULL_COLOR_LAYER_SAVE_FLAG
						| Canvas.CLIP_TO_LAYER_SAVE_FLAG);

		// The mask decides which pixels the bottom bitmap may fill. The bottom bitmap is drawn at
		// thumbX, so the track slides under the mask.
		canvas.drawBitmap(maskBitmap, 0, topOffset, paint);
		paint.setXfermode(xfermode);
		canvas.drawBitmap(bottomBitmap, thumbX, topOffset, paint);
		paint.setXfermode(null);
		canvas.drawBitmap(frameBitmap, 0, topOffset, paint);
		canvas.drawBitmap(currentThumb, thumbX, topOffset, paint);
		canvas.restore();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Ignores the measure specs and adds topOffset above and below: 60 + 2 × 30 = 120 px for a
		// 60 px mask at density 2.
		setMeasuredDimension((int) maskWidth, (int) (maskHeight + 2 * topOffset));
	}

	private void animateTo(boolean newStatus) {
		animating = true;
		// A negative speed moves the thumb left toward checkedPosition, so true ends checked.
		animDistance = newStatus ? -swipeDistance : swipeDistance;
		animPosition = position;
		// Runs the first frame now; later frames come from frameHandler while animating is true.
		new AnimationRunnable().run();
	}

	private void stopAnimation() {
		animating = false;
	}

	private void stepAnimation() {
		// At 700 px/s, each 16 ms frame moves 700 × 16 / 1000 = 11.2 px.
		animPosition += animDistance * ANIMATION_FRAME_DURATION / 1000;
		// Overshoot is clamped to the end, the loop is stopped and the matching state is applied
		// through setCheckedDelayed.
		if (animPosition <= checkedPosition) {
			stopAnimation();
			animPosition = checkedPosition;
			setCheckedDelayed(true);
		} else if (animPosition >= uncheckedPosition) {
			stopAnimation();
			animPosition = uncheckedPosition;
			setCheckedDelayed(false);
		}
		setPosition(animPosition);
	}

	private void setPosition(float position) {
		this.position = position;
		thumbX = positionToX(this.position);
		invalidate();
	}

	private final class AnimationRunnable implements Runnable {
		@Override
		public void run() {
			if (animating) {
				stepAnimation();
				Message msg = new Message();
				msg.what = MSG_FRAME;
				msg.obj = this;
				frameHandler.sendMessageDelayed(msg, ANIMATION_FRAME_DURATION);
			}
		}
	}

	private static class DelayHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_FRAME:
				if (msg.obj != null) {
					((Runnable) msg.obj).run();
				}
				break;
			default:
				break;
			}
		}

	}

}
