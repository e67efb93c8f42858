package com.daldadex.iti.ds.serverdriven.contracts.operation

/**
 * Smallest number of parameters the operation expects.
 */
private const val MINIMUM_PARAMS = 3

const val OPERATION_NAME = "containsSymbolAndCanHidden"
