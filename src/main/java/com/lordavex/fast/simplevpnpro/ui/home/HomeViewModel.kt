/*
 * Home-screen view model that exposes premium status, VPN connection state, the remote IP and a
 * server location looked up from that IP, and runs the connect and disconnect clicks. A connect
 * click sets the state to connecting and attaches a one-shot observer; once the state turns
 * connected, that observer may open an info screen and triggers the connect and disconnect ads. A
 * disconnect click sets the state to disconnecting and waits for the disconnect ad load before
 * disconnecting. The observer bookkeeping is shared with destroyView, which must run when the view
 * goes away.
 */
package com.lordavex.fast.simplevpnpro.ui.home

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import com.lordavex.fast.simplevpnpro.AppExecutors
import com.lordavex.fast.simplevpnpro.MainActivity
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.entities.Server
import com.lordavex.fast.simplevpnpro.repositories.LocationRepository
import com.lordavex.fast.simplevpnpro.repositories.Resource
import com.lordavex.fast.simplevpnpro.services.AdsService
import com.lordavex.fast.simplevpnpro.services.BillingService
import com.lordavex.fast.simplevpnpro.services.LogService
import com.lordavex.fast.simplevpnpro.services.VPNService

class HomeViewModel(
    private val vpnService: VPNService,
    billingService: BillingService,
    private val adsService: AdsService,
    locationRepository: LocationRepository,
    private val logService: LogService,
    private val appExecutors: AppExecutors
) : ViewModel() {

    private var navController: NavController? = null
    val isPremium: LiveData<Boolean> = billingService.isPremiumEnabled
    val connectionState: LiveData<HomeFragment.ConnectionState> = vpnService.getState()
    val remoteIP: LiveData<String> = vpnService.getRemoteIP()
    /**
     * switchMap queries the repository again each time remoteIP emits, and only the location for
     * the latest IP is exposed.
     */
    val server: LiveData<Resource<Server>> =
        Transformations.switchMap(remoteIP) { locationRepository.getServerLocation(it) }

    /**
     * Keeps repeated connect clicks from stacking observers; it is cleared when the observer fires
     * and in destroyView.
     */
    private var isObserverRegistered = false
    private var connectObserver: Observer<HomeFragment.ConnectionState>? = null

    fun setNavController(navController: NavController) {
        this.navController = navController
    }

    /**
     * Detaches a pending one-shot observer so it cannot fire for a view that no longer exists. The
     * MutableLiveData casts here and below require the service to return a mutable instance.
     */
    fun destroyView() {
        isObserverRegistered = false
        connectObserver?.let { connectionState.removeObserver(it) }
        connectObserver = null
        // If the view is torn down mid-disconnect, the state is put back to connected, so the next
        // view does not start from disconnecting.
        if (connectionState.value == HomeFragment.ConnectionState.disconnecting) {
            (connectionState as MutableLiveData).value = HomeFragment.ConnectionState.connected
        }
    }

    fun extendVPNConnect(activity: Activity) {
        vpnService.extendVPNConnect(activity)
    }

    fun connectionClick(activity: MainActivity) {
        if (!isObserverRegistered) {
            isObserverRegistered = true
            // One-shot observer: removes itself once the connection is established
            lateinit var observer: Observer<HomeFragment.ConnectionState>
            observer = Observer {
                if (it != null && it == HomeFragment.ConnectionState.connected) {
                    connectionState.removeObserver(observer)
                    isObserverRegistered = false
                    if (adsService.adConnectInfoEnabled(AdsService.AdsTypes.CONNECT)) {
                        val bundle = Bundle()
                        bundle.putInt(
                            "result_string",
                            R.string.m_successfully_connected
                        )
                        navController?.navigate(R.id.connectInfoFragment, bundle)
                    }
                    // The empty handlers drop every result and error, so ad failures never reach
                    // the connect flow.
                    adsService.showAd(AdsService.AdsTypes.CONNECT, activity).subscribe({}, {}, {})
                    adsService.initDisconnectAds(activity).subscribe({}, {}, {})
                }
            }
            // The observation is tied to the activity lifecycle, so it also ends when the activity
            // is destroyed.
            connectionState.observe(activity, observer)
            connectObserver = observer
        }
        adsService.initConnectAds(activity).subscribe({}, {}, {})
        logService.analyticLog("connect_clicked", Bundle())
        (connectionState as MutableLiveData).value =
            HomeFragment.ConnectionState.connecting
        // The state is set to connecting first, so the observer attached above is already in place
        // when the service reports connected.
        vpnService.connect(activity)
    }

    fun disconnectionClick(activity: MainActivity) {
        logService.analyticLog("disconnect_clicked", Bundle())
        (connectionState as MutableLiveData).value = HomeFragment.ConnectionState.disconnecting
        loadAdAndDisconnect(activity)
    }

    private fun loadAdAndDisconnect(activity: MainActivity) {
        // Fallback used for any state other than loaded or loading, and on error, so the VPN still
        // disconnects when no ad is available.
        val completeLoading = Runnable {
            vpnService.disconnect()
        }
        // The stream can emit several states; only ADS_LOADED runs the disconnect, navigation and
        // ad display, switching to the main thread first.
        adsService.initDisconnectAds(activity).subscribe({
            when (it) {
                AdsService.States.ADS_LOADED -> {
                    appExecutors.mainThread().execute {
                        vpnService.disconnect()
                        if (adsService.adConnectInfoEnabled(AdsService.AdsTypes.DISCONNECT)) {
                            val bundle = Bundle()
                            bundle.putInt(
                                "result_string",
                                R.string.m_successfully_disconnected
                            )
                            navController?.navigate(R.id.connectInfoFragment, bundle)
                        }
                        adsService.showDisconnectAds(activity)
                    }
                }
                AdsService.States.ADS_LOADING -> {
                    // Still loading; wait for the next state
                }
                else -> {
                    completeLoading.run()
                }
            }
        }, {
            completeLoading.run()
        })
    }

    fun initBannerAd(context: Context, container: FrameLayout) {
        if (adsService.isDisableAds()) return
        container.visibility = View.VISIBLE
        val adView = adsService.getBannerAdView(context)
        // A reused banner view may still be attached to an earlier container, and Android rejects
        // adding a view that already has a parent.
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }
        container.removeAllViews()
        container.addView(adView)
    }
}
