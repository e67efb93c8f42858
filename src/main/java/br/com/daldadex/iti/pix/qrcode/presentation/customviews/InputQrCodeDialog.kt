/*
 * Shows a bottom sheet where the user types a QR code payload by hand and passes it to a listener
 * on confirm. Callers build it, optionally with a tracker fired once in onCreate, then call show,
 * which stores the listener and earlier text before attaching the fragment. When the view is
 * created, views are bound, the field is pre-filled and clicks are wired. A text watcher keeps the
 * confirm and clear controls, the divider style and the input's accessibility text in step with
 * whether the field holds non-blank text.
 */
package br.com.daldadex.iti.pix.qrcode.presentation.customviews

import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.pix.qrcode.R
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import br.com.daldadex.iti.pix.qrcode.tracker.PixQrCodeTracker
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getCompatColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getCompatDrawable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.isAccessibilityDisabled
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibilityRole
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupInputAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showKeyboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.updateInputAccessibility
import com.elrerix.ititextviewicon.ItiTextViewIcon

class InputQrCodeDialog() : BaseBottomSheetDialogFragment() {

    private lateinit var titleView: TextView
    private lateinit var clearTextView: TextView
    private lateinit var closeIcon: ButtonIcon
    private lateinit var cameraIcon: ItiTextViewIcon
    private lateinit var inputBarcode: EditText
    private lateinit var confirmButton: Button
    private lateinit var dividerView: View
    private var listener: InputQrCodeListener? = null
    private var previousQrCode = ""

    private var tracker: PixQrCodeTracker? = null

    /**
     * The tracker lives only in this field, so an instance the system recreates through the
     * no-argument constructor has no tracker and no listener.
     */
    constructor(tracker: PixQrCodeTracker?) : this() {
        this.tracker = tracker
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.pix_dialog_input_qrcode)
        tracker?.track()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        setupListeners()
    }

    private fun setupListeners() {
        closeIcon.setContentDescription(getString(R.string.close))
        closeIcon.setOnClickListener(::onCloseClicked)
        confirmButton.setOnClickListener(::onConfirmClicked)
        cameraIcon.setOnClickListener(::onCameraClicked)
        clearTextView.setOnClickListener(::onClearClicked)
    }

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.title)
        clearTextView = view.findViewById(R.id.tv_clear_text)
        closeIcon = view.findViewById(R.id.tv_close_dialog)
        cameraIcon = view.findViewById(R.id.camera_icon)
        inputBarcode = view.findViewById(R.id.et_input_barcode)
        confirmButton = view.findViewById(R.id.btn_confirm)
        dividerView = view.findViewById(R.id.divider_input)
        // The watcher is attached before the pre-fill so that setting the text runs it; a previous
        // code of "abc" therefore opens with confirm and clear already enabled.
        inputBarcode.addTextChangedListener(createTextWatcher())
        inputBarcode.setText(previousQrCode)
        cameraIcon.setTextColor(getCompatColor(R.color.pink_california_FF5592))
        configureViews()
    }

    private fun configureViews() {

        clearTextView.setButtonAccessibilityRole()

        cameraIcon.setButtonAccessibilityRole()

        titleView.configureAccessibility(true)
        // With accessibility active, focus is moved to the close icon after layout through post;
        // otherwise the keyboard is raised on the input instead.
        if (!requireContext().isAccessibilityDisabled()) {
            closeIcon.post(::focusCloseIcon)
        } else {
            inputBarcode.showKeyboard(true)
        }
        inputBarcode.setupInputAccessibility(getString(R.string.acs_input_qrcode_pix))
    }

    fun show(manager: FragmentManager, listener: InputQrCodeListener, previousQrCode: String): InputQrCodeDialog {
        this.listener = listener
        this.previousQrCode = previousQrCode
        // showNow commits synchronously, so the view lifecycle reads the listener and previous
        // text assigned just above; the class's simple name is the fragment tag.
        showNow(manager, this::class.simpleName)
        return this
    }

    private fun createTextWatcher(): TextWatcher {
        return object : SimpleTextWatcher() {
            override fun onTextChanged(sequence: CharSequence, start: Int, before: Int, count: Int) {
                // isBlank treats whitespace as empty, so typing "   " leaves confirm and clear
                // disabled and the divider grey.
                val hasText = !sequence.isBlank()
                confirmButton.isEnabled = hasText
                clearTextView.isEnabled = hasText

                val mainColor = getCompatColor(R.color.pink_california_FF5592)
                clearTextView.setTextColor(
                    if (hasText) mainColor else getCompatColor(
                        R.color.grey_light_B9B9B9
                    )
                )

                if (hasText) {
                    // Non-blank text swaps the divider to a gradient drawable, while empty text
                    // restores a flat grey color.
                    dividerView.background = getCompatDrawable(R.drawable.gradient_background)
                } else {
                    dividerView.setBackgroundColor(getCompatColor(R.color.grey_light_B9B9B9))
                }

                // The input's accessibility text is refreshed on every change so it carries the
                // current content.
                inputBarcode.updateInputAccessibility(getString(R.string.acs_input_qrcode_pix), sequence.toString())
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dialog?.dismiss()
    }

    private fun onConfirmClicked(view: View) {
        // The dialog is dismissed before notifying, and the listener gets the raw text,
        // surrounding spaces included.
        dialog?.dismiss()
        listener?.onQrCodeEntered(inputBarcode.text.toString())
    }

    private fun onCameraClicked(view: View) {
        // The camera icon only dismisses and never calls the listener.
        dialog?.dismiss()
    }


    private fun onClearClicked(view: View) {
        // Clearing goes through the watcher, which disables confirm and clear again.
        inputBarcode.setText("")
    }

    private fun focusCloseIcon() {
        closeIcon.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null)
    }
}
