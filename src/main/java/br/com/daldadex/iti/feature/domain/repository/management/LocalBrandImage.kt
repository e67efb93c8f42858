/*
 * Declares a suspend bulk insert and a delete-all of BrandImage items; the list passed to insert
 * may be null.
 */
package br.com.daldadex.iti.feature.domain.repository.management

import br.com.daldadex.iti.feature.data.remote.response.BrandImage

interface LocalBrandImage {
    suspend fun insertBrandImages(images: List<BrandImage>?)
    suspend fun deleteBrandImages()
}
