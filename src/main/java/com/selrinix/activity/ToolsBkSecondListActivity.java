/*
 * Shows a second-level title list for one ToolBaikeCat, built entirely from the object passed in
 * the intent with no server call. onCreate splits the category's cats string on '|' and adds one
 * ToolBaikeCatTitle row per piece.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.jalvedex.recycler.CustomRecyclerView;
import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.data.ToolBaikeCat;
import com.selrinix.data.ToolBaikeCatTitle;
import com.selrinix.defineview.CommonTitle;

import java.util.ArrayList;
import java.util.List;

public class ToolsBkSecondListActivity extends BaseActivity
{

    public static void show(Context context,ToolBaikeCat cat)
    {
        Intent intent = new Intent(context, ToolsBkSecondListActivity.class);
        intent.putExtra("ToolBaikeCat", cat);
        context.startActivity(intent);
    }

    @BindView(R.id.top)
    CommonTitle mTop;
    @BindView(R.id.recycler_view)
    CustomRecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        setContentView(R.layout.toolsbksecondlistactivity);
        super.onCreate(savedInstanceState);

        cat = (ToolBaikeCat) getIntent().getSerializableExtra("ToolBaikeCat");

        mTop.setTitleText(this.cat.name);
        mRecyclerView.initListLayout(1, false);

        List<ToolBaikeCatTitle> titles = new ArrayList<>();
        // The bar is escaped because split takes a regex, where a bare | would split between every
        // character. "A|B|C" gives three rows, and trailing empty pieces are dropped, so "A|B|"
        // gives two.
        String cats[] = cat.cats.split("\\|");
        for (int i = 0; i < cats.length; i++)
        {
            titles.add(new ToolBaikeCatTitle(cats[i]));
        }
        // Clearing first means the list holds exactly the titles parsed here.
        mRecyclerView.clearItemViews();
        mRecyclerView.addItemViews(R.layout.bkcattitle_item, titles);
        mRecyclerView.notifyDataSetChanged();
    }

    /**
     * Set in onCreate from the extra that show writes under "ToolBaikeCat".
     */
    ToolBaikeCat cat;
}
