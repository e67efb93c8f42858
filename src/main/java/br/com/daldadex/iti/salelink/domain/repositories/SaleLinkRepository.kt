package br.com.daldadex.iti.salelink.domain.repositories

import br.com.daldadex.iti.salelink.domain.errors.SaleLinkFailure
import br.com.daldadex.iti.salelink.domain.models.InstallmentOption
import br.com.daldadex.iti.salelink.domain.models.InstallmentRate
import br.com.daldadex.iti.salelink.domain.models.Link
import br.com.daldadex.iti.salelink.domain.models.LinkExpirationTimeOption
import br.com.daldadex.iti.salelink.domain.models.SaleLink
import br.com.daldadex.iti.salelink.domain.models.ServiceToggle
import br.com.daldadex.iti.sdk.itiktxcore.functional.Either

/**
 * Data source for the sale link flow. Every operation suspends, so it must be called from a
 * coroutine, and reports failures as Either.Left carrying a SaleLinkFailure. The use cases
 * delegate here one to one. fetchInstallmentOptions accepts a null value; this contract does not
 * say what an implementation returns for it.
 */
interface SaleLinkRepository {
    /**
     * Busca as informações sobre os valores e tarifas de parcelamento
     * @return um [Either.Right] com [InstallmentRate] ou [Either.Left] se houve alguma falha
     */
    suspend fun fetchInstallmentRate(): Either<SaleLinkFailure, InstallmentRate>

    /**
     * Busca o estado do serviço.
     * @return um [Either.Right] com [ServiceToggle] ou [Either.Left] se houve alguma falha
     */
    suspend fun fetchServiceToggle(): Either<SaleLinkFailure, ServiceToggle>

    /**
     * Gera um link a partir do [SaleLink] informado.
     * @return um [Either.Right] com [Link] ou [Either.Left] se houve alguma falha
     */
    suspend fun generateSaleLink(saleLink: SaleLink): Either<SaleLinkFailure, Link>

    /**
     * Busca as opções de duração do link
     * @return um [Either.Right] com [List<LinkExpirationTimeOption>] ou [Either.Left] se houve alguma falha
     */
    suspend fun fetchLinkExpirationTimesOptions(): Either<SaleLinkFailure, List<LinkExpirationTimeOption>>

    /**
     * Busca as opções de parcelamento para o determinado valor
     * @param value Valor total da compra a ser parcelada
     * @return um [Either.Right] com [List<InstallmentOption>] ou [Either.Left] se houve alguma falha
     */
    suspend fun fetchInstallmentOptions(value: Double?): Either<SaleLinkFailure, List<InstallmentOption>>
}
