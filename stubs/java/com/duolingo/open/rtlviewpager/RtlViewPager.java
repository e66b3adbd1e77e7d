// Stand-in for RtlViewPager (com.duolingo.open:rtl-viewpager), which is not served: a ViewPager
// with the constructors the app calls. Its callers lay their pages out right to left themselves.
package com.duolingo.open.rtlviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Unlike RtlViewPager, this stub does not reverse page order under right-to-left layout.
 */
public class RtlViewPager extends ViewPager {

    public RtlViewPager(Context context) {
        super(context);
    }

    public RtlViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
