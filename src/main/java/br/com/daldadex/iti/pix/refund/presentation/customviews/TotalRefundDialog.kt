/*
 * Bottom sheet asking the user to confirm a total refund. The view is inflated in onCreateView,
 * then onViewCreated sets the title's accessibility label and registers click handlers for the
 * dismiss, confirm and cancel buttons through InstrumentationCallbacks. Confirm and cancel run
 * their optional callbacks before closing the sheet, while dismiss only closes it.
 */
package br.com.daldadex.iti.pix.refund.presentation.customviews

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import br.com.daldadex.iti.pix.refund.R
import br.com.daldadex.iti.pix.refund.databinding.PixRefundDialogTotalValueBinding
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.elrerix.core.extensions.setAccessibility

class TotalRefundDialog : BaseBottomSheetDialogFragment() {
    /**
     * This is assigned in onCreateView, so it must not be read before that step.
     */
    private lateinit var binding: PixRefundDialogTotalValueBinding

    private var confirmListener: (() -> Unit)? = null
    private var cancelListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        binding = PixRefundDialogTotalValueBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            tvTitle.setAccessibility(
                shouldReadWithInteraction = true,
                label = getString(R.string.pix_refund_are_you_sure_asc)
            )

            InstrumentationCallbacks.setOnClickListenerCalled(btnDismiss) { onDismissClick(it) }
            InstrumentationCallbacks.setOnClickListenerCalled(btnConfirm) { onConfirmClick(it) }
            InstrumentationCallbacks.setOnClickListenerCalled(btnCancel) { onCancelClick(it) }
        }
    }

    /**
     * This closes the sheet without running either callback.
     */
    private fun onDismissClick(view: View) {
        dialog?.dismiss()
    }

    /**
     * A null listener is skipped, and the sheet is dismissed either way.
     */
    private fun onConfirmClick(view: View) {
        confirmListener?.let { it() }
        dismiss()
    }

    private fun onCancelClick(view: View) {
        cancelListener?.let { it() }
        dismiss()
    }

    fun setConfirmListener(listener: () -> Unit) {
        confirmListener = listener
    }
}
