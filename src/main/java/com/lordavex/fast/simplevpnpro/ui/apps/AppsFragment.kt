/*
 * Lists the device's launchable apps, each with a switch, and saves every switch to the app's
 * private shared preferences under "app_available_" plus the package name. onCreateView injects
 * dependencies, attaches the adapter, connects the search box to the adapter's filter and
 * schedules initAppsList. The app list is read on the disk executor, and each row is handed to the
 * adapter on the main executor. The adapter calls onChange for each user toggle, which writes the
 * preference and, for the "apply_to_all" row, updates the adapter's inversion flag.
 */
package com.lordavex.fast.simplevpnpro.ui.apps

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lordavex.fast.simplevpnpro.AppExecutors
import com.lordavex.fast.simplevpnpro.MyApplication
import com.lordavex.fast.simplevpnpro.databinding.FragmentAppsListBinding
import javax.inject.Inject

class AppsFragment : Fragment(), MyAppsRecyclerViewAdapter.AppAvailableChanged {

    /**
     * Filled by the inject call in onCreateView, which runs before the delayed load that uses it.
     */
    @Inject
    lateinit var appExecutors: AppExecutors
    var viewAdapter: MyAppsRecyclerViewAdapter? = null
    var binding: FragmentAppsListBinding? = null
    /**
     * Bound to the main looper so the delayed load runs on the UI thread; onDestroyView clears it.
     */
    private val loadHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppsListBinding.inflate(inflater, container, false)

        (requireActivity().application as MyApplication).appComponent.inject(this)

        viewAdapter = MyAppsRecyclerViewAdapter(this)
        binding!!.list.apply {
            // Set the adapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = viewAdapter
        }

        // Loading waits 300 ms on the main thread so the view is shown first; the package list is
        // then read on the disk thread. Leaving the screen first cancels it.
        loadHandler.postDelayed(Runnable {
            initAppsList()
        }, 300)

        // Both submitting and typing refilter the adapter; returning false leaves SearchView's own
        // handling in place.
        binding!!.searchInput.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                viewAdapter!!.filter.filter(query)
                return false
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                viewAdapter!!.filter.filter(newText)
                return false
            }
        })
        return binding!!.root
    }

    /**
     * Shows the progress bar, then fills the adapter with the "apply_to_all" row at position 0,
     * followed by every launchable app, each read on the disk thread and added on the main one.
     */
    private fun initAppsList() {
        binding!!.progressBar.visibility = View.VISIBLE
        binding!!.list.visibility = View.GONE
        val context = requireActivity().applicationContext
        // This is the same preferences file that onChange writes, so rows read back the last saved
        // state.
        val prefs = requireActivity().getSharedPreferences(
            context.packageName,
            Context.MODE_PRIVATE
        )
        val packageManager = requireActivity().packageManager
        appExecutors.diskIO().execute {
            val apps = packageManager.getInstalledApplications(0)
            val app: App = App()
            app.packageName = "apply_to_all"
            // A missing key reads as true, which matches onChange removing the key instead of
            // storing true.
            app.checked = prefs.getBoolean("app_available_" + app.packageName, true)
            app.image = null
            app.name = "Switch All"
            appExecutors.mainThread().execute {
                // The flag is set before the header row is added, so every row's first bind
                // already uses it.
                viewAdapter?.setSwitchAll(app.checked)
                viewAdapter?.addApp(app)
            }
            for (i in apps.indices) {
                // Packages without a launch intent get no row.
                packageManager.getLaunchIntentForPackage(apps[i].packageName) ?: continue
                val app = App()
                app.packageName = apps[i].packageName
                app.checked = prefs.getBoolean("app_available_" + app.packageName, true)
                app.image = apps[i].loadIcon(packageManager)
                app.name = apps[i].loadLabel(packageManager).toString()

                appExecutors.mainThread().execute {
                    viewAdapter?.addApp(app)
                }

            }
            // Posted after every row, so the progress bar hides only once the loop has queued all
            // of them.
            appExecutors.mainThread().execute {
                binding!!.progressBar.visibility = View.GONE
                binding!!.list.visibility = View.VISIBLE
            }
        }

    }

    /**
     * The adapter passes the value already converted back from the displayed state. True is stored
     * by deleting the key and false by writing it, so turning an app back on leaves no entry.
     */
    override fun onChange(packageName: String, value: Boolean) {
        val context = requireActivity().applicationContext
        val editor: SharedPreferences.Editor =
            requireActivity().getSharedPreferences(context.packageName, Context.MODE_PRIVATE).edit()

        if (value) editor.remove("app_available_" + packageName)
        else editor.putBoolean("app_available_" + packageName, value)
        editor.apply()

        // The header row's value flips how the adapter shows every other row.
        if (packageName == "apply_to_all") {
            requireActivity().runOnUiThread{
                viewAdapter?.setSwitchAll(value)
            }
        }
    }

    override fun onDestroyView() {
        // Drops the pending delayed load; a disk task that has already started still posts to the
        // main executor.
        loadHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

}
