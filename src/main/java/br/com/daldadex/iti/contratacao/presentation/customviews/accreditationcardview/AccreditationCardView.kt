/*
 * Builds a card that inflates view_accreditation_card into itself and fills its icon, title,
 * information text and optional change link from XML attributes. Child views are looked up lazily,
 * so each lookup runs only after init has inflated the layout. Callers then update the card at
 * runtime: setValue reveals and fills the value text, setInformation replaces the info text,
 * setChangeAction shows the edit view and wires its click, and setLoadingState switches between a
 * shimmer placeholder and the content container.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.accreditationcardview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setBoldButtonContentDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setTextContentDescription
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import br.com.daldadex.iti.sdk.itiktxcore.extensions.toggleVisibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.visible
import com.facebook.shimmer.ShimmerFrameLayout
import com.elrerix.ititextviewicon.ItiTextViewIcon

class AccreditationCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy lookup defers findViewById until first use; looked up during construction, these would
     * run before inflate in init, find nothing, and the casts would fail.
     */
    private val iconView by lazy { findViewById<View>(R.id.ic_accreditation_card) as ItiTextViewIcon }
    private val titleView by lazy { findViewById<View>(R.id.tv_accreditation_card_title) as AppCompatTextView }
    private val editView by lazy { findViewById<View>(R.id.tv_accreditation_card_edit) as AppCompatTextView }
    private val infoView by lazy { findViewById<View>(R.id.tv_accreditation_card_info) as AppCompatTextView }
    private val valueView by lazy { findViewById<View>(R.id.tv_accreditation_card_value) as AppCompatTextView }

    private val containerView by lazy { findViewById<View>(R.id.cl_view_act_card) as ConstraintLayout }
    private val shimmerView by lazy { findViewById<View>(R.id.shimmer_act_card) as ShimmerFrameLayout }

    init {
        inflate(context, R.layout.view_accreditation_card, this)

        // With no attrs, as when the view is built in code, each getString returns null and
        // orEmpty turns it into an empty string, while the change-button flag falls back to false.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AccreditationCardView,
            0,
            0
        ).run {
            try {
                setContent(
                    icon = getString(R.styleable.AccreditationCardView_accreditationIcon).orEmpty(),
                    title = getString(R.styleable.AccreditationCardView_accreditationTitle).orEmpty(),
                    information = getString(R.styleable.AccreditationCardView_accreditationInformation).orEmpty(),
                    enableChange = getBoolean(R.styleable.AccreditationCardView_accreditationChangeButton, false)
                )
            } finally {
                // Recycling in finally returns the TypedArray even when setContent throws.
                recycle()
            }
        }

        setAccessibility()
    }

    private fun setContent(
        icon: String,
        title: String,
        information: String,
        enableChange: Boolean
    ) {
        iconView.text = icon
        titleView.text = title
        infoView.text = information
        // The edit view's visibility follows the XML flag here, but setChangeAction shows it later
        // regardless of that flag.
        editView.visible(enableChange)
    }

    private fun setAccessibility() {
        titleView.setTextContentDescription()
        editView.setBoldButtonContentDescription()
    }

    /**
     * Every call makes the value view visible, so setting a value also reveals it.
     */
    fun setValue(value: String) {
        valueView.visible(true)
        valueView.text = value
    }

    fun setInformation(info: String) {
        infoView.text = info
    }

    /**
     * Each call replaces the previous click listener on the edit view.
     */
    fun setChangeAction(action: () -> Unit) {
        editView.show()
        editView.setOnClickListener {
            action()
        }
    }

    /**
     * The shimmer gets isLoading and the container gets its opposite, so true shows the
     * placeholder and false brings the content back.
     */
    fun setLoadingState(isLoading: Boolean) {
        shimmerView.visible(isLoading)
        containerView.toggleVisibility(!isLoading)
    }

}
