package br.com.daldadex.iti.safelist.domain.state

import br.com.daldadex.iti.safelist.domain.bo.HomeBO

/** What loading the safe list gives: its home data, or the error whose dialog is shown. */
abstract class SafeListState {
    data class Success(val homeBO: HomeBO) : SafeListState()
    object SafeListUnexpectedError : SafeListState()
    object SafeListNetworkError : SafeListState()
    object SafeListLoadingFailError : SafeListState()
    object SafeListHasContactError : SafeListState()
    object SafeListNotPixKeyError : SafeListState()
}
