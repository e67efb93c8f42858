/*
 * Generates bank slips and fetches their PDFs through BankSlipApi, running each blocking call on
 * the IO dispatcher. Generating a slip clears the cached PDF before the response is mapped.
 * downloadPdf stores the body through CacheDataSource and returns the saved file, and
 * getDownloadedPdf reads that cache back.
 */
package br.com.daldadex.iti.addmoney.data.repository

import br.com.daldadex.iti.addmoney.common.CacheDataSource
import br.com.daldadex.iti.addmoney.data.apis.BankSlipApi
import br.com.daldadex.iti.addmoney.data.mapper.BankSlipMapper
import br.com.daldadex.iti.addmoney.data.model.GenerateBankslipRequest
import br.com.daldadex.iti.addmoney.data.model.SourceHolderDTO
import br.com.daldadex.iti.addmoney.domain.repository.BankSlipRepository
import br.com.daldadex.iti.addmoney.presentation.generatorbarcode.GeneratorBarcodeViewModel.BankslipVO
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.HttpException

class BankSlipRepositoryImpl(
    private val bankSlipApi: BankSlipApi,
    private val bankSlipMapper: BankSlipMapper,
    private val cacheDataSource: CacheDataSource
) : BankSlipRepository {

    override suspend fun generateBankSlip(amount: Double, sourceHolder: SourceHolderDTO): BankslipVO =
        withContext(Dispatchers.IO) {
            val response = bankSlipApi.generateBankSlip(GenerateBankslipRequest(amount, sourceHolder)).body()
            // Runs only after the request succeeded: a failed call, for example a 404 reply,
            // throws HttpException in body() and leaves the cached PDF as it was.
            cacheDataSource.clearPdf()
            bankSlipMapper.map(response)
        }

    override suspend fun downloadPdf(url: String): File = withContext(Dispatchers.IO) {
        // The byte stream of the downloaded body goes to CacheDataSource.savePdf, and the File it
        // returns is the result.
        cacheDataSource.savePdf(bankSlipApi.downloadPdf(url).body().byteStream())
    }

    /**
     * Not a suspend call: it reads the cache on the caller's thread.
     */
    override fun getDownloadedPdf(): File? = cacheDataSource.getPdf()

    /**
     * Executes the call synchronously and returns its body. A status outside 200 to 299 throws
     * HttpException, and a successful reply with no body fails the !! check.
     */
    private fun <T> Call<T>.body(): T {
        val response = execute()
        if (!response.isSuccessful) throw HttpException(response)
        return response.body()!!
    }
}
