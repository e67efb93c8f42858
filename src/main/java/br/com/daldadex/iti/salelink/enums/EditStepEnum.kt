/*
 * Names four edit steps: sale, delivery, discount and installment values.
 */
package br.com.daldadex.iti.salelink.enums

enum class EditStepEnum {
    EDIT_SALE_VALUE,
    EDIT_DELIVERY_VALUE,
    EDIT_SALE_DISCOUNT_VALUE,
    EDIT_INSTALLMENT_VALUE
}
