/*
 * Shows a set of images in a swipeable pager with a "current/total" page counter. show wraps each
 * string in an ImageInfo and starts the activity with the list and a start index as Intent extras.
 * initData reads those extras back, attaches the adapter, jumps to the start page, and updates the
 * counter on every page change. The lifecycle overrides only call through to the superclass.
 */
package com.selrinix.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.selrinix.BaseActivity;
import com.selrinix.R;
import com.selrinix.adapter.ImagePagerAdapter;
import com.selrinix.adapter.ImageViewPager;
import com.selrinix.data.ImageInfo;
import com.selrinix.util.ListUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowImageActivity extends BaseActivity {

    private ImageViewPager viewPager;

    private List<ImageInfo> imageInfos;

    private ImagePagerAdapter pagerAdapter;

    /**
     * Zero-based index of the page on screen; the counter shows it plus one.
     */
    private int selectedPosition;

    private TextView pageIndexView;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showimageactivity);
        initData();
    }

    /**
     * Opens the viewer at the given index; a null or empty list opens nothing.
     */
    public static void show(Context context, List<String> stringList, int selectedPositon) {
        if (!ListUtil.isEmpty(stringList)) {
            List<ImageInfo> list=new ArrayList<>();
            for (String str:stringList){
                list.add(new ImageInfo(str));
            }

            Intent intent = new Intent(context, ShowImageActivity.class);
            intent.putExtra("SelectedPositon", selectedPositon);
            // The list is passed as a Serializable extra, so its ImageInfo elements are written
            // along with it.
            intent.putExtra("AttachmentList",(Serializable) list);
            context.startActivity(intent);
        }
    }

    protected void initData() {
        // An exception while reading the extras is swallowed and leaves the fields at their
        // defaults.
        try {
            imageInfos = (List<ImageInfo>) this.getIntent().getSerializableExtra("AttachmentList");
            selectedPosition = this.getIntent().getIntExtra("SelectedPositon", 0);
        } catch (Exception e) {

        }
        pageIndexView = (TextView) findViewById(R.id.pageindex_tv);
        viewPager = (ImageViewPager) findViewById(R.id.viewpager);
        pagerAdapter = new ImagePagerAdapter(imageInfos, this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one loaded.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                selectedPosition = position;
                // Position 0 of 5 images shows "1/5".
                pageIndexView.setText((selectedPosition + 1) + "/" + imageInfos.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // setCurrentItem does not call onPageSelected when the target is the page already showing,
        // such as index 0, so the counter is set directly on the next line.
        viewPager.setCurrentItem(selectedPosition);
        pageIndexView.setText((selectedPosition + 1) + "/" + imageInfos.size());
    }


}
