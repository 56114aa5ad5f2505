/*
 * Home screen of the VPN app: it shows the connect button, the connection status, ad and premium
 * controls and links to other screens. onCreateView inflates the binding and has the application
 * component inject this fragment, which must happen first because onViewCreated reads both the
 * binding and viewModelFactory. onViewCreated builds HomeViewModel and observes its isPremium,
 * server and connectionState LiveData to redraw the views. Button clicks go to the view model, to
 * MainActivity or to the navigation controller. onDestroyView calls destroyView on the same view
 * model.
 */
package com.lordavex.fast.simplevpnpro.ui.home

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.lordavex.fast.simplevpnpro.MainActivity
import com.lordavex.fast.simplevpnpro.MyApplication
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.databinding.FragmentHomeBinding
import com.lordavex.fast.simplevpnpro.entities.Server
import com.lordavex.fast.simplevpnpro.repositories.Resource

class HomeFragment : Fragment() {

    private var bannderAdInitialized = false

    private lateinit var homeViewModel: HomeViewModel
    /**
     * Set by the injection in onCreateView; onViewCreated fails if the factory is not assigned by
     * then.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreateView and read by every observer and click listener below.
     */
    private lateinit var binding : FragmentHomeBinding

    /**
     * Each value picks the connect button's look and decides which click action the button runs.
     */
    enum class ConnectionState {
        connected,
        disconnected,
        disconnecting,
        connecting
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The provider is scoped to this fragment, so the same HomeViewModel instance is returned
        // while the fragment lives.
        homeViewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
        homeViewModel.setNavController(NavHostFragment.findNavController(this))

        homeViewModel.initBannerAd(requireContext(), binding.adContainer)

        // True hides both the no-ads button and the ad container; false shows both.
        homeViewModel.isPremium.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(it: Boolean?) {
                binding.noAdsButton.visibility = if (it!!) View.GONE else View.VISIBLE
                binding.adContainer.visibility = if (it!!) View.GONE else View.VISIBLE
            }
        })

        // MainActivity holds this string flag. For "need_extend" the flag is cleared and then the
        // connection is extended; for "exceded" the flag is only cleared. Clearing it first means
        // a later onViewCreated does not act on it again.
        val limitstate = (requireActivity() as MainActivity).connectLimitState

        if (limitstate == "need_extend") {
            (requireActivity() as MainActivity).connectLimitState = ""
            homeViewModel.extendVPNConnect(requireActivity())
        }
        else if (limitstate == "exceded") {
            (requireActivity() as MainActivity).connectLimitState = ""
        }

        // Updates the status only while connected and only when both ip and country are present.
        // For example, a server with country set but ip null leaves the status as the
        // connection-state observer set it.
        homeViewModel.server.observe(viewLifecycleOwner, object : Observer<Resource<Server>> {
            override fun onChanged(it: Resource<Server>?) {
                if (it?.data?.ip!=null && it.data?.country!=null && homeViewModel.connectionState.value==ConnectionState.connected) {
                    binding.status.setText(getString(R.string.m_connect_help_connected_location,
                        it.data!!.country,
                        it.data!!.ip))
                }
            }
        }
        )

        // Converts the state into four outputs: help text, button label, button background and
        // loader visibility.
        homeViewModel.connectionState.observe(viewLifecycleOwner, object : Observer<ConnectionState> {
            override fun onChanged(value: ConnectionState?) {
                // These defaults are always replaced, because the when below covers all four
                // values plus null.
                var help = R.string.m_connect_help_connected
                var action = R.string.m_disconect
                var background = R.drawable.connecting_button
                var loader = View.VISIBLE
                when (value) {
                    ConnectionState.connected -> {
                        help = R.string.m_connect_help_connected
                        action = R.string.m_disconect
                        background = R.drawable.disconnect_button
                        loader = View.GONE
                    }
                    // A null state is drawn the same as disconnected.
                    ConnectionState.disconnected, null -> {
                        help = R.string.m_connect_help_disconnect
                        action = R.string.m_connect
                        background = R.drawable.connect_button
                        loader = View.GONE
                    }
                    ConnectionState.connecting -> {
                        help = R.string.m_connect_help_connecting
                        action = R.string.m_connecting
                        background = R.drawable.connecting_button
                        loader = View.VISIBLE
                    }
                    // Disconnecting keeps the disconnect label and the connected help text but
                    // uses the connecting background and shows the loader.
                    ConnectionState.disconnecting -> {
                        help = R.string.m_connect_help_connected
                        action = R.string.m_disconect
                        background = R.drawable.connecting_button
                        loader = View.VISIBLE
                    }
                }
                binding.connectButton.setBackground(ContextCompat.getDrawable(requireContext(), background))
                binding.connectionText.setText(getString(action))
                // When connected, the status shows the server's country and IP once they are known,
                // else the connected help text. Every other state shows its help text.
                val server = homeViewModel.server.value?.data
                // Reads the server's current value so the location text still appears when the
                // state becomes connected after the server data has arrived.
                if (value == ConnectionState.connected && server?.ip != null && server.country != null)
                    binding.status.setText(getString(R.string.m_connect_help_connected_location, server.country, server.ip))
                else binding.status.setText(getString(help))
                binding.connectLoader.visibility = loader

            }
        })

        // Only the disconnected state starts a connection. Any other state, including connecting
        // or a null value, calls disconnectionClick.
        binding.connectButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (homeViewModel.connectionState.value==ConnectionState.disconnected)
                    homeViewModel.connectionClick(requireActivity() as MainActivity)
                else {
                    homeViewModel.disconnectionClick(requireActivity() as MainActivity)
                }
            }
        })

        binding.noAdsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses a navigation action from the home destination, unlike toApps, which
                // navigates straight to a destination id.
                findNavController().navigate(R.id.action_nav_home_to_nav_get_premium)
            }
        })

        binding.rateButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (requireActivity() as MainActivity).rateApp(requireActivity())
            }
        })

        binding.shareButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                (requireActivity() as MainActivity).share()
            }
        })

        binding.locationButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                findNavController().navigate(R.id.action_nav_home_to_nav_locations)
            }
        })

        binding.privacyButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showPrivacy()
            }
        })

        binding.appsButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                toApps()
            }
        })
    }

    private fun toApps() {
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.nav_apps)
    }

    /**
     * Opens the privacy page with ACTION_VIEW in whatever app can handle the link.
     */
    private fun showPrivacy() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://app-site.example/главная")
        )
        // When no app can handle the intent, ActivityNotFoundException is caught. The stack trace
        // is printed and a long toast is shown instead of crashing.
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(
                requireContext(),
                R.string.m_error_privacy_activity_not_found,
                Toast.LENGTH_LONG
            ).show()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false, because the fragment manager adds the returned root
        // to the container.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // After the root is taken, the next line's injection fills viewModelFactory for use in
        // onViewCreated.
        val root = binding.root
        (requireActivity().application as MyApplication).appComponent.inject(this)

        requireActivity().getActionBar()
        return root
    }

    /**
     * Calls destroyView on the view model before super, while the view still exists.
     */
    override fun onDestroyView() {
        homeViewModel.destroyView()
        super.onDestroyView()
    }

}
