/*
 * Keeps the card flows' values between screens in secure storage, one key per value, and wraps
 * each access in a deferred Rx type. Nothing is read or written until subscription, and each
 * subscription reads or writes again. Getters built on read fall back to a default when nothing is
 * saved. Getters built on readSaved fail with NoSuchElementException instead. The toggles skip
 * secure storage and go through CreditCardFeature's toggle provider, so getSavedToggle only sees
 * toggles that saveToggles, or another user of that provider, has added.
 */
package com.daldadex.iti.features.creditcard.data.repository

import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import br.com.daldadex.iti.creditcard.injection.init.CreditCardFeature
import br.com.daldadex.iti.sdk.securityStorage.SecureStorageContract
import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralResponse
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationRequest
import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.model.AgreementMinAndMaxAmountDTO
import com.daldadex.iti.features.creditcard.domain.model.InstallmentDateAndAmountSelectedDTO
import com.daldadex.iti.features.creditcard.domain.repository.CreditCardLocalRepository
import io.reactivex.Completable
import io.reactivex.Single

/**
 * [CreditCardLocalRepository] over the app's secure storage, one key per value. The toggles go to
 * the credit card's toggle store (CreditCardFeature's ToggleProvider), where the card's other
 * screens read them.
 */
class CreditCardLocalRepositoryImpl(
    private val secureStorageContract: SecureStorageContract
) : CreditCardLocalRepository {

    /**
     * If nothing has been saved yet, the result is an empty DTO built by its no-argument
     * constructor, not an error.
     */
    override fun getAgreementAmountAndDateSelected(): Single<AgreementAmountAndDateSelectedDTO> =
        read(AGREEMENT_AMOUNT_AND_DATE, AgreementAmountAndDateSelectedDTO::class.java, AgreementAmountAndDateSelectedDTO())

    override fun saveAgreementAmountAndDateSelected(selected: AgreementAmountAndDateSelectedDTO): Completable =
        write(AGREEMENT_AMOUNT_AND_DATE, selected)

    override fun getAgreementMinMaxAmount(): Single<AgreementMinAndMaxAmountDTO> =
        read(AGREEMENT_MIN_MAX_AMOUNT, AgreementMinAndMaxAmountDTO::class.java, AgreementMinAndMaxAmountDTO())

    override fun saveAgreementMinMaxAmount(minMaxAmount: AgreementMinAndMaxAmountDTO): Completable =
        write(AGREEMENT_MIN_MAX_AMOUNT, minMaxAmount)

    override fun getInstallmentDateAndAmountSelected(): Single<InstallmentDateAndAmountSelectedDTO> =
        read(INSTALLMENT_DATE_AND_AMOUNT, InstallmentDateAndAmountSelectedDTO::class.java, InstallmentDateAndAmountSelectedDTO())

    override fun saveInstallmentDateAndAmountSelected(selected: InstallmentDateAndAmountSelectedDTO): Completable =
        write(INSTALLMENT_DATE_AND_AMOUNT, selected)

    /**
     * Emits an empty string when no statement id has been saved.
     */
    override fun getInstallmentStatementId(): Single<String> = read(INSTALLMENT_STATEMENT_ID, String::class.java, "")

    override fun saveInstallmentStatementId(statementId: String): Completable = write(INSTALLMENT_STATEMENT_ID, statementId)

    /**
     * javaObjectType gives the boxed Boolean class that the generic T : Any needs;
     * Boolean::class.java would be the primitive class. A missing value reads as false.
     */
    override fun isSetupCreditCard(): Single<Boolean> = read(SETUP_CREDIT_CARD, Boolean::class.javaObjectType, false)

    override fun saveSetupCreditCard(enabled: Boolean): Completable = write(SETUP_CREDIT_CARD, enabled)

    /**
     * Toggles are added one at a time when the Completable runs. If addToggle throws partway
     * through, the toggles added before it stay added and the Completable fails.
     */
    override fun saveToggles(toggles: List<ToggleData>): Completable =
        Completable.fromAction { toggles.forEach { CreditCardFeature.instance.toggleProvider.addToggle(it) } }

    /**
     * An id the provider doesn't hold makes the Single fail with NoSuchElementException, with the
     * id as its message.
     */
    override fun getSavedToggle(id: String): Single<ToggleData> =
        Single.fromCallable { CreditCardFeature.instance.toggleProvider.getToggle(id) ?: throw NoSuchElementException(id) }

    override fun getAutomaticDebitToggle(): Single<Boolean> = read(AUTOMATIC_DEBIT, Boolean::class.javaObjectType, false)

    /**
     * Null is stored as false, so a later read cannot tell "never answered" from "disabled".
     */
    override fun saveAutomaticDebitToggle(enabled: Boolean?): Completable = write(AUTOMATIC_DEBIT, enabled == true)

    override fun getAutomaticDebitSetupCardToggle(): Single<Boolean> =
        read(AUTOMATIC_DEBIT_SETUP_CARD, Boolean::class.javaObjectType, false)

    override fun saveAutomaticDebitSetupCardToggle(enabled: Boolean?): Completable =
        write(AUTOMATIC_DEBIT_SETUP_CARD, enabled == true)

    override fun getMinimumDebitToggle(): Single<Boolean> = read(MINIMUM_DEBIT, Boolean::class.javaObjectType, false)

    override fun saveMinimumDebitToggle(enabled: Boolean?): Completable = write(MINIMUM_DEBIT, enabled == true)

    /**
     * Each card has its own key. For example, cardId "123" reads "CREDIT_CARD_PAYMENT_FLOW_123"
     * and emits "LEGACY" when nothing is saved under it.
     */
    override fun getPaymentFlow(cardId: String): Single<String> = read(PAYMENT_FLOW + cardId, String::class.java, LEGACY_FLOW)

    override fun saveProductOrigin(origin: String): Completable = write(PRODUCT_ORIGIN, origin)

    /**
     * Emits 0 when no hour has been saved.
     */
    override fun getSavedCurrentHour(): Single<Long> = read(CURRENT_HOUR, Long::class.javaObjectType, 0L)

    override fun saveCurrentHour(hour: Long): Completable = write(CURRENT_HOUR, hour)

    override fun getLimitAnalysisRequestTime(): Single<Long> = read(LIMIT_ANALYSIS_REQUEST_TIME, Long::class.javaObjectType, 0L)

    /**
     * There is no default here: a status never saved fails the Single with NoSuchElementException.
     */
    override fun getPhysicalCardStatus(): Single<PhysicalCardStatusResponse> = readSaved(PHYSICAL_CARD_STATUS, PhysicalCardStatusResponse::class.java)

    override fun savePhysicalCardStatus(status: PhysicalCardStatusResponse): Completable = write(PHYSICAL_CARD_STATUS, status)

    override fun getCancellationReason(): Single<CancellationReason> = readSaved(CANCELLATION_REASON, CancellationReason::class.java)

    override fun saveCancellationReason(reason: CancellationReason): Completable = write(CANCELLATION_REASON, reason)

    override fun getPendingReferralRequest(): Single<PendingReferralConfirmationRequest> =
        readSaved(REFERRAL_CONFIRMED_PURCHASES, PendingReferralConfirmationRequest::class.java)

    /**
     * Unlike the write helper, this saves at once on the caller's thread and returns nothing, so
     * there is no Completable to subscribe to.
     */
    override fun saveConfirmedPurchases(request: PendingReferralConfirmationRequest) {
        secureStorageContract.save(REFERRAL_CONFIRMED_PURCHASES, request)
    }

    override fun getPendingReferral(): Single<PendingReferralResponse> =
        readSaved(REFERRAL_PENDING_RESPONSE, PendingReferralResponse::class.java)

    /**
     * Also saves immediately rather than on subscription.
     */
    override fun saveResponse(response: PendingReferralResponse) {
        secureStorageContract.save(REFERRAL_PENDING_RESPONSE, response)
    }

    /**
     * Delegates the fallback to the storage's get, which returns defaultValue when the key is
     * absent.
     */
    private fun <T : Any> read(key: String, clazz: Class<T>, defaultValue: T): Single<T> =
        Single.fromCallable { secureStorageContract.get(key, clazz, defaultValue) }

    /**
     * A null result from storage becomes a NoSuchElementException that names the key, delivered as
     * the Single's error.
     */
    private fun <T : Any> readSaved(key: String, clazz: Class<T>): Single<T> =
        Single.fromCallable { secureStorageContract.get(key, clazz) ?: throw NoSuchElementException(key) }

    /**
     * Completes once the storage's save returns. An exception from save becomes the Completable's
     * error.
     */
    private fun <T> write(key: String, value: T): Completable =
        Completable.fromAction { secureStorageContract.save(key, value) }

    private companion object {
        /**
         * Every storage key starts with this prefix. Changing any key's text leaves values saved
         * under the old key unreadable: getters return their default, or fail if they use
         * readSaved.
         */
        const val PREFIX = "CREDIT_CARD_"
        const val AGREEMENT_AMOUNT_AND_DATE = PREFIX + "AGREEMENT_AMOUNT_AND_DATE"
        const val AGREEMENT_MIN_MAX_AMOUNT = PREFIX + "AGREEMENT_MIN_MAX_AMOUNT"
        const val INSTALLMENT_DATE_AND_AMOUNT = PREFIX + "INSTALLMENT_DATE_AND_AMOUNT"
        const val INSTALLMENT_STATEMENT_ID = PREFIX + "INSTALLMENT_STATEMENT_ID"
        const val SETUP_CREDIT_CARD = PREFIX + "SETUP_CREDIT_CARD"
        const val AUTOMATIC_DEBIT = PREFIX + "AUTOMATIC_DEBIT"
        const val AUTOMATIC_DEBIT_SETUP_CARD = PREFIX + "AUTOMATIC_MINIMUM_DEBIT_ON_SETUP"
        const val MINIMUM_DEBIT = PREFIX + "MINIMUM_DEBIT"
        /**
         * The card id is appended to this prefix, which is why it ends with an underscore.
         */
        const val PAYMENT_FLOW = PREFIX + "PAYMENT_FLOW_"
        /**
         * This is the default value getPaymentFlow returns, not a storage key.
         */
        const val LEGACY_FLOW = "LEGACY"
        const val PRODUCT_ORIGIN = PREFIX + "PRODUCT_ORIGIN"
        const val CURRENT_HOUR = PREFIX + "CURRENT_HOUR"
        const val LIMIT_ANALYSIS_REQUEST_TIME = PREFIX + "LIMIT_ANALYSIS_REQUEST_TIME"
        const val PHYSICAL_CARD_STATUS = PREFIX + "PHYSICAL_CARD_STATUS"
        const val CANCELLATION_REASON = PREFIX + "CANCELLATION_REASON"
        const val REFERRAL_CONFIRMED_PURCHASES = PREFIX + "REFERRAL_CONFIRMED_PURCHASES"
        const val REFERRAL_PENDING_RESPONSE = PREFIX + "REFERRAL_PENDING_RESPONSE"
    }
}
