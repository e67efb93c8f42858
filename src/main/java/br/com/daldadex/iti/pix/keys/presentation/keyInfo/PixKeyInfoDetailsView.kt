/*
 * Shows the detail rows for a Pix key as a vertical list inside a FrameLayout. setPixKeyInfo turns
 * PixKeyInfoDetailViewParams into DataItemView rows through buildItems. In buildItems,
 * params.status decides which bank, institution and date rows appear; a status row is then
 * optionally appended and the last row's divider is hidden. The resulting list replaces the
 * RecyclerView's adapter. The RecyclerView is configured and added in init, which fills in sample
 * rows only when the view is rendered in the layout editor.
 */
package br.com.daldadex.iti.pix.keys.presentation.keyInfo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.com.daldadex.iti.pix.keys.R
import br.com.daldadex.iti.pix.keys.customviews.params.PixKeyInfoDetailViewParams
import br.com.daldadex.iti.pix.keys.domain.entity.KeyInfoContentStatus
import br.com.daldadex.iti.sdk.itiktxcore.extensions.getString
import com.daldadex.ids.components.IdsSimpleListAdapter
import com.daldadex.ids.components.extension.toBitmap
import com.daldadex.ids.components.model.BrandAvatar
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.None
import java.util.Locale

class PixKeyInfoDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Although it is lazy, the first access happens in init, so the RecyclerView is created during
     * construction.
     */
    private val recyclerView by lazy { RecyclerView(context) }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The item count changes with each params set, and nested scrolling is turned off so the
        // list does not take part in nested scrolling with an enclosing scrolling view.
        recyclerView.setHasFixedSize(false)
        recyclerView.isNestedScrollingEnabled = false
        // At runtime this returns at once, so the list stays empty until setPixKeyInfo is called.
        showPreviewData()
        addView(recyclerView)
    }

    // Sample data shown only in the layout editor
    private fun showPreviewData() {
        if (!isInEditMode) return

        val accountInfo = PixKeyInfoDetailViewParams.AccountInfo(
            bankCode = "341",
            bankName = "Example Bank",
            branch = "0500",
            account = "345678",
            digit = "9"
        )

        val params = PixKeyInfoDetailViewParams(
            accountInfo = accountInfo,
            solicitationDate = "00 Jan 2022",
            keyCreatedDate = "00 Jan 2022",
            statusDisplay = PixKeyInfoDetailViewParams.KeyStatus.ENTRY_CREATED
        )

        setPixKeyInfo(params)
    }

    /**
     * The subText is formatted from the bank code, name, branch, account and digit. An empty
     * bankName falls back to a string resource. onBind styles the avatar as rounded medium and
     * sets its bitmap; if the drawable lookup returns null, the bitmap set is null.
     */
    private fun createBankAccountItem(params: PixKeyInfoDetailViewParams) =
        BrandAvatar(
            label = getString(R.string.pix_my_keys_bank_label),
            subText = getString(
                R.string.pix_my_keys_key_bank_details,
                params.accountInfo.bankCode,
                params.accountInfo.bankName.ifEmpty { getString(R.string.pix_my_keys_bank_itau) },
                params.accountInfo.branch,
                params.accountInfo.account,
                params.accountInfo.digit
            ),
            dividerVisible = true,
            onBind = {
                it.setIdsStyle(br.com.daldadex.iti.pix.keys.R.style.Ids_BrandAvatar_Rounded_Medium)
                val drawable = AppCompatResources.getDrawable(context, R.drawable.pix_my_keys_ic_iti)
                it.setImageBitmap(drawable?.toBitmap())
            }
        )

    private fun createStatusItem(params: PixKeyInfoDetailViewParams) =
        None(
            label = getString(R.string.pix_my_keys_key_status),
            subText = getString(params.statusDisplay.text),
            dividerVisible = true
        )

    /**
     * The destination and origin rows show the same bankName lowercased with the default locale,
     * for example "Example Bank" becomes "example bank"; only their labels differ.
     */
    private fun createDestinationItem(params: PixKeyInfoDetailViewParams) =
        None(
            label = getString(R.string.pix_my_keys_pix_destination_instituiton),
            subText = params.accountInfo.bankName.lowercase(Locale.getDefault()),
            dividerVisible = true
        )

    private fun createOriginItem(params: PixKeyInfoDetailViewParams) =
        None(
            label = getString(R.string.pix_my_keys_pix_origin_institution),
            subText = params.accountInfo.bankName.lowercase(Locale.getDefault()),
            dividerVisible = true
        )

    private fun createSolicitationDateItem(params: PixKeyInfoDetailViewParams) =
        None(
            label = getString(R.string.pix_my_keys_pix_solicitation_date),
            subText = params.solicitationDate,
            dividerVisible = true
        )

    private fun createKeyCreatedDateItem(params: PixKeyInfoDetailViewParams) =
        None(
            label = getString(R.string.pix_my_keys_pix_key_created_date),
            subText = params.keyCreatedDate,
            dividerVisible = true
        )

    /**
     * The last row is rebuilt as a new None that keeps its label and subText but has no divider.
     * The cast requires the last row to be a None. Every status branch in buildItems ends with a
     * None row, and the status row is also a None.
     */
    private fun MutableList<DataItemView>.hideLastDivider() {
        val item = this[this.lastIndex] as None
        this[this.lastIndex] = None(item.label, subText = item.subText, dividerVisible = false)
    }

    /**
     * Rows follow a fixed order: the status-specific rows first, then the optional status row,
     * with the divider removed from whichever row ends up last.
     */
    private fun buildItems(params: PixKeyInfoDetailViewParams): List<DataItemView> {
        val itemList = mutableListOf<DataItemView>()
        // For example, CreatedKey gives bank, created date and status rows. ImpoundedClaimSent
        // gives solicitation date and status rows. A status that reaches else adds no rows here.
        when (params.status) {
            KeyInfoContentStatus.Maintenance.CreatedKey -> {
                itemList.add(createBankAccountItem(params))
                itemList.add(createKeyCreatedDateItem(params))
            }
            KeyInfoContentStatus.Portability.Open,
            KeyInfoContentStatus.Ownership.ClaimerResolution,
            KeyInfoContentStatus.Ownership.ClaimerClosing,
            KeyInfoContentStatus.Ownership.ClaimerCompletion -> {
                params.accountInfo.bankName.isNotEmpty()
                itemList.add(createOriginItem(params))
                itemList.add(createKeyCreatedDateItem(params))
            }
            KeyInfoContentStatus.Portability.WaitingResolution,
            KeyInfoContentStatus.Ownership.DonorResolution,
            KeyInfoContentStatus.Portability.ImpoundedPortabilityReceived,
            KeyInfoContentStatus.Ownership.ImpoundedKeyDonation -> {
                params.accountInfo.bankName.isNotEmpty()
                itemList.add(createDestinationItem(params))
                itemList.add(createSolicitationDateItem(params))
            }
            KeyInfoContentStatus.Ownership.DonorClosing -> {
                params.accountInfo.bankName.isNotEmpty()
                itemList.add(createOriginItem(params))
                itemList.add(createSolicitationDateItem(params))
            }
            KeyInfoContentStatus.Ownership.ImpoundedClaimSent,
            KeyInfoContentStatus.Portability.ImpoundedPortabilitySent -> {
                itemList.add(createSolicitationDateItem(params))
            }
            KeyInfoContentStatus.Maintenance.ImpoundedCreate,
            KeyInfoContentStatus.Maintenance.ImpoundedExclusion -> {
                itemList.add(createBankAccountItem(params))
                itemList.add(createSolicitationDateItem(params))
            }
            KeyInfoContentStatus.Ownership.ImpoundedClaimerOwnershipValidation -> {
                itemList.add(createSolicitationDateItem(params))
            }
            else -> {}
        }
        // The status row is added unless hideStatus is exactly true, and when it is present it is
        // always the last row.
        if (params.hideStatus != true) {
            itemList.add(createStatusItem(params))
        }
        // The guard prevents indexing lastIndex -1. An empty list happens when the status reaches
        // else and the status row is hidden.
        if (itemList.isNotEmpty()) itemList.hideLastDivider()
        return itemList
    }

    fun setPixKeyInfo(pixKeyInfo: PixKeyInfoDetailViewParams) {
        // Each call builds a new adapter, which fully replaces any rows shown before.
        recyclerView.adapter = IdsSimpleListAdapter(buildItems(pixKeyInfo))
    }
}
