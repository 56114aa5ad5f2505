/*
 * Support form that sends a message with an email address through SendViewModel and reports the
 * outcome. onCreateView inflates the binding and injects viewModelFactory. onViewCreated runs
 * later and relies on both lateinit fields already being set there. The view model's text LiveData
 * drives the feedback: the exact string "Sended" opens a success dialog, and any other value is
 * shown verbatim in a short snackbar.
 */
package com.lordavex.fast.simplevpnpro.ui.send

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.lordavex.fast.simplevpnpro.MyApplication
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.databinding.FragmentSendBinding

import javax.inject.Inject

class SendFragment : Fragment() {
    private lateinit var sendViewModel: SendViewModel
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var binding: FragmentSendBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sendViewModel =
            ViewModelProvider(this, viewModelFactory).get(SendViewModel::class.java)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so
        // binding.root is not touched after that.
        sendViewModel.text.observe(viewLifecycleOwner,
            {
                if (it == "Sended") {
                    showSuccessDialog()
                } else {
                    val snackBar = Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT)
                    snackBar.show()
                }
            })

        binding.button2.setOnClickListener {
            // Both fields are read at click time, so the current contents are sent along with the
            // view lifecycle owner.
            sendViewModel.send(
                viewLifecycleOwner,
                binding.editTextTextMultiLine2.text.toString(),
                binding.editTextTextEmailAddress.text.toString()
            )
        }
    }

    private fun showSuccessDialog() {
        val dialog = AlertDialog.Builder(activity)
        dialog.setTitle(getString(R.string.m_support_success_dialog_title))
        dialog.setMessage(getString(R.string.m_support_success_dialog_body))
        // The positive button only dismisses the dialog; the form contents are left as they are.
        dialog.setPositiveButton(getString(R.string.m_support_success_dialog_positive)) { dialog, which ->
            dialog.dismiss()
        }
        dialog.setIcon(R.mipmap.ic_launcher)
        val alert: AlertDialog = dialog.create()
        alert.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSendBinding.inflate(inflater, container, false)
        val root: View = binding.root
        (requireActivity().application as MyApplication).appComponent.inject(this)
        return root
    }
}
