package com.lordavex.fast.simplevpnpro.ui.loading

import m.c.x.c

class PolicyAcceptedObserver(private val activity: LoadingActivity) : c<Boolean> {
  override fun accept(it: Boolean) {
    // True opens the home page, false the privacy page.
    if (it) {
      activity.gotoHomePage()
    } else {
      activity.gotoPrivacyPage()
    }
  }
}
