package br.com.daldadex.iti.component.tracking

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.view.isVisible
import br.com.daldadex.iti.multiplecard.R

/** One step of the card's delivery tracking: icon, title, date, description, an optional link and the line to the next step. */
class TrackingStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val root by lazy(TrackingStatusViewRootProvider(this))
    private val contentConstraint by lazy(TrackingStatusViewContentConstraintProvider(this))
    private val idsIcon by lazy(TrackingStatusViewIdsIconProvider(this))
    private val idsTitle by lazy(TrackingStatusViewIdsTitleProvider(this))
    private val idsDate by lazy(TrackingStatusViewIdsDateProvider(this))
    private val idsDescription by lazy(TrackingStatusViewIdsDescriptionProvider(this))
    private val idsDelivery by lazy(TrackingStatusViewIdsDeliveryProvider(this))
    private val progress by lazy(TrackingStatusViewProgressProvider(this))
    private val progressUnfilled by lazy(TrackingStatusViewProgressUnfilledProvider(this))

    init {
        inflate(context, R.layout.tracking_status_view, this)
    }

    fun setStatus(icon: String, color: String, title: String, date: String, description: String) {
        idsIcon?.setIcon(icon)
        runCatching { Color.parseColor(color) }.getOrNull()?.let { idsIcon?.setIconColor(it) }
        idsTitle?.text = title
        idsDate?.text = date
        idsDate?.isVisible = date.isNotEmpty()
        idsDescription?.text = description
        idsDescription?.isVisible = description.isNotEmpty()
        contentConstraint?.contentDescription = listOf(title, date, description).filter { it.isNotEmpty() }.joinToString(". ")
    }

    /** The link under the step, shown only when it has a title. */
    fun setDeliveryButton(title: String, onClick: () -> Unit) {
        idsDelivery?.isVisible = title.isNotEmpty()
        idsDelivery?.setText(title)
        idsDelivery?.setOnClickListener { onClick() }
    }

    /** The filled line leads to the next step; the last step shows the unfilled one when an alert follows it. */
    fun setProgress(isLast: Boolean, showUnfilled: Boolean) {
        progress?.isVisible = !isLast
        progressUnfilled?.isVisible = isLast && showUnfilled
        root?.requestLayout()
    }
}
