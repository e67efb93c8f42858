/*
 * A card view that inflates its own layout and reads a title and message from XML attributes once,
 * at construction. It applies them to the labels, with accessibility setup, only when attached to
 * a window.
 */
package br.com.daldadex.iti.sdk.customviews.error

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setOnClickListenerWithDebounce
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupHeadingAccessibility

class ReloadErrorCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Looked up on first use, which works because init has already inflated the layout into this
     * view.
     */
    private val labelTryAgain: TextView by lazy { findViewById(R.id.labelTryAgain) }
    private val labelTitle: TextView by lazy { findViewById(R.id.labelTitle) }
    private val labelMessage: TextView by lazy { findViewById(R.id.labelMessage) }
    private val groupTryAgain: ConstraintLayout by lazy { findViewById(R.id.groupTryAgain) }

    private var styledAttributes: TypedArray? = null

    private var title: String? = null
    private var message: String? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_reload_error_card, this, true)
        styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.ReloadErrorCard, 0, 0)
        title = styledAttributes?.getString(R.styleable.ReloadErrorCard_reloadTitle)
        message = styledAttributes?.getString(R.styleable.ReloadErrorCard_reloadMessage)
        // The TypedArray must be recycled once both strings are read; clearing the field keeps the
        // recycled array from being reused.
        styledAttributes?.recycle()
        styledAttributes = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        labelTryAgain.setupButtonAccessibility()
        labelTitle.setupHeadingAccessibility()
        // This runs on every attach. A missing attribute gives null text, which leaves the label
        // empty.
        labelTitle.text = title
        labelMessage.text = message
    }

    /**
     * Each call replaces the group's click listener; taps do nothing until this is called.
     */
    fun setTryAgainAction(action: () -> Unit) {
        groupTryAgain.setOnClickListenerWithDebounce { action() }
    }

}
