/*
 * Shows carrier offers as grid cards, each titled with its price in mixed font sizes and
 * optionally captioned with a validity label. The adapter checks every offer once, in init, and
 * turns validity display off for the whole list if any single offer is invalid. It passes that
 * flag to each view holder when the holder is created, and the flag decides the card's aspect
 * ratio and whether a caption appears. Offers that are not enabled get a light grey title and a
 * disabled card, yet still receive the click listener together with their offer.
 */
package com.daldadex.iti.features.recharge.cellphone.carrieroffers

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.sdk.customviews.gridview.GridSimpleView
import br.com.daldadex.iti.sdk.customviews.gridview.ItemListener
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.toDisplayText
import com.daldadex.iti.domain.models.business.RechargeCarrierOfferBO
import com.daldadex.iti.features.cellphone.R
import org.jetbrains.anko.dimen
import org.jetbrains.anko.find

class RechargeCarrierOfferAdapter(
    private val offers: List<RechargeCarrierOfferBO>,
    private val listener: ItemListener
) : RecyclerView.Adapter<RechargeCarrierOfferAdapter.RechargeValuesViewHolder>() {

    /**
     * Starts true and is only ever cleared, by init; it must be final before the first
     * onCreateViewHolder, because each holder copies the value it sees then.
     */
    private var shouldShowValidity = true

    /**
     * The validity flag is fixed per holder at creation, so one recycled holder shows the same
     * layout for whatever offer it later binds.
     */
    class RechargeValuesViewHolder(
        itemView: View,
        private val listener: ItemListener,
        private val shouldShowValidity: Boolean
    ) : RecyclerView.ViewHolder(itemView) {

        private val gridView: GridSimpleView by lazy { itemView.find<GridSimpleView>(R.id.gsvRechargeValue) }

        fun bind(item: RechargeCarrierOfferBO) {
            with(gridView) {
                // A square 1:1 card is used only while validity captions are shown; otherwise the
                // card takes no fixed ratio.
                if (shouldShowValidity) {
                    setRatio("1:1")
                } else {
                    setNoRatio()
                }
                setTitleWithStyle(buildTitle(item))
                // When getValidityLabel returns null, setDescription is not called at all.
                getValidityLabel(item)?.let { setDescription(it.toDisplayText()) }
                if (shouldShowBadge(item)) {
                    disableCard()
                }
                setOnclickListener(listener, item)
            }
        }

        private fun formatPrice(offer: RechargeCarrierOfferBO): String {
            return offer.amount.formatCurrency()
        }

        /**
         * Needs both the list-wide flag and the offer's own isValid; a list containing even one
         * invalid offer therefore never shows a caption.
         */
        private fun getValidityLabel(offer: RechargeCarrierOfferBO): String? {
            return if (shouldShowValidity && offer.isValid) {
                itemView.context.getString(R.string.tv_label_recharge_validity, offer.validity)
            } else {
                null
            }
        }

        /**
         * A card counts as badged exactly when its offer is not enabled.
         */
        private fun shouldShowBadge(offer: RechargeCarrierOfferBO) = !offer.enable

        /**
         * Spans are placed by character index. For an 8-character price: bold covers 2–8, the
         * colour covers 0–8, size 20 covers 0–2, size 28 covers 2–6 and size 20 covers 6–8. So the
         * first and last two characters are smaller than the middle.
         */
        private fun buildTitle(offer: RechargeCarrierOfferBO): SpannableString {
            val price = formatPrice(offer)
            val styledText = SpannableString(price)
            //Set Bold
            styledText.setSpan(StyleSpan(Typeface.BOLD), 2, price.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            //Set Color
            val colorResId = if (offer.enable) R.color.black_dark_2A2A2A else R.color.grey_light_DCDCDC
            val color = ContextCompat.getColor(itemView.context, colorResId)
            styledText.setSpan(
                ForegroundColorSpan(color), 0, price.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            //Set font size
            styledText.setSpan(
                AbsoluteSizeSpan(itemView.context.dimen(R.dimen.fontSize_20)), 0, 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            styledText.setSpan(
                AbsoluteSizeSpan(itemView.context.dimen(R.dimen.fontSize_28)), 2, price.length - 2,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            styledText.setSpan(
                AbsoluteSizeSpan(itemView.context.dimen(R.dimen.fontSize_20)), price.length - 2, price.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            return styledText
        }
    }

    /**
     * A single invalid offer disables validity captions for every card.
     */
    init {
        offers.forEach {
            if (!it.isValid) shouldShowValidity = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RechargeValuesViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_rechager_value_item, parent, false)
        return RechargeValuesViewHolder(view, listener, shouldShowValidity)
    }

    override fun onBindViewHolder(holder: RechargeValuesViewHolder, position: Int) {
        holder.bind(offers[position])
    }

    override fun getItemCount(): Int = offers.size

    companion object
}
