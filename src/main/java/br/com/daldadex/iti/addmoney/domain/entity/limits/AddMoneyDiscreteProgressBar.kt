package br.com.daldadex.iti.addmoney.domain.entity.limits

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** A bar of whole steps: the progress counts of the total. */
class AddMoneyDiscreteProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProgressBar(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal) {

    fun setTotal(total: Int) {
        max = total
    }
}
