/*
 * Seven outcomes an access check can report through BetaAccessInfo.result.
 */
package beta;

public enum AccessResult {

    ACCESS_GRANTED,
    ACCESS_EXPIRED,
    PENDING_APPROVAL,
    EMAIL_NOT_FOUND,
    NETWORK_ERROR,
    SUSPENDED,
    DEVICE_MISMATCH;

}
