/*
 * Stores and clears brand images locally. Incoming brand image responses are mapped to entities
 * and written in one batch, and deletion removes stored images through the DAO.
 */
package br.com.daldadex.iti.feature.data.local.repository.management.brandimage

import br.com.daldadex.iti.feature.data.local.database.dao.management.brandimage.BrandImageDao
import br.com.daldadex.iti.feature.data.remote.response.BrandImage
import br.com.daldadex.iti.feature.domain.mapper.toBrandImageEntities
import br.com.daldadex.iti.feature.domain.repository.management.LocalBrandImage

class LocalBrandImageImpl(private val brandImageDao: BrandImageDao) : LocalBrandImage {
    override suspend fun insertBrandImages(list: List<BrandImage>?) {
        // A null list is a no-op: nothing is mapped or inserted, and no error is raised.
        list?.let {
            brandImageDao.insertAll(it.toBrandImageEntities())
        }
    }

    override suspend fun deleteBrandImages() {
        brandImageDao.deleteAll()
    }
}
