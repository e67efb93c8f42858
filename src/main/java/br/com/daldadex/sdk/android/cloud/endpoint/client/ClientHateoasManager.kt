package br.com.daldadex.sdk.android.cloud.endpoint.client

import br.com.daldadex.sdk.android.cloud.endpoint.model.Link
import br.com.daldadex.sdk.android.cloud.exception.CloudLinksException
import br.com.daldadex.sdk.android.cloud.exception.ExceptionAdvice

import com.google.gson.annotations.SerializedName

/**
 * Manage HATEOAS links, kept by their name.
 */
class ClientHateoasManager {

    @SerializedName("keys")
    val keys: HashMap<String, String> = HashMap()

    /**
     * True once a link has been added since the manager was created or last cleared.
     */
    var isInitialized = false
        private set

    /**
     * Add a set of [links] to manage.
     */
    fun addLinks(links: List<Link>) {
        links.forEach { addLink(it) }
    }

    /**
     * Add a new [link] to manage, replacing any existing link entry with the same name.
     */
    fun addLink(link: Link) {
        this.isInitialized = true
        this.keys[link.name] = link.href
    }

    /**
     * Force a clean state for the manager.
     */
    fun clear() {
        this.keys.clear()
        this.isInitialized = false
    }

    /**
     * Retrieves a HATEOAS link with the [rel] value from the current managed links.
     *
     * @throws CloudLinksException if the link is not stored.
     * @return the link value.
     */
    @Throws(CloudLinksException::class)
    fun getLink(rel: String): String {
        return this.keys[rel] ?: throw ExceptionAdvice.invalidLinksException(rel)
    }

}
