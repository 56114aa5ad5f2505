/*
 * Routes the stored policy flag: true opens the home page, false the privacy page.
 */
package com.lordavex.fast.simplevpnpro.ui.loading

import io.reactivex.functions.Consumer

class PolicyAcceptedObserver(private val activity: LoadingActivity) : Consumer<Boolean> {
  override fun accept(it: Boolean) {
    if (it) {
      activity.gotoHomePage()
    } else {
      activity.gotoPrivacyPage()
    }
  }
}
