package app.metadata;

import app.channels.ChannelClassifier;
import app.channels.ChannelWithSubgroup;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A Function1 with three behaviours chosen by kind. The argument is the string each behaviour
 * works on.
 */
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
                m4.f_2 pattern = (m4.f_2) obj;
                Intrinsics.checkNotNullParameter(pattern, "pattern");
                // Returns null when the pattern does not match the argument.
                m4.d_2 matchResult = pattern.b(str);
                if (matchResult != null) {
                    String group = (String) R3.m_2.N0(1, matchResult.a());
                    return group != null ? m4.o_2.e0(group) : null;
                }
                return null;
            case 1:
                ChannelWithSubgroup it = (ChannelWithSubgroup) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                m4.f_2 classifierPattern = ChannelClassifier.pattern;
                // Ranks the channel's name against the argument.
                return ChannelClassifier.rankFor(str, it.channel.name);
            default:
                // Any kind other than 0 or 1, including negatives, takes this path.
                C0.i receiver = (C0.i) obj;
                k4.d_2[] properties = C0.r_2.a;
                receiver.b(C0.p_2.a, E4.d_2.c0(str));
                C0.r_2.d(receiver, 5);
                return Unit.INSTANCE;
        }
    }
}
