/*
 * Supplies the sale-Pix module with SessionUtil's userName as its session id on each call.
 */
package br.com.daldadex.it.modularization.session

import br.com.daldadex.iti.salepix.SalePixSessionProvider
import com.daldadex.iti.data.session.SessionUtil

class ItiSalePixSessionProvider : SalePixSessionProvider {
    override fun getSessionId(): String = SessionUtil.userName
}
