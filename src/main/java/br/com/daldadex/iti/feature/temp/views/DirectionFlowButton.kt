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

    /** The row's title: what ParentDataFormActivity shows as the chosen occupation. */
    val title: String?
        get() = flowTitleView.text?.toString()

    fun setTitle(value: String?) {
        flowTitleView.text = value
    }

    /** A single-line row: the title and an icon glyph (an iconfont text) in iconColor (a color int). */
    fun setup(title: String, contentDescription: String, iconText: String, iconColor: Int) {
        flowTitleView.text = title
        buttonTitleView.text = iconText
        buttonTitleView.setTextColor(iconColor)
        this.contentDescription = contentDescription
    }
}
