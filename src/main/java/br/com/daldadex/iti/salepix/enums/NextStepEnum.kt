/*
 * Lists the seven steps the sale Pix flow can move to next.
 */
package br.com.daldadex.iti.salepix.enums

enum class NextStepEnum {
    SALE_PIX_TYPE_SELECTION,
    SALE_PIX_DISABLED,
    PIX_KEY_MANAGEMENT,
    CREATE_PIX_KEY,
    REVIEW,
    PRINT_QR_CODE,
    MAINTENANCE_SERVICE
}
