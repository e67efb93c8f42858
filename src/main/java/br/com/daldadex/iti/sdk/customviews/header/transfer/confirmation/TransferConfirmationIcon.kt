package br.com.daldadex.iti.sdk.customviews.header.transfer.confirmation

/**
 * The icon shown in the transfer confirmation header: a drawable resource.
 */
abstract class TransferConfirmationIcon {
    abstract fun getIconResource(): Int
}
