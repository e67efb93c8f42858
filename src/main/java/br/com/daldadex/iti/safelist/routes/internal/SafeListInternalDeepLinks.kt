package br.com.daldadex.iti.safelist.routes.internal

/** The screens a link into the safe list opens: its contacts, or adding a contact. */
enum class SafeListInternalDeepLinks(val path: String) {
    SAFE_LIST_CONTACTS("safelist"),
    SAFE_LIST_CREATE("safelist/create");

    companion object {
        /** The link's screen; the contacts when the link names none. */
        fun fromUri(uri: String?): SafeListInternalDeepLinks =
            if (uri?.trimEnd('/')?.endsWith(SAFE_LIST_CREATE.path) == true) SAFE_LIST_CREATE else SAFE_LIST_CONTACTS
    }
}
