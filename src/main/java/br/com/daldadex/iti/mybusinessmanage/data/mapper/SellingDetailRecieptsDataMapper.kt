/*
 * Turns selling-detail receivement responses into view objects. The header keeps its icon and
 * title, and each receivement entry is mapped in turn along with its optional information block.
 */
package br.com.daldadex.iti.mybusinessmanage.data.mapper

import br.com.daldadex.iti.mybusinessmanage.data.model.ReceivementInformationVO
import br.com.daldadex.iti.mybusinessmanage.data.model.ReceivementItemVO
import br.com.daldadex.iti.mybusinessmanage.data.model.sellingdetail.SellingDetailReceivementVO
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.InformationResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.ReceivementResponse
import br.com.daldadex.iti.mybusinessmanage.data.sellingdetail.remote.response.SellingDetailReceivementResponse

fun SellingDetailReceivementResponse.toSellingDetailReceivement(): SellingDetailReceivementVO =
    SellingDetailReceivementVO(
        icon = icon,
        title = title,
        receivements = receivement.toReceivement(),
    )

/**
 * Maps one to one and keeps the response order, since nothing is sorted here, unlike the pix
 * mapper. An empty list gives an empty list.
 */
fun List<ReceivementResponse>.toReceivement(): List<ReceivementItemVO> =
    this.map {
        // A null information block stays null. A present one has a missing icon, title or content
        // replaced by an empty string through toVO.
        ReceivementItemVO(
            icon = it.icon,
            date = it.date,
            status = it.status,
            value = it.value,
            information = it.information?.toVO(),
        )
    }

/**
 * The fields map across by name.
 */
fun InformationResponse.toVO(): ReceivementInformationVO =
    ReceivementInformationVO(
        type = type,
        icon = icon.orEmpty(),
        title = title.orEmpty(),
        content = content.orEmpty(),
    )
