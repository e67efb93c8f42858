/*
 * Maps a receivement response into its VO. The top-level icon and title are copied, and each
 * receivement entry is rebuilt in response order. Any attached information block is converted by
 * mapReceivementInformation.
 */
package br.com.daldadex.iti.mybusiness.data.mapper

import br.com.daldadex.iti.mybusiness.data.model.ReceivementInformationVO
import br.com.daldadex.iti.mybusiness.data.model.ReceivementItemVO
import br.com.daldadex.iti.mybusiness.data.model.sellingdetail.SellingDetailReceivementVO
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.InformationResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.ReceivementResponse
import br.com.daldadex.iti.mybusiness.data.sellingdetail.remote.response.SellingDetailReceivementResponse

fun mapSellingDetailReceivement(response: SellingDetailReceivementResponse) = SellingDetailReceivementVO(
    icon = response.icon,
    title = response.title,
    receivement = mapReceivements(response.receivement)
)

/**
 * There is no sort here, so the output keeps the order of the response list.
 */
fun mapReceivements(receivements: List<ReceivementResponse>) = receivements.map {
    // information is optional. A null block stays null rather than producing a
    // ReceivementInformationVO.
    ReceivementItemVO(
        icon = it.icon,
        date = it.date,
        status = it.status,
        value = it.value,
        information = it.information?.let { information ->
            mapReceivementInformation(information)
        }
    )
}

/**
 * This is a plain field copy, reached only with a non-null information block.
 */
fun mapReceivementInformation(response: InformationResponse) = ReceivementInformationVO(
    type = response.type,
    title = response.title,
    content = response.content,
    icon = response.icon
)
