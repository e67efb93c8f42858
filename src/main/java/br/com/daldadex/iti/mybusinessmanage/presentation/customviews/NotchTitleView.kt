/*
 * A ConstraintLayout that inflates its notch title layout into itself during construction. Its
 * title, subtitle and details container are looked up by id only on first access.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinessmanage.R

internal class NotchTitleView(context: Context, attrs: AttributeSet?, defStyle: Int) : ConstraintLayout(
    context,
    attrs,
    defStyle
) {
    /**
     * Both secondary constructors delegate with a null attribute set and a zero default style.
     */
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * These lookups rely on the inflate call in init having already added the child views.
     */
    private val tvTitle by lazy { findViewById<AppCompatTextView>(R.id.tvTitle) }
    private val tvSubtitle by lazy { findViewById<AppCompatTextView>(R.id.tvSubtitle) }
    private val containerDetailsTitle: ConstraintLayout by lazy { findViewById(R.id.containerDetailsTitle) }

    init {
        inflate(context, R.layout.my_business_manage_view_notch_title_view, this)
    }

    companion object {
        private var defaultText: String = ""
    }
}
