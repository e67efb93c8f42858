/*
 * Inflates the print layout and routes the radio group and generate button to the Builder's
 * callbacks. The constructor also shows the sheet under the given tag, so build() both creates and
 * displays it. selectedTemplate holds the latest choice and is the value generate passes on.
 * setLoading shows the spinner and disables the button together.
 */
package com.example.itiprintpixqrcodebottomsheet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioGroup
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView

/**
 * The sheet that prints a pix QR code: the user picks a template ("black_and_white" or "colored")
 * and asks for the file; the screen shows loading on it while the file is made.
 */
class ItiPrintPixQrcodeBottomSheet private constructor(
    context: Context,
    tag: String,
    builder: Builder
) {
    /**
     * Inflated without a parent; BottomSheetProvider receives the root view through setView below.
     */
    private val sheetView: View =
        LayoutInflater.from(context).inflate(R.layout.bottom_sheet_iti_print_pix_qrcode, null)
    private val templateGroup: RadioGroup = sheetView.findViewById(R.id.rgTemplate)
    private val generateButton: Button = sheetView.findViewById(R.id.btnGenerate)
    private val loading: ProgressBar = sheetView.findViewById(R.id.pbLoading)
    /**
     * The value generate sends until the radio group reports a change.
     */
    private var selectedTemplate = BLACK_AND_WHITE
    private val bottomSheet: BottomSheetView

    init {
        // Any checked id other than rbColored, including -1 when the group is cleared, maps to
        // black and white.
        templateGroup.setOnCheckedChangeListener { _, checkedId ->
            selectedTemplate = if (checkedId == R.id.rbColored) COLORED else BLACK_AND_WHITE
            builder.templateSelectAction?.invoke(selectedTemplate)
        }
        // Sends the template current at tap time; without a generate action the tap does nothing.
        generateButton.setOnClickListener { builder.generateAction?.invoke(selectedTemplate) }
        bottomSheet = BottomSheetProvider(context) {
            setView { sheetView }
            setShowHideIndicator { true }
            // Dismissing the sheet runs rightIconAction, if one was set.
            setOnDismiss { builder.rightIconAction?.invoke() }
        }.show(tag)
    }

    fun bottomSheetView(): BottomSheetView? = bottomSheet

    fun setLoading(isLoading: Boolean) {
        loading.visibility = if (isLoading) View.VISIBLE else View.GONE
        // The button stays disabled for as long as loading is shown, so generate cannot be tapped
        // again meanwhile.
        generateButton.isEnabled = !isLoading
    }

    /**
     * Setters return the builder through apply, so calls can be chained.
     */
    class Builder(private val builderBlock: (Builder.() -> Unit)? = null) {
        var rightIconAction: (() -> Unit)? = null
            private set
        var templateSelectAction: ((String) -> Unit)? = null
            private set
        var generateAction: ((String) -> Unit)? = null
            private set

        fun setRightIconAction(action: () -> Unit) = apply { rightIconAction = action }

        fun setTemplateSelectAction(action: (template: String) -> Unit) = apply { templateSelectAction = action }

        fun setGenerateAction(action: (template: String) -> Unit) = apply { generateAction = action }

        fun build(context: Context, tag: String): ItiPrintPixQrcodeBottomSheet {
            // The block runs here, after any direct setter calls, so a setter inside the block
            // overrides one made earlier.
            builderBlock?.invoke(this)
            return ItiPrintPixQrcodeBottomSheet(context, tag, this)
        }
    }

    private companion object {
        const val BLACK_AND_WHITE = "black_and_white"
        const val COLORED = "colored"
    }
}
