/*
 * Runs an OpenVPN-based connection for the app's screens and publishes its progress as LiveData. A
 * connect request goes from connect through the VPN permission check in prepareStartProfile and
 * onActivityResult to startEmbeddedProfile. That method fetches the config text for the current
 * location and passes it to startVPN, which parses it into a profile, applies the per-app list and
 * launches it with a duration limit read from the repository Config. VpnStatus callbacks for
 * state, byte count and duration are posted to the main thread through appExecutors before they
 * update the LiveData fields. init must run first: it registers the listeners, creates the
 * ServiceConnection that bindService and unbindService dereference, and subscribes to the Config.
 * mService is set only once the binding connects, so several entry points return or retry until
 * then.
 */
package com.lordavex.fast.simplevpnpro.services

import android.app.Activity
import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.ServiceConnection
import android.net.VpnService
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.util.Log
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.lordavex.fast.simplevpnpro.AppExecutors
import com.lordavex.fast.simplevpnpro.MainActivity
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.entities.Config
import com.lordavex.fast.simplevpnpro.entities.Location
import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository
import com.lordavex.fast.simplevpnpro.repositories.LocationRepository
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository
import com.lordavex.fast.simplevpnpro.ui.home.HomeFragment.ConnectionState

import de.srvcovpn.openvpn.VpnProfile
import de.srvcovpn.openvpn.api.GrantPermissionsActivity
import de.srvcovpn.openvpn.core.ConfigParser
import de.srvcovpn.openvpn.core.ConnectionStatus
import de.srvcovpn.openvpn.core.IOpenVPNServiceInternal
import de.srvcovpn.openvpn.core.OpenVPNService
import de.srvcovpn.openvpn.core.ProfileManager
import de.srvcovpn.openvpn.core.VPNLaunchHelper
import de.srvcovpn.openvpn.core.VpnStatus

import io.reactivex.functions.Consumer

import java.io.IOException
import java.security.GeneralSecurityException

import rx.functions.Action1

class VPNService(private val locationRepository: LocationRepository,  private val settingRepository: SettingRepository, private val context: Context,  private val appExecutors: AppExecutors, private val logService: LogService, private val configRepository: ConfigRepository , private val adsService: AdsService): VpnStatus.StateListener, VpnStatus.ByteCountListener,
    VpnStatus.DurationListener {
    companion object{
        /**
         * Request code passed to startActivityForResult for the permission dialog;
         * onActivityResult treats it as "permission ready, start the embedded profile".
         */
        const val START_PROFILE_EMBEDDED = 2
        const val START_PROFILE_BYUUID = 3

        /**
         * Request code that onActivityResult answers by running connect again from the start.
         */
        const val ICS_OPENVPN_PERMISSION = 7
        const val MSG_UPDATE_STATE = 0
    }
    /**
     * Holds the totals and deltas exactly as updateByteCount receives them. A new instance is
     * posted on each update, so observers always get a fresh value.
     */
    class ConnectBytes(var inBytes: Long = 0, var outBytes: Long = 0, var inDiff: Long = 0, var outDiff: Long = 0)
    /**
     * Set to true at the start of extendVPNConnect and back to false when it finishes.
     */
    private  val loading = MutableLiveData(false)
    /**
     * Starts true and becomes false in onServiceConnected, so observers can tell when the OpenVPN
     * service binding is usable.
     */
    private val serviceProccess = MutableLiveData(true)
    /**
     * True while binding or fetching the server config. It is cleared once a config is in hand, or
     * by connectFailed.
     */
    private val connectProccess = MutableLiveData(true)
    /**
     * UI-level connection state; updateState maps each OpenVPN ConnectionStatus level onto one of
     * these values.
     */
    private val state = MutableLiveData<ConnectionState>(ConnectionState.disconnected)
    /**
     * Starts as an empty string rather than null, so the remoteIP.value!! comparison in
     * updateState never sees null.
     */
    private val remoteIP = MutableLiveData("")
    private val connectDuration = MutableLiveData(0L)
    private val connectBytes = MutableLiveData(ConnectBytes())
    /**
     * Stays null until prepareConfig's subscriber sees a Config with id > 0.
     * waitConfigAndStartEmbeddedProfile polls this field, and the limit dialogs and startProfile
     * read it with !!.
     */
    private var config: Config? = null
    private var isDisableAds: Boolean = false
    /**
     * Stored by connect so that updateState can later show the extend dialog and retry after an
     * auth failure.
     */
    internal var activity: MainActivity? = null

    private fun authAndRun(activity: MainActivity, action: () -> Unit){
        action.invoke()
    }
    /**
     * Reports only the largest nonzero unit and truncates the remainder. For example, 1500 gives
     * days = 1, hours = 25 % 24 = 1 and min = 0, so the result is "1 day"; 90 gives "1 hour". Zero
     * gives "0 minute". So does a negative input such as -5, because days and hours are 0 and min
     * is -5, which matches no branch.
     */
    internal fun durationToText(minutes: Int): String{
        val days = minutes / (60 * 24)
        val hours = (minutes / 60) % 24
        val min = minutes % 60
        return if (days == 1) {
            String.format("%d day", days)
        } else if (days > 1) {
            String.format("%d days", days)
        } else if (hours == 1) {
            String.format("%d hour", hours)
        } else if (hours > 1) {
            String.format("%d hours", hours)
        } else if (min == 1) {
            String.format("%d minute", min)
        } else if (min > 1) {
            String.format("%d minutes", min)
        } else {
            "0 minute"
        }
    }
    /**
     * Performance traces. beforeConnectTrace spans connect until startVPN is called, and
     * connectTrace spans startProfile until a connected or disconnected level arrives. Both stay
     * null until init runs, hence the ?. calls.
     */
    private var beforeConnectTrace: Trace? = null
    private var connectTrace: Trace? = null

    /**
     * Keeps only Configs that are non-null with a positive id. The error consumer does nothing, so
     * a failed stream leaves the previous config (or null) in place.
     */
    private fun prepareConfig(activity: Activity){
        configRepository.config.subscribe(Consumer {
            if(it != null && it.id > 0){
                this.config = it
            }
        }, Consumer {

        })
    }
    /**
     * Does nothing until the service binding has set mService. VpnService.prepare returns null
     * when the user has already granted VPN rights; in that case the flow jumps straight to
     * onActivityResult as if the dialog had returned OK. An exception from prepare also leaves
     * requestPermission null and takes the same path.
     */
    private fun prepareStartProfile(activity: MainActivity, request_code: Int) {
        if (mService == null) {
            return
        }
        var requestPermission: Intent? = null
        try {
            requestPermission = VpnService.prepare(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (requestPermission == null) {
            // Already prepared
            onActivityResult(activity, request_code, Activity.RESULT_OK, null)
        } else {
            logService.analyticLog("connect_show_permision_dialog", Bundle())
            // The dialog's outcome is handled by onActivityResult under the same request_code.
            activity.startActivityForResult(Intent(context, GrantPermissionsActivity::class.java), request_code);
        }

    }
    /**
     * Shown after a connection comes up, but only when the config enables duration limits, both
     * the short and long limits are positive, and ads are not disabled. The same gate is used in
     * showLimitExtendedDialog and startProfile. The message names both limits. The neutral button
     * plays a rewarded ad, and if the ad was shown it asks the service to extend by the long
     * limit.
     */
    internal fun showLimitExtendDialog(activity: Activity) {
        val isConnectDurationLimited = config!!.connectDurationLimited
        if (!isConnectDurationLimited) return
        val connectDurationLimitShort = config!!.connectDurationLimitShort
        if (connectDurationLimitShort <= 0) return
        val connectDurationLimitLong = config!!.connectDurationLimitLong
        if (connectDurationLimitLong <= 0) return
        if(isDisableAds) return
        val durationLimitShort = connectDurationLimitShort
        val durationLimitLong = connectDurationLimitLong
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.m_show_extend_limit_dialog_title))
            .setMessage(
                activity.getString(
                    R.string.m_show_extend_limit_dialog_body,
                    durationToText(durationLimitShort),
                    durationToText(durationLimitLong)
                )
            )
            .setPositiveButton(
                activity.getString(R.string.ok),
                DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
            .setNeutralButton(
                activity.getString(
                    R.string.m_extend_limit_more_time,
                    durationToText(durationLimitLong)
                ),
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    (activity as MainActivity).showProgressbar()
                    // The callback toasts success or failure and hides the progress bar in both
                    // cases. It dereferences mService with !!, so the binding must still be
                    // connected when the ad finishes.
                    adsService.showRewardedAd(activity)
                        .subscribe(Action1<Boolean> { shown ->
                            if (shown) {
                                mService!!.extendDurationLimit(durationLimitLong)
                                Toast.makeText(
                                    activity,
                                    String.format(
                                        "You have %s",
                                        durationToText(durationLimitLong)
                                    ), Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                Toast.makeText(activity, "Somethink wrong", Toast.LENGTH_SHORT).show()
                            }
                            (activity as MainActivity).hideProgressbar()
                        })
                })
            .setIcon(R.mipmap.ic_launcher)
            .create().show()
    }
    /**
     * Uses the same gate and rewarded-ad extension as showLimitExtendDialog. It differs in its
     * message, which carries no durations, and in posting the ad call to the main thread.
     * extendVPNConnect reaches it after the service limit has been reset.
     */
    private fun showLimitExtendedDialog(activity: Activity){
        val isConnectDurationLimited = config!!.connectDurationLimited
        if (!isConnectDurationLimited) return
        val connectDurationLimitShort = config!!.connectDurationLimitShort
        if (connectDurationLimitShort <= 0) return
        val connectDurationLimitLong = config!!.connectDurationLimitLong
        if (connectDurationLimitLong <= 0) return
        if(isDisableAds) return
        val durationLimitLong = connectDurationLimitLong
        AlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.m_extend_limit_dialog_title))
            .setMessage(
                activity.getString(
                    R.string.m_extend_limit_dialog_body

                )
            )
            .setPositiveButton(
                activity.getString(R.string.ok),
                DialogInterface.OnClickListener { dialogInterface, _ -> dialogInterface.dismiss() })
            .setNeutralButton(
                activity.getString(
                    R.string.m_extend_limit_more_time,
                    durationToText(durationLimitLong)
                ),
                DialogInterface.OnClickListener { dialogInterface, _ ->
                    dialogInterface.dismiss()
                    (activity as MainActivity).showProgressbar()
                    appExecutors.mainThread().execute {
                        adsService.showRewardedAd(activity)
                            .subscribe(Action1<Boolean> { shown ->
                                if (shown) {
                                    mService!!.extendDurationLimit(durationLimitLong)
                                    Toast.makeText(
                                        activity,
                                        String.format(
                                            "You have %s",
                                            durationToText(durationLimitLong)
                                        ), Toast.LENGTH_SHORT
                                    ).show()
                                } else {
                                    Toast.makeText(activity, "Somethink wrong", Toast.LENGTH_SHORT).show()
                                }
                                (activity as MainActivity).hideProgressbar()
                            })
                    }
                })
            .setIcon(R.mipmap.ic_launcher)
            .create().show()
    }
    private var isInitialized = false
    /**
     * Returns at once if config has not loaded. Otherwise it marks the state as connecting, reads
     * the current location id and fetches that location's connect config. It then starts the VPN
     * from the returned text, or from the certificate in config if the fetch fails. Every failure
     * ends in connectFailed, which resets the UI state.
     */
    internal fun startEmbeddedProfile(activity: MainActivity) {
        config?:return
        authAndRun(activity){
            // LiveData.value may only be set on the main thread, and the subscriber callbacks
            // below may run elsewhere, so every LiveData write in this flow is posted.
            appExecutors.mainThread().execute{
                state.value = ConnectionState.connecting
                connectProccess.value = true
            }
            // Records once that VPN permission has been granted, since reaching this point means
            // the permission step returned OK.
            val prefs = activity.getSharedPreferences("com.tops.super.fast.free.vpn", Activity.MODE_PRIVATE)
            if(!prefs.getBoolean("vpn_permision_granted", false)){
                prefs.edit().putBoolean("vpn_permision_granted", true).apply()
            }

            // first(1L) takes the first stored id, or 1 if the setting stream ends without a
            // value. The id is narrowed to Int for the location lookup.
            settingRepository.getLong(SettingKeys.CURRENT_LOCATION_ID, 1L)
                .first(1L)
                .flatMap { t: Long ->
                    locationRepository!!.getConnectConfig(t.toInt(), "list")
                }
                .subscribe(Consumer { location: Location? ->
                    if (location == null || location.text == null) {
                        throw Exception("bad location text")
                    }
                    logService.analyticLog("connect_get_config_success", Bundle())
                    appExecutors.mainThread().execute{
                        connectProccess.value = false
                    }
                    try {
                        // Safe to use !! here because the null check on location.text above has
                        // already passed.
                        startVPN(location.text!!)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        val bundle = Bundle()
                        bundle.putString("error", e.message)
                        logService.analyticLog("connect_vpn_io_error", bundle)
                        connectFailed(activity, R.string.vpn_connect_error)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                        val bundle = Bundle()
                        bundle.putString("error", e.message)
                        logService.analyticLog("connect_vpn_error", bundle)
                        connectFailed(activity, R.string.vpn_connect_error)
                    }
                    // Stops the pre-connect trace once startVPN has returned or its failure has
                    // been reported.
                    beforeConnectTrace?.stop()
                }, Consumer { throwable ->
                    val fbBundle = Bundle()
                    fbBundle.putString("message", throwable.message)
                    logService.analyticLog("connect_get_config_fail", fbBundle)

                    // Fall back to the certificate bundled with the config
                    config?.let{
                        if(!it.vpnCertificate.equals("")){
                            appExecutors.mainThread().execute{
                                connectProccess.value = false
                            }
                            try {
                                startVPN(it.vpnCertificate)
                            } catch (e: RemoteException) {
                                connectFailed(activity, R.string.vpn_connect_error)
                            }
                            beforeConnectTrace?.stop()
                            return@Consumer
                        }
                    }
                    config?:return@Consumer
                    // Reached when there is no usable certificate: shows the fetch error and
                    // returns the state to disconnected.
                    connectFailed(activity, R.string.m_error_fetch_data)
                    beforeConnectTrace?:return@Consumer
                    beforeConnectTrace!!.stop()
                })
        }

    }
    /**
     * A connect that can not start shows its error and returns to disconnected, so Connect works
     * again. Callers are on the network thread, so the toast and the state change are posted to the
     * main thread.
     */
    private fun connectFailed(activity: Activity, message: Int) {
        appExecutors.mainThread().execute {
            Toast.makeText(activity, context.getString(message), Toast.LENGTH_SHORT).show()
            connectProccess.value = false
            state.value = ConnectionState.disconnected
        }
    }
    /**
     * Passes the short limit as the session duration only when limits are enabled and both limits
     * are positive; otherwise it passes 0. For example, with limits enabled, short 60 and long
     * 120, durationLimit is 60. With short 60 and long 0, it is 0. Requires config to be non-null.
     */
    private fun startProfile(profile :VpnProfile) {
        connectTrace?.start()
        VpnService.prepare(context)
        profile.needUserPWInput(null, null)
        var durationLimit = 0
        val isConnectDurationLimited = config!!.connectDurationLimited
        if (isConnectDurationLimited) {
            val durationLimitShort = config!!.connectDurationLimitShort
            if (durationLimitShort > 0) {
                val durationLimitLong = config!!.connectDurationLimitLong
                if (durationLimitLong > 0) {
                    durationLimit = durationLimitShort
                }
            }
        }
        VPNLaunchHelper.startOpenVpn(profile, context, durationLimit)
    }

    /**
     * Polls every 200 ms on the main looper while config is null, up to 10 retries (number 0 to 9,
     * about 2 seconds). After that it runs then whether or not config arrived.
     * startEmbeddedProfile returns early if config is still null.
     */
    internal fun waitConfigAndStartEmbeddedProfile(number: Int, then: Runnable) {
        if (config == null && number < 10) {
            Handler(Looper.getMainLooper())
                .postDelayed({ waitConfigAndStartEmbeddedProfile(number + 1, then) }, 200)
        } else then.run()
    }

    /**
     * mConnection is created in init and dereferenced with !!, so init must have run.
     * BIND_AUTO_CREATE starts the OpenVPN service if it is not already running, and
     * onServiceConnected later fills in mService.
     */
    fun bindService(activity: MainActivity) {
        val intent = Intent(context, OpenVPNService::class.java)
        intent.action = "de.srcovpn.openvpn.START_SERVICE"
        appExecutors.mainThread().execute {
            connectProccess.value = true
        }
        activity.bindService(intent, mConnection!!, Context.BIND_AUTO_CREATE)
    }
    /**
     * Saves the activity for later state callbacks, sets the notification target and starts the
     * pre-connect trace. It then enters the permission check, which calls back into
     * onActivityResult.
     */
    fun connect(activity: MainActivity){
        this.activity = activity
        OpenVPNService.setNotificationActivityClass(MainActivity::class.java)
        logService.analyticLog("connect_started", Bundle())
        beforeConnectTrace?.start()
        try {
            prepareStartProfile(activity, START_PROFILE_EMBEDDED)
        } catch (e: RemoteException) {
            val bundle = Bundle()
            bundle.putString("error", e.message)
            e.printStackTrace()
            beforeConnectTrace?.stop()
        }
    }
    /**
     * Does nothing when not bound. On a RemoteException it logs the failure and leaves the state
     * as it is; otherwise state changes arrive through updateState.
     */
    fun disconnect() {
        mService?:return
        logService.analyticLog("disconnect_started", Bundle())
        try {
            mService!!.stopVPN(false)
        } catch (e: RemoteException) {
            e.printStackTrace()
            val bundle = Bundle()
            bundle.putString("message", e.message)
            logService.analyticLog("disconnect_failed", bundle)
            return
        }
    }

    /**
     * Retries every second on the main looper until the service is bound. It then calls
     * extendDurationLimit(0) on the service, waits for config and shows showLimitExtendedDialog.
     * loading is reset as soon as the wait is scheduled, not when the dialog appears, because
     * waitConfigAndStartEmbeddedProfile may return before running its callback.
     */
    fun extendVPNConnect(activity: Activity) {
        loading.value = true
        if(mService == null){
            Handler(Looper.getMainLooper())
                .postDelayed(
                    { extendVPNConnect(activity) },
                    (1000).toLong()
                )
            return
        }
        mService!!.extendDurationLimit(0)
        waitConfigAndStartEmbeddedProfile(0, object: Runnable{
            override fun run() {
                showLimitExtendedDialog(activity)
            }
        })
        loading.value = false
    }

    /**
     * The getters below expose the mutable fields only as read-only LiveData, so observers cannot
     * write to them.
     */
    fun getConnectBytes(): LiveData<ConnectBytes> {
        return connectBytes
    }

    fun getConnectDuration(): LiveData<Long> {
        return connectDuration
    }

    fun getConnectProccess(): LiveData<Boolean> {
        return connectProccess
    }

    fun getRemoteIP(): LiveData<String> {
        return remoteIP
    }

    fun getServiceProccess(): LiveData<Boolean> {
        return serviceProccess
    }

    fun getState(): LiveData<ConnectionState> {
        return state
    }

    /**
     * Binder proxy to the OpenVPN service. It is set in onServiceConnected and cleared in
     * onServiceDisconnected, so it is null before binding and after the service dies.
     */
    internal var mService: IOpenVPNServiceInternal? = null
    private var mConnection: ServiceConnection? = null
    /**
     * Runs only once, guarded by isInitialized. It creates the traces, initialises OpenVPN crypto
     * and registers this object with the three VpnStatus listener lists. It also builds the
     * ServiceConnection that bindService and unbindService need, loads the ads-disabled flag and
     * starts the Config subscription.
     */
    fun init(activity: Activity){
        if(isInitialized) return
        isInitialized = true
        beforeConnectTrace = FirebasePerformance.getInstance().newTrace("vpn_before_connect")
        connectTrace = FirebasePerformance.getInstance().newTrace("vpn_connect")

        OpenVPNService.initCrypt()
        VpnStatus.addStateListener(this)
        VpnStatus.addByteCountListener(this)
        VpnStatus.addDurationListener(this)
        mConnection = object: ServiceConnection {
            override fun onServiceConnected(className: ComponentName,
                                            service: IBinder) {
                serviceProccess.value = false
                mService = IOpenVPNServiceInternal.Stub.asInterface(service)
            }

            override fun onServiceDisconnected(className: ComponentName) {
                mService = null
            }
        }
        // Reads the stored ads-disabled flag, defaulting to false. The flag gates both limit
        // dialogs.
        updateAdsDisableState(context.getSharedPreferences(adsService.SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).getBoolean(SettingKeys.ADS_DISABLED, false))
        prepareConfig(activity)
    }


    /**
     * Posts each update to the main thread because LiveData.value must be set there.
     */
    override fun updateByteCount(inBytes: Long, outBytes: Long, diffIn: Long, diffOut: Long) {
        appExecutors.mainThread().execute {
            connectBytes.value = ConnectBytes(inBytes, outBytes, diffIn, diffOut)
        }
    }

    /**
     * Posts the duration to the main thread before updating connectDuration.
     */
    override fun updateDuration(duration: Long) {
        appExecutors.mainThread().execute {
            connectDuration.value = duration
        }
    }

    /**
     * Posted to the main thread. Every level not handled explicitly counts as connecting.
     * Connected shows the extend dialog and ends the connect trace. No-network and not-connected
     * map to disconnected. An auth failure keeps the state at connecting and reruns
     * startEmbeddedProfile to fetch a fresh server config.
     */
    override fun updateState(state: String, logmessage: String, localizedResId: Int, level: ConnectionStatus, remoteIp: String) {
        appExecutors.mainThread().execute {
            // remoteIP is written only when the address has changed, which avoids repeated
            // emissions for the same IP.
            if (!remoteIP.value!!.contentEquals(remoteIp)) {
                remoteIP.value = remoteIp
            }
            when (level) {
                ConnectionStatus.LEVEL_CONNECTED -> {
                    this.state.value = ConnectionState.connected
                    connectTrace?.stop()
                    activity?.let { showLimitExtendDialog(it) }
                }
                ConnectionStatus.UNKNOWN_LEVEL -> {
                    this.state.value = ConnectionState.connecting
                }
                ConnectionStatus.LEVEL_VPNPAUSED -> {
                    this.state.value = ConnectionState.connecting
                }
                ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED -> {
                    this.state.value = ConnectionState.connecting
                }

                ConnectionStatus.LEVEL_NONETWORK -> {
                    this.state.value = ConnectionState.disconnected
                    connectTrace?.stop()
                }
                ConnectionStatus.LEVEL_NOTCONNECTED -> {
                    this.state.value = ConnectionState.disconnected
                    connectTrace?.stop()
                }
                ConnectionStatus.LEVEL_AUTH_FAILED -> {
                    this.state.value = ConnectionState.connecting
                    logService.analyticLog("connect_vpn_auth_fail", Bundle())
                    // The auth-failure retry needs the activity saved by connect; with no saved
                    // activity it only logs the failure.
                    activity?.let { activity ->
                            waitConfigAndStartEmbeddedProfile(0, object: Runnable{
                                override fun run() {
                                    startEmbeddedProfile(activity)
                                }
                            })
                    }
                }
                else -> {
                    this.state.value = ConnectionState.connecting
                }
            }

        }
    }

    /**
     * Ignores every result other than RESULT_OK. START_PROFILE_EMBEDDED waits for config and then
     * starts the embedded profile. ICS_OPENVPN_PERMISSION restarts the whole connect flow.
     */
    fun onActivityResult(activity: MainActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode ==  START_PROFILE_EMBEDDED ) {
                waitConfigAndStartEmbeddedProfile(0, object: Runnable{
                    override fun run() {
                        startEmbeddedProfile(activity)
                    }
                })
            }
            else if (requestCode == ICS_OPENVPN_PERMISSION) {
                connect(activity)
            }
        }
    }
    override fun setConnectedVPN(uuid: String?) {
    }
    /**
     * Parses the text into a profile, renames it and validates it with checkProfile. If the
     * profile is valid, the per-app list is applied and the profile is stored as the temporary
     * profile before startProfile launches it. If not, the string for checkProfile's error id
     * becomes the RemoteException message.
     */
    @Throws(RemoteException::class)
    fun startVPN(inlineConfig: String) {
        // IO, parse and security failures are rethrown as RemoteException so callers handle a
        // single type. A GeneralSecurityException is logged first.
        var cp = ConfigParser()
        try {
            cp.parseConfig(inlineConfig)
            val vp = cp.convertProfile()
            vp!!.mName = "Super Fast VPN"
            if (vp.checkProfile(context) == R.string.no_error_found ) {
                setAllowedApps(vp)
                ProfileManager.setTemporaryProfile(context, vp)
                startProfile(vp)
            } else {
                throw RemoteException(context.getString(vp.checkProfile(context)))
            }
        } catch (e: IOException) {
            throw RemoteException(e.message)
        } catch (e: ConfigParser.ConfigParseError) {
            throw RemoteException(e.message)
        } catch (e: GeneralSecurityException) {
            Log.d("app", "fail")
            logService.analyticLog("connect_general_security_exception", Bundle())
            throw RemoteException(e.message)
        }
    }
    /**
     * Sets the per-app mode and fills mAllowedAppsVpn. Entries land in the same list in both
     * modes; the mAllowedAppsVpnAreDisallowed flag decides whether the list excludes or includes
     * them.
     */
    fun setAllowedApps(vp: VpnProfile) {
        val preferences = context.getSharedPreferences(
            context.getPackageName(),
            Activity.MODE_PRIVATE
        )
        // All allowed Apps are excluded
        vp.mAllowedAppsVpnAreDisallowed = true
        // Switches off exclusion mode only when the key is stored and is false; an absent key
        // keeps the default of true.
        if ((preferences.contains("app_available_apply_to_all")
                    && !preferences.getBoolean("app_available_apply_to_all", true))
        ) {
            vp.mAllowedAppsVpnAreDisallowed = false
        }
        // In exclusion mode the app's own package is added to the list.
        if (vp.mAllowedAppsVpnAreDisallowed) {
            vp.mAllowedAppsVpn.add(context.getPackageName())
        }
        val pm = context.getPackageManager()
        val installedPackages =
            pm.getInstalledApplications(0)
        // Adds each installed package whose "app_available_<package>" key is stored as false.
        // Packages with no stored key are left out.
        for (info in installedPackages) {
            if ((preferences.contains("app_available_" + info.packageName)
                        && !preferences.getBoolean(
                    "app_available_" + info.packageName, true
                ))
            ) {
                vp.mAllowedAppsVpn.add(info.packageName)
            }
        }
    }
    /**
     * Stores the flag read by both limit dialogs; when it is true, neither dialog is shown.
     */
    fun updateAdsDisableState(isDisableAds: Boolean){
        this.isDisableAds = isDisableAds
    }
    /**
     * Needs the mConnection that init creates and bindService registered; it is dereferenced with
     * !!.
     */
    fun unbindService(activity: MainActivity) {
        activity.unbindService(mConnection!!)
    }
}
