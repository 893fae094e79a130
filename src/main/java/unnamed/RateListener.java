/*
 * Callback told of a rate change, given the new rate.
 */
package unnamed;

public interface RateListener {
   void onRateChanged(float newRate);
}
