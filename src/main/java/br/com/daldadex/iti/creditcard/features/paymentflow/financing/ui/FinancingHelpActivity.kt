/*
 * Shows a help screen with two tappable entries, one about invoice financing and one about
 * installments, and each entry opens an information page through TextsInformationIdsActivity.
 * onCreate records a tracker view event and colors the status bar. It then wires the header's back
 * button and fills a RecyclerView with items. The item labels come from string resources, and the
 * installment label also depends on two ViewModel feature flags. A click is routed by comparing
 * the tapped item's label with the same string resources, so labels and routing must change
 * together. A companion helper builds the suffix of the installment entry's accessibility hint by
 * XOR under a shared lock.
 */
package br.com.daldadex.iti.creditcard.features.paymentflow.financing.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils

import androidx.recyclerview.widget.RecyclerView

import br.com.daldadex.iti.creditcard.R
import br.com.daldadex.iti.creditcard.common.ui.BaseActivity
import br.com.daldadex.iti.creditcard.common.utils.applyStatusBarColor
import br.com.daldadex.iti.creditcard.databinding.ActivityFinancingHelpBinding
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.presentation.FinancingHelpViewModel
import br.com.daldadex.iti.creditcard.features.paymentflow.financing.tracker.FinancingTracker
import br.com.daldadex.iti.creditcard.features.textsinformation.ui.TextsInformationIdsActivity

import com.daldadex.ids.components.IdsActionDataItem
import com.daldadex.ids.components.IdsActionListAdapter
import com.daldadex.ids.components.extension.resolveStringAttr
import com.daldadex.ids.components.model.DataItemView
import com.daldadex.ids.components.model.Icon
import com.daldadex.ids.components.navigationHeader.IdsNavigationHeader

import cipher.StringCipherState

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Activity responsible for displaying financing help information.
 */
class FinancingHelpActivity : BaseActivity() {

    /**
     * Tracker used to register analytics events.
     */
    private val tracker by inject<FinancingTracker>()

    /**
     * ViewModel responsible for financing help business logic.
     */
    private val viewModel by viewModel<FinancingHelpViewModel>()

    /**
     * ViewBinding lazily inflated for this activity.
     */
    private val binding by lazy {
        // The first access inflates the layout and sets it as the content view. setupHeader is the
        // first code to touch binding, so the views appear there.
        ActivityFinancingHelpBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation after a configuration change, because
        // savedInstanceState is not checked.
        tracker.trackNoQuePodemosAjudarView()
        applyStatusBarColor(R.attr.ids_color_bg_base, true)

        setupViews()
    }

    /**
     * setupHeader must come first only in the sense that it first touches binding, which triggers
     * inflation and setContentView.
     */
    private fun setupViews() {
        setupHeader()
        buildActionItems()
        // This builds its own item list when it creates the adapter.
        setupActionList()
    }

    /**
     * Configures the navigation header and returns its reference.
     */
    private fun setupHeader(): IdsNavigationHeader =
        binding.header.apply {
            setOnBackClick {
                navigateBack()
            }
        }

    /**
     * Builds and configures the action list RecyclerView.
     */
    private fun setupActionList(): RecyclerView =
        binding.helpRecycler.apply {
            // With nested scrolling off, the list does not pass scroll events to a scrolling
            // parent.
            isNestedScrollingEnabled = false
            setHasFixedSize(false)
            // Clicks are routed by the item's label text alone, and the second callback argument
            // is ignored.
            adapter = IdsActionListAdapter(
                dataItem = buildActionItems(),
                onClick = { it, _ ->
                    dispatchItemClick(it.getDataItemView().label)
                },
            )
        }

    /**
     * Builds the list of financing help action items.
     */
    private fun buildActionItems(): List<FinancingHelpActionDataItem> =
        listOf(
            FinancingHelpActionDataItem(
                data = Icon(
                    label = getString(R.string.financing_help_list_item_invoice_financing_label),
                    subText = getString(R.string.financing_help_list_item_invoice_financing_subtext),
                    icon = resolveStringAttr(R.attr.ids_icon_card_base).orEmpty(),
                    a11yHint = getString(R.string.financing_help_list_item_invoice_financing_description),
                ) { icon ->
                    icon.setIdsStyle(R.style.Ids_Icon_Default_Primary_Base_Medium)
                },
            ),
            FinancingHelpActionDataItem(
                data = Icon(
                    label = getInvoiceInstallmentLabel(),
                    subText = getString(R.string.financing_help_list_item_invoice_installment_subtext),
                    icon = resolveStringAttr(R.attr.ids_icon_installment_base).orEmpty(),
                    a11yHint = getInvoiceInstallmentLabel() + decodeString(
                        applicationInfo.targetSdkVersion - 33,
                        TextUtils.indexOf("", "", 0),
                        (applicationInfo.targetSdkVersion - 34).toChar(),
                    ).intern(),
                ) { icon ->
                    icon.setIdsStyle(R.style.Ids_Icon_Default_Primary_Base_Medium)
                },
            ),
        )

    /**
     * Returns the invoice installment label depending on enabled features.
     */
    private fun getInvoiceInstallmentLabel(): String =
        if (viewModel.isInstallmentEnabled() && viewModel.isAgreementEnabled()) {
            // Example: with installment and agreement both enabled, the item gets this combined
            // label, and dispatchItemClick sends it to the third branch. If either flag is off,
            // the plain label below is used and the second branch handles it.
            getString(R.string.financing_help_list_item_invoice_installment_and_agreement_label)
        } else {
            getString(R.string.financing_help_list_item_invoice_installment_label)
        }

    /**
     * Handles item click events and opens the corresponding information page.
     */
    private fun dispatchItemClick(label: String) {
        // Each branch re-reads the resource string for comparison. A label that matches none of
        // the three branches falls through, and nothing opens.
        when {
            label == getString(R.string.financing_help_list_item_invoice_financing_label) -> {
                startActivity(
                    TextsInformationIdsActivity.createIntent(
                        context = this,
                        category = "LANDING_PAGE_INVOICE_FINANCING",
                        pageName = "EntendaFinanciamento",
                    ),
                )
            }

            label == getString(R.string.financing_help_list_item_invoice_installment_label) -> {
                startActivity(
                    TextsInformationIdsActivity.createIntent(
                        context = this,
                        category = "LANDING_PAGE_INSTALLMENT",
                        pageName = "EntendaSobrePF",
                    ),
                )
            }

            label ==
                getString(
                    R.string.financing_help_list_item_invoice_installment_and_agreement_label,
                ) -> {
                startActivity(
                    TextsInformationIdsActivity.createIntent(
                        context = this,
                        category = "",
                        pageName = "EntendaSobreParcelamentos",
                    ),
                )
            }
        }
    }

    /**
     * Navigates back to the previous screen.
     */
    private fun navigateBack() {
        // This uses the activity's default back handling.
        onBackPressed()
    }

    /**
     * decodeString and the cipher fields are shared by all instances, so concurrent use depends on
     * the lock inside decodeString.
     */
    companion object {

        /**
         * decodeString reads source characters here at index plus offset. The length and offset
         * passed in must keep every read inside this array, or an ArrayIndexOutOfBoundsException
         * is thrown.
         */
        private val cipherChars = charArrayOf(',')
        /**
         * decodeString multiplies this by the loop index, and the Long product wraps on overflow.
         */
        private const val CIPHER_KEY = 7845421095275910695L

        /**
         * Creates an [Intent] to navigate to [FinancingHelpActivity].
         */
        fun createIntent(context: Context): Intent = Intent(context, FinancingHelpActivity::class.java)

        /**
         * Decodes an obfuscated string from [cipherChars] starting at [offset].
         */
        private fun decodeString(length: Int, offset: Int, key: Char): String =
            synchronized(StringCipherState.lock) {
                // A negative length throws NegativeArraySizeException here, and a length of zero
                // yields an empty string.
                val chars = CharArray(length)
                // The loop counter lives in the shared StringCipherState, so it is reset and
                // advanced only while holding its lock. This keeps callers that lock the same
                // object from interleaving the counter.
                StringCipherState.index = 0
                while (StringCipherState.index < length) {
                    // Each output char is the source char code XOR (index times CIPHER_KEY) XOR
                    // the key char code. The value is computed as a Long, then narrowed to Int and
                    // then to Char, which keeps only the low 16 bits.
                    chars[StringCipherState.index] =
                        (cipherChars[StringCipherState.index + offset].code.toLong() xor
                            (StringCipherState.index * CIPHER_KEY) xor
                            key.code.toLong()).toInt().toChar()
                    StringCipherState.index++
                }
                // The string is built before the lock is released, so the result never depends on
                // later changes to the shared counter.
                String(chars)
            }

        /**
         * Adapter data item representing the financing help action.
         */
        class FinancingHelpActionDataItem(
            private val data: DataItemView,
        ) : IdsActionDataItem {
            override fun getDataItemView(): DataItemView = data

            /**
             * Two items are equal when their DataItemView values are equal, so equality relies on
             * DataItemView's own equals.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is FinancingHelpActionDataItem) return false

                if (getDataItemView() != other.getDataItemView()) return false

                return true
            }

            /**
             * This hashes the same DataItemView that equals compares, so equal items always get
             * equal hashes.
             */
            override fun hashCode(): Int {
                return getDataItemView().hashCode()
            }

            override fun toString(): String = "FinancingHelpActionDataItem(data=${getDataItemView()})"
        }
    }
}
