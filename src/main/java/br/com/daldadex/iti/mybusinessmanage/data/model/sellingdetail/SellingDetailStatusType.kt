package br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail

/**
 * The status types of a sale that the screens tell apart (SellingDetailStatusResponse.type).
 */
enum class SellingDetailStatusType {
    CANCELLATION
}
