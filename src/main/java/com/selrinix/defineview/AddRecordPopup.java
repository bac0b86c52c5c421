/*
 * Shows a full-screen popup that tells how many records of one type (FEED, SHIT or SLEEP) exist
 * against that type's limit, then animates one icon per existing record. The constructor inflates
 * the layout and looks up every view itself, and setData chooses the text, limit and visible icon
 * group. show displays the popup and starts a scale-in. When that scale-in ends, a type-specific
 * chain plays a loading animation on each icon in turn for 440 ms. After the last icon, a rotating
 * background plays only if the count has reached the limit.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selrinix.R;

/**
 * 记录详情Popup（带动画）
 *
 */

public class AddRecordPopup extends PopupWindow {
    /**
     * Used for inflation, string lookup and animation loading; set once in the constructor.
     */
    Context context = null;
    View parentView = null;
    /**
     * Number of records already made; setData sets it, and it also fixes how many icons the
     * animation chain walks through.
     */
    int currentCount;
    /**
     * Per-type limit set by setData (FEED 5, SHIT 1, SLEEP 2); for any other type it keeps its
     * earlier value, 0 on a fresh instance.
     */
    int targetCount;
    String recordType;
    /**
     * Position of the icon being animated; reset to 0 when the enter animation ends and read by
     * getCurrentImageView.
     */
    int animIndex;
    /**
     * Becomes true only in setData when currentCount equals targetCount and is never set back to
     * false on this instance.
     */
    boolean complete = false;

    /**
     * These ids are also resolved by findViewById in the constructor, so the fields are filled
     * even if no binding call runs.
     */
    @BindView(R.id.root_lay)
    LinearLayout mRootLay;
    @BindView(R.id.content_lay)
    RelativeLayout mContentLay;
    @BindView(R.id.record_bgiv1)
    ImageView mRecordBgiv1;
    @BindView(R.id.record_bgiv2)
    ImageView mRecordBgiv2;
    @BindView(R.id.record_bglay3)
    LinearLayout mRecordBglay3;
    @BindView(R.id.content_tv)
    TextView mContentTv;
    @BindView(R.id.sleep_iv1)
    ImageView mSleepIv1;
    @BindView(R.id.sleep_iv2)
    ImageView mSleepIv2;
    @BindView(R.id.sleep_lay)
    LinearLayout mSleepLay;
    @BindView(R.id.shit_iv1)
    ImageView mShitIv1;
    @BindView(R.id.shit_lay)
    LinearLayout mShitLay;
    @BindView(R.id.feed_iv1)
    ImageView mFeedIv1;
    @BindView(R.id.feed_iv2)
    ImageView mFeedIv2;
    @BindView(R.id.feed_iv3)
    ImageView mFeedIv3;
    @BindView(R.id.feed_iv4)
    ImageView mFeedIv4;
    @BindView(R.id.feed_iv5)
    ImageView mFeedIv5;
    @BindView(R.id.feed_lay)
    LinearLayout mFeedLay;

    public AddRecordPopup(Context context, View parentView) {
        super(context);

        this.context=context;
        this.parentView=parentView;

        // With a null parent the root's own layout attributes are not applied; the MATCH_PARENT
        // width and height set below give the popup its size.
        View view = LayoutInflater.from(this.context).inflate(R.layout.addrecordpopup, null);

        mRootLay = (LinearLayout) view.findViewById(R.id.root_lay);
        mContentLay = (RelativeLayout) view.findViewById(R.id.content_lay);
        mRecordBgiv1 = (ImageView) view.findViewById(R.id.record_bgiv1);
        mRecordBgiv2 = (ImageView) view.findViewById(R.id.record_bgiv2);
        mRecordBglay3 = (LinearLayout) view.findViewById(R.id.record_bglay3);
        mContentTv = (TextView) view.findViewById(R.id.content_tv);
        mSleepIv1 = (ImageView) view.findViewById(R.id.sleep_iv1);
        mSleepIv2 = (ImageView) view.findViewById(R.id.sleep_iv2);
        mSleepLay = (LinearLayout) view.findViewById(R.id.sleep_lay);
        mShitIv1 = (ImageView) view.findViewById(R.id.shit_iv1);
        mShitLay = (LinearLayout) view.findViewById(R.id.shit_lay);
        mFeedIv1 = (ImageView) view.findViewById(R.id.feed_iv1);
        mFeedIv2 = (ImageView) view.findViewById(R.id.feed_iv2);
        mFeedIv3 = (ImageView) view.findViewById(R.id.feed_iv3);
        mFeedIv4 = (ImageView) view.findViewById(R.id.feed_iv4);
        mFeedIv5 = (ImageView) view.findViewById(R.id.feed_iv5);
        mFeedLay = (LinearLayout) view.findViewById(R.id.feed_lay);

        //半透明背景点击关闭
        mRootLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 设置外部可点击
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setBackgroundDrawable(new BitmapDrawable()); // 设置可以点击空白关闭

        this.setOutsideTouchable(true);

        this.setContentView(view);
    }

    /**
     * Focus is set before showAtLocation so it applies to this showing; with a null parentView
     * nothing is shown and no animation starts.
     */
    public void show(){
        this.setFocusable(true); //可以拿到焦点
        if (parentView!=null){
            this.showAtLocation(parentView, Gravity.BOTTOM,0,0);
            playEnterAnimation();
        }
    }

    /**
     * recordType must be non-null because equals is called on it. Example: FEED with currentCount
     * 3 puts a coloured, enlarged "3" into the prompt string; FEED with 5 shows the "over" text,
     * sets complete and swaps the background.
     */
    public void setData(String recordType,int currentCount){
        this.recordType=recordType;
        this.currentCount=currentCount;

        if (recordType.equals("FEED")){
            targetCount=5;//最多可以记录5个

            if (currentCount==targetCount){
                mContentTv.setText(context.getString(R.string.baby_record_feed_over));
            }else {
                // String.format puts the HTML fragment into the resource string's placeholder, and
                // Html.fromHtml then turns the font and big tags into styled text.
                String promptTxt=String.format(context.getString(R.string.baby_record_feed_fcount),"<font color='#37adee' ><big>"+currentCount+"</big></font>");
                mContentTv.setText(Html.fromHtml(promptTxt));
            }

            mFeedLay.setVisibility(View.VISIBLE);
        }else if (recordType.equals("SHIT")){
            targetCount=1;//最多可以记录1个

            if (currentCount==targetCount){
                mContentTv.setText(context.getString(R.string.baby_record_shit_over));
            }else {
                mContentTv.setText(context.getString(R.string.baby_record_shit_fcount));

                String promptTxt=String.format(context.getString(R.string.baby_record_shit_fcount),"<font color='#37adee' >"+currentCount+"</font>");
                mContentTv.setText(Html.fromHtml(promptTxt));
            }

            mShitLay.setVisibility(View.VISIBLE);
        }else if (recordType.equals("SLEEP")){
            targetCount=2;//最多可以记录2个

            if (currentCount==targetCount){
                mContentTv.setText(context.getString(R.string.baby_record_sleep_over));
            }else {
                String promptTxt=String.format(context.getString(R.string.baby_record_sleep_fcount),"<font color='#37adee' >"+currentCount+"</font>");
                mContentTv.setText(Html.fromHtml(promptTxt));
            }

            mSleepLay.setVisibility(View.VISIBLE);
        }

        // This runs after the branch has set targetCount, so it compares against the limit of the
        // type just chosen.
        if (currentCount==targetCount){
            complete=true;

            mRecordBglay3.setBackgroundResource(R.drawable.record_addfinishbg);
        }
    }

    //缩放动画
    private void playEnterAnimation(){
        // startAnimation only schedules the animation, so a listener attached just afterwards
        // still gets the end callback.
        final Animation animation=AnimationUtils.loadAnimation(context,R.anim.popup_scale_in);
        mContentLay.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Resetting here makes every showing start again from the first icon.
                animIndex=0;
                if (recordType.equals("FEED")){
                    animateFeed();
                }else if (recordType.equals("SHIT")){
                    animateShit();
                }else if (recordType.equals("SLEEP")) {
                    animateSleep();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Maps the current type and animIndex to an icon: FEED 0–4, SHIT 0, SLEEP 0–1; any other pair
     * yields null.
     */
    private ImageView getCurrentImageView(){
        if (recordType.equals("FEED")){
            if (animIndex==0){
                return mFeedIv1;
            }else if (animIndex==1){
                return mFeedIv2;
            }else if (animIndex==2){
                return mFeedIv3;
            }else if (animIndex==3){
                return mFeedIv4;
            }else if (animIndex==4){
                return mFeedIv5;
            }
        }else if (recordType.equals("SHIT")){
            if (animIndex==0){
                return mShitIv1;
            }
        }else if (recordType.equals("SLEEP")) {
            if (animIndex==0){
                return mSleepIv1;
            }else if (animIndex==1){
                return mSleepIv2;
            }
        }

        return null;
    }

    /**
     * Each step is posted with a delay rather than called directly, so the chain runs on the UI
     * thread without deepening the stack. Example with currentCount 2: icon 1 loads for 440 ms and
     * then shows its final frame. Because 0 < 1, icon 2 follows, and then 1 < 1 fails, so
     * playFinishAnimation runs at about 880 ms.
     */
    private void animateSleep(){
        final ImageView imageView=getCurrentImageView();

        imageView.setImageResource(R.drawable.sleep_loading);

        // The cast requires the loading drawable to be a frame animation; it is started only after
        // being set on the view.
        final AnimationDrawable drawable = (AnimationDrawable)imageView.getDrawable();
        drawable.start();
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                drawable.stop();
                imageView.setImageResource(R.drawable.anim_sleep9);

                if (animIndex<currentCount-1) {
                    animIndex++;
                    animateSleep();
                }else {
                    playFinishAnimation();
                }
            }
        }, 440);
    }

    /**
     * Same step pattern as animateSleep with feed drawables; at currentCount 5 it walks all five
     * icons over about 2200 ms.
     */
    private void animateFeed(){
        final ImageView imageView=getCurrentImageView();

        imageView.setImageResource(R.drawable.feed_loading);

        final AnimationDrawable drawable = (AnimationDrawable)imageView.getDrawable();
        drawable.start();
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                drawable.stop();
                imageView.setImageResource(R.drawable.anim_feed9);

                if (animIndex<currentCount-1) {
                    animIndex++;
                    animateFeed();
                }else {
                    playFinishAnimation();
                }
            }
        }, 440);
    }

    /**
     * Same step pattern with the single shit icon, so with the limit of 1 it usually runs one 440
     * ms step before finishing.
     */
    private void animateShit(){
        final ImageView imageView=getCurrentImageView();

        imageView.setImageResource(R.drawable.shit_loading);

        final AnimationDrawable drawable = (AnimationDrawable)imageView.getDrawable();
        drawable.start();
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                drawable.stop();
                imageView.setImageResource(R.drawable.anim_shit9);

                if (animIndex<currentCount-1) {
                    animIndex++;
                    animateShit();
                }else {
                    playFinishAnimation();
                }
            }
        }, 440);
    }

    /**
     * Both background images are made visible, but only the first one rotates.
     */
    private void playFinishAnimation(){
        if (complete){
            mRecordBgiv1.setVisibility(View.VISIBLE);
            mRecordBgiv2.setVisibility(View.VISIBLE);
            Animation rotateAnimation=AnimationUtils.loadAnimation(context,R.anim.rotate);
            rotateAnimation.setInterpolator(new LinearInterpolator()); //设置成匀速运动
            mRecordBgiv1.startAnimation(rotateAnimation);
        }
    }
}
