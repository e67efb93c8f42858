/*
 * Reads a Pix QR code through the repository and returns an Outcome. A repository failure becomes
 * a mapped error, a charge whose dates say expired or outdated is rejected, and otherwise the data
 * is returned.
 */
package br.com.daldadex.iti.paymentclipboard.domain.usecase

import br.com.daldadex.iti.paymentclipboard.core.Failure
import br.com.daldadex.iti.paymentclipboard.core.Outcome
import br.com.daldadex.iti.paymentclipboard.core.Success
import br.com.daldadex.iti.paymentclipboard.domain.entity.GetQRCodeDataError
import br.com.daldadex.iti.paymentclipboard.domain.entity.QRCodePixPaymentData
import br.com.daldadex.iti.paymentclipboard.domain.mapper.GetQRCodeDataErrorMapper
import br.com.daldadex.iti.paymentclipboard.domain.repository.QRCodeRepository
import kotlinx.coroutines.CancellationException

/**
 * Reads a Pix QR code; a charge the server marks expired or past its due date can't be paid.
 */
class GetQRCodePixDataUseCase(
    private val repository: QRCodeRepository,
    private val errorMapper: GetQRCodeDataErrorMapper,
) {
    suspend operator fun invoke(qrCode: String): Outcome<QRCodePixPaymentData, GetQRCodeDataError> {
        val data = try {
            repository.getQRCodeData(qrCode)
        } catch (cancellation: CancellationException) {
            // Cancellation is rethrown so the coroutine still cancels; otherwise the broader catch
            // below would turn it into a Failure.
            throw cancellation
        } catch (error: Exception) {
            return Failure(errorMapper.map(error))
        }
        val dates = data.qrCodeDetails.charge.dates
        return when {
            // Expired wins over outdated when both are true. Null flags count as not set, so a
            // code without dates passes.
            dates.expired == true -> Failure(GetQRCodeDataError.ExpiredQRCodeError)
            dates.outdated == true -> Failure(GetQRCodeDataError.OverdueQrCodeError)
            else -> Success(data)
        }
    }
}
