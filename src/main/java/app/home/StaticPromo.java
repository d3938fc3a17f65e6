/*
 * Singleton hero state with no channel, so HeroSnapshotLoader yields null for it. Every
 * StaticPromo is equal to every other one and shares a constant hash.
 */
package app.home;

public final class StaticPromo extends E4.d_2 {
    public static final StaticPromo instance = new StaticPromo();

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof StaticPromo;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // A fixed value, which keeps hashing consistent with equals.
        return 271469562;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "StaticPromo";
    }
}
