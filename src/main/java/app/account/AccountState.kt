package app.account

/**
 * Account-wide state of this run.
 */
object AccountState {
    /** Set when the user must agree to the (changed) agreement again. */
    var isAgreementResetRequired = false
}
