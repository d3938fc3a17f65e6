/*
 * Draws pieces of the portal screens through a composer object that each drawing function
 * receives: a type badge, a title/value row, a focusable card for a source, a details column for a
 * source, and a wrapper that keeps a cached A.P_2 in step with a selected index. Each drawing
 * function folds its arguments into a bit mask from $changed and its own comparisons, and calls
 * Q() instead of its body only when that mask and the composer's C() allow it. Layout nodes are
 * emitted in a fixed order: Z(), then l(nodeFactory) or i0(), then the policy, locals, hash and
 * modifier setters, then the children, then p(true). Before returning, each drawing function
 * stores an object holding its own arguments in the d field of the scope returned by u(), when
 * that scope is not null.
 */
package app.epg;

import A.E_2;
import A.z_2;

import C.e_2;

import E0.J_2;
import I.Q_2;
import I.h1_2;
import I.i1_2;
import I.j1_2;

import J0.k_2;
import K.N0_2;
import K.U_2;
import K.a0_2;
import K.l0_2;
import K.l_2;
import K.q0_2;

import android.content.Context;

import app.channels.TimeRangeAction;
import app.context.AppContextHolder;
import app.model.PortalType;
import app.model.SourceConfig;
import app.portal.PortalItemRequesters;
import app.portal.PortalRetryAction;
import app.portal.PortalScreenContent;
import app.portal.SeriesRowContent;
import app.portal.SourceBadgeRestart;

import b4.b_2;

import com.quaratix.tv.QsaiApp;

import d0.P_2;
import d0.x_2;

import d4.c_2;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import t0.H_2;
import t0.N_2;

import x.s_2;

// Composable helpers for the portal screens: the source badge, the label pair,
// the selectable card, the entry details and the pinnable item wrapper.
public abstract class AppHelpersKt {

    /**
     * Picks an icon, a label and a background colour from the portal type, then builds a 92-wide
     * column holding a 58-square rounded icon box followed by a pill-shaped label box. Only the
     * type is compared. f(type) adds 4 when it reports a change and 2 otherwise, so (mask & 3) ==
     * 2 holds only when the type compared unchanged and bit 0 of $changed is clear.
     */
    public static final void showSourceBadge(final PortalType type, K.p_2 $composer, final int $changed) {
        $composer.X(-50361932);
        if ((($changed | ($composer.f(type) ? 4 : 2)) & 3) == 2 && $composer.C()) {
            $composer.Q();
        } else {
            Q3.m_2 channelRule;
            // Only API and STALKER are handled. Any other PortalType value reaches the default
            // branch and throws A0.e_2, so a new enum constant needs a case here and in the
            // matching switch in showEntryDetails.
            switch (type) {
                case API:
                    long background = P_2.d(4279646819L);
                    x_2 color = new x_2(background);
                    channelRule = new Q3.m_2("☁", "API", color);
                    break;
                case STALKER:
                    long background2 = P_2.d(4280102744L);
                    x_2 color2 = new x_2(background2);
                    channelRule = new Q3.m_2("📡", "STALKER", color2);
                    break;
                default:
                    throw new A0.e_2(0);
            }
            String icon = (String) channelRule.g;
            String label = (String) channelRule.h;
            long badgeColor = ((x_2) channelRule.i).a;
            W.l_2 companion = W.l_2.g;
            W.o_2 columnModifier = androidx.compose.foundation.layout.c_2.p(companion, 92);
            W.e_2 horizontalAlignment = W.b_2.t;
            x.a_2 arrangement = x.i.a;
            x.u_2 columnPolicy = s_2.a(new x.f_2(8), horizontalAlignment, $composer, 54);
            // P is read before the node is emitted and compared later with L(). The hash setter
            // then runs only when O is true or the stored value differs from this hash.
            int columnHash = $composer.P;
            l0_2 columnLocals = $composer.m();
            W.o_2 columnContent = W.a_2.c($composer, columnModifier);
            v0.g_2.f.getClass();
            v0.k_2 nodeFactory = v0.f_2.b;
            // Opens the column node. The same Z(), l/i0 and setter sequence repeats for the icon
            // box and for the label box. Each of the three nodes is closed by its own p(true).
            $composer.Z();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.i0();
            }
            v0.e_2 setPolicy = v0.f_2.e;
            K.d_2.V($composer, setPolicy, columnPolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V($composer, setLocals, columnLocals);
            v0.e_2 setHash = v0.f_2.f;
            if ($composer.O || !e4.j_2.a($composer.L(), Integer.valueOf(columnHash))) {
                U.v.s(columnHash, $composer, columnHash, setHash);
            }
            v0.e_2 setModifier = v0.f_2.c;
            K.d_2.V($composer, setModifier, columnContent);
            W.o_2 iconBoxSize = androidx.compose.foundation.layout.c_2.m(companion, 58);
            float cornerRadius = 18;
            // Clip, fill and border all use the same radius-18 shape, so the border follows the
            // clipped corners.
            W.o_2 iconBoxClip = E4.l_2.u(iconBoxSize, e_2.a(cornerRadius));
            S1.n_2 rectangle = P_2.a;
            W.o_2 iconBoxBackground = androidx.compose.foundation.a_2.b(iconBoxClip, badgeColor, rectangle);
            float borderWidth = 1;
            // The border is applied to the already clipped and filled modifier, using the same 1
            // width as the label's border further down.
            W.o_2 iconBoxModifier = b4.a_2.j(iconBoxBackground, borderWidth, P_2.d(4282875092L), e_2.a(cornerRadius));
            H_2 iconBoxPolicy = x.o_2.e(W.b_2.k, false);
            int iconBoxHash = $composer.P;
            l0_2 iconBoxLocals = $composer.m();
            W.o_2 iconBoxContent = W.a_2.c($composer, iconBoxModifier);
            $composer.Z();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.i0();
            }
            K.d_2.V($composer, setPolicy, iconBoxPolicy);
            K.d_2.V($composer, setLocals, iconBoxLocals);
            if ($composer.O || !e4.j_2.a($composer.L(), Integer.valueOf(iconBoxHash))) {
                U.v.s(iconBoxHash, $composer, iconBoxHash, setHash);
            }
            K.d_2.V($composer, setModifier, iconBoxContent);
            long iconColor = P_2.d(4293325567L);
            long iconSize = E4.l_2.J(24);
            k_2 bold = k_2.m;
            h1_2.b(icon, null, iconColor, iconSize, bold, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200064, 0, 131026);
            // Closes the icon box. The label box that follows is a sibling inside the column. The
            // two p(true) calls at the end close the label box first and then the column.
            $composer.p(true);
            // Unlike the icon box, the label uses the shared e_2.a shape for its clip and its
            // border, not a radius built from a number.
            C.d_2 pillShape = e_2.a;
            W.o_2 labelClip = E4.l_2.u(companion, pillShape);
            W.o_2 labelBackground = androidx.compose.foundation.a_2.b(labelClip, P_2.d(4279249225L), rectangle);
            W.o_2 labelBorder = b4.a_2.j(labelBackground, borderWidth, P_2.d(4281822399L), pillShape);
            W.o_2 labelModifier = androidx.compose.foundation.layout.a_2.h(labelBorder, 10, 5);
            H_2 labelPolicy = x.o_2.e(W.b_2.g, false);
            int labelHash = $composer.P;
            l0_2 labelLocals = $composer.m();
            W.o_2 labelContent = W.a_2.c($composer, labelModifier);
            $composer.Z();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.i0();
            }
            K.d_2.V($composer, setPolicy, labelPolicy);
            K.d_2.V($composer, setLocals, labelLocals);
            if ($composer.O || !e4.j_2.a($composer.L(), Integer.valueOf(labelHash))) {
                U.v.s(labelHash, $composer, labelHash, setHash);
            }
            K.d_2.V($composer, setModifier, labelContent);
            h1_2.b(label, null, P_2.d(4291749119L), E4.l_2.J(10), bold, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200064, 0, 131026);
            $composer.p(true);
            $composer.p(true);
        }
        // When u() returns null there is no scope to update and the function returns. Otherwise
        // its d field receives a SourceBadgeRestart carrying the same type and $changed.
        q0_2 scopeUpdate = $composer.u();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.d = new SourceBadgeRestart(type, $changed);
    }

    /**
     * Always throws IllegalArgumentException with the given message and never returns normally.
     */
    public static final void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    /**
     * Keeps one A.P_2 per value/action pair, passes selectedIndex to it on every run, and syncs it
     * with the A.P_2 read from localPinnable. It then provides the blueprint under localPinnable
     * while content runs. Each argument adds a bit pair to dirty: 4/2 for value, 32/16 for
     * selectedIndex, 256/128 for action and 2048/1024 for content. A pair is computed only when
     * the matching bits of $changed are zero.
     */
    public static final void provideScopedValue(Object value, int selectedIndex, A.Q_2 action, S.b_2 content, K.p_2 $composer, final int $changed) {
        $composer.X(-2079116560);
        int dirty;
        if (($changed & 6) == 0) {
            dirty = ($composer.h(value) ? 4 : 2) | $changed;
        } else {
            dirty = $changed;
        }
        if (($changed & 48) == 0) {
            dirty |= $composer.d(selectedIndex) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            dirty |= $composer.h(action) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            dirty |= $composer.h(content) ? 2048 : 1024;
        }
        // 1171 covers bit 0 plus the low bit of each pair (1+2+16+128+1024). 1170 means every pair
        // reads "unchanged" and bit 0 is clear, and only then is C() consulted.
        if ((dirty & 1171) == 1170 && $composer.C()) {
            $composer.Q();
        } else {
            // The non-short-circuit | makes both f() calls run every time, so the second
            // comparison still happens when the first already reports a change.
            boolean inputsChanged = $composer.f(value) | $composer.f(action);
            Object cached = $composer.L();
            U_2 empty = l_2.a;
            // A new A.P_2 is built only when value or action changed, or when L() returned the
            // l_2.a marker because nothing is stored yet. Otherwise the stored instance is reused,
            // so its fields carry over from run to run.
            if (inputsChanged || cached == empty) {
                cached = new A.P_2(value, action);
                $composer.f0(cached);
            }
            A.P_2 blueprint = (A.P_2) cached;
            K.e0_2 mutableIntState = blueprint.c;
            K.h0_2 adapterScope = blueprint.e;
            K.h0_2 adapterLastSynced = blueprint.f;
            // Runs on every pass, not only when the blueprint is rebuilt, so the c field sees each
            // new selectedIndex.
            mutableIntState.h(selectedIndex);
            K.y_2 localPinnable = N_2.a;
            A.P_2 orNull = (A.P_2) $composer.k(localPinnable);
            // The snapshot from U.s_2.c(), its f() observer and the value returned by U.s_2.d()
            // are all handed to U.s_2.f() in the finally block. That call runs even if the holder
            // update below throws.
            U.h_2 snapshot = U.s_2.c();
            c_2 readObserver = snapshot != null ? snapshot.f() : null;
            U.h_2 previous = U.s_2.d(snapshot);
            try {
                // The comparison is by reference, so only a different object from localPinnable
                // counts as a change. f is updated before the count check, so the change is
                // recorded even when d.g() is zero.
                if (orNull != (A.P_2) adapterLastSynced.getValue()) {
                    adapterLastSynced.setValue(orNull);
                    // Only with a positive count is b() called on the holder stored in e and a()
                    // called on the new one before it replaces e. With a zero or negative count, e
                    // keeps its previous holder.
                    if (blueprint.d.g() > 0) {
                        A.P_2 value2 = (A.P_2) adapterScope.getValue();
                        if (value2 != null) {
                            value2.b();
                        }
                        if (orNull != null) {
                            orNull.a();
                        } else {
                            orNull = null;
                        }
                        adapterScope.setValue(orNull);
                    }
                }
            } finally {
                U.s_2.f(snapshot, previous, readObserver);
            }
            boolean itemChanged = $composer.f(blueprint);
            Object cachedEffect = $composer.L();
            // The z_2 effect is rebuilt only when the blueprint instance changes. Because the
            // blueprint is itself cached per value and action, in practice it follows changes to
            // those two arguments.
            if (itemChanged || cachedEffect == empty) {
                cachedEffect = new z_2(1, blueprint);
                $composer.f0(cachedEffect);
            }
            K.d_2.c(blueprint, (c_2) cachedEffect, $composer);
            // (dirty >> 6) & 112 moves content's pair from 1024/2048 down to 16/32, and 8 is ORed
            // in. For example, a dirty containing 2048 for content gives 32 | 8 = 40.
            K.d_2.a(localPinnable.a(blueprint), content, $composer, ((dirty >> 6) & 112) | 8);
        }
        q0_2 scopeUpdate = $composer.u();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.d = new E_2(value, selectedIndex, action, content, $changed);
    }

    /**
     * Draws a full-width row with the title and the value side by side, 10 apart. Only title and
     * value are compared, with pairs 4/2 and 32/16; titleColor and valueColor are never compared.
     * The 1171/1170 test also needs bits 128 and 1024, which only $changed can supply.
     */
    public static final void showLabelPair(final String title, final String value, final long titleColor, final long valueColor, K.p_2 $composer, final int $changed) {
        $composer.X(-1626909892);
        int dirty = $changed | ($composer.f(title) ? 4 : 2) | ($composer.f(value) ? 32 : 16);
        if ((dirty & 1171) == 1170 && $composer.C()) {
            $composer.Q();
        } else {
            W.o_2 rowModifier = androidx.compose.foundation.layout.c_2.e(W.l_2.g, 1.0f);
            x.a_2 arrangement = x.i.a;
            x.I_2 rowPolicy = x.H_2.a(new x.f_2(10), W.b_2.q, $composer, 54);
            int rowHash = $composer.P;
            l0_2 rowLocals = $composer.m();
            W.o_2 rowContent = W.a_2.c($composer, rowModifier);
            v0.g_2.f.getClass();
            v0.k_2 nodeFactory = v0.f_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.i0();
            }
            K.d_2.V($composer, v0.f_2.e, rowPolicy);
            K.d_2.V($composer, v0.f_2.d, rowLocals);
            v0.e_2 setHash = v0.f_2.f;
            if ($composer.O || !e4.j_2.a($composer.L(), Integer.valueOf(rowHash))) {
                U.v.s(rowHash, $composer, rowHash, setHash);
            }
            K.d_2.V($composer, v0.f_2.c, rowContent);
            N0_2 localTypography = j1_2.b;
            J_2 titleStyle = ((i1_2) $composer.k(localTypography)).l;
            k_2 titleWeight = k_2.l;
            h1_2.b(title, x.J_2.a(0.25f), titleColor, 0L, titleWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, $composer, (dirty & 14) | 196992, 0, 65496);
            // Values that kotlinIsBlank reports true for are replaced by an em dash instead of
            // being shown as is.
            String shownValue = kotlinIsBlank(value) ? "\u2014" : value;
            J_2 valueStyle = ((i1_2) $composer.k(localTypography)).j;
            h1_2.b(shownValue, x.J_2.a(0.75f), valueColor, 0L, null, 0L, null, 0L, 2, false, 2, 0, valueStyle, $composer, 384, 3120, 55288);
            $composer.p(true);
        }
        q0_2 scopeUpdate = $composer.u();
        if (scopeUpdate == null) {
            return;
        }
        // Both colours are stored as well, so the TimeRangeAction holds all five arguments.
        scopeUpdate.d = new TimeRangeAction(title, value, titleColor, valueColor, $changed);
    }

    /**
     * Draws a full-width rounded card whose scale, background and border depend on a remembered
     * focus flag and on load, and passes all its arguments to SeriesRowContent as the card's
     * content. The first ten arguments share changed, two bits each, from 4/2 up to
     * 536870912/268435456. The four d4.a_2 callbacks are always compared and go into others with
     * the 4/2 to 2048/1024 layout.
     */
    public static final void showSelectableCard(final int time, final int key, final SourceConfig config, final boolean load, final Long onClick, final c_2 onFocus, final PortalItemRequesters handler, final PortalItemRequesters currentSelectedPortal, final PortalItemRequesters currentChildTitle, final b0.p_2 action, final d4.a_2 onLongClickLabel, final d4.a_2 onPlayClick, final d4.a_2 onResumeClick, final d4.a_2 onNameClick, K.p_2 $composer, final int $changed) {
        $composer.X(-1805981506);
        int changed;
        if (($changed & 6) == 0) {
            changed = ($composer.d(time) ? 4 : 2) | $changed;
        } else {
            changed = $changed;
        }
        if (($changed & 48) == 0) {
            changed |= $composer.d(key) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            changed |= $composer.f(config) ? 256 : 128;
        }
        if (($changed & 3072) == 0) {
            changed |= $composer.g(load) ? 2048 : 1024;
        }
        if (($changed & 24576) == 0) {
            changed |= $composer.f(onClick) ? 16384 : 8192;
        }
        if (($changed & 196608) == 0) {
            changed |= $composer.h(onFocus) ? 131072 : 65536;
        }
        if (($changed & 1572864) == 0) {
            changed |= $composer.f(handler) ? 1048576 : 524288;
        }
        if (($changed & 12582912) == 0) {
            changed |= $composer.f(currentSelectedPortal) ? 8388608 : 4194304;
        }
        if (($changed & 100663296) == 0) {
            changed |= $composer.f(currentChildTitle) ? 67108864 : 33554432;
        }
        if (($changed & 805306368) == 0) {
            changed |= $composer.f(action) ? 536870912 : 268435456;
        }
        int others = ($composer.h(onLongClickLabel) ? 4 : 2) | ($composer.h(onPlayClick) ? 32 : 16) | ($composer.h(onResumeClick) ? 256 : 128) | ($composer.h(onNameClick) ? 2048 : 1024);
        // 306783378 is the sum of the low bits of all ten pairs (2, 16, 128 … 268435456). Adding
        // bit 0 gives the mask 306783379. Together with others reading 1170, all fourteen
        // arguments must compare unchanged before C() is consulted.
        if ((changed & 306783379) == 306783378 && (others & 1171) == 1170 && $composer.C()) {
            $composer.Q();
        } else {
            $composer.V(982478424);
            // The flag is created once, as false, when L() returns the l_2.a marker, and is reused
            // after that. The V(982478424) before it and the p(false) after it wrap only this
            // lookup.
            Object cached = $composer.L();
            if (cached == l_2.a) {
                cached = K.d_2.M(Boolean.FALSE, U_2.l);
                $composer.f0(cached);
            }
            a0_2 focused$delegate = (a0_2) cached;
            $composer.p(false);
            C.d_2 shape = e_2.a(22);
            W.o_2 modifierE = androidx.compose.foundation.layout.c_2.e(W.l_2.g, 1.0f);
            // The scale passed to scaleModifier is 1.012 while the flag is true and 1.0 otherwise.
            float scale = ((Boolean) focused$delegate.getValue()).booleanValue() ? 1.012f : 1.0f;
            W.o_2 modifierThen = scaleModifier(modifierE, scale);
            long background;
            // The four branches cover every mix of focus and load. Focused-and-loading is tested
            // first, so it wins over either condition alone.
            if (((Boolean) focused$delegate.getValue()).booleanValue() && load) {
                background = P_2.d(4279711589L);
            } else if (((Boolean) focused$delegate.getValue()).booleanValue()) {
                background = P_2.d(4279576380L);
            } else if (load) {
                background = P_2.d(4279247677L);
            } else {
                background = P_2.d(4279179044L);
            }
            // The first value given to b_2.b is 2 when focused and 1 otherwise. Its colour goes by
            // focus first, then load, then a default. The content lambda receives the focus flag
            // object itself, not its current value.
            Q_2.f(modifierThen, shape, background, 0L,
                    b_2.b(((Boolean) focused$delegate.getValue()).booleanValue() ? 2 : 1,
                    ((Boolean) focused$delegate.getValue()).booleanValue() ? P_2.d(4286231295L)
                    : load ? P_2.d(4282286839L) : P_2.d(4280366670L)), 0.0f,
                    S.g_2.b(1159027706, new SeriesRowContent(config, handler, time, action, onFocus, key, load, onLongClickLabel, currentSelectedPortal, currentChildTitle, onPlayClick, onResumeClick, onNameClick, focused$delegate, onClick), $composer),
                    $composer, 1572864, 40);
        }
        q0_2 scopeUpdate = $composer.u();
        if (scopeUpdate == null) {
            return;
        }
        // All fourteen arguments and $changed are stored in declaration order.
        scopeUpdate.d = new PortalScreenContent(time, key, config, load, onClick, onFocus, handler, currentSelectedPortal, currentChildTitle, action, onLongClickLabel, onPlayClick, onResumeClick, onNameClick, $changed);
    }

    /**
     * Draws a column of text for one source: its name, type, server, an optional login or Stalker
     * detail line, and a last-update line. onClick is read as a timestamp in milliseconds. Pairs
     * 4/2, 32/16 and 256/128 are always computed. 147/146 requires all three to read "unchanged"
     * with bit 0 clear.
     */
    public static final void showEntryDetails(final SourceConfig config, final boolean load, final Long onClick, K.p_2 $composer, final int $changed) {
        $composer.X(492387698);
        int dirty = $changed | ($composer.f(config) ? 4 : 2) | ($composer.g(load) ? 32 : 16) | ($composer.f(onClick) ? 256 : 128);
        if ((dirty & 147) == 146 && $composer.C()) {
            $composer.Q();
        } else {
            W.l_2 companion = W.l_2.g;
            W.o_2 columnModifier = androidx.compose.foundation.layout.c_2.e(companion, 1.0f);
            x.u_2 columnPolicy = s_2.a(x.i.f, W.b_2.s, $composer, 6);
            int columnHash = $composer.P;
            l0_2 columnLocals = $composer.m();
            W.o_2 columnContent = W.a_2.c($composer, columnModifier);
            v0.g_2.f.getClass();
            v0.k_2 nodeFactory = v0.f_2.b;
            $composer.Z();
            if ($composer.O) {
                $composer.l(nodeFactory);
            } else {
                $composer.i0();
            }
            K.d_2.V($composer, v0.f_2.e, columnPolicy);
            K.d_2.V($composer, v0.f_2.d, columnLocals);
            v0.e_2 setHash = v0.f_2.f;
            if ($composer.O || !e4.j_2.a($composer.L(), Integer.valueOf(columnHash))) {
                U.v.s(columnHash, $composer, columnHash, setHash);
            }
            K.d_2.V($composer, v0.f_2.c, columnContent);
            $composer.V(1116721491);
            String name = config.name;
            String username = config.username;
            PortalType type = config.type;
            // A blank name falls back to a string resource looked up through E4.l_2.a0. The V()
            // and p(false) around it stay paired.
            String shownName = kotlinIsBlank(name) ? E4.l_2.a0(2131755332, $composer) : name;
            $composer.p(false);
            h1_2.b(shownName, null, P_2.d(4294244607L), E4.l_2.J(22), k_2.m, 0L, null, 0L, 2, false, 1, 0, null, $composer, 200064, 3120, 120786);
            float spacing = 4;
            x.b_2.a($composer, androidx.compose.foundation.layout.c_2.g(companion, spacing));
            String typeLabel;
            // Uses the same two-way mapping as the badge; any other type throws.
            switch (type) {
                case API:
                    typeLabel = "API";
                    break;
                case STALKER:
                    typeLabel = "STALKER";
                    break;
                default:
                    throw new A0.e_2(0);
            }
            h1_2.b(typeLabel, null, P_2.d(4287541204L), E4.l_2.J(14), k_2.k, 0L, null, 0L, 0, false, 0, 0, null, $composer, 200064, 0, 131026);
            x.b_2.a($composer, androidx.compose.foundation.layout.c_2.g(companion, spacing));
            $composer.V(1116739969);
            String server = config.getServer();
            // A blank server falls back to a different resource string in the same way the name
            // does.
            String shownServer = kotlinIsBlank(server) ? E4.l_2.a0(2131755355, $composer) : server;
            $composer.p(false);
            h1_2.b(shownServer, null, P_2.d(4291812848L), E4.l_2.J(14), null, 0L, null, 0L, 2, false, 1, 0, null, $composer, 3456, 3120, 120818);
            // The V() before and the p(false) after each optional line run whether or not the line
            // is drawn, which keeps the calls paired.
            $composer.V(1116747351);
            // Shown only for API sources with a non-blank username. For example, username "demo"
            // produces "Login: demo".
            if (type == PortalType.API && !kotlinIsBlank(username)) {
                x.b_2.a($composer, androidx.compose.foundation.layout.c_2.g(companion, spacing));
                h1_2.b("Login: ".concat(username), null, P_2.d(4290300643L), E4.l_2.J(13), null, 0L, null, 0L, 2, false, 1, 0, null, $composer, 3456, 3120, 120818);
            }
            $composer.p(false);
            $composer.V(1116759536);
            // Shown only for STALKER sources. getStalkerDetail() is called twice: once for the
            // test and once as the format argument of the resource string.
            if (type == PortalType.STALKER && !kotlinIsBlank(config.getStalkerDetail())) {
                x.b_2.a($composer, androidx.compose.foundation.layout.c_2.g(companion, spacing));
                h1_2.b(E4.l_2.b0(2131755352, new Object[]{config.getStalkerDetail()}, $composer), null, P_2.d(4290300643L), E4.l_2.J(13), null, 0L, null, 0L, 2, false, 1, 0, null, $composer, 3456, 3120, 120818);
            }
            $composer.p(false);
            x.b_2.a($composer, androidx.compose.foundation.layout.c_2.g(companion, 6));
            $composer.V(1116774797);
            StringBuilder builder = new StringBuilder().append(E4.l_2.a0(2131755350, $composer)).append(" ");
            Context appContext = QsaiApp.appContext;
            // The fallback texts and the date locale come from AppContextHolder.getContext(), not
            // from the composer, so they follow that context's resources.
            Context qsContext = AppContextHolder.getContext();
            String lastUpdate;
            // With no timestamp, load chooses between two fixed resource strings, and e4.j_2.b is
            // called on whichever is picked.
            if (onClick == null) {
                if (load) {
                    lastUpdate = qsContext.getString(2131755349);
                    e4.j_2.b(lastUpdate);
                } else {
                    lastUpdate = qsContext.getString(2131755357);
                    e4.j_2.b(lastUpdate);
                }
            } else {
                // Uses the first locale of the context's configuration and falls back to
                // Locale.getDefault() when it is null. The pattern gives the day, the abbreviated
                // month and the four-digit year, a bullet, then 24-hour time in the default time
                // zone.
                Locale locale = qsContext.getResources().getConfiguration().getLocales().get(0);
                Locale formatLocale = locale == null ? Locale.getDefault() : locale;
                lastUpdate = new SimpleDateFormat("dd MMM yyyy • HH:mm", formatLocale).format(new Date(onClick.longValue()));
                e4.j_2.d(lastUpdate, "format(...)");
            }
            // The result is the a0 prefix, a space, and then either the formatted time or the
            // fallback string.
            String updateText = builder.append(lastUpdate).toString();
            e4.j_2.d(updateText, "toString(...)");
            $composer.p(false);
            h1_2.b(updateText, null, P_2.d(4286485941L), E4.l_2.J(12), null, 0L, null, 0L, 0, false, 0, 0, null, $composer, 3456, 0, 131058);
            $composer.p(true);
        }
        q0_2 scopeUpdate = $composer.u();
        if (scopeUpdate == null) {
            return;
        }
        scopeUpdate.d = new PortalRetryAction(config, load, onClick, $changed);
    }

    /**
     * Every blank check in this class goes through this method, so changing it changes the name,
     * server, login, detail and label-pair fallbacks together.
     */
    private static boolean kotlinIsBlank(String text) {
        return m4.h_2.r0(text);
    }
}
