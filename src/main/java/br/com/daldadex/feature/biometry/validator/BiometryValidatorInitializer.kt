/*
 * Holds a builder whose context, dependencies and theme must each be assigned before they are
 * read, because reading one earlier throws.
 */
package br.com.daldadex.feature.biometry.validator

import android.content.Context
import kotlin.properties.Delegates

class BiometryValidatorInitializer {

    class Builder {
        internal var context: Context by Delegates.notNull()

        internal var dependencies: BiometryValidatorDependencies by Delegates.notNull()

        internal var theme: Int by Delegates.notNull()

    }

}
