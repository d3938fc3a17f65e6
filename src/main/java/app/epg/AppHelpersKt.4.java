/*
 * Compose helpers that build a host for a U0.s_2 wrapper, lay out a sidebar with a titled badge
 * and a status chip, draw a bordered separator surface, look up an OverlayPanel label, scale a
 * modifier, and add colour or size spans to a Spannable. AndroidViewHost, ContentSection and
 * Separator each open a group on p, work out a dirty mask from their changed flags, and may skip
 * their body. Each of the three then registers a restart lambda that holds its arguments.
 * AndroidViewHost keeps its wrapper and two callbacks in slots and rebuilds them only when their
 * keys change.
 */
package app.epg;

import A.E_2;
import A.u_2;

import C.e_2;

import D.L_2;

import I.Q_2;
import I.h1_2;

import J0.k_2;
import K.U_2;
import K.a0_2;
import K.l0_2;
import K.l_2;
import K.q0_2;

import R3.n_2;

import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.channels.OverlayPanel;
import app.portal.DelegatingBlockInvoker;
import app.portal.FocusPropertiesBinder;
import app.portal.FocusRequesterAction;
import app.portal.ItemSelector;
import app.portal.LiveTvStateLambdas;

import b4.b_2;

import d0.P_2;
import d0.x_2;

import d4.c_2;
import java.util.UUID;

import t0.H_2;

import x.s_2;

public abstract class AppHelpersKt {
    public static Boolean cachedFlag;

    /**
     * Hosts the wrapper built from factory and modifier inside the current composition.
     * changedFlags holds one three-bit group per parameter (masks 6, 0x30 and 0x180 for factory,
     * progressModifier and onRelease). A zero group means the caller gave no answer, so the
     * comparison is made here: it writes 4, 32 or 256 when the value changed and 2, 16 or 128
     * otherwise. Bit 2 of defaultFlags means progressModifier was not supplied, and a new U0.q_2
     * is used in its place.
     */
    public static final void AndroidViewHost(d4.a_2 factory, U0.q_2 progressModifier, S.b_2 onRelease, K.p_2 p, int changedFlags, int defaultFlags) {
        p.X(-2032877254);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (p.h(factory) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        int propertiesDefault = defaultFlags & 2;
        U0.q_2 modifier;
        if (propertiesDefault != 0) {
            // 0x30 sets bit 16, which the skip test below treats as unchanged, so a defaulted
            // modifier never forces the body to run by itself.
            dirty |= 0x30;
            modifier = progressModifier;
        } else if ((changedFlags & 0x30) == 0) {
            modifier = progressModifier;
            dirty |= p.f(progressModifier) ? 32 : 16;
        } else {
            modifier = progressModifier;
        }
        int dirtyFlags = (changedFlags & 0x180) == 0 ? dirty | (p.h(onRelease) ? 256 : 128) : dirty;
        // 0x93 keeps bit 0 and the low bit of each group, and 146 is 2|16|128. The body is skipped
        // via p.Q() only when all three parameters compared as unchanged, bit 0 is clear and p.C()
        // is true.
        if ((dirtyFlags & 0x93) == 146 && p.C()) {
            p.Q();
        } else {
            // The default is resolved only in the branch that runs the body; when the body is
            // skipped, the modifier keeps the value that was passed in.
            if (propertiesDefault != 0) {
                modifier = new U0.q_2();
            }
            View ctx = (View) p.k(AndroidCompositionLocals_androidKt.f);
            Q0.b_2 invalidator = (Q0.b_2) p.k(w0.f0_2.f);
            Q0.k_2 layoutSnapshotReader = (Q0.k_2) p.k(w0.f0_2.l);
            K.n_2 reference = K.d_2.Q(p);
            a0_2 updatedFactory = K.d_2.R(onRelease, p);
            // groupId comes from n0.c_2.a0 with no input keys and the U0.d_2.i producer, and it is
            // handed to every new wrapper.
            UUID groupId = (UUID) n0.c_2.a0(new Object[0], null, U0.d_2.i, p, 3072, 6);
            boolean changed = p.f(ctx) | p.f(invalidator);
            Object rememberedValue = p.L();
            U_2 empty = l_2.a;
            // The wrapper is created again only when the view or the density changes.
            if (changed || rememberedValue == empty) {
                U0.s_2 result = new U0.s_2(factory, modifier, ctx, layoutSnapshotReader, invalidator, groupId);
                U0.c_2 contentLambda = new U0.c_2(updatedFactory, 1);
                S.b_2 composableLambdaImpl = new S.b_2(488261145, contentLambda, true);
                U0.p_2 dialogLayout = result.m;
                dialogLayout.setParentCompositionContext(reference);
                dialogLayout.p.setValue(composableLambdaImpl);
                dialogLayout.r = true;
                // Before d() runs, the inner layout needs either a non-null j or a window
                // attachment; if it has neither, an IllegalStateException is thrown and nothing is
                // stored in the slot.
                if (dialogLayout.j == null && !dialogLayout.isAttachedToWindow()) {
                    throw new IllegalStateException("createComposition requires either a parent reference or the View to be attachedto a window. Attach the View or call setParentCompositionReference.");
                }
                dialogLayout.d();
                // Storing the wrapper with p.f0 is what lets later passes reuse it instead of
                // building another inner layout.
                p.f0(result);
                rememberedValue = result;
            }
            U0.s_2 outdated = (U0.s_2) rememberedValue;
            boolean changed2 = p.h(outdated);
            Object rememberedValue2 = p.L();
            // A U0.a_2 made from the current wrapper is remembered under that wrapper as its key,
            // so a new wrapper also gets a new callback for K.d_2.c.
            if (changed2 || rememberedValue2 == empty) {
                rememberedValue2 = new U0.a_2(outdated, 0);
                p.f0(rememberedValue2);
            }
            K.d_2.c(outdated, (c_2) rememberedValue2, p);
            // The updater is rebuilt when the wrapper, factory (group value 4), modifier (group
            // value 32) or layoutSnapshotReader changes. For example, a caller that passes
            // changedFlags 0 together with a new factory ends up with factory group 4 and gets a
            // fresh L_2.
            boolean changed3 = p.h(outdated) | (dirtyFlags & 0xe) == 4 | (dirtyFlags & 0x70) == 32 | p.f(layoutSnapshotReader);
            Object rememberedValue3 = p.L();
            if (changed3 || rememberedValue3 == empty) {
                L_2 updater = new L_2(outdated, factory, modifier, layoutSnapshotReader, 1);
                p.f0(updater);
                rememberedValue3 = updater;
            }
            // K.d_2.j receives the remembered updater every time the body runs, not only on the
            // runs where it was rebuilt.
            K.d_2.j((d4.a_2) rememberedValue3, p);
        }
        // When p.u() returns a scope, an E_2 holding the arguments and the caller's original flags
        // is stored in its d field; if bit 2 was set, the modifier stored is the defaulted one.
        q0_2 endRestartGroup = p.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new E_2(factory, modifier, onRelease, changedFlags, defaultFlags);
        }
    }

    /**
     * Builds a column holding a row (sidebar box, titled badge column, status-chip box) and, below
     * that row, a hint. The changed flags use four three-bit groups (6, 0x30, 0x180, 0xc00). The
     * body is skipped only when dirty & 0x493 equals 1170, that is 2|16|128|1024 with bit 0 clear,
     * and p.C() is true.
     */
    public static final void ContentSection(b0.p_2 sidebarFocus, b0.p_2 contentFocus, d4.a_2 onCurrentPlaying, d4.a_2 onChannelClick, K.p_2 p, int i) {
        p.X(1540832186);
        int dirty;
        if ((i & 6) == 0) {
            dirty = (p.f(sidebarFocus) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 0x30) == 0) {
            dirty |= p.f(contentFocus) ? 32 : 16;
        }
        if ((i & 0x180) == 0) {
            dirty |= p.h(onCurrentPlaying) ? 256 : 128;
        }
        if ((i & 0xc00) == 0) {
            dirty |= p.h(onChannelClick) ? 2048 : 1024;
        }
        if ((dirty & 0x493) == 1170 && p.C()) {
            p.Q();
        } else {
            p.V(-874722429);
            Object rememberedValue = p.L();
            U_2 empty = l_2.a;
            // onOkWithIdx is the slot's value, or a fresh one from u_2.c(p) when the slot is
            // empty. The sidebar focus modifier and the content box's FocusPropertiesBinder both
            // use it.
            b0.p_2 onOkWithIdx = (b0.p_2) (rememberedValue == empty ? u_2.c(p) : rememberedValue);
            p.p(false);

            W.l_2 companion = W.l_2.g;
            W.o_2 columnModifier = androidx.compose.foundation.layout.c_2.e(companion, 1.0F);
            W.e_2 topStart = W.b_2.t;
            float spacing = 8;
            x.u_2 colMeasurePolicy = s_2.a(new x.f_2(spacing), topStart, p, 54);
            // Every layout node below repeats the same steps in this order: keep the key hash and
            // locals, materialise the modifier, create the node or reuse it depending on p.O, then
            // set the measure policy, locals, key hash and modifier.
            int columnKeyHash = p.P;
            l0_2 fm = p.m();
            W.o_2 columnMaterialized = W.a_2.c(p, columnModifier);
            v0.k_2 constructor = v0.f_2.b;
            p.Z();
            if (p.O) {
                p.l(constructor);
            } else {
                p.i0();
            }
            v0.e_2 setMeasurePolicy = v0.f_2.e;
            K.d_2.V(p, setMeasurePolicy, colMeasurePolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V(p, setLocals, fm);
            v0.e_2 setKeyHash = v0.f_2.f;
            // The key hash setter runs only while inserting or when the stored value differs, so
            // an unchanged node is not written again.
            if (p.O || !e4.j_2.a(p.L(), columnKeyHash)) {
                U.v.s(columnKeyHash, p, columnKeyHash, setKeyHash);
            }
            v0.e_2 setModifier = v0.f_2.c;
            K.d_2.V(p, setModifier, columnMaterialized);

            W.o_2 sidebarModifier = androidx.compose.foundation.layout.c_2.e(companion, 1.0F);
            W.f_2 centerVertically = W.b_2.q;
            x.I_2 rowMeasurePolicy = x.H_2.a(x.i.a, centerVertically, p, 48);
            int rowKeyHash = p.P;
            l0_2 rowLocals = p.m();
            W.o_2 rowMaterialized = W.a_2.c(p, sidebarModifier);
            p.Z();
            if (p.O) {
                p.l(constructor);
            } else {
                p.i0();
            }
            K.d_2.V(p, setMeasurePolicy, rowMeasurePolicy);
            K.d_2.V(p, setLocals, rowLocals);
            if (p.O || !e4.j_2.a(p.L(), rowKeyHash)) {
                U.v.s(rowKeyHash, p, rowKeyHash, setKeyHash);
            }
            K.d_2.V(p, setModifier, rowMaterialized);

            W.o_2 sidebarBoxModifier = x.J_2.a(1.0F);
            H_2 sidebarBoxPolicy = x.o_2.e(W.b_2.j, false);
            int sidebarBoxKeyHash = p.P;
            l0_2 sidebarBoxLocals = p.m();
            W.o_2 sidebarBoxMaterialized = W.a_2.c(p, sidebarBoxModifier);
            p.Z();
            if (p.O) {
                p.l(constructor);
            } else {
                p.i0();
            }
            K.d_2.V(p, setMeasurePolicy, sidebarBoxPolicy);
            K.d_2.V(p, setLocals, sidebarBoxLocals);
            if (p.O || !e4.j_2.a(p.L(), sidebarBoxKeyHash)) {
                U.v.s(sidebarBoxKeyHash, p, sidebarBoxKeyHash, setKeyHash);
            }
            K.d_2.V(p, setModifier, sidebarBoxMaterialized);
            W.o_2 focusRequester = androidx.compose.ui.focus.a_2.b(companion, onOkWithIdx);
            p.V(446746107);
            // sidebarFocusBits is 4 only when sidebarFocus compared as changed, so the
            // FocusRequesterAction is rebuilt for a new sidebarFocus and reused otherwise.
            int sidebarFocusBits = dirty & 0xe;
            boolean sidebarFocusChanged = sidebarFocusBits == 4;
            Object rememberedValue2 = p.L();
            if (sidebarFocusChanged || rememberedValue2 == empty) {
                rememberedValue2 = new FocusRequesterAction(sidebarFocus, 0);
                p.f0(rememberedValue2);
            }
            c_2 onEnter = (c_2) rememberedValue2;
            p.p(false);
            // dirty >> 6 & 0x70 moves onChannelClick's group from 0xc00 down to 0x30 for
            // PortalSidebar's flags; for example, dirty bit 2048 becomes 32.
            PortalSidebar(androidx.compose.ui.focus.a_2.a(focusRequester, onEnter), onChannelClick, p, dirty >> 6 & 0x70);
            p.p(true);

            W.o_2 titleColumnModifier = androidx.compose.foundation.layout.c_2.t(companion, 3);
            x.u_2 titleColumnPolicy = s_2.a(new x.f_2(spacing), topStart, p, 54);
            int titleColumnKeyHash = p.P;
            l0_2 titleColumnLocals = p.m();
            W.o_2 titleColumnMaterialized = W.a_2.c(p, titleColumnModifier);
            p.Z();
            if (p.O) {
                p.l(constructor);
            } else {
                p.i0();
            }
            K.d_2.V(p, setMeasurePolicy, titleColumnPolicy);
            K.d_2.V(p, setLocals, titleColumnLocals);
            if (p.O || !e4.j_2.a(p.L(), titleColumnKeyHash)) {
                U.v.s(titleColumnKeyHash, p, titleColumnKeyHash, setKeyHash);
            }
            K.d_2.V(p, setModifier, titleColumnMaterialized);
            // The clip call and the b4.a_2.j call both use this radius, so they outline the same
            // rounded rectangle.
            float cornerRadius = 18;
            W.o_2 clipped = E4.l_2.u(companion, e_2.a(cornerRadius));
            x_2[] gradientColors = new x_2[3];
            long firstColor = P_2.d(4279844219L);
            gradientColors[0] = new x_2(firstColor);
            long secondColor = P_2.d(4281034699L);
            gradientColors[1] = new x_2(secondColor);
            long thirdColor = P_2.d(4279179303L);
            gradientColors[2] = new x_2(thirdColor);
            // The calls apply from the inside out: the clip with the rounded shape, a fill made
            // from the three-colour list by S1.n_2.u, then b4.a_2.j with width 1, a colour and the
            // same shape, and last a_2.h with 22 and 9.
            W.o_2 badgeModifier = androidx.compose.foundation.layout.a_2.h(b4.a_2.j(androidx.compose.foundation.a_2.a(clipped,
                    S1.n_2.u(14, n_2.r0(gradientColors)), null, 6), 1, P_2.d(4283073767L), e_2.a(cornerRadius)), 22, 9);
            H_2 badgePolicy = x.o_2.e(W.b_2.g, false);
            int badgeKeyHash = p.P;
            l0_2 badgeLocals = p.m();
            W.o_2 badgeMaterialized = W.a_2.c(p, badgeModifier);
            p.Z();
            if (p.O) {
                p.l(constructor);
            } else {
                p.i0();
            }
            K.d_2.V(p, setMeasurePolicy, badgePolicy);
            K.d_2.V(p, setLocals, badgeLocals);
            if (p.O || !e4.j_2.a(p.L(), badgeKeyHash)) {
                U.v.s(badgeKeyHash, p, badgeKeyHash, setKeyHash);
            }
            K.d_2.V(p, setModifier, badgeMaterialized);
            // The first string resource sits inside the badge box. The p.p(true) after it closes
            // that box, so the second text comes after the badge within the title column.
            h1_2.b(E4.l_2.a0(2131755339, p), null, x_2.d, E4.l_2.J(24), k_2.n, E4.l_2.J(2), null, 0L, 0, false, 0, 0,
                    null, p, 12782976, 0, 130898);
            p.p(true);
            h1_2.b(E4.l_2.a0(2131755353, p), null, P_2.d(4293587967L), E4.l_2.J(22), k_2.l, 0L, null, 0L, 0, false, 0,
                    0, null, p, 200064, 0, 131026);
            // This closes the title column, so the content box that follows is the row's third
            // child.
            p.p(true);

            W.o_2 contentBoxModifier = x.J_2.a(1.0F);
            H_2 contentBoxPolicy = x.o_2.e(W.b_2.l, false);
            int contentBoxKeyHash = p.P;
            l0_2 contentBoxLocals = p.m();
            W.o_2 contentBoxMaterialized = W.a_2.c(p, contentBoxModifier);
            p.Z();
            if (p.O) {
                p.l(constructor);
            } else {
                p.i0();
            }
            K.d_2.V(p, setMeasurePolicy, contentBoxPolicy);
            K.d_2.V(p, setLocals, contentBoxLocals);
            if (p.O || !e4.j_2.a(p.L(), contentBoxKeyHash)) {
                U.v.s(contentBoxKeyHash, p, contentBoxKeyHash, setKeyHash);
            }
            K.d_2.V(p, setModifier, contentBoxMaterialized);
            // The content box's focus target uses sidebarFocus, and its FocusPropertiesBinder is
            // rebuilt by the same group-value-4 test as above.
            W.o_2 focusRequester2 = androidx.compose.ui.focus.a_2.b(companion, sidebarFocus);
            p.V(446801309);
            boolean sidebarFocusChanged2 = sidebarFocusBits == 4;
            Object rememberedValue3 = p.L();
            if (sidebarFocusChanged2 || rememberedValue3 == empty) {
                rememberedValue3 = new FocusPropertiesBinder(onOkWithIdx, sidebarFocus, 1);
                p.f0(rememberedValue3);
            }
            c_2 onOk = (c_2) rememberedValue3;
            p.p(false);
            // dirty & 0x380 passes onCurrentPlaying's group on unshifted, and 0x30 is ORed in as
            // well.
            StatusChip(dirty & 0x380 | 0x30, p, androidx.compose.ui.focus.a_2.a(focusRequester2, onOk), onCurrentPlaying, true);
            p.p(true);
            // The two closes end the content box and then the row, so the hint below lands
            // directly in the outer column.
            p.p(true);

            p.V(-1796347994);
            // Hint shown while there is no content focus target.
            if (contentFocus == null) {
                h1_2.b(E4.l_2.a0(2131755341, p), null, P_2.d(4286617269L), E4.l_2.J(13), null, 0L, null, 0L, 0, false,
                        0, 0, null, p, 3456, 0, 131058);
            }
            p.p(false);
            p.p(true);
        }
        q0_2 endRestartGroup = p.u();
        if (endRestartGroup != null) {
            // The restart lambda keeps the caller's i rather than dirty, so a restarted call works
            // out the comparisons again.
            endRestartGroup.d = new DelegatingBlockInvoker(sidebarFocus, contentFocus, onCurrentPlaying, onChannelClick, i);
        }
    }

    /**
     * Draws a full-width Q_2.f surface with corner size 22, a fill colour, a 1-wide b_2.b stroke
     * and LiveTvStateLambdas.loadingLambda as its lambda argument. Its only flag is i, so it skips
     * only when i is 0 and p.C() is true; ItemSelector(i) becomes the restart lambda.
     */
    public static final void Separator(int i, K.p_2 p) {
        p.X(-1956297774);
        if (i == 0 && p.C()) {
            p.Q();
        } else {
            W.o_2 modifier$iv = androidx.compose.foundation.layout.c_2.e(W.l_2.g, 1.0F);
            long jD$iv = P_2.d(4279245352L);
            long jD$iv$iv = P_2.d(4280762719L);
            Q_2.f(modifier$iv, e_2.a(22), jD$iv, 0L, b_2.b(1, jD$iv$iv), 0.0F, LiveTvStateLambdas.loadingLambda, p, 1597830, 40);
        }
        q0_2 endRestartGroup = p.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ItemSelector(i);
        }
    }

    /**
     * Maps the ordinal of type to a group key and a string resource id, reads the string through
     * U.v.g inside that group, then closes the outer group opened by p.V. Only ordinals 0 to 7
     * produce a label, and a null type fails at type.ordinal().
     */
    public static final String getLabelForType(OverlayPanel type, K.p_2 p) {
        p.V(-728605136);
        int groupKey;
        int nameResourceId;
        switch (type.ordinal()) {
            case 0 -> {
                groupKey = -129900407;
                nameResourceId = 2131755241;
            }
            case 1 -> {
                groupKey = -129915863;
                nameResourceId = 2131755333;
            }
            case 2 -> {
                groupKey = -129913652;
                nameResourceId = 2131755327;
            }
            case 3 -> {
                groupKey = -129911380;
                nameResourceId = 2131755244;
            }
            case 4 -> {
                groupKey = -129909108;
                nameResourceId = 2131755222;
            }
            case 5 -> {
                groupKey = -129906836;
                nameResourceId = 2131755218;
            }
            case 6 -> {
                groupKey = -129904564;
                nameResourceId = 2131755264;
            }
            case 7 -> {
                groupKey = -129902424;
                nameResourceId = 2131755220;
            }
            default -> {
                // Any other ordinal opens and closes its own group, so the group count stays
                // balanced before A0.e_2 is thrown.
                p.V(-129916769);
                p.p(false);
                throw new A0.e_2(0);
            }
        }
        // For example, ordinal 2 gives key -129913652 and resource 2131755327 here.
        String label = U.v.g(p, groupKey, nameResourceId, p, false);
        p.p(false);
        return label;
    }

    /**
     * A scale of exactly 1 returns the receiver itself, so no extra element is chained. Any other
     * value, including 0 or a negative, goes to the androidx.compose.ui.graphics a_2.b call with
     * the same factor in both scale arguments.
     */
    public static final W.o_2 scaleModifier(W.o_2 $this$scaleModifier, float scale) {
        if (scale == 1.0F && scale == 1.0F) {
            return $this$scaleModifier;
        }
        return androidx.compose.ui.graphics.a_2.b($this$scaleModifier, scale, scale, 0.0F, null, 131068);
    }

    /**
     * Flag 33 is Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at start or end is not
     * coloured. P_2.z converts the long colour for ForegroundColorSpan. start and end are passed
     * through unchecked, and setSpan rejects ranges that fall outside the text.
     */
    public static final void setForegroundColorSpan(Spannable spannable, long color, int start, int end) {
        // 16L is the unspecified colour.
        if (color != 16L) {
            spannable.setSpan(new ForegroundColorSpan(P_2.z(color)), start, end, 33);
        }
    }

    public static final void setFontSizeSpan(Spannable spannable, long size, Q0.b_2 density, int start, int end) {
        long type = Q0.m_2.b(size);
        // 4294967296L is the sp unit type, 8589934592L the em unit type.
        if (Q0.n_2.a(type, 4294967296L)) {
            // density.a0 turns the sp size into a float, and g4.a_2.O makes that an int; the false
            // argument tells AbsoluteSizeSpan the int is in pixels.
            spannable.setSpan(new AbsoluteSizeSpan(g4.a_2.O(density.a0(size)), false), start, end, 33);
            return;
        }
        if (Q0.n_2.a(type, 8589934592L)) {
            // The em value becomes a RelativeSizeSpan factor, so 1.5 makes the range 1.5 times its
            // surrounding size; any other unit type adds no span.
            float fontScale = Q0.m_2.c(size);
            spannable.setSpan(new RelativeSizeSpan(fontScale), start, end, 33);
        }
    }
}
