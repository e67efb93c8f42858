/*
 * Shows an error dialog fragment configured through the nested Builder. The Builder fills a
 * private BuilderData holder and hands it to a new fragment when shown. Once the view exists,
 * onViewCreated runs a fixed sequence: it sets the status bar and background colours, picks styles
 * from the contrast flag, fills in image and texts, then wires the buttons. Every step reads the
 * shared builder field, so it must be assigned before the dialog or view is created.
 */
package br.com.daldadex.iti.prepaid.feat.error

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.prepaid.R
import br.com.daldadex.iti.prepaid.extension.setStatusBarColor
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.getColorAttr

class GenericErrorDialog() : DialogFragment() {

    /**
     * Each lookup runs once on first access and uses view!!, so these fields can only be touched
     * after onCreateView has returned the inflated layout.
     */
    private val closeButton by lazy { view!!.findViewById<View>(R.id.ib_error_close) as IdsIconButton }
    private val titleView by lazy { view!!.findViewById<View>(R.id.it_error_title) as IdsText }
    private val button by lazy { view!!.findViewById<View>(R.id.imb_error_button) as IdsMainButton }
    private val imageView by lazy { view!!.findViewById<View>(R.id.iv_error_image) as AppCompatImageView }
    private val subtitleView by lazy { view!!.findViewById<View>(R.id.it_error_subtitle) as IdsText }
    private val rootView by lazy { view!!.findViewById<View>(R.id.root) as ConstraintLayout }
    /**
     * Assigned only through the private constructor that Builder.show uses; read in onCreateDialog
     * and every bind and style step.
     */
    private lateinit var builder: BuilderData

    private constructor(builderData: BuilderData) : this() {
        builder = builderData
    }

    /**
     * Builds a plain Dialog with the title bar removed, or falls back to the default
     * DialogFragment dialog when no context is attached. Either way it copies the cancelable flag,
     * which defaults to true.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = context?.let {
            Dialog(it, R.styleable.AppCompatTheme_alertDialogTheme).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
            }
        }

        isCancelable = builder.isCancelable

        return dialog ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.prepaid_dialog_generic_error_template, container, false)
    }

    /**
     * The style calls run before bindContent, so the style is already on each view when its text
     * is set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyStatusBarColor()
        applyBackgroundColor()
        applyStyles()
        bindContent()
        bindButtons()
    }

    private fun bindContent() {
        imageView.setImageResource(builder.imgIdResource)
        titleView.text = builder.title
        subtitleView.text = builder.subTitle
        button.text = builder.buttonText
    }

    /**
     * The action button stays visible only when a buttonAction was given; otherwise it is GONE and
     * the text set in bindContent is not shown. The close button always gets a listener.
     */
    private fun bindButtons() {
        if (builder.buttonAction != null) {
            button.setOnClickListener { onActionClick(this, it) }
        } else {
            button.visibility = View.GONE
        }

        closeButton.setOnClickListener { onCloseClick(this, it) }
    }

    /**
     * Passes the dialog itself to the handler, so the caller decides whether to dismiss; nothing
     * here dismisses it.
     */
    private fun onActionClick(dialog: GenericErrorDialog, view: View) {
        dialog.builder.buttonAction?.invoke(dialog)
    }

    /**
     * With no closeButtonHandler set, tapping close does nothing.
     */
    private fun onCloseClick(dialog: GenericErrorDialog, view: View) {
        dialog.builder.closeButtonHandler?.invoke(dialog)
    }

    private fun applyStyles() {
        subtitleView.setIdsStyle(getSubtitleStyle())
        titleView.setIdsStyle(getTitleStyle())
        button.setIdsStyle(getButtonStyle())
    }

    /**
     * Applies the colour only when a context, a resolved colour and a window all exist. The flag
     * passed is the negation of isDarkContrast, so it is true with the defaults.
     */
    private fun applyStatusBarColor() {
        context?.let {
            resolveContrastColor()?.let { color ->
                dialog?.window?.let { window ->
                    window.setStatusBarColor(color, !builder.isDarkContrast)
                }
            }
        }
    }

    private fun applyBackgroundColor() {
        context?.let { context ->
            rootView.setBackgroundColor(ContextCompat.getColor(context, builder.backgroundColor))
        }
    }

    /**
     * Dark contrast takes the onLight contrast attribute and light contrast takes onDark. The
     * result is null when no context is attached.
     */
    private fun resolveContrastColor(): Int? = if (builder.isDarkContrast) {
        context?.getColorAttr(R.attr.ids_color_contrast_onLight)

    } else
        context?.getColorAttr(R.attr.ids_color_contrast_onDark)

    /**
     * With the default isDarkContrast of false, this and the next two getters pick the OnLight
     * title, the OnLight subtitle and the Default primary button.
     */
    private fun getTitleStyle(): Int = if (builder.isDarkContrast)
        R.style.Ids_Text_Title_OnDark_Base
    else
        R.style.Ids_Text_Title_OnLight_Base

    private fun getSubtitleStyle(): Int = if (builder.isDarkContrast)
        R.style.Ids_Text_Subtitle_OnDark
    else
        R.style.Ids_Text_Subtitle_OnLight


    private fun getButtonStyle(): Int = if (builder.isDarkContrast)
        R.style.Ids_MainButton_NoIcon_Fill_OnDark_Primary
    else
        R.style.Ids_MainButton_NoIcon_Fill_Default_Primary

    /**
     * Each setter writes into the same BuilderData and returns this Builder for chaining. Every
     * call to show builds a new fragment from that same data object.
     */
    class Builder {
        private val data = BuilderData()

        fun setTitle(title: String): Builder = apply {
            data.title = title
        }

        fun setSubTitle(subTitle: String): Builder = apply {
            data.subTitle = subTitle
        }

        fun setButtonText(buttonText: String): Builder = apply {
            data.buttonText = buttonText
        }

        fun setButtonAction(buttonAction: (GenericErrorDialog) -> Unit): Builder = apply {
            data.buttonAction = buttonAction
        }

        fun setCloseButtonHandler(action: (GenericErrorDialog) -> Unit): Builder = apply {
            data.closeButtonHandler = action
        }

        /**
         * The return type is inferred as Builder through apply.
         */
        fun setImgIdResource(imgIdResource: Int) = apply {
            data.imgIdResource = imgIdResource
        }

        fun show(manager: FragmentManager, tag: String) {
            GenericErrorDialog(data).show(manager, tag)
        }
    }

    /**
     * The val fields keep their defaults because Builder has no setter for them. So every dialog
     * uses the light-contrast styles, stays cancelable and has a white background unless this
     * class changes.
     */
    private data class BuilderData(
        val isDarkContrast: Boolean = false,
        val isCancelable: Boolean = true,
        var title: String = "",
        var subTitle: String = "",
        var buttonText: String = "",
        private val headerTitle: String = "",
        var imgIdResource: Int = R.drawable.prepaid_ic_broken_pencil,
        val backgroundColor: Int = R.color.iti_c_white,
        private val headerRightIcon: Int = R.string.itimalia_icon_close,
        private val headerLeftIcon: Int = R.string.itimalia_icon_back_left,
        private val leftIconDescription: String = "",
        private val rightIconDescription: String = "",
        var buttonAction: ((GenericErrorDialog) -> Unit)? = null,
        var closeButtonHandler: ((GenericErrorDialog) -> Unit)? = null
    )

}
