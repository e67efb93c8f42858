/*
 * Inflates a marketplace header with a back button, a title and a close button, then configures it
 * once from XML attributes. init reads the styled attributes into flags, and applyConfig turns
 * those flags into visibility and click state before the array is recycled. The title can be
 * replaced later by setting headerMarketplaceTitle and then calling refreshTitle.
 */
package br.com.daldadex.iti.sdk.customviews.header

import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.sdk.customviews.R
import br.com.daldadex.iti.sdk.customviews.iconitau.ButtonIcon
import br.com.daldadex.iti.sdk.itiktxcore.extensions.bindActivity
import br.com.daldadex.iti.sdk.itiktxcore.extensions.configureAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityFocus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setVisible

class MarketplaceHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {


    /**
     * These lookups run on first access, which must come after init inflates the layout, or they
     * find nothing.
     */
    private val backButton by lazy { findViewById<ButtonIcon>(R.id.btiHeaderMarketplaceBack) }
    private val titleView by lazy { findViewById<TextView>(R.id.tvHeaderMarketplaceTitle) }
    private val closeButton by lazy { findViewById<ButtonIcon>(R.id.btiHeaderMarketplaceClose) }

    /**
     * Setting this alone leaves the text unchanged until refreshTitle is called.
     */
    var headerMarketplaceTitle: String? = null
    private var showTitle: Boolean = true
    private var showButtonBack: Boolean = false
    private var showButtonClose: Boolean = false

    private var onCloseClick: (() -> Unit) = {  }

    private var typedArray: TypedArray

    init {
        LayoutInflater.from(context).inflate(R.layout.view_header_marketplace, this, true)
        typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MarketplaceHeader, 0, 0)
        titleView.apply {
            text = typedArray.getString(R.styleable.MarketplaceHeader_marketplaceHeaderTitle).orEmpty()
            this.configureAccessibility(true)
        }
        // The attribute default here is true, so the back button shows unless the XML turns it
        // off, whatever the field's initial false.
        showButtonBack =
            typedArray.getBoolean(R.styleable.MarketplaceHeader_showButtonBack, true)
        showTitle =
            typedArray.getBoolean(R.styleable.MarketplaceHeader_showTitle, true)
        showButtonClose =
                typedArray.getBoolean(R.styleable.MarketplaceHeader_showButtonClose, false)
        // Runs before recycle because it reads only the copied flags, not the TypedArray.
        applyConfig()
        typedArray.recycle()
    }

    private fun applyConfig() {
        // Binding the back button to an Activity is skipped when the header is inflated with a
        // non-Activity context.
        if (context is Activity) {
            backButton.bindActivity(backButton.context as Activity)
        }

        if (showButtonBack) {
            backButton.visibility = View.VISIBLE
        } else if (showButtonBack.not()) {
            backButton.visibility = View.GONE
            backButton.isClickable = false
        }

        titleView.setVisible(showTitle)

        if (showButtonClose) {
            closeButton.visibility = View.VISIBLE
        } else if (showButtonClose.not()) {
            closeButton.visibility = View.GONE
            closeButton.isClickable = false
        }

        closeButton.setOnClickListener { onCloseClick.invoke() }
    }

    /**
     * Copies headerMarketplaceTitle into the view and formats it into the accessibility
     * description string.
     */
    fun refreshTitle() {
        titleView.apply {
            text = headerMarketplaceTitle
            contentDescription = resources.getString(R.string.acs_header_marketplace_title, headerMarketplaceTitle)
            configureAccessibility(true)
        }
    }

    /**
     * Focus moves to the back button each time the header is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        backButton.setAccessibilityFocus()
    }
}
