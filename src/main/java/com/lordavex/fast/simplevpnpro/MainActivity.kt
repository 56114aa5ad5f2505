/*
 * Hosts the app's navigation screens and wires them to the injected VPN, ads, settings and config
 * services. onCreate builds the toolbar, drawer and NavController, then adds destination
 * listeners: one slides the action bar in or out, the other preloads or shows page ads. The VPN
 * service is initialised once, bound in onStart and unbound in onStop, and gets activity results
 * forwarded to it. On each start a stored launch counter is compared with the remote config to
 * decide whether to offer the rate dialog.
 */
package com.lordavex.fast.simplevpnpro

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.lordavex.fast.simplevpnpro.databinding.ActivityMainBinding
import com.lordavex.fast.simplevpnpro.repositories.ConfigRepository
import com.lordavex.fast.simplevpnpro.repositories.SettingKeys
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository
import com.lordavex.fast.simplevpnpro.services.AdsService
import com.lordavex.fast.simplevpnpro.services.LogService
import com.lordavex.fast.simplevpnpro.services.VPNService

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainBinding
    private lateinit var toolbar: Toolbar
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navController: NavController
    lateinit var appExecutors: AppExecutors
    var connectLimitState: String = ""
    private var lastFragment: Int = 0
    lateinit var logService: LogService
    lateinit var vpnService: VPNService
    lateinit var settingRepository: SettingRepository
    lateinit var configRepository: ConfigRepository
    lateinit var adsService: AdsService
    private var adsShow = false

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //check status if vpn limit
        if (intent.hasExtra("${packageName}.connectLimitState"))
        {
            // The extra is removed after it is copied so later reads of this intent no longer see
            // the limit state.
            connectLimitState = intent.getStringExtra("${packageName}.connectLimitState")!!
            intent.removeExtra("${packageName}.connectLimitState")
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        toolbar = binding.root.findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)

        // Hidden up front because the home destination shows no action bar.
        hideActionBar()

        val fab: FloatingActionButton = findViewById(R.id.fab)


        drawerLayout = findViewById(R.id.drawer_layout)
        val navView: NavigationView = findViewById(R.id.nav_view)

        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.nav_home, R.id.nav_share, R.id.nav_send, R.id.nav_locations
            ), drawerLayout
        )


        // Because the drawer is in the configuration, top-level destinations get a drawer toggle
        // instead of an up arrow.
        setupActionBarWithNavController(navController, appBarConfiguration)

        navView.setupWithNavController(navController)

        visibilityNavElements(navController)

        fab.setOnClickListener {
            toSend()
        }

        (application as MyApplication).appComponent.inject(this)

        pageAdsChecker(navController)

        // Replaces the listener set by setupWithNavController, so drawer clicks go only through
        // onNavigationItemSelected.
        navView.setNavigationItemSelectedListener(this)

        vpnService.init(this)

        //show rate app
        configRepository.getConfig().subscribe({ config ->
            if (config != null) {
                // A missing or failing counter counts as 0, and take(1) reads it once. With
                // rateDialogCounter 3, the dialog appears when the stored value is 3, which is the
                // fourth start. The counter is still incremented on every start, so the dialog
                // shows at most once per value.
                settingRepository.getLong(SettingKeys.APP_START_COUNTER, 0).onErrorReturnItem(0L).take(1).subscribe({ appStartCounter ->
                    if (appStartCounter != null) {
                        if (config.rateDialogCounter.toLong() == appStartCounter) {
                            // The subscription may not run on the UI thread, so the dialog is
                            // posted to the main thread.
                            appExecutors.mainThread().execute {
                                rateApp(this)
                            }
                        }
                        settingRepository.set(SettingKeys.APP_START_COUNTER, appStartCounter + 1)
                    }
                })
            }
        }, {})
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Falls back to the default up handling when the NavController cannot go up.
        return (NavigationUI.navigateUp(navController, appBarConfiguration) || super.onSupportNavigateUp())
    }

    private fun pageAdsChecker(navController: NavController) {
        // Leaving home records the destination and preloads a page ad. Returning home shows that
        // ad unless no other page was visited yet (lastFragment is 0 on first launch) or the user
        // came back from connectInfoFragment. lastFragment is not reset, so each return to home
        // after another visit tries to show an ad.
        navController.addOnDestinationChangedListener { _, dest, _ ->

            if (dest.id != R.id.nav_home) {
                lastFragment = dest.id
                adsService.initPageAds(this).subscribe({}, {}, {
                })
            } else {
                if (lastFragment == 0 || lastFragment == R.id.connectInfoFragment)
                    return@addOnDestinationChangedListener
                adsService.showAd(AdsService.AdsTypes.PAGE, this).subscribe({}, {}, {})
            }


        }
    }


    private fun visibilityNavElements(navController: NavController) {
        navController.addOnDestinationChangedListener { _, dest, _ ->
            if (dest.id != R.id.nav_home) {
                showActionBar()
            } else {
                hideActionBar()
            }
        }
    }

    fun hideActionBar() {
        val actionBar = supportActionBar
        if (actionBar?.isShowing == true) {
            // Slides the toolbar up by 112 px over 150 ms and only hides the bar when the
            // animation ends. The guard stops repeated calls from restarting the animation.
            toolbar.animate().translationY(-112F).setDuration(150).withEndAction {
                actionBar.hide()
            }
                .start()
        }
    }

    fun hideProgressbar() {
        binding.progressBarLayout.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Forwarded before super so the VPN service can handle results of requests it started from
        // this activity.
        vpnService.onActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating any items.
        return true
    }

    override fun onDestroy() {
        // The VPN service shows its dialogs on the activity that connected: a destroyed one is let go.
        if (vpnService.activity === this) vpnService.activity = null
        super.onDestroy()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Ids not listed here, such as home or locations, do nothing but are still reported as
        // handled.
        when (item.itemId) {
            R.id.nav_send -> {
                toSend()
            }
            R.id.nav_rate_app -> {
                rateApp(this)
            }
            R.id.nav_share -> {
                share()
            }
            R.id.nav_apps -> {
                toApps()
            }
        }
        return true
    }

    private fun toApps(){

        // The drawer is closed first so it does not stay open over the new destination.
        drawerLayout.closeDrawers()
        navController.navigate(R.id.nav_apps)
    }

    private fun toSend() {
        drawerLayout.closeDrawers()
        navController.navigate(R.id.nav_send)
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unbind in onStop, so the activity holds the service only while visible.
        vpnService.bindService(this)
    }

    override fun onStop() {
        vpnService.unbindService(this)
        super.onStop()
    }


    fun rateApp(activity: Activity) {
        // The dialog and toasts use the passed activity, while the store intent is started from
        // this one.
        val rateAlertDialog = AlertDialog.Builder(activity).setTitle(getString(R.string.m_rate_dialog_title))
            .setMessage(getString(R.string.m_rate_dialog_body))
            .setPositiveButton(getString(R.string.m_rate_dialog_positive)) { dialog, _ ->
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse("market://details?id=com.tops.super.fast.free.vpn")
                        )
                    )
                } catch (ex: ActivityNotFoundException) {
                    // If no app can open the store link, or launching it is refused, a toast is
                    // shown instead of crashing. The dialog is dismissed in every case.
                    ex.printStackTrace()
                    Toast.makeText(activity, "Google Play not found", Toast.LENGTH_SHORT).show()
                } catch (ex: SecurityException) {
                    ex.printStackTrace()
                    Toast.makeText(activity, "Security problems", Toast.LENGTH_SHORT).show()
                }

                dialog.dismiss()
            }
            .setNegativeButton(getString(R.string.m_rate_dialog_negative)) { dialog, _ ->
                dialog.dismiss()
            }.setIcon(R.mipmap.ic_launcher).create()


        rateAlertDialog.show()
    }

    fun share() {

        var sendIntent = Intent()
        sendIntent.action = Intent.ACTION_SEND
        sendIntent.putExtra(
            Intent.EXTRA_TEXT,
            "Hey look to great VPN app: https://play.google.com/store/apps/details?id=com.tops.super.fast.free.vpn"
        )

        sendIntent.type = "text/plain"

        var toast: Toast
        // On success the method returns early. Each catch assigns the toast, so it is always set
        // when toast.show() is reached.
        try {
            startActivity(sendIntent)
            return
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            // Records in analytics that the device has no app able to receive shared text.
            logService.analyticLog("activity_to_share_not_found", Bundle())
            toast = Toast.makeText(this, R.string.m_error_share_activity_not_found, Toast.LENGTH_LONG)
        } catch (ex: SecurityException) {
            ex.printStackTrace()
            toast = Toast.makeText(this, "Security problems", Toast.LENGTH_SHORT)
        }

        toast.show()


    }


    fun showActionBar() {
        val actionBar = supportActionBar
        // The bar is made visible before the toolbar slides back to 0, undoing the offset left by
        // hideActionBar.
        if (actionBar?.isShowing == false) {
            actionBar.show()
            toolbar.animate().translationY(0F).setDuration(150).start()
        }
    }

    fun showProgressbar() {
        binding.progressBarLayout.visibility = View.VISIBLE
    }


}
