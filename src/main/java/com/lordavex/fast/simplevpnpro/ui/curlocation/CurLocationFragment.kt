/*
 * Shows the name of the currently selected location and opens the navigation drawer from the menu
 * image. Tapping the location icon, title or description moves from the home destination to the
 * locations screen with a shared-element transition. onCreateView inflates the binding and sets
 * the icons. onViewCreated injects dependencies, wires the click listeners, gets the view model
 * from the injected factory and observes curLocation. Each update shows a snackbar on ERROR and
 * copies the location name into the title whenever data is present.
 */
package com.lordavex.fast.simplevpnpro.ui.curlocation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.lordavex.fast.simplevpnpro.MyApplication
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.databinding.FragmentCurLocationBinding
import com.lordavex.fast.simplevpnpro.repositories.SettingRepository
import com.lordavex.fast.simplevpnpro.repositories.Status
import javax.inject.Inject

class CurLocationFragment : Fragment(), View.OnClickListener {

    @Inject
    lateinit var settingRepository: SettingRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var curLocationViewModel: CurLocationViewModel
    private lateinit var binding: FragmentCurLocationBinding

    /**
     * One handler serves all three location views. It navigates only while the current destination
     * is nav_home, because the home-to-locations action can only be resolved from there. This
     * keeps a repeated tap from trying it after navigation has already moved on.
     */
    override fun onClick(v: View?) {
        val navController = findNavController()
        val currentDestination = navController.currentDestination
        if (currentDestination != null && currentDestination.id == R.id.nav_home) {
            // The fragment root is tagged with the transition name "cur_location_fragment". The
            // scene transition pairs it with the view carrying the same name in the destination
            // activity.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                Pair<View, String>(binding.root, "cur_location_fragment")
            )
            // ActivityNavigator.Extras is the way activity options reach an activity destination
            // through the navigation controller.
            val extras = ActivityNavigator.Extras.Builder().setActivityOptions(options).build()
            navController.navigate(
                R.id.action_nav_home_to_nav_locations, null, null, extras
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //DI
        (requireActivity().application as MyApplication).appComponent.inject(this)

        //Listener for click location object from view
        binding.locationIcon.setOnClickListener(this)
        binding.locationTitle.setOnClickListener(this)
        binding.locationDescription.setOnClickListener(this)

        // The drawer belongs to the host activity, so it is looked up there. The ?. call means
        // nothing happens if no view with drawer_layout exists.
        binding.menuImage.setOnClickListener {
            val mDrawerLayout = requireActivity().findViewById<DrawerLayout>(R.id.drawer_layout)
            mDrawerLayout?.openDrawer(GravityCompat.START)
        }

        //listener for curLocation change (or it's data)
        curLocationViewModel = ViewModelProvider(this, viewModelFactory)
            .get(CurLocationViewModel::class.java)
        // The observer asserts the resource is non-null. LOADING and SUCCESS need no extra
        // handling, because the title update below covers them.
        curLocationViewModel.curLocation.observe(viewLifecycleOwner, {
            when (it!!.status) {
                Status.ERROR -> Snackbar.make(
                    view,
                    "Error loading locations", Snackbar.LENGTH_SHORT
                ).show()
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                }
            }

            // The title is updated whenever data is present, regardless of status, so an error can
            // still show the last known location name.
            if (it.data != null) {
                binding.locationTitle.text = it.data!!.name
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCurLocationBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // From API 21, Context.getDrawable is used; older versions fall back to
        // Resources.getDrawable, which has no theme argument.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.locationIcon.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_globe))
            binding.arrowIcon.setImageDrawable(requireActivity().getDrawable(R.drawable.ic_arrow_drop_down))
        } else {
            binding.locationIcon.setImageDrawable(requireActivity().resources.getDrawable(R.drawable.ic_globe))
            binding.arrowIcon.setImageDrawable(requireActivity().resources.getDrawable(R.drawable.ic_arrow_drop_down))
        }
        return root
    }
}
