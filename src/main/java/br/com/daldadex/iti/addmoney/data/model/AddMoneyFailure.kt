/*
 * The ways adding money can fail: no connection, a backend error carrying its ErrorVO, or nothing
 * to do.
 */
package br.com.daldadex.iti.addmoney.data.model

import br.com.daldadex.iti.addmoney.domain.vo.ErrorVO

sealed class AddMoneyFailure {
    object NoInternetConnection : AddMoneyFailure()
    class BackendFailure(val error: ErrorVO) : AddMoneyFailure()
    object NoActionFailure : AddMoneyFailure()
}
