/*
 * Builds the selling-detail status view object from its response, turning the type name into an
 * enum and the detail rows into label/value pairs.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.model.DetailsVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailStatusType
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailStatusVO
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailStatusDetailResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailStatusResponse

/**
 * The names cross over here: the VO's details list comes from innerDetails, while its single
 * detail comes from the response's details.
 */
fun SellingDetailStatusResponse.toSellingDetailStatus(): SellingDetailStatusVO =
    SellingDetailStatusVO(
        icon = icon,
        title = title,
        description = description,
        type =
            runCatching {
                // valueOf needs the exact constant name, so runCatching turns an unrecognised or
                // differently cased type into null instead of letting it throw.
                SellingDetailStatusType.valueOf(this.type)
            }.getOrNull(),
        details = innerDetails.toDetailsVO(),
        callToAction = this.callToAction?.mapCallToAction(),
        detail = details?.toDetailVO(),
    )

fun List<SellingDetailStatusDetailResponse>.toDetailsVO(): List<DetailsVO> =
    this.map {
        DetailsVO(
            label = it.title,
            value = it.value,
        )
    }

fun SellingDetailStatusDetailResponse.toDetailVO(): DetailsVO =
    DetailsVO(
        label = title,
        value = value,
    )
