/*
 * Holds two SlidingWindow instances, short and long, plus a mutable lastTime.
 */
package timeseries;

import H1.SlidingWindow;

public final class TimedSeries {

    public final SlidingWindow shortWindow = new SlidingWindow();
    public final SlidingWindow longWindow = new SlidingWindow();
    public long lastTime;

}
