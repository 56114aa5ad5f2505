/*
 * Animates a clipped bar image toward a target percentage. setProgress scales a 0–100 value to the
 * ClipDrawable level range of 0–10000, and incrementLoadingProgress then steps the level toward
 * that target on a Handler every 30 ms until it arrives. The clipped layer comes from the
 * background drawable set in init, and setValue is the only place its level is written.
 */
package com.lordavex.fast.simplevpnpro.ui;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;

import com.lordavex.fast.simplevpnpro.R;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

public class ImageProgressBar extends AppCompatImageView {
    /**
     * Target level in 0–10000 units (percent times 100); 0 until the first setProgress.
     */
    private int toProggress = 0;

    /**
     * Built with no looper argument, so it binds to the thread that constructs the view and the
     * delayed steps run there; clearing its queue stops any animation in progress.
     */
    private Handler progressBarPageLoadingHandler = new Handler();
    /**
     * Stays null below Lollipop or when the drawable is missing, because init returns early in
     * both cases.
     */
    private ClipDrawable barValue;

    /**
     * Drops queued steps first so they cannot pull the level back down, jumps to full, then clears
     * the bar 300 ms later.
     */
    private void completePagePreloader() {
        progressBarPageLoadingHandler.removeCallbacksAndMessages(null);
        setValue(10000);
        toProggress = 0;
        progressBarPageLoadingHandler.postDelayed(this::hidePagePreloader, 300);
    }

    private int getValue() {
        return barValue.getLevel();
    }

    private void hidePagePreloader() {
        progressBarPageLoadingHandler.removeCallbacksAndMessages(null);
        setValue(0);
    }

    private void incrementLoadingProgress() {

        // Each 30 ms tick moves a thirtieth of the remaining gap. For example, from 0 toward 5000
        // the first step is 166, and the steps shrink, to one level at least, as the bar nears its target.
        int inc = Math.min(toProggress - getValue(), Math.max(1, (toProggress - getValue()) / 30));

        setValue(getValue() + inc);

        if (getValue() + inc >= toProggress) {
            progressBarPageLoadingHandler.removeCallbacksAndMessages(null);
        } else {
            progressBarPageLoadingHandler.postDelayed(this::incrementLoadingProgress, 30);
        }
    }

    private synchronized void setValue(int level) {
        barValue.setLevel(level);
        drawableStateChanged();
    }

    private void showPagePreloader(int progress) {
        toProggress = progress;
        incrementLoadingProgress();

    }

    public ImageProgressBar(Context context) {
        super(context);
        init(context);
    }

    public ImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){

        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            return;
        }

        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.loading_text_bar);

        if (layerDrawable == null) {
            return;
        }

        setBackground(layerDrawable);
        // Layer 1 of the drawable must be a ClipDrawable, or this cast throws.
        barValue = (ClipDrawable) layerDrawable.getDrawable(1);

        setProgress(toProggress);
    }

    public void setProgress(int progress){
        if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            return;
        }

        // Example: level 5000 is 50%, so setProgress(40) sees 50 > 40 and the bar restarts from
        // empty and climbs to 4000.
        if((getValue() / 100) > progress) {
            setValue(0);
        }

        showPagePreloader(progress * 100);
    }

    public void showPagePreloaderV2() {
        // Sets level 100, one percent of the range, with no animation and without changing the
        // target.
        setValue(100);
    }
}
