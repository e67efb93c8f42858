/*
 * Holds the operation name that tags the homelink call in MgmApi.
 */
package com.elrerix.mgm.data

const val VTN_API_NAME_MGM = "pbffmgm"
