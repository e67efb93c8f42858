/*
 * Pairs each payment status with an integer view-type key and the Portuguese label that payment
 * status text is matched against.
 */
package br.com.daldadex.iti.openfinancecentral.presentation.components.adapter.enums.consenttransfers

enum class ConsentPaymentStatusEnum(val key: Int, val status: String){
    DATE(0, ""),
    CONCLUDED(1, "concluído"),
    CANCELED(2, "cancelado"),
    SCHEDULED(3, "agendado"),
    EMPTY(4, "vazio"),
    NOT_MAPPED(5, "não mapeado")
}
