package com.elrerix.itiradiogroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import br.com.iti.itiradiogroup.R

/**
 * A list of options to pick one from, in three states: loading (a progress mark), loaded (one
 * radio button per item) and error (a retry button that runs the retry action).
 */
class ItiRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val loading = ProgressBar(context)
    private val radioGroup = RadioGroup(context)
    private val retryButton = Button(context).apply { setText(R.string.itiradiogroup_retry) }
    private var items: List<ItiRadioItem> = emptyList()
    private var onItemSelected: (ItiRadioItem) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(loading)
        addView(radioGroup)
        addView(retryButton)
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            items.firstOrNull { it.id == checkedId }?.let(onItemSelected)
        }
        setState(ItiRadioGroupState.Loading)
    }

    fun setState(state: ItiRadioGroupState) {
        loading.visibility = if (state is ItiRadioGroupState.Loading) View.VISIBLE else View.GONE
        retryButton.visibility = if (state is ItiRadioGroupState.Error) View.VISIBLE else View.GONE
        radioGroup.visibility = if (state is ItiRadioGroupState.Loaded) View.VISIBLE else View.GONE
        if (state is ItiRadioGroupState.Loaded) {
            items = state.items
            radioGroup.removeAllViews()
            state.items.forEach { item ->
                radioGroup.addView(RadioButton(context).apply {
                    id = item.id
                    text = item.label
                    item.image?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
                })
            }
        }
    }

    fun setRetryAction(action: () -> Unit) {
        retryButton.setOnClickListener { action() }
    }

    fun setItemSelectedAction(action: (ItiRadioItem) -> Unit) {
        onItemSelected = action
    }
}
