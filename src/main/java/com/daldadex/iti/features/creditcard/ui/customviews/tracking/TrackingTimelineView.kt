/*
 * Shows the tracking of a physical card. Its layout is inflated once in init, and the child views
 * are looked up lazily on first use. A caller can call showLoading while data loads. It then
 * passes a response to submitData, which sets the title, adds one item view per tracking entry,
 * toggles the delivery block, fills the address and swaps the shimmer for the timeline. The three
 * click setters attach debounced handlers to the change-address, unlock and did-not-arrive
 * controls.
 */
package com.daldadex.iti.features.creditcard.ui.customviews.tracking

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.daldadex.iti.core.extensions.asAccessibilityButton
import com.daldadex.iti.core.extensions.asAccessibilityHeading
import com.daldadex.iti.core.extensions.getString
import com.daldadex.iti.core.extensions.onDebouncedClick
import com.daldadex.iti.core.extensions.visible
import com.daldadex.iti.features.creditcard.R
import com.daldadex.iti.features.creditcard.data.model.PhysicalCardStatusType
import com.daldadex.iti.features.creditcard.data.model.Tracking
import com.daldadex.iti.features.creditcard.data.model.TrackingAddress
import com.daldadex.iti.features.creditcard.data.model.TrackingPhysicalCardResponse
import com.daldadex.iti.features.creditcard.data.model.TrackingStatus
import com.daldadex.iti.features.creditcard.domain.extensions.formatAddress
import com.elrerix.core.extensions.animateLayoutChanges
import com.elrerix.core.extensions.getColorCompat
import com.elrerix.core.extensions.gone
import com.elrerix.core.extensions.visibleIf

class TrackingTimelineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {

    /**
     * Each lookup resolves on first access, so it only finds its view if the layout was already
     * inflated into this view.
     */
    private val shimmer: ShimmerFrameLayout by lazy { findViewById(R.id.trackingContainerLoading) }
    private val titleIssue: TextView by lazy { findViewById(R.id.trackingTitleIssue) }
    private val containerTimeline: LinearLayout by lazy { findViewById(R.id.trackingContainerTimeLine) }
    private val containerDeliveryInformation: LinearLayoutCompat by lazy { findViewById(R.id.trackingContainerDeliveryInformation) }
    private val addressDescription: AppCompatTextView by lazy { findViewById(R.id.trackingAddressDescription) }
    private val changeAddressButton: AppCompatTextView by lazy { findViewById(R.id.trackingChangeAddressButton) }
    private val unlockCardButton: Button by lazy { findViewById(R.id.trackingUnlockCardButton) }
    private val didNotArriveButton: Button by lazy { findViewById(R.id.cardDidNotArriveButton) }

    init {
        // This must come before setupAccessibility, because that call touches the lazy views and
        // the lookups need the inflated children.
        inflate(context, R.layout.view_tracking_time_line, this)
        setBackgroundColor(getColorCompat(R.color.iti_c_white))
        setupAccessibility()
    }

    /**
     * The order matters only at the end: hideLoading runs last, so the timeline becomes visible
     * only after its items were added. Items are appended to the container on each call.
     */
    fun submitData(trackingPhysicalCardResponse: TrackingPhysicalCardResponse) {
        setupTitle(trackingPhysicalCardResponse)
        createTimeline(trackingPhysicalCardResponse)
        checkDeliveryStatus(trackingPhysicalCardResponse)
        checkAddress(trackingPhysicalCardResponse)
        hideLoading()
    }

    fun showLoading() = loadingManager(true)

    fun hideLoading() = loadingManager(false)

    fun changeAddressClickListener(listener: () -> Unit) {
        changeAddressButton.onDebouncedClick { listener() }
    }

    fun unlockCardClickListener(listener: () -> Unit) {
        unlockCardButton.onDebouncedClick { listener() }
    }

    fun cardDidNotArriveClickListener(listener: () -> Unit) {
        didNotArriveButton.onDebouncedClick { listener() }
    }

    private fun setupAccessibility() {
        changeAddressButton.asAccessibilityButton()
        titleIssue.asAccessibilityHeading()
    }

    /**
     * The shimmer and the timeline are always in opposite states, for example true gives a visible
     * shimmer and a hidden timeline. The delivery and address views are left untouched.
     */
    private fun loadingManager(isLoading: Boolean) {
        animateLayoutChanges {
            shimmer.visibleIf(isLoading)
            containerTimeline.visibleIf(!isLoading)
        }
    }

    private fun setupTitle(trackingPhysicalCardResponse: TrackingPhysicalCardResponse) {
        titleIssue.text = getString(
            R.string.credit_card_tracking_physical_card_issue,
            trackingPhysicalCardResponse.issueNumber
        )
    }

    private fun createTimeline(trackingPhysicalCardResponse: TrackingPhysicalCardResponse) {
        val trackingList = trackingPhysicalCardResponse.tracking
        // Each item is drawn together with the status of the entry that follows it
        trackingList.forEachIndexed { index, tracking ->
            val nextStatus = if (index + 1 < trackingList.size) {
                trackingList[index + 1].status
            } else null
            // With entries A, B and C, A gets B's status, B gets C's status, and C gets null
            // because index 3 is out of range.
            addTimelineItem(tracking, nextStatus)
        }
    }

    private fun addTimelineItem(tracking: Tracking, nextStatus: TrackingStatus?) {
        // setupTimeLine and setStatus run on the new item before it is attached to the container.
        val timelineView = TrackingTimeLineItemView(context).apply {
            setupTimeLine(tracking)
            setStatus(nextStatus)
        }
        with(timelineView) {
            containerTimeline.addView(this, createItemLayoutParams())
        }
    }

    private fun createItemLayoutParams(): LinearLayout.LayoutParams {
        // Only a top margin is set, so items are spaced apart vertically. toInt drops any
        // fractional pixels from the dimension.
        return LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            .apply { setMargins(0, resources.getDimension(R.dimen.iti_s_xxxs).toInt(), 0, 0) }
    }

    private fun checkDeliveryStatus(trackingPhysicalCardResponse: TrackingPhysicalCardResponse) {
        // Only the in-delivery and late-delivery statuses show the block. Every other status hides
        // it, so the block also disappears when a later call brings a different status.
        when (trackingPhysicalCardResponse.cardStatus) {
            PhysicalCardStatusType.IN_DELIVERY,
            PhysicalCardStatusType.LATE_DELIVERY -> containerDeliveryInformation.visible()

            else -> containerDeliveryInformation.gone()
        }
    }

    private fun checkAddress(trackingPhysicalCardResponse: TrackingPhysicalCardResponse) {
        // When the address is null, setAddressText is skipped and the description keeps its
        // current text.
        trackingPhysicalCardResponse.address?.let {
            setAddressText(it)
        }
    }

    private fun setAddressText(address: TrackingAddress) {
        val formattedAddress = address.formatAddress()
        addressDescription.text = formattedAddress
    }
}
