/*
 * Abstract n2_2 implementation with no members of its own, used as the common supertype of
 * MeasurementDelegate and MeasurementImpl.
 */
package app.measurement;

import h5.n2_2;

public abstract class MeasurementBase implements n2_2 {
}
