package shape;

import com.google.android.gms.internal.measurement.c5_2;

/** Stand-in for Material's rounded corner treatment (R8 merged its base into c5_2), used only by CompatUtils.selectAdapter. */
public class DefaultAdapter extends c5_2 {
}
