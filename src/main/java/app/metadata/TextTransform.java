/*
 * A one-argument function that, for kind 0, runs the given Regex over the stored text and turns
 * its first capture group into an Integer; every other kind throws.
 */
package app.metadata;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class TextTransform implements Function1 {
    public final String argument;
    public final int kind;

    public TextTransform(String argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        String str = this.argument;
        switch (i) {
            case 0:
                Regex pattern = (Regex) obj;
                Intrinsics.checkNotNullParameter(pattern, "pattern");
                MatchResult matchResult = pattern.find(str, 0);
                if (matchResult != null) {
                    // Index 1 is the first group, so a pattern with no groups, an unmatched
                    // optional group (empty string) or text such as 12a gives null; S(\d+) on
                    // S02E05 gives 2.
                    String group = (String) CollectionsKt.getOrNull(matchResult.getGroupValues(), 1);
                    return group != null ? StringsKt.toIntOrNull(group) : null;
                }
                return null;
            default:
                // The other kinds stay in TextTransform.2.java until their argument types are built.
                throw new IllegalArgumentException("TextTransform kind " + i + " is left out of the build");
        }
    }
}
