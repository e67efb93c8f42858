/*
 * Models each screen state of the income update flow as a sealed hierarchy. Every state carries
 * the displayed income and proposed limit, an original pair to compare them against, a persistence
 * operation and an error flag. A load yields OnSuccessFromBackend. A save passes through
 * OnChangingInBackend and ends in AfterSuccessfulChangeInBackend or AfterErrorChangeInBackend.
 * Loading and failure states are singletons with all amounts zero.
 */
package br.com.daldadex.iti.creditprofile.features.updateincome.presentation

import br.com.daldadex.iti.creditprofile.features.updateincome.model.UpdateIncomeVO
import java.io.IOException

/**
 * errorFlag defaults to None and exception to null; both are private, so outside this class they
 * appear only through toString, which prints errorFlag but never exception.
 */
sealed class UpdateIncomeViewState(
    val monthlyIncome: Double,
    val proposedCreditLimit: Double,
    val originalIncome: Double,
    val originalLimit: Double,
    val persistenceOperation: PersistenceOperation?,
    private val errorFlag: UpdateIncomeErrors? = UpdateIncomeErrors.None,
    private val exception: Exception? = null
){
    /**
     * Built from a loaded VO, the displayed and original pairs are identical, so an untouched
     * screen shows no difference between them.
     */
    class OnSuccessFromBackend(private val value: UpdateIncomeVO) :
        UpdateIncomeViewState(
            value.monthlyIncome,
            value.proposedCreditLimit,
            value.monthlyIncome,
            value.proposedCreditLimit,
            PersistenceOperation.Nothing
        ){
        /**
         * Equality and hashing look only at the wrapped VO, so two instances with equal VOs are
         * equal whatever the inherited fields hold.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnSuccessFromBackend) return false
            if (value != other.value) return false

            return true
        }

        override fun hashCode(): Int {
            return value.hashCode()
        }

        override fun toString(): String {
            return "OnSuccessFromBackend(value=$value)"
        }

    }

    /**
     * Keeps the originals of previousState, so while saving, income 5000.0 and limit 2000.0 can be
     * shown against originals 4000.0 and 1500.0 carried over from the earlier state.
     */
    class OnChangingInBackend(
        private val inc: Double,
        private val lim: Double,
        private val previousState: UpdateIncomeViewState
    ): UpdateIncomeViewState(
        inc,
        lim,
        previousState.originalIncome,
        previousState.originalLimit,
        PersistenceOperation.SavingToBackend
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnChangingInBackend) return false
            if (!inc.equals(other.inc)) return false
            if (!lim.equals(other.lim)) return false
            // Compares the whole previous state, so nested OnChangingInBackend states are compared
            // recursively down their chain.
            if (previousState != other.previousState) return false

            return true
        }

        override fun hashCode(): Int {
            var result = inc.hashCode()
            result = 31 * result + lim.hashCode()
            result = 31 * result + previousState.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnChangingInBackend(inc=$inc, lim=$lim, previousState=$previousState)"
        }
    }

    /**
     * The saved pair is passed as both displayed and original values, making it the new baseline
     * for later comparisons.
     */
    class AfterSuccessfulChangeInBackend(
        private val inc: Double,
        private val lim: Double
    ): UpdateIncomeViewState(
        inc,
        lim,
        inc,
        lim,
        PersistenceOperation.SuccessfulPost, UpdateIncomeErrors.None,  null
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AfterSuccessfulChangeInBackend) return false
            if (!inc.equals(other.inc)) return false
            if (!lim.equals(other.lim)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = inc.hashCode()
            result = 31 * result + lim.hashCode()
            return result
        }

        override fun toString(): String {
            return "AfterSuccessfulChangeInBackend(inc=$inc, lim=$lim)"
        }
    }

    /**
     * Originals come from the caller rather than from a previous state, and the IOException is
     * both stored as the base exception and part of equality.
     */
    class AfterErrorChangeInBackend(
        private val income: Double,
        private val limit: Double,
        private val ex: IOException,
        private val originalInc: Double,
        private val originalLim: Double
    ): UpdateIncomeViewState(
        income,
        limit,
        originalInc,
        originalLim,
        PersistenceOperation.Error,
        UpdateIncomeErrors.Generic,
        ex
    ){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AfterErrorChangeInBackend) return false
            if (!income.equals(other.income)) return false
            if (!limit.equals(other.limit)) return false
            if (ex != other.ex) return false
            if (!originalInc.equals(other.originalInc)) return false
            if (!originalLim.equals(other.originalLim)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = income.hashCode()
            result = 31 * result + limit.hashCode()
            result = 31 * result + ex.hashCode()
            result = 31 * result + originalInc.hashCode()
            result = 31 * result + originalLim.hashCode()
            return result
        }

        override fun toString(): String {
            return "AfterErrorChangeInBackend(income=$income, limit=$limit, ex=$ex, originalInc=$originalInc, originalLim=$originalLim)"
        }
    }

    /**
     * Zeroed singleton for a generic failure; as an object it uses reference equality and the base
     * toString.
     */
    object OnError : UpdateIncomeViewState(
        0.0,
        0.0,
        0.0,
        0.0,
        PersistenceOperation.LoadingFromBackend,
        UpdateIncomeErrors.Generic,
        null
    )

    object OnNetworkError : UpdateIncomeViewState(
        0.0,
        0.0,
        0.0,
        0.0,
        PersistenceOperation.NetworkError,
        UpdateIncomeErrors.Network,
        null
    )

    object OnLoading : UpdateIncomeViewState(
        0.0,
        0.0,
        0.0,
        0.0,
        PersistenceOperation.LoadingFromBackend
    )

    /**
     * The constructor is protected, and this is the only state whose persistence operation and
     * error flag are null.
     */
    class OnLocalChange protected constructor(): UpdateIncomeViewState(
        0.0,
        0.0,
        0.0,
        0.0,
        null,
        null,
        null
    ){
        private var inc: Double = 0.0
        private var lim: Double = 0.0
        private var previousState: UpdateIncomeViewState? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OnLocalChange) return false
            if (!inc.equals(other.inc)) return false
            if (!lim.equals(other.lim)) return false
            if (previousState != other.previousState) return false

            return true
        }

        override fun hashCode(): Int {
            var result = inc.hashCode()
            result = 31 * result + lim.hashCode()
            // Kotlin's hashCode on a nullable receiver returns 0 for null, so a missing
            // previousState hashes without throwing.
            result = 31 * result + previousState.hashCode()
            return result
        }

        override fun toString(): String {
            return "OnLocalChange(inc=$inc, lim=$lim, previousState=$previousState)"
        }

    }

    companion object {}

    /**
     * Subclasses that override toString never reach this, so only the singleton states print
     * through it.
     */
    override fun toString() =
            "errorFlag=${errorFlag} persistenceOp=${persistenceOperation} monthlyIncome=$monthlyIncome " +
            "originalIncome=${originalIncome} originalLimit=${originalLimit} proposedCreditLimit=${proposedCreditLimit}"
}
