package br.com.daldadex.iti.feature.data.local.repository.logo

import br.com.daldadex.iti.feature.core.decoder.DecodeBase64IntoBitmap
import br.com.daldadex.iti.feature.core.logo.DefaultInstitution
import br.com.daldadex.iti.feature.data.remote.model.result.ResultState
import br.com.daldadex.iti.feature.data.remote.model.result.ResultSuccess
import br.com.daldadex.iti.feature.domain.model.LogoData
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLocalService
import br.com.daldadex.iti.feature.domain.repository.institution.InstitutionLogoRepository

/**
 * Implementação do repositório responsável por recuperar os dados necessários para carregar logotipos de instituições.
 *
 * Esta implementação utiliza exclusivamente fontes locais para fornecer dados:
 * - Recupera entidades `InstitutionEntity` do banco de dados local através de [InstitutionLocalService].
 * - Usa o campo `rawImage` para gerar um [Bitmap] por meio de [DecodeBase64IntoBitmap].
 * - Sempre associa um recurso `iconResId` estático ao logotipo.
 *
 * Limitações:
 * - Não realiza requisições remotas.
 * - Não lida com erros de rede ou falhas de sincronização.
 * - Não força atualização dos dados locais, apenas retorna o que está persistido.
 */
internal class InstitutionLogoRepositoryImpl(
  private val localService: InstitutionLocalService,
  private val decodeBase64IntoBitmap: DecodeBase64IntoBitmap
) : InstitutionLogoRepository {

  /**
   * Busca os dados de logotipo para uma instituição específica.
   *
   * Este método:
   *  - Busca a instituição pelo ID no banco de dados local.
   *  - Se não for encontrada, utiliza o ícone padrão ([DefaultInstitution]) com base na chave.
   *  - Se encontrada, recupera os dados de logotipo pela chave de logotipo da entidade.
   *
   * @param key Identificador único da instituição.
   * @param url Chave usada para recuperar o ícone padrão caso a instituição não esteja no banco.
   * @return Um [ResultState] com [LogoData] encapsulado, sempre [ResultSuccess].
   */
  override suspend fun fetchLogo(
    key: String,
    url: String
  ): ResultState<LogoData> {

    // Found by ID here, but the logo is then loaded by the entity's own brandId, so url
    // only matters when this returns null.
    val entity = localService.getInstitutionById(institutionId = key)
    return if (entity == null) {
      // Without a stored entity there is no bitmap or display name, so the institution ID itself
      // is used as the name.
      ResultSuccess(
        data = LogoData(
          drawableRes = DefaultInstitution.getIconResId(institutionKey = url),
          brand = key
        )
      )
    } else {
      // The logoKey stored on the entity takes precedence over the caller's institutionKey.
      val data = getCachedLogo(url = entity.brandId.orEmpty())
      ResultSuccess(data = data)
    }
  }

  /**
   * Recupera os dados de logotipo armazenados localmente.
   *
   * Este método:
   *  - Busca a entidade da instituição pela chave.
   *  - Decodifica o logotipo base64 armazenado, se disponível.
   *  - Usa ícone padrão como fallback.
   *
   * @param institutionKey Chave da instituição para localizar os dados locais.
   * @return Um [LogoData] com logotipo decodificado, ícone de fallback e nome (se disponível).
   */
  override suspend fun getCachedLogo(url: String): LogoData {

    val entity = localService.getInstitutionByKey(key = url)
    // Always computed, so a default icon is available even when the entity or its logo is missing.
    val iconResId = DefaultInstitution.getIconResId(institutionKey = url)
    // Receives null when no entity exists for the key; the decoder decides the result for null.
    val bitmap = decodeBase64IntoBitmap(source = entity?.rawImage)

    // The name is empty rather than null when no entity was found.
    return LogoData(
      drawableRes = iconResId,
      bitmapImage = bitmap,
      brand = entity?.name.orEmpty()
    )
  }
}
