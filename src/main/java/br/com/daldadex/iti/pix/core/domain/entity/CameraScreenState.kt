/*
 * Models each outcome of a QR code read as its own subclass, so callers can branch with a when
 * over the sealed hierarchy and the compiler checks that every case is covered. Every state
 * carries the read position through the base constructor.
 */
package br.com.daldadex.iti.pix.core.domain.entity

/**
 * What the QR code camera shows after a read; [qrCodeReadPosition] is the read that led to it.
 */
sealed class CameraScreenState(val qrCodeReadPosition: Int) {
    /**
     * The subclasses are plain classes without equals overrides, so two states with the same
     * position compare by identity, not by value.
     */
    class InvalidQrCodeState(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class InvalidNewQrCodeState(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class TransactionDebitNotPossible(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class GenericErrorState(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class TimeoutErrorState(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class PosRedeNotRegistered(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class QrCodePosAsynchronous(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class QrCodePixExpired(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class QrCodePixOwner(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class QrCodePixOverdue(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class QrCodeNotFromPix(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class QrCodePixItauDecodeFailed(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class QrCodePixKeyNotFound(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    class QrCodePixInvalid(qrCodeReadPosition: Int) : CameraScreenState(qrCodeReadPosition)
    /**
     * This is the only state with extra data: a non-null buyer string passed alongside the read
     * position.
     */
    class PaymentOnMachineDown(qrCodeReadPosition: Int, val buyer: String) : CameraScreenState(qrCodeReadPosition)
}
