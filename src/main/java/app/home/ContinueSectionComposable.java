/*
 * Stores a label and two size values and, when f runs, passes them with the composer to
 * HomeScreen.continueSectionRow. The constructor drops its flags argument, and the incoming flags
 * only have to be a non-null Integer, because the value sent on comes from K.d_2.Z.
 */
package app.home;

public final class ContinueSectionComposable implements d4.e_2 {
    public final String label;
    public final long width;
    public final long height;

    public ContinueSectionComposable(int flags, long width, long height, String label) {
        this.label = label;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object f(Object composerArg, Object flags) {
        K.p_2 composer = (K.p_2) composerArg;
        ((Integer) flags).getClass();
        int changedInstance = K.d_2.Z(3457);
        HomeScreen.continueSectionRow(label, width, height,
                composer, changedInstance);
        return Q3.o_2.a;
    }
}
