/*
 * Defines the states a payment-confirmation transaction can be in, each of which can be written
 * into and rebuilt from an Android Parcel. Most variants are data-free singleton objects: each
 * writes one int and its creator reads that int back and returns the same singleton, so identity
 * survives a round trip. GenericError and Success carry data. GenericError stores an optional
 * Throwable through Java serialization, and Success hands its whole payload to
 * TransactionPaymentVO's own parcel methods. None of these writers records which subtype was
 * written, so the reader must already pick the matching CREATOR, as Parcel.writeParcelable and
 * readParcelable do by class name, and every read must consume exactly what the matching write
 * produced.
 */
package com.daldadex.iti.flows.paymentconfirmation

import android.os.Parcel
import android.os.Parcelable
import com.daldadex.iti.flows.paymentconfirmation.domain.TransactionPaymentVO

/**
 * Being sealed, every subtype lives in this file, so a when over a TransactionInfoState can be
 * exhaustive without an else branch. A new subtype needs its own static CREATOR field, because
 * Android looks up CREATOR on the concrete class, not on this parent.
 */
sealed class TransactionInfoState : Parcelable {

    /**
     * Data-free state whose parcel form is a single int, the same layout every object below uses.
     */
    object Loading : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            override fun createFromParcel(parcel: Parcel): Loading {
                // Consumes the int that writeToParcel wrote and discards it. Without this read the
                // parcel position would stay 4 bytes behind, and any value that follows in the
                // same parcel would be read from the wrong offset.
                parcel.readInt()
                // Returns the existing singleton rather than a new instance, so checks such as
                // state == Loading or state is Loading still hold after the state is restored.
                return Loading
            }
            // Used by Android when it unparcels arrays of this type; the slots start null and are
            // filled afterwards.
            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
        /**
         * Zero means the parcel form holds no file descriptors.
         */
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The value 1 carries no meaning of its own; only the int's presence matters, so that
            // this write and the read in createFromParcel stay the same size.
            out.writeInt(1)
        }

    }

    /**
     * Same one-int layout as Loading. If the marker is ever removed here, the readInt in this
     * creator must be removed with it.
     */
    object CheckDailyLimit : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CheckDailyLimit> = object : Parcelable.Creator<CheckDailyLimit> {
            override fun createFromParcel(parcel: Parcel): CheckDailyLimit {
                parcel.readInt()
                return CheckDailyLimit
            }
            override fun newArray(size: Int): Array<CheckDailyLimit?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

    }

    /**
     * Another data-free singleton with the one-int layout; its creator returns the shared
     * instance, so restored and original states compare equal.
     */
    object CardPaymentNotVerified : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CardPaymentNotVerified> = object : Parcelable.Creator<CardPaymentNotVerified> {
            override fun createFromParcel(parcel: Parcel): CardPaymentNotVerified {
                parcel.readInt()
                return CardPaymentNotVerified
            }
            override fun newArray(size: Int): Array<CardPaymentNotVerified?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

    }

    object AddMoneyOrVerifyCard : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AddMoneyOrVerifyCard> = object : Parcelable.Creator<AddMoneyOrVerifyCard> {
            override fun createFromParcel(parcel: Parcel): AddMoneyOrVerifyCard {
                parcel.readInt()
                return AddMoneyOrVerifyCard
            }
            override fun newArray(size: Int): Array<AddMoneyOrVerifyCard?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

    }

    /**
     * Same pattern: one int is written, and one int is read and ignored on restore.
     */
    object CardsUnavailableAndNoItauCard : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CardsUnavailableAndNoItauCard> = object : Parcelable.Creator<CardsUnavailableAndNoItauCard> {
            override fun createFromParcel(parcel: Parcel): CardsUnavailableAndNoItauCard {
                parcel.readInt()
                return CardsUnavailableAndNoItauCard
            }
            override fun newArray(size: Int): Array<CardsUnavailableAndNoItauCard?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object CardItauNotRegistered : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CardItauNotRegistered> = object : Parcelable.Creator<CardItauNotRegistered> {
            override fun createFromParcel(parcel: Parcel): CardItauNotRegistered {
                parcel.readInt()
                return CardItauNotRegistered
            }
            override fun newArray(size: Int): Array<CardItauNotRegistered?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Same single-int parcel form as the other objects; the value read back is never checked.
     */
    object CantBePaidWithCreditCardAndNotEnoughBalance : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CantBePaidWithCreditCardAndNotEnoughBalance> = object : Parcelable.Creator<CantBePaidWithCreditCardAndNotEnoughBalance> {
            override fun createFromParcel(parcel: Parcel): CantBePaidWithCreditCardAndNotEnoughBalance {
                parcel.readInt()
                return CantBePaidWithCreditCardAndNotEnoughBalance
            }
            override fun newArray(size: Int): Array<CantBePaidWithCreditCardAndNotEnoughBalance?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object HaveNoPaymentCard : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<HaveNoPaymentCard> = object : Parcelable.Creator<HaveNoPaymentCard> {
            override fun createFromParcel(parcel: Parcel): HaveNoPaymentCard {
                parcel.readInt()
                return HaveNoPaymentCard
            }
            override fun newArray(size: Int): Array<HaveNoPaymentCard?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Data-free singleton; the parcel round trip yields the same object reference.
     */
    object OverDailyLimitAndNoBalance : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OverDailyLimitAndNoBalance> = object : Parcelable.Creator<OverDailyLimitAndNoBalance> {
            override fun createFromParcel(parcel: Parcel): OverDailyLimitAndNoBalance {
                parcel.readInt()
                return OverDailyLimitAndNoBalance
            }
            override fun newArray(size: Int): Array<OverDailyLimitAndNoBalance?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object OverDailyLimitAndNoCardAvailable : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OverDailyLimitAndNoCardAvailable> = object : Parcelable.Creator<OverDailyLimitAndNoCardAvailable> {
            override fun createFromParcel(parcel: Parcel): OverDailyLimitAndNoCardAvailable {
                parcel.readInt()
                return OverDailyLimitAndNoCardAvailable
            }
            override fun newArray(size: Int): Array<OverDailyLimitAndNoCardAvailable?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Same one-int layout. A reader that reaches this creator relies on exactly four bytes being
     * present for this state.
     */
    object OverDailyLimit : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OverDailyLimit> = object : Parcelable.Creator<OverDailyLimit> {
            override fun createFromParcel(parcel: Parcel): OverDailyLimit {
                parcel.readInt()
                return OverDailyLimit
            }
            override fun newArray(size: Int): Array<OverDailyLimit?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object CardNotRegistered : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CardNotRegistered> = object : Parcelable.Creator<CardNotRegistered> {
            override fun createFromParcel(parcel: Parcel): CardNotRegistered {
                parcel.readInt()
                return CardNotRegistered
            }
            override fun newArray(size: Int): Array<CardNotRegistered?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Singleton state using the shared one-int encoding.
     */
    object FavoredLimitReached : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<FavoredLimitReached> = object : Parcelable.Creator<FavoredLimitReached> {
            override fun createFromParcel(parcel: Parcel): FavoredLimitReached {
                parcel.readInt()
                return FavoredLimitReached
            }
            override fun newArray(size: Int): Array<FavoredLimitReached?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object AddMoneyOnItiState : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<AddMoneyOnItiState> = object : Parcelable.Creator<AddMoneyOnItiState> {
            override fun createFromParcel(parcel: Parcel): AddMoneyOnItiState {
                parcel.readInt()
                return AddMoneyOnItiState
            }
            override fun newArray(size: Int): Array<AddMoneyOnItiState?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object ToggleOnlyItiAndNotEnoughBalance : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ToggleOnlyItiAndNotEnoughBalance> = object : Parcelable.Creator<ToggleOnlyItiAndNotEnoughBalance> {
            override fun createFromParcel(parcel: Parcel): ToggleOnlyItiAndNotEnoughBalance {
                parcel.readInt()
                return ToggleOnlyItiAndNotEnoughBalance
            }
            override fun newArray(size: Int): Array<ToggleOnlyItiAndNotEnoughBalance?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Singleton state; write and read are paired int operations, like every other object here.
     */
    object CardNotFound : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CardNotFound> = object : Parcelable.Creator<CardNotFound> {
            override fun createFromParcel(parcel: Parcel): CardNotFound {
                parcel.readInt()
                return CardNotFound
            }
            override fun newArray(size: Int): Array<CardNotFound?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object CardTransactionBelowTheMinimum : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<CardTransactionBelowTheMinimum> = object : Parcelable.Creator<CardTransactionBelowTheMinimum> {
            override fun createFromParcel(parcel: Parcel): CardTransactionBelowTheMinimum {
                parcel.readInt()
                return CardTransactionBelowTheMinimum
            }
            override fun newArray(size: Int): Array<CardTransactionBelowTheMinimum?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Last of the data-free objects before the error states, with the same one-int layout.
     */
    object BlockPaymentWithCardAndNotEnoughBalance : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<BlockPaymentWithCardAndNotEnoughBalance> = object : Parcelable.Creator<BlockPaymentWithCardAndNotEnoughBalance> {
            override fun createFromParcel(parcel: Parcel): BlockPaymentWithCardAndNotEnoughBalance {
                parcel.readInt()
                return BlockPaymentWithCardAndNotEnoughBalance
            }
            override fun newArray(size: Int): Array<BlockPaymentWithCardAndNotEnoughBalance?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Data class whose equality is driven by e. Throwable does not override equals, so two
     * GenericErrors are equal only when they hold the same exception instance or both hold null.
     * For example, GenericError() == GenericError() is true, but a restored GenericError holds a
     * freshly deserialized throwable and is not equal to the original unless e was null.
     */
    data class GenericError(private val e: Throwable? = null) : TransactionInfoState() {

        @SuppressWarnings("unused")
        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<GenericError> = object : Parcelable.Creator<GenericError> {
                // readSerializable gives back null when null was written, and the nullable cast
                // accepts it. A default GenericError therefore restores as GenericError(null)
                // without throwing.
                override fun createFromParcel(parcel: Parcel) = GenericError(parcel.readSerializable() as Throwable?)
                override fun newArray(size: Int): Array<GenericError?> = arrayOfNulls(size)
            }

        }
        override fun describeContents() = 0
        /**
         * Unlike the objects, this writes no int marker; the whole parcel form is the serialized
         * throwable or its null marker. The read in CREATOR must stay matched to this.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            // When e is null, this still writes a null marker so that the read side stays in step.
            out.writeSerializable(e)
        }
    }

    /**
     * Data-free error state with the same one-int layout as Loading, unlike GenericError, which
     * carries a throwable.
     */
    object InstallmentsError : TransactionInfoState() {

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<InstallmentsError> = object : Parcelable.Creator<InstallmentsError> {
            override fun createFromParcel(parcel: Parcel): InstallmentsError {
                parcel.readInt()
                return InstallmentsError
            }
            override fun newArray(size: Int): Array<InstallmentsError?> = arrayOfNulls(size)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    /**
     * Data class, so two Success values are equal when their TransactionPaymentVO values are
     * equal, under whatever equals that class defines.
     */
    data class Success(val transactionPaymentVO: TransactionPaymentVO) : TransactionInfoState(){

        @SuppressWarnings("unused")
        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Success> = object : Parcelable.Creator<Success> {
                // Calls TransactionPaymentVO.CREATOR directly instead of readParcelable, so no
                // class name or null marker is read first. This must match writeToParcel, which
                // writes the value's fields straight into the parcel.
                override fun createFromParcel(parcel: Parcel) = Success(TransactionPaymentVO.CREATOR.createFromParcel(parcel))
                override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
            }

        }
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // The parcel form is exactly TransactionPaymentVO's own layout, with no marker in
            // front, and flags are passed through unchanged. A change to how that class writes
            // itself changes this state's parcel form too.
            transactionPaymentVO.writeToParcel(out, flags)
        }
    }
}
