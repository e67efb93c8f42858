package com.daldadex.ids.components.navigationHeader

/** The navigation header's contract with the screens that host it. */
interface INavigationHeader {
    /** Told when the header collapses (scrolled away) or expands. */
    interface NavigationHeaderListener {
        fun onStateChanged(collapsed: Boolean)
    }
}
