/*
 * Holds one entry of an app list: its icon, label, package name and a checked flag, all changed
 * through plain setters with no validation.
 */
package com.lordavex.fast.simplevpnpro.ui.apps;

import android.graphics.drawable.Drawable;

public final class App {
    private Drawable image;
    /**
     * Both strings stay null until their setters are called.
     */
    private String name;
    private String packageName;
    /**
     * False until setChecked is called.
     */
    private boolean checked;

    public final boolean getChecked() {
        return this.checked;
    }

    public final Drawable getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final void setChecked(boolean checked) {
        this.checked = checked;
    }

    public final void setImage(Drawable image) {
        this.image = image;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
