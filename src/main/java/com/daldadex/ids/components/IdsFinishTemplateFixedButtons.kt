/*
 * Shows one or two action buttons in a fixed bar, together with an optional divider. setupView
 * picks the bar style based on whether a secondary button exists, then binds text, a click
 * listener and an optional arrow icon to each button. IdsFinishTemplate calls setupDivider once
 * layout shows whether the content overflows. The loading setters toggle each button's loading
 * state independently.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.daldadex.ids.components.extension.getDrawableFromAttr
import com.daldadex.ids.components.finish.FinishFixedButtonData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.template_finish.R
import com.daldadex.ids.components.template_finish.databinding.TemplateFinishFixedButtonsBinding

class IdsFinishTemplateFixedButtons @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Ids_Theme_Iti,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: TemplateFinishFixedButtonsBinding by lazy {
        TemplateFinishFixedButtonsBinding.inflate(
            LayoutInflater.from(context),
            this
        )
    }
    private var primaryData: FinishFixedButtonData? = null
    private var secondaryData: FinishFixedButtonData? = null
    private var buttons: FinishTemplateFixedButtons? = null
    private var dividerVisible: Boolean = false

    private fun setDividerVisible(visible: Boolean) {
        this.dividerVisible = visible
        updateDividerVisibility()
    }

    /**
     * The style is applied first, and the text, listener and icon are set on the buttons after it.
     * Null buttons skip the style and leave both buttons untouched.
     */
    private fun bindButtons(buttons: FinishTemplateFixedButtons?) {
        this.buttons = buttons
        buttons?.let {
            applyStyle(it)
        }
        bindPrimary(buttons?.primaryButton)
        bindSecondary(buttons?.secondaryButton)
    }

    private fun bindPrimary(data: FinishFixedButtonData?) {
        primaryData = data
        bindButton(button = binding.idsButtonVariant.primaryButton, data)
    }

    private fun bindSecondary(data: FinishFixedButtonData?) {
        secondaryData = data
        bindButton(button = binding.idsButtonVariant.secondaryButton, data)
    }

    /**
     * Null data leaves the button as it was, including any text or listener from an earlier bind.
     */
    private fun bindButton(button: IdsMainButton, data: FinishFixedButtonData?) {
        data?.let {
            button.setText(it.text)
            button.setOnClickListener(it.onClickListener)
            // The arrow icon is resolved from a theme attribute through the button's own context.
            // Otherwise, any earlier icon is cleared.
            if (it.showArrow) {
                button.setIcon(button.context.getDrawableFromAttr(R.attr.ids_icon_arrowRight_base))
            } else {
                button.setIcon(null)
            }
        }
    }

    fun setupView(finishTemplateFixedButtons: FinishTemplateFixedButtons) {
        bindButtons(finishTemplateFixedButtons)
    }

    fun setupDivider(isScrollViewScrollable: Boolean) {
        setDividerVisible(isScrollViewScrollable)
    }

    private fun applyStyle(buttons: FinishTemplateFixedButtons) {
        binding.idsButtonVariant.setIdsStyle(getButtonStyle(buttons))
    }

    private fun updateDividerVisibility() {
        binding.finishTemplateFixedButtonLayoutDivider.isVisible = dividerVisible
    }

    /**
     * When a secondary button is present, the piled layout is used; otherwise the single-primary
     * layout is used.
     */
    private fun getButtonStyle(buttons: FinishTemplateFixedButtons) =
        if (buttons.secondaryButton != null) {
            R.style.Ids_FixedButtonLayout_Piled_OnDark_Empty
        } else {
            R.style.Ids_FixedButtonLayout_OnDark_Primary_Empty
        }

    /**
     * Defaults to true, so a call with no arguments starts loading on the primary button.
     */
    fun setPrimaryButtonLoading(isLoading: Boolean = true) {
        if (isLoading) {
            binding.idsButtonVariant.primaryButton.setLoading(true)
        } else {
            binding.idsButtonVariant.primaryButton.setLoading(false)
        }
    }

    /**
     * Works like the primary setter but on the secondary button, whether or not secondary data was
     * bound.
     */
    fun setSecondaryButtonLoading(isLoading: Boolean = true) {
        if (isLoading) {
            binding.idsButtonVariant.secondaryButton.setLoading(true)
        } else {
            binding.idsButtonVariant.secondaryButton.setLoading(false)
        }
    }
}
