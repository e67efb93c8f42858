/*
 * Builds and immediately shows a confirmation bottom sheet with an optional image, title and
 * subtitle, a confirm button that can show a loading state, and an optional cancel button. A
 * Builder collects the settings, either through chained setters or through a receiver block that
 * runs inside build. The private constructor then inflates the content layout and shows the sheet
 * under the given tag, and init fills each view from the Builder's values. Both button actions
 * receive the wrapper itself, so callers can call setConfirmLoading or dismiss from inside them.
 */
package br.com.daldadex.iti.prepaid.feat.modal

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.temp.PrepaidItiLoadingButton
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityLabel
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.elrerix.bottomsheet.BottomSheetProvider
import com.elrerix.bottomsheet.BottomSheetView
import com.elrerix.core.extensions.setAccessibilityRole
import com.elrerix.ititextviewicon.ItiTextViewIcon

class PrepaidConfirmationBottomSheetWrapper private constructor(
    context: Context,
    tag: String,
    builder: Builder
) {
    private val contentLayout: ConstraintLayout =
        LayoutInflater.from(context).inflate(R.layout.view_prepaid_confirmation_bottomsheet_content, null) as ConstraintLayout

    /**
     * Each lazy lookup searches contentLayout on first access, which happens in init, after the
     * layout has been inflated.
     */
    private val arrowDecorator: ItiTextViewIcon by lazy { contentLayout.findViewById(R.id.tvArrowDecorator) }

    private val confirmationImage: ImageView by lazy { contentLayout.findViewById(R.id.ivConfirmationImage) }

    private val confirmationTitle: TextView by lazy { contentLayout.findViewById(R.id.tvConfirmationTitle) }

    private val confirmationSubtitle: TextView by lazy { contentLayout.findViewById(R.id.tvConfirmationSubtitle) }

    private val confirmButton: PrepaidItiLoadingButton by lazy { contentLayout.findViewById(R.id.btnConfirmationConfirm) }

    private val cancelButton: Button by lazy { contentLayout.findViewById(R.id.btnConfirmationCancel) }

    /**
     * Property initializers run in declaration order, so this must stay below contentLayout. The
     * sheet is shown here, before init populates its views. false is passed to setCancelable, so
     * closing relies on dismiss().
     */
    private val bottomSheet: BottomSheetView = BottomSheetProvider(context) {
        setCancelable { false }
        setShowHideIndicator { true }
        setView { contentLayout }
    }.show(tag)

    init {
        setupAccessibility()
        setConfirmationImage(builder.imageRes)
        setConfirmationTitle(builder.title)
        setConfirmationSubtitle(builder.subtitle)
        setConfirmButton(context.getStringOrEmpty(builder.confirmTextRes), builder.confirmAction)
        setCancelButton(context.getStringOrEmpty(builder.cancelTextRes), builder.cancelable, builder.cancelAction)
    }

    private fun setupAccessibility() {
        arrowDecorator.setAccessibilityRole(accessibilityRole = "android.widget.Button")
        // Tapping the arrow dismisses the sheet directly without running cancelAction.
        arrowDecorator.setOnClickListener { dismiss() }
    }

    private fun setConfirmationImage(imageRes: Int) {
        confirmationImage.apply {
            // -1 is the Builder's default meaning no image. Any other value is passed to
            // setImageResource as a drawable id.
            if (imageRes != -1) {
                setImageResource(imageRes)
                show()
            } else {
                hide()
            }
        }
    }

    private fun setConfirmationTitle(title: String) {
        confirmationTitle.apply {
            text = title
            // An empty title, which is the Builder's default, hides the view rather than leaving a
            // blank line.
            if (title != "") show() else hide()
            setAccessibilityLabel()
        }
    }

    private fun setConfirmationSubtitle(subtitle: String) {
        confirmationSubtitle.apply {
            text = subtitle
            if (subtitle != "") show() else hide()
        }
    }

    private fun setConfirmButton(text: String, action: ((PrepaidConfirmationBottomSheetWrapper) -> Unit)?) {
        confirmButton.apply {
            setTextButton(text)
            // The confirm button never dismisses the sheet by itself. The action must call
            // dismiss() on the wrapper it receives, or toggle loading while work runs.
            setButtonOnClickListener { action?.invoke(this@PrepaidConfirmationBottomSheetWrapper) }
            // Shown unconditionally, even when getStringOrEmpty returned "" for a missing
            // resource.
            show()
        }
    }

    private fun setCancelButton(text: String, cancelable: Boolean, action: ((PrepaidConfirmationBottomSheetWrapper) -> Unit)?) {
        cancelButton.apply {
            // cancelTextRes defaults to -1, which getStringOrEmpty turns into "". So the cancel
            // button stays hidden unless setCancelButton was called with a valid string.
            if (text != "") {
                setText(text)
                setOnClickListener {
                    action?.invoke(this@PrepaidConfirmationBottomSheetWrapper)
                    // The caller's action runs first. The sheet is then dismissed only if
                    // cancelable was left true.
                    if (cancelable) dismiss()
                }
                show()
            } else {
                hide()
            }
        }
    }

    fun dismiss() {
        bottomSheet.dismiss()
    }

    /**
     * Lets the confirm action show progress while the sheet stays open, and clear it afterwards.
     */
    fun setConfirmLoading(loading: Boolean) {
        confirmButton.setLoading(loading)
    }

    /**
     * Each setter stores its value and returns this, so calls can be chained. Defaults produce a
     * sheet with no image, no text and only a confirm button.
     */
    class Builder(private val builderBlock: (Builder.() -> Builder)? = null) {

        var imageRes: Int = -1
            private set

        var title: String = ""
            private set

        var subtitle: String = ""
            private set

        var confirmTextRes: Int = R.string.prepaid_confirmation_bottomsheet_confirm
            private set

        var cancelTextRes: Int = -1
            private set

        var cancelable = true
            private set

        var cancelAction: ((PrepaidConfirmationBottomSheetWrapper) -> Unit)? = null
            private set

        var confirmAction: ((PrepaidConfirmationBottomSheetWrapper) -> Unit)? = null
            private set

        fun setImageRes(block: () -> Int): Builder {
            this.imageRes = block()
            return this
        }

        fun setTitle(block: () -> String): Builder {
            this.title = block()
            return this
        }

        fun setSubtitle(block: () -> String): Builder {
            this.subtitle = block()
            return this
        }

        fun setConfirmButton(
            @StringRes textRes: Int,
            action: ((PrepaidConfirmationBottomSheetWrapper) -> Unit)?
        ): Builder {
            confirmTextRes = textRes
            confirmAction = action
            return this
        }

        /**
         * By default will dismiss modal when pressing this action, if [cancelable] is false, will not dismiss
         */
        fun setCancelButton(
            @StringRes textRes: Int = R.string.prepaid_confirmation_bottomsheet_cancel,
            cancelable: Boolean = true,
            action: ((PrepaidConfirmationBottomSheetWrapper) -> Unit)? = null
        ): Builder {
            cancelTextRes = textRes
            this.cancelable = cancelable
            cancelAction = action
            return this
        }

        fun build(context: Context, tag: String): PrepaidConfirmationBottomSheetWrapper {
            // The block runs at build time, after any setters called directly, so values it sets
            // win. For example, setTitle { "A" } followed by a block calling setTitle { "B" }
            // shows "B".
            builderBlock
                ?.invoke(this)
            return PrepaidConfirmationBottomSheetWrapper(context, tag, this)
        }


    }

    companion object {

        /**
         * Maps an unknown resource id, such as the -1 default, to "" instead of throwing. That
         * empty string then drives the hide decisions above.
         */
        private fun Context.getStringOrEmpty(@StringRes textRes: Int) = try {
            getString(textRes)
        } catch (ex: Resources.NotFoundException) {
            ""
        }

    }

}
