package com.lordavex.fast.simplevpnpro.ui.loading

import android.util.Log
import m.c.x.c

object PolicyErrorLogger : c<Throwable> {
  /**
   * Only logs at debug level; nothing navigates, so the loading screen stays.
   */
  override fun accept(t: Throwable?) {
    Log.d("APP/TEST", "policy", t)
  }
}
