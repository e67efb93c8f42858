/*
 * Binds one consent-management row in a RecyclerView. bind sets the brand logo, lets the subclass
 * fill its own views through bindData, fills the shared title, subtitle, renewal label and
 * subtitle icon from the row's model, then sets accessibility from the text just written.
 * Subclasses supply bindData, bindListener and recycle. create picks the group or single-item
 * subclass and its layout. Views are looked up lazily on first use and reused across later binds
 * of the same holder.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.extension.inflate3 as inflate
import com.daldadex.iti.core.extensions.getColor as getColorCompat
import com.daldadex.iti.core.extensions.setVisible
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.setBrandLogo
import com.daldadex.iti.features.openbankinguserconsent.model.domain.ManagementConsentGroupUi
import com.daldadex.iti.features.openbankinguserconsent.ui.management.home.adapter.ManagementModelUi

abstract class ManagementConsentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * Each lookup runs once on first access, so a layout missing one of these ids fails only when
     * that view is first used.
     */
    protected val renewLabel: ConstraintLayout by lazy { itemView.findViewById(R.id.renewConsentLabel) }
    protected val clManagementItemStatus: ConstraintLayout by lazy { itemView.findViewById(R.id.clManagementItemStatus) }
    protected val clManagementTitleWrapper: ConstraintLayout by lazy { itemView.findViewById(R.id.clManagementTitleWrapper) }

    protected val iconArrow: AppCompatTextView by lazy { itemView.findViewById(R.id.iconArrow) }
    private val iconSubtitle: AppCompatTextView by lazy { itemView.findViewById(R.id.iconSubtitle) }

    protected val tvTitle: AppCompatTextView by lazy { itemView.findViewById(R.id.tvTitle) }
    protected val tvSubtitle: AppCompatTextView by lazy { itemView.findViewById(R.id.tvSubtitle) }

    private val ivLogo: AppCompatImageView by lazy { itemView.findViewById(R.id.ivLogo) }

    fun bind(managementData: ManagementConsentGroupUi) {
        ivLogo.setBrandLogo(managementData.brandLogo)
        bindData(managementData)
        val managementConsent = managementData.model
        bindModel(managementConsent)
        // This must follow bindModel because the description is built from the title and subtitle
        // text that bindModel sets.
        updateAccessibility(managementConsent)
    }

    private fun bindModel(managementConsent: ManagementModelUi) {
        renewLabel.setVisible(managementConsent.statusVisible)
        tvTitle.text = managementConsent.title
        tvSubtitle.text = itemView.context.getString(managementConsent.subtitleRes)
        tvSubtitle.setTextColor(itemView.context.getColorCompat(managementConsent.subtitleColorRes))

        iconSubtitle.setVisible(managementConsent.iconVisible)
        // Text and colour are set only when the icon is shown, so a hidden icon keeps whatever
        // text an earlier bind gave it.
        if (managementConsent.iconVisible) {
            iconSubtitle.text = itemView.context.getString(managementConsent.iconTextRes)
            iconSubtitle.setTextColor(itemView.context.getColorCompat(managementConsent.iconColorRes))
        }
    }

    protected open fun updateAccessibility(managementConsent: ManagementModelUi) {
        clManagementTitleWrapper.apply {
            // A hidden row drops the wrapper from accessibility; a shown row reads title and
            // subtitle together, e.g. "Bank A" and "Active" become "Bank A, Active".
            if (managementConsent.isHidden) {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = "${tvTitle.text}, ${tvSubtitle.text}"
            }
        }
    }

    abstract fun bindData(managementData: ManagementConsentGroupUi)

    abstract fun bindListener(managementData: ManagementConsentGroupUi, listener: View.OnClickListener)

    abstract fun recycle()

    /**
     * Clears the identifier and action tags and the click handler, so a recycled view keeps
     * nothing from its previous row.
     */
    protected fun View.resetView() {
        setTag(R.string.item_identifier, null)
        setTag(R.string.item_action, null)
        setOnClickListener(null)
    }

    companion object {
        /**
         * isGroup true inflates the group layout; false inflates the single-consent layout.
         */
        fun create(parent: ViewGroup, isGroup: Boolean): ManagementConsentViewHolder {
            return if (isGroup) {
                ManagementConsentGroupViewHolder(parent.inflate(R.layout.item_consent_management_group))
            } else {
                ManagementConsentItemViewHolder(parent.inflate(R.layout.item_consent_management))
            }
        }
    }
}
