/*
 * Holds a banner's title and icon with value equality: two instances are equal when both strings
 * match, and the hash combines both to stay consistent.
 */
package br.com.daldadex.iti.safelist.internal.banner

class BannerVO(val title: String, val icon: String) {

    override fun equals(other: Any?) = when {
        this === other -> true
        other !is BannerVO -> false
        else -> this.title == other.title &&
                this.icon == other.icon
    }

    override fun hashCode() = title.hashCode() * 31 + icon.hashCode()
    override fun toString() = "BannerVO(" + (
            "title=" + title + ", " +
                    "icon=" + icon) + ")"
}
