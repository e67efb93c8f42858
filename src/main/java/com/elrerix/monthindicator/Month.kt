/*
 * Holds one month for the pager; stubs have isAvailable false.
 */
package com.elrerix.monthindicator

data class Month(val name: String, val initials: String, val year: Int, val month: Int, var isAvailable: Boolean = true)
