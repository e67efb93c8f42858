/*
 * Declares LoginRequest as a class with no properties or members.
 */
package com.daldadex.iti.domain.models.data.login

class LoginRequest
