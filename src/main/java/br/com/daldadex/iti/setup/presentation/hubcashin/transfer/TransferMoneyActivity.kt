/*
 * Shows the user's branch, account and bank details for a transfer, with screen texts from a
 * ScreenContentModel intent extra and account values from the setup session. onCreate fills the
 * views, attaches click listeners, tracks the screen view and then builds accessibility
 * descriptions from the filled texts. Tapping a row copies its value to the clipboard, marks the
 * row as copied, shows a toast, rebuilds the descriptions and tracks the copy. The footer button
 * tracks the finish and then calls processDeepLinks.
 */
package br.com.daldadex.iti.setup.presentation.hubcashin.transfer

import android.os.Bundle
import android.text.TextUtils

import br.com.daldadex.iti.sdk.itiktxcore.extensions.copyToClipboard
import br.com.daldadex.iti.sdk.itiktxcore.extensions.emptyString
import br.com.daldadex.iti.sdk.itiktxcore.extensions.hide
import br.com.daldadex.iti.sdk.itiktxcore.extensions.setButtonAccessibility
import br.com.daldadex.iti.sdk.itiktxcore.extensions.showToast
import br.com.daldadex.iti.setup.R
import br.com.daldadex.iti.setup.core.extension.addContentDescription
import br.com.daldadex.iti.setup.core.extension.addLastContentDescription
import br.com.daldadex.iti.setup.databinding.AccountInfoItemBinding
import br.com.daldadex.iti.setup.databinding.ActivityTransferMoneyHubCashinBinding
import br.com.daldadex.iti.setup.domain.common.model.BankAccountInfoDTO
import br.com.daldadex.iti.setup.domain.common.model.ProductsSetupEnum
import br.com.daldadex.iti.setup.domain.hubcashin.custom.model.ScreenContentModel
import br.com.daldadex.iti.setup.presentation.base.BaseSetupActivity
import br.com.daldadex.iti.setup.presentation.hubcashin.transfer.analytics.TransferMoneyAnalytics
import br.com.daldadex.iti.setup.session.SetupSessionProvider

import org.koin.android.ext.android.inject

private const val DECODE_CHAR_KEY: Char = '\u0000'
private const val DECODE_INT_KEY: Int = 663281500
private const val DECODE_LONG_KEY: Long = 0L

// Decodes a string that is stored in scrambled form.
private fun decodeString(seed: Char, key: CharArray, state: CharArray, data: CharArray, offset: Int): String {
    val keyCopy = key.clone()
    val stateCopy = state.clone()
    keyCopy[0] = (seed.code xor keyCopy[0].code).toChar()
    stateCopy[2] = (stateCopy[2].code + offset).toChar()
    val length = data.size
    val result = CharArray(length)
    for (index in 0 until length) {
        // For index 0 the state slot read is 2 and the slot written is 3; for index 1 they are 3
        // and 0, so each step reads a value an earlier step left.
        val sourceIndex = (index + 2) % 4
        val targetIndex = (index + 3) % 4
        val next = ((keyCopy[index % 4].code * 32718 + stateCopy[sourceIndex].code) % 65535).toChar()
        stateCopy[targetIndex] = ((keyCopy[targetIndex].code * 32718 + stateCopy[sourceIndex].code) / 65535).toChar()
        keyCopy[targetIndex] = next
        // The XOR chain runs on Long, then is cut to Int and then to Char, so only the low 16 bits
        // remain.
        result[index] = ((keyCopy[targetIndex].code xor data[index].code).toLong()
            xor DECODE_LONG_KEY
            xor DECODE_INT_KEY.toLong()
            xor DECODE_CHAR_KEY.code.toLong()).toInt().toChar()
    }
    return String(result)
}

class TransferMoneyActivity(layout: Int? = null) : BaseSetupActivity(layout) {

    private val sessionProvider: SetupSessionProvider by inject()
    /**
     * Fetched once when the activity object is constructed, so this reference stays fixed for the
     * activity's lifetime.
     */
    private val bankAccountInfo: BankAccountInfoDTO = sessionProvider.bankAccountInfo()
    private val analytics: TransferMoneyAnalytics by inject()

    private val binding by lazy {
        ActivityTransferMoneyHubCashinBinding.inflate(layoutInflater)
    }

    /**
     * Resolved on first use, which is setupHeader during onCreate; the !! makes a missing extra
     * throw there rather than leave a null.
     */
    private val transferParams by lazy {
        intent.getParcelableExtra<ScreenContentModel>(
            decodeString(
                (-1 - TextUtils.lastIndexOf("", '0', 0, 0)).toChar(),
                charArrayOf(),
                charArrayOf(),
                charArrayOf(),
                -1 - TextUtils.indexOf("", '0', 0)
            ).intern()
        )!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // Must run before bindAccountItems, because the accessibility descriptions are built from
        // the texts these steps write.
        setupViews()
        setupClickListeners()

        analytics.trackScreenView()
        bindAccountItems()
        // Runs on every onCreate, including when the activity is recreated.
        productsSetup.removeProduct(ProductsSetupEnum.HubCashIn)
    }

    private fun bindAccountItems() {
        describeAccountItem(binding.composeBranchTransferMoney)
        describeAccountItem(binding.composeAccountTransferMoney)
        describeAccountItem(binding.composeBankTransferMoney)
    }

    private fun setupViews() {
        setupHeader()
        setupInfoCard()
        setupPrimaryButton()
        setupBranchItem()
        setupAccountItem()
        setupBankItem()
    }

    private fun setupHeader() {
        binding.headerTransferMoney.setTitleLarge(transferParams.title)
        binding.descriptionTransferMoney.text = transferParams.subTitle
    }

    private fun setupInfoCard() {
        binding.footerTransferMoney.setPrimaryText(transferParams.btnFinish)
    }

    private fun setupBranchItem() {
        binding.composeBranchTransferMoney.apply {
            titleText.text = getString(R.string.branch_transfer_money)
            valueText.text = bankAccountInfo.agency
        }
    }

    private fun setupAccountItem() {
        binding.composeAccountTransferMoney.apply {
            titleText.text = transferParams.account
            // Joins the number and check digit with a hyphen, e.g. 12345 and 6 give 12345-6.
            valueText.text = "${bankAccountInfo.accountNumber}-${bankAccountInfo.accountDigit}"
        }
    }

    private fun setupBankItem() {
        binding.composeBankTransferMoney.apply {
            titleText.text = getString(R.string.bank_money_transfer_money)
            valueText.text = getString(R.string.iti_bank_trasnfer_money)
            // Only this row hides its divider; the branch and account rows keep theirs.
            idsDividerTransfer.hide()
        }
    }

    /**
     * Clears the container's description first, so each rebuild, such as after a copy, starts from
     * empty. It then adds the title and value, each with a ", " separator, adds the copy label
     * last, and marks the container as a button for accessibility.
     */
    private fun describeAccountItem(binding: AccountInfoItemBinding) {
        binding.itemContainer.apply {
            contentDescription = emptyString()
            addContentDescription(binding.titleText.text.toString(), ", ")
            addContentDescription(binding.valueText.text.toString(), ", ")
            addLastContentDescription(binding.copyText.text.toString())
            setButtonAccessibility()
        }
    }

    /**
     * The three listeners follow the same steps; they differ only in the row they change and the
     * value they copy.
     */
    private fun setupClickListeners() {
        setBranchClickListener()
        setAccountClickListener()
        setBankClickListener()
    }

    private fun setBranchClickListener() {
        binding.composeBranchTransferMoney.itemContainer.setOnClickListener {
            copyToClipboard(binding.composeBranchTransferMoney.valueText.text.toString())
            binding.composeBranchTransferMoney.copyIcon.setIcon("")
            binding.composeBranchTransferMoney.copyText.text = getString(R.string.bt_copied_transfer_money)
            showToast(this@TransferMoneyActivity, R.string.copied_data_transfer_money)

            // Rebuilt so the spoken description picks up the copy label that was just changed.
            bindAccountItems()
            analytics.trackCopyClick()
        }
    }

    private fun setAccountClickListener() {
        binding.composeAccountTransferMoney.itemContainer.setOnClickListener {
            copyToClipboard(binding.composeAccountTransferMoney.valueText.text.toString())
            binding.composeAccountTransferMoney.copyIcon.setIcon("")
            binding.composeAccountTransferMoney.copyText.text = getString(R.string.bt_copied_transfer_money)
            showToast(this@TransferMoneyActivity, R.string.copied_data_transfer_money)

            bindAccountItems()
            analytics.trackCopyClick()
        }
    }

    private fun setBankClickListener() {
        binding.composeBankTransferMoney.itemContainer.setOnClickListener {
            // Copies bankNumber from the session, not the row's displayed value, which comes from
            // a string resource.
            copyToClipboard(bankAccountInfo.bankNumber)
            binding.composeBankTransferMoney.copyIcon.setIcon("")
            binding.composeBankTransferMoney.copyText.text = getString(R.string.bt_copied_transfer_money)
            showToast(this@TransferMoneyActivity, R.string.copied_data_transfer_money)

            bindAccountItems()
            analytics.trackCopyClick()
        }
    }

    private fun setupPrimaryButton() {
        binding.footerTransferMoney.setPrimaryButtonOnClickListener {
            // Tracked before processDeepLinks, so the event is recorded before the hand-off runs.
            analytics.trackFinishClick()
            processDeepLinks()
        }
    }

}
