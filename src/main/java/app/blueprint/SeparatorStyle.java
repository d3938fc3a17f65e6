/*
 * Four separator layouts; constant ordinals follow declaration order.
 */
package app.blueprint;

public enum SeparatorStyle {
    SPACED_PIPE,
    TIGHT_PIPE,
    NONE,
    MIXED
}
