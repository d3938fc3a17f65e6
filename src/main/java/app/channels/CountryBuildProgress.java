/*
 * Immutable pair of a current step and a total step count for building country data. It has value
 * equality on both numbers. No range checks are made, so the current step may exceed the total or
 * either may be negative.
 */
package app.channels;

public final class CountryBuildProgress {

    public final int currentStep;

    public final int totalSteps;

    public CountryBuildProgress(int currentStep, int totalSteps) {
        this.currentStep = currentStep;
        this.totalSteps = totalSteps;
    }

    public final int getTotalSteps() {
        return this.totalSteps;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CountryBuildProgress)) return false;
        CountryBuildProgress that = (CountryBuildProgress) other;
        if (this.currentStep != that.currentStep) return false;
        if (this.totalSteps != that.totalSteps) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.currentStep) * 31;
        result += Integer.hashCode(this.totalSteps);
        // Example: currentStep 2, totalSteps 5 gives `2*31+5` = 67.
        return result;
    }

    @Override
    public final String toString() {
        return "CountryBuildProgress(currentStep=" + this.currentStep + ", totalSteps=" + this.totalSteps + ")";
    }
}
