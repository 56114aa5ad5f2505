/*
 * Shows a loading screen and, once loading finishes, sends the user to the home page or the
 * privacy page. The view model's LiveData drives the screen: isLoading turning false calls
 * start(), isHaveInternet toggles the no-internet text, and loadingPersent updates the progress
 * bar. Loading is kicked off from onStart through onStartAfterInit, which passes the ad-shown flag
 * to the view model. If onStartAfterInit is not called within one second, a delayed callback marks
 * the ad as shown and calls it. start() reads the policy flag on the disk thread and hands the
 * result to PolicyAcceptedObserver, which calls one of the two goto methods.
 */
package com.lordavex.fast.simplevpnpro.ui.loading

import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lordavex.fast.simplevpnpro.AppExecutors
import com.lordavex.fast.simplevpnpro.MainActivity
import com.lordavex.fast.simplevpnpro.MyApplication
import com.lordavex.fast.simplevpnpro.databinding.ActivityLoadingBinding
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository
import com.lordavex.fast.simplevpnpro.services.AdsService
import com.lordavex.fast.simplevpnpro.services.LogService
import com.lordavex.fast.simplevpnpro.ui.privacy.PrivacyActivity
import javax.inject.Inject

class LoadingActivity : AppCompatActivity() {
  var startHandler: Handler = Handler(Looper.getMainLooper())

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  @Inject lateinit var settingRepository: SettingRepository

  @Inject lateinit var appExecutors: AppExecutors

  @Inject lateinit var adsService: AdsService
  @Inject lateinit var logService: LogService

  private lateinit var rotateAnimation: AnimatedVectorDrawable

  private lateinit var binding: ActivityLoadingBinding
  private lateinit var loadingViewModel: LoadingViewModel

  /**
   * Passed unchanged to MainActivity, and stays empty when the launching intent lacks the extra.
   */
  private var connectLimitState: String = ""

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // gotoHomePage writes this same package-prefixed key.
    if (intent.hasExtra("${packageName}.connectLimitState")) {
      connectLimitState = intent.getStringExtra("${packageName}.connectLimitState")!!
    }

    binding = ActivityLoadingBinding.inflate(layoutInflater)
    setContentView(binding.root)

    supportActionBar?.hide()

    (application as MyApplication).appComponent.inject(this)

    binding.imageProgressBar.init(this)

    // This comes after the injection call above, which sets adsService and the other lateinit
    // fields; using them earlier would throw.
    adsService.resetStart()

    loadingViewModel = ViewModelProvider(this, viewModelFactory).get(LoadingViewModel::class.java)

    loadingViewModel.isLoading.observe(this, Observer { isLoading ->
      if (isLoading != null && !isLoading) {
        start()
      }
    })

    binding.noInterntetText.visibility = View.GONE

    loadingViewModel.isHaveInternet.observe(this, Observer {
      // A null value counts as no internet and shows the text.
      binding.noInterntetText.visibility = if (it != null && it) View.GONE else View.VISIBLE
    })

    loadingViewModel.loadingPersent.observe(this, Observer {
      if (it != null) {
        binding.imageProgressBar.setProgress(it)
      }
    })
  }

  internal fun gotoHomePage() {
    // Posted to the main thread because this is called from the Rx callback on the disk thread;
    // finish keeps the loading screen out of the back stack.
    appExecutors.mainThread().execute {
      val intent = Intent(this, MainActivity::class.java)
      intent.putExtra("${packageName}.connectLimitState", connectLimitState)
      startActivity(intent)
      finish()
    }
  }

  internal fun gotoPrivacyPage() {
    appExecutors.mainThread().execute {
      val intent = Intent(this, PrivacyActivity::class.java)
      startActivity(intent)
      finish()
    }
  }

  // Opens the home page if the privacy policy was accepted, otherwise the privacy page
  private fun start() {
    // first(false) takes the first stored value, or emits false if the stream completes empty, so
    // a missing flag leads to the privacy page.
    appExecutors.diskIO().execute {
      settingRepository.getBoolean(SettingKeys.POLICY_ACCEPTED, false)
          .first(false)
          .subscribe(PolicyAcceptedObserver(this), PolicyErrorLogger)
    }
  }

  fun onAdLoaded() {
    // Stopping loading sets isLoading to false, which then triggers start().
    this.runOnUiThread {
      loadingViewModel.stopLoading()
    }
  }

  override fun onStart() {
    super.onStart()
    // Fallback: if nothing calls onStartAfterInit within 1000 ms, this callback marks the ad as
    // shown and calls it itself.
    this.startHandler.postDelayed({
      isAdsShown = true
      onStartAfterInit()
    }, 1000)
  }

  fun onStartAfterInit() {
    // Clears the pending fallback so a direct call is not followed by a second one from the timer.
    startHandler.removeCallbacksAndMessages(null)

    started = true
    loadingViewModel.setAdShown(isAdsShown)
    loadingViewModel.initAfterCheckInternet(this)
  }

  override fun onStop() {
    // Cancels the fallback so initialisation does not run while the activity is stopped.
    startHandler.removeCallbacksAndMessages(null)
    super.onStop()
  }

  /**
   * Only the onStart fallback sets this to true, and onStartAfterInit passes it to the view model.
   */
  var isAdsShown: Boolean = false
  var started: Boolean = false
}
