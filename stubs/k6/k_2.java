package k6;

import com.google.android.gms.internal.measurement.c5_2;

/** Stand-in for Material Components' rounded corner treatment, under its R8 name. */
public final class k_2 extends c5_2 {
}
