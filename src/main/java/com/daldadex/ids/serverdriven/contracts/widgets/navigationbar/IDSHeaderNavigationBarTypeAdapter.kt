/*
 * Gives the server-driven JSON layer one adapter for the Avatar type. To read, the adapter takes
 * the "avatarVariant" field, picks the matching subclass, and lets Gson fill that subclass from
 * the same JSON. To write, it serializes with Gson and adds the field back, so written JSON can be
 * read again.
 */
package com.daldadex.ids.serverdriven.contracts.widgets.navigationbar

import com.daldadex.ids.serverdriven.common.typeAdapter.IDSTypeAdapter
import com.daldadex.ids.serverdriven.common.typeAdapter.IDSTypeAdapterResolver
import com.google.gson.Gson
import com.google.gson.JsonParser

/**
 * Reads a header avatar ([IDSHeaderNavigationBarWidget.Avatar]) from the screen's JSON: its
 * "avatarVariant" field (USER_AVATAR, CARD_HOLDER, BRAND_AVATAR or ILLUSTRATION) says which kind
 * the other fields describe.
 */
class IDSHeaderNavigationBarTypeAdapter : IDSTypeAdapterResolver {

    /**
     * The same adapter comes back whatever T is asked for, so callers must use it only for the
     * class getTypeClass names.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> getTypeAdapter(): IDSTypeAdapter<T> = AvatarAdapter as IDSTypeAdapter<T>

    override fun getTypeClass(): Class<*> = IDSHeaderNavigationBarWidget.Avatar::class.java

    private object AvatarAdapter : IDSTypeAdapter<IDSHeaderNavigationBarWidget.Avatar> {
        private const val VARIANT_KEY = "avatarVariant"
        /**
         * Only one Gson instance is used here, for reading and for writing.
         */
        private val gson = Gson()

        override fun fromJson(json: String): IDSHeaderNavigationBarWidget.Avatar {
            // The lookup goes through valueOf, so it is case-sensitive. A missing field throws
            // IllegalArgumentException, and so does an unknown name.
            val variant = JsonParser.parseString(json).asJsonObject.get(VARIANT_KEY)?.asString
                ?.let { IDSHeaderNavigationBarWidget.Avatar.Variant.valueOf(it) }
                ?: throw IllegalArgumentException("Avatar without $VARIANT_KEY: $json")
            // The when covers every Variant, so a new variant will not compile until it gets a
            // subclass here.
            val type = when (variant) {
                IDSHeaderNavigationBarWidget.Avatar.Variant.USER_AVATAR -> IDSHeaderNavigationBarWidget.UserAvatar::class.java
                IDSHeaderNavigationBarWidget.Avatar.Variant.CARD_HOLDER -> IDSHeaderNavigationBarWidget.CardHolderAvatar::class.java
                IDSHeaderNavigationBarWidget.Avatar.Variant.BRAND_AVATAR -> IDSHeaderNavigationBarWidget.BrandAvatar::class.java
                IDSHeaderNavigationBarWidget.Avatar.Variant.ILLUSTRATION -> IDSHeaderNavigationBarWidget.IllustrationData::class.java
            }
            // The whole JSON, variant field included, is handed to Gson for the chosen subclass.
            return gson.fromJson(json, type)
        }

        /**
         * Gson writes only the object's fields. The variant name is added afterwards, replacing
         * any member of the same name, so fromJson can pick the subclass on the way back.
         */
        override fun toJson(type: IDSHeaderNavigationBarWidget.Avatar): String =
            gson.toJsonTree(type).asJsonObject.apply { addProperty(VARIANT_KEY, type.avatarVariant.name) }.toString()
    }
}
