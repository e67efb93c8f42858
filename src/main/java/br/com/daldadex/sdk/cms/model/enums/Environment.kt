package br.com.daldadex.sdk.cms.model.enums

/**
 * The CMS environment whose published content is searched.
 */
enum class Environment(val value: String) {
    PROD("prod"),
    HOMOL("homol")
}
