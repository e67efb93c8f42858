/*
 * Represents each outcome the barcode payment flow can report about a transaction's payment
 * information as one sealed hierarchy, so a `when` over it can be exhaustive and any state can
 * travel inside a Bundle or Intent. Success carries a PaymentMethodsModel, GenericError carries an
 * optional Throwable, and every other subtype is a payload-free singleton. Each subtype pairs a
 * writeToParcel with a CREATOR whose read must consume exactly what the write produced, in the
 * same order. Keeping those pairs in step is the rule that must survive any edit, since a mismatch
 * shifts every later read from the same parcel.
 */
package br.com.daldadex.iti.paymentbarcode.domain.model.state

import android.os.Parcel
import android.os.Parcelable
import br.com.daldadex.iti.paymentbarcode.domain.model.PaymentMethodsModel

/**
 * The base only declares Parcelable, so each concrete subtype must supply its own writeToParcel,
 * describeContents and CREATOR. A new subtype missing the first two will not compile, and one
 * missing CREATOR cannot be rebuilt by the framework.
 */
sealed class PaymentBarcodeTransactionInfoState : Parcelable {

    /**
     * Equality comes from the data class, so two Success values are equal when their models are
     * equal. The parcel payload is exactly the model's own bytes, with nothing written before or
     * after them.
     */
    data class Success(val paymentMethodsModel: PaymentMethodsModel) : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Delegates the whole payload to the model, so the read side must hand the same parcel
            // position straight to PaymentMethodsModel.CREATOR. Adding a field here means reading
            // it back at the same spot in createFromParcel.
            paymentMethodsModel.writeToParcel(parcel, flags)
        }

        /**
         * Zero means the payload contains no file descriptors; every subtype below returns the
         * same value.
         */
        override fun describeContents() = 0

        /**
         * Naming the companion CREATOR makes Kotlin expose a static CREATOR field on Success,
         * which is where the Android framework looks up the creator by reflection.
         */
        companion object CREATOR : Parcelable.Creator<Success> {
            /**
             * Rebuilds the model from the current parcel position and consumes whatever
             * PaymentMethodsModel wrote, so it must start where the write started.
             */
            override fun createFromParcel(parcel: Parcel) = Success(PaymentMethodsModel.CREATOR.createFromParcel(parcel))
            /**
             * Lets the framework allocate typed arrays; slots start null and are filled later,
             * hence the nullable element type.
             */
            override fun newArray(size: Int): Array<Success?> = arrayOfNulls(size)
        }
    }

    /**
     * A singleton with no data: the write emits one placeholder int and the read discards it, so a
     * round trip yields this same instance and both identity checks and `is` still match.
     */
    object Loading : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // The value itself is never inspected; what matters is that exactly one int is
            // written, because the creator reads back exactly one. Removing this write without
            // removing the read would make the read take four bytes that belong to whatever
            // follows.
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<Loading> = object : Parcelable.Creator<Loading> {
            // `also` runs the read only for its side effect of advancing the parcel, then returns
            // the singleton, so no new instance is created. Example: in a parcel holding Loading's
            // int followed by another value, the position moves past that 4-byte int before the
            // next reader starts.
            override fun createFromParcel(parcel: Parcel) = Loading.also { parcel.readInt() }
            override fun newArray(size: Int): Array<Loading?> = arrayOfNulls(size)
        }
    }

    /**
     * Written and read just like Loading: one placeholder int goes out, and one int is consumed
     * and dropped on the way back.
     */
    object HaveNoPaymentCard : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<HaveNoPaymentCard> = object : Parcelable.Creator<HaveNoPaymentCard> {
            override fun createFromParcel(parcel: Parcel) = HaveNoPaymentCard.also { parcel.readInt() }
            override fun newArray(size: Int): Array<HaveNoPaymentCard?> = arrayOfNulls(size)
        }
    }

    object CardItauNotRegistered : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<CardItauNotRegistered> = object : Parcelable.Creator<CardItauNotRegistered> {
            override fun createFromParcel(parcel: Parcel) = CardItauNotRegistered.also { parcel.readInt() }
            override fun newArray(size: Int): Array<CardItauNotRegistered?> = arrayOfNulls(size)
        }
    }

    /**
     * Same one-int protocol. Nothing distinguishes this state's bytes from the other singletons,
     * so the subtype is recovered from the creator the reader picks, such as through the class
     * name Parcel.writeParcelable stores ahead of the payload.
     */
    object ToggleOnlyItiAndNotEnoughBalance : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<ToggleOnlyItiAndNotEnoughBalance> = object : Parcelable.Creator<ToggleOnlyItiAndNotEnoughBalance> {
            override fun createFromParcel(parcel: Parcel) = ToggleOnlyItiAndNotEnoughBalance.also { parcel.readInt() }
            override fun newArray(size: Int): Array<ToggleOnlyItiAndNotEnoughBalance?> = arrayOfNulls(size)
        }
    }

    object CardNotRegistered : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<CardNotRegistered> = object : Parcelable.Creator<CardNotRegistered> {
            override fun createFromParcel(parcel: Parcel) = CardNotRegistered.also { parcel.readInt() }
            override fun newArray(size: Int): Array<CardNotRegistered?> = arrayOfNulls(size)
        }
    }

    object CardNotFound : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<CardNotFound> = object : Parcelable.Creator<CardNotFound> {
            override fun createFromParcel(parcel: Parcel) = CardNotFound.also { parcel.readInt() }
            override fun newArray(size: Int): Array<CardNotFound?> = arrayOfNulls(size)
        }
    }

    /**
     * OverDailyLimit, OverDailyLimitAndNoBalance and OverDailyLimitAndNoCardAvailable are separate
     * singletons rather than one state with flags, so code matching on them must list each one it
     * handles.
     */
    object OverDailyLimit : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<OverDailyLimit> = object : Parcelable.Creator<OverDailyLimit> {
            override fun createFromParcel(parcel: Parcel) = OverDailyLimit.also { parcel.readInt() }
            override fun newArray(size: Int): Array<OverDailyLimit?> = arrayOfNulls(size)
        }
    }

    object CardTransactionBelowTheMinimum : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<CardTransactionBelowTheMinimum> = object : Parcelable.Creator<CardTransactionBelowTheMinimum> {
            override fun createFromParcel(parcel: Parcel) = CardTransactionBelowTheMinimum.also { parcel.readInt() }
            override fun newArray(size: Int): Array<CardTransactionBelowTheMinimum?> = arrayOfNulls(size)
        }
    }

    object OverDailyLimitAndNoBalance : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<OverDailyLimitAndNoBalance> = object : Parcelable.Creator<OverDailyLimitAndNoBalance> {
            override fun createFromParcel(parcel: Parcel) = OverDailyLimitAndNoBalance.also { parcel.readInt() }
            override fun newArray(size: Int): Array<OverDailyLimitAndNoBalance?> = arrayOfNulls(size)
        }
    }

    object OverDailyLimitAndNoCardAvailable : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<OverDailyLimitAndNoCardAvailable> = object : Parcelable.Creator<OverDailyLimitAndNoCardAvailable> {
            override fun createFromParcel(parcel: Parcel) = OverDailyLimitAndNoCardAvailable.also { parcel.readInt() }
            override fun newArray(size: Int): Array<OverDailyLimitAndNoCardAvailable?> = arrayOfNulls(size)
        }
    }

    /**
     * Carries no data; only the one-int marker crosses a parcel, as with its neighbours.
     */
    object CheckDailyLimit : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<CheckDailyLimit> = object : Parcelable.Creator<CheckDailyLimit> {
            override fun createFromParcel(parcel: Parcel) = CheckDailyLimit.also { parcel.readInt() }
            override fun newArray(size: Int): Array<CheckDailyLimit?> = arrayOfNulls(size)
        }
    }

    object CardPaymentNotVerified : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<CardPaymentNotVerified> = object : Parcelable.Creator<CardPaymentNotVerified> {
            override fun createFromParcel(parcel: Parcel) = CardPaymentNotVerified.also { parcel.readInt() }
            override fun newArray(size: Int): Array<CardPaymentNotVerified?> = arrayOfNulls(size)
        }
    }

    object CardsUnavailableAndNoItauCard : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<CardsUnavailableAndNoItauCard> = object : Parcelable.Creator<CardsUnavailableAndNoItauCard> {
            override fun createFromParcel(parcel: Parcel) = CardsUnavailableAndNoItauCard.also { parcel.readInt() }
            override fun newArray(size: Int): Array<CardsUnavailableAndNoItauCard?> = arrayOfNulls(size)
        }
    }

    object InstallmentsError : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<InstallmentsError> = object : Parcelable.Creator<InstallmentsError> {
            override fun createFromParcel(parcel: Parcel) = InstallmentsError.also { parcel.readInt() }
            override fun newArray(size: Int): Array<InstallmentsError?> = arrayOfNulls(size)
        }
    }

    /**
     * Unlike GenericError, this error state holds no Throwable, so no cause travels with it. Its
     * parcel form is again the single placeholder int.
     */
    object ClockError : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<ClockError> = object : Parcelable.Creator<ClockError> {
            override fun createFromParcel(parcel: Parcel) = ClockError.also { parcel.readInt() }
            override fun newArray(size: Int): Array<ClockError?> = arrayOfNulls(size)
        }
    }

    object AddMoneyOnItiState : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<AddMoneyOnItiState> = object : Parcelable.Creator<AddMoneyOnItiState> {
            override fun createFromParcel(parcel: Parcel) = AddMoneyOnItiState.also { parcel.readInt() }
            override fun newArray(size: Int): Array<AddMoneyOnItiState?> = arrayOfNulls(size)
        }
    }

    /**
     * Same singleton pattern. When adding a state like this, copy the whole block: a creator whose
     * read count differs from its write would desynchronise any parcel that holds several states.
     */
    object AddMoneyOrVerifyCard : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<AddMoneyOrVerifyCard> = object : Parcelable.Creator<AddMoneyOrVerifyCard> {
            override fun createFromParcel(parcel: Parcel) = AddMoneyOrVerifyCard.also { parcel.readInt() }
            override fun newArray(size: Int): Array<AddMoneyOrVerifyCard?> = arrayOfNulls(size)
        }
    }

    object BlockPaymentWithCardAndNotEnoughBalance : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<BlockPaymentWithCardAndNotEnoughBalance> = object : Parcelable.Creator<BlockPaymentWithCardAndNotEnoughBalance> {
            override fun createFromParcel(parcel: Parcel) = BlockPaymentWithCardAndNotEnoughBalance.also { parcel.readInt() }
            override fun newArray(size: Int): Array<BlockPaymentWithCardAndNotEnoughBalance?> = arrayOfNulls(size)
        }
    }

    /**
     * Last payload-free state. Every object from Loading down to here shares the identical
     * write-one-int, read-and-drop-one-int contract.
     */
    object CantBePaidWithCreditCardAndNotEnoughBalance : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        override fun describeContents() = 0

        @JvmField val CREATOR: Parcelable.Creator<CantBePaidWithCreditCardAndNotEnoughBalance> = object : Parcelable.Creator<CantBePaidWithCreditCardAndNotEnoughBalance> {
            override fun createFromParcel(parcel: Parcel) = CantBePaidWithCreditCardAndNotEnoughBalance.also { parcel.readInt() }
            override fun newArray(size: Int): Array<CantBePaidWithCreditCardAndNotEnoughBalance?> = arrayOfNulls(size)
        }
    }

    /**
     * The Throwable is private, so callers cannot read it back out, but it still takes part in the
     * data class's equals, hashCode and toString. Two GenericError values with different causes
     * are not equal, while GenericError() equals another GenericError().
     */
    data class GenericError(private val e: Throwable? = null) : PaymentBarcodeTransactionInfoState(), Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Throwable implements Serializable, so the cause is written through Java
            // serialization. A null cause is written as null and comes back as null.
            parcel.writeSerializable(e)
        }

        override fun describeContents() = 0

        /**
         * As with Success, naming the companion CREATOR gives GenericError the static CREATOR
         * field the framework looks for.
         */
        companion object CREATOR : Parcelable.Creator<GenericError> {
            /**
             * The cast targets a nullable type, so a null cause read from the parcel passes
             * through. A non-Throwable value at this position would raise ClassCastException
             * instead.
             */
            override fun createFromParcel(parcel: Parcel): GenericError = GenericError(parcel.readSerializable() as Throwable?)
            /**
             * Allocates a null-filled array, like every other creator here.
             */
            override fun newArray(size: Int): Array<GenericError?> = arrayOfNulls(size)
        }
    }
}
