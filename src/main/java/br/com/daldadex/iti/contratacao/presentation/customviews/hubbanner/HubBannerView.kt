/*
 * Shows a banner that inflates its own layout into itself. Once setupBanner is called, it shows an
 * icon, a title on a colored card, and runs a caller-supplied action when tapped. The child views
 * are looked up lazily, so they resolve only after init has inflated the layout.
 */
package br.com.daldadex.iti.contratacao.presentation.customviews.hubbanner

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.daldadex.iti.contratacao.R
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getColor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.makeClickable
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setupAccessibility
import com.elrerix.icon.ItiIcon

class HubBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val icon: ItiIcon by lazy { findViewById(R.id.ic_hub_banner) }
    private val textView: AppCompatTextView by lazy { findViewById(R.id.tv_hub_banner) }
    private val cardView: CardView by lazy { findViewById(R.id.cv_hub_banner) }

    init {
        inflate(context, R.layout.view_hub_banner, this)
    }

    fun setupBanner(
        @StringRes icon: Int = R.string.itimalia_icon_warning,
        @StringRes title: Int,
        @ColorRes backgroundColor: Int = R.color.iti_c_sec_pink,
        action: () -> Unit
    ) {
        this.icon.setAppearance(
            getString(icon),
            colorValue = R.color.iti_c_white
        )
        textView.setText(title)
        cardView.apply {
            setCardBackgroundColor(getColor(backgroundColor))
            // The spoken description is the title followed by the know-more string, for example
            // "Title, <know more>". It reads textView.text, so setText must run before this line.
            contentDescription = "${textView.text}, ${getString(R.string.act_int_know_more)}"
            setupAccessibility()
        }
        // The click listener is set on the whole banner, not the card, and each call to
        // setupBanner replaces the previous action.
        makeClickable()
        setOnClickListener {
            action.invoke()
        }
    }
}
