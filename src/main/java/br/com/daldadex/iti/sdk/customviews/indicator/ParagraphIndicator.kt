/*
 * A frame layout whose only job is to inflate view_paragraph_indicator into itself when it is
 * constructed.
 */
package br.com.daldadex.iti.sdk.customviews.indicator

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import br.com.daldadex.iti.sdk.customviews.R

class ParagraphIndicator : FrameLayout {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        // With attachToRoot set to true, the inflated views become children of this frame.
        inflater.inflate(R.layout.view_paragraph_indicator, this, true)
    }

}
