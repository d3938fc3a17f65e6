/*
 * A two-value marker, PRIMARY or FALLBACK, with no fields or behavior.
 */
package app.channels;

public enum StreamSource {
PRIMARY,
FALLBACK,
;
}
