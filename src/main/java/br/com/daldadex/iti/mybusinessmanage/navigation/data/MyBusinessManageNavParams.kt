package br.com.daldadex.iti.mybusinessmanage.navigation.data

/**
 * The parameters handed on with a navigation to another feature; each host reads its own kind.
 */
interface MyBusinessManageNavParams
