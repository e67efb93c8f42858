/*
 * Loads the menu tree from the API repository, keeps only the children of one nested entry, and
 * drops entries whose key is tied to a different entity type from the current session. The lookup
 * names and key lists are built by the companion's decoder, so its table and key must be set
 * before any list is built.
 */
package br.com.daldadex.it.model.usecases

import br.com.daldadex.it.model.repositories.ApiRepository

import com.daldadex.iti.data.session.EntityType
import com.daldadex.iti.data.session.SessionUtil
import com.daldadex.iti.domain.models.data.login.MenuResponse

import crypto.DecodeState

import io.reactivex.Single

class ProfileUseCase(private val apiRepository: ApiRepository) {

    /**
     * An entry in excludedCodes is kept only for PJ sessions, and one in restrictedCodes only for
     * PF sessions; any other entry passes both filters.
     */
    private fun filterVisible(menus: List<MenuResponse>): List<MenuResponse> =
        menus
            .filter { menu ->
                if (menu.chaveMobile in excludedCodes) {
                    return@filter SessionUtil.entityType() == EntityType.PJ.character
                }
                true
            }
            .filter { menu ->
                if (menu.chaveMobile in restrictedCodes) {
                    return@filter SessionUtil.entityType() == EntityType.PF.character
                }
                true
            }

    /**
     * If the nested entry is missing, an empty list is emitted rather than an error.
     */
    fun loadMenus(): Single<List<MenuResponse>> = apiRepository.fetchMenus()
        .map { response ->
            findSubMenu(response)?.filhos.orEmpty()
        }
        .map(::filterVisible)

    // Looks up a top-level section among the menu's children, then a specific entry inside it.
    private fun findSubMenu(menu: MenuResponse): MenuResponse? {
        val section = menu.filhos.firstOrNull { it.nome == decode(3, 28, '\u0000').intern() }
        return section?.filhos?.firstOrNull {
            it.nome == decode(6, 31, 40466.toChar()).intern()
        }
    }

    companion object {
        private lateinit var encodedChars: CharArray
        private var xorKey: Long = 0

        /**
         * This block comes before excludedCodes in the source, so the decoder's table and key are
         * set before that list calls decode.
         */
        init {
            initDecoder()
        }

        private val excludedCodes = listOf(decode(15, 0, '\u0000').intern())

        /**
         * Because this list is empty, the second filter never removes anything.
         */
        private val restrictedCodes = emptyList<String>()

        private fun initDecoder() {
            encodedChars = charArrayOf()
            xorKey = -3923636635875834348L
        }

        // Decodes an obfuscated string constant from the shared character table.
        private fun decode(length: Int, offset: Int, key: Char): String {
            // The loop counter is the shared DecodeState.index, so the lock stops two decode calls
            // from moving each other's position.
            return synchronized(DecodeState.lock) {
                val chars = CharArray(length)
                DecodeState.index = 0
                while (DecodeState.index < length) {
                    // Each char is the table entry at offset+i XOR (i × xorKey) XOR key, cut to 16
                    // bits; at i = 0 the middle term is zero, leaving table[offset] XOR key.
                    chars[DecodeState.index] = (encodedChars[DecodeState.index + offset].code.toLong() xor
                            (DecodeState.index * xorKey) xor key.code.toLong()).toInt().toChar()
                    DecodeState.index++
                }
                String(chars)
            }
        }
    }
}
