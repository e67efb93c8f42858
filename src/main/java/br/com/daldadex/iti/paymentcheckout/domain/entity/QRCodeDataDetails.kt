/*
 * Models the details decoded from a payment QR code as a sealed hierarchy, so a `when` over it can
 * cover every variant. Each variant exposes txid, type, amount, allowsChange and a modality. The
 * dynamic variants also carry a Charge subtype matching their kind and a reusable flag. The static
 * variants carry a message. Each variant except static withdrawal fixes its modality per class.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

sealed class QRCodeDataDetails {
    abstract val txid: String
    abstract val type: String
    abstract val modalityType: ModalityType
    abstract val amount: Double
    abstract val allowsChange: Boolean

    /**
     * Unifica detalhes entre modalidades DUEDATE, IMMEDIATE, WITHDRAWAL e CHANGE
     **/
    sealed class DynamicQRCodeDetails : QRCodeDataDetails() {
        /**
         * Each dynamic subclass narrows this to its own Charge subtype and defaults it to that
         * subtype's no-argument instance.
         */
        abstract val charge: Charge
        abstract val reusable: Boolean
    }

    data class DynamicImmediateChargeQRCodeDetails(
        override val charge: Charge.ImmediateCharge = Charge.ImmediateCharge(),
        override val type: String = "",
        override val txid: String = "",
        override val amount: Double = 0.0,
        override val allowsChange: Boolean = false,
        override val reusable: Boolean = false
    ) : DynamicQRCodeDetails() {

        /**
         * Declared in the body rather than the constructor, so it is left out of the generated
         * equals, hashCode, copy and toString and cannot be changed per instance. Both immediate
         * and due-date details report DYNAMIC.
         */
        override val modalityType = ModalityType.DYNAMIC
    }

    data class DynamicDueDateChargeQRCodeDetails(
        override val charge: Charge.DueDateCharge = Charge.DueDateCharge(),
        override val type: String = "",
        override val txid: String = "",
        override val amount: Double = 0.0,
        override val allowsChange: Boolean = false,
        override val reusable: Boolean = false,
        val expectedPaymentDate: String = ""
    ) : DynamicQRCodeDetails() {

        override val modalityType = ModalityType.DYNAMIC
    }

    data class DynamicWithdrawalChargeQRCodeDetails(
        override val charge: Charge.WithdrawalCharge = Charge.WithdrawalCharge(),
        override val type: String = "",
        override val txid: String = "",
        override val amount: Double = 0.0,
        override val allowsChange: Boolean = false,
        override val reusable: Boolean = false
    ) : DynamicQRCodeDetails() {

        /**
         * Withdrawal details get their own modality, DYNAMIC_WITHDRAWAL, instead of the DYNAMIC
         * shared by the immediate and due-date variants.
         */
        override val modalityType = ModalityType.DYNAMIC_WITHDRAWAL
    }

    data class DynamicChangeChargeQRCodeDetails(
        override val charge: Charge.ChangeCharge = Charge.ChangeCharge(),
        override val type: String = "",
        override val txid: String = "",
        override val amount: Double = 0.0,
        override val allowsChange: Boolean = false,
        override val reusable: Boolean = false
    ) : DynamicQRCodeDetails() {

        override val modalityType = ModalityType.DYNAMIC_CHANGE
    }

    /**
     * Detalhes comuns aos QR Codes estáticos, que trazem uma mensagem.
     */
    sealed class StaticQRCodeDetails : QRCodeDataDetails() {
        abstract val message: String
    }

    data class StaticPaymentQRCodeDetails(
        override val type: String = "",
        override val txid: String = "",
        override val amount: Double = 0.0,
        override val allowsChange: Boolean = false,
        override val message: String = "",
    ) : StaticQRCodeDetails() {

        override val modalityType = ModalityType.STATIC
    }

    /**
     * A regular class rather than a data class, so its equality, hashing and string form are
     * written out by hand below. All of its state lives in mutable body properties that are
     * assigned after construction.
     */
    class StaticWithdrawalQRCodeDetails protected constructor(
    ) : StaticQRCodeDetails() {
        override var type: String = ""
        override var txid: String = ""
        override var amount: Double = 0.0
        override var allowsChange: Boolean = false
        override var message: String = ""
        /**
         * This property and agentWithdrawalModality must be assigned before equals, hashCode or
         * toString runs. Each of those reads them, and reading an unassigned lateinit property
         * throws UninitializedPropertyAccessException.
         */
        lateinit var withdrawalServiceProvider: String
        lateinit var agentWithdrawalModality: String
        /**
         * Unlike the other variants, the modality has no fixed value here and must be assigned.
         * Equals, hashCode and toString do not read it.
         */
        override lateinit var modalityType: ModalityType

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StaticWithdrawalQRCodeDetails) return false
            if (type != other.type) return false
            if (txid != other.txid) return false
            // Uses compareTo rather than `!=`, so NaN matches NaN and -0.0 differs from 0.0. This
            // stays consistent with Double.hashCode, which is based on the value's bits.
            if (amount.compareTo(other.amount) != 0) return false
            if (allowsChange != other.allowsChange) return false
            if (message != other.message) return false
            if (withdrawalServiceProvider != other.withdrawalServiceProvider) return false
            if (agentWithdrawalModality != other.agentWithdrawalModality) return false
            return true
        }

        override fun hashCode(): Int {
            // Combines the same fields that equals compares, in the same order, with the usual
            // multiply-by-31 accumulation. allowsChange contributes 1 for true or 0 for false.
            var result = type.hashCode()
            result = 31 * result + txid.hashCode()
            result = 31 * result + amount.hashCode()
            result = 31 * result + if (allowsChange) 1 else 0
            result = 31 * result + message.hashCode()
            result = 31 * result + withdrawalServiceProvider.hashCode()
            result = 31 * result + agentWithdrawalModality.hashCode()
            return result
        }

        override fun toString(): String {
            return "StaticWithdrawalQRCodeDetails(type=$type, txid=$txid, amount=$amount, " +
                "allowsChange=$allowsChange, message=$message, " +
                "withdrawalServiceProvider=$withdrawalServiceProvider, " +
                "agentWithdrawalModality=$agentWithdrawalModality)"
        }
    }
}
