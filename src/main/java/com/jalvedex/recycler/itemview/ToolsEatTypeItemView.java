/*
 * Grid cell for one food category. Each bind sizes the root layout to a square one third of the
 * screen wide and hides the vertical divider on every third cell. It shows the category name and
 * an icon that ToolsUtil picks from typeId. A click then opens ToolsEatSearchActivity for that
 * category.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.activity.ToolsEatSearchActivity;
import com.selrinix.data.ToolCannotEatVO;
import com.selrinix.util.ToolsUtil;
import com.selrinix.util.UiUtil;

public class ToolsEatTypeItemView extends CustomRecyclerItemView
{
    @BindView(R.id.img_iv)
    ImageView     mImgIv;
    @BindView(R.id.name_tv)
    TextView      mNameTv;
    @BindView(R.id.content_lay)
    LinearLayout  mContentLay;
    @BindView(R.id.hen_v)
    View          mHenV;
    @BindView(R.id.shu_v)
    View          mShuV;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;
    private Context context;

    public ToolsEatTypeItemView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void initView()
    {
        ButterKnife.bind(this);
    }

    @Override
    public void onBindViewHolder(Object object)
    {
        final RecyclerInfo recyclerInfo = (RecyclerInfo) object;
        final ToolCannotEatVO vo = (ToolCannotEatVO) recyclerInfo.getObject();
        // Integer division: a 1080-pixel screen gives 360. The same value is used for the height
        // to keep the cell square, and the layout params are changed in place.
        int width = UiUtil.getScreenWidth(getContext())/3;
        mRootLay.getLayoutParams().width=width;
        mRootLay.getLayoutParams().height=width;
        // Positions 2, 5, 8 and so on give (2+1)%3 == 0 and the like, so those cells drop their
        // divider. The else branch turns it back on for every other position, in case it was
        // hidden by an earlier bind.
        if((recyclerInfo.getPartPosition()+1)%3==0){
            mShuV.setVisibility(GONE);
        }
        else{
            mShuV.setVisibility(VISIBLE);
        }
        mNameTv.setText(vo.typeName);
        ToolsUtil.setEatTypeImgById(mImgIv,vo.typeId);
        mRootLay.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // typeId is passed as text built by string concatenation, together with typeName.
                ToolsEatSearchActivity.show(getContext(),vo.typeId+"",vo.typeName);
            }
        });
    }
}
