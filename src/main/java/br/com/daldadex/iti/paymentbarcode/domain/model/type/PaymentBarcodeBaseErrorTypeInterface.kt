/*
 * Declares an empty marker interface with no members, so implementing it adds no behavior.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.type

interface PaymentBarcodeBaseErrorTypeInterface
