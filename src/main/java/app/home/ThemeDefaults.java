/*
 * Holds one static S.b_2 instance built around ButtonTextContent.INSTANCE.
 */
package app.home;

public abstract class ThemeDefaults {

    public static final S.b_2 composableContent = new S.b_2(-1830367248, ButtonTextContent.INSTANCE, false);
}
