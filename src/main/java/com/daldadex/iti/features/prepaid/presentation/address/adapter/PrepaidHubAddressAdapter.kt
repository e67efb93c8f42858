/*
 * Shows a list of DeliveryAddressVO entries as address cards in a RecyclerView. buildViewHolder
 * picks the holder class from the view type: the PREPAID_DELIVERY_ADDRESS ordinal gets the
 * delivery holder, and any other type gets the account holder. Both holders inflate the same item
 * layout and share BaseViewHolder, which reads its item from addressList and writes a one-line
 * address into tvAddressInfo. onBindViewHolder only calls bindDetails, so each subclass decides
 * what the label shows.
 */
package com.daldadex.iti.features.prepaid.presentation.address.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daldadex.iti.core.extensions.appendComma
import com.daldadex.iti.core.extensions.appendSpace
import com.daldadex.iti.core.extensions.formatCEP
import com.daldadex.iti.core.extensions.getStringFromView
import com.daldadex.iti.core.extensions.isAccessibilityActive
import com.daldadex.iti.core.extensions.markAccessibilityHeading
import com.daldadex.iti.core.extensions.announceAccessibility
import com.daldadex.iti.core.extensions.safeTrim
import com.daldadex.iti.features.prepaid.R
import com.daldadex.iti.features.prepaid.model.domain.DeliveryAddressVO
import com.daldadex.iti.features.prepaid.model.domain.PrepaidHubAddressType

class PrepaidHubAddressAdapter(
    val addressList: List<DeliveryAddressVO>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, type: Int) =
        buildViewHolder(parent, type)

    override fun getItemCount() = addressList.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Every holder comes from buildViewHolder, which only returns BaseViewHolder subclasses,
        // so this cast holds.
        bindViewHolder(holder as BaseViewHolder, position)
    }

    fun buildViewHolder(parent: ViewGroup, type: Int): BaseViewHolder =
        when (type) {
            PrepaidHubAddressType.PREPAID_DELIVERY_ADDRESS.ordinal ->
                createDeliveryViewHolder(parent)
            else ->
                createAccountViewHolder(parent)
        }

    private fun createDeliveryViewHolder(parent: ViewGroup) =
        PrepaidDeliveryAddressViewHolder(
            inflateItem(parent, R.layout.item_prepaid_hub_delivery_address)
        )

    private fun createAccountViewHolder(parent: ViewGroup) =
        PrepaidAccountAddressViewHolder(
            inflateItem(parent, R.layout.item_prepaid_hub_delivery_address)
        )

    private fun inflateItem(parent: ViewGroup, layoutId: Int) =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

    /**
     * The position argument is not passed on; the holder finds its item through adapterPosition
     * instead.
     */
    fun bindViewHolder(
        viewHolder: BaseViewHolder,
        position: Int
    ) {
        viewHolder.bindDetails()
    }

    abstract inner class BaseViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        abstract fun bindDetails()

        /**
         * adapterPosition must be a valid index into addressList when this is read, so it is only
         * meaningful while the holder is bound.
         */
        protected fun getAddress() = addressList[adapterPosition]

        fun bindView() {
            itemView.findViewById<TextView>(R.id.tvAddressInfo).apply {
                val content = formatAddress(getAddress()).toString()
                text = content
                // Passes the same formatted text to the accessibility helper, so the spoken
                // description matches what is displayed.
                updateContentDescription(this, content)
            }
        }

        private fun updateContentDescription(
            view: TextView,
            content: String
        ) {
            // The description, selection and announcement are applied only when accessibility is
            // active; otherwise the view keeps its defaults.
            if (view.context.isAccessibilityActive()) {
                view.contentDescription = content
                view.isSelected = true
                view.announceAccessibility()
            }
        }

        /**
         * Builds the address in a fixed order: street, number, optional complement, neighborhood,
         * city, state and postal code. The parts are joined through appendComma and appendSpace. A
         * null postalCode becomes an empty string before formatCEP runs.
         */
        private fun formatAddress(vo: DeliveryAddressVO) =
            StringBuilder().appendComma(vo.address.safeTrim())
                .appendSpace()
                .appendComma(vo.number.safeTrim())
                .appendSpace()
                .append(formatComplement(vo))
                .appendComma(vo.neighborhood.safeTrim())
                .appendSpace()
                .appendComma(vo.city.safeTrim())
                .appendSpace()
                .appendComma(vo.state.safeTrim())
                .appendSpace()
                .append(vo.postalCode.orEmpty().formatCEP())

        /**
         * A null or empty complement adds no separator, so no stray comma appears. A complement
         * such as "Apt 2" becomes "Apt 2, ", which places it before the neighborhood.
         */
        private fun formatComplement(vo: DeliveryAddressVO) =
            if (vo.complement.isNullOrEmpty()) vo.complement.safeTrim()
            else vo.complement.safeTrim() + ", "
    }

    /**
     * Leaves the label text as the layout provides it and only marks the label as an accessibility
     * heading.
     */
    inner class PrepaidAccountAddressViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        override fun bindDetails() {
            bindView()
            applyLabelAccessibility()
        }

        private fun applyLabelAccessibility() {
            itemView.findViewById<View>(R.id.tvAddressLabel).markAccessibilityHeading()
        }
    }

    /**
     * Overwrites the label with the delivery_address string before marking it as a heading.
     */
    inner class PrepaidDeliveryAddressViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        override fun bindDetails() {
            bindView()
            itemView.findViewById<TextView>(R.id.tvAddressLabel).apply {
                text = getStringFromView(R.string.delivery_address)
                markAccessibilityHeading()
            }
        }
    }
}
