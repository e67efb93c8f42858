/*
 * Shows one consent draft row in a RecyclerView: the institution's name and logo, plus
 * accessibility descriptions chosen by the draft's status. The companion factory inflates a
 * different layout for each status, and every one of those layouts must contain the four view ids
 * looked up below. bind writes the row position into view tags so one listener, attached through
 * setOnClickListener, can tell which row was tapped. unbind clears those tags and the logo bitmap.
 */
package com.daldadex.iti.features.openbankinguserconsent.ui.draft.adapter

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.feature.domain.model.ConsentDraftStatus
import br.com.daldadex.iti.feature.domain.model.DraftItemModel
import br.com.daldadex.iti.feature.extension.inflate3
import com.daldadex.iti.features.openbankinguserconsent.R
import com.daldadex.iti.features.openbankinguserconsent.extensions.setBrandLogo

class DraftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each view is found on first access and the result is kept for the life of the holder.
     */
    private val imgInstitutionalLogo: AppCompatImageView by lazy { itemView.findViewById(R.id.imgInstitutionalLogo) }
    private val clDraftInfoWrapper: ConstraintLayout by lazy { itemView.findViewById(R.id.clDraftInfoWrapper) }
    private val txtInstitutionalTitle: AppCompatTextView by lazy { itemView.findViewById(R.id.txtInstitutionalTitle) }
    private val btnConsentDraftAction: AppCompatButton by lazy { itemView.findViewById(R.id.btnConsentDraftAction) }

    fun bind(item: DraftItemModel) {
        txtInstitutionalTitle.text = item.brandName
        imgInstitutionalLogo.setBrandLogo(item)
        // The tag holds layoutPosition as it is at bind time, so a listener reading it later gets
        // the position from the last bind.
        btnConsentDraftAction.setTag(R.string.item_position, layoutPosition)
        itemView.setTag(R.string.item_position, layoutPosition)
        when(item.status) {
            ConsentDraftStatus.PENDING -> {
                clDraftInfoWrapper.contentDescription =
                    "${item.brandName}, ${itemView.context.getString(R.string.consent_status_pending)}"

                btnConsentDraftAction.contentDescription =
                    itemView.context.getString(R.string.action_button_pending,item.brandName)
            }
            ConsentDraftStatus.SUCCESS -> {
                clDraftInfoWrapper.contentDescription =
                    "${item.brandName}, ${itemView.context.getString(R.string.consent_status_ok)}"

                btnConsentDraftAction.contentDescription =
                    itemView.context.getString(R.string.action_button_success,item.brandName)

            }
            ConsentDraftStatus.FAIL -> {
                clDraftInfoWrapper.contentDescription =
                    "${item.brandName}, ${itemView.context.getString(R.string.consent_status_fail)}"

                // Unlike the other two statuses, the failure button description takes no brand
                // name argument.
                btnConsentDraftAction.contentDescription =
                    itemView.context.getString(R.string.action_button_fail)

            }
        }
    }

    /**
     * The same listener serves both the button and the whole row, so it has to check which view it
     * receives.
     */
    fun setOnClickListener(listener: View.OnClickListener) {
        btnConsentDraftAction.setOnClickListener(listener)
        itemView.setOnClickListener(listener)
    }

    fun unbind() {
        imgInstitutionalLogo.setImageBitmap(null)
        // After unbind, a listener reading this tag gets null instead of an old position.
        itemView.setTag(R.string.item_position, null)
        btnConsentDraftAction.setTag(R.string.item_position, null)
    }

    companion object {
        /**
         * The when covers every status, so the compiler will reject a new status value here until
         * it is given a layout.
         */
        fun create(parent: ViewGroup, status: ConsentDraftStatus) = when(status){
            ConsentDraftStatus.PENDING -> DraftViewHolder(parent.inflate3(R.layout.item_pending_draft_layout))
            ConsentDraftStatus.SUCCESS -> DraftViewHolder(parent.inflate3(R.layout.item_active_draft_layout))
            ConsentDraftStatus.FAIL -> DraftViewHolder(parent.inflate3(R.layout.item_fail_draft_layout))
        }
    }
}
