/*
 * A bottom sheet lets the user type a code by hand and hands it to a listener on confirm. onAttach
 * picks the listener, onCreate sets the layout and fires a tracking call, and onViewCreated binds
 * the views before wiring click handlers. That order matters, because the lateinit view fields are
 * only filled during binding. A text watcher attached during binding enables the confirm and clear
 * controls only while the input holds non-blank text. It also recolors the clear control and
 * divider depending on whether the session entity type is the personal one.
 */
package com.daldadex.iti.features.payment.presentation.qrcode

import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import br.com.daldadex.iti.sdk.customviews.dialog.BaseBottomSheetDialogFragment
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.customviews.iconitau.TextViewIcon
import br.com.daldadex.iti.sdk.customviews.textwatcher.SimpleTextWatcher
import com.daldadex.iti.core.extensions.attrColor
import com.daldadex.iti.core.extensions.color
import com.daldadex.iti.core.extensions.drawable
import com.daldadex.iti.core.extensions.hideFromAccessibility
import com.daldadex.iti.core.extensions.isAccessibilityEnabled
import com.daldadex.iti.core.extensions.makeAccessibilityHeading
import com.daldadex.iti.core.extensions.makeClickableAndAccessible
import com.daldadex.iti.core.extensions.setA11yDescription
import com.daldadex.iti.core.extensions.setA11yLabel
import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.flows.paymentconfirmation.PaymentAdobeTrackerImpl

class InputQrCodeDialog : BaseBottomSheetDialogFragment() {

    // region Propriedades
    private var listener: InputQrCodeListener? = null
    private lateinit var icClose: ButtonIcon
    private lateinit var icCamera: TextViewIcon
    private lateinit var inputBarcode: EditText
    private lateinit var btnConfirm: Button
    private lateinit var icClear: TextView
    private lateinit var titleView: TextView
    private lateinit var dividerInput: View
    private var barcodeText = ""
    // endregion

    // region Metodos de Ciclo de Vida
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The parent fragment takes priority over the host context; if neither implements the
        // listener it stays null and confirming only dismisses.
        listener = parentFragment as? InputQrCodeListener ?: context as? InputQrCodeListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setLayoutResId(R.layout.dialog_input_qrcode)
        PaymentAdobeTrackerImpl.trackPaymentDetails()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        expandBottomSheet()
    }
    // endregion

    // region Configuração de UI
    private fun expandBottomSheet() {
        // Configurar descrições de acessibilidade
        icClose.contentDescription = getString(R.string.close)

        // Configurar listeners
        icClose.setOnClickListener { dialog?.dismiss() }

        btnConfirm.setOnClickListener {
            // Dismisses before reporting, and passes the raw text without trimming.
            dialog?.dismiss()
            listener?.onCodeEntered(inputBarcode.text.toString())
        }

        icCamera.setOnClickListener {
            // Only closes the dialog; nothing is reported to the listener.
            dialog?.dismiss()
        }

        icClear.setOnClickListener {
            // Setting empty text fires the watcher, which disables confirm and clear again and
            // greys them out.
            inputBarcode.setText("")
        }
    }
    // endregion

    // region Monitoramento de Input
    private fun createTextWatcher(): TextWatcher {
        return object : SimpleTextWatcher() {
            override fun onTextChanged(char: CharSequence, start: Int, before: Int, count: Int) {
                // isNotBlank treats whitespace-only input as empty, so "   " keeps confirm
                // disabled.
                val hasTypedText = char.isNotBlank()

                // Atualiza estado dos botões
                btnConfirm.isEnabled = hasTypedText
                icClear.isEnabled = hasTypedText

                // Define cor do botão de limpar
                val activeColorClearText = when {
                    // Personal entities get a fixed pink; all others take the theme's
                    // gradientStart attribute.
                    checkPersonalEntity() -> color(R.color.pink_california_FF5592)
                    else -> attrColor(R.attr.gradientStart)
                }

                icClear.setTextColor(
                    if (hasTypedText) activeColorClearText
                    else color(R.color.grey_light_B9B9B9)
                )

                // Atualiza o background do divisor
                if (hasTypedText) {
                    // For example, a personal entity typing "1" gets gradient_background, while
                    // any other entity type gets pj_gradient_background.
                    dividerInput.background = drawable(
                        when {
                            checkPersonalEntity() -> R.drawable.gradient_background
                            else -> R.drawable.pj_gradient_background
                        }
                    )
                } else {
                    dividerInput.setBackgroundColor(color(R.color.grey_light_B9B9B9))
                }

                // Atualiza descrição de acessibilidade
                inputBarcode.setA11yDescription(getString(R.string.acs_input_qrcode_pix), char.toString())
            }
        }
    }

    // endregion

    // region Metodos Auxiliares
    private fun checkPersonalEntity(): Boolean {
        // Compares the session's entity type with the PF character, so any other value counts as
        // non-personal.
        return SessionUtil.entityType() == EntityType.PF.character
    }

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.title)
        icClear = view.findViewById(R.id.tv_clear_text)
        icClose = view.findViewById(R.id.tv_close_dialog)
        icCamera = view.findViewById(R.id.camera_icon)
        inputBarcode = view.findViewById(R.id.et_input_barcode)
        btnConfirm = view.findViewById(R.id.btn_confirm)
        dividerInput = view.findViewById(R.id.divider_input)

        // The watcher is attached before the text is set, so setText runs it once and the initial
        // button states and colors match barcodeText.
        inputBarcode.addTextChangedListener(createTextWatcher())
        inputBarcode.setText(barcodeText)

        if (checkPersonalEntity()) {
            // Only personal entities recolor the camera icon; others keep the layout's color.
            icCamera.setTextColor(color(R.color.pink_california_FF5592))
        }

        setupAccessibility()
    }

    private fun setupAccessibility() {
        icClear.makeClickableAndAccessible()
        icCamera.makeClickableAndAccessible()
        titleView.makeAccessibilityHeading(true)

        // With accessibility on, focus jumps to the close button; otherwise the input is hidden
        // from accessibility services.
        if (requireContext().isAccessibilityEnabled()) {
            // Posting defers the focus action until the view has been laid out, so it targets an
            // attached node.
            icClose.post { icClose.performAccessibilityAction(AccessibilityNodeInfo.ACTION_ACCESSIBILITY_FOCUS, null) }
        } else {
            inputBarcode.hideFromAccessibility(true)
        }

        // The label is set once here, while the watcher refreshes the description with the typed
        // text on each change.
        inputBarcode.setA11yLabel(getString(R.string.acs_input_qrcode_pix))
    }
    // endregion
}
