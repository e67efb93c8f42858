package com.elrerix.itiradiogroup

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import br.com.iti.itiradiogroup.R
import com.elrerix.itibutton.ItiButton

/**
 * A list of choices with its loading and error looks: loading shows a spinner, an error a retry
 * button, loaded the items as radio buttons (each under its id); choosing one hands it on.
 */
class ItiRadioGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val loading = ProgressBar(context)
    private val retryButton = ItiButton(context).apply { text = context.getString(R.string.iti_radio_group_retry) }
    private val radioGroup = RadioGroup(context)
    private var items: List<ItiRadioItem> = emptyList()
    private var retryAction: () -> Unit = {}
    private var itemSelectedAction: (ItiRadioItem) -> Unit = {}

    init {
        orientation = VERTICAL
        addView(loading)
        addView(retryButton)
        addView(radioGroup)
        retryButton.setOnClickListener { retryAction() }
        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            items.firstOrNull { it.id == checkedId }?.let { itemSelectedAction(it) }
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
                })
            }
        }
    }

    fun setRetryAction(action: () -> Unit) {
        retryAction = action
    }

    fun setItemSelectedAction(action: (ItiRadioItem) -> Unit) {
        itemSelectedAction = action
    }
}
