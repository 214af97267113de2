/*
 * Holds twelve untyped slots that toSnapshot copies into a new k6.l_2, four each into its a to d,
 * e to h and i to l fields. Variant 5 fills the slots with fresh k6 objects, any other variant
 * puts BigDecimal.ZERO in all twelve, and the no-arg constructor leaves them null. toSnapshot
 * casts each slot to its target field's type, so it succeeds only when the slots hold objects of
 * those types or null.
 */
package app.model;

import java.math.BigDecimal;

public final class SnapshotHolder {
    public Object slotOne;
    public Object slotTwo;
    public Object slotThree;
    public Object slotFour;
    public Object slotFive;
    public Object slotSix;
    public Object slotSeven;
    public Object slotEight;
    public Object slotNine;
    public Object slotTen;
    public Object slotEleven;
    public Object slotTwelve;

    // Variant 5 holds the snapshot parts; every other variant holds zeros.
    public SnapshotHolder(int variant) {
        switch (variant) {
            case 5:
                // Each slot gets its own new instance, so the resulting snapshot's twelve fields
                // never share an object.
                slotOne = new k6.k_2();
                slotTwo = new k6.k_2();
                slotThree = new k6.k_2();
                slotFour = new k6.k_2();
                slotFive = new k6.a_2(0.0F);
                slotSix = new k6.a_2(0.0F);
                slotSeven = new k6.a_2(0.0F);
                slotEight = new k6.a_2(0.0F);
                slotNine = new k6.f_2(0);
                slotTen = new k6.f_2(0);
                slotEleven = new k6.f_2(0);
                slotTwelve = new k6.f_2(0);
                return;
            default:
                {
                    // One ZERO reference is stored in all twelve slots; because BigDecimal is
                    // immutable this sharing has no side effects.
                    BigDecimal zero = BigDecimal.ZERO;
                    slotOne = zero;
                    slotTwo = zero;
                    slotThree = zero;
                    slotFour = zero;
                    slotFive = zero;
                    slotSix = zero;
                    slotSeven = zero;
                    slotEight = zero;
                    slotNine = zero;
                    slotTen = zero;
                    slotEleven = zero;
                    slotTwelve = zero;
                    return;
                }
        }
    }

    public SnapshotHolder() {}

    public k6.l_2 toSnapshot() {
        k6.l_2 snapshot = new k6.l_2(0);
        // A null slot casts to null, so an instance from the no-arg constructor yields a snapshot
        // whose twelve fields are all null.
        snapshot.a = (com.google.android.gms.internal.measurement.c5_2) slotOne;
        snapshot.b = (com.google.android.gms.internal.measurement.c5_2) slotTwo;
        snapshot.c = (com.google.android.gms.internal.measurement.c5_2) slotThree;
        snapshot.d = (com.google.android.gms.internal.measurement.c5_2) slotFour;

        snapshot.e = (k6.d) slotFive;
        snapshot.f = (k6.d) slotSix;
        snapshot.g = (k6.d) slotSeven;
        snapshot.h = (k6.d) slotEight;

        snapshot.i = (k6.f_2) slotNine;
        snapshot.j = (k6.f_2) slotTen;
        snapshot.k = (k6.f_2) slotEleven;
        snapshot.l = (k6.f_2) slotTwelve;
        return snapshot;
    }
}
