/*
 * Declares an empty class with no properties, methods or supertypes.
 */
package com.daldadex.iti.common.domain.person

class PhoneListBO
