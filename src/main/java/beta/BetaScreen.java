/*
 * Four gate screen states: splash, email entry, welcome and expired.
 */
package beta;

public enum BetaScreen {

    SPLASH,
    EMAIL_ENTRY,
    WELCOME,
    EXPIRED

}
