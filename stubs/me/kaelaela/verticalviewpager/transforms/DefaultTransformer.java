// Stand-in for VerticalViewPager's DefaultTransformer (not served by any registry): turns the
// ViewPager's sideways page movement into vertical movement, so pages slide up and down.
package me.kaelaela.verticalviewpager.transforms;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // Cancel the horizontal offset the ViewPager gives the page, then move it vertically by
        // the same fraction of a page.
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
        page.setAlpha(1f);
    }
}
