/*
 * Immutable pair of a visibility flag and a progress value, compared and hashed by value.
 */
package app.channels;

public final class StartupOverlayState {
    public final boolean isVisible;
    public final float progress;

    /**
     * Arguments come progress first and visible second, the reverse of the field order.
     */
    public StartupOverlayState(float f10, boolean z10) {
        this.isVisible = z10;
        this.progress = f10;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartupOverlayState)) {
            return false;
        }
        StartupOverlayState startupOverlayState = (StartupOverlayState) other;
        // Float.compare makes NaN equal to NaN and tells 0.0f from -0.0f, unlike ==, which keeps
        // equals in step with Float.hashCode.
        return this.isVisible == startupOverlayState.isVisible && Float.compare(this.progress, startupOverlayState.progress) == 0;
    }

    @Override
    public int hashCode() {
        return (Boolean.hashCode(this.isVisible) * 31) + Float.hashCode(this.progress);
    }

    @Override
    public String toString() {
        return "StartupOverlayVisualState(isVisible=" + this.isVisible + ", progress=" + this.progress + ")";
    }
}
