/*
 * Turns the denied credit response into view data. The subtitle becomes a SpannableString with its
 * spotlight phrases in bold. Each card's icon name becomes a theme attribute id, looked up by
 * reflection, and a missing icon gives 0. Other card fields copy across unchanged, and an action
 * sheet is built only when the card has one.
 */
package br.com.daldadex.iti.creditcard.features.denied.presentation.mapper

import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.features.denied.presentation.model.ActionSheetViewData
import br.com.daldadex.iti.creditcard.features.denied.presentation.model.DeniedCreditViewData
import br.com.daldadex.iti.creditcard.features.denied.presentation.model.DeniedItemCardsViewData
import br.com.daldadex.iti.creditcard.features.denied.remote.model.DeniedCreditResponse
import br.com.daldadex.iti.creditcard.features.denied.remote.model.SubtitleResponse

object DeniedCreditMapper {

    /**
     * The response's sectionTitle becomes the screen's action text, and the cards keep their
     * server order.
     */
    fun map(response: DeniedCreditResponse) = DeniedCreditViewData(
        title = response.title,
        subtitle = response.subtitle.toSpannable(),
        action = response.sectionTitle,
        cards = response.cards.map { card ->
            DeniedItemCardsViewData(
                title = card.title,
                subtitle = card.subtitle,
                icon = iconAttr(card.icon),
                action = card.action,
                link = card.link,
                tracker = card.tracker,
                actionSheet = card.actionSheet?.let {
                    // The response's descriptions fill links, and its tracker becomes eventName.
                    ActionSheetViewData(it.title, it.subtitle, it.descriptions, it.tracker)
                }
            )
        }
    )

    /** The content with each spotlight in bold. */
    private fun SubtitleResponse.toSpannable() = SpannableString(content).also { text ->
        spotlights.forEach { spotlight ->
            val start = content.indexOf(spotlight)
            // indexOf finds only the first occurrence, so a repeated spotlight is bolded once. For
            // content "Pague 10 em 10" with spotlight "10", start is 6 and only characters 6 to 8
            // turn bold. An empty spotlight is skipped because indexOf would return 0 and the span
            // would have zero length.
            if (spotlight.isNotEmpty() && start >= 0) {
                // The end index is exclusive, so start plus length covers exactly the spotlight.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from turning bold.
                text.setSpan(StyleSpan(Typeface.BOLD), start, start + spotlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

    /** The theme attribute of the named IDS icon; 0 when the app has no such icon. */
    private fun iconAttr(name: String): Int =
        runCatching { R.attr::class.java.getField(name).getInt(null) }.getOrDefault(0)
}
