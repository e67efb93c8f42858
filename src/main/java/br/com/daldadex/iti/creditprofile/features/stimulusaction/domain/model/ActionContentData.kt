/*
 * Describes one piece of action screen content: titles, a description, an image token, a screen
 * tag, a primary and a secondary button, and toggles. Gson maps each property from the JSON key
 * given in its SerializedName. Every constructor parameter has a default, so Kotlin also emits a
 * no-argument constructor, and keys missing from the JSON can keep these defaults. Equality,
 * hashing and the string form are written by hand over the same nine properties, as a data class
 * would generate them.
 */
package br.com.daldadex.iti.creditprofile.features.stimulusaction.domain.model

import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.PrimaryButtonResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.SecondaryButtonResponse
import br.com.daldadex.iti.creditprofile.features.stimulushub.remote.model.TogglesResponse
import br.com.daldadex.iti.sdk.itiktxcore.extensions.defaultString
import com.google.gson.annotations.SerializedName

class ActionContentData(
    @SerializedName("name")
    val name: String = defaultString(),
    @SerializedName("title")
    val title: String = defaultString(),
    @SerializedName("featureTitle")
    val featureTitle: String = defaultString(),
    @SerializedName("description")
    val description: String = defaultString(),
    @SerializedName("imageToken")
    val imageToken: String = defaultString(),
    @SerializedName("screenTag")
    val screenTag: String = defaultString(),
    @SerializedName("primaryButton")
    val primaryButton: PrimaryButtonResponse = PrimaryButtonResponse(),
    @SerializedName("secondaryButton")
    val secondaryButton: SecondaryButtonResponse = SecondaryButtonResponse(),
    @SerializedName("toggles")
    val toggles: TogglesResponse = TogglesResponse()
) {

    /**
     * Two instances are equal only when all nine properties match. The button and toggle objects
     * are compared through their own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionContentData) return false

        if (name != other.name) return false
        if (title != other.title) return false
        if (featureTitle != other.featureTitle) return false
        if (description != other.description) return false
        if (imageToken != other.imageToken) return false
        if (screenTag != other.screenTag) return false
        if (primaryButton != other.primaryButton) return false
        if (secondaryButton != other.secondaryButton) return false
        if (toggles != other.toggles) return false

        return true
    }

    /**
     * Folds the hashes in declaration order with multiplier 31 over the same properties equals
     * uses, so equal objects hash alike. For example, if name hashes to 1 and title to 2, the
     * result after the second step is 31 * 1 + 2 = 33. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + featureTitle.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + imageToken.hashCode()
        result = 31 * result + screenTag.hashCode()
        result = 31 * result + primaryButton.hashCode()
        result = 31 * result + secondaryButton.hashCode()
        result = 31 * result + toggles.hashCode()
        return result
    }

    /**
     * Lists every property, and nested buttons and toggles appear through their own toString.
     */
    override fun toString(): String {
        return "ActionContentData(name=$name, title=$title, featureTitle=$featureTitle, description=$description, imageToken=$imageToken, screenTag=$screenTag, primaryButton=$primaryButton, secondaryButton=$secondaryButton, toggles=$toggles)"
    }
}
