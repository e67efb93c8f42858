/*
 * A bottom sheet that lets the user pick a Pix account type (current, savings or payment) for an
 * institution passed to show. show stores the institution, listener and tracker, then displays the
 * sheet at once. In onStart the views are looked up from the dialog and each option is wired to
 * report the institution and its TypePixAccount to the listener and then to the tracker. Any
 * dismissal reports a cancellation to the listener, and onDestroyView clears viewCache.
 */
package com.daldadex.iti.features.tedtef.ui.tedtef

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import com.daldadex.iti.common.domain.banklist.model.InstitutionBO
import com.daldadex.iti.core.extensions.getDrawableFromRes
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setAccessibilityProperties
import com.daldadex.iti.features.tedtef.R
import com.daldadex.iti.features.tedtef.model.TypePixAccount
import com.daldadex.iti.features.tedtef.tracker.TransferPickInstitutionAdobeTracking
import java.util.LinkedHashMap

class SelectTypeAccountPixSheetDialog : BaseBottomSheetDialogFragment() {

    /**
     * Only ever cleared in the shown code, via onDialogDismissed when the view is destroyed.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    lateinit var title: TextView
    lateinit var optionCurrentAccount: ConstraintLayout
    lateinit var optionSavingsAccount: ConstraintLayout
    lateinit var optionPayment: ConstraintLayout

    lateinit var icClose: ButtonIcon

    /**
     * These three are set only by show and are not saved in the Bundle, so after the fragment is
     * recreated they are null and every ?. call on them is skipped.
     */
    private var institution: InstitutionBO? = null
    private var listener: PixSelectAccountListener? = null
    private var tracking: TransferPickInstitutionAdobeTracking? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_select_type_account_pix)
        // show sets tracking before showNow, so on the first display it is already present here.
        tracking?.onLeave()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.background = getDrawableFromRes(com.daldadex.iti.features.tedtef.R.drawable.background_dialog_rounded_8)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so views are looked up and click listeners are set again each
        // time the sheet becomes visible.
        bindViews()
        setupCloseButton()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Fires on any dismissal, including the close button, because the selection handlers never
        // dismiss the sheet themselves.
        listener?.onSelectionCancelled()
    }

    private fun setupCloseButton() {
        icClose.apply {
            contentDescription = getString(br.com.daldadex.iti.sdk.customviews.R.string.close)
            setOnClickListener { dialog?.dismiss() }
        }
    }

    private fun bindViews() {
        // setupClickListeners below reads the lateinit views, so it depends on dialog being
        // non-null here.
        dialog?.let { dialog ->
            title = dialog.findViewById(R.id.title)
            optionCurrentAccount = dialog.findViewById(R.id.option_current_account)
            optionSavingsAccount = dialog.findViewById(R.id.option_savings_account)
            optionPayment = dialog.findViewById(R.id.option_payment)
            icClose = dialog.findViewById(R.id.tv_close_dialog)

            optionCurrentAccount.setAccessibilityHeading()
            optionSavingsAccount.setAccessibilityHeading()
            optionPayment.setAccessibilityHeading()

            // Move accessibility focus to the title once it is laid out
            title.post {
                // Posting waits until the title is attached and laid out, so the focus request can
                // reach a node that exists.
                title.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
                title.setAccessibilityProperties(true)
            }
        }
        setupClickListeners()
    }

    private fun setupClickListeners() {
        optionCurrentAccount.setOnClickListener { selectCurrentAccount() }
        optionSavingsAccount.setOnClickListener { selectSavingsAccount() }
        optionPayment.setOnClickListener { selectPaymentAccount() }
    }

    private fun selectCurrentAccount() {
        // With no institution set, a tap does nothing: neither the listener nor the tracker is
        // called.
        institution?.let {
            listener?.onPixAccountSelected(it, TypePixAccount.CURRENT)
            tracking?.trackAccountType(TypePixAccount.CURRENT)
        }

    }

    private fun selectSavingsAccount() {
        institution?.let {
            listener?.onPixAccountSelected(it, TypePixAccount.SAVINGS)
            tracking?.trackAccountType(TypePixAccount.SAVINGS)
        }
    }

    private fun selectPaymentAccount() {
        institution?.let {
            listener?.onPixAccountSelected(it, TypePixAccount.PAYMENT)
            tracking?.trackAccountType(TypePixAccount.PAYMENT)
        }
    }

    fun show(
        fragmentManager: FragmentManager,
        institution: InstitutionBO,
        listener: PixSelectAccountListener,
        adobeTracking: TransferPickInstitutionAdobeTracking
    ) = apply {
        // If the sheet is already added, a second call changes nothing and the first institution
        // and listener stay in place; apply returns this sheet either way.
        if (!isAdded) {
            this.institution = institution
            this.listener = listener
            this.tracking = adobeTracking
            // showNow commits at once, so onCreate and the later lifecycle callbacks see the
            // fields set just above.
            showNow(fragmentManager, this::class.simpleName)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onDialogDismissed()
    }

    override fun onDialogDismissed() {
        viewCache.clear()
    }
}
