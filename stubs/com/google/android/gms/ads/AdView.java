// Stand-in for AdMob's banner AdView: an empty FrameLayout that never loads an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import c.d.b.a.a.e_2;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** loadAd: loads nothing. */
    public void a(e_2 request) {
    }
}
