/*
 * Shows up to three menu buttons from the FinishTemplateGridButtons passed to setupView. setupView
 * stores the model and hands each of its three slots to a per-slot binder. Each binder records the
 * slot data and passes it, with the matching inflated button, to bindButton. A null slot hides its
 * button, and a present slot shows it with its text, click listener and icon.
 */
package com.daldadex.ids.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.ids.components.finish.FinishGridButtonData
import com.daldadex.ids.components.finish.FinishTemplateGridButtons
import com.daldadex.ids.components.template_finish.R
import com.daldadex.ids.components.template_finish.databinding.TemplateFinishGridButtonsBinding

class IdsFinishTemplateGridButtons @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = R.style.Ids_Theme_Iti,
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Inflates the layout with this view as parent on first access, so the view has no children
     * until a binder first touches binding.
     */
    private val binding: TemplateFinishGridButtonsBinding by lazy {
        TemplateFinishGridButtonsBinding.inflate(LayoutInflater.from(context), this)
    }

    private var gridButtons: FinishTemplateGridButtons? = null

    /**
     * Last data bound to each slot, replaced on every bind, including by null.
     */
    private var firstButtonData: FinishGridButtonData? = null
    private var secondButtonData: FinishGridButtonData? = null
    private var thirdButtonData: FinishGridButtonData? = null

    /**
     * A null model hides all three buttons, since every slot then reads as null.
     */
    private fun bindGridButtons(finishTemplateGridButtons: FinishTemplateGridButtons?) {
        gridButtons = finishTemplateGridButtons

        bindFirstButton(gridButtons?.firstButton)
        bindSecondButton(gridButtons?.secondButton)
        bindThirdButton(gridButtons?.thirdButton)
    }

    private fun bindFirstButton(finishGridButtonData: FinishGridButtonData?) {
        this.firstButtonData = finishGridButtonData
        val button = binding.finishTemplateGridFirstButton
        bindButton(button, finishGridButtonData)
    }

    private fun bindSecondButton(finishGridButtonData: FinishGridButtonData?) {
        this.secondButtonData = finishGridButtonData
        val button = binding.finishTemplateGridSecondButton
        bindButton(button, finishGridButtonData)
    }

    private fun bindThirdButton(finishGridButtonData: FinishGridButtonData?) {
        this.thirdButtonData = finishGridButtonData
        val button = binding.finishTemplateGridThirdButton
        bindButton(button, finishGridButtonData)
    }

    /**
     * Visibility is set in both branches, so rebinding with a null slot hides a button that an
     * earlier call showed.
     */
    private fun bindButton(button: IdsMenuButton, finishGridButtonData: FinishGridButtonData?) {
        if (finishGridButtonData == null) {
            button.visibility = GONE
        } else {
            button.visibility = VISIBLE
            button.text = finishGridButtonData.text
            button.setOnClickListener(finishGridButtonData.onClickListener)
            button.setIcon(finishGridButtonData.icon)
        }
    }

    fun setupView(finishTemplateGridButtons: FinishTemplateGridButtons) {
        bindGridButtons(finishTemplateGridButtons)
    }
}
