/*
 * Keeps a set of boolean flags in one process-wide singleton: a blocked and a not-blocked flag for
 * each of the transactional, login and security-menu flows, plus a password-blocked flag and a
 * confirmation-screen flag. Callers read and write each flag through its own getter and setter.
 * Every flag starts false and lives only in memory. Two bulk methods clear groups of flags, and
 * they differ only in whether the password-blocked flag is cleared too.
 */
package br.com.daldadex.sdk.android.authcore

object PasswordStatus {

    /**
     * Each flow has a separate Blocked and NotBlocked flag, and no setter keeps the pair
     * exclusive, so both may be true or both false at once.
     */
    private var mTransactionalFlowNotBLocked : Boolean = false
    private var mTransactionalFlowBlocked : Boolean = false
    private var mLoginFlowNotBlocked : Boolean = false
    private var mLoginFlowBlocked : Boolean = false
    private var mMenuSecurityStatusNotBlocked : Boolean = false
    private var mMenuSecurityStatusBlocked : Boolean = false
    private var mPasswordBlocked : Boolean = false
    /**
     * Neither bulk method below resets this flag; it changes only through setConfirmationScreen.
     */
    private var isConfirmationScreen: Boolean = false

    fun isConfirmationScreen(): Boolean {
        return isConfirmationScreen
    }

    fun setConfirmationScreen(mIsConfirmationScreen: Boolean) {
        this.isConfirmationScreen = mIsConfirmationScreen
    }

    fun getMPasswordBlocked(): Boolean {
        return mPasswordBlocked
    }

    fun setMPasswordBlocked(mPasswordBlocked: Boolean) {
        this.mPasswordBlocked = mPasswordBlocked
    }

    fun getMTransactionalFlowNotBLocked(): Boolean {
        return mTransactionalFlowNotBLocked
    }

    fun setMTransactionalFlowNotBLocked(mTransactionalFlowNotBLocked: Boolean) {
        this.mTransactionalFlowNotBLocked = mTransactionalFlowNotBLocked
    }

    fun getMTransactionalFlowBlocked(): Boolean {
        return mTransactionalFlowBlocked
    }

    fun setMTransactionalFlowBlocked(mTransactionalFlowBlocked: Boolean) {
        this.mTransactionalFlowBlocked = mTransactionalFlowBlocked
    }

    fun getMLoginFlowNotBlocked(): Boolean {
        return mLoginFlowNotBlocked
    }

    fun setMLoginFlowNotBlocked(mLoginFlowNotBlocked: Boolean) {
        this.mLoginFlowNotBlocked = mLoginFlowNotBlocked
    }

    fun getMLoginFlowBlocked(): Boolean {
        return mLoginFlowBlocked
    }

    fun setMLoginFlowBlocked(mLoginFlowBlocked: Boolean) {
        this.mLoginFlowBlocked = mLoginFlowBlocked
    }

    fun getMMenuSecurityStatusNotBlocked(): Boolean {
        return mMenuSecurityStatusNotBlocked
    }

    fun setMMenuSecurityStatusNotBlocked(mMenuSecurityStatusNotBlocked: Boolean) {
        this.mMenuSecurityStatusNotBlocked = mMenuSecurityStatusNotBlocked
    }

    fun getMMenuSecurityStatusBlocked(): Boolean {
        return mMenuSecurityStatusBlocked
    }

    fun setMMenuSecurityStatusBlocked(mMenuSecurityStatusBlocked: Boolean) {
        this.mMenuSecurityStatusBlocked = mMenuSecurityStatusBlocked
    }

    /**
     * Clears the six flow flags only; mPasswordBlocked and isConfirmationScreen keep their values.
     */
    fun resetValuesAllFlow() {
        setMTransactionalFlowNotBLocked(false)
        setMTransactionalFlowBlocked(false)
        setMLoginFlowNotBlocked(false)
        setMLoginFlowBlocked(false)
        setMMenuSecurityStatusNotBlocked(false)
        setMMenuSecurityStatusBlocked(false)
    }

    /**
     * Does what resetValuesAllFlow does and also clears mPasswordBlocked.
     */
    fun passwordChangeSuccessfull() {
        setMTransactionalFlowNotBLocked(false)
        setMTransactionalFlowBlocked(false)
        setMLoginFlowNotBlocked(false)
        setMLoginFlowBlocked(false)
        setMMenuSecurityStatusNotBlocked(false)
        setMMenuSecurityStatusBlocked(false)
        setMPasswordBlocked(false)
    }
}
