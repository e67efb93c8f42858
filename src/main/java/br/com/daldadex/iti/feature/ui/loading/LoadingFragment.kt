/*
 * The host starts this fragment with newInstance and then reports the awaited call through the
 * LoadingActionListener methods. Each report rewrites the message and the button text and sets
 * succeeded, which decides what the button's next tap sends back. The host is looked up again on
 * each tap instead of being kept, so taps do nothing while the fragment is detached.
 */
package br.com.daldadex.iti.feature.ui.loading

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import br.com.daldadex.iti.onboarding.R

/**
 * The wait for an account validation: shows the tips while the call runs, then its outcome. On
 * success the button goes on (LoadingResultListener.onSecondaryClick); on failure it retries
 * (onLoadingRetry); close leaves (onExitRequested). The hosting activity is the listener.
 */
class LoadingFragment : Fragment(R.layout.ob_fragment_loading), LoadingActionListener {

    interface LoadingResultListener {
        fun onLoadingRetry()
        fun onSecondaryClick()
        fun onExitRequested()
    }

    /**
     * Being a getter, this casts the current activity on every read. It is null when the fragment
     * is detached or the activity doesn't implement the interface.
     */
    private val listener get() = activity as? LoadingResultListener
    /**
     * A failure after a success sets this back to false, so a tap always matches the last outcome
     * shown.
     */
    private var succeeded = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment was created without arguments. A missing tips
        // list shows as empty text.
        val tips = requireArguments().getStringArrayList(TIPS).orEmpty()
        view.findViewById<TextView>(R.id.ob_loading_tips).text = tips.joinToString("\n")
        view.findViewById<View>(R.id.ob_loading_close).setOnClickListener { listener?.onExitRequested() }
        view.findViewById<Button>(R.id.ob_loading_button).setOnClickListener {
            if (succeeded) listener?.onSecondaryClick() else listener?.onLoadingRetry()
        }
    }

    override fun onLoadingSuccess() {
        succeeded = true
        showOutcome(R.string.ob_loading_success, R.string.ob_loading_continue)
    }

    override fun onLoadingFailure(cause: Throwable) {
        succeeded = false
        showOutcome(R.string.ob_loading_failure, R.string.ob_loading_retry)
    }

    private fun showOutcome(message: Int, button: Int) {
        // An outcome that arrives while there is no view is not shown, but succeeded is still
        // updated.
        val root = view ?: return
        root.findViewById<TextView>(R.id.ob_loading_message).setText(message)
        root.findViewById<Button>(R.id.ob_loading_button).apply {
            setText(button)
            // The button is made visible on either outcome, with the text for what it will do.
            visibility = View.VISIBLE
        }
    }

    companion object {
        private const val TIPS = "TIPS"
        private const val FLOW_TYPE = "ACCOUNT_VALIDATION_FLOW_TYPE"

        fun newInstance(tipsList: ArrayList<String>, accountValidationFlowType: String) = LoadingFragment().apply {
            arguments = bundleOf(TIPS to tipsList, FLOW_TYPE to accountValidationFlowType)
        }
    }
}
