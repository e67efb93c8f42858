/*
 * Custom layout that inflates the card-blocking view into itself, marks its title as an
 * accessibility heading and lets a caller hook a throttled click on its loading button.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.cardblocking

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.daldadex.iti.core.extensions.setAccessibilityHeading
import com.daldadex.iti.core.extensions.setOnClickListenerWithThrottle
import com.daldadex.iti.features.creditcard.R
import com.elrerix.itiloadingbutton.ItiLoadingButton

class CardBlockingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    private val titleView by lazy { findViewById<TextView>(R.id.tvCardBlockingTitle) }
    private val loadingButton by lazy { findViewById<ItiLoadingButton>(R.id.lbCardBlocking) }

    init {
        // Inflation has to run before setupAccessibility, because the lazy view lookups only find
        // children once this layout holds them.
        inflate(context, R.layout.view_card_blocking, this)
        setupAccessibility()
    }

    private fun setupAccessibility() {
        titleView.setAccessibilityHeading()
    }

    fun setOnLoadingButtonClickListener(action: () -> Unit) {
        // On each accepted click, the caller's action runs first and only then is the button put
        // into its loading state.
        loadingButton.setOnClickListenerWithThrottle {
            action()
            loadingButton.setLoading(true)
        }
    }
}
