/*
 * Custom view that fills a banner from one card's view data. The screen sets the click action and
 * the right-side flag through separate calls.
 */
package br.com.daldadex.iti.creditcard.features.denied.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import br.com.daldadex.iti.creditcard.databinding.ViewDeniedCardsBinding
import br.com.daldadex.iti.creditcard.features.denied.presentation.model.DeniedItemCardsViewData
import com.daldadex.ids.components.extension.resolveIcon

/**
 * One option card of the denied credit screen: its icon, title and subtitle as a collapsed banner.
 */
class DeniedCreditCardsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The two-argument ViewBinding inflate attaches the layout directly to this FrameLayout.
     */
    private val binding = ViewDeniedCardsBinding.inflate(LayoutInflater.from(context), this)

    fun setData(card: DeniedItemCardsViewData) {
        binding.banner.setTitle(card.title)
        binding.banner.setDescription(card.subtitle)
        // An icon of 0 means the mapper found no matching theme attribute, so no left icon is set.
        if (card.icon != 0) binding.banner.setIconLeft(context.resolveIcon(card.icon))
    }

    fun setClickActionCardsListener(action: () -> Unit) {
        binding.banner.setActionClick(action)
    }

    /**
     * Shows or hides the banner's right icon.
     */
    fun setFlag(visible: Boolean) {
        binding.banner.setIconRightVisible(visible)
    }
}
