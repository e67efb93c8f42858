package br.com.daldadex.iti.pix.keys.presentation.create.phone

import br.com.daldadex.iti.pix.keys.domain.OptionDDI

/** The international dialing codes a phone key may start with; the first is the default. */
interface DDIProvider {
    fun getDdiList(): List<OptionDDI>
}
