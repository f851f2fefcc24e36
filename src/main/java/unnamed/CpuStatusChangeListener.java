/*
 * CurveAnimatorListener calls this at the end of each refresh, and only when a listener is set.
 */
package unnamed;

/**
 * Told the current CPU temperature, in Celsius, on each refresh of the curve.
 */
public interface CpuStatusChangeListener {

    void onCpuStatusChanged(double status);
}
