// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), written for this app from its
// callers: only the members the app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

/**
 * The mark under the selected title; it is told where the titles are and how the pager scrolls.
 */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of each title in the strip, in title order. */
    void onPositionDataProvide(List<Rect> titleBounds);
}
