package br.com.daldadex.iti.personupdate.features.address

import com.elrerix.headerview.ItiHeaderView

interface HeaderView {
    fun getHeaderView(): ItiHeaderView

    fun refresh()
}
