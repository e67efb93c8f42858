/*
 * Maps three Pix modalities to their wire strings and checks a raw string against them. The checks
 * are exact, case-sensitive comparisons. A null or unknown string matches nothing, so every check
 * returns false for it.
 */
package br.com.daldadex.iti.pix.core.domain.entity

enum class PixModality(val type: String) {
    WITHDRAW_STATIC("estatico_saque"),
    WITHDRAW_DYNAMIC("dinamico_saque"),
    CHANGE_DYNAMIC("dinamico_troco");

    companion object {
        fun isWithdrawOrChange(type: String?): Boolean {
            return isWithdraw(type) || isChangeDynamic(type)
        }

        fun isChangeDynamic(type: String?): Boolean {
            return type == CHANGE_DYNAMIC.type
        }

        /** The change modality (the only change type is the dynamic one). */
        fun isChange(type: String?): Boolean = isChangeDynamic(type)

        fun isWithdraw(type: String?): Boolean {
            // Both the static and the dynamic withdraw strings count as withdraw.
            return type == WITHDRAW_DYNAMIC.type || type == WITHDRAW_STATIC.type
        }
    }
}
