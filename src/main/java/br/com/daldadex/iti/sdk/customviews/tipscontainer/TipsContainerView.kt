package br.com.daldadex.iti.sdk.customviews.tipscontainer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat

/**
 * Shows loading tips one at a time: the first after [ViewEntity.initialDelayInMillis], then the
 * next one every initial delay, each faded in over [ViewEntity.transitionDelayInMillis].
 */
class TipsContainerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val highlightView = TextView(context)
    private val textView = TextView(context)
    private var tips: ViewEntity? = null
    private var index = 0
    private val showNext = Runnable { showTip() }

    init {
        orientation = VERTICAL
        addView(highlightView)
        addView(textView)
    }

    fun setTips(viewEntity: ViewEntity) {
        removeCallbacks(showNext)
        tips = viewEntity
        index = 0
        if (viewEntity.tipsList.isNotEmpty()) postDelayed(showNext, viewEntity.initialDelayInMillis)
    }

    private fun showTip() {
        val entity = tips ?: return
        val tip = entity.tipsList[index % entity.tipsList.size]
        highlightView.text = "${context.getString(tip.iconCode)} ${context.getString(tip.highlightTextRes)}"
        highlightView.setTextColor(ContextCompat.getColor(context, tip.highlightTextColorRes))
        textView.text = tip.text
        alpha = 0f
        animate().alpha(1f).duration = entity.transitionDelayInMillis
        index++
        postDelayed(showNext, entity.initialDelayInMillis)
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(showNext)
        super.onDetachedFromWindow()
    }

    data class ViewEntity(
        val tipsList: List<TipViewEntity>,
        val initialDelayInMillis: Long,
        val transitionDelayInMillis: Long
    )

    data class TipViewEntity(
        val highlightTextRes: Int,
        val highlightTextColorRes: Int,
        val text: String,
        val iconCode: Int
    )
}
