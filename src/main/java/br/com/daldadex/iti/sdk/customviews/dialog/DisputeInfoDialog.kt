/*
 * Shows a bottom-sheet dialog whose title, message, button label, button visibility and optional
 * image come from the fragment arguments. onCreate copies each argument into a field, falling back
 * to defaults, and onViewCreated later pushes those fields into the views, so these fields are the
 * state passed between the two callbacks. Tapping the confirm button, the close button or the
 * decorator view dismisses the dialog.
 */
package br.com.daldadex.iti.sdk.customviews.dialog

import android.os.Bundle
import android.view.View
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.applyStrikeThroughStyle
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getDrawableCompat
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showIf
import kotlinx.android.synthetic.main.dialog_dispute_info.*

class DisputeInfoDialog : BaseBottomSheetDialogFragment() {

    private var titleText: String = ""
    private var messageText: CharSequence = ""
    private var buttonText: String = ""
    private var showCloseButton: Boolean = false
    private var showButton: Boolean = true
    private var imageInfoResource: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any view exists; the synthetic view properties used in onViewCreated belong
        // to dialog_dispute_info.
        setLayoutResId(R.layout.dialog_dispute_info)
        titleText = arguments?.getString(DISPUTE_TITLE_KEY).orEmpty()
        messageText = arguments?.getCharSequence(DISPUTE_MESSAGE_KEY) ?: ""
        // When there are no arguments, or the label key is absent, the label falls back to the
        // got_it string.
        buttonText = arguments?.getString(DISPUTE_MESSAGE_BUTTOM)
                ?: getString(R.string.got_it)
        showCloseButton = arguments?.getBoolean(DISPUTE_SHOW_CLOSE_BUTTON) ?: false
        // Bundle.getBoolean returns false for a missing key, so the true default takes effect only
        // when arguments itself is null.
        showButton = arguments?.getBoolean(DISPUTE_SHOW_BUTTON) ?: true
        // Bundle.getInt yields 0 for a missing key, so this is null only without arguments and 0
        // when no image was given; expandBottomSheet treats both as no image.
        imageInfoResource = arguments?.getInt(DISPUTE_IMAGE_INFO)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads imageInfoResource, so it depends on onCreate having filled that field first.
        expandBottomSheet()

        tvDisputeMessage.text = messageText
        btDisputeMessageConfirm.showIf(showButton)
        btDisputeMessageConfirm.text = buttonText
        btDisputeMessageConfirm.setOnClickListener(this::onConfirmClick)

        btClose.showIf(showCloseButton)
        btClose.setOnClickListener(this::onCloseClick)

        tvDisputeTitle.apply {
            text = titleText
            applyStrikeThroughStyle()
        }
        decoratorView.setOnClickListener { this.onDecoratorClick(it) }
    }

    private fun onDecoratorClick(view: View) {
        dismiss()
    }

    private fun onConfirmClick(view: View) {
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    // Shows the info image only when a non-zero drawable resource was passed.
    private fun expandBottomSheet() {
        imageInfoResource?.let {
            // Example: a missing image key reads as 0, so ivDisputeInfo keeps whatever visibility
            // the layout gives it.
            if (it != 0) {
                ivDisputeInfo.showIf(true)
                ivDisputeInfo.setImageDrawable(ivDisputeInfo.context.getDrawableCompat(it))
            }
        }
    }

    // Left empty, so closing this dialog triggers no extra work here.
    override fun onDialogDismissed() {

    }

    companion object {
        private const val DISPUTE_TITLE_KEY = "DisputeTitleKey"
        private const val DISPUTE_MESSAGE_KEY = "DisputeMessageKey"
        private const val DISPUTE_MESSAGE_BUTTOM = "DisputeMessageButton"
        private const val DISPUTE_SHOW_CLOSE_BUTTON = "DisputeCloseButton"
        private const val DISPUTE_SHOW_BUTTON = "DisputeButton"
        private const val DISPUTE_IMAGE_INFO = "DisputeImageInfo"
    }
}
