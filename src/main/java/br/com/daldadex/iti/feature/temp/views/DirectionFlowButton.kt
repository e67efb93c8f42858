package br.com.daldadex.iti.feature.temp.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A row that leads into a step of the flow: the step's title, the button's text and whether the
 * step is done.
 */
class DirectionFlowButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val flowTitleView = TextView(context)
    private val buttonTitleView = TextView(context)

    var isDone: Boolean = false
        private set

    init {
        orientation = VERTICAL
        isClickable = true
        addView(flowTitleView)
        addView(buttonTitleView)
    }

    fun configure(flowTitle: String, buttonTitle: String, isDone: Boolean, contentDescription: String? = null) {
        flowTitleView.text = flowTitle
        buttonTitleView.text = buttonTitle
        this.isDone = isDone
        this.contentDescription = contentDescription ?: "$flowTitle, $buttonTitle"
    }
}
