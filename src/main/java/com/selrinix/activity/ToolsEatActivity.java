/*
 * Shows the food categories from ToolsUtil.getTypeList as a three-column grid without any network
 * request, and passes the keyword typed into the search box on to ToolsEatSearchActivity.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.defineview.CommonTitle;
import com.selrinix.util.ToolsUtil;

/**
 * 选择食物类别 activity
 */

public class ToolsEatActivity extends BaseActivity {
    @BindView(R.id.recycler_view)
    CustomRecyclerView recyclerView;
    @BindView(R.id.right_tv)
    TextView right_tv;
    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.search_et)
    EditText mSearchEt;
    @BindView(R.id.search_tv)
    TextView mSearchTv;

    public static void show(Context context) {
        context.startActivity(new Intent(context, ToolsEatActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.toolseatactivity);
        super.onCreate(savedInstanceState);
        recyclerView.initGridLayout(3, false, false);
        // Rows are filled once here, and the grid gets no refresh or paging.
        recyclerView.addItemViews(R.layout.toolseattype_item, ToolsUtil.getTypeList());
        recyclerView.notifyDataSetChanged();
    }

    @OnClick(R.id.search_tv)
    public void onViewClicked() {
        // This uses the keyword-only show, so the search screen gets no type id. An empty box
        // still opens it, with an empty keyword.
        ToolsEatSearchActivity.show(getContext(),mSearchEt.getText().toString().trim());
    }
}
