/*
 * A five-star rating view that inflates its own layout, can size and space the stars from XML
 * attributes, and turns star taps into a rating. The rating is not stored anywhere else: it lives
 * only in the selected state of the five ImageViews. setStarCount clears every star, selects the
 * first N and notifies the listener, and getStarCount reads the count back from the highest
 * selected star. ButterKnife.bind at the end of the constructor fills the star fields and routes
 * their clicks to onClick.
 */
package com.selrinix.defineview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrinix.R;

/**
 * 评分控件的ui
 */
public class YsAppraiseView extends RelativeLayout {
    /**
     * These fields stay null until ButterKnife.bind runs at the end of the constructor.
     */
    @BindView(R.id.first_star)
    ImageView firstStar;
    @BindView(R.id.second_star)
    ImageView secondStar;
    @BindView(R.id.third_star)
    ImageView thirdStar;
    @BindView(R.id.four_star)
    ImageView fourStar;
    @BindView(R.id.five_star)
    ImageView fiveStar;

    /**
     * Gates only taps; calls to setStarCount from code still change the rating when this is false.
     */
    boolean imgEnabled=true;
    Context context;

    /**
     * 是否可以处理点击星星评分的 事件
     */
    public void setImgEnabled(boolean imgEnabled) {
        this.imgEnabled = imgEnabled;
    }

    /**
     * Passing null attrs skips the attribute sizing block, so the stars keep the sizes set in the
     * layout file.
     */
    public YsAppraiseView(Context context) {
        this(context,null);
    }

    /**
     * May be null; setStarCount checks it before notifying.
     */
    ChangeScoreListener changeScoreListener;

    public ChangeScoreListener getChangeScoreListener() {
        return changeScoreListener;
    }

    public void setChangeScoreListener(ChangeScoreListener changeScoreListener) {
        this.changeScoreListener = changeScoreListener;
    }

    public YsAppraiseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated stars children of it, so findViewById and
        // ButterKnife can reach them.
        LayoutInflater.from(context).inflate(R.layout.ysappraise_view,this,true);
        if(attrs!=null){
            // Index 1 is read as the star size and index 0 as the gap, both defaulting to 0. Any
            // XML use passes non-null attrs, so leaving the size out gives stars of 0 px.
            TypedArray appraiseStyle=context.obtainStyledAttributes(attrs, R.styleable.appraise_style);
            //获取相关属性
            float starSize=appraiseStyle.getDimension(1,0);
            float starMargin=appraiseStyle.getDimension(0,0);
            // Both values are copied into locals before recycle, after which the TypedArray must
            // not be read.
            appraiseStyle.recycle();
            LinearLayout linearLayout=(LinearLayout)findViewById(R.id.root_lay);
            ImageView star1=(ImageView) findViewById(R.id.first_star);
            ImageView star2=(ImageView) findViewById(R.id.second_star);
            ImageView star3=(ImageView) findViewById(R.id.third_star);
            ImageView star4=(ImageView) findViewById(R.id.four_star);
            ImageView star5=(ImageView) findViewById(R.id.five_star);
            //设置相关属性
            linearLayout.getLayoutParams().height=(int)starSize;
            // Params are changed in place before the first layout pass, so the new sizes take
            // effect then.
            LinearLayout.LayoutParams star1Params=(LinearLayout.LayoutParams)star1.getLayoutParams();
            star1Params.width=(int)starSize;
            star1Params.height=(int)starSize;
            LinearLayout.LayoutParams star2Params=(LinearLayout.LayoutParams)star2.getLayoutParams();
            star2Params.width=(int)starSize;
            star2Params.height=(int)starSize;
            star2Params.leftMargin=(int)starMargin;
            LinearLayout.LayoutParams star3Params=(LinearLayout.LayoutParams)star3.getLayoutParams();
            star3Params.width=(int)starSize;
            star3Params.height=(int)starSize;
            star3Params.leftMargin=(int)starMargin;
            LinearLayout.LayoutParams star4Params=(LinearLayout.LayoutParams)star4.getLayoutParams();
            star4Params.width=(int)starSize;
            star4Params.height=(int)starSize;
            star4Params.leftMargin=(int)starMargin;
            LinearLayout.LayoutParams star5Params=(LinearLayout.LayoutParams)star5.getLayoutParams();
            star5Params.width=(int)starSize;
            star5Params.height=(int)starSize;
        }
        // Must come after the inflate, because binding looks up the star ids among this view's
        // children.
        ButterKnife.bind(this);
        this.context=context;
    }

    /**
     * Maps each star to its 1-based position. When imgEnabled is false a tap does nothing and the
     * listener is not called.
     */
    @OnClick({R.id.first_star,R.id.second_star,R.id.third_star,R.id.four_star,R.id.five_star})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.first_star:
                if(imgEnabled)
                setStarCount(1);
                break;
            case R.id.second_star:
                if(imgEnabled)
                setStarCount(2);
                break;
            case R.id.third_star:
                if(imgEnabled)
                setStarCount(3);
                break;
            case R.id.four_star:
                if(imgEnabled)
                setStarCount(4);
                break;
            case R.id.five_star:
                if(imgEnabled)
                setStarCount(5);
                break;
        }
    }
    /**
     * Checks from the fifth star down and returns the position of the highest selected one, or 0
     * if none is selected. Because setStarCount selects a prefix, this equals the last count in
     * 1..5.
     */
    public int getStarCount(){
        int count=0;
        if(fiveStar.isSelected()){
            count=5;
        }else if(fourStar.isSelected()){
            count=4;
        }else if(thirdStar.isSelected()){
            count=3;
        }else if(secondStar.isSelected()){
            count=2;
        }else if(firstStar.isSelected()){
            count=1;
        }
        return count;
    }
    /**
     * Clearing every star first lets a lower rating deselect the stars above it. A count outside
     * 1..5 leaves all stars clear: for example 7 shows no stars, getStarCount then returns 0, and
     * the listener still receives 7.
     */
    public void setStarCount(int count){
        firstStar.setSelected(false);
        secondStar.setSelected(false);
        thirdStar.setSelected(false);
        fourStar.setSelected(false);
        fiveStar.setSelected(false);

        if(count==1){
            firstStar.setSelected(true);
        }else if(count==2){
            firstStar.setSelected(true);
            secondStar.setSelected(true);
        }else if(count==3){
            firstStar.setSelected(true);
            secondStar.setSelected(true);
            thirdStar.setSelected(true);
        }else if(count==4){
            firstStar.setSelected(true);
            secondStar.setSelected(true);
            thirdStar.setSelected(true);
            fourStar.setSelected(true);
        }else if(count==5){
            firstStar.setSelected(true);
            secondStar.setSelected(true);
            thirdStar.setSelected(true);
            fourStar.setSelected(true);
            fiveStar.setSelected(true);
        }
       // The listener fires on every call, including calls from code and repeats of the same
       // count.
       if(changeScoreListener!=null){
           changeScoreListener.change(count);
       }
    }

    /**
     * The count arrives as a float; setStarCount widens its int argument.
     */
    public interface ChangeScoreListener{
        void change(float count);
    }

}
