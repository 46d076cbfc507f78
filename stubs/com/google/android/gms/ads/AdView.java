// Stand-in for the Google Mobile Ads banner (an ad service, not served here): a plain view that
// the layout inflates, so the app's code runs; it shows no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) { }
}
