/*
 * Inflates its own layout into itself and fills a title, a description and an illustration from
 * the given parameters. The whole card takes the click and is announced to accessibility as one
 * button.
 */
package br.com.daldadex.iti.feature.presentation.components.itihorizontalcard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.openbankinghub.R
import com.elrerix.core.extensions.applyAccessibilityOverrides

/** A card with an illustration, a title and a description, opened as a whole. */
class ItiHorizontalCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The child views are looked up lazily, on first use after the init block has inflated them.
     */
    private val title by lazy { findViewById<AppCompatTextView>(R.id.tvHorizontalCardTitle) }
    private val description by lazy { findViewById<AppCompatTextView>(R.id.tvHorizontalCardDescription) }
    private val illustration by lazy { findViewById<AppCompatImageView>(R.id.ivHorizontalCardIllustration) }

    init {
        LayoutInflater.from(context).inflate(R.layout.oph_view_iti_horizontal_card, this, true)
    }

    fun setContent(parameters: ItiHorizontalCardParameters) {
        title.text = parameters.title
        description.text = parameters.description
        illustration.setImageResource(parameters.illustration)
        // Each setContent call replaces the earlier click listener.
        setOnClickListener { parameters.onClick() }
        // Screen readers hear the card as a button that reads the title, description and arrow
        // text, separated by commas, for example "Loans, See offers, Open".
        applyAccessibilityOverrides(
            override_role = Button::class.java.name,
            override_text = "${parameters.title}, ${parameters.description}, ${parameters.arrowDescription}"
        )
    }
}
