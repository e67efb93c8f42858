/*
 * Exposes an ItiHeaderView to its owner and a way to refresh it.
 */
package br.com.daldadex.iti.personupdate.features.address

import com.elrerix.headerview.ItiHeaderView

interface HeaderView {
    fun getItiHeaderView(): ItiHeaderView

    fun refresh()
}
