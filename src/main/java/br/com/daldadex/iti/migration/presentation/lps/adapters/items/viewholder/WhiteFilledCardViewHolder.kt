/*
 * Fills one card row from a banner value object: title, description, tag, icon and an arrow that
 * appears only when there is an action. bind runs the setup steps in a fixed sequence. Each text
 * view is shown with its value or hidden when that value is null. The action string decides
 * whether the whole row is clickable. Accessibility is configured last from the same value object.
 * A click forwards the action string to the caller's callback.
 */
package br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder

import android.view.View
import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemStepsIconDescriptionBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.extensions.iconFor
import br.com.daldadex.iti.sdk.itiktxcore.extensions.announceAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityOptions
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityTraversal
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks

/**
 * The holder keeps the binding so every bind writes into the same inflated views.
 */
internal class WhiteFilledCardViewHolder(
    private val binding: ItiMigrationItemStepsIconDescriptionBinding,
) : BaseViewHolder(binding.root) {

    private fun setupTitle(
        binding: ItiMigrationItemStepsIconDescriptionBinding,
        title: String?,
    ) = when (title) {
        // Only null hides the title; an empty string still shows the view with no text. Both
        // branches set visibility, so a reused row never keeps the previous item's state.
        null -> binding.itiMigrationItemStepsIconDescriptionIdsTextTitle.hide()
        else -> binding.itiMigrationItemStepsIconDescriptionIdsTextTitle.apply {
            show()
            text = title
        }
    }

    private fun setupDescription(
        binding: ItiMigrationItemStepsIconDescriptionBinding,
        subtitle: String?,
    ) = when (subtitle) {
        null -> binding.description.hide()
        else -> binding.description.apply {
            show()
            text = subtitle
        }
    }

    private fun setupTag(
        binding: ItiMigrationItemStepsIconDescriptionBinding,
        tag: String?,
    ) = when (tag) {
        null -> binding.tag.hide()
        else -> binding.tag.apply {
            show()
            setText(tag)
        }
    }

    private fun setupArrow(
        binding: ItiMigrationItemStepsIconDescriptionBinding,
        link: String?,
        onItemClick: ((String) -> Unit)?,
    ) {
        // Only null is tested here, while applyAccessibility tests for null or empty. So an empty
        // action still shows the arrow and makes the row clickable, but takes the title-focused
        // accessibility path.
        if (link != null) {
            binding.itiMigrationItemStepsIconDescriptionIconArrow.show()
            itemView.isClickable = true
            // The lambda captures this bind's link, so a click reports the action of the item
            // currently bound.
            InstrumentationCallbacks.setOnClickListenerCalled(itemView) {
                notifyClick(onItemClick, link, it)
            }
        } else {
            binding.itiMigrationItemStepsIconDescriptionIconArrow.hide()
            itemView.isClickable = false
        }
    }

    // A clickable card is read as a whole; otherwise focus goes to the title.
    private fun applyAccessibility(binding: ItiMigrationItemStepsIconDescriptionBinding, vo: LpsBannerVO) {
        when {
            // For example, action "a", title "T" and description "D" give one content description
            // formatted from T and D. The row becomes a single accessible node and is announced.
            !vo.action.isNullOrEmpty() -> {
                itemView.contentDescription = binding.root.context.getString(
                    R.string.iti_migration_accessibility_title_and_subtitle,
                    vo.title,
                    vo.description
                )
                itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                itemView.announceAccessibility()
            }
            // With no action but both texts present, the row itself is skipped and traversal is
            // set on the title.
            !vo.title.isNullOrEmpty() && !vo.description.isNullOrEmpty() -> {
                itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                binding.itiMigrationItemStepsIconDescriptionIdsTextTitle.setAccessibilityTraversal()
            }
            else -> {
                itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                binding.itiMigrationItemStepsIconDescriptionIdsTextTitle.setAccessibilityOptions(importantForA11y = false)
            }
        }
    }

    /**
     * Does nothing when no callback was passed.
     */
    private fun notifyClick(onItemClick: ((String) -> Unit)?, link: String, view: View) {
        onItemClick?.invoke(link)
    }

    override fun bind(vo: LpsBannerVO,
        onItemClick: ((String) -> Unit)?,
        onAction: ((String, String) -> Unit)?) {
        binding.run {
            setupTitle(this, vo.title)
            setupDescription(this, vo.description)
            setupTag(this,vo.tag)
            setupArrow(this, vo.action, onItemClick)
            applyAccessibility(this, vo)
            // When the banner has no icon, setIcon receives the orEmpty fallback.
            binding.icon.setIcon(
                vo.icon?.let { root.context.iconFor(it) }.orEmpty()
            )
        }
    }
}
