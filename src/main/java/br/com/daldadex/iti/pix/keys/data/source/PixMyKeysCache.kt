package br.com.daldadex.iti.pix.keys.data.source

import br.com.daldadex.iti.pix.keys.domain.entity.DictRootEntry

/** The last dict root entry read from the server, kept for the screens that follow the list. */
object PixMyKeysCache {
    @Volatile
    private var dictRootEntry: DictRootEntry? = null

    fun save(entry: DictRootEntry) {
        dictRootEntry = entry
    }

    fun getDictRootEntry(): DictRootEntry? = dictRootEntry
}
