/*
 * A custom layout that inflates its business options layout into itself during construction. Every
 * constructor delegates to the three-argument one, so the init block runs the same way for each.
 */
package br.com.daldadex.iti.mybusinesschargeback.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.mybusinesschargeback.R

internal class BusinessOptionsView : ConstraintLayout {
  constructor(context: Context) : this(context, null, 0)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
    context,
    attrs,
    defStyleAttr
  )

  /**
   * Resolved on first access, which comes after init has inflated the layout, so the lookup can
   * find the inflated child.
   */
  private val businessOptionsHolder: LinearLayoutCompat by lazy {
    findViewById(R.id.llBusinessOptionsHolder)
  }

  init {
    inflate(context, R.layout.my_business_chargeback_view_business_options, this)
  }
}
