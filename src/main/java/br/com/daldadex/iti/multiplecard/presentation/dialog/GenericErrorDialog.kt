/*
 * Displays a configurable error dialog: the nested Builder fills one BuilderData record, and
 * show() hands that same record to a new GenericErrorDialog through the private constructor.
 * onCreateDialog builds the window and routes the back button to the header actions. onCreateView
 * inflates the layout, and onViewCreated then applies window colors, background, styles, texts,
 * click actions and icon descriptions, in that order. Every style and color choice branches on
 * BuilderData.isDarkContrast. An instance made through the public no-argument constructor, as the
 * framework does when it recreates a fragment, has no BuilderData and dismisses itself.
 */
package br.com.daldadex.iti.multiplecard.presentation.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import br.com.daldadex.iti.multiplecard.R
import br.com.daldadex.iti.multiplecard.setWindowColors
import com.daldadex.ids.components.IdsMainButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.extension.resolveColorAttr
import com.elrerix.headerview.ItiHeaderView

class GenericErrorDialog() : DialogFragment() {

    /**
     * Set only by the private constructor. The helper methods read it without a check, and they
     * are reached only from the initialized branch of onViewCreated.
     */
    private lateinit var builder: BuilderData

    /**
     * Each lookup runs once on first access and is then cached. view!! throws if a lookup first
     * runs before onCreateView has returned a view, so these are read only from onViewCreated
     * onward.
     */
    private val headerView: ItiHeaderView by lazy { view!!.findViewById<View>(R.id.mc_iti_header_view) as ItiHeaderView }
    private val titleText: IdsText by lazy { view!!.findViewById<View>(R.id.mc_ids_title) as IdsText }
    private val primaryButton: IdsMainButton by lazy { view!!.findViewById<View>(R.id.ids_btn_primary) as IdsMainButton }
    private val alertImage: AppCompatImageView by lazy { view!!.findViewById<View>(R.id.mc_img_alert) as AppCompatImageView }
    private val subtitleText: IdsText by lazy { view!!.findViewById<View>(R.id.mc_ids_subtitle) as IdsText }
    private val rootLayout: ConstraintLayout by lazy { view!!.findViewById<View>(R.id.root) as ConstraintLayout }

    /**
     * Used only by Builder.show. The framework recreates fragments through the public no-argument
     * constructor, which leaves builder unset.
     */
    private constructor(
        builder: BuilderData
    ) : this() {
        this.builder = builder
    }

    /**
     * When no context is attached, dialog stays null and the default dialog from super is returned
     * instead.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = context?.let { context ->
            object : Dialog(context, R.styleable.AppCompatTheme_alertDialogTheme) {
                // Back runs the left header action, else the right one, else closes the dialog
                override fun onBackPressed() {
                    builder.headerLeftAction?.invoke(this@GenericErrorDialog)
                        ?: run {
                            builder.headerRightAction?.invoke(this@GenericErrorDialog)
                                ?: run {
                                    dismiss()
                                }
                        }
                }
            }
        }?.also {
            // Requested right after the dialog is built, because window features must be requested
            // before the dialog's content view is created.
            it.requestWindowFeature(Window.FEATURE_NO_TITLE)
        }

        // A recreated instance keeps the default cancelable state here and is dismissed later in
        // onViewCreated.
        if (::builder.isInitialized) {
            isCancelable = builder.isCancelable
        }

        return dialog ?: super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.dialog_generic_error_template,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here: bindActions runs after bindContent, so its empty-string icon resets
        // replace the icons bindContent loaded. If the order were reversed, bindContent would
        // overwrite those resets with the resource icons.
        if (::builder.isInitialized) {
            applyWindowColors()
            applyBackground()
            applyStyles()
            bindContent()
            bindActions()
            bindIconDescriptions()
        } else {
            // With no BuilderData there is nothing to show, as after recreation through the
            // no-argument constructor.
            dismiss()
        }
    }

    private fun bindIconDescriptions() {
        builder.let {
            // Empty descriptions, which are the default, are skipped, so the header keeps whatever
            // description it already has.
            if (it.leftIconDescription.isNotEmpty()) {
                headerView.setIconLeftContentDescription(it.leftIconDescription)
            }
            if (it.rightIconDescription.isNotEmpty()) {
                headerView.setIconRightContentDescription(it.rightIconDescription)
            }
        }
    }

    private fun bindContent() {
        builder.let {
            alertImage.setImageResource(it.imgIdResource)
            headerView.setTitle(it.headerTitle)
            // The icons are string resources resolved with getString and passed to the header as
            // text. With the defaults, the left icon is itimalia_icon_back_left and the right one
            // is itimalia_icon_close.
            headerView.setIconLeft(getString(it.headerLeftIcon))
            headerView.setIconRight(getString(it.headerRightIcon))
            titleText.text = it.title
            subtitleText.text = it.subTitle
            primaryButton.text = it.buttonText
        }
    }

    private fun bindActions() {
        // A null action hides the button, so a dialog built without setButtonAction shows no
        // primary button. The click lambda re-reads builder.buttonAction when clicked, so it sees
        // the current value in the shared record.
        if (builder.buttonAction != null) {
            primaryButton.setOnClickListener {
                builder.buttonAction?.invoke(this)
            }
        } else {
            primaryButton.visibility = View.GONE
        }

        // Each header side either gets a listener or has its icon text replaced with an empty
        // string. headerLeftAction always keeps its null default, because it is a val that Builder
        // never sets.
        if (builder.headerLeftAction != null) {
            headerView.setOnIconLeftClickListener {
                builder.headerLeftAction?.invoke(this)
            }
        } else {
            headerView.setIconLeft("")
        }

        if (builder.headerRightAction != null) {
            headerView.setOnIconRightClickListener {
                builder.headerRightAction?.invoke(this)
            }
        } else {
            headerView.setIconRight("")
        }
    }

    private fun applyStyles() {
        // The header title and both icons share one contrast color. It is resolved from the theme
        // attribute that matches isDarkContrast and is null when no context is attached.
        headerView.setTitleColor(getContrastColor())
        headerView.setIconRightColor(getContrastColor())
        headerView.setIconLeftColor(getContrastColor())
        subtitleText.setIdsStyle(getSubtitleStyle())
        titleText.setIdsStyle(getTitleStyle())
        primaryButton.setIdsStyle(getButtonStyle())
    }

    /**
     * With the default isDarkContrast = false, the status bar takes ids_color_contrast_onDark and
     * isLightStatusBar is true. With true, it takes ids_color_contrast_onLight and
     * isLightStatusBar is false.
     */
    private fun applyWindowColors() {
        if (context != null) {
            getInverseContrastColor()?.let { inverseContrastColor ->
                dialog?.window?.let { window ->
                    setWindowColors(
                        window = window,
                        statusBarColor = inverseContrastColor,
                        isLightStatusBar = !builder.isDarkContrast
                    )
                }
            }
        }
    }

    /**
     * backgroundColor is a color resource id, resolved here to an ARGB value. It is never changed
     * from its default, R.color.iti_c_white.
     */
    private fun applyBackground() {
        context?.let { context ->
            val color = ContextCompat.getColor(
                context,
                builder.backgroundColor
            )
            rootLayout.setBackgroundColor(color)
        }
    }

    @ColorInt
    private fun getContrastColor(): Int? {
        return context?.let {
            if (builder.isDarkContrast) {
                it.resolveColorAttr(R.attr.ids_color_contrast_onDark)
            } else {
                it.resolveColorAttr(R.attr.ids_color_contrast_onLight)
            }
        }
    }

    @ColorInt
    private fun getInverseContrastColor(): Int? {
        return context?.let {
            if (builder.isDarkContrast) {
                it.resolveColorAttr(R.attr.ids_color_contrast_onLight)
            } else {
                it.resolveColorAttr(R.attr.ids_color_contrast_onDark)
            }
        }
    }

    @StyleRes
    private fun getTitleStyle(): Int {
        return if (builder.isDarkContrast) {
            R.style.Ids_Text_Title_OnDark_Base
        } else {
            R.style.Ids_Text_Title_OnLight_Base
        }
    }

    @StyleRes
    private fun getSubtitleStyle(): Int {
        return if (builder.isDarkContrast) {
            R.style.Ids_Text_Subtitle_OnDark
        } else {
            R.style.Ids_Text_Subtitle_OnLight
        }
    }

    @StyleRes
    private fun getButtonStyle(): Int {
        return if (builder.isDarkContrast) {
            R.style.Ids_MainButton_NoIcon_Fill_OnDark_Primary
        } else {
            R.style.Ids_MainButton_NoIcon_Fill_Default_Primary
        }
    }

    /**
     * Each fluent setter writes one field of a single BuilderData and returns this for chaining.
     * Fields declared val in BuilderData keep their defaults, because no setter reaches them.
     */
    class Builder {

        private val builderData = BuilderData()

        fun setTitle(title: String): Builder {
            builderData.title = title
            return this
        }

        fun setSubTitle(subTitle: String): Builder {
            builderData.subTitle = subTitle
            return this
        }

        fun setButtonText(buttonText: String): Builder {
            builderData.buttonText = buttonText
            return this
        }

        fun setButtonAction(buttonAction: (GenericErrorDialog) -> Unit): Builder {
            builderData.buttonAction = buttonAction
            return this
        }

        fun setHeaderRightAction(action: (GenericErrorDialog) -> Unit): Builder {
            builderData.headerRightAction = action
            return this
        }

        fun setRightIconDescription(description: String): Builder {
            builderData.rightIconDescription = description
            return this
        }

        fun setImageResource(@DrawableRes imgResource: Int): Builder {
            builderData.imgIdResource = imgResource
            return this
        }

        fun setCancelable(isCancelable: Boolean): Builder {
            builderData.isCancelable = isCancelable
            return this
        }

        /**
         * Passes the Builder's own BuilderData instance rather than a copy, so setters called
         * after show change the record the shown dialog reads.
         */
        fun show(manager: FragmentManager, tag: String) = GenericErrorDialog(builderData).show(manager, tag)
    }

    /**
     * The defaults give a light-contrast, cancelable dialog with empty texts and no actions.
     * Unless configured, the primary button is hidden and both header icons are set to empty
     * strings.
     */
    private data class BuilderData(
        val isDarkContrast: Boolean = false,
        var isCancelable: Boolean = true,
        var title: String = "",
        var subTitle: String = "",
        var buttonText: String = "",
        val headerTitle: String = "",
        @DrawableRes var imgIdResource: Int = R.drawable.mc_ic_lapis,
        @ColorRes val backgroundColor: Int = R.color.iti_c_white,
        @StringRes val headerRightIcon: Int = R.string.itimalia_icon_close,
        @StringRes val headerLeftIcon: Int = R.string.itimalia_icon_back_left,
        val leftIconDescription: String = "",
        var rightIconDescription: String = "",
        var buttonAction: ((GenericErrorDialog) -> Unit)? = null,
        val headerLeftAction: ((GenericErrorDialog) -> Unit)? = null,
        var headerRightAction: ((GenericErrorDialog) -> Unit)? = null,
    )
}
