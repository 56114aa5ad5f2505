/*
 * Shows details of the current connection: the server's country and IP, how long it has been
 * connected, and total bytes in and out, plus an optional ad block. onCreateView inflates the
 * layout. onViewCreated then injects dependencies, gets the view model through the injected
 * factory, starts the ad, and subscribes to four LiveData streams. Each subscription finds its
 * TextView and does one of two things. When a value is present, it fills the view with HTML text
 * and shows it. When the value is null, it clears the text and hides the view. Injection must run
 * before the view model is built, because the factory is lateinit.
 */
package com.lordavex.fast.simplevpnpro.ui.connectinfo

import android.os.Bundle
import android.text.Html
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.lordavex.fast.simplevpnpro.MyApplication
import com.lordavex.fast.simplevpnpro.R
import com.lordavex.fast.simplevpnpro.databinding.FragmentConnectInfoBinding
import com.lordavex.fast.simplevpnpro.services.ads.TemplateView
import javax.inject.Inject

class ConnectInfoFragment : Fragment() {

    /**
     * This is filled by the application component's inject call in onViewCreated, so reading it
     * before that call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var connectInfoViewModel: ConnectInfoViewModel
    private lateinit var binding: FragmentConnectInfoBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //DI
        (requireActivity().application as MyApplication).appComponent.inject(this)

        // Callers pass a string resource id under "result_string", and it is resolved with
        // getString into the connect_message view.
        if (arguments != null){
            val res = arguments?.getInt("result_string")
            val message = requireView().findViewById<TextView>(R.id.connect_message)
            message.text = getString(res!!)
        }

        // Passing this makes the view model scoped to the fragment, so it outlives view
        // recreation. It is created after injection because it needs viewModelFactory.
        connectInfoViewModel = ViewModelProvider(this, viewModelFactory)
            .get(ConnectInfoViewModel::class.java)

        //ads
        val templateView = view.findViewById<TemplateView>(R.id.my_template)
        connectInfoViewModel.initAd(requireActivity(), templateView)

        // Only true shows the ad container; false or a null value both fall to the else branch and
        // hide it.
        connectInfoViewModel.isAdsShow().observe(viewLifecycleOwner, Observer {
            requireView().findViewById<LinearLayout>(R.id.ad_container).visibility =
                when(it){
                    true -> View.VISIBLE
                    else -> View.GONE
                }
        })

        //Server info
        connectInfoViewModel.server.observe(viewLifecycleOwner, Observer {
            val tvRes = requireView().findViewById<TextView>(R.id.connect_info)
            // The server line is shown only when both the wrapper and its data are non-null.
            // Otherwise it is emptied and hidden, so an old country or IP does not stay on screen.
            when (it != null && it.data != null){
                true -> {
                    tvRes.text = Html.fromHtml("Country: <b>" + it.data!!.country +
                            "</b>, IP: <b>" + it.data!!.ip + "</b>")
                    tvRes.visibility = View.VISIBLE
                }
                else -> {
                    tvRes.text = ""
                    tvRes.visibility = View.GONE
                }
            }
        })

        //Duration
        connectInfoViewModel.connectDuration.observe(viewLifecycleOwner, Observer {
            val tvRes = requireView().findViewById<TextView>(R.id.connect_duration)
            // A null duration hides the line instead of showing a zero time.
            when (it != null){
                true -> {
                    tvRes.text = Html.fromHtml(
                        "Duration: <b>" + formateTime(it) + "<b/>")
                    tvRes.visibility = View.VISIBLE
                }
                else -> {
                    tvRes.text = ""
                    tvRes.visibility = View.GONE
                }
            }
        })

        //Tx-Rx bytes
        connectInfoViewModel.connectBytes.observe(viewLifecycleOwner, Observer {
            val tvRes = requireView().findViewById<TextView>(R.id.connect_bytes)
            when (it != null){
                true -> {
                    tvRes.text = Html.fromHtml(
                            "Total in: <b>" + formatBytes(it.inBytes) + "</b>, Total out: <b>" +
                                    formatBytes(it.outBytes) + "</b>")
                    tvRes.visibility = View.VISIBLE
                }
                else -> {
                    tvRes.text = ""
                    tvRes.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Helper method to convert bytes to a human readable string
     *
     * @param bytes the number of bytes
     * @return a human readable string representing the bytes. eg 2.3 Kb
     */
    fun formatBytes(bytes: Long): String {
        // formatShortFileSize picks the unit and rounding from the context's locale and settings,
        // giving a short form with few digits.
        return Formatter.formatShortFileSize(requireActivity(), bytes)
    }

    /**
     * Helper method to convert milliseconds to a human readable string
     *
     * @param time the number of milliseconds
     * @return a human readable string representing the time eg 1h 5m 12s
     */
    fun formateTime(time: Long): String {
        // Integer division truncates each unit. For example, 3723456 ms gives timeSec 3723, hours
        // 1, hoursSec 123, minutes 2 and seconds 3723-3600-120=3, so the result is "1h 2m 3s".
        val timeSec = time/1000
        val hours = timeSec / 3600
        val hoursSec = (timeSec - hours*3600)
        val minutes = hoursSec/60
        val seconds = timeSec-hours*3600-minutes*60

        var res = ""
        if (hours > 0) res += hours.toString() + "h "

        // Minutes are printed whenever hours are, even if zero, so 3600000 ms gives "1h 0m 0s". A
        // time under a minute, such as 45000 ms, gives just "45s".
        if (hours > 0 || minutes > 0) res += minutes.toString() + "m "
        res += seconds.toString() + "s"

        return res
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentConnectInfoBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }
}
