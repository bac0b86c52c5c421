/*
 * Grid cell for one tool. For most entries, each bind shows the tool's name and an icon that
 * ToolsUtil picks from its id. For the entry whose id is -1000, it instead shows the add-more
 * string and the tools_add drawable. Only the label and the image change in this bind.
 */
package com.jalvedex.recycler.itemview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalvedex.recycler.CustomRecyclerItemView;
import com.jalvedex.recycler.RecyclerInfo;
import com.selrinix.R;
import com.selrinix.data.ToolListVO;
import com.selrinix.util.ToolsUtil;

public class ToolsItemView extends CustomRecyclerItemView
{
    @BindView(R.id.img_iv)
    ImageView     mImgIv;
    @BindView(R.id.add_iv)
    ImageView     mAddIv;
    @BindView(R.id.name_tv)
    TextView      mNameTv;
    @BindView(R.id.root_lay)
    RelativeLayout mRootLay;
    @BindView(R.id.content_lay)
    LinearLayout  mContentLay;
    private Context context;

    public ToolsItemView(Context context, AttributeSet attrs)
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
        final ToolListVO tool = (ToolListVO) recyclerInfo.getObject();

        // id is an object, so intValue() needs it to be non-null. Any id other than -1000 takes
        // the tool branch.
        if (tool.id.intValue() != -1000)
        {
            mNameTv.setText(tool.name);
            ToolsUtil.setToolsImgById(mImgIv, tool.id);
        }else{
            // Uses the context saved in the constructor to read the string resource.
            mNameTv.setText(context.getString(R.string.tools_addmore));
            mImgIv.setImageResource(R.drawable.tools_add);
        }
    }
}
