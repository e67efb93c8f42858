package br.com.daldadex.iti.sdk.customviews.timeline

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import br.com.daldadex.iti.sdk.customviews.R
import com.elrerix.iticardthemeview.PlasticCardTheme

/**
 * The details of a domicile (card sales settlement) posting: the card's brand on its plastic, four
 * lines of text and an underlined link that runs the model's click.
 */
class TimelineDetailsDomicileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /** What the view shows: its texts, the card (brand icon, brand name, plastic) and the link's action. */
    data class Model(
        val mainText: String,
        val secondaryText: String,
        val underlineText: String,
        val tertiaryText: String,
        val quaternaryText: String,
        @DrawableRes val brandIcon: Int,
        val brand: String,
        val theme: PlasticCardTheme,
        val onClick: () -> Unit
    )

    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_timeline_details_domicile, this)
    }

    fun bind(model: Model) {
        findViewById<TextView>(R.id.tvDomicileMainText).text = model.mainText
        findViewById<TextView>(R.id.tvDomicileSecondaryText).text = model.secondaryText
        findViewById<TextView>(R.id.tvDomicileTertiaryText).text = model.tertiaryText
        findViewById<TextView>(R.id.tvDomicileQuaternaryText).text = model.quaternaryText
        findViewById<ImageView>(R.id.ivDomicileCard).apply {
            setBackgroundResource(model.theme.background)
            setImageResource(model.brandIcon)
            contentDescription = model.brand
        }
        findViewById<TextView>(R.id.tvDomicileUnderlineText).apply {
            text = model.underlineText
            paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener { model.onClick() }
        }
    }
}
