/*
 * Applies stored settings to a BottomSheetProvider through a chain of setter calls that each take
 * a lambda, and returns the provider given back by the last setter.
 */
package com.elrerix.bottomsheet

class BottomSheetErrorConfigurer {

    protected constructor()

    var imageRes: Int = 0
    var cancelable = false

    var title = ""
    var subTitle: String? = null

    fun configure(provider: BottomSheetProvider): BottomSheetProvider {
        provider.setImageRes {
            imageRes
        }
        provider.setDraggable {
            true
        }
        provider.setShowHideIndicator {
            false
        }
        provider.setCancelable {
            cancelable
        }
        provider.setTitle {
            title
        }
        return provider.setSubTitle {
            // A null subTitle becomes an empty string.
            subTitle.orEmpty()
        }
    }
}
