/*
 * Compound view that inflates its business options layout into itself when it is constructed.
 */
package br.com.daldadex.iti.mybusinessmanage.presentation.customviews

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout

import br.com.daldadex.iti.mybusinessmanage.R

class BusinessOptionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The lookup waits until first access, which can only find the view after init has inflated
     * the layout that holds this id.
     */
    private val businessOptionsHolder: LinearLayoutCompat by lazy {
        findViewById(R.id.llBusinessOptionsHolder)
    }

    init {
        inflate(context, R.layout.my_business_manage_view_business_options, this)
    }
}
