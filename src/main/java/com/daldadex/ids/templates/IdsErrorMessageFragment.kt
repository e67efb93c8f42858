/*
 * Shows an error screen with a title, a subtitle, an icon or an image, fixed action buttons and a
 * close button. The nested Builder gathers these values into a Parameters object, and newInstance
 * stores it as a parcelable in the fragment arguments. When the view is created, onViewCreated
 * reads the object back and bindParameters fills each view in turn. Click handlers forward to the
 * close and fixed-button listeners, which are looked up only when a click happens, so they may be
 * set before or after binding.
 */
package com.daldadex.ids.templates

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.daldadex.ids.components.IdsIcon
import com.daldadex.ids.components.IdsIconButton
import com.daldadex.ids.components.IdsText
import com.daldadex.ids.components.button.IdsFixedButtonLayout
import com.daldadex.ids.templates.error.R
import com.daldadex.ids.templates.interfaces.OnCloseListener
import com.daldadex.ids.templates.interfaces.OnFixedButtonListener
import com.daldadex.ids.templates.model.IdsErrorButtonData
import com.daldadex.ids.templates.model.IdsErrorIconData
import com.daldadex.ids.templates.model.IdsErrorImageData
import com.daldadex.ids.templates.model.IdsErrorTextData
import com.daldadex.ids.templates.model.Parameters

class IdsErrorMessageFragment : Fragment(R.layout.ids_template_error_fragment) {

    /**
     * Each view reference is resolved on first use and then kept by lazy, so the first access must
     * happen after the view exists; a null found earlier would stay cached.
     */
    private val closeButton: IdsIconButton? by lazy {
        view?.findViewById(R.id.ids_template_error_icon_close)
    }
    private val errorIcon: IdsIcon? by lazy {
        view?.findViewById(R.id.ids_template_error_icon_error)
    }
    private val errorImage: AppCompatImageView? by lazy {
        view?.findViewById(R.id.ids_empty_state_image)
    }
    private val title: IdsText? by lazy {
        view?.findViewById(R.id.ids_template_error_title)
    }
    private val subTitle: IdsText? by lazy {
        view?.findViewById(R.id.ids_template_error_sub_title)
    }
    private val fixedButton: IdsFixedButtonLayout? by lazy {
        view?.findViewById(R.id.ids_template_error_fixed_button)
    }

    class Builder {
        /**
         * Without setTitles or setPrimaryButton, build passes these empty defaults on to the text
         * views and the primary button.
         */
        private var textData: IdsErrorTextData = IdsErrorTextData("", "")
        private var iconData: IdsErrorIconData? = null
        private var imageData: IdsErrorImageData? = null
        private var buttonData: IdsErrorButtonData = IdsErrorButtonData("")

        fun setTitles(title: String, subtitle: String) = apply {
            textData = IdsErrorTextData(title, subtitle)
        }

        fun setIcon(icon: String) = apply {
            // Clearing the image data means bindImage does nothing for this builder, so it cannot
            // hide the icon that bindIcon shows.
            imageData = null
            iconData = IdsErrorIconData(icon)
        }

        /**
        * Sets the primary button text and, optionally, the secondary button text and the primary button icon.
        *
        * When [secondaryButtonText] is set, the piled style of the fixed button layout is applied.
        * The secondary button text should be set through [secondaryButtonText].
        *
        * @param primaryButtonText Text for the main action button.
        * @param secondaryButtonText Text for the secondary action button (if needed).
        * @param buttonIcon Icon for the main action button, shown only without a secondary button (optional).
        */
        fun setPrimaryButton(
            primaryButtonText: String,
            secondaryButtonText: String? = null,
            buttonIcon: String? = null
        ) = apply {
            buttonData = IdsErrorButtonData(primaryButtonText, secondaryButtonText, buttonIcon)
        }

        fun build(): IdsErrorMessageFragment {
            // Builder values are only copied into Parameters here; the fragment reads them back
            // from its arguments in onViewCreated.
            val params = Parameters(textData, iconData, imageData, buttonData)
            return newInstance(params = params)
        }
    }

    /**
     * Listeners are kept only in fields, not in the arguments bundle, and stay null until a setter
     * is called; a click with no listener does nothing.
     */
    private var fixedButtonListener: OnFixedButtonListener? = null

    private var closeListener: OnCloseListener? = null

    fun setOnCloseListener(listener: OnCloseListener?) {
        this.closeListener = listener
    }

    fun setOnFixedButtonListener(listener: OnFixedButtonListener?) {
        this.fixedButtonListener = listener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (arguments?.getParcelable(ARG_PARAMS) as Parameters?)?.let {
            bindParameters(it)
        }
    }

    private fun bindParameters(params: Parameters) {
        bindText(params.textData)
        // The icon is bound before the image, so when both are present bindImage runs last and its
        // showIcon(false) leaves the image visible.
        bindIcon(params.icon)
        bindImage(params.image)
        bindButton(params.buttonData)
        bindCloseButton()
    }

    private fun bindText(data: IdsErrorTextData) {
        title?.text = data.title
        subTitle?.text = data.subtitle
    }

    private fun bindIcon(data: IdsErrorIconData?) {
        data?.let {
            showIcon(true)

            // If both a resource and a string are present, both setIcon calls run, with the
            // resource first and the string second.
            data.iconResource?.let { resource ->
                errorIcon?.setIcon(resource)
            }
            data.iconString?.let { string ->
                errorIcon?.setIcon(string)
            }
        }
    }

    private fun bindImage(data: IdsErrorImageData?) {
        data?.let {
            showIcon(false)

            // A bitmap and a resource may both be applied; the resource call comes last.
            data.imageBitmap?.let { bitmap ->
                errorImage?.setImageBitmap(bitmap)
            }

            data.imageResource?.let { resource ->
                errorImage?.setImageResource(resource)
            }
        }
    }

    private fun showIcon(shouldShow: Boolean) {
        // Icon and image visibility are always set opposite to each other, so after any call only
        // one of them is visible.
        errorIcon?.isVisible = shouldShow
        errorImage?.isVisible = !shouldShow
    }

    private fun bindButton(data: IdsErrorButtonData) {
        fixedButton?.apply {
            // Null and empty secondary text both count as a single button: for example, "" selects
            // the default primary style and applies the icon, while "Retry" selects the piled
            // style and leaves the icon unset.
            val isSingleButton = data.secondaryButtonText.isNullOrEmpty()
            if (isSingleButton) {
                setIdsStyle(com.daldadex.ids.components.layouts.R.style.Ids_FixedButtonLayout_Default_Primary_Empty)
                primaryButton.setIcon(data.primaryButtonIcon)
            } else {
                setIdsStyle(com.daldadex.ids.components.layouts.R.style.Ids_FixedButtonLayout_Piled_Default_Empty)
            }
            primaryButton.setText(data.primaryButtonText)
            // The secondary text is set even in single-button mode, as an empty string when it is
            // absent.
            secondaryButton.setText(data.secondaryButtonText.orEmpty())
            // The listener field is read at click time, so a listener set after binding still
            // receives clicks.
            primaryButtonOnClickListener = View.OnClickListener { fixedButtonListener?.onPrimaryButtonClick(it) }
            secondaryButtonOnClickListener = View.OnClickListener { fixedButtonListener?.onSecondaryButtonClick(it) }
        }
    }

    private fun bindCloseButton() {
        closeButton?.apply {
            contentDescription = getString(R.string.ids_template_error_close_button_content_description)
            // A tap on the close button is reported to the listener as onBackClick.
            setOnClickListener { closeListener?.onBackClick(it) }
        }
    }

    companion object {

        private const val ARG_PARAMS = "params"

        internal fun newInstance(
            params: Parameters
        ) = IdsErrorMessageFragment().apply {
            // The Parameters object is stored under ARG_PARAMS, the same key that onViewCreated
            // reads.
            arguments = Bundle().apply { putParcelable(ARG_PARAMS, params) }
        }
    }
}
