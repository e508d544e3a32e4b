package tr.com.sytavex.common.extension;

import androidx.viewpager2.widget.ViewPager2;

import n4.i_2;

/**
 * Holds the pager, its starting page index and its page count, all fixed at construction.
 */
public final class PageChangeListener implements i_2 {
	public final ViewPager2 viewPager;

	public final int initialPage;

	public final int pageCount;

	public PageChangeListener(ViewPager2 viewPager, int initialPage, int pageCount) {
		this.viewPager = viewPager;
		this.initialPage = initialPage;
		this.pageCount = pageCount;
	}
}
