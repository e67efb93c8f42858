/*
 * Provides a FrameLayout whose whole content is view_paragraph_indicator, inflated and attached to
 * itself at construction.
 */
package br.com.daldadex.iti.personupdate.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import br.com.daldadex.iti.personupdate.R

class ParagraphIndicator : FrameLayout {

    /**
     * JvmOverloads generates the one-, two- and three-argument constructors that Java and XML
     * inflation call.
     */
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.view_paragraph_indicator, this, true)
    }
}
