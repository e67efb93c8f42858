/*
 * Declares the device-side store of the credit card flows in RxJava types. Reads return a Single.
 * Most writes return a Completable, which does nothing until it is subscribed, so a save has to be
 * subscribed before a later read can see its value. The members are grouped by flow: installment
 * and agreement choices, toggles, payment and physical card state, cancellation, and referral.
 */
package com.daldadex.iti.features.creditcard.domain.repository

import br.com.daldadex.iti.creditcard.common.remote.model.physicalcard.PhysicalCardStatusResponse
import br.com.daldadex.iti.creditcard.common.toggle.presentation.ToggleData
import com.daldadex.iti.features.creditcard.data.model.CancellationReason
import com.daldadex.iti.features.creditcard.data.model.referral.PendingReferralResponse
import com.daldadex.iti.features.creditcard.data.requests.PendingReferralConfirmationRequest
import com.daldadex.iti.features.creditcard.domain.model.AgreementAmountAndDateSelectedDTO
import com.daldadex.iti.features.creditcard.domain.model.AgreementMinAndMaxAmountDTO
import com.daldadex.iti.features.creditcard.domain.model.InstallmentDateAndAmountSelectedDTO
import io.reactivex.Completable
import io.reactivex.Single

/**
 * What the credit card screens keep on the device between screens: the customer's choices in the
 * installment, agreement, cancellation and referral flows and the toggles read at loading.
 * A value that was never saved reads as its default (false, 0, an empty choice); a cancellation
 * reason or referral that was never saved fails with [NoSuchElementException].
 */
interface CreditCardLocalRepository {
    /**
     * Reads the choice that saveAgreementAmountAndDateSelected stored. An unsaved choice reads as
     * the empty default DTO.
     */
    fun getAgreementAmountAndDateSelected(): Single<AgreementAmountAndDateSelectedDTO>
    fun saveAgreementAmountAndDateSelected(selected: AgreementAmountAndDateSelectedDTO): Completable
    fun getAgreementMinMaxAmount(): Single<AgreementMinAndMaxAmountDTO>
    fun saveAgreementMinMaxAmount(minMaxAmount: AgreementMinAndMaxAmountDTO): Completable
    fun getInstallmentDateAndAmountSelected(): Single<InstallmentDateAndAmountSelectedDTO>
    fun saveInstallmentDateAndAmountSelected(selected: InstallmentDateAndAmountSelectedDTO): Completable
    /**
     * Holds the statement id of the installment flow between screens, as a plain String.
     */
    fun getInstallmentStatementId(): Single<String>
    fun saveInstallmentStatementId(statementId: String): Completable
    /**
     * Reads false until saveSetupCreditCard stores a value.
     */
    fun isSetupCreditCard(): Single<Boolean>
    fun saveSetupCreditCard(enabled: Boolean): Completable

    /**
     * Stores the loaded toggles as a list, so that getSavedToggle can later look one up by its id.
     */
    fun saveToggles(toggles: List<ToggleData>): Completable
    fun getSavedToggle(id: String): Single<ToggleData>
    fun getAutomaticDebitToggle(): Single<Boolean>
    /**
     * Each toggle saver takes a nullable Boolean, but its getter returns a plain Boolean, which
     * reads false when nothing was saved.
     */
    fun saveAutomaticDebitToggle(enabled: Boolean?): Completable
    fun getAutomaticDebitSetupCardToggle(): Single<Boolean>
    fun saveAutomaticDebitSetupCardToggle(enabled: Boolean?): Completable
    fun getMinimumDebitToggle(): Single<Boolean>
    fun saveMinimumDebitToggle(enabled: Boolean?): Completable

    /**
     * Unlike the other reads, this one takes a card id, so the answer can differ from card to
     * card.
     */
    fun getPaymentFlow(cardId: String): Single<String>
    fun saveProductOrigin(origin: String): Completable
    fun getSavedCurrentHour(): Single<Long>
    fun saveCurrentHour(hour: Long): Completable
    fun getLimitAnalysisRequestTime(): Single<Long>
    fun getPhysicalCardStatus(): Single<PhysicalCardStatusResponse>
    fun savePhysicalCardStatus(status: PhysicalCardStatusResponse): Completable

    /**
     * Fails with NoSuchElementException when no reason was saved, so saveCancellationReason must
     * run first.
     */
    fun getCancellationReason(): Single<CancellationReason>
    fun saveCancellationReason(reason: CancellationReason): Completable

    /**
     * Reads back the request kept by saveConfirmedPurchases. It fails with NoSuchElementException
     * when none was saved.
     */
    fun getPendingReferralRequest(): Single<PendingReferralConfirmationRequest>
    /**
     * Returns no Completable, unlike most savers, so callers have no completion to wait on or
     * chain before calling getPendingReferralRequest.
     */
    fun saveConfirmedPurchases(request: PendingReferralConfirmationRequest)
    fun getPendingReferral(): Single<PendingReferralResponse>
    /**
     * Also returns nothing. getPendingReferral reads the response back and fails with
     * NoSuchElementException when none was saved.
     */
    fun saveResponse(response: PendingReferralResponse)
}
