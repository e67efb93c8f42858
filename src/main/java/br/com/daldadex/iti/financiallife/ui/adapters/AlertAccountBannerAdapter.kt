/*
 * Shows a list of account alert banners, one row per MessageEntryVO. The caller passes a list to
 * setMessageEntries, which replaces the adapter's own copy and redraws every row. RecyclerView
 * then inflates fl_item_account_banner rows. The view holder fills each row with the institution
 * logo, a display name, the branch and account line, and a spoken label on the row container.
 */
package br.com.daldadex.iti.financiallife.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.financiallife.R
import br.com.daldadex.iti.financiallife.domain.model.vo.MessageEntryVO
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setAccessibilityInfo
import com.elrerix.itilogotypeinstitutions.ItiLogoInstitutionsState
import com.elrerix.itilogotypeinstitutions.ItiLogoTypeInstitutions

internal class AlertAccountBannerAdapter: RecyclerView.Adapter<AlertAccountBannerAdapter.AlertAccountBannerViewHolder>() {

    private val messageEntries = mutableListOf<MessageEntryVO>()

    /**
     * The list is cleared before adding, so the new entries replace the old ones rather than being
     * appended. The elements go into the adapter's own list, so later changes to the caller's list
     * do not reach the rows until this method is called again.
     */
    internal fun setMessageEntries(messageEntryList: List<MessageEntryVO>) {
        messageEntries.clear()
        messageEntries.addAll(messageEntryList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlertAccountBannerViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fl_item_account_banner, parent, false)
        return AlertAccountBannerViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlertAccountBannerViewHolder, position: Int) {
        holder.bind(messageEntries[position])
    }

    override fun getItemCount(): Int = messageEntries.size

    inner class AlertAccountBannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view lookup runs once per holder, on first use, and is reused whenever the holder
         * is rebound to another entry.
         */
        private val institutionLogoAlertAccount by lazy { itemView.findViewById<ItiLogoTypeInstitutions>(R.id.fl_institution_logo_alert_account) }
        private val accountName by lazy { itemView.findViewById<TextView>(R.id.fl_component_account_name) }
        private val accountAgencyNumberAccount by lazy { itemView.findViewById<TextView>(R.id.fl_component_account_agency_number_account) }
        private val warningAccountItemContainer by lazy { itemView.findViewById<LinearLayout>(R.id.fl_warning_account_item_container) }

        internal fun bind(messageEntryVO: MessageEntryVO) {
            with(institutionLogoAlertAccount) {
                this.setupLogoInstitutions(
                    stateLogo = ItiLogoInstitutionsState.ItiLogoInstitutionWithInternalId(
                        messageEntryVO.financialInstitution.internalId
                    )
                )
            }
            // A blank alias, such as an empty or all-space string, falls back to the institution
            // name.
            accountName.text = if (messageEntryVO.settings.alias.isNotBlank()) messageEntryVO.settings.alias else messageEntryVO.financialInstitution.name
            accountAgencyNumberAccount.text = itemView.context.getString(R.string.fl_agency_account, messageEntryVO.accountBranch, messageEntryVO.accountNumber)
            // This call must come after accountName.text is set, because the accessibility label
            // reads that text back.
            updateAccessibilityText(messageEntryVO)

        }

        private fun updateAccessibilityText(vo: MessageEntryVO) {
            val accessibilityText = itemView.context.getString(R.string.fl_acs_banner_consent_agency_account, vo.accountBranch, vo.accountNumber)
            warningAccountItemContainer.setAccessibilityInfo(
                className = "android.widget.TextView",
                label = "${accountName.text}, $accessibilityText",
                actionId = 16
            )
        }
    }
}
