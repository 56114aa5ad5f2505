/*
 * Logs a failed policy-flag read at debug level, so no navigation happens.
 */
package com.lordavex.fast.simplevpnpro.ui.loading

import android.util.Log
import io.reactivex.functions.Consumer

object PolicyErrorLogger : Consumer<Throwable> {
  override fun accept(t: Throwable?) {
    Log.d("APP/TEST", "policy", t)
  }
}
