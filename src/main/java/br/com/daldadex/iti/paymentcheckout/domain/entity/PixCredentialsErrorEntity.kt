/*
 * Models checkout failures as one closed set of data classes, each holding an error code plus the
 * six display strings required by CheckoutErrorEntity. Because the hierarchy is sealed, a when
 * expression over it can be exhaustive without an else branch, so adding a case makes every such
 * expression handle it. Most cases take every string through their constructor, while two take
 * only a code and keep the base class's empty defaults.
 */
package br.com.daldadex.iti.paymentcheckout.domain.entity

sealed class PixCredentialsErrorEntity: CheckoutErrorEntity {

    /**
     * Empty defaults let the code-only subclasses satisfy the interface without any text, and
     * subclasses that override these in their constructors replace them, so these values surface
     * only through those two cases.
     */
    override val title: String = ""
    override val subtitle: String = ""
    override val limit: String = ""
    override val limitAvailable: String = ""
    override val buttonLabel: String = ""
    override val secondaryButtonLabel: String = ""

    /**
     * As a data class, equals, hashCode and copy cover errorCode and all six overridden strings,
     * so two instances with the same code but different titles are not equal.
     */
    data class InvoicePixNotAvailableBalance(
        val errorCode: String = "",
        override val title: String = "",
        override val subtitle: String = "",
        override val limit: String = "",
        override val limitAvailable: String = "",
        override val buttonLabel: String = "",
        override val secondaryButtonLabel: String = "",
    ): PixCredentialsErrorEntity()

    data class DailyLimitExceededError(
        val errorCode: String = "",
        override val title: String = "",
        override val subtitle: String = "",
        override val limit: String = "",
        override val limitAvailable: String = "",
        override val buttonLabel: String = "",
        override val secondaryButtonLabel: String = "",
    ): PixCredentialsErrorEntity()

    data class MonthlyLimitExceededError(
        val errorCode: String = "",
        override val title: String = "",
        override val subtitle: String = "",
        override val limit: String = "",
        override val limitAvailable: String = "",
        override val buttonLabel: String = "",
        override val secondaryButtonLabel: String = "",
    ): PixCredentialsErrorEntity()

    data class SingleTransactionLimitExceededError(
        val errorCode: String = "",
        override val title: String = "",
        override val subtitle: String = "",
        override val limit: String = "",
        override val limitAvailable: String = "",
        override val buttonLabel: String = "",
        override val secondaryButtonLabel: String = "",
    ): PixCredentialsErrorEntity()

    data class DailyLimitFavoredExceeded(
        val errorCode: String = "",
        override val title: String = "",
        override val subtitle: String = "",
        override val limit: String = "",
        override val limitAvailable: String = "",
        override val buttonLabel: String = "",
        override val secondaryButtonLabel: String = "",
    ): PixCredentialsErrorEntity()

    data class DueDateQRCodeSchedulingError(
        val errorCode: String = "",
        override val title: String = "",
        override val subtitle: String = "",
        override val limit: String = "",
        override val limitAvailable: String = "",
        override val buttonLabel: String = "",
        override val secondaryButtonLabel: String = "",
    ): PixCredentialsErrorEntity()

    /**
     * Only errorCode is in the constructor, so equals and toString ignore the display fields,
     * which always read as empty strings from the base class.
     */
    data class UnexpectedDueDateQRCodeSchedulingError(
        val errorCode: String = "",
    ): PixCredentialsErrorEntity()

    data class UnableToLoadCredentialsError(
        val errorCode: String = "",
        override val title: String = "",
        override val subtitle: String = "",
        override val limit: String = "",
        override val limitAvailable: String = "",
        override val buttonLabel: String = "",
        override val secondaryButtonLabel: String = "",
    ): PixCredentialsErrorEntity()

    /**
     * Has the same shape as UnexpectedDueDateQRCodeSchedulingError, so two instances with the same
     * errorCode are equal and every display field is empty.
     */
    data class UnexpectedError(
        val errorCode: String = ""
    ): PixCredentialsErrorEntity()
}
