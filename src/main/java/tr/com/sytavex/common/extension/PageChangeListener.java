/*
 * Implements ViewPager2's page transformer and keeps the pager, a starting page and a page count
 * as public fields; transformPage leaves each page's properties unchanged.
 */
package tr.com.sytavex.common.extension;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener implements ViewPager2.PageTransformer {
	public final ViewPager2 viewPager;

	public final int initialPage;

	public final int pageCount;

	public PageChangeListener(ViewPager2 viewPager, int initialPage, int pageCount) {
		this.viewPager = viewPager;
		this.initialPage = initialPage;
		this.pageCount = pageCount;
	}

	@Override
	public void transformPage(View page, float position) {
	}
}
