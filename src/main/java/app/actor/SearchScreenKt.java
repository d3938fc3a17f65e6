/*
 * Renders a search screen with Jetpack Compose, plus a few plain string and cast helpers.
 * searchScreen drives the flow. It reads movie and series snapshots from StreamCache and
 * SeriesCache and flattens their groups into item-and-group pairs. It then filters those pairs
 * either by the typed query or, when an actor is given, by cached cast metadata merged with lists
 * that a SeriesCoroutine loader fills. The chosen lists go to result rows through
 * ResultRowContent, while searchField, sectionHeader, posterCard and seriesCard draw the field,
 * headings and focus-animated cards. Each composer-taking function compares per-parameter bit
 * fields of changed to decide whether its body may be skipped, then hands a restart object holding
 * its original arguments to the scope from composer.u().
 */
package app.actor;

import app.home.CallbackAction;
import app.cards.CardTransformBlock;
import app.home.GraphicsLayerBlock;
import app.cards.SeriesCardRestart;
import app.cards.ShadowLayerBlock;
import app.cards.ShineLayerBlock;
import app.components.FocusRequestEffect;
import app.portal.FocusStateHandler;
import app.portal.LabelContent;
import app.components.PosterCardRestart;
import app.metadata.CastMember;
import app.metadata.LanguageTags;
import app.metadata.MetadataCache;
import app.metadata.MovieMetadata;
import app.metadata.MovieRepository;
import app.metadata.SeriesCoroutine;
import app.metadata.SeriesMetadata;
import app.movies.Movie;
import app.catalog.StreamCache;
import app.movies.StreamCacheSnapshot;
import app.screens.SearchFieldRestart;
import app.screens.StateFactory;
import app.series.Series;
import app.catalog2.SeriesCache;
import app.series.SeriesCacheSnapshot;

import E0.J_2;

import I.h1_2;
import I.i1_2;
import I.j1_2;

import K.M0_2;
import K.U_2;
import K.a0_2;
import K.l0_2;
import K.l_2;
import K.q0_2;

import R3.m_2;
import R3.n_2;
import R3.s_2;

import U.v;

import W.o_2;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import b0.p_2;

import d0.H_2;
import d0.O_2;
import d0.P_2;
import d0.Z_2;
import d0.x_2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import t0.i;

import v0.k_2;

import w0.f0_2;

import x.D_2;

/**
 * Has no instance members: the four static fields are built once in the static block and shared by
 * every call into these functions.
 */
public abstract class SearchScreenKt {
    /**
     * Two-stop gradient from the first pair of P_2.d values. Despite the name, it fills the poster
     * area of both posterCard and seriesCard, not only movie cards.
     */
    public static final H_2 movieGradient;
    /**
     * Second two-stop gradient; searchScreen uses it as the background of the whole scrolling
     * column.
     */
    public static final H_2 seriesGradient;
    /**
     * Matches an optional opening parenthesis, a four-digit number whose first two digits are 19
     * or 20, an optional closing parenthesis and trailing whitespace, anchored at the end. So
     * 'alien (1979) ' and 'blade runner 2049' both match at the end, while '1984 remake' does not,
     * because the number is not last.
     */
    public static final m4.f_2 yearSuffixRegex;
    /**
     * normalizeTitle applies it after lower-casing, so upper-case letters never reach it. Any run
     * of other characters, including spaces, punctuation and accented letters such as é, counts as
     * one match.
     */
    public static final m4.f_2 nonAlphanumericRegex;

    static {
        // Both gradients are built the same way: a two-element array filled index 0 then index 1,
        // turned into a list by n_2.r0 and passed to S1.n_2.B. Keep the index order if the values
        // change.
        x_2[] cardColors = new x_2[2];
        long cardTop = P_2.d(4279903544L);
        cardColors[0] = new x_2(cardTop);
        long cardBottom = P_2.d(4278914842L);
        cardColors[1] = new x_2(cardBottom);
        movieGradient = S1.n_2.B(n_2.r0(cardColors));
        x_2[] screenColors = new x_2[2];
        long screenTop = P_2.d(4279047456L);
        screenColors[0] = new x_2(screenTop);
        long screenBottom = P_2.d(4278913805L);
        screenColors[1] = new x_2(screenBottom);
        seriesGradient = S1.n_2.B(n_2.r0(screenColors));
        // The pattern has no case-insensitive flag. It is only ever applied to lower-cased text,
        // where digits and parentheses are unaffected anyway.
        yearSuffixRegex = new m4.f_2("\\(?(19|20)\\d{2}\\)?\\s*$");
        // Only lower-case ASCII letters and digits are excluded. This relies on normalizeTitle
        // lower-casing with Locale.ROOT before it runs.
        nonAlphanumericRegex = new m4.f_2("[^a-z0-9]+");
    }

    /**
     * Draws the text field for the query. The caller supplies both the text and its change
     * callback, and only the focus flag that picks the border lives here. Field order in changed
     * is query (bits 1 to 3), onQueryChange (bits 4 to 6), then focusRequester (bits 7 to 9).
     */
    public static final void searchField(String query, d4.c_2 onQueryChange, p_2 focusRequester, K.p_2 composer,
            int changed) {
        composer.X(242527326);
        // Border width when focused. The unfocused width is the literal 1 in the border argument
        // below.
        int focusedBorderWidth = 2;
        int dirty;
        // When the caller left query's three bits at zero, they are filled with 4 if
        // composer.f(query) returns true and 2 otherwise. The caller's other bits are kept by the
        // OR.
        if ((changed & 6) == 0) {
            dirty = (composer.f(query) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Same scheme for onQueryChange, using 32 or 16 from composer.h, and for focusRequester,
        // using 256 or 128 from composer.f. A field the caller already set is left as it is.
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onQueryChange) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(focusRequester) ? 256 : 128;
        }
        // 0x93 is bit 0 plus the low bit of each field (1 + 2 + 16 + 128). 146 is 2 + 16 + 128, so
        // the body is skipped only when all three fields hold their 2-type value, bit 0 is clear,
        // and composer.C() returns true.
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            composer.V(667841836);
            // The focus flag is created as a false Boolean holder only while the slot still holds
            // the l_2.a marker. Later passes get the stored holder back, so the border colour
            // survives recomposition of this field.
            Object focusedSlot = composer.L();
            U_2 emptySlot = l_2.a;
            if (focusedSlot == emptySlot) {
                focusedSlot = K.d_2.M(Boolean.FALSE, U_2.l);
                composer.f0(focusedSlot);
            }
            a0_2 focused = (a0_2) focusedSlot;
            composer.p(false);
            // Text style and cursor brush are rebuilt on each run of the body from fixed values
            // and carry no state.
            J_2 textStyle = new J_2(P_2.d(4293783021L), E4.l_2.J(20), null, 0L, null, 0, 0L, 16777212);
            Z_2 cursorBrush = new Z_2(P_2.d(4281302262L));
            // The modifier order is: requester first, then the focus-change callback, then c_2.e
            // with 1.0F. The requester passed in by searchScreen is the same object its focus
            // effect receives.
            o_2 requesterModifier = androidx.compose.ui.focus.a_2.b(W.l_2.g, focusRequester);
            composer.V(667853764);
            Object focusCallback = composer.L();
            // FocusStateHandler tag 16 writes into focused. The cards below use tags 15 and 14
            // with their own flags, so the three callbacks never share a holder.
            if (focusCallback == emptySlot) {
                focusCallback = new FocusStateHandler(focused, 16);
                composer.f0(focusCallback);
            }
            d4.c_2 onFocusChanged = (d4.c_2) focusCallback;
            composer.p(false);
            o_2 fieldModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.ui.focus.a_2.c(requesterModifier, onFocusChanged), 1.0F);
            float cornerRadius = 10;
            // Border width and colour are both read from focused inside this call. A change of the
            // flag therefore changes the arguments passed to D.l_2.a. The label lambda gets the
            // query through LabelContent tag 2. The merged int keeps dirty's query bits (0xe) and
            // onQueryChange bits (0x70), plus fixed bits 0x6030000.
            D.l_2.a(query, onQueryChange,
                    androidx.compose.foundation.layout.a_2.h(b4.a_2.j(androidx.compose.foundation.a_2.b(E4.l_2.u(fieldModifier,
                    C.e_2.a(cornerRadius)), P_2.d(4279374360L), P_2.a),
                    !((Boolean) focused.getValue()).booleanValue() ? 1 : focusedBorderWidth,
                    P_2.d(((Boolean) focused.getValue()).booleanValue() ? 4283334616L : 4280953395L),
                    C.e_2.a(cornerRadius)), 20, 16),
                    false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush,
                    S.g_2.b(237064411, new LabelContent(2, query), composer),
                    composer, dirty & 0x70 | (dirty & 0xe | 0x6030000), 221184, 16088);
        }
        // The restart gets the caller's changed value, not dirty, so a rerun rebuilds the bit
        // fields from the same starting point.
        q0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new SearchFieldRestart(query, onQueryChange, focusRequester, changed);
        }
    }

    /**
     * Draws a focusable, clickable poster card built from layered boxes: shadow, glow, ring,
     * highlight, edge, poster, shine and a title scrim, all animated from one focus flag.
     * contentScale is never read in the body; the image is given the crop value instead, and that
     * crop value is what the restart receives after a full run.
     */
    public static final void posterCard(String title, String posterUrl, t0.j_2 contentScale, d4.a_2 onClick,
            K.p_2 composer, int changed) {
        composer.X(2079649033);
        // Fields: title 4 or 2, posterUrl 32 or 16, contentScale fixed to 0x180, onClick 2048 or
        // 1024. Because 0x180 includes the 128 bit, contentScale never stands in the way of the
        // skip test.
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(posterUrl) ? 32 : 16) | 0x180
                | (composer.h(onClick) ? 2048 : 1024);
        t0.j_2 usedScale;
        // 0x493 is 1 + 2 + 16 + 128 + 1024, and 1170 is the same sum without bit 0. A skip
        // therefore needs title, posterUrl and onClick to report no change, plus composer.C().
        if ((dirty & 0x493) == 1170 && composer.C()) {
            composer.Q();
            // On a skip no image is drawn in this pass, and the restart keeps the contentScale
            // that was passed in.
            usedScale = contentScale;
        } else {
            // This Context is read for one purpose only: building the image request below.
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.V(-1669895832);
            // Per-card focus flag, starting false and created once per slot like the one in
            // searchField. The animations, border colour and outer W.a_2.d value all read it.
            Object focusedSlot = composer.L();
            U_2 emptySlot = l_2.a;
            if (focusedSlot == emptySlot) {
                focusedSlot = K.d_2.M(Boolean.FALSE, U_2.l);
                composer.f0(focusedSlot);
            }
            a0_2 focused = (a0_2) focusedSlot;
            composer.p(false);
            Q0.b_2 density = (Q0.b_2) composer.k(f0_2.f);
            // liftPx, shadowBlurPx and depthPx are 9, 14 and 18 passed through density.x.
            // cornerRadius and innerCornerRadius serve both as shape sizes and as the inputs for
            // the last two.
            float liftPx = density.x(9);
            float cornerRadius = 14;
            float shadowBlurPx = density.x(cornerRadius);
            float innerCornerRadius = 18;
            float depthPx = density.x(innerCornerRadius);
            // Five animated values follow focused: scale 1.0 to 1.08, lift 0 to -liftPx, depth 0
            // to depthPx, glow 0 to 0.95 and shine 0 to 0.56. They share the spec r.d_2.o(140, 6,
            // null) and differ only by target and label.
            M0_2 scale = r.e_2.a(((Boolean) focused.getValue()).booleanValue() ? 1.08F : 1.0F, r.d_2.o(140, 6, null),
                    "search_poster_scale", composer);
            M0_2 lift = r.e_2.a(((Boolean) focused.getValue()).booleanValue() ? -liftPx : 0.0F, r.d_2.o(140, 6, null),
                    "search_poster_lift", composer);
            M0_2 depth = r.e_2.a(!((Boolean) focused.getValue()).booleanValue() ? 0.0F : depthPx, r.d_2.o(140, 6, null),
                    "search_poster_depth", composer);
            M0_2 glow = r.e_2.a(((Boolean) focused.getValue()).booleanValue() ? 0.95F : 0.0F, r.d_2.o(140, 6, null),
                    "search_poster_glow", composer);
            M0_2 shine = r.e_2.a(((Boolean) focused.getValue()).booleanValue() ? 0.56F : 0.0F, r.d_2.o(140, 6, null),
                    "search_poster_shine", composer);
            W.l_2 base = W.l_2.g;
            // The second argument to W.a_2.d is 1.0 while focused and 0.0 otherwise, the same
            // value seriesCard names focusAlpha. The sizes 128 and 170 match cardWidth and
            // cardHeight there.
            o_2 cardModifier = W.a_2.d(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.p(base, 128),
                    170), ((Boolean) focused.getValue()).booleanValue() ? 1.0F : 0.0F);
            composer.V(-1669850458);
            Object focusCallback = composer.L();
            if (focusCallback == emptySlot) {
                // Tag 15 binds this handler to this card's focused holder. It is created only once
                // per slot, so its binding to focused never changes.
                focusCallback = new FocusStateHandler(focused, 15);
                composer.f0(focusCallback);
            }
            d4.c_2 onFocusChanged = (d4.c_2) focusCallback;
            composer.p(false);
            o_2 focusModifier = androidx.compose.ui.focus.a_2.c(cardModifier, onFocusChanged);
            // Alias kept for the border drawn after the scrim box closes; it reads the same holder
            // as focused.
            M0_2 hasFocus = focused;
            // Click handling wraps the focus modifier, so onClick and the focus callback both sit
            // on the modifier of the outer box node.
            o_2 clickModifier = androidx.compose.foundation.a_2.f(7, androidx.compose.foundation.c_2.b(focusModifier, false, null, 3),
                    onClick, null, false);
            // Outer box node setup. If composer.O holds, composer.l receives nodeFactory;
            // otherwise composer.i0 runs. The setters then apply policy, locals, key hash and
            // modifier in that order. The key hash is applied only when composer.O holds or the
            // stored value differs from outerKey. The poster and scrim boxes repeat this sequence
            // with the same setters.
            t0.H_2 outerPolicy = x.o_2.e(W.b_2.k, false);
            int outerKey = composer.P;
            l0_2 outerLocals = composer.m();
            o_2 outerNodeModifier = W.a_2.c(composer, clickModifier);
            k_2 nodeFactory = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            v0.e_2 setPolicy = v0.f_2.e;
            K.d_2.V(composer, setPolicy, outerPolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V(composer, setLocals, outerLocals);
            v0.e_2 setKeyHash = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), outerKey)) {
                v.s(outerKey, composer, outerKey, setKeyHash);
            }
            v0.e_2 setModifier = v0.f_2.c;
            K.d_2.V(composer, setModifier, outerNodeModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            o_2 shadowBase = boxScope.b();
            composer.V(1984222545);
            // The shadow block is rebuilt when glow or shadowBlurPx reports a change, or when the
            // slot is empty. ShadowLayerBlock (tag 2 here, tag 1 in seriesCard) receives the glow
            // holder itself, not a value read from it.
            boolean shadowChanged = composer.f(glow) | composer.c(shadowBlurPx);
            Object shadowSlot = composer.L();
            if (shadowChanged || shadowSlot == emptySlot) {
                shadowSlot = new ShadowLayerBlock(shadowBlurPx, glow, 2);
                composer.f0(shadowSlot);
            }
            d4.c_2 shadowLayer = (d4.c_2) shadowSlot;
            composer.p(false);
            o_2 shadowModifier = androidx.compose.ui.graphics.a_2.a(shadowBase, shadowLayer);
            long shadowColor = x_2.b;
            // Shadow box fill is x_2.c(0.9F, shadowColor) with corner 20. shadowColor is reused
            // for the scrim further down.
            x.o_2.a(androidx.compose.foundation.a_2.b(shadowModifier, x_2.c(0.9F, shadowColor), C.e_2.a(20)), composer, 0);
            o_2 glowBase = boxScope.b();
            composer.V(1984235751);
            // The glow, ring, highlight and edge boxes share one rebuild rule: glow or lift
            // reports a change, or the slot is empty. They differ by GraphicsLayerBlock tags 8 to
            // 11; seriesCard uses 4 to 7.
            boolean glowChanged = composer.f(glow) | composer.f(lift);
            Object glowSlot = composer.L();
            if (glowChanged || glowSlot == emptySlot) {
                glowSlot = new GraphicsLayerBlock(glow, lift, 8);
                composer.f0(glowSlot);
            }
            d4.c_2 glowLayer = (d4.c_2) glowSlot;
            composer.p(false);
            o_2 glowModifier = androidx.compose.ui.graphics.a_2.a(glowBase, glowLayer);
            // Five glow stops run from P_2 values down to clearColor. clearColor is also reused by
            // the highlight, shine and scrim lists, so changing it affects all four.
            x_2[] glowColors = new x_2[5];
            long glowInner = P_2.d(4076403967L);
            glowColors[0] = new x_2(glowInner);
            long glowMiddle = P_2.d(3261511679L);
            glowColors[1] = new x_2(glowMiddle);
            long glowOuter = P_2.c(1883997183);
            glowColors[2] = new x_2(glowOuter);
            long glowEdge = P_2.c(609123839);
            glowColors[3] = new x_2(glowEdge);
            long clearColor = x_2.g;
            glowColors[4] = new x_2(clearColor);
            List glowStops = n_2.r0(glowColors);
            // The glow brush is an O_2 over glowStops with corner 28, the largest corner of the
            // stacked boxes.
            x.o_2.a(androidx.compose.foundation.a_2.a(glowModifier, new O_2(glowStops), C.e_2.a(28), 4), composer, 0);
            o_2 ringBase = boxScope.b();
            composer.V(1984257871);
            boolean ringChanged = composer.f(glow) | composer.f(lift);
            Object ringSlot = composer.L();
            if (ringChanged || ringSlot == emptySlot) {
                ringSlot = new GraphicsLayerBlock(glow, lift, 9);
                composer.f0(ringSlot);
            }
            d4.c_2 ringLayer = (d4.c_2) ringSlot;
            composer.p(false);
            // Ring box: stroke width 5, P_2.d colour and corner 22.
            x.o_2.a(b4.a_2.j(androidx.compose.ui.graphics.a_2.a(ringBase, ringLayer), 5, P_2.d(2154805503L), C.e_2.a(22)),
                    composer, 0);
            o_2 highlightBase = boxScope.b();
            composer.V(1984271431);
            boolean highlightChanged = composer.f(glow) | composer.f(lift);
            Object highlightSlot = composer.L();
            if (highlightChanged || highlightSlot == emptySlot) {
                highlightSlot = new GraphicsLayerBlock(glow, lift, 10);
                composer.f0(highlightSlot);
            }
            d4.c_2 highlightLayer = (d4.c_2) highlightSlot;
            composer.p(false);
            o_2 highlightModifier = androidx.compose.ui.graphics.a_2.a(highlightBase, highlightLayer);
            // Four highlight stops go from highlightColor at 0.98 through two P_2 values to
            // clearColor. The shape uses innerCornerRadius (18), as does the edge stroke below.
            x_2[] highlightColors = new x_2[4];
            long highlightColor = x_2.d;
            long highlightStart = x_2.c(0.98F, highlightColor);
            highlightColors[0] = new x_2(highlightStart);
            long highlightMiddle = P_2.d(3434733055L);
            highlightColors[1] = new x_2(highlightMiddle);
            long highlightEnd = P_2.c(1717876479);
            highlightColors[2] = new x_2(highlightEnd);
            highlightColors[3] = new x_2(clearColor);
            List highlightStops = n_2.r0(highlightColors);
            x.o_2.a(androidx.compose.foundation.a_2.a(highlightModifier, new O_2(highlightStops), C.e_2.a(innerCornerRadius), 4),
                    composer, 0);
            o_2 edgeBase = boxScope.b();
            composer.V(1984293390);
            boolean edgeChanged = composer.f(glow) | composer.f(lift);
            Object edgeSlot = composer.L();
            if (edgeChanged || edgeSlot == emptySlot) {
                edgeSlot = new GraphicsLayerBlock(glow, lift, 11);
                composer.f0(edgeSlot);
            }
            d4.c_2 edgeLayer = (d4.c_2) edgeSlot;
            composer.p(false);
            // Edge box: stroke width 2.5 with the same 18 corner as the highlight.
            x.o_2.a(b4.a_2.j(androidx.compose.ui.graphics.a_2.a(edgeBase, edgeLayer), (float) 2.5, P_2.d(3186160895L),
                    C.e_2.a(innerCornerRadius)), composer, 0);
            o_2 posterBase = boxScope.b();
            composer.V(1984307050);
            // The poster transform depends on all three of scale, lift and depth.
            // CardTransformBlock is tag 2 here and tag 1 in seriesCard.
            boolean transformChanged = composer.f(scale) | composer.f(lift) | composer.f(depth);
            Object transformSlot = composer.L();
            if (transformChanged || transformSlot == emptySlot) {
                transformSlot = new CardTransformBlock(scale, lift, depth, 2);
                composer.f0(transformSlot);
            }
            d4.c_2 transformLayer = (d4.c_2) transformSlot;
            composer.p(false);
            // The poster box is filled with movieGradient inside cornerRadius 14. E4.l_2.u gets
            // the same 14 corner shape as the fill.
            o_2 posterModifier = E4.l_2.u(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.a(posterBase,
                    transformLayer), movieGradient, C.e_2.a(cornerRadius), 4), C.e_2.a(cornerRadius));
            t0.H_2 posterPolicy = x.o_2.e(W.b_2.m, false);
            int posterKey = composer.P;
            l0_2 posterLocals = composer.m();
            o_2 posterNodeModifier = W.a_2.c(composer, posterModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setPolicy, posterPolicy);
            K.d_2.V(composer, setLocals, posterLocals);
            if (composer.O || !e4.j_2.a(composer.L(), posterKey)) {
                v.s(posterKey, composer, posterKey, setKeyHash);
            }
            K.d_2.V(composer, setModifier, posterNodeModifier);
            // The image group is opened and closed on each full run, but the image call happens
            // only for a non-null posterUrl that passes the m4.h_2.r0 test. Without it,
            // movieGradient remains the poster background under the shine, scrim and title.
            composer.V(1584557172);
            t0.h_2 crop = i.a;
            if (posterUrl != null && !m4.h_2.r0(posterUrl)) {
                // The request gets posterUrl as c, ENABLED for both l and m, and f3.b_2.a as g.
                // title goes beside it to T2.o_2.b. dirty << 3 & 0x70 moves title's bits from the
                // first field into the second-argument field of that call, e.g. 4 becomes 32.
                c3.h_2 request = new c3.h_2(context);
                request.c = posterUrl;
                request.l = request.m = c3.b_2.ENABLED;
                request.g = f3.b_2.a;
                T2.o_2.b(request.a(), title, W.a_2.d(boxScope.b(), 1.0F), crop, composer, dirty << 3 & 0x70 | 0x180000);
            }
            composer.p(false);
            // Shine strip: aligned W.b_2.i, with 0.74 and 118 passed to the size modifiers and 3.0
            // to W.a_2.d. The scrim uses 2.0 there, and the closing border uses 4.0.
            o_2 shineBase = W.a_2.d(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(boxScope.a(base,
                    W.b_2.i), 0.74F), 118), 3.0F);
            composer.V(1584582501);
            // ShineLayerBlock (tag 2 here, tag 1 in seriesCard) depends only on shine, so glow and
            // lift changes leave it alone.
            boolean shineChanged = composer.f(shine);
            Object shineSlot = composer.L();
            if (shineChanged || shineSlot == emptySlot) {
                shineSlot = new ShineLayerBlock(shine, 2);
                composer.f0(shineSlot);
            }
            d4.c_2 shineLayer = (d4.c_2) shineSlot;
            composer.p(false);
            o_2 shineModifier = androidx.compose.ui.graphics.a_2.a(shineBase, shineLayer);
            // Shine stops start and end at clearColor, with highlightColor at 0.72, 0.22 and 0.08
            // between them.
            x_2[] shineColors = new x_2[5];
            shineColors[0] = new x_2(clearColor);
            long shineBright = x_2.c(0.72F, highlightColor);
            shineColors[1] = new x_2(shineBright);
            long shineSoft = x_2.c(0.22F, highlightColor);
            shineColors[2] = new x_2(shineSoft);
            long shineFaint = x_2.c(0.08F, highlightColor);
            shineColors[3] = new x_2(shineFaint);
            shineColors[4] = new x_2(clearColor);
            x.o_2.a(androidx.compose.foundation.a_2.a(shineModifier, S1.n_2.y(n_2.r0(shineColors)), null, 6), composer, 0);
            // The scrim is aligned W.b_2.n and filled with a gradient from clearColor to
            // shadowColor at 0.78. Padding 12 surrounds the title it hosts in its own box node.
            o_2 scrimBase = W.a_2.d(boxScope.a(androidx.compose.foundation.layout.c_2.e(base, 1.0F), W.b_2.n), 2.0F);
            x_2[] scrimColors = new x_2[2];
            scrimColors[0] = new x_2(clearColor);
            long scrimColor = x_2.c(0.78F, shadowColor);
            scrimColors[1] = new x_2(scrimColor);
            o_2 scrimModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(scrimBase,
                    S1.n_2.B(n_2.r0(scrimColors)), null, 6), 12);
            t0.H_2 scrimPolicy = x.o_2.e(W.b_2.g, false);
            int scrimKey = composer.P;
            l0_2 scrimLocals = composer.m();
            o_2 scrimNodeModifier = W.a_2.c(composer, scrimModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setPolicy, scrimPolicy);
            K.d_2.V(composer, setLocals, scrimLocals);
            if (composer.O || !e4.j_2.a(composer.L(), scrimKey)) {
                v.s(scrimKey, composer, scrimKey, setKeyHash);
            }
            K.d_2.V(composer, setModifier, scrimNodeModifier);
            long titleColor = P_2.d(4293783021L);
            // The title takes its base style from the theme entry j1_2.b and overrides colour with
            // titleColor and weight with J0.k_2.m. dirty & 0xe forwards title's own change bits.
            J_2 titleStyle = ((i1_2) composer.k(j1_2.b)).g;
            h1_2.b(title, null, titleColor, 0L, J0.k_2.m, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer,
                    dirty & 0xe | 0x30180, 3120, 55258);
            // Closes the scrim box. The border that follows is drawn inside the poster box, and
            // the next two p(true) calls close the poster box and then the outer box.
            composer.p(true);
            // The border colour switches on hasFocus between two P_2 values, using the same 14
            // corner as the poster.
            x.o_2.a(b4.a_2.j(W.a_2.d(boxScope.b(), 4.0F), 1,
                    ((Boolean) hasFocus.getValue()).booleanValue() ? P_2.d(2832067583L) : P_2.c(1429684823),
                    C.e_2.a(cornerRadius)), composer, 0);
            composer.p(true);
            composer.p(true);
            // Records the scale the image was given, so the restart reproduces it.
            usedScale = crop;
        }
        q0_2 scope = composer.u();
        if (scope != null) {
            // PosterCardRestart gets tag 1 and the original changed value.
            scope.d = new PosterCardRestart(title, posterUrl, usedScale, onClick, changed, 1);
        }
    }

    /**
     * Builds the whole screen. Back handling is tied to onExit; cached catalog pairs go through
     * query and actor filters; an actor loader runs; and a scrolling column shows a heading,
     * searchField and one of four content branches. A non-null actor switches the screen into cast
     * mode: query matches are still computed but are not shown.
     */
    public static final void searchScreen(String query, d4.c_2 onQueryChange, d4.e_2 onMovieResult,
            d4.e_2 onSeriesResult, d4.a_2 onExit, Category actor, K.p_2 composer, int changed) {
        // Shared mutation policy for the cast and loading holders created below.
        U_2 policy = U_2.l;
        composer.X(330898698);
        // Fields: query 4 or 2, onQueryChange 32 or 16, onMovieResult 256 or 128, onSeriesResult
        // 2048 or 1024, onExit 16384 or 8192, actor 131072 or 65536. Unlike searchField, these are
        // ORed in even when the caller already set the field.
        int dirty = changed | (composer.f(query) ? 4 : 2) | (composer.h(onQueryChange) ? 32 : 16)
                | (composer.h(onMovieResult) ? 256 : 128) | (composer.h(onSeriesResult) ? 2048 : 1024)
                | (composer.h(onExit) ? 16384 : 8192) | (composer.f(actor) ? 131072 : 65536);
        // 0x12493 is bit 0 plus the low bit of all six fields (1 + 2 + 16 + 128 + 1024 + 8192 +
        // 65536). 74898 is that sum minus 1, so skipping needs every field at its 2-type value.
        if ((0x12493 & dirty) == 74898 && composer.C()) {
            composer.Q();
        } else {
            composer.V(767679233);
            // 0xe000 is onExit's field, and 16384 marks a change. The back callback is rebuilt on
            // such a change or when the slot is empty, then passed to b3.g_2.a.
            int exitChanged = (0xe000 & dirty) == 16384 ? 1 : 0;
            Object backSlot = composer.L();
            U_2 emptySlot = l_2.a;
            if (exitChanged != 0 || backSlot == emptySlot) {
                backSlot = new CallbackAction(onExit, 2);
                composer.f0(backSlot);
            }
            d4.a_2 onBack = (d4.a_2) backSlot;
            composer.p(false);
            b3.g_2.a(0, 1, composer, onBack, false);
            composer.V(767680658);
            Object requesterSlot = composer.L();
            // The focus requester comes from the slot, or from A.u_2.c when the slot is empty. The
            // same object reaches searchField and FocusRequestEffect.
            p_2 focusRequester = (p_2) (requesterSlot == emptySlot ? A.u_2.c(composer) : requesterSlot);
            // Snapshots are read from StreamCache.instance and SeriesCache.instance only while
            // their slot is empty. A later pass keeps the first snapshot objects, and the pair
            // lists below rebuild only when composer.f reports those objects changed.
            Object movieSnapshotSlot = v.e(767682363, composer, false);
            if (movieSnapshotSlot == emptySlot) {
                movieSnapshotSlot = StreamCache.instance.snapshot();
                composer.f0(movieSnapshotSlot);
            }
            StreamCacheSnapshot movieSnapshot = (StreamCacheSnapshot) movieSnapshotSlot;
            Object seriesSnapshotSlot = v.e(767684414, composer, false);
            if (seriesSnapshotSlot == emptySlot) {
                seriesSnapshotSlot = SeriesCache.instance.snapshot();
                composer.f0(seriesSnapshotSlot);
            }
            SeriesCacheSnapshot seriesSnapshot = (SeriesCacheSnapshot) seriesSnapshotSlot;
            composer.p(false);
            composer.V(767686544);
            boolean movieSnapshotChanged = composer.f(movieSnapshot);
            Object moviePairsSlot = composer.L();
            if (movieSnapshotChanged || moviePairsSlot == emptySlot) {
                // Flattens the snapshot's group map. Each movie becomes a Q3.g_2 of (movie, group
                // name). A movie listed under two groups yields two pairs; the query and actor
                // steps later drop the repeats by id.
                Map groups = movieSnapshot.groups;
                ArrayList pairs = new ArrayList<>();
                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    String group = (String) entry.getKey();
                    Iterable items = (List) entry.getValue();
                    ArrayList grouped = new ArrayList<>(R3.o_2.y0(items, 10));
                    for (Movie movie : (Iterable<Movie>) items) {
                        grouped.add(new Q3.g_2(movie, group));
                    }
                    s_2.C0(grouped, pairs);
                }
                composer.f0(pairs);
                moviePairsSlot = pairs;
            }
            Iterable allMovies = (List) moviePairsSlot;
            composer.p(false);
            composer.V(767692181);
            boolean seriesSnapshotChanged = composer.f(seriesSnapshot);
            Object seriesPairsSlot = composer.L();
            // Same flattening for series. The list is assigned to the slot variable before it is
            // filled, which leads to the same stored result as the movie version.
            if (seriesSnapshotChanged || seriesPairsSlot == emptySlot) {
                Map groups = seriesSnapshot.groups;
                ArrayList pairs = new ArrayList<>();
                seriesPairsSlot = pairs;
                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    String group = (String) entry.getKey();
                    Iterable items = (List) entry.getValue();
                    ArrayList grouped = new ArrayList<>(R3.o_2.y0(items, 10));
                    for (Series series : (Iterable<Series>) items) {
                        grouped.add(new Q3.g_2(series, group));
                    }
                    s_2.C0(grouped, pairs);
                }
                composer.f0(seriesPairsSlot);
            }
            Iterable allSeries = (List) seriesPairsSlot;
            composer.p(false);
            composer.V(767698198);
            // query's field in dirty; 4 means composer.f reported a change. Both match lists reuse
            // this value.
            int queryDirty = dirty & 0xe;
            int movieQueryChanged = queryDirty == 4 ? 1 : 0;
            Object movieMatchesSlot = composer.L();
            R3.u_2 emptyList = R3.u_2.g;
            if (movieQueryChanged != 0 || movieMatchesSlot == emptySlot) {
                // Fewer than two characters after m4.h_2.L0 yields emptyList, so a one-character
                // query matches nothing in either list.
                if (m4.h_2.L0(query).toString().length() < 2) {
                    movieMatchesSlot = emptyList;
                } else {
                    String trimmedQuery = m4.h_2.L0(query).toString();
                    ArrayList matches = new ArrayList<>();
                    // Because of the && order, an id is recorded only when the title passes
                    // m4.h_2.g0 with the query and true. The first matching pair per id is kept,
                    // so a movie in two groups appears with whichever group the map yields first.
                    HashSet seenIds = new HashSet<>();
                    for (Object pair : allMovies) {
                        if (m4.h_2.g0(((Movie) ((Q3.g_2) pair).g).title, trimmedQuery, true)
                                && seenIds.add(((Movie) ((Q3.g_2) pair).g).id)) {
                            matches.add(pair);
                        }
                    }
                    movieMatchesSlot = m_2.Y0(matches, 30);
                }
                composer.f0(movieMatchesSlot);
            }
            List movieMatches = (List) movieMatchesSlot;
            composer.p(false);
            composer.V(767705206);
            // Series matching follows the movie rules: the same two-character threshold, id
            // deduplication and m_2.Y0 with 30.
            int seriesQueryChanged = queryDirty == 4 ? 1 : 0;
            Object seriesMatchesSlot = composer.L();
            if (seriesQueryChanged != 0 || seriesMatchesSlot == emptySlot) {
                if (m4.h_2.L0(query).toString().length() < 2) {
                    seriesMatchesSlot = emptyList;
                } else {
                    String trimmedQuery = m4.h_2.L0(query).toString();
                    ArrayList matches = new ArrayList<>();
                    HashSet seenIds = new HashSet<>();
                    for (Object pair : allSeries) {
                        if (m4.h_2.g0(((Series) ((Q3.g_2) pair).g).title, trimmedQuery, true)
                                && seenIds.add(((Series) ((Q3.g_2) pair).g).id)) {
                            matches.add(pair);
                        }
                    }
                    seriesMatchesSlot = m_2.Y0(matches, 30);
                }
                composer.f0(seriesMatchesSlot);
            }
            List seriesMatches = (List) seriesMatchesSlot;
            composer.p(false);
            composer.V(767715372);
            // actor's field in dirty; 131072 marks a change. It drives the actor lists, the cast
            // and loading resets, the loader, and the key passed with it.
            int actorDirty = dirty & 0x70000;
            // Rebuilt when actor changes or composer.f reports that allMovies differs. A null
            // actor gives emptyList without touching metadata.
            boolean actorMoviesChanged = actorDirty == 131072 | composer.f(allMovies);
            Object actorMoviesSlot = composer.L();
            if (actorMoviesChanged || actorMoviesSlot == emptySlot) {
                if (actor == null) {
                    actorMoviesSlot = emptyList;
                } else {
                    // The language from LanguageTags.tmdbLanguage is part of the MetadataCache
                    // key. Metadata stored under another language is not found, and that movie is
                    // left out.
                    String language = LanguageTags.tmdbLanguage();
                    ArrayList filtered = new ArrayList<>();
                    for (Object pair : allMovies) {
                        Movie movie = (Movie) ((Q3.g_2) pair).g;
                        MovieRepository repository = StreamCache.metadataRepository;
                        MetadataCache cache = repository.cache;
                        MovieMetadata metadata = (MovieMetadata) cache.entries.get(MetadataCache.key(movie, language));
                        // Missing metadata passes a null cast to hasCastMember, which returns
                        // false for it. Titles without cached metadata therefore never enter
                        // actorMovies.
                        if (hasCastMember(metadata != null ? metadata.cast : null, actor)) {
                            filtered.add(pair);
                        }
                    }
                    actorMoviesSlot = filtered;
                }
                composer.f0(actorMoviesSlot);
            }
            List actorMovies = (List) actorMoviesSlot;
            composer.p(false);
            composer.V(767726214);
            boolean actorSeriesChanged = actorDirty == 131072 | composer.f(allSeries);
            Object actorSeriesSlot = composer.L();
            if (actorSeriesChanged || actorSeriesSlot == emptySlot) {
                if (actor == null) {
                    actorSeriesSlot = emptyList;
                } else {
                    String language = LanguageTags.tmdbLanguage();
                    ArrayList filtered = new ArrayList<>();
                    actorSeriesSlot = filtered;
                    for (Object pair : allSeries) {
                        Series series = (Series) ((Q3.g_2) pair).g;
                        // Series metadata is looked up by series.id and language through
                        // SeriesCache.instance.metadataFor, rather than through a key built from
                        // the item.
                        SeriesMetadata metadata = SeriesCache.instance.metadataFor(series.id, language);
                        if (hasCastMember(metadata != null ? metadata.cast : null, actor)) {
                            filtered.add(pair);
                        }
                    }
                }
                composer.f0(actorSeriesSlot);
            }
            List actorSeries = (List) actorSeriesSlot;
            composer.p(false);
            composer.V(767742016);
            // The loaded cast lists are replaced by fresh emptyList holders whenever actor
            // changes, so results for a previous actor are not merged with the new one.
            int castMoviesReset = actorDirty == 131072 ? 1 : 0;
            Object castMoviesSlot = composer.L();
            if (castMoviesReset != 0 || castMoviesSlot == emptySlot) {
                castMoviesSlot = K.d_2.M(emptyList, policy);
                composer.f0(castMoviesSlot);
            }
            a0_2 castMovies = (a0_2) castMoviesSlot;
            composer.p(false);
            composer.V(767745219);
            int castSeriesReset = actorDirty == 131072 ? 1 : 0;
            Object castSeriesSlot = composer.L();
            if (castSeriesReset != 0 || castSeriesSlot == emptySlot) {
                castSeriesSlot = K.d_2.M(emptyList, policy);
                composer.f0(castSeriesSlot);
            }
            a0_2 castSeries = (a0_2) castSeriesSlot;
            composer.p(false);
            composer.V(767748506);
            int loadingReset = actorDirty == 131072 ? 1 : 0;
            Object loadingSlot = composer.L();
            if (loadingReset != 0 || loadingSlot == emptySlot) {
                // loading starts true only when actor and actor.id are both non-null. An actor
                // with a null id starts false, so unless the loader changes it, empty lists show
                // the no-titles message straight away.
                loadingSlot = K.d_2.M((actor != null ? actor.id : null) != null, policy);
                composer.f0(loadingSlot);
            }
            M0_2 loading = (a0_2) loadingSlot;
            composer.p(false);
            composer.V(767752893);
            // The loader is rebuilt when actor changes, or when composer.f or composer.h reports a
            // change in the loading holder, either pair list, or either cast holder. It is
            // SeriesCoroutine with tag 3.
            boolean loaderChanged = actorDirty == 131072 | composer.f(loading) | composer.h(allMovies) | composer.h(allSeries)
                    | composer.f(castMovies) | composer.f(castSeries);
            Object loaderSlot = composer.L();
            if (loaderChanged || loaderSlot == emptySlot) {
                loaderSlot = new SeriesCoroutine(actor, loading, allMovies, allSeries, castMovies, castSeries, null, 3);
                composer.f0(loaderSlot);
            }
            d4.e_2 loader = (d4.e_2) loaderSlot;
            composer.p(false);
            // K.d_2.f receives the loader together with actor.
            K.d_2.f(composer, loader, actor);
            // The cast value is read here, before the merge. A new list in the holder that
            // composer.f reports as different reruns the merge.
            List castMovieValue = (List) castMovies.getValue();
            composer.V(767794483);
            boolean actorMoviesDirty = composer.f(actorMovies);
            boolean shownMoviesChanged = composer.f(castMovieValue) | actorMoviesDirty;
            Object shownMoviesSlot = composer.L();
            if (shownMoviesChanged || shownMoviesSlot == emptySlot) {
                // combined is built by m_2.U0 from actorMovies and the loaded cast list. Walking
                // it by index keeps its order and drops repeated movie ids. A title found both
                // from cached metadata and by the loader appears once, at its first position.
                ArrayList combined = m_2.U0(actorMovies, (List) castMovies.getValue());
                HashSet seenIds = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                int size = combined.size();
                int index = 0;
                while (index < size) {
                    Object pair = combined.get(index);
                    index++;
                    if (seenIds.add(((Movie) ((Q3.g_2) pair).g).id)) {
                        unique.add(pair);
                    }
                }
                // 40 here versus 30 for query matches; both go through m_2.Y0.
                shownMoviesSlot = m_2.Y0(unique, 40);
                composer.f0(shownMoviesSlot);
            }
            List shownMovies = (List) shownMoviesSlot;
            composer.p(false);
            List castSeriesValue = (List) castSeries.getValue();
            composer.V(767799251);
            boolean actorSeriesDirty = composer.f(actorSeries);
            boolean shownSeriesChanged = composer.f(castSeriesValue) | actorSeriesDirty;
            Object shownSeriesSlot = composer.L();
            if (shownSeriesChanged || shownSeriesSlot == emptySlot) {
                // Series version of the merge, with the same first-occurrence rule keyed on series
                // id.
                ArrayList combined = m_2.U0(actorSeries, (List) castSeries.getValue());
                HashSet seenIds = new HashSet<>();
                ArrayList unique = new ArrayList<>();
                int size = combined.size();
                int index = 0;
                while (index < size) {
                    Object pair = combined.get(index);
                    index++;
                    if (seenIds.add(((Series) ((Q3.g_2) pair).g).id)) {
                        unique.add(pair);
                    }
                }
                shownSeriesSlot = m_2.Y0(unique, 40);
                composer.f0(shownSeriesSlot);
            }
            List shownSeries = (List) shownSeriesSlot;
            composer.p(false);
            // Both row states are created before the branches, so the actor rows and the query
            // rows share movieRowState and seriesRowState.
            y.v movieRowState = y.y_2.a(0, composer, 3);
            y.v seriesRowState = y.y_2.a(0, composer, 3);
            Object[] noInputs = new Object[0];
            composer.V(767807790);
            Object factorySlot = composer.L();
            if (factorySlot == emptySlot) {
                factorySlot = new StateFactory(12);
                composer.f0(factorySlot);
            }
            d4.a_2 initialFocusState = (d4.a_2) factorySlot;
            composer.p(false);
            // focusRequested comes from n0.c_2.a0 with no inputs and the StateFactory tag 12
            // initializer.
            a0_2 focusRequested = (a0_2) n0.c_2.a0(noInputs, null, initialFocusState, composer, 3072, 6);
            composer.V(767809542);
            boolean focusStateChanged = composer.f(focusRequested);
            Object focusEffectSlot = composer.L();
            // FocusRequestEffect holds focusRequested and the focus requester and is rebuilt only
            // when composer.f reports a new holder. It goes to K.d_2.f with the constant Q3.o_2.a
            // instead of actor or query.
            if (focusStateChanged || focusEffectSlot == emptySlot) {
                focusEffectSlot = new FocusRequestEffect(focusRequested, focusRequester, null);
                composer.f0(focusEffectSlot);
            }
            d4.e_2 focusEffect = (d4.e_2) focusEffectSlot;
            composer.p(false);
            K.d_2.f(composer, focusEffect, Q3.o_2.a);
            // seriesGradient is the column background, and b4.b_2.w0 gets the state from
            // b4.b_2.e0.
            o_2 scrollModifier = b4.b_2.w0(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.c,
                    seriesGradient, null, 6), b4.b_2.e0(composer));
            float sectionGap = 28;
            // sectionGap (28) is passed here with 56 and reused as the spacer between the movie
            // and series rows.
            o_2 columnModifier = androidx.compose.foundation.layout.a_2.h(scrollModifier, 56, sectionGap);
            x.u_2 columnPolicy = x.s_2.a(x.i.c, W.b_2.s, composer, 0);
            int columnKey = composer.P;
            l0_2 columnLocals = composer.m();
            o_2 columnNodeModifier = W.a_2.c(composer, columnModifier);
            k_2 nodeFactory = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, v0.f_2.e, columnPolicy);
            K.d_2.V(composer, v0.f_2.d, columnLocals);
            v0.e_2 setKeyHash = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), columnKey)) {
                v.s(columnKey, composer, columnKey, setKeyHash);
            }
            K.d_2.V(composer, v0.f_2.c, columnNodeModifier);
            // The heading text comes from resource 2131755372, with size 24 and letter spacing 0.5
            // from E4.l_2.I.
            String heading = E4.l_2.a0(2131755372, composer);
            long headingColor = P_2.d(4293783021L);
            long headingSize = E4.l_2.J(24);
            J0.k_2 bold = J0.k_2.l;
            h1_2.b(heading, null, headingColor, headingSize, bold, E4.l_2.I(0.5), null, 0L, 0, false, 0, 0, null, composer,
                    12782976, 0, 130898);
            float rowSpacing = 14;
            W.l_2 base = W.l_2.g;
            x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, rowSpacing));
            // searchField receives dirty's query and onQueryChange bits plus 0x180 for the
            // requester. That value includes the 128 bit of searchField's skip mask, so the
            // requester never prevents a skip there.
            searchField(query, onQueryChange, focusRequester, composer, queryDirty | 0x180 | dirty & 0x70);
            x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, 24));
            // The actor check comes first, so with an actor present the typed query affects
            // nothing shown in this pass.
            if (actor != null) {
                String actorName = actor.name;
                composer.V(671776082);
                // actor.name must be non-null here, since String.concat throws on a null argument.
                // It is also used in the messages below.
                h1_2.b("Titles with ".concat(actorName), null, P_2.d(4293783021L), E4.l_2.J(18), bold, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 200064, 0, 131026);
                x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, 16));
                boolean noMovies = shownMovies.isEmpty();
                boolean noSeries = shownSeries.isEmpty();
                composer.V(-116859441);
                // The movie header and row appear only when shownMovies has entries. The
                // sectionGap spacer follows only when series will also appear, so a lone movie row
                // gets no trailing gap.
                if (!noMovies) {
                    sectionHeader(0, composer, E4.l_2.a0(2131755331, composer));
                    x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, 12));
                    x.f_2 arrangement = new x.f_2(rowSpacing);
                    float edgePadding = 48;
                    D_2 contentPadding = androidx.compose.foundation.layout.a_2.a(edgePadding, edgePadding, 0.0F, 10);
                    composer.V(-116847928);
                    // The row content is rebuilt when composer.h reports a new list or
                    // onMovieResult's field (0x380) reads 256. ResultRowContent uses tag 0 for
                    // actor movies, 1 for actor series, and 2 and 3 for the query rows.
                    boolean rowChanged = composer.h(shownMovies) | (dirty & 0x380) == 256;
                    Object rowSlot = composer.L();
                    if (rowChanged || rowSlot == emptySlot) {
                        rowSlot = new ResultRowContent(shownMovies, onMovieResult, 0);
                        composer.f0(rowSlot);
                    }
                    d4.c_2 rowContent = (d4.c_2) rowSlot;
                    composer.p(false);
                    // Every result row uses padding 48 on both edges and arrangement spacing
                    // rowSpacing (14).
                    b3.g_2.g(null, movieRowState, contentPadding, arrangement, null, null, false, rowContent, composer,
                            24960, 233);
                    if (!noSeries) {
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, sectionGap));
                    }
                }
                composer.p(false);
                composer.V(-116829555);
                if (!noSeries) {
                    sectionHeader(0, composer, E4.l_2.a0(2131755334, composer));
                    x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, 12));
                    x.f_2 arrangement = new x.f_2(rowSpacing);
                    float edgePadding = 48;
                    D_2 contentPadding = androidx.compose.foundation.layout.a_2.a(edgePadding, edgePadding, 0.0F, 10);
                    composer.V(-116817975);
                    // 0x1c00 is onSeriesResult's field, and 2048 marks a change.
                    boolean rowChanged = composer.h(shownSeries) | (dirty & 0x1c00) == 2048;
                    Object rowSlot = composer.L();
                    if (rowChanged || rowSlot == emptySlot) {
                        rowSlot = new ResultRowContent(shownSeries, onSeriesResult, 1);
                        composer.f0(rowSlot);
                    }
                    d4.c_2 rowContent = (d4.c_2) rowSlot;
                    composer.p(false);
                    b3.g_2.g(null, seriesRowState, contentPadding, arrangement, null, null, false, rowContent, composer,
                            24960, 233);
                }
                composer.p(false);
                // With both lists empty, loading picks the text. While true, it is 'Searching
                // titles with ' plus the name plus an ellipsis; otherwise 'No titles with ' plus
                // the name plus ' found in your library.'.
                if (noMovies && noSeries) {
                    String prefix;
                    String suffix;
                    if ((Boolean) loading.getValue()) {
                        prefix = "Searching titles with ";
                        suffix = "\u2026";
                    } else {
                        prefix = "No titles with ";
                        suffix = " found in your library.";
                    }
                    // The message is built by A.u_2.i from prefix, actorName and suffix, in a
                    // P_2.d colour at size 15.
                    h1_2.b(A.u_2.i(prefix, actorName, suffix), null, P_2.d(4288716970L), E4.l_2.J(15), null, 0L, null, 0L,
                            0, false, 0, 0, null, composer, 3456, 0, 131058);
                }
                composer.p(false);
            } else if (query.length() == 0) {
                composer.V(674480181);
                h1_2.b(E4.l_2.a0(2131755373, composer), null, P_2.d(4288716970L), E4.l_2.J(15), null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3456, 0, 131058);
                composer.p(false);
            } else if (m4.h_2.L0(query).toString().length() < 2) {
                composer.V(674698452);
                h1_2.b(E4.l_2.a0(2131755368, composer), null, P_2.d(4288716970L), E4.l_2.J(15), null, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 3456, 0, 131058);
                composer.p(false);
            } else {
                composer.V(674950668);
                // Normal query mode: the rows show movieMatches and seriesMatches, following the
                // same gap and header rules as the actor branch.
                boolean noMovies = movieMatches.isEmpty();
                boolean noSeries = seriesMatches.isEmpty();
                composer.V(-116771961);
                if (!noMovies) {
                    sectionHeader(0, composer, E4.l_2.a0(2131755331, composer));
                    x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, 12));
                    x.f_2 arrangement = new x.f_2(rowSpacing);
                    float edgePadding = 48;
                    D_2 contentPadding = androidx.compose.foundation.layout.a_2.a(edgePadding, edgePadding, 0.0F, 10);
                    composer.V(-116760598);
                    boolean rowChanged = composer.h(movieMatches) | (dirty & 0x380) == 256;
                    Object rowSlot = composer.L();
                    if (rowChanged || rowSlot == emptySlot) {
                        rowSlot = new ResultRowContent(movieMatches, onMovieResult, 2);
                        composer.f0(rowSlot);
                    }
                    d4.c_2 rowContent = (d4.c_2) rowSlot;
                    composer.p(false);
                    b3.g_2.g(null, movieRowState, contentPadding, arrangement, null, null, false, rowContent, composer,
                            24960, 233);
                    if (!noSeries) {
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, sectionGap));
                    }
                }
                composer.p(false);
                composer.V(-116742326);
                if (!noSeries) {
                    sectionHeader(0, composer, E4.l_2.a0(2131755334, composer));
                    x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(base, 12));
                    x.f_2 arrangement = new x.f_2(rowSpacing);
                    float edgePadding = 48;
                    D_2 contentPadding = androidx.compose.foundation.layout.a_2.a(edgePadding, edgePadding, 0.0F, 10);
                    composer.V(-116730901);
                    boolean rowChanged = composer.h(seriesMatches) | (dirty & 0x1c00) == 2048;
                    Object rowSlot = composer.L();
                    if (rowChanged || rowSlot == emptySlot) {
                        rowSlot = new ResultRowContent(seriesMatches, onSeriesResult, 3);
                        composer.f0(rowSlot);
                    }
                    d4.c_2 rowContent = (d4.c_2) rowSlot;
                    composer.p(false);
                    b3.g_2.g(null, seriesRowState, contentPadding, arrangement, null, null, false, rowContent, composer,
                            24960, 233);
                }
                composer.p(false);
                // When neither list has matches, resource 2131755370 is formatted with the raw,
                // unprocessed query.
                if (noMovies && noSeries) {
                    h1_2.b(E4.l_2.b0(2131755370, new Object[]{query}, composer), null, P_2.d(4288716970L), E4.l_2.J(15),
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 3456, 0, 131058);
                }
                composer.p(false);
            }
            // Closes the column node opened for the heading, field and branch content.
            composer.p(true);
        }
        q0_2 scope = composer.u();
        if (scope != null) {
            // The restart stores all six arguments and the caller's changed value.
            scope.d = new SearchScreenRestart(query, onQueryChange, onMovieResult, onSeriesResult, onExit, actor, changed);
        }
    }

    /**
     * Draws a series card that matches posterCard layer for layer, but takes no content scale. Its
     * size comes from cardWidth and cardHeight, its blocks use tags 1 and 4 to 7, and its restart
     * carries no scale. Field order is title, posterUrl, onClick; the 0x93 and 146 skip test works
     * as in searchField.
     */
    public static final void seriesCard(String title, String posterUrl, d4.a_2 onClick, K.p_2 composer, int changed) {
        composer.X(1208579748);
        int dirty = changed | (composer.f(title) ? 4 : 2) | (composer.f(posterUrl) ? 32 : 16)
                | (composer.h(onClick) ? 256 : 128);
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            Context context = (Context) composer.k(AndroidCompositionLocals_androidKt.b);
            composer.V(-1001581006);
            Object focusedSlot = composer.L();
            U_2 emptySlot = l_2.a;
            if (focusedSlot == emptySlot) {
                focusedSlot = K.d_2.M(Boolean.FALSE, U_2.l);
                composer.f0(focusedSlot);
            }
            a0_2 focused = (a0_2) focusedSlot;
            composer.p(false);
            Q0.b_2 density = (Q0.b_2) composer.k(f0_2.f);
            // Same pixel inputs as posterCard: 9, 14 and 18 through density.x. The animated values
            // also match, under labels with the search_series prefix.
            float liftPx = density.x(9);
            float cornerRadius = 14;
            float shadowBlurPx = density.x(cornerRadius);
            float innerCornerRadius = 18;
            float depthPx = density.x(innerCornerRadius);
            M0_2 scale = r.e_2.a(((Boolean) focused.getValue()).booleanValue() ? 1.08F : 1.0F, r.d_2.o(140, 6, null),
                    "search_series_scale", composer);
            M0_2 lift = r.e_2.a(((Boolean) focused.getValue()).booleanValue() ? -liftPx : 0.0F, r.d_2.o(140, 6, null),
                    "search_series_lift", composer);
            M0_2 depth = r.e_2.a(!((Boolean) focused.getValue()).booleanValue() ? 0.0F : depthPx, r.d_2.o(140, 6, null),
                    "search_series_depth", composer);
            M0_2 glow = r.e_2.a(((Boolean) focused.getValue()).booleanValue() ? 0.95F : 0.0F, r.d_2.o(140, 6, null),
                    "search_series_glow", composer);
            M0_2 shine = r.e_2.a(((Boolean) focused.getValue()).booleanValue() ? 0.56F : 0.0F, r.d_2.o(140, 6, null),
                    "search_series_shine", composer);
            float cardWidth = 128;
            float cardHeight = 170;
            W.l_2 base = W.l_2.g;
            // A single c_2.k call with cardWidth and cardHeight sets the size. The image later
            // gets its own c_2.k with the same values, where posterCard uses boxScope.b().
            o_2 sizeModifier = androidx.compose.foundation.layout.c_2.k(base, cardWidth, cardHeight);
            // 1.0 while focused and 0.0 otherwise, passed to W.a_2.d.
            float focusAlpha;
            if ((Boolean) focused.getValue()) {
                focusAlpha = 1.0F;
            } else {
                focusAlpha = 0.0F;
            }
            o_2 cardModifier = W.a_2.d(sizeModifier, focusAlpha);
            composer.V(-1001536048);
            Object focusCallback = composer.L();
            if (focusCallback == emptySlot) {
                // Tag 14 binds this handler to the series card's own focused holder.
                focusCallback = new FocusStateHandler(focused, 14);
                composer.f0(focusCallback);
            }
            d4.c_2 onFocusChanged = (d4.c_2) focusCallback;
            composer.p(false);
            o_2 focusModifier = androidx.compose.ui.focus.a_2.c(cardModifier, onFocusChanged);
            M0_2 hasFocus = focused;
            o_2 clickModifier = androidx.compose.foundation.a_2.f(7, androidx.compose.foundation.c_2.b(focusModifier, false, null, 3),
                    onClick, null, false);
            // Outer box node, set up in the same order as in posterCard: policy, locals, key hash,
            // modifier. The poster and scrim boxes repeat it.
            t0.H_2 outerPolicy = x.o_2.e(W.b_2.k, false);
            int outerKey = composer.P;
            l0_2 outerLocals = composer.m();
            o_2 outerNodeModifier = W.a_2.c(composer, clickModifier);
            k_2 nodeFactory = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            v0.e_2 setPolicy = v0.f_2.e;
            K.d_2.V(composer, setPolicy, outerPolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V(composer, setLocals, outerLocals);
            v0.e_2 setKeyHash = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), outerKey)) {
                v.s(outerKey, composer, outerKey, setKeyHash);
            }
            v0.e_2 setModifier = v0.f_2.c;
            K.d_2.V(composer, setModifier, outerNodeModifier);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            o_2 shadowBase = boxScope.b();
            composer.V(1089425787);
            // Shadow rebuild rule as in posterCard, with ShadowLayerBlock tag 1.
            boolean shadowChanged = composer.f(glow) | composer.c(shadowBlurPx);
            Object shadowSlot = composer.L();
            if (shadowChanged || shadowSlot == emptySlot) {
                shadowSlot = new ShadowLayerBlock(shadowBlurPx, glow, 1);
                composer.f0(shadowSlot);
            }
            d4.c_2 shadowLayer = (d4.c_2) shadowSlot;
            composer.p(false);
            o_2 shadowModifier = androidx.compose.ui.graphics.a_2.a(shadowBase, shadowLayer);
            long shadowColor = x_2.b;
            x.o_2.a(androidx.compose.foundation.a_2.b(shadowModifier, x_2.c(0.9F, shadowColor), C.e_2.a(20)), composer, 0);
            o_2 glowBase = boxScope.b();
            composer.V(1089438993);
            // The glow, ring, highlight and edge boxes use GraphicsLayerBlock tags 4 to 7. They
            // are rebuilt when glow or lift reports a change, or when the slot is empty.
            boolean glowChanged = composer.f(glow) | composer.f(lift);
            Object glowSlot = composer.L();
            if (glowChanged || glowSlot == emptySlot) {
                glowSlot = new GraphicsLayerBlock(glow, lift, 4);
                composer.f0(glowSlot);
            }
            d4.c_2 glowLayer = (d4.c_2) glowSlot;
            composer.p(false);
            o_2 glowModifier = androidx.compose.ui.graphics.a_2.a(glowBase, glowLayer);
            x_2[] glowColors = new x_2[5];
            long glowInner = P_2.d(4076403967L);
            glowColors[0] = new x_2(glowInner);
            long glowMiddle = P_2.d(3261511679L);
            glowColors[1] = new x_2(glowMiddle);
            long glowOuter = P_2.c(1883997183);
            glowColors[2] = new x_2(glowOuter);
            long glowEdge = P_2.c(609123839);
            glowColors[3] = new x_2(glowEdge);
            long clearColor = x_2.g;
            glowColors[4] = new x_2(clearColor);
            List glowStops = n_2.r0(glowColors);
            x.o_2.a(androidx.compose.foundation.a_2.a(glowModifier, new O_2(glowStops), C.e_2.a(28), 4), composer, 0);
            o_2 ringBase = boxScope.b();
            composer.V(1089461113);
            boolean ringChanged = composer.f(glow) | composer.f(lift);
            Object ringSlot = composer.L();
            if (ringChanged || ringSlot == emptySlot) {
                ringSlot = new GraphicsLayerBlock(glow, lift, 5);
                composer.f0(ringSlot);
            }
            d4.c_2 ringLayer = (d4.c_2) ringSlot;
            composer.p(false);
            x.o_2.a(b4.a_2.j(androidx.compose.ui.graphics.a_2.a(ringBase, ringLayer), 5, P_2.d(2154805503L), C.e_2.a(22)),
                    composer, 0);
            o_2 highlightBase = boxScope.b();
            composer.V(1089474673);
            boolean highlightChanged = composer.f(glow) | composer.f(lift);
            Object highlightSlot = composer.L();
            if (highlightChanged || highlightSlot == emptySlot) {
                highlightSlot = new GraphicsLayerBlock(glow, lift, 6);
                composer.f0(highlightSlot);
            }
            d4.c_2 highlightLayer = (d4.c_2) highlightSlot;
            composer.p(false);
            o_2 highlightModifier = androidx.compose.ui.graphics.a_2.a(highlightBase, highlightLayer);
            x_2[] highlightColors = new x_2[4];
            long highlightColor = x_2.d;
            long highlightStart = x_2.c(0.98F, highlightColor);
            highlightColors[0] = new x_2(highlightStart);
            long highlightMiddle = P_2.d(3434733055L);
            highlightColors[1] = new x_2(highlightMiddle);
            long highlightEnd = P_2.c(1717876479);
            highlightColors[2] = new x_2(highlightEnd);
            highlightColors[3] = new x_2(clearColor);
            List highlightStops = n_2.r0(highlightColors);
            x.o_2.a(androidx.compose.foundation.a_2.a(highlightModifier, new O_2(highlightStops), C.e_2.a(innerCornerRadius), 4),
                    composer, 0);
            o_2 edgeBase = boxScope.b();
            composer.V(1089496632);
            boolean edgeChanged = composer.f(glow) | composer.f(lift);
            Object edgeSlot = composer.L();
            if (edgeChanged || edgeSlot == emptySlot) {
                edgeSlot = new GraphicsLayerBlock(glow, lift, 7);
                composer.f0(edgeSlot);
            }
            d4.c_2 edgeLayer = (d4.c_2) edgeSlot;
            composer.p(false);
            x.o_2.a(b4.a_2.j(androidx.compose.ui.graphics.a_2.a(edgeBase, edgeLayer), (float) 2.5, P_2.d(3186160895L),
                    C.e_2.a(innerCornerRadius)), composer, 0);
            o_2 posterBase = boxScope.b();
            composer.V(1089510292);
            // CardTransformBlock tag 1 depends on scale, lift and depth.
            boolean transformChanged = composer.f(scale) | composer.f(lift) | composer.f(depth);
            Object transformSlot = composer.L();
            if (transformChanged || transformSlot == emptySlot) {
                transformSlot = new CardTransformBlock(scale, lift, depth, 1);
                composer.f0(transformSlot);
            }
            d4.c_2 transformLayer = (d4.c_2) transformSlot;
            composer.p(false);
            // This background is also movieGradient, so both card kinds share the same poster-area
            // fill.
            o_2 posterModifier = E4.l_2.u(androidx.compose.foundation.a_2.a(androidx.compose.ui.graphics.a_2.a(posterBase,
                    transformLayer), movieGradient, C.e_2.a(cornerRadius), 4), C.e_2.a(cornerRadius));
            t0.H_2 posterPolicy = x.o_2.e(W.b_2.m, false);
            int posterKey = composer.P;
            l0_2 posterLocals = composer.m();
            o_2 posterNodeModifier = W.a_2.c(composer, posterModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setPolicy, posterPolicy);
            K.d_2.V(composer, setLocals, posterLocals);
            if (composer.O || !e4.j_2.a(composer.L(), posterKey)) {
                v.s(posterKey, composer, posterKey, setKeyHash);
            }
            K.d_2.V(composer, setModifier, posterNodeModifier);
            composer.V(641743278);
            // The image is requested under the same non-null and m4.h_2.r0 conditions as in
            // posterCard.
            if (posterUrl != null && !m4.h_2.r0(posterUrl)) {
                c3.h_2 request = new c3.h_2(context);
                request.c = posterUrl;
                request.l = request.m = c3.b_2.ENABLED;
                request.g = f3.b_2.a;
                // The scale argument is i.a passed directly. The flags 0x180180 plus title's bits
                // shifted left by three match posterCard's value.
                T2.o_2.b(request.a(), title, W.a_2.d(androidx.compose.foundation.layout.c_2.k(base, cardWidth, cardHeight), 1.0F),
                        i.a, composer, 0x180180 | dirty << 3 & 0x70);
            }
            composer.p(false);
            o_2 shineBase = W.a_2.d(androidx.compose.foundation.layout.c_2.g(androidx.compose.foundation.layout.c_2.e(boxScope.a(base,
                    W.b_2.i), 0.74F), 118), 3.0F);
            composer.V(641769103);
            boolean shineChanged = composer.f(shine);
            Object shineSlot = composer.L();
            if (shineChanged || shineSlot == emptySlot) {
                // ShineLayerBlock tag 1, rebuilt only when shine reports a change.
                shineSlot = new ShineLayerBlock(shine, 1);
                composer.f0(shineSlot);
            }
            d4.c_2 shineLayer = (d4.c_2) shineSlot;
            composer.p(false);
            o_2 shineModifier = androidx.compose.ui.graphics.a_2.a(shineBase, shineLayer);
            x_2[] shineColors = new x_2[5];
            shineColors[0] = new x_2(clearColor);
            long shineBright = x_2.c(0.72F, highlightColor);
            shineColors[1] = new x_2(shineBright);
            long shineSoft = x_2.c(0.22F, highlightColor);
            shineColors[2] = new x_2(shineSoft);
            long shineFaint = x_2.c(0.08F, highlightColor);
            shineColors[3] = new x_2(shineFaint);
            shineColors[4] = new x_2(clearColor);
            x.o_2.a(androidx.compose.foundation.a_2.a(shineModifier, S1.n_2.y(n_2.r0(shineColors)), null, 6), composer, 0);
            o_2 scrimBase = W.a_2.d(boxScope.a(androidx.compose.foundation.layout.c_2.e(base, 1.0F), W.b_2.n), 2.0F);
            x_2[] scrimColors = new x_2[2];
            scrimColors[0] = new x_2(clearColor);
            long scrimColor = x_2.c(0.78F, shadowColor);
            scrimColors[1] = new x_2(scrimColor);
            o_2 scrimModifier = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.a(scrimBase,
                    S1.n_2.B(n_2.r0(scrimColors)), null, 6), 12);
            t0.H_2 scrimPolicy = x.o_2.e(W.b_2.g, false);
            int scrimKey = composer.P;
            l0_2 scrimLocals = composer.m();
            o_2 scrimNodeModifier = W.a_2.c(composer, scrimModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setPolicy, scrimPolicy);
            K.d_2.V(composer, setLocals, scrimLocals);
            if (composer.O || !e4.j_2.a(composer.L(), scrimKey)) {
                v.s(scrimKey, composer, scrimKey, setKeyHash);
            }
            K.d_2.V(composer, setModifier, scrimNodeModifier);
            long titleColor = P_2.d(4293783021L);
            J_2 titleStyle = ((i1_2) composer.k(j1_2.b)).g;
            // Title text is set up as in posterCard; dirty & 0xe forwards title's field.
            h1_2.b(title, null, titleColor, 0L, J0.k_2.m, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer,
                    dirty & 0xe | 0x30180, 3120, 55258);
            // Closes the scrim box. The border is drawn in the poster box, which is closed next,
            // followed by the outer box.
            composer.p(true);
            x.o_2.a(b4.a_2.j(W.a_2.d(boxScope.b(), 4.0F), 1,
                    ((Boolean) hasFocus.getValue()).booleanValue() ? P_2.d(2832067583L) : P_2.c(1429684823),
                    C.e_2.a(cornerRadius)), composer, 0);
            composer.p(true);
            composer.p(true);
        }
        q0_2 scope = composer.u();
        if (scope != null) {
            // SeriesCardRestart carries no scale, since this card has no such parameter.
            scope.d = new SeriesCardRestart(title, posterUrl, onClick, changed);
        }
    }

    /**
     * Draws an upper-cased section title at size 17 with weight J0.k_2.m and letter spacing 1.4.
     * The parameter order (changed, composer, title) is reused by SectionHeaderRestart.
     */
    public static final void sectionHeader(int changed, K.p_2 composer, String title) {
        composer.X(649147411);
        // searchScreen passes 0 for changed, so the test hinges on composer.f(title). False gives
        // 2, which with composer.C() skips the body; true gives 4, and & 3 then yields 0.
        if ((((composer.f(title) ? 4 : 2) | changed) & 3) == 2 && composer.C()) {
            composer.Q();
        } else {
            // Locale.ROOT keeps the result independent of the device locale. Under a Turkish
            // default, String.toUpperCase() without it would map 'i' to a dotted capital I.
            String upperTitle = title.toUpperCase(Locale.ROOT);
            h1_2.b(upperTitle, null, P_2.d(4293454064L), E4.l_2.J(17), J0.k_2.m, E4.l_2.I(1.4), null, 0L, 0, false, 0, 0,
                    null, composer, 12782976, 0, 130898);
        }
        q0_2 scope = composer.u();
        if (scope != null) {
            // The restart gets tag 0 and the same changed and title.
            scope.d = new SectionHeaderRestart(changed, 0, title);
        }
    }

    // True when the title is known, or starts or ends with a known title of at least four characters as a whole word.
    public static final boolean matchesTitle(String title, HashSet titles) {
        // An empty title returns false even if the set contains the empty string.
        if (title.length() != 0) {
            if (!titles.contains(title)) {
                // With an empty set and no exact hit, the result is false without iterating.
                if (titles.isEmpty()) {
                    return false;
                }
                // The loop passes over candidates shorter than four characters and those that fail
                // all three tests. The first candidate that passes ends the loop and falls through
                // to true. Example: set {"it"}, title "it follows": the exact lookup misses and
                // "it" has two characters, so the result is false.
                Iterator iterator = titles.iterator();
                String candidate;
                do {
                    if (!iterator.hasNext()) {
                        return false;
                    }
                    candidate = (String) iterator.next();
                } while (candidate.length() < 4
                        || !title.equals(candidate) && !m4.o_2.c0(title, candidate.concat(" "), false)
                        && !m4.o_2.V(title, " ".concat(candidate), false));
            }
            return true;
        }
        return false;
    }

    // Lower-cases the title, drops a trailing year and reduces everything but letters and digits to single spaces.
    public static final String normalizeTitle(String title) {
        // Locale.ROOT keeps lower-casing independent of the device locale, which the a-z class of
        // nonAlphanumericRegex depends on.
        String lowerTitle = title.toLowerCase(Locale.ROOT);
        // Matches of the year pattern are handed to yearSuffixRegex.e with a single space. A title
        // that is only a year, such as "1917", is matched in full by it.
        String withoutYear = yearSuffixRegex.e(lowerTitle, " ");
        // The non-alphanumeric step runs after the year step, so parentheses around a year are
        // handled by the year pattern first.
        String trimmed = m4.h_2.L0(nonAlphanumericRegex.e(withoutYear, " ")).toString();
        // The pattern is compiled again on each call. Its replaceAll turns any run of whitespace
        // into a single space.
        Pattern pattern = Pattern.compile("\\s+");
        String normalized = pattern.matcher(trimmed).replaceAll(" ");
        return normalized;
    }

    /**
     * Decides whether actor appears in a cast list of CastMember entries. Both actor filters in
     * searchScreen use it, with a null list standing for missing metadata.
     */
    public static final boolean hasCastMember(List cast, Category actor) {
        // A null or empty cast returns false before actor is read, so a null actor passes
        // unnoticed on that path.
        if (cast != null && !cast.isEmpty() && !cast.isEmpty()) {
            for (CastMember member : (List<CastMember>) cast) {
                // actor must be non-null once a member is checked, since actor.id and actor.name
                // are read for each member.
                Integer actorId = actor.id;
                // This parses as (id present and e4.j_2.a match) or (name test). With actor.id
                // null, only the name test through m4.o_2.W on the m4.h_2.L0 results can succeed.
                // With an id present, a member whose id differs but whose name passes still
                // counts.
                if (actorId != null && e4.j_2.a(member.id, actorId)
                        || m4.o_2.W(m4.h_2.L0(member.name).toString(), m4.h_2.L0(actor.name).toString())) {
                    // The first member that passes returns true; later members are not checked.
                    return true;
                }
            }
        }
        return false;
    }
}
