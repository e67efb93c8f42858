/*
 * Adds no members; it only names the SearchFilterScreenListener contract.
 */
package com.daldadex.iti.features.recharge.cellphone.contacts

interface SearchContactsListener : SearchFilterScreenListener
