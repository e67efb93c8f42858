/*
 * Groups a title, a ModalDeleteBO and a list of RecentPaymentContactBO entries with value
 * equality; comparing two instances delegates to ModalDeleteBO.equals and to List equality over
 * the entries.
 */
package br.com.daldadex.iti.payment.checkIn.domain.model.bo.informations

class RecentPaymentContactInfoBO(
    val title: String,
    val modalDelete: ModalDeleteBO,
    val recentPayments: List<RecentPaymentContactBO>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecentPaymentContactInfoBO) return false

        if (title != other.title) return false
        if (modalDelete != other.modalDelete) return false
        // List equality is order-sensitive and uses each element's equals, so the same contacts in
        // a different order make the objects unequal.
        if (recentPayments != other.recentPayments) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + modalDelete.hashCode()
        result = 31 * result + recentPayments.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecentPaymentContactInfoBO(title=$title, modalDelete=$modalDelete, recentPayments=$recentPayments)"
    }

}
