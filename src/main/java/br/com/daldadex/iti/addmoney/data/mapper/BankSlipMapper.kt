package br.com.daldadex.iti.addmoney.data.mapper

import br.com.daldadex.iti.addmoney.data.model.GenerateBankslipResponse
import br.com.daldadex.iti.addmoney.presentation.generatorbarcode.GeneratorBarcodeViewModel.BankslipVO
import java.text.SimpleDateFormat
import java.util.Locale

/** The backend's generated slip as the screens show it; its PDF is fetched by the slip's id. */
class BankSlipMapper {

    fun map(response: GenerateBankslipResponse): BankslipVO = BankslipVO(
        id = response.id,
        amount = response.amount,
        barcode = response.barcode,
        dueDate = SimpleDateFormat(DUE_DATE_PATTERN, Locale.US).parse(response.dueDate)!!,
        pdfUrl = "bankslips/${response.id}/pdf"
    )

    companion object {
        private const val DUE_DATE_PATTERN = "yyyy-MM-dd"
    }
}
