/*
 * Turns a Pix QR code PaymentDTO into optional screen sections: source, destination, dates,
 * amounts, change or withdrawal, additional info and original amount. Each public build method
 * fills a fresh local list of Label items, often through a private helper that picks the string
 * resource and text format. The isPixDChange and isPixDWithdrawal flags only count when they are
 * exactly true, so null acts as false. Every section goes through createConfig, which returns null
 * when no label was added. No state is kept between calls, so the builders can run in any order,
 * and label ids only rank items within one section.
 */
package com.daldadex.iti.features.payment.domain.mapper

import androidx.annotation.StringRes
import br.com.daldadex.iti.pix.core.data.dto.BankAccountVO
import br.com.daldadex.iti.pix.core.data.dto.PaymentDTO
import br.com.daldadex.iti.sdk.customviews.paymentqrcode.ConfigQrCodeDetailsData
import br.com.daldadex.iti.sdk.customviews.paymentqrcode.Label

import com.daldadex.iti.core.extensions.formatDate
import com.daldadex.iti.core.extensions.formatCurrency
import com.daldadex.iti.core.extensions.isCpf
import com.daldadex.iti.core.extensions.isBlankNumber
import com.daldadex.iti.core.extensions.formatZipCode
import com.daldadex.iti.features.payment.R
import com.daldadex.iti.features.payment.infractruture.extensions.string.appendAddressPart
import com.daldadex.iti.features.payment.infractruture.extensions.string.toFormattedDocument
import com.daldadex.iti.features.payment.infractruture.extensions.string.toMaskedDocument
import com.daldadex.iti.flows.paymentconfirmation.core.PixQrCodeDynamicType
import com.daldadex.iti.flows.paymentconfirmation.core.isPixDChange
import com.daldadex.iti.flows.paymentconfirmation.core.isPixDWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.core.isPixEWithdrawal
import com.daldadex.iti.flows.paymentconfirmation.core.isPixWithdrawal

/**
 * Stateless singleton holding only functions, so its builders can be called from any caller
 * without setup.
 */
internal object PixQrCodeDetailsMapper {

    /**
     * Adds receiver labels in a fixed order: name (id 0), document (id 1), bank (id 2), and for
     * COBV charges the address (id 3) and zip code (id 4). Any missing piece is skipped without
     * affecting the others. The section is null when nothing was added.
     */
    fun buildSourceSection(
        payment: PaymentDTO,
        isPixDChange: Boolean?,
        isPixDWithdrawal: Boolean?,
    ): ConfigQrCodeDetailsData? {
        val items = mutableListOf<Label>()

        // An empty name is filtered out by takeIf, so it adds no label at all rather than an empty
        // row.
        payment.recipientName?.takeIf { it.isNotEmpty() }?.let {
            addPayToLabel(isPixDChange, isPixDWithdrawal, items, it)
        }

        // Same empty check as the name. Formatting and the CPF/CNPJ label choice happen in
        // addPayToDocumentLabel.
        payment.recipientDocument?.takeIf { it.isNotEmpty() }?.let { document ->
            addPayToDocumentLabel(isPixDChange, isPixDWithdrawal, items, document)
        }

        // Only bankName is checked here. bankNumber is read later by addBankInstitutionLabel
        // without a check of its own.
        payment.bankAccount
            ?.takeIf { it.bankName != null }
            ?.let { bankAccount ->
                addBankInstitutionLabel(isPixDChange, isPixDWithdrawal, items, bankAccount)
            }

        // The address shows only when the charge type equals COBV's type. A null anywhere in the
        // paymentDetails, qrCode or charge chain makes the comparison false, so the address and
        // zip labels are skipped.
        payment.takeIf { it.paymentDetails?.qrCode?.charge?.type == PixQrCodeDynamicType.COBV.type }
            ?.address
            ?.let { address ->
                val addressFormatted = StringBuilder().apply {
                    appendAddressPart(address.street)
                    appendAddressPart(address.city)
                    appendAddressPart(address.state)
                }.takeIf { it.isNotEmpty() }

                addressFormatted?.let {
                    items.add(
                        Label(
                            id = 3,
                            labelRes = R.string.pix_qr_code_details_addres_destination_holder,
                            description = it.toString(),
                        ),
                    )
                }

                // The zip label does not depend on the address label. A non-empty zip is added
                // even when street, city and state produced nothing.
                address.zipCode
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { zip ->
                        items.add(
                            Label(
                                id = 4,
                                labelRes = R.string.pix_qr_code_details_address_zip_destination_holder,
                                description = zip.formatZipCode(),
                            ),
                        )
                    }
            }

        // The source section has no divider. It is null if none of the checks above added a label.
        return createConfig(
            isShowDivider = false,
            titleRes = R.string.pix_qr_code_details_title_source_labels_title,
            items = items,
        )
    }

    /**
     * Both branches use id 2. Change and withdrawal flows show only the bank name under a
     * bank-specific label. Other flows show number and name, e.g. bankNumber "341" and bankName
     * "Bank" give "341 - Bank".
     */
    private fun addBankInstitutionLabel(
        isPixDChange: Boolean?,
        isPixDWithdrawal: Boolean?,
        items: MutableList<Label>,
        bankAccount: BankAccountVO?,
    ) {
        // The comparison with true lets a null flag fall into the else branch, so null behaves
        // like false.
        if (isPixDChange == true || isPixDWithdrawal == true) {
            items.add(
                Label(
                    id = 2,
                    labelRes = R.string.pix_qr_code_details_bank_institution_bank_label,
                    description = "${bankAccount?.bankName}",
                ),
            )
        } else {
            items.add(
                Label(
                    id = 2,
                    labelRes = R.string.pix_qr_code_details_bank_institution_label,
                    description = "${bankAccount?.bankNumber} - ${bankAccount?.bankName}",
                ),
            )
        }
    }

    /**
     * The text is the same in both branches. Only the label resource changes, to the receiver
     * wording for change or withdrawal flows.
     */
    private fun addPayToLabel(
        isPixDChange: Boolean?,
        isPixDWithdrawal: Boolean?,
        items: MutableList<Label>,
        payTo: String,
    ) {
        if (isPixDChange == true || isPixDWithdrawal == true) {
            items.add(
                Label(
                    id = 0,
                    labelRes = R.string.pix_qr_code_details_title_source_labels_pay_to_receiver,
                    description = payTo,
                ),
            )
        } else {
            items.add(
                Label(
                    id = 0,
                    labelRes = R.string.pix_qr_code_details_title_source_labels_pay_to,
                    description = payTo,
                ),
            )
        }
    }

    /**
     * In change or withdrawal flows, the document is formatted with toFormattedDocument and
     * labelled as CPF or CNPJ. In other flows, it is shown through toMaskedDocument under one
     * generic label.
     */
    private fun addPayToDocumentLabel(
        isPixDChange: Boolean?,
        isPixDWithdrawal: Boolean?,
        items: MutableList<Label>,
        document: String,
    ) {
        if (isPixDChange == true || isPixDWithdrawal == true) {
            val cleanDocument = document.toFormattedDocument()
            // isCpf is tested on the output of toFormattedDocument, not the raw input. Any change
            // to that formatter also affects which label is chosen.
            val isCpf = cleanDocument.isCpf()

            val labelRes = if (isCpf) {
                R.string.pix_qr_code_details_title_source_labels_pay_to_document_cpf
            } else {
                R.string.pix_qr_code_details_title_source_labels_pay_to_document_cnpj
            }

            items.add(
                Label(
                    id = 1,
                    labelRes = labelRes,
                    description = cleanDocument,
                ),
            )
        } else {
            items.add(
                Label(
                    id = 1,
                    labelRes = R.string.pix_qr_code_details_title_source_labels_pay_to_document,
                    description = document.toMaskedDocument(),
                ),
            )
        }
    }

    /**
     * Builds the payer side from the charge debtor, with a divider shown above it. The title
     * switches to the debtor wording when either flag is true.
     */
    fun buildDestinationSection(
        payment: PaymentDTO,
        isPixDChange: Boolean?,
        isPixDWithdrawal: Boolean?,
    ): ConfigQrCodeDetailsData? {
        val items = mutableListOf<Label>()

        // Without a charge, no label is added and the section comes back null. The debtor name is
        // only null-checked, so an empty name still yields a label, while the document also needs
        // to be non-empty.
        payment.paymentDetails?.qrCode?.charge?.let { charge ->
            charge.debtor?.name?.let { name ->
                addQrCodeToLabel(isPixDChange, isPixDWithdrawal, items, name)
            }
            charge.debtor?.document?.takeIf { it.isNotEmpty() }?.let { document ->
                addDocumentLabel(isPixDChange, isPixDWithdrawal, items, document)
            }
        }

        return createConfig(
            isShowDivider = true,
            titleRes = if (isPixDChange == true || isPixDWithdrawal == true) {
                R.string.pix_qr_code_details_title_destination_debtor_labels_title
            } else {
                R.string.pix_qr_code_details_title_destination_labels_title
            },
            items = items,
        )
    }

    /**
     * Same structure as addPayToLabel, but with the QR code "to" label resources for the
     * destination section.
     */
    private fun addQrCodeToLabel(
        isPixDChange: Boolean?,
        isPixDWithdrawal: Boolean?,
        items: MutableList<Label>,
        payTo: String,
    ) {
        if (isPixDChange == true || isPixDWithdrawal == true) {
            items.add(
                Label(
                    id = 0,
                    labelRes = R.string.pix_qr_code_details_labels_qr_code_to_debtor,
                    description = payTo,
                ),
            )
        } else {
            items.add(
                Label(
                    id = 0,
                    labelRes = R.string.pix_qr_code_details_labels_qr_code_to,
                    description = payTo,
                ),
            )
        }
    }

    /**
     * Shares string resources with the source document label. Unlike addPayToDocumentLabel, the
     * else branch also uses toFormattedDocument instead of toMaskedDocument.
     */
    private fun addDocumentLabel(
        isPixDChange: Boolean?,
        isPixDWithdrawal: Boolean?,
        items: MutableList<Label>,
        document: String,
    ) {
        if (isPixDChange == true || isPixDWithdrawal == true) {
            val cleanDocument = document.toFormattedDocument()
            val isCpf = cleanDocument.isCpf()

            val labelRes = if (isCpf) {
                R.string.pix_qr_code_details_title_source_labels_pay_to_document_cpf
            } else {
                R.string.pix_qr_code_details_title_source_labels_pay_to_document_cnpj
            }

            items.add(
                Label(
                    id = 1,
                    labelRes = labelRes,
                    description = cleanDocument,
                ),
            )
        } else {
            items.add(
                Label(
                    id = 1,
                    labelRes = R.string.pix_qr_code_details_title_source_labels_pay_to_document,
                    description = document.toFormattedDocument(),
                ),
            )
        }
    }

    /**
     * Only COBV charges get dates: scheduled date (id 0), expiration (id 1) and expiration limit
     * (id 2), each only when non-empty. Every date is passed through formatDate(false). There is
     * no title, and the section is null for other charge types.
     */
    fun buildDateSection(payment: PaymentDTO): ConfigQrCodeDetailsData? {
        val items = mutableListOf<Label>()

        payment.paymentDetails?.qrCode?.charge?.let { charge ->
            if (charge.type == PixQrCodeDynamicType.COBV.type) {
                // payment.isScheduled is copied into both isPixWithdrawOrChange and
                // isScheduledDateCardVisible on this one label.
                payment.scheduledDate?.takeIf { it.isNotEmpty() }?.let { date ->
                    items.add(
                        Label(
                            id = 0,
                            labelRes = R.string.pix_qr_code_details_date_of_payment,
                            description = date.formatDate(false),
                            isPixWithdrawOrChange = payment.isScheduled,
                            isScheduledDateCardVisible = payment.isScheduled,
                        ),
                    )
                }

                // The expiration date and its limit are independent, so either may appear without
                // the other.
                charge.dates?.expirationDate?.takeIf { it.isNotEmpty() }?.let { date ->
                    items.add(
                        Label(
                            id = 1,
                            labelRes = R.string.pix_qr_code_details_date_of_expire,
                            description = date.formatDate(false),
                        ),
                    )
                }

                charge.dates?.expirationLimit?.takeIf { it.isNotEmpty() }?.let { date ->
                    items.add(
                        Label(
                            id = 2,
                            labelRes = R.string.pix_qr_code_details_date_of_expire_limit,
                            description = date.formatDate(false),
                        ),
                    )
                }
            }
        }

        return createConfig(
            isShowDivider = false,
            titleRes = null,
            items = items,
        )
    }

    /**
     * Lists the COBV charge amount components, each only when greater than zero. Reduction and
     * discount are prefixed with "- ", while interest and added value get "+ ". For example, value
     * 100.0 and discount 5.0 give two rows, the second being "- " plus the formatted 5.0. No total
     * is computed here.
     */
    fun buildAmountSection(payment: PaymentDTO): ConfigQrCodeDetailsData? {
        val items = mutableListOf<Label>()

        payment.paymentDetails?.qrCode?.charge?.let { charge ->
            if (charge.type == PixQrCodeDynamicType.COBV.type) {
                // A null or non-positive value is skipped by takeIf, and each later component is
                // checked the same way.
                charge.amount?.let { amount ->
                    amount.value?.takeIf { it > 0 }?.let { value ->
                        items.add(
                            Label(
                                id = 0,
                                labelRes = R.string.pix_qr_code_details_title_data_of_payment_value,
                                description = value.formatCurrency(),
                            ),
                        )
                    }

                    amount.reduction?.takeIf { it > 0 }?.let { reduction ->
                        items.add(
                            Label(
                                id = 1,
                                labelRes = R.string.pix_qr_code_details_title_data_of_reduction_value,
                                description = "- ${reduction.formatCurrency()}",
                            ),
                        )
                    }

                    amount.discount?.takeIf { it > 0 }?.let { discount ->
                        items.add(
                            Label(
                                id = 2,
                                labelRes = R.string.pix_qr_code_details_title_data_of_discount_value,
                                description = "- ${discount.formatCurrency()}",
                            ),
                        )
                    }

                    amount.interest?.takeIf { it > 0 }?.let { interest ->
                        items.add(
                            Label(
                                id = 3,
                                labelRes = R.string.pix_qr_code_details_title_data_of_fine_interest_value,
                                description = "+ ${interest.formatCurrency()}",
                            ),
                        )
                    }

                    amount.valueAdd?.takeIf { it > 0 }?.let { valueAdd ->
                        items.add(
                            Label(
                                id = 4,
                                labelRes = R.string.pix_qr_code_details_title_data_of_value_add,
                                description = "+ ${valueAdd.formatCurrency()}",
                            ),
                        )
                    }
                }
            }
        }

        return createConfig(
            isShowDivider = false,
            titleRes = R.string.pix_qr_code_details_title_data_of_payment,
            items = items,
        )
    }

    /**
     * The title comes from the passed flags, with change winning when both are true. The labels
     * come from the payment's own isPixDChange(), isPixDWithdrawal() and isPixEWithdrawal()
     * checks, not from these parameters.
     */
    fun buildChangeSection(
        payment: PaymentDTO,
        isPixDChange: Boolean?,
        isPixDWithdrawal: Boolean?,
    ): ConfigQrCodeDetailsData? {
        val configs = mutableListOf<Label>()

        addChangeWithdrawLabels(payment, configs)

        return createConfig(
            isShowDivider = false,
            titleRes = when {
                // The when checks change before withdrawal, so a payment flagged as both gets the
                // change title.
                isPixDChange == true -> R.string.pix_qr_code_details_title_data_of_change
                isPixDWithdrawal == true -> R.string.pix_qr_code_details_title_data_of_withdraw
                else -> R.string.pix_qr_code_details_title_data_of_payment
            },
            items = configs,
        )
    }

    /**
     * Every label here uses id 4. The when runs only its first matching branch, and the zero-fee
     * row is appended after it. Nothing is added when qrCode is null.
     */
    private fun addChangeWithdrawLabels(
        payment: PaymentDTO,
        configs: MutableList<Label>,
    ) {
        payment.paymentDetails?.qrCode?.let { qrCodeDetails ->
            when {
                // The change amount is added first, and its flag is true only when the change type
                // equals 1. The purchase value follows only when greater than zero, and only if
                // the change object exists.
                payment.isPixDChange() -> {
                    qrCodeDetails.charge.amount?.withdrawal?.change?.let { change ->
                        change.amount?.let { amount ->
                            configs.add(
                                Label(
                                    id = 4,
                                    labelRes = R.string.pix_qr_code_details_change_amount_labels_title,
                                    description = amount.formatCurrency(),
                                    isPixWithdrawOrChange = qrCodeDetails.charge.amount?.withdrawal?.change?.type == 1,
                                ),
                            )
                        }

                        qrCodeDetails.charge.amount?.value?.takeIf { it > 0 }?.let { value ->
                            configs.add(
                                Label(
                                    id = 4,
                                    labelRes = R.string.pix_qr_code_details_change_buy_amount_labels_title,
                                    description = value.formatCurrency(),
                                ),
                            )
                        }
                    }
                }

                payment.isPixDWithdrawal() -> {
                    // Adds the withdrawal amount when present. isPixWithdrawOrChange is true only
                    // when the withdraw type equals 1.
                    qrCodeDetails.charge.amount?.withdrawal?.withdraw?.amount?.let { amount ->
                        configs.add(
                            Label(
                                id = 4,
                                labelRes = R.string.pix_qr_code_details_withdraw_amount_labels_title,
                                description = amount.formatCurrency(),
                                isPixWithdrawOrChange = qrCodeDetails.charge.amount?.withdrawal?.withdraw?.type == 1,
                            ),
                        )
                    }
                }

                // This branch reads the amount from the QR code itself, not from charge.amount. It
                // adds the label even when that amount is null. The flag follows allowsChange and
                // defaults to false.
                payment.isPixEWithdrawal() -> {
                    configs.add(
                        Label(
                            id = 4,
                            labelRes = R.string.pix_qr_code_details_withdraw_amount_labels_title,
                            description = qrCodeDetails.amount?.formatCurrency(),
                            isPixWithdrawOrChange = payment.paymentDetails?.qrCode?.allowsChange ?: false,
                        ),
                    )
                }
            }

            // Runs after the when, so the fee row is always last. It shows 0.0 passed through
            // formatCurrency.
            if (payment.isPixDChange() || payment.isPixWithdrawal()) {
                configs.add(
                    Label(
                        id = 4,
                        labelRes = R.string.pix_qr_code_details_rate_amount_labels_title,
                        description = 0.0.formatCurrency(),
                    ),
                )
            }
        }
    }

    /**
     * Each entry needs both a name and a value. The name is passed as labelRes, and the ids come
     * from the index in the full list. So skipped entries leave gaps: entries [complete, missing
     * value, complete] give ids 0 and 2.
     */
    fun buildAdditionalInfoSection(payment: PaymentDTO): ConfigQrCodeDetailsData? {
        val items = mutableListOf<Label>()

        payment.paymentDetails?.qrCode?.charge?.additionalInfo
            ?.forEachIndexed { index, info ->
                info.name?.let { name ->
                    info.value?.let { value ->
                        items.add(
                            Label(
                                id = index,
                                labelRes = name,
                                description = value,
                            ),
                        )
                    }
                }
            }

        return createConfig(
            isShowDivider = true,
            titleRes = R.string.pix_qr_code_details_title_more_info,
            items = items,
        )
    }

    /**
     * Adds one row with the original amount only when originalText passes the isBlankNumber check
     * as not blank and is not equal to original. Otherwise the section is null.
     */
    fun buildOriginalAmountSection(payment: PaymentDTO): ConfigQrCodeDetailsData? {
        val items = mutableListOf<Label>()

        payment.paymentDetails?.qrCode?.charge?.amount?.let { amount ->
            val isValidOriginal = !amount.originalText.isBlankNumber() &&
                (amount.originalText != amount.original)

            if (isValidOriginal) {
                items.add(
                    Label(
                        id = 0,
                        labelRes = R.string.pix_qr_code_details_title_data_of_payment_value,
                        description = amount.original?.formatCurrency(),
                    ),
                )
            }
        }

        return createConfig(
            isShowDivider = false,
            titleRes = null, // nullable in case of not existing title.
            items = items,
        )
    }

    /**
     * Returns null for an empty list, which is how every builder drops a section that has no data.
     * titleRes may be null for sections without a heading.
     */
    private fun createConfig(
        isShowDivider: Boolean,
        @StringRes titleRes: Int?,
        items: List<Label>,
    ): ConfigQrCodeDetailsData? =
        if (items.isNotEmpty()) {
            ConfigQrCodeDetailsData(
                isShowDivider = isShowDivider,
                titleRes = titleRes,
                labels = items,
            )
        } else {
            null
        }
}
