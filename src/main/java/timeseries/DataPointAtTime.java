/*
 * Mutable pair of a long time and a float sample, compared by value.
 */
package timeseries;

import U.LogUtils;

public final class DataPointAtTime {

    public long time;

    public float dataPoint;

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DataPointAtTime)) {
            return false;
        }
        DataPointAtTime dataPointAtTime = (DataPointAtTime) other;
        // Float.compare makes NaN equal NaN and tells 0.0f apart from -0.0f, which matches
        // Float.hashCode below.
        return this.time == dataPointAtTime.time && Float.compare(this.dataPoint, dataPointAtTime.dataPoint) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.dataPoint) + (Long.hashCode(this.time) * 31);
    }

    public final String toString() {
        return LogUtils.appendFloat(new StringBuilder("DataPointAtTime(time=").append(this.time).append(", dataPoint="), this.dataPoint, ')');
    }

}
