/*
 * Shows the list of VPN locations and reacts to a tap by storing the chosen id in the view model,
 * starting a connection through the VPN service and returning to the previous screen. The view and
 * adapter are built in onCreateView, and injection and view model lookup happen in onViewCreated.
 * Three LiveData streams then drive the UI: the current id moves the highlight, the location
 * resource fills the list or shows an error, and the premium flag hides or shows the upgrade
 * button.
 */
package com.lordavex.fast.simplevpnpro.ui.locations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.lordavex.fast.simplevpnpro.MainActivity
import com.lordavex.fast.simplevpnpro.MyApplication
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.databinding.FragmentLocationListBinding
import com.lordavex.fast.simplevpnpro.entities.Location
import com.lordavex.fast.simplevpnpro.repositories.Status
import com.lordavex.fast.simplevpnpro.services.VPNService
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject

class LocationFragment : Fragment(), LocationRecyclerViewAdapter.OnItemClickListener {
    private lateinit var locationsViewModel: LocationsViewModel
    private lateinit var binding: FragmentLocationListBinding
    private lateinit var listAdapter: LocationRecyclerViewAdapter

    /**
     * Set by the app component's inject call in onViewCreated; being lateinit, reading either
     * field before that throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var vpnService: VPNService

    override fun onCreateView(
        inflater: LayoutInflater, group: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocationListBinding.inflate(inflater, group, false)
        val view = binding.root

        with(binding.locationsList) {
            this.layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
            // The fragment itself is the adapter's click listener, so row taps arrive in
            // onItemClick.
            listAdapter = LocationRecyclerViewAdapter(this@LocationFragment)
            adapter = listAdapter
        }
        return view
    }

    override fun onItemClick(id: Int) {
        // Stores the id first, then connects and pops this screen; the cast throws if the fragment
        // is hosted by any activity other than MainActivity.
        locationsViewModel.setCurrentLocationId(id)
        val activity = requireActivity() as MainActivity
        activity.let {
            vpnService.connect(it)
        }
        findNavController().popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before the view model lookup below, which reads the injected
        // factory.
        val activity = requireActivity()
        (activity.application as MyApplication).appComponent.inject(this)

        binding.goPremiumButton.setOnClickListener {
            findNavController().navigate(R.id.action_nav_locations_to_nav_get_premium)
        }

        // Look up the view model in this fragment's store, creating it with the factory when absent
        val factory = viewModelFactory
        val store = viewModelStore
        val canonicalName = LocationsViewModel::class.java.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // Builds the same key string ViewModelProvider uses for its default lookup by class, so
        // this finds the same instance as a plain get on the class in this store.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
        locationsViewModel = ViewModelProvider(store, factory).get(key, LocationsViewModel::class.java)

        // Bound to the view lifecycle, so these observers stop when the view is destroyed; the id
        // is converted with toInt before reaching the adapter.
        locationsViewModel.currentLocationId.observe(viewLifecycleOwner) {
            requireActivity().runOnUiThread {
                listAdapter.setSelectedId(it.toInt())
            }
        }
        locationsViewModel.locations.observe(viewLifecycleOwner) {
            // An error only shows a snackbar; the data branch below still runs, so data carried
            // with an error still refreshes the list.
            when (it.status) {
                Status.ERROR -> {
                    Snackbar.make(view, "Error loading locations", Snackbar.LENGTH_SHORT).show()
                }
                else -> Status.SUCCESS
            }

            when (it.data) {
                // Null data leaves the list as it is.
                null -> {}
                else -> {
                    requireActivity().runOnUiThread {
                        listAdapter.setValues(it.data as List<Location>)
                    }
                }
            }
        }
        // Premium users get the button removed; false or any other value keeps it visible.
        locationsViewModel.isPremium().observe(viewLifecycleOwner) {
            binding.goPremiumButton.visibility = when (it) {
                true -> View.GONE
                else -> View.VISIBLE
            }
        }
    }
}
