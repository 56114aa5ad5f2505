/*
 * Builds its layout in code: a vertical LinearLayout inside the frame holds three text views
 * (headline in bold, body, call to action). setStyles applies the style's background to the whole
 * view, and setNativeAd copies three texts from the given k_2.
 */
package com.lordavex.fast.simplevpnpro.services.ads;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import j.b.b.b.a.x.k_2;

/**
 * Shows a native ad's headline, body and call to action in text views of its own.
 */
public final class TemplateView extends FrameLayout {
    private final LinearLayout column;
    private final TextView headline;
    private final TextView body;
    private final TextView callToAction;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column);
        headline = addText();
        headline.setTypeface(Typeface.DEFAULT_BOLD);
        body = addText();
        callToAction = addText();
    }

    /**
     * Appends to the bottom of the column, so the call order in the constructor fixes the order on
     * screen.
     */
    private TextView addText() {
        TextView text = new TextView(getContext());
        column.addView(text);
        return text;
    }

    public void setStyles(NativeTemplateStyle styles) {
        setBackground(styles.getMainBackgroundColor());
    }

    public void setNativeAd(k_2 nativeAd) {
        headline.setText(nativeAd.getHeadline());
        body.setText(nativeAd.getBody());
        callToAction.setText(nativeAd.getCallToAction());
    }
}
