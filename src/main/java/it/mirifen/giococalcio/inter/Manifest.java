/*
 * Holds the app's C2D_MESSAGE permission name as a constant.
 */
package it.mirifen.giococalcio.inter;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="it.mirifen.giococalcio.inter.permission.C2D_MESSAGE";
    }
}
