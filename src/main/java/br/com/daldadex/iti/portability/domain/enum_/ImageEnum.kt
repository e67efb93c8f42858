/*
 * Pairs three icon names with theme attribute ids, and resolves an id from a name through a map
 * built once from all the constants.
 */
package br.com.daldadex.iti.portability.domain.enum_

import br.com.daldadex.iti.portability.R
import br.com.daldadex.iti.portability.presentation.extensions.decrypt

enum class ImageEnum(val imageName: String, val id: Int) {

    DOC_BASE(
        imageName = "doc".decrypt(),
        id = R.attr.ids_icon_doc_base
    ),
    COMPANY_BASE(
        imageName = "company".decrypt(),
        id = R.attr.ids_icon_company_base
    ),
    COPY_BASE(
        imageName = "copy".decrypt(),
        id = R.attr.ids_icon_copy_base
    );


    companion object {
        /**
         * Keys are the decrypted imageName values, and if two were equal, associateBy would keep
         * the last constant.
         */
        private val map = values().associateBy(ImageEnum::imageName)
        /**
         * Unknown names return null.
         */
        fun findIdByImageName(imageName: String) = map[imageName]?.id
    }
}
