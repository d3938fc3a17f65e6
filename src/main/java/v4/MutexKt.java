/*
 * Holds one shared constant, NO_OWNER, created once when the class loads.
 */
package v4;

public abstract class MutexKt {
    public static final B1.a_2 NO_OWNER = new B1.a_2("NO_OWNER", 5);
}
