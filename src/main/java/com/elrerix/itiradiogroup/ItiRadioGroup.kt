package com.elrerix.itiradiogroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import br.com.iti.itiradiogroup.R

/**
 * A radio group filled from an [ItiRadioGroupState]: a spinner while loading, one radio button per
 * item once loaded, a retry button on error. [itemSelectedAction] runs with the item the user checks.
 */
class ItiRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs) {

    private var items: List<ItiRadioItem> = emptyList()

    var itemSelectedAction: ((ItiRadioItem) -> Unit)? = null

    var selectedItem: ItiRadioItem? = null
        private set

    private var retryAction: () -> Unit = {}

    private var loadingContentDescription: String? = null

    init {
        orientation = VERTICAL
        setOnCheckedChangeListener { _, checkedId ->
            selectedItem = items.firstOrNull { it.id == checkedId }
            selectedItem?.let { item -> itemSelectedAction?.invoke(item) }
        }
    }

    fun setState(state: ItiRadioGroupState) {
        clearCheck()
        removeAllViews()
        selectedItem = null
        when (state) {
            is ItiRadioGroupState.Loading -> {
                items = emptyList()
                addView(ProgressBar(context).apply { contentDescription = loadingContentDescription })
            }
            is ItiRadioGroupState.Loaded -> {
                items = state.items
                state.items.forEach { item ->
                    addView(RadioButton(context).apply {
                        id = item.id
                        text = item.label
                        item.image?.let { setCompoundDrawablesRelativeWithIntrinsicBounds(it, 0, 0, 0) }
                    })
                }
            }
            is ItiRadioGroupState.Error -> {
                items = emptyList()
                addView(Button(context).apply {
                    text = context.getString(R.string.iti_radio_group_retry)
                    setOnClickListener { retryAction() }
                })
            }
        }
        visibility = View.VISIBLE
    }

    fun setRetryAction(action: () -> Unit) {
        retryAction = action
    }

    /** What a screen reader says of the loading state. */
    fun setLoadingContentDescription(description: String) {
        loadingContentDescription = description
    }

    /** Checks the item with [id] (its selected action runs as for a tap). */
    fun selectById(id: Int) {
        check(id)
    }
}
