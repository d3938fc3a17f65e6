/*
 * For each non-empty annotated range of a text, builds a clickable marker, clipped to that range's
 * path when segmentState holds a matching result. Ranges with styles also get keyed content that
 * follows interaction flags. The constructor copies the text into processedSegments with each
 * range's a style applied. drawSegments walks those ranges and tags each marker with a
 * SegmentMarkerModifier, which is how ChildMeasurePolicy tells markers apart. For styled ranges it
 * then calls drawKeyedContent.
 */
package app.data;

import android.graphics.Matrix;
import android.graphics.Path;

import app.actions.ArgsRestartCallback;
import app.actions.GridItemAction;
import app.background.tasks.ClickAction;
import app.background.tasks.SuspendTask;
import app.iptv.ui.ChannelNameUtils;
import app.player.bridge.PlayerBridge;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Composes a clickable, styled overlay for every annotated range of a text. */
public final class SegmentOverlay {

    public final E0.f_2 segments;
    public E0.f_2 processedSegments;
    public final K.h0_2 segmentState;
    public final U.r_2 pathCache;

    public SegmentOverlay(E0.f_2 initialSegments) {
        segments = initialSegments;
        // Starts out holding null, so no clip path is built until a result whose input text equals
        // processedSegments is stored here.
        segmentState = K.d_2.M(null, K.U_2.l);
        E0.c_2 builder = new E0.c_2(initialSegments);

        // Walks the range list for the full text length and re-applies only each annotation's a
        // style. Ranges with no styles or no a style are skipped.
        for (Object item : initialSegments.a(initialSegments.g.length())) {
            E0.d_2 segment = (E0.d_2) item;
            E0.H_2 styles = ((E0.l_2) segment.a).a();
            if (styles != null) {
                E0.B_2 style = styles.a;
                if (style != null) {
                    builder.a(style, segment.b, segment.c);
                }
            }
        }

        processedSegments = builder.e();
        this.pathCache = new U.r_2();
    }

    public final void drawSegments(int data, K.p_2 composer) {
        composer.X(1154651354);
        // Adds 4 or 2 depending on composer.h(this). For example, data=0 with h false gives 2, and
        // if composer.C() is also true the body is skipped through composer.Q().
        int data_ = (composer.h(this) ? 4 : 2) | data;
        if ((data_ & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            w0.V_2 uriHandler = (w0.V_2) composer.k(w0.f0_2.p);
            E0.f_2 current = processedSegments;
            List segmentList = current.a(current.g.length());
            int count = segmentList.size();
            for (int i = 0; i < count; i++) {
                E0.d_2 segment = (E0.d_2) segmentList.get(i);
                int start = segment.b;
                int end = segment.c;
                Object item = segment.a;
                // Empty ranges only open and close their own group and emit no marker. For them,
                // end - 1 below would point before start.
                boolean isNonEmpty = start != end;
                if (isNonEmpty) {
                    composer.V(1383677450);
                    E0.f_2 text = processedSegments;
                    K.h0_2 state = segmentState;
                    E0.G_2 currentLayout = (E0.G_2) state.getValue();
                    E0.F_2 layoutInput;
                    E0.f_2 layoutText;
                    if (currentLayout != null && (layoutInput = currentLayout.a_3) != null) {
                        layoutText = layoutInput.a;
                    } else {
                        layoutText = null;
                    }

                    d0.k_2 path;
                    E0.G_2 layoutResult;
                    // The path is used only when e4.j_2.a matches the stored result's input text
                    // with processedSegments. A missing or stale result leaves path null.
                    if (e4.j_2.a(text, layoutText) && (layoutResult = (E0.G_2) state.getValue()) != null) {
                        path = layoutResult.j(start, end);
                        c0.d_2 startBounds = layoutResult.b(start);
                        c0.d_2 endBounds = layoutResult.b(end - 1);
                        // packed (x, y) offset with the sign of both coordinates flipped
                        long displacementWithTop = a1.l_2.c(
                                layoutResult.e(start) == layoutResult.e(end) ? Math.min(endBounds.a, startBounds.a) : 0.0F,
                                startBounds.b) ^ 0x8000000080000000L;

                        // With start bounds a=30, b=12, end bounds a=18 and equal e values, the
                        // offset is (18, 12), so the translation is (-18, -12). The matrix on
                        // path.d is reset and reused, or created once, and the outline is
                        // transformed in place.
                        Matrix matrix = path.d;
                        if (matrix == null)
                            path.d = new Matrix();
                        else
                            matrix.reset();

                        Matrix translation = path.d;
                        e4.j_2.b(translation);
                        translation.setTranslate(c0.c_2.d(displacementWithTop), c0.c_2.e(displacementWithTop));
                        Path outline = path.a;
                        Matrix transform = path.d;
                        e4.j_2.b(transform);
                        outline.transform(transform);
                    } else {
                        path = null;
                    }

                    // With no path, no PlayerBridge is built and the marker keeps W.l_2.g. That
                    // modifier is also the fallback when E4.l_2.u returns null.
                    PlayerBridge clip = (path != null) ? new PlayerBridge(path) : null;

                    W.o_2 markerModifier = W.l_2.g;
                    if (clip != null) {
                        markerModifier = E4.l_2.u(markerModifier, clip);
                        if (markerModifier == null) markerModifier = W.l_2.g;
                    }

                    // A new w.i is made only when composer.L() yields K.l_2.a, and is then stored
                    // with composer.f0. The same instance goes to the click modifier and to the
                    // SuspendTask below.
                    Object interactionValue = composer.L();
                    K.U_2 empty = K.l_2.a;
                    if (interactionValue == empty) {
                        interactionValue = new w.i();
                        composer.f0(interactionValue);
                    }
                    w.i interactionSource = (w.i) interactionValue;

                    W.o_2 renderedMarker = androidx.compose.foundation.a_2.h(
                            markerModifier.e(new SegmentMarkerModifier(new ChannelUiState(start, end, this))),
                            interactionSource);

                    renderedMarker = C0.j_2.a(p0.o_2.f(renderedMarker, p0.o_2.b), false, ChannelNameUtils.semanticsBlock);

                    // Uses | rather than ||, so all three composer calls run each pass. The
                    // ClickAction is rebuilt when any of them reports true or the slot is empty.
                    boolean clickChanged = composer.h(this) | composer.f(segment) | composer.h(uriHandler);
                    Object clickValue = composer.L();
                    if (clickChanged || clickValue == empty) {
                        clickValue = new ClickAction(this, segment, uriHandler);
                        composer.f0(clickValue);
                    }
                    x.o_2.a(androidx.compose.foundation.a_2.g(renderedMarker, interactionSource, (d4.a_2) clickValue), composer, 0);

                    E0.l_2 annotation = (E0.l_2) item;
                    E0.H_2 styles = annotation.a();
                    // True when any of the four style fields is set. The flags, the effect and the
                    // keyed content exist only for such ranges.
                    final boolean hasTitleCard = styles != null &&
                            (styles.a != null ||
                                    styles.b != null ||
                                    styles.c != null ||
                                    styles.d != null);

                    if (hasTitleCard) {
                        composer.V(1384566902);
                        Object flagsValue = composer.L();
                        if (flagsValue == empty) {
                            flagsValue = new InteractionFlags();
                            composer.f0(flagsValue);
                        }
                        InteractionFlags interactionFlags = (InteractionFlags) flagsValue;

                        Object effectValue = composer.L();
                        if (effectValue == empty) {
                            effectValue = new SuspendTask(interactionFlags, interactionSource, null, 4);
                            composer.f0(effectValue);
                        }
                        K.d_2.f(composer, (d4.e_2) effectValue, interactionSource);

                        K.e0_2 firstRead = interactionFlags.flags;
                        K.e0_2 secondRead = interactionFlags.flags;
                        // Reads bits 2, 1 and 4 of the flags, so g() returning 3 gives true, true,
                        // false. These three booleans and the four style fields form the seven
                        // keys.
                        Boolean is_Stable = (firstRead.g() & 2) != 0;
                        Boolean hasImageMetadata = (secondRead.g() & 1) != 0;
                        Boolean metadataMissing = (secondRead.g() & 4) != 0;

                        E0.H_2 styles1 = annotation.a();
                        E0.B_2 style1 = styles1 != null ? styles1.a : null;
                        E0.H_2 styles2 = annotation.a();
                        E0.B_2 style2 = styles2 != null ? styles2.b : null;
                        E0.H_2 styles3 = annotation.a();
                        E0.B_2 style3 = styles3 != null ? styles3.c : null;
                        E0.H_2 styles4 = annotation.a();
                        Object[] keys = {is_Stable, hasImageMetadata, metadataMissing, style1, style2, style3,
                                styles4 != null ? styles4.d : null};

                        boolean contentChanged = composer.h(this) | composer.f(segment);
                        Object contentValue = composer.L();
                        if (contentChanged || contentValue == empty) {
                            contentValue = new GridItemAction(this, segment, interactionFlags);
                            composer.f0(contentValue);
                        }
                        // Moves data_'s 0xE bits into 0x380. For example, data_=4 becomes 256,
                        // which sets 0x180, so drawKeyedContent skips its own composer.h(this)
                        // check.
                        drawKeyedContent(keys, (d4.c_2) contentValue, composer, data_ << 6 & 0x380);
                        composer.p(false);
                    } else {
                        composer.V(1386435086);
                        composer.p(false);
                    }

                    composer.p(false);
                } else {
                    composer.V(1386448974);
                    composer.p(false);
                }
            }
        }

        K.q0_2 scopeUpdate = composer.u();
        if (scopeUpdate == null) return;
        // The callback gets the original data, not data_, and is set only when composer.u()
        // returns non-null.
        scopeUpdate.d = new RestartCallback(data, 2, this);
    }

    /**
     * Folds the flags for content (32 or 16), this (256 or 128) and each key into dirty. Content
     * and this are checked only when changedFlags leaves their bits clear. It then either skips
     * through composer.Q() or hands a fresh argument array and a ChannelPolicy to K.d_2.e.
     */
    public final void drawKeyedContent(Object[] keys, d4.c_2 content, K.p_2 composer, int changedFlags) {
        composer.X(-2083052099);
        int dirty;
        if ((changedFlags & 0x30) == 0) {
            dirty = (composer.h(content) ? 32 : 16) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.h(this) ? 256 : 128;
        }

        // Each key that composer.h reports adds 4, inside a group opened with composer.R and the
        // key count.
        Integer keyCount = keys.length;
        composer.R(-416686647, 0, keyCount, null);
        for (Object obj : keys) {
            dirty |= composer.h(obj) ? 4 : 0;
        }
        composer.p(false);

        // With no 0xE bit set, 2 is added. For example, content 16, this 128 and no flagged key
        // give 146, which passes the 0x93 test below.
        if ((dirty & 0xe) == 0) {
            dirty |= 2;
        }

        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            // Holds content first, then all keys in their given order.
            ArrayList args_ = new ArrayList<>(2);

            args_.add(content);

            if (keys.length > 0) {
                args_.ensureCapacity(args_.size() + keys.length);
                Collections.addAll(args_, keys);
            }

            Object[] array_ = args_.toArray(new Object[args_.size()]);
            // The ChannelPolicy is rebuilt when composer.h(this) reports true or the 0x70 bits
            // equal exactly 32. Otherwise the stored one is reused.
            boolean changed = composer.h(this) | ((dirty & 0x70) == 32);
            Object remembered = composer.L();

            if (changed || remembered == K.l_2.a) {
                remembered = new ChannelPolicy(this, content, 1);
                composer.f0(remembered);
            }

            K.d_2.e(array_, (d4.c_2) remembered, composer);
        }

        K.q0_2 scopeUpdate = composer.u();
        if (scopeUpdate == null) return;
        scopeUpdate.d = new ArgsRestartCallback(this, keys, content, changedFlags, 1);
    }
}
