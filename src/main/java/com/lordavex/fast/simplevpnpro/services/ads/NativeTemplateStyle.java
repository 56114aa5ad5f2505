/*
 * Holds one background drawable for TemplateView. The constructor is private, so instances come
 * only from Builder.build, and each build makes a new white ColorDrawable.
 */
package com.lordavex.fast.simplevpnpro.services.ads;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * The look a TemplateView gives its native ad: a plain white background.
 */
public final class NativeTemplateStyle {
    private final ColorDrawable mainBackgroundColor;

    private NativeTemplateStyle(ColorDrawable mainBackgroundColor) {
        this.mainBackgroundColor = mainBackgroundColor;
    }

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static final class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle(new ColorDrawable(Color.WHITE));
        }
    }
}
