/*
 * Fills a card from one LpsBannerVO: an icon, an optional title and two copyable rows for agency
 * and account. bind writes a label and a value into each nested row binding. It then wires each
 * row's icon button to a private handler that passes the row label and the matching number to
 * onCopy. Each handler does nothing if its number is null or onCopy is null.
 */
package br.com.daldadex.iti.migration.presentation.lps.adapters.items.viewholder

import android.view.View

import br.com.daldadex.iti.migration.R
import br.com.daldadex.iti.migration.databinding.ItiMigrationItemBannerAgencyAccountBinding
import br.com.daldadex.iti.migration.domain.vo.LpsBannerVO
import br.com.daldadex.iti.migration.extensions.getIconResource
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.show

internal class AgencyAccountViewHolder(
    private val binding: ItiMigrationItemBannerAgencyAccountBinding
) : BaseViewHolder(binding.root) {

    override fun bind(vo: LpsBannerVO, onActionClick: ((String) -> Unit)?, onCopy: ((title: String, value: String) -> Unit)?) {

        binding.apply {

            // If vo.icon is null, the let is skipped and the orEmpty fallback is passed instead of
            // a looked-up resource.
            icon.setIcon(
                vo.icon?.let { root.context.getIconResource(it) }.orEmpty()
            )

            // show() is needed as well as hide(), because a recycled holder may have hidden the
            // title for an earlier entry that had none.
            vo.title?.let {
                itiMigrationItemBannerAgencyAccountTitle.show()
                itiMigrationItemBannerAgencyAccountTitle.text = vo.title
            } ?: itiMigrationItemBannerAgencyAccountTitle.hide()

            agencyBinding.apply {
                // The label is read once and used both as the row title and as the title given to
                // onCopy, so the callback gets the same text the user sees.
                val agencyTitle = root.context.getString(R.string.iti_migration_agency)
                title.text = agencyTitle
                // A null agencyNumber leaves the value empty, and the copy button on this row then
                // does nothing.
                description.text = vo.agencyNumber
                iconButton.setOnClickListener {
                    onCopyClicked(vo, onCopy, agencyTitle, it)
                }
                iconButton.contentDescription = root.context.getString(R.string.iti_migration_accessibility_agency_account_copy, root.context.getString(R.string.iti_migration_agency))
            }

            accountBinding.apply {
                val accountTitle = root.context.getString(R.string.iti_migration_account)
                title.text = accountTitle
                description.text = vo.accountNumber
                iconButton.setOnClickListener {
                    onAccountCopyClicked(vo, onCopy, accountTitle, it)
                }
                iconButton.contentDescription = root.context.getString(R.string.iti_migration_accessibility_agency_account_copy, root.context.getString(R.string.iti_migration_account))
                // Only the account row hides its divider; the agency row keeps whatever its layout
                // sets.
                itiMigrationMultiaccountItemDivider.hide()
            }
        }
    }

    private fun onCopyClicked(
        data: LpsBannerVO,
        onCopy: ((title: String, value: String) -> Unit)?,
        title: String,
        view: View
    ) {
        // Example: agencyNumber "0001" calls onCopy(agencyTitle, "0001"); a null number means no
        // call at all.
        data.agencyNumber?.let {
            onCopy?.invoke(title, it)
        }
    }

    private fun onAccountCopyClicked(
        data: LpsBannerVO,
        onCopy: ((title: String, value: String) -> Unit)?,
        title: String,
        view: View
    ) {
        // Same rule as the agency handler, but reads accountNumber and passes the account label.
        data.accountNumber?.let {
            onCopy?.invoke(title, it)
        }
    }
}
