/*
 * Empty marker interface shared by the consult, schedule, simulate-and-effect and validate state
 * families.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

interface PaymentBarcodeState
