/*
 * Shows a purchase screen whose progress spinner and subscription buttons are driven by LiveData
 * from GetPremiumViewModel. onCreateView inflates the binding first. onViewCreated then injects
 * dependencies, gets the view model and observes four streams under the view lifecycle.
 * Availability and in-progress flags switch between the spinner and the buttons, each subscription
 * list becomes buttons, and a true premium flag shows a dialog that leaves the screen. A button
 * tap sends that subscription's name and the host activity to the view model's buy.
 */
package com.lordavex.fast.simplevpnpro.ui.getpremium

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import com.lordavex.fast.simplevpnpro.MyApplication
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.databinding.FragmentGetPremiumBinding
import com.lordavex.fast.simplevpnpro.databinding.SubscriptionButtonBinding
import com.lordavex.fast.simplevpnpro.entities.Subscription
import com.lordavex.fast.simplevpnpro.services.LogService

import javax.inject.Inject

class GetPremiumFragment : Fragment() {
    private lateinit var getPremiumViewModel: GetPremiumViewModel
    private lateinit var binding: FragmentGetPremiumBinding

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var logService: LogService

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection must come before the next statement, because viewModelFactory is a lateinit
        // field set only by inject and reading it earlier throws.
        val application = requireActivity().application as MyApplication
        application.appComponent.inject(this)
        // The provider is owned by this fragment, so the view model is scoped to the fragment
        // rather than the activity.
        getPremiumViewModel =
            ViewModelProvider(this, viewModelFactory)[GetPremiumViewModel::class.java]

        // The spinner is shown up front, and only a true from isAvailable hides it again.
        showPreloader()
        // A false value changes nothing here.
        getPremiumViewModel.isAvailable().observe(viewLifecycleOwner, Observer {
            if (it)
                hidePreloader()
        })

        // A false here hides the spinner and shows the buttons only once isAvailable has
        // emitted true.
        getPremiumViewModel.isInProccess().observe(viewLifecycleOwner, Observer {
            if (it) {
                showPreloader()
            } else if (getPremiumViewModel.isAvailable().value == true) {
                hidePreloader()
            }
        })

        // Each true emission builds and shows a new dialog, while false emissions do nothing.
        getPremiumViewModel.isPremiumEnable().observe(viewLifecycleOwner, Observer {
            if (it) {
                val builder = MaterialAlertDialogBuilder(ContextThemeWrapper(requireContext(), R.style.AppThemeMaterial))
                builder.setTitle(R.string.congratulation)
                builder.setMessage(R.string.you_have_premium)
                builder.setPositiveButton(
                    R.string.ok
                ) { dialog, which ->
                    dialog.dismiss()
                    // OK closes the dialog and pops this screen off the navigation back stack.
                    findNavController().navigateUp()
                }
                val dialog = builder.create()
                dialog.show()
            }
        })


        // Null lists are ignored, and each non-null list is passed to showButtons.
        getPremiumViewModel.getSubscriptions().observe(viewLifecycleOwner, Observer {
            if (it != null) {
                showButtons(layoutInflater, it)
            }
        })
    }

    private fun showButtons(layoutInflater: LayoutInflater, it: List<Subscription>) {
        val buttonsContainer = binding.buttonsContainer
        // idx is 1-based, so it equals it.size only on the final item. With three subscriptions,
        // only the third is the last one, and an empty list adds no buttons.
        var idx = 0
        for (subscription in it) {
            idx += 1
            val subscriptionButtonViewBinding =
                SubscriptionButtonBinding.inflate(layoutInflater, buttonsContainer, false)
            val subscriptionButtonView: View = subscriptionButtonViewBinding.root


            val buyTitleText = subscriptionButtonViewBinding.buyTitleText
            val buyPriceText = subscriptionButtonViewBinding.buyPriceText
            val buySaveFrameLayout = subscriptionButtonViewBinding.buySaveFrameLayout
            val buySaveText = subscriptionButtonViewBinding.buySaveText
            val buyButtonLinearLayout =  subscriptionButtonViewBinding.buyButtonLinearLayout

            buyTitleText.text = subscription.title
            buyPriceText.text = subscription.price
            buySaveText.text = subscription.save

            // The last button gets the accent background
            if (idx == it.size) {
                buyButtonLinearLayout.background = ContextCompat.getDrawable(requireContext(), R.drawable.buy_button_accent)
            }
            // An empty save string hides the whole save frame instead of showing a blank label.
            if (subscription.save == "") {
                buySaveFrameLayout.visibility = View.GONE
            }
            subscriptionButtonView.setOnClickListener {
                buy(subscription.name)
            }
            buttonsContainer.addView(subscriptionButtonView)

        }
    }

    /**
     * This runs before onViewCreated, so binding is set by the time showPreloader or any observer
     * uses it.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGetPremiumBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The spinner and the buttons container are never visible together, and hidePreloader reverses
     * exactly these two settings.
     */
    private fun showPreloader() {
        val progressBar = binding.progressBar
        progressBar.visibility = View.VISIBLE
        val buttonsContainer = binding.buttonsContainer
        buttonsContainer.visibility = View.GONE
    }

    private fun hidePreloader() {
        val progressBar = binding.progressBar
        progressBar.visibility = View.GONE
        val buttonsContainer = binding.buttonsContainer
        buttonsContainer.visibility = View.VISIBLE
    }

    /**
     * Forwards the subscription name and the host activity to the view model, and requireActivity
     * throws if the fragment is detached.
     */
    private fun buy(subscription: String) {
        getPremiumViewModel.buy(subscription, requireActivity())
    }
}
