/*
 * Shows the privacy-policy screen and lets the user either accept the policy or read it in an
 * external viewer. onCreate inflates the layout, fills the injected fields from the application
 * component, then builds PrivacyViewModel with the injected factory. Accepting records the choice
 * through the view model, then replaces this screen with MainActivity. Opening the link hands a
 * VIEW intent to the system; if no app handles it or the launch is refused, the user gets a toast
 * instead of a crash.
 */
package com.lordavex.fast.simplevpnpro.ui.privacy

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.lordavex.fast.simplevpnpro.MainActivity
import com.lordavex.fast.simplevpnpro.MyApplication
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.databinding.ActivityPrivacyBinding
import com.lordavex.fast.simplevpnpro.services.LogService

import javax.inject.Inject

class PrivacyActivity : AppCompatActivity() {
    private lateinit var privacyViewModel: PrivacyViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var logService: LogService
    private lateinit var binding: ActivityPrivacyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPrivacyBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        supportActionBar?.hide()
        (application as MyApplication).appComponent.inject(this)
        // Injection on the line above must run first, because viewModelFactory is lateinit and
        // reading it earlier would throw.
        privacyViewModel = ViewModelProvider(this, viewModelFactory).get(PrivacyViewModel::class.java)
        binding.policyAcceptButton.setOnClickListener {
            // Acceptance is recorded before navigating, so it happens even though this activity
            // finishes right after.
            privacyViewModel.acceptPolicy()
            gotoHomePage()
        }
        binding.policyLink.setOnClickListener {
            showPrivacy()
        }
    }

    private fun gotoHomePage() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        // Finishing removes this screen from the back stack, so pressing back in MainActivity does
        // not return here.
        finish()
    }

    private fun showPrivacy() {
        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://app-privacy.example/policy")
        )
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            val params = Bundle()
            // The analytics event carries an empty Bundle; only the event name identifies the
            // failure.
            logService.analyticLog("privacy_activity_not_found", params)
            val text = getString(R.string.m_error_privacy_activity_not_found)
            Toast.makeText(this, text, Toast.LENGTH_LONG).show()
        } catch (e: SecurityException) {
            e.printStackTrace()
            val text = "Security problems"
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
        }
    }
}
