/*
 * Closed set of outcomes for a QR code read on the camera screen, so a when expression over them
 * can be exhaustive without an else branch. Each state carries the position of the read in the
 * shared base property, and most states pass it through from their own constructor. The states are
 * plain classes, not data classes or objects, so two instances compare by identity.
 */
package com.daldadex.iti.common.domain.qrcode.entity

import br.com.daldadex.iti.pix.core.domain.entity.TransferTypeState

sealed class CameraScreenState(val qrCodeReadPosition:Int){
    class InvalidQrCodeState(qrCodeReadPosition:Int): CameraScreenState(qrCodeReadPosition)
    /**
     * The only state that exposes extra public data: the transfer type and the pix toggle flag,
     * alongside the position.
     */
    class QrCodeInstructionsState(val transferType: TransferTypeState, qrCodeReadPosition: Int, val pixToggle: Boolean): CameraScreenState(qrCodeReadPosition)
    class TransactionDebitNotPossible(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class GenericErrorState(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class TimeoutErrorState(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class PosRedeErrorState(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class PosRedeNotRegistered(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class QrCodePixExpired(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class QrCodePixOwner(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class QrCodePixOverdue(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class InvalidNewQrCodeState(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class QrCodeNotFromPix(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class QrCodePixItauDecodeFailed(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class QrCodePixKeyNotFound(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class QrCodePixInvalid(qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class PaymentOnMachineDown(qrCodeReadPosition: Int, private val buyer: String): CameraScreenState(qrCodeReadPosition)
    /**
     * Takes no position and passes a fixed 0 instead, as PaymentOnAllBuyersDown does.
     */
    class RetailAutomation protected constructor() : CameraScreenState(0)
    class PaymentOnAllBuyersDown protected constructor() : CameraScreenState(0)
    class QrCodePosAsynchronous (qrCodeReadPosition: Int): CameraScreenState(qrCodeReadPosition)
    class IsOwnerState(qrCodeReadPosition:Int): CameraScreenState(qrCodeReadPosition)
}
