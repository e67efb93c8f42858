/*
 * Keys looked up in a toggle's additionalInfo map by InvoicePaymentToggleMapper.toEnabled, one per
 * InvoicePaymentEnabled flag; JvmName fixes the Java facade class name.
 */
@file:JvmName("InvoicePaymentToggleMapperKt")

package br.com.daldadex.iti.creditcard.features.paymentflow.payment.presentation.mapper

const val INVOICE_PAYMENT_AUTOMATIC_DEBIT_ENABLED = "AUTOMATIC_DEBIT_ENABLED"
const val INVOICE_PAYMENT_BANKSLIP_ENABLED = "BANKSLIP_ENABLED"
const val INVOICE_PAYMENT_QRCODE_PIX_ENABLED = "QRCODE_PIX_ENABLED"
const val INVOICE_IS_DUE_TODAY = "INVOICE_IS_DUE_TODAY"
const val INVOICE_IS_LONG_OVERDUE = "LONG_OVERDUE"
