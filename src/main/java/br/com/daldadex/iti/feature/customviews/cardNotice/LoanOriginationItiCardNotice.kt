/*
 * Fills a notice card from a Model. The constructor inflates the card's layout into itself and
 * rounds its corners. bind then runs one helper per concern: texts, icon, visibility and label of
 * the more row, click action, card colour, icon background and accessibility text. The child views
 * are looked up lazily by id on first use, so they resolve only after inflation.
 */
package br.com.daldadex.iti.feature.customviews.cardNotice

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import br.com.daldadex.iti.loanOrigination.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityText
import java.io.Serializable

class LoanOriginationItiCardNotice : CardView {

    /**
     * Each lookup runs once and is cached, so it must not be read before the constructor has
     * inflated the layout.
     */
    private val rootViewLazy by lazy { findViewById<CardView>(R.id.layoutRoot) }
    private val titleViewLazy by lazy { findViewById<TextView>(R.id.tvTitle) }
    private val descriptionViewLazy by lazy { findViewById<TextView>(R.id.tvDescription) }
    private val iconViewLazy by lazy { findViewById<AppCompatImageView>(R.id.tvIcon) }
    private val iconBackgroundViewLazy by lazy { findViewById<AppCompatImageView>(R.id.tvIconBackground) }
    private val moreViewLazy by lazy { findViewById<TextView>(R.id.tvMore) }
    private val showMoreLayoutLazy by lazy { findViewById<LinearLayout>(R.id.layoutShowMore) }

    constructor(
        context: Context
    ) : this(context, null, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Passing this as parent makes the inflated views children of the card, which the lazy
        // lookups rely on.
        inflate(context, R.layout.loan_origination_view_iticardnotice, this)
        radius = context.resources.getDimension(R.dimen.itimalia_margin_default)
    }

    /**
     * bind may be called again on the same card; a null colour, zero image id, null action or
     * empty more-label leaves the previous value in place.
     */
    fun bind(model: Model) = with(model) {
        bindTexts(this)
        bindImage(this)
        bindShowMore(this)
        bindButtonAction(this)
        bindCardColor(this)
        bindMoreText(this)
        bindIconBackgroundVisibility(this)
        bindAccessibility(this)
    }

    private fun bindButtonAction(mode: Model) = with(mode) {
        // A null action leaves any listener set by an earlier bind attached.
        if (buttonAction != null) {
            showMoreLayoutLazy.setOnClickListener { buttonAction.invoke() }
        }
    }

    private fun bindTexts(model: Model) = with(model) {
        // Only the displayed text is trimmed; bindAccessibility uses the untrimmed strings.
        titleViewLazy.text = title.trim()
        descriptionViewLazy.text = description.trim()
    }

    private fun bindImage(model: Model) = with(model) {
        // With zero the icon keeps whatever drawable it already had.
        if (imageId != INVALID_ID)
            iconViewLazy.setImageDrawable(ContextCompat.getDrawable(this@LoanOriginationItiCardNotice.context, imageId))
    }

    private fun bindCardColor(model: Model) = with(model) {
        backgroundColor?.let {
            // backgroundColor is a colour resource id, resolved here, not a colour value.
            rootViewLazy.setCardBackgroundColor(ContextCompat.getColor(context, it))
        }
    }

    private fun bindIconBackgroundVisibility(model: Model) = with(model) {
        iconBackgroundViewLazy.visibility = if (showIconBackground) View.VISIBLE else View.GONE
    }

    private fun bindShowMore(model: Model) = with(model) {
        if (showBtnMore) showShowMore() else hideShowMore()
    }

    private fun hideShowMore() {
        showMoreLayoutLazy.visibility = View.GONE
    }

    private fun bindMoreText(model: Model) = with(model) {
        // With an empty label the text from the layout stays.
        if (showBtnMore && textBtnShowMore.isNotEmpty()) {
            moreViewLazy.text = textBtnShowMore
        }
    }

    private fun showShowMore() {
        showMoreLayoutLazy.visibility = View.VISIBLE
    }

    private fun bindAccessibility(model: Model) = with(model) {
        // The appended period makes the reader pause, so a title "Limite" is read as "Limite.".
        titleViewLazy.setAccessibilityText("${title}.")
        descriptionViewLazy.contentDescription = "$description."
        showMoreLayoutLazy.setAccessibilityText()
        showMoreLayoutLazy.contentDescription = textBtnShowMore
    }

    /**
     * All defaults give an empty card with no icon, a hidden more row and a visible icon
     * background.
     */
    data class Model(
        val title: String = "",
        val description: String = "",
        val textBtnShowMore: String = "",
        val imageId: Int = INVALID_ID,
        val showBtnMore: Boolean = false,
        val showIconBackground: Boolean = true,
        val textColor: Int? = null,
        val backgroundColor: Int? = null,
        val buttonAction: (() -> Unit)? = null
    ) : Serializable

    companion object {
        /**
         * Android never assigns resource id 0, so it marks "no image".
         */
        private const val INVALID_ID: Int = 0
    }
}
