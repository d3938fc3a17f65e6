/*
 * Holds one shared static array of integer attribute resource ids.
 */
package app.ui.styles;

public abstract class StyleableIds {
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968757, 2130968819, 2130968850, 2130968856};
}
