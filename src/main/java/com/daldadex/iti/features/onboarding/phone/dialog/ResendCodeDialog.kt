/*
 * Shows a bottom sheet that lets the user ask for the verification code again by WhatsApp or SMS,
 * or go back to edit the phone number. All options come from the arguments bundle and are read
 * lazily on first use, and button clicks are forwarded to the ResendCodeDialogListener given
 * through setListener. onCreate hands the layout to initDialog, then onViewCreated binds the views
 * and calls updateUi, which picks the title, the visible buttons and the subtitle. When a
 * service-unavailable channel code is passed, showChannelUnavailable shows the unavailable message
 * instead of the normal subtitle.
 */
package com.daldadex.iti.features.onboarding.phone.dialog

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import br.com.daldadex.iti.feature.ui.custom.ButtonOutlineIconText
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.sdk.android.auth_ui_tokpag.custom.BaseBottomSheetDialogFragment

import com.daldadex.iti.common.domain.onboard.model.phone.ConfirmationMethodChannel
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.makeAccessibilityFocusable
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setVisibleOrGone
import com.daldadex.iti.features.onboarding.R

internal class ResendCodeDialog : BaseBottomSheetDialogFragment() {
    /**
     * getInt returns DEFAULT_INT_VALUE (0) when the key is absent, so 0 means no channel is
     * unavailable; the value is null only when there are no arguments at all, which skips the
     * whole subtitle block in updateUi.
     */
    private val serviceUnavailable: Int? by lazy {
        arguments?.getInt("KeyServiceUnavailable", DEFAULT_INT_VALUE)
    }
    /**
     * Falls back to an empty string when missing; that value is then shown in the subtitle and
     * phone text.
     */
    private val userPhone: String by lazy {
        arguments?.getString("keyUserPhone") ?: ""
    }
    /**
     * Enriched mode switches the title and subtitle and makes button visibility follow the
     * enriched flags instead of the plain ones.
     */
    private val isEnrichedPhone by lazy {
        arguments?.getBoolean("keyEnrichedPhoneValidation") ?: false
    }
    private val isWhatsAppEnabled by lazy {
        arguments?.getBoolean("keyWhatsAppValidationEnabled") ?: false
    }
    private val isSmsEnabled by lazy {
        arguments?.getBoolean("keySMSValidationEnabled") ?: false
    }
    private val isEnrichedWhatsAppEnabled by lazy {
        arguments?.getBoolean("keyEnrichedWhatsAppValidation") ?: false
    }
    private val isEnrichedSmsEnabled by lazy {
        arguments?.getBoolean("keyEnrichedSmsValidation") ?: false
    }

    /**
     * Nullable, so a resend click before setListener still dismisses the dialog but notifies no
     * one.
     */
    private var resendCodeListener: ResendCodeDialogListener? = null

    private lateinit var editPhoneButton: Button
    private lateinit var resendSmsButton: Button
    private lateinit var resendWhatsAppButton: ButtonOutlineIconText
    private lateinit var dragView: TextViewIcon
    private lateinit var dialogSubTitle: TextView
    private lateinit var dialogTitle: TextView
    private lateinit var userPhoneText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(R.layout.dialog_resend_code)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        updateUi()
    }

    private fun bindViews(view: View) {
        // Views are assigned only while a dialog exists; updateUi reads them unconditionally, so
        // it relies on this branch having run.
        if (dialog != null) {
            editPhoneButton = view.findViewById(R.id.btnEditPhone)
            resendSmsButton = view.findViewById(R.id.btnResendSMS)
            resendWhatsAppButton = view.findViewById(R.id.btnResendWhatsapp)
            dragView = view.findViewById(R.id.dragView)
            dialogSubTitle = view.findViewById(R.id.tvResendSubTitle)
            dialogTitle = view.findViewById(R.id.tvResendTitle)
            userPhoneText = view.findViewById(R.id.tvUserPhone)
        }
    }

    private fun updateUi() {
        // With accessibility enabled, the drag handle gets a close label, dismisses the dialog on
        // click and becomes focusable.
        context?.let {
            if (it.isAccessibilityEnabled()) {
                dragView.contentDescription = it.getString(R.string.close)
                dragView.setOnClickListener {
                    dismiss()
                }
                dragView.makeAccessibilityFocusable()
            }
        }

        dialogTitle.setAccessibilityHeading()

        dialogTitle.text = if (isEnrichedPhone) {
            getString(R.string.tv_resend_code_title_enriched)
        } else {
            getString(R.string.tv_resend_code_title)
        }

        resendWhatsAppButton.makeAccessibilityFocusable()
        // Example: an enriched phone with keyEnrichedWhatsAppValidation false hides this button
        // even when keyWhatsAppValidationEnabled is true.
        resendWhatsAppButton.setVisibleOrGone(
            if (isEnrichedPhone) {
                isEnrichedWhatsAppEnabled
            } else {
                isWhatsAppEnabled
            }
        )
        resendWhatsAppButton.setOnClickListener {
            resendCodeListener?.onResendWhatsAppClicked()
            dismiss()
        }

        resendSmsButton.setVisibleOrGone(
            if (isEnrichedPhone) {
                isEnrichedSmsEnabled
            } else {
                isSmsEnabled
            }
        )
        resendSmsButton.setOnClickListener {
            resendCodeListener?.onResendSmsClicked()
            dismiss()
        }

        // A nonzero channel takes the unavailable path and skips setting the phone text and the
        // edit listener below.
        serviceUnavailable?.let { channel ->
            if (channel != DEFAULT_INT_VALUE) {
                showChannelUnavailable(channel)
            } else {
                dialogSubTitle.text = if (isEnrichedPhone) {
                    getString(R.string.tv_enriched_phone_number_resend_code, userPhone)
                } else {
                    getString(R.string.tv_resend_code_subtitle)
                }
                userPhoneText.text = userPhone
                userPhoneText.setVisibleOrGone(!isEnrichedPhone)
                editPhoneButton.setVisibleOrGone(!isEnrichedPhone)
                // Unlike the resend buttons, editing does not dismiss the dialog itself.
                editPhoneButton.setOnClickListener {
                    resendCodeListener?.onEditPhoneClicked()
                }
            }
        }
    }

    /**
     * Only the WhatsApp channel value takes the first branch; any other nonzero code hides the SMS
     * button and turns the edit button into a receive-by-SMS action, which also does not dismiss
     * the dialog.
     */
    private fun showChannelUnavailable(channel: Int) {
        if (channel == ConfirmationMethodChannel.WHATS_APP.value) {
            dialogSubTitle.text = getString(R.string.resend_code_what_app_unavailable)
            resendWhatsAppButton.visibility = View.GONE
            editPhoneButton.visibility = View.GONE
        } else {
            dialogSubTitle.text = getString(R.string.resend_code_sms_unavailable)
            resendSmsButton.visibility = View.GONE
            editPhoneButton.text = getString(R.string.resend_code_receive_by_sms)
            editPhoneButton.setOnClickListener { resendCodeListener?.onReceiveBySmsClicked() }
        }
        userPhoneText.visibility = View.GONE
    }

    /**
     * Holds the listener in a plain field rather than in the arguments bundle, so it has to be set
     * on each dialog instance for clicks to be reported.
     */
    fun setListener(listener: ResendCodeDialogListener) {
        resendCodeListener = listener
    }

    companion object {
        private const val DEFAULT_INT_VALUE = 0
    }
}
