/*
 * Orders mask types by their value from largest to smallest by swapping the arguments to
 * compareValues.
 */
package com.daldadex.ids.components.inputTextField

class MaskTypeDescendingComparator : Comparator<IdsInputTextField.MaskType> {
    override fun compare(first: IdsInputTextField.MaskType, second: IdsInputTextField.MaskType): Int =
        compareValues(second.value, first.value)
}
