package app.metadata;

import app.channels.ChannelClassifier;
import app.channels.ChannelWithSubgroup;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

// Left out of the build (see build/left-out.txt): the kinds of TextTransform whose argument types are not
// built yet, moved here unchanged from TextTransform.java.
final class TextTransformLeftOut {
    static Object invoke(int i, String str, Object obj) {
        switch (i) {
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
