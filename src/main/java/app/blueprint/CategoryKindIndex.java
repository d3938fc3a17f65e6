/*
 * Declares an abstract class whose body declares nothing at all.
 */
package app.blueprint;

public abstract class CategoryKindIndex {
}
