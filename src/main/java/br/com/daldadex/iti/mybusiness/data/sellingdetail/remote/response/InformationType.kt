package br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response

enum class InformationType {
    /**
     * Gson matches the JSON string to this constant name, and unmatched values become null.
     */
    BOTTOM_SHEET;
}
