/*
 * Lays out a finish screen from a FinishTemplateData. setupView stores the data and binds each
 * section that is present (header, buttons and container) into its own child view. Buttons show
 * either as a grid or as a fixed bar. For the fixed bar, a posted check compares the content
 * height with the scroll view to decide whether the bar shows its divider. setLoading swaps the
 * progress indicator with the scroll view and the fixed bar.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.daldadex.ids.components.finish.FinishTemplateButtons
import com.daldadex.ids.components.finish.FinishTemplateContainer
import com.daldadex.ids.components.finish.FinishTemplateData
import com.daldadex.ids.components.finish.FinishTemplateFixedButtons
import com.daldadex.ids.components.finish.FinishTemplateGridButtons
import com.daldadex.ids.components.finish.FinishTemplateHeader
import com.daldadex.ids.components.template_finish.R
import com.daldadex.ids.components.template_finish.databinding.TemplateFinishBinding

class IdsFinishTemplate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.style.Ids_Theme_Iti,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated on first access and attached to this layout, so the child views exist only once
     * some method touches the binding.
     */
    private val binding: TemplateFinishBinding by lazy {
        TemplateFinishBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
    private val attributeSet: AttributeSet? = attrs

    private var data: FinishTemplateData? = null
    private var loading: Boolean = false

    /**
     * Null sections are skipped, so their views keep whatever an earlier call bound to them. The
     * field is assigned first because bindHeader reads the dismiss listener back from it.
     */
    private fun bindData(data: FinishTemplateData?) {
        this.data = data
        data?.finishTemplateHeader?.let { bindHeader(it) }
        data?.finishTemplateButtons?.let { bindButtons(it) }
        data?.finishTemplateContainer?.let { bindContainer(it) }
    }

    fun setLoading(value: Boolean) {
        if (value) {
            binding.progress.visibility = VISIBLE
            // Neither branch changes the grid buttons view.
            binding.finishTemplateFixedButtons.visibility = GONE
            binding.finishTemplateScrollView.visibility = GONE
        } else {
            binding.progress.visibility = GONE
            binding.finishTemplateFixedButtons.visibility = VISIBLE
            binding.finishTemplateScrollView.visibility = VISIBLE
        }
        loading = value
    }

    fun setupView(finishTemplateData: FinishTemplateData) {
        bindData(finishTemplateData)
    }

    private fun bindButtons(buttons: FinishTemplateButtons?) {
        // The grid and fixed bars are exclusive: each branch shows one and hides the other, and
        // null hides both.
        when (buttons) {
            is FinishTemplateGridButtons -> showGridButtons(buttons)

            is FinishTemplateFixedButtons -> showFixedButtons(buttons)

            null -> hideAllButtons()
        }
    }

    private fun postDividerUpdate() {
        // Posting defers the check until the content just bound has been laid out, so the heights
        // read in updateDivider reflect it.
        binding.contentContainer.post {
            updateDivider(this)
        }
    }

    // The divider is shown only when the content is taller than the scroll view
    private fun updateDivider(view: IdsFinishTemplate) {
        val nsv = view.binding.finishTemplateScrollView
        // Padding is added because it also takes space inside the scroll view. For example,
        // content 800 high with padding 16 and 16 in a scroll view 700 high gives 700 < 832, so
        // the divider shows.
        val contentHeight = view.binding.contentContainer.height + nsv.paddingTop + nsv.paddingBottom
        view.binding.finishTemplateFixedButtons.setupDivider(nsv.height < contentHeight)
    }

    private fun bindHeader(header: FinishTemplateHeader) {
        binding.idsFinishHeaderView.setupView(header)
        data?.finishTemplateHeader?.onDismissClickListener?.let { listener ->
            binding.idsFinishToolbar.setFirstIconClick(listener)
        }
    }

    private fun bindContainer(container: FinishTemplateContainer?) {
        container
            ?.let { binding.finishTemplateContainer.setupView(container) }
            ?: run { binding.finishTemplateContainer.isGone = true }
    }

    private fun hideAllButtons() {
        setButtonsVisible(grid = false, fixed = false)
    }

    private fun showGridButtons(buttons: FinishTemplateGridButtons) {
        setButtonsVisible(grid = true, fixed = false)
        binding.finishTemplateGridButtons.setupView(buttons)
    }

    private fun showFixedButtons(buttons: FinishTemplateFixedButtons) {
        setButtonsVisible(grid = false, fixed = true)
        binding.finishTemplateFixedButtons.setupView(buttons)
        postDividerUpdate()
    }

    private fun setButtonsVisible(grid: Boolean, fixed: Boolean) {
        binding.finishTemplateGridButtons.isVisible = grid
        binding.finishTemplateFixedButtons.isVisible = fixed
    }

    /**
     * Both flags default to false, so a call with no arguments clears loading on both buttons.
     */
    fun setupFixedButtonsLoading(
        primaryButtonLoading: Boolean = false,
        secondaryButtonLoading: Boolean = false,
    ) {
        binding.finishTemplateFixedButtons.setPrimaryButtonLoading(primaryButtonLoading)
        binding.finishTemplateFixedButtons.setSecondaryButtonLoading(secondaryButtonLoading)
    }
}
