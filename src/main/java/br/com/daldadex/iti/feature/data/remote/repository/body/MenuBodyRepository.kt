package br.com.daldadex.iti.feature.data.remote.repository.body

import br.com.daldadex.iti.feature.data.remote.api.MenuServiceApi
import br.com.daldadex.iti.feature.data.remote.repository.BaseRepository
import br.com.daldadex.iti.feature.data.remote.response.MenuBodyResponse
import br.com.daldadex.iti.feature.domain.repository.local.body.MenuBodyStorageRepository
import br.com.daldadex.iti.feature.domain.repository.local.contenttag.MenuContentTagStorageRepository
import br.com.daldadex.iti.feature.domain.repository.local.fallback.LocalFallbackMenuRepository
import br.com.daldadex.iti.feature.extension.saveMenuResponse
import retrofit2.Response

/**
 * The menu body: asks with the stored content tag and stores each new body with its tag. When the
 * server answers "not modified" the stored body is used; on an error the stored body, else the
 * bundled fallback.
 */
class MenuBodyRepository(
    private val serviceApi: MenuServiceApi,
    private val fallbackMenuRepository: LocalFallbackMenuRepository<MenuBodyResponse>,
    private val menuBodyStorageRepository: MenuBodyStorageRepository,
    private val menuContentTagStorageRepository: MenuContentTagStorageRepository
) : BaseRepository<Unit, MenuBodyResponse>() {

    override suspend fun requestHeader(id: Unit): Response<MenuBodyResponse> =
        serviceApi.getMenuBody(menuContentTagStorageRepository.getContentTag()).saveMenuResponse(
            saveMenuBodyResponse = { body ->
                menuBodyStorageRepository.saveMenuBody(body.bodySearchable.toString())
                menuBodyStorageRepository.clearMenuBody(body.bodyDefault.toString())
            },
            saveContentTag = menuContentTagStorageRepository::saveContentTag
        )

    override fun getFallbackHeader(): MenuBodyResponse? =
        menuBodyStorageRepository.getMenuBody() ?: fallbackMenuRepository.getFallbackMenu()

    override fun getNoHeader(): MenuBodyResponse? = menuBodyStorageRepository.getMenuBody()
}
