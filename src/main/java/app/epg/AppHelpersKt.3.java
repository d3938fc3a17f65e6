/*
 * Draws one program-guide overlay panel. OverlayPanelContent switches on the ordinal of the
 * OverlayPanel route and builds one of four layouts: a title-and-message card, a replay browser, a
 * compact guide with day row, event list and details, or a large event detail view. Data enters
 * only through the parameters. The day, event and focus index arguments pick what is selected and
 * highlighted, and the list-state arguments go to the scrolling rows and columns. Derived values
 * such as the on-air index, the day grouping, the clock text and the list content objects are read
 * back from composer.L and rebuilt only when their checks fire or the slot equals emptySlot.
 * Containers open and close through the composer in strict nesting order, and an
 * OverlayPanelContentRestart carrying every argument is handed on at the end of the normal path.
 */
package app.epg;

import A.u_2;

import C.e_2;

import E0.J_2;
import I.Q_2;
import I.h1_2;
import I.i1_2;
import I.j1_2;

import J0.k_2;
import K.N0_2;
import K.U_2;
import K.l0_2;
import K.l_2;
import K.q0_2;

import R3.m_2;
import R3.n_2;

import b4.b_2;

import d0.P_2;

import d4.c_2;
import effects.RouteScrollEffect;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import model.EpgEvent;

import app.channels.ChannelColumnBuilder;
import overlay.FullEpgDetailContent;
import overlay.FullEpgScrollToTarget;
import app.channels.MiniEpgDay;
import overlay.MiniEpgDayRowContent;
import overlay.MiniEpgEventListContent;
import app.channels.OverlayPanel;
import overlay.OverlayPanelContentRestart;
import overlay.ReplayDayRowContent;

import t0.H_2;

import x.s_2;

import y.v;

/**
 * Declared abstract, so it cannot be instantiated directly. Its members are static and are called
 * by class name.
 */
public abstract class AppHelpersKt {

    /**
     * The route selects the layout, and every other argument serves only some layouts. The replay
     * arguments feed ordinal 3, the mini arguments ordinal 4, and the detail and scroll arguments
     * ordinal 5. The three v states drive the scrolling containers; miniDayListState drives the
     * day row in both ordinal 3 and ordinal 4. The changed word is folded into dirty and is passed
     * unchanged into the restart object, so a caller must pass the same flag word it received.
     */
    public static final void OverlayPanelContent(OverlayPanel route, String nowPlayingTitle, String logoUrl,
            List epgEvents, List otherEvents, List replayDays, boolean replayAvailable, String epgDebug,
            v epgFullListState, int replayEventIndex, int replayDayIndex, int replayFocus, v fullEpgDetailListState,
            int detailDayIndex, int detailEventIndex, int detailFocus, int detailScrollKey, int detailScrollTarget,
            v miniDayListState, v miniListState, int miniDayIndex, int miniEventIndex, int miniFocus, d4.a_2 onClose,
            K.p_2 composer, int changed) {
        // These three constants are read once and reused by many containers below. The one named
        // verticalCenter is the cross-axis value for every row and for the day rows; center also
        // aligns the root box for the two guide routes and every logo box.
        W.f_2 verticalCenter = W.b_2.q;
        W.g_2 center = W.b_2.k;
        W.e_2 start = W.b_2.s;
        // This opening key belongs to the whole method. Inside the body, every V call is matched
        // by an s call on the same branch, and the group pairs must stay balanced when branches
        // are added or removed.
        composer.X(1032106151);
        // Each parameter takes a pair of bits in the flag word, and the ternary chooses the higher
        // bit of the pair when the check returns true. route uses 2 or 4, nowPlayingTitle uses 16
        // or 32, and logoUrl uses 128 or 256, each pair sitting three bits above the last. For
        // example, if the route check is true and the title check is false, dirty becomes changed
        // | 4 | 16. The masks tested further down rely on these exact positions.
        int dirty = changed | (composer.f(route) ? 4 : 2) | (composer.f(nowPlayingTitle) ? 32 : 16);
        dirty = dirty | (composer.f(logoUrl) ? 256 : 128);
        // epgEvents occupies the 1024/2048 pair. The next pair up, 8192/16384, is left to whatever
        // changed already carries, because otherEvents is not checked here. replayDays then takes
        // the 65536/131072 pair.
        dirty = dirty | (composer.h(epgEvents) ? 2048 : 1024);
        dirty = dirty | (composer.h(replayDays) ? 131072 : 65536);
        dirty = dirty | (composer.g(replayAvailable) ? 1048576 : 524288);
        dirty = dirty | (composer.f(epgDebug) ? 8388608 : 4194304);
        // The epgFullListState pair (33554432/67108864, bits 25 and 26) is later shifted right by
        // 21 and masked with 0x70 so it lands on bits 4 to 6 of the flags for the replay event
        // list.
        dirty = dirty | (composer.f(epgFullListState) ? 67108864 : 33554432);
        dirty = dirty | (composer.d(replayEventIndex) ? 536870912 : 268435456);
        // The second flag word starts again at bit 1, with replayDayIndex, and follows the same
        // three-bit spacing. fullEpgDetailListState sits at 128/256 and detailScrollTarget at
        // 4194304/8388608; both pairs are tested directly in the ordinal-5 branch.
        // miniDayListState and miniListState sit in the top pairs, which are shifted down when
        // those states are forwarded.
        int dirty1 = (composer.d(replayDayIndex) ? 4 : 2) | (composer.d(replayFocus) ? 32 : 16)
                | (composer.f(fullEpgDetailListState) ? 256 : 128) | (composer.d(detailDayIndex) ? 2048 : 1024)
                | (composer.d(detailEventIndex) ? 16384 : 8192) | (composer.d(detailFocus) ? 131072 : 65536)
                | (composer.d(detailScrollKey) ? 1048576 : 524288)
                | (composer.d(detailScrollTarget) ? 8388608 : 4194304)
                | (composer.f(miniDayListState) ? 67108864 : 33554432)
                | (composer.f(miniListState) ? 536870912 : 268435456);
        // The third word covers only the last three index arguments, at 2/4, 16/32 and 128/256.
        // Only the pair bits are set here; changed is not mixed in.
        int dirty2 = (composer.d(miniDayIndex) ? 4 : 2) | (!composer.d(miniEventIndex) ? 16 : 32)
                | (composer.d(miniFocus) ? 256 : 128);
        // The body is bypassed only when all three words equal their fixed comparison values after
        // masking and composer.C() also returns true. In that case composer.Q() is the only call,
        // the switch below never runs, and control falls through to the restart registration at
        // the bottom.
        if ((dirty & 0x12490493) == 306775186 && (0x12492493 & dirty1) == 306783378 && (dirty2 & 0x93) == 146
                && composer.C()) {
            composer.Q();
        } else {
            // For NONE nothing is drawn and no root box is opened, which is why the matching r
            // call at the end is never reached. The restart object is still handed on before
            // returning; it differs from the bottom one only in its last argument, 0 instead of 1.
            if (route == OverlayPanel.NONE) {
                q0_2 restartScope = composer.u();
                if (restartScope != null) {
                    restartScope.f(new OverlayPanelContentRestart(route, nowPlayingTitle, logoUrl, epgEvents,
                            otherEvents, replayDays, replayAvailable, epgDebug, epgFullListState, replayEventIndex,
                            replayDayIndex, replayFocus, fullEpgDetailListState, detailDayIndex, detailEventIndex,
                            detailFocus, detailScrollKey, detailScrollTarget, miniDayListState, miniListState,
                            miniDayIndex, miniEventIndex, miniFocus, onClose, changed, 0));
                    return;
                }
                return;
            }
            // These colours are shared across modes. cardColor and cardBorderColor style the plain
            // cards, and the two text colours are used by every layout. The two P_2.d results
            // computed without being stored do not reach any later value.
            long scrimColor = P_2.c(1711276032);
            long cardColor = P_2.d(4279309853L);
            long cardBorderColor = P_2.d(4280953395L);
            long primaryTextColor = P_2.d(4293783021L);
            long secondaryTextColor = P_2.d(4288324786L);
            P_2.d(4281302262L);
            P_2.d(4282223615L);
            // The on-air index is recomputed only when the epgEvents check reports true or the
            // stored value is emptySlot; otherwise the Integer stored earlier is reused. The index
            // is boxed before storage and unboxed through Number below.
            composer.V(1041255609);
            boolean liveIndexChanged = composer.f(epgEvents);
            Object liveIndexCached = composer.L();
            U_2 emptySlot = l_2.a;
            if (liveIndexChanged || liveIndexCached == emptySlot) {
                // Index of the event on air now, or -1 if there is none.
                Iterator iterator = epgEvents.iterator();
                int index = 0;
                // The loop stops at the first event whose isNowPlaying is true, so if several
                // events qualify, the earliest one wins. For events [A, B(now), C(now)] the result
                // is 1. For an empty list, or one with no on-air event, hasNext fails at once or
                // at the end and index becomes -1.
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1;
                        break;
                    }
                    if (((EpgEvent) iterator.next()).isNowPlaying()) {
                        break;
                    }
                    index++;
                }
                liveIndexCached = index;
                composer.f0(liveIndexCached);
            }
            int liveIndex = ((Number) liveIndexCached).intValue();
            composer.s();
            composer.V(1041258826);
            // The current event depends on both the list and the index, so either change forces a
            // new lookup, even when the list check alone reports false.
            boolean currentChanged = composer.f(epgEvents) | composer.d(liveIndex);
            Object currentCached = composer.L();
            if (currentChanged || currentCached == emptySlot) {
                Number number = liveIndex;
                // A negative index turns into null so that no lookup is attempted. With liveIndex
                // -1 the stored value becomes null and currentEvent is null.
                if (liveIndex < 0) {
                    number = null;
                }
                if (number != null) {
                    currentCached = (EpgEvent) m_2.N0(number.intValue(), epgEvents);
                } else {
                    currentCached = null;
                }
                composer.f0(currentCached);
            }
            EpgEvent currentEvent = (EpgEvent) currentCached;
            composer.s();
            composer.V(1041263598);
            boolean nextChanged = composer.f(epgEvents) | composer.d(liveIndex);
            Object nextCached = composer.L();
            if (nextChanged || nextCached == emptySlot) {
                // This mirrors the current-event block but looks one position further on. For
                // liveIndex 1 the lookup uses 2; for liveIndex -1 nextEvent is null without any
                // lookup.
                Number number = liveIndex;
                if (liveIndex < 0) {
                    number = null;
                }
                if (number != null) {
                    nextCached = (EpgEvent) m_2.N0(number.intValue() + 1, epgEvents);
                } else {
                    nextCached = null;
                }
                composer.f0(nextCached);
            }
            EpgEvent nextEvent = (EpgEvent) nextCached;
            composer.s();
            // Every modifier chain below starts from this one base value. The branches add their
            // own size, background, border and padding on top of it.
            W.l_2 modifier = W.l_2.g;
            W.o_2 rootBackground = androidx.compose.foundation.a_2.c(scrimColor,
                    androidx.compose.foundation.layout.c_2.d(modifier));
            // These two values are reused well beyond the root padding. horizontalPadding pads the
            // mini detail panel, the full-detail panel, the detail list and the spacer above the
            // full-detail footer, and verticalPadding spaces the mini body row and pads the mini
            // panel. Changing either one moves those layouts as well.
            float horizontalPadding = 18;
            float verticalPadding = 20;
            W.o_2 rootModifier = androidx.compose.foundation.layout.a_2.h(rootBackground, horizontalPadding,
                    verticalPadding);
            // The root box uses center only for EPG_MINI and EPG_FULL; every other route,
            // including the card routes, gets W.b_2.n. Content for the two guide routes is
            // therefore placed differently from the cards.
            H_2 rootPolicy = x.o_2.e(route != OverlayPanel.EPG_MINI && route != OverlayPanel.EPG_FULL ? W.b_2.n
                    : center, false);
            // Every container in this method is emitted with the same sequence. It reads a hash,
            // the locals and a materialized modifier, calls composer.Z(), then calls composer.l
            // with the factory when composer.B() is true and composer.i0() otherwise. After that
            // it stores policy, locals and modifier. The order must be kept, because each
            // container's r call later closes what this sequence opened.
            int rootHash = K.d_2.G(composer);
            l0_2 rootLocals = composer.y();
            W.o_2 rootMaterialized = W.a_2.c(composer, rootModifier);
            v0.k_2 rootFactory = v0.f_2.a();
            composer.Z();
            if (composer.B()) {
                composer.l(rootFactory);
            } else {
                composer.i0();
            }
            v0.e_2 rootSetHash = u_2.n(composer, rootPolicy, composer, rootLocals);
            // The hash is written when composer.B() is true or when the value from composer.L()
            // differs from rootHash according to e4.j_2.a; when they are equal the write is
            // skipped.
            if (composer.B() || !e4.j_2.a(composer.L(), rootHash)) {
                U.v.s(rootHash, composer, rootHash, rootSetHash);
            }
            K.d_2.V(composer, v0.f_2.d(), rootMaterialized);
            // The layout is chosen by ordinal, not by named constant, so reordering or inserting
            // OverlayPanel constants changes which layout each route gets. Ordinals 0, 1 and 2
            // share one card, 3 to 7 each have their own branch, and any other ordinal reaches the
            // default branch.
            int ordinal = route.ordinal();
            // These three values are shared by the branches. cropScale is the scaling value for
            // every logo image, emptyList replaces a missing day's events, and placeholder is the
            // dash shown for absent text. The ordinal-4 branch may overwrite placeholder with the
            // selected event's title.
            t0.h_2 cropScale = t0.i.b;
            List emptyList = R3.u_2.g;
            String placeholder = "\u2014";
            switch (ordinal) {
                // Three routes share one card, told apart only by the title getLabelForType
                // returns for the route. The body text is the same for all three.
                case 0:
                case 1:
                case 2:
                    {
                        composer.V(-1773929790);
                        W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.f(modifier);
                        float corner = 14;
                        // The card shape applies a background, a 1-unit border and then padding,
                        // all with corner value 14. The same chain is repeated in ordinals 6 and
                        // 7, so a style change has to be made in all three copies.
                        W.o_2 cardModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.j(androidx.compose.foundation.a_2.b(fillWidth,
                                cardColor, e_2.a(corner)), 1, cardBorderColor, e_2.a(corner)), corner);
                        x.u_2 cardPolicy = s_2.a(x.i.c, start, composer, 0);
                        int cardHash = K.d_2.G(composer);
                        l0_2 cardLocals = composer.y();
                        W.o_2 cardMaterialized = W.a_2.c(composer, cardModifier);
                        v0.k_2 cardFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(cardFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 cardSetHash = U.v.p(composer, cardPolicy, composer, cardLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), cardHash)) {
                            U.v.s(cardHash, composer, cardHash, cardSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), cardMaterialized);
                        String title = getLabelForType(route, composer);
                        N0_2 localTypography = j1_2.b;
                        J_2 titleStyle = ((i1_2) composer.k(localTypography)).e();
                        h1_2.b(title, null, primaryTextColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 196992, 0, 65498);
                        x.b_2.a(composer, androidx.compose.foundation.layout.a_2.g(modifier, 4));
                        composer.V(273650118);
                        // The card shows epgDebug unless m4.h_2.r0 holds for it, in which case a
                        // fixed resource string is shown instead. The lookup has its own group so
                        // it sits in a stable position whether or not it runs.
                        String message = m4.h_2.r0(epgDebug) ? E4.l_2.a0(2131755242, composer) : epgDebug;
                        composer.s();
                        h1_2.b(message, null, secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((i1_2) composer.k(localTypography)).b(), composer, 384, 0, 65530);
                        // The r call closes the card column and the s call closes this case's
                        // group, in that order.
                        composer.r();
                        composer.s();
                        break;
                    }
                case 3:
                    {
                        // Replay browser: day row, event list and preview of the selected event.
                        composer.V(-1792489645);
                        // dayIndex is computed from replayDayIndex together with a bound derived
                        // from replayDays, and the lookup result is treated as possibly null. An
                        // empty or short replay list therefore leaves day as null rather than the
                        // code reaching into the list directly.
                        int dayIndex = b_2.w(replayDayIndex, 0, b_2.s(n_2.q0(replayDays), 0));
                        MiniEpgDay day = (MiniEpgDay) m_2.N0(dayIndex, replayDays);
                        List dayEvents;
                        if (day != null) {
                            dayEvents = day.events;
                        } else {
                            dayEvents = null;
                        }
                        // A missing day or a day without events falls back to the shared
                        // emptyList. Later code can then call isEmpty and pass dayEvents on
                        // without null checks.
                        if (dayEvents == null) {
                            dayEvents = emptyList;
                        }
                        // The event index is derived the same way as the day index, against the
                        // chosen day's events. When dayEvents is empty, selectedEvent is treated
                        // as possibly null and every use below checks for that.
                        int eventIndex = b_2.w(replayEventIndex, 0, b_2.s(n_2.q0(dayEvents), 0));
                        EpgEvent selectedEvent = (EpgEvent) m_2.N0(eventIndex, dayEvents);
                        // The painter is requested before the logo branch, even when logoUrl turns
                        // out blank. Its flag argument moves the logoUrl bit pair (128/256, bits 7
                        // and 8) down by 6 to bits 1 and 2 through the 0xe mask.
                        T2.m_2 logoPainter = T2.o_2.e(logoUrl, composer, dirty >> 6 & 0xe);
                        // This palette is declared separately in ordinals 3, 4 and 5 with mostly
                        // the same values. A colour change has to be made in each copy that uses
                        // the colour.
                        long panelColor = P_2.d(4027256855L);
                        long borderColor = P_2.d(4281746003L);
                        long sectionColor = P_2.d(4279310627L);
                        long rowColor = P_2.d(4279771697L);
                        long focusColor = P_2.d(4279666431L);
                        long selectedRowColor = P_2.d(4279203048L);
                        long mutedColor = P_2.d(4290299092L);
                        composer.V(1743310177);
                        String emptyTitle;
                        // When replay is not available the event title fallback is fixed English
                        // text instead of a resource string. The same text also becomes
                        // emptyMessage below, so with replayAvailable false both lines of the
                        // empty state read the same.
                        if (replayAvailable) {
                            emptyTitle = E4.l_2.a0(2131755225, composer);
                        } else {
                            emptyTitle = "Replay not flagged by provider for this channel.";
                        }
                        composer.s();
                        composer.V(1743318262);
                        String emptyMessage;
                        // With replay available, the empty-state message prefers epgDebug, falling
                        // back to the same resource id as emptyTitle when m4.h_2.r0 holds for
                        // epgDebug.
                        if (replayAvailable) {
                            emptyMessage = m4.h_2.r0(epgDebug) ? E4.l_2.a0(2131755225, composer) : epgDebug;
                        } else {
                            emptyMessage = "Replay not flagged by provider for this channel.";
                        }
                        composer.s();
                        W.o_2 panelSize = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.f(modifier),
                                280, 470);
                        float corner = 14;
                        W.o_2 panelBackground = androidx.compose.foundation.a_2.b(panelSize, panelColor, e_2.a(corner));
                        float borderWidth = 1;
                        W.o_2 panelModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.j(panelBackground,
                                borderWidth, borderColor, e_2.a(corner)), corner);
                        x.c_2 topArrangement = x.i.c;
                        x.u_2 panelPolicy = s_2.a(topArrangement, start, composer, 0);
                        int panelHash = K.d_2.G(composer);
                        l0_2 panelLocals = composer.y();
                        W.o_2 panelMaterialized = W.a_2.c(composer, panelModifier);
                        v0.k_2 panelFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(panelFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 panelSetHash = U.v.p(composer, panelPolicy, composer, panelLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), panelHash)) {
                            U.v.s(panelHash, composer, panelHash, panelSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), panelMaterialized);
                        String header = E4.l_2.a0(2131755244, composer);
                        J_2 headerStyle = Q_2.n(composer).e();
                        h1_2.b(header, null, primaryTextColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false, 0, 0,
                                headerStyle, composer, 196992, 0, 65498);
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, 6, 0.0F, 2));
                        h1_2.b(m4.h_2.r0(nowPlayingTitle) ? "\u2014" : nowPlayingTitle, null, secondaryTextColor, 0L,
                                null, 0L, null, 0L, 2, false, 1, 0, Q_2.n(composer).c(), composer, 384, 3120, 55290);
                        float gap = 10;
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, gap, 0.0F, 2));
                        // The day row gets focusColor as its border only when replayFocus is 0.
                        // Values 1 and 2 highlight the event list and the preview panel below, so
                        // replayFocus is expected to range over 0 to 2.
                        W.o_2 dayRowBackground = b4.a_2.k(androidx.compose.foundation.a_2.c(sectionColor,
                                androidx.compose.foundation.layout.c_2.f(modifier)), borderWidth,
                                replayFocus == 0 ? focusColor : borderColor);
                        float smallGap = 8;
                        W.o_2 dayRowModifier = androidx.compose.foundation.layout.a_2.h(dayRowBackground, smallGap, 7);
                        x.f_2 dayRowSpacing = x.i.h(smallGap);
                        composer.V(273121307);
                        // The day row content object is rebuilt when the replayDays check or
                        // dayIndex reports a change. The colours are not checked because they are
                        // constants set in this method.
                        boolean dayRowChanged = composer.h(replayDays) | composer.d(dayIndex);
                        Object dayRowCached = composer.L();
                        if (dayRowChanged || dayRowCached == emptySlot) {
                            ReplayDayRowContent dayRow = new ReplayDayRowContent(replayDays, borderColor, mutedColor,
                                    dayIndex, secondaryTextColor, focusColor);
                            composer.f0(dayRow);
                            dayRowCached = dayRow;
                        }
                        c_2 dayRowContent = (c_2) dayRowCached;
                        composer.s();
                        // The replay day row scrolls with miniDayListState, the same state the
                        // ordinal-4 day row uses, so switching between the two modes keeps the
                        // scroll position. The flag expression moves the miniDayListState pair
                        // (bits 25 and 26 of dirty1) to bits 4 and 5 and adds the fixed bits
                        // 0x36000.
                        b3.g_2.g(dayRowModifier, miniDayListState, null, dayRowSpacing, verticalCenter, null, false,
                                dayRowContent, composer, dirty1 >> 21 & 0x70 | 0x36000, 204);
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, gap, 0.0F, 2));
                        W.o_2 bodyModifier = androidx.compose.foundation.layout.c_2.f(modifier);
                        float bodyGap = 12;
                        // The body row splits its width with weights 0.62 for the event list and
                        // 0.38 for the preview, which add up to 1. Both panels share the height
                        // limits 220 and 360 declared below.
                        x.I_2 bodyPolicy = x.H_2.a(x.i.h(bodyGap), W.b_2.p, composer, 6);
                        int bodyHash = K.d_2.G(composer);
                        l0_2 bodyLocals = composer.y();
                        W.o_2 bodyMaterialized = W.a_2.c(composer, bodyModifier);
                        v0.k_2 bodyFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(bodyFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.c(), bodyPolicy);
                        K.d_2.V(composer, v0.f_2.e(), bodyLocals);
                        v0.e_2 bodySetHash = v0.f_2.b();
                        if (composer.B() || !e4.j_2.a(composer.L(), bodyHash)) {
                            U.v.s(bodyHash, composer, bodyHash, bodySetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), bodyMaterialized);
                        W.o_2 eventsWeight = x.J_2.a(0.62F);
                        float minHeight = 220;
                        float maxHeight = 360;
                        W.o_2 eventsBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(eventsWeight,
                                minHeight, maxHeight), sectionColor, e_2.a(bodyGap));
                        // The event list border turns to focusColor only when replayFocus is 1.
                        long eventsBorder = replayFocus == 1 ? focusColor : borderColor;
                        W.o_2 eventsModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.j(eventsBackground,
                                borderWidth, eventsBorder, e_2.a(bodyGap)), smallGap);
                        x.u_2 eventsPolicy = s_2.a(topArrangement, start, composer, 0);
                        int eventsHash = K.d_2.G(composer);
                        l0_2 eventsLocals = composer.y();
                        W.o_2 eventsMaterialized = W.a_2.c(composer, eventsModifier);
                        v0.k_2 eventsFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(eventsFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 eventsSetHash = U.v.p(composer, eventsPolicy, composer, eventsLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), eventsHash)) {
                            U.v.s(eventsHash, composer, eventsHash, eventsSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), eventsMaterialized);
                        String eventsTitle = E4.l_2.a0(2131755200, composer);
                        J_2 eventsTitleStyle = Q_2.n(composer).c();
                        h1_2.b(eventsTitle, null, secondaryTextColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false,
                                0, 0, eventsTitleStyle, composer, 196992, 0, 65498);
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.i(modifier, smallGap, 0.0F, 2));
                        // An empty day shows emptyTitle and emptyMessage in place of a list. The
                        // two branches carry different group keys, so switching between them
                        // replaces the content rather than reusing it.
                        if (dayEvents.isEmpty()) {
                            composer.V(299991344);
                            W.o_2 emptyModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.j(androidx.compose.foundation.layout.c_2.d(modifier),
                                    borderWidth, borderColor, e_2.a(bodyGap)), corner);
                            x.u_2 emptyPolicy = s_2.a(x.i.h(smallGap), start, composer, 6);
                            int emptyHash = K.d_2.G(composer);
                            l0_2 emptyLocals = composer.y();
                            W.o_2 emptyMaterialized = W.a_2.c(composer, emptyModifier);
                            v0.k_2 emptyFactory = v0.f_2.a();
                            composer.Z();
                            if (composer.B()) {
                                composer.l(emptyFactory);
                            } else {
                                composer.i0();
                            }
                            v0.e_2 emptySetHash = U.v.p(composer, emptyPolicy, composer, emptyLocals);
                            if (composer.B() || !e4.j_2.a(composer.L(), emptyHash)) {
                                U.v.s(emptyHash, composer, emptyHash, emptySetHash);
                            }
                            K.d_2.V(composer, v0.f_2.d(), emptyMaterialized);
                            J_2 emptyTitleStyle = Q_2.n(composer).a();
                            h1_2.b(emptyTitle, null, primaryTextColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false,
                                    0, 0, emptyTitleStyle, composer, 196992, 0, 65498);
                            h1_2.b(emptyMessage, null, secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                    Q_2.n(composer).b(), composer, 384, 0, 65530);
                            composer.r();
                            composer.s();
                        } else {
                            composer.V(301197120);
                            x.f_2 eventsSpacing = x.i.h(smallGap);
                            composer.V(2087933025);
                            // The list content object is rebuilt only when the dayEvents check or
                            // eventIndex changes. The selected row colour follows eventIndex
                            // through the ChannelColumnBuilder argument.
                            boolean eventsListChanged = composer.h(dayEvents) | composer.d(eventIndex);
                            Object eventsContentCached = composer.L();
                            if (eventsListChanged || eventsContentCached == emptySlot) {
                                eventsContentCached = new ChannelColumnBuilder(dayEvents, eventIndex, selectedRowColor,
                                        rowColor, secondaryTextColor, primaryTextColor, mutedColor);
                                composer.f0(eventsContentCached);
                            }
                            c_2 eventsContent = (c_2) eventsContentCached;
                            composer.s();
                            // The replay event list scrolls with epgFullListState. The flag
                            // expression moves that state's bits 25 and 26 in dirty down by 21
                            // into bits 4 and 5, then adds 0x6000.
                            b3.g_2.f(null, epgFullListState, null, eventsSpacing, null, null, false, eventsContent,
                                    composer, dirty >> 21 & 0x70 | 0x6000, 237);
                            composer.s();
                        }
                        // This r call closes the event-list column whichever of the two branches
                        // above ran.
                        composer.r();
                        W.o_2 previewBackground = androidx.compose.foundation.a_2.b(androidx.compose.foundation.layout.c_2.h(x.J_2.a(0.38F),
                                minHeight, maxHeight), sectionColor, e_2.a(bodyGap));
                        // The preview panel border turns to focusColor only when replayFocus is 2.
                        long previewBorder = replayFocus == 2 ? focusColor : borderColor;
                        W.o_2 previewModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.j(previewBackground,
                                borderWidth, previewBorder, e_2.a(bodyGap)), bodyGap);
                        x.u_2 previewPolicy = s_2.a(x.i.h(gap), start, composer, 6);
                        int previewHash = K.d_2.G(composer);
                        l0_2 previewLocals = composer.y();
                        W.o_2 previewMaterialized = W.a_2.c(composer, previewModifier);
                        v0.k_2 previewFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(previewFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 previewSetHash = U.v.p(composer, previewPolicy, composer, previewLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), previewHash)) {
                            U.v.s(previewHash, composer, previewHash, previewSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), previewMaterialized);
                        W.o_2 headerRowModifier = androidx.compose.foundation.layout.c_2.f(modifier);
                        x.I_2 headerRowPolicy = x.H_2.a(x.i.h(smallGap), verticalCenter, composer, 54);
                        int headerRowHash = K.d_2.G(composer);
                        l0_2 headerRowLocals = composer.y();
                        W.o_2 headerRowMaterialized = W.a_2.c(composer, headerRowModifier);
                        v0.k_2 headerRowFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(headerRowFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.c(), headerRowPolicy);
                        K.d_2.V(composer, v0.f_2.e(), headerRowLocals);
                        v0.e_2 headerRowSetHash = v0.f_2.b();
                        if (composer.B() || !e4.j_2.a(composer.L(), headerRowHash)) {
                            U.v.s(headerRowHash, composer, headerRowHash, headerRowSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), headerRowMaterialized);
                        // Here the logo box is 42 units; the guide layouts use 54.
                        W.o_2 logoSize = androidx.compose.foundation.layout.c_2.m(modifier, 42);
                        W.o_2 logoModifier = b4.a_2.k(androidx.compose.foundation.a_2.c(P_2.d(4279640108L), logoSize),
                                borderWidth, borderColor);
                        H_2 logoPolicy = x.o_2.e(center, false);
                        int logoHash = K.d_2.G(composer);
                        l0_2 logoLocals = composer.y();
                        W.o_2 logoMaterialized = W.a_2.c(composer, logoModifier);
                        v0.k_2 logoFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(logoFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 logoSetHash = u_2.n(composer, logoPolicy, composer, logoLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), logoHash)) {
                            U.v.s(logoHash, composer, logoHash, logoSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), logoMaterialized);
                        // A logo is drawn only when logoUrl is non-null and m4.h_2.r0 does not
                        // hold for it. Otherwise the box shows a single text taken from
                        // nowPlayingTitle, or the dash when that text is empty by r0.
                        if (logoUrl != null && !m4.h_2.r0(logoUrl)) {
                            composer.V(301564945);
                            b3.g_2.c(logoPainter, null, androidx.compose.foundation.layout.c_2.d(modifier), null,
                                    cropScale, 0.0F, composer, 25008, 104);
                            composer.s();
                        } else {
                            composer.V(301989273);
                            String initial = m4.h_2.J0(m4.h_2.L0(nowPlayingTitle).toString(), 1);
                            String initialText = m4.h_2.r0(initial) ? "\u2014" : initial;
                            J_2 initialStyle = Q_2.n(composer).e();
                            h1_2.b(initialText, null, primaryTextColor, 0L, getDefaultTextStyle(), 0L, null, 0L, 0,
                                    false, 0, 0, initialStyle, composer, 196992, 0, 65498);
                            composer.s();
                        }
                        composer.r();
                        LocalDate date;
                        String dayLabel;
                        // The short-circuit chain assigns date and dayLabel in order. A null day,
                        // a null date or a null result from formatRelativeDate each leaves
                        // dayLabel as the dash; for example, a day whose getDate returns null
                        // shows the dash.
                        if (day == null || (date = day.getDate()) == null
                                || (dayLabel = formatRelativeDate(date)) == null) {
                            dayLabel = "\u2014";
                        }
                        J_2 dayLabelStyle = Q_2.n(composer).b();
                        h1_2.b(dayLabel, null, mutedColor, 0L, getLabelFontWeight(), 0L, null, 0L, 2, false, 1, 0,
                                dayLabelStyle, composer, 196992, 3120, 55258);
                        composer.r();
                        String detailsTitle = E4.l_2.a0(2131755263, composer);
                        J_2 detailsTitleStyle = Q_2.n(composer).c();
                        h1_2.b(detailsTitle, null, secondaryTextColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false,
                                0, 0, detailsTitleStyle, composer, 196992, 0, 65498);
                        // Every label pair here passes 3456 as its flag argument and uses
                        // secondaryTextColor for the label and primaryTextColor for the value. The
                        // first pair repeats nowPlayingTitle, with the dash when r0 holds for it.
                        showLabelPair(E4.l_2.a0(2131755203, composer),
                                m4.h_2.r0(nowPlayingTitle) ? "\u2014" : nowPlayingTitle, secondaryTextColor,
                                primaryTextColor, composer, 3456);
                        String titleLabel = E4.l_2.a0(2131755283, composer);
                        String eventTitle;
                        // A null selected event, or one whose getTitle returns null, shows
                        // emptyTitle. The value therefore depends on replayAvailable, as set
                        // above.
                        if (selectedEvent == null || (eventTitle = selectedEvent.getTitle()) == null) {
                            eventTitle = emptyTitle;
                        }
                        showLabelPair(titleLabel, eventTitle, secondaryTextColor, primaryTextColor, composer, 3456);
                        // joinNonBlank is called only when an event is selected; otherwise the
                        // placeholder dash is shown.
                        showLabelPair(E4.l_2.a0(2131755282, composer),
                                selectedEvent != null ? joinNonBlank(selectedEvent) : placeholder, secondaryTextColor,
                                primaryTextColor, composer, 3456);
                        String replayLabel = E4.l_2.a0(2131755284, composer);
                        composer.V(2088187996);
                        // The availability row shows a resource string when replay is flagged and
                        // fixed English text otherwise.
                        String replayValue = replayAvailable ? E4.l_2.a0(2131755253, composer) : "Unavailable";
                        composer.s();
                        showLabelPair(replayLabel, replayValue, secondaryTextColor, primaryTextColor, composer, 3456);
                        // The description has two separate fallbacks. A present description for
                        // which r0 holds becomes resource 2131755249, while a missing one (null
                        // event or null field) becomes emptyMessage at the text call. So "" and
                        // null lead to different text.
                        String description;
                        if (selectedEvent != null) {
                            description = selectedEvent.description;
                        } else {
                            description = null;
                        }
                        composer.V(2088197910);
                        if (description != null && m4.h_2.r0(description)) {
                            description = E4.l_2.a0(2131755249, composer);
                        }
                        composer.s();
                        h1_2.b(description == null ? emptyMessage : description, null, P_2.d(4292271848L), 0L, null,
                                0L, null, 0L, 2, false, 5, 0, Q_2.n(composer).b(), composer, 384, 3120, 55290);
                        x.b_2.a(composer, x.v.a(modifier));
                        h1_2.b(E4.l_2.a0(2131755254, composer), null, secondaryTextColor, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, Q_2.n(composer).c(), composer, 384, 0, 65530);
                        // The three r calls close the preview column, the body row and the panel
                        // column, innermost first; the s call then ends this case's group.
                        composer.r();
                        composer.r();
                        composer.r();
                        composer.s();
                        break;
                    }
                case 4:
                    {
                        // Mini guide: channel header, day row, event list and event details.
                        composer.V(-1818015758);
                        // The grouped days are recomputed only when the epgEvents check reports
                        // true or the slot is emptySlot. The ordinal-5 branch does the same
                        // grouping under its own key, so the two modes do not share the stored
                        // list.
                        composer.V(1742456580);
                        boolean eventsChanged = composer.f(epgEvents);
                        Object daysCached = composer.L();
                        if (eventsChanged || daysCached == emptySlot) {
                            daysCached = groupEpgByDay(epgEvents);
                            composer.f0(daysCached);
                        }
                        List days = (List) daysCached;
                        composer.s();
                        // The mini mode finds its day and event exactly as the replay mode does,
                        // but from the grouped epgEvents and from miniDayIndex and miniEventIndex.
                        int dayIndex = b_2.w(miniDayIndex, 0, b_2.s(n_2.q0(days), 0));
                        MiniEpgDay day = (MiniEpgDay) m_2.N0(dayIndex, days);
                        List dayEvents;
                        if (day != null) {
                            dayEvents = day.events;
                        } else {
                            dayEvents = null;
                        }
                        if (dayEvents == null) {
                            dayEvents = emptyList;
                        }
                        int eventIndex = b_2.w(miniEventIndex, 0, b_2.s(n_2.q0(dayEvents), 0));
                        EpgEvent selectedEvent = (EpgEvent) m_2.N0(eventIndex, dayEvents);
                        composer.V(1742477193);
                        // The clock is stored with no change check. It is formatted as HH:mm, for
                        // example 21:05, only while the slot still holds emptySlot, and then
                        // reused, so this text stays at the time it was first formatted. The
                        // ordinal-5 branch formats it afresh on every pass instead.
                        Object clockCached = composer.L();
                        if (clockCached == emptySlot) {
                            long currentTimeMillis = System.currentTimeMillis();
                            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault());
                            clockCached = Instant.ofEpochMilli(currentTimeMillis).atZone(ZoneId.systemDefault())
                                    .format(formatter);
                            composer.f0(clockCached);
                        }
                        String clock = (String) clockCached;
                        composer.s();
                        T2.m_2 logoPainter = T2.o_2.e(logoUrl, composer, dirty >> 6 & 0xe);
                        long panelColor = P_2.d(4027256855L);
                        long borderColor = P_2.d(4281746003L);
                        long sectionColor = P_2.d(4279310627L);
                        long rowColor = P_2.d(4279771697L);
                        long focusColor = P_2.d(4279666431L);
                        long selectedRowColor = P_2.d(4279203048L);
                        long mutedColor = P_2.d(4290299092L);
                        // The mini panel is sized with fractions 0.85 and 0.78 of the available
                        // space, then bordered and padded 20 by 14.
                        W.o_2 panelBackground = androidx.compose.foundation.a_2.c(panelColor,
                                androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.e(modifier,
                                0.85F), 0.78F));
                        float borderWidth = 1;
                        W.o_2 panelModifier = androidx.compose.foundation.layout.a_2.h(b4.a_2.k(panelBackground,
                                borderWidth, borderColor), verticalPadding, 14);
                        x.c_2 topArrangement = x.i.c;
                        x.u_2 panelPolicy = s_2.a(topArrangement, start, composer, 0);
                        int panelHash = K.d_2.G(composer);
                        l0_2 panelLocals = composer.y();
                        W.o_2 panelMaterialized = W.a_2.c(composer, panelModifier);
                        v0.k_2 panelFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(panelFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 panelSetHash = U.v.p(composer, panelPolicy, composer, panelLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), panelHash)) {
                            U.v.s(panelHash, composer, panelHash, panelSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), panelMaterialized);
                        W.o_2 headerModifier = androidx.compose.foundation.layout.c_2.f(modifier);
                        // The header row holds the channel block, which has weight 1.0 and takes
                        // the remaining width, followed by the clock text.
                        x.I_2 headerPolicy = x.H_2.a(x.i.f, verticalCenter, composer, 54);
                        int headerHash = K.d_2.G(composer);
                        l0_2 headerLocals = composer.y();
                        W.o_2 headerMaterialized = W.a_2.c(composer, headerModifier);
                        v0.k_2 headerFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(headerFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.c(), headerPolicy);
                        K.d_2.V(composer, v0.f_2.e(), headerLocals);
                        v0.e_2 headerSetHash = v0.f_2.b();
                        if (composer.B() || !e4.j_2.a(composer.L(), headerHash)) {
                            U.v.s(headerHash, composer, headerHash, headerSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), headerMaterialized);
                        W.o_2 channelModifier = x.J_2.a(1.0F);
                        float channelGap = 12;
                        x.I_2 channelPolicy = x.H_2.a(x.i.h(channelGap), verticalCenter, composer, 54);
                        int channelHash = K.d_2.G(composer);
                        l0_2 channelLocals = composer.y();
                        W.o_2 channelMaterialized = W.a_2.c(composer, channelModifier);
                        v0.k_2 channelFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(channelFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.c(), channelPolicy);
                        K.d_2.V(composer, v0.f_2.e(), channelLocals);
                        v0.e_2 channelSetHash = v0.f_2.b();
                        if (composer.B() || !e4.j_2.a(composer.L(), channelHash)) {
                            U.v.s(channelHash, composer, channelHash, channelSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), channelMaterialized);
                        W.o_2 logoSize = androidx.compose.foundation.layout.c_2.m(modifier, 54);
                        W.o_2 logoModifier = b4.a_2.k(androidx.compose.foundation.a_2.c(P_2.d(4279640108L), logoSize),
                                borderWidth, borderColor);
                        H_2 logoPolicy = x.o_2.e(center, false);
                        int logoHash = K.d_2.G(composer);
                        l0_2 logoLocals = composer.y();
                        W.o_2 logoMaterialized = W.a_2.c(composer, logoModifier);
                        v0.k_2 logoFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(logoFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 logoSetHash = u_2.n(composer, logoPolicy, composer, logoLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), logoHash)) {
                            U.v.s(logoHash, composer, logoHash, logoSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), logoMaterialized);
                        if (logoUrl != null && !m4.h_2.r0(logoUrl)) {
                            composer.V(234270892);
                            b3.g_2.c(logoPainter, null, androidx.compose.foundation.layout.c_2.d(modifier), null,
                                    cropScale, 0.0F, composer, 25008, 104);
                            composer.s();
                        } else {
                            composer.V(234667444);
                            String initial = m4.h_2.J0(m4.h_2.L0(nowPlayingTitle).toString(), 1);
                            String initialText = m4.h_2.r0(initial) ? "\u2014" : initial;
                            J_2 initialStyle = ((i1_2) composer.k(j1_2.b)).e();
                            h1_2.b(initialText, null, primaryTextColor, 0L, getDefaultTextStyle(), 0L, null, 0L, 0,
                                    false, 0, 0, initialStyle, composer, 196992, 0, 65498);
                            composer.s();
                        }
                        composer.r();
                        // The channel name falls back to the dash when r0 holds for
                        // nowPlayingTitle. It has weight 1.0 inside the channel block, so the LIVE
                        // badge after it keeps its own width.
                        String channelName = m4.h_2.r0(nowPlayingTitle) ? "\u2014" : nowPlayingTitle;
                        N0_2 localTypography = j1_2.b;
                        J_2 channelStyle = ((i1_2) composer.k(localTypography)).d();
                        k_2 channelFontWeight = getDefaultTextStyle();
                        h1_2.b(channelName, x.J_2.a(1.0F), primaryTextColor, 0L, channelFontWeight, 0L, null, 0L, 2,
                                false, 1, 0, channelStyle, composer, 196992, 3120, 55256);
                        // The LIVE badge is drawn unconditionally in this mode, with no check of
                        // whether any event is on air.
                        long liveTextColor = P_2.o();
                        J_2 liveStyle = ((i1_2) composer.k(localTypography)).c();
                        k_2 liveFontWeight = getDefaultTextStyle();
                        W.o_2 liveBackground = androidx.compose.foundation.a_2.c(P_2.d(4292945446L), modifier);
                        float gap = 10;
                        float livePaddingV = 4;
                        h1_2.b("LIVE", androidx.compose.foundation.layout.a_2.h(liveBackground, gap, livePaddingV),
                                liveTextColor, 0L, liveFontWeight, 0L, null, 0L, 0, false, 0, 0, liveStyle, composer,
                                197046, 0, 65496);
                        composer.r();
                        J_2 clockStyle = ((i1_2) composer.k(localTypography)).d();
                        h1_2.b(clock, null, primaryTextColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false, 0, 0,
                                clockStyle, composer, 196998, 0, 65498);
                        composer.r();
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, gap));
                        // The day row gets focusColor as its border only when miniFocus is 0; 1
                        // and 2 highlight the event list and the detail panel.
                        W.o_2 dayRowBackground = b4.a_2.k(androidx.compose.foundation.a_2.c(sectionColor,
                                androidx.compose.foundation.layout.c_2.f(modifier)), borderWidth,
                                miniFocus == 0 ? focusColor : borderColor);
                        float smallGap = 8;
                        W.o_2 dayRowModifier = androidx.compose.foundation.layout.a_2.h(dayRowBackground, smallGap, 7);
                        x.f_2 dayRowSpacing = x.i.h(smallGap);
                        composer.V(272364475);
                        // The day row content object is rebuilt when the days check or dayIndex
                        // changes.
                        boolean dayRowChanged = composer.h(days) | composer.d(dayIndex);
                        Object dayRowCached = composer.L();
                        if (dayRowChanged || dayRowCached == emptySlot) {
                            dayRowCached = new MiniEpgDayRowContent(days, dayIndex, secondaryTextColor, focusColor,
                                    borderColor);
                            composer.f0(dayRowCached);
                        }
                        c_2 dayRowContent = (c_2) dayRowCached;
                        composer.s();
                        // The flag expression matches the replay day row: the miniDayListState
                        // bits in dirty1 move from 25 and 26 to 4 and 5 through the shift by 21.
                        b3.g_2.g(dayRowModifier, miniDayListState, null, dayRowSpacing, verticalCenter, null, false,
                                dayRowContent, composer, dirty1 >> 21 & 0x70 | 0x36000, 204);
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, gap));
                        W.o_2 bodyModifier = x.v.a(androidx.compose.foundation.layout.c_2.f(modifier));
                        x.I_2 bodyPolicy = x.H_2.a(x.i.h(verticalPadding), W.b_2.p, composer, 6);
                        int bodyHash = K.d_2.G(composer);
                        l0_2 bodyLocals = composer.y();
                        W.o_2 bodyMaterialized = W.a_2.c(composer, bodyModifier);
                        v0.k_2 bodyFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(bodyFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.c(), bodyPolicy);
                        K.d_2.V(composer, v0.f_2.e(), bodyLocals);
                        v0.e_2 bodySetHash = v0.f_2.b();
                        if (composer.B() || !e4.j_2.a(composer.L(), bodyHash)) {
                            U.v.s(bodyHash, composer, bodyHash, bodySetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), bodyMaterialized);
                        // The events panel takes weight 0.46 of the body row and the detail panel
                        // 0.54. The events border turns to focusColor only when miniFocus is 1.
                        W.o_2 eventsModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.k(androidx.compose.foundation.a_2.c(sectionColor,
                                androidx.compose.foundation.layout.c_2.c(x.J_2.a(0.46F))), borderWidth,
                                miniFocus == 1 ? focusColor : borderColor), smallGap);
                        // The list spacing reuses livePaddingV (4), the LIVE badge's vertical
                        // padding, so changing that padding also changes the row gap.
                        x.f_2 eventsSpacing = x.i.h(livePaddingV);
                        composer.V(465745761);
                        // Besides dayEvents and eventIndex, the list is rebuilt when the epgDebug
                        // pair in dirty (mask 0x1c00000) equals 8388608, the value the ternary
                        // sets when its check is true. epgDebug is passed into
                        // MiniEpgEventListContent, which is why it is part of the key.
                        boolean eventsListChanged = composer.h(dayEvents) | (dirty & 0x1c00000) == 8388608
                                | composer.d(eventIndex);
                        Object eventsCached = composer.L();
                        if (eventsListChanged || eventsCached == emptySlot) {
                            MiniEpgEventListContent eventsList = new MiniEpgEventListContent(dayEvents, epgDebug,
                                    secondaryTextColor, eventIndex, selectedRowColor, rowColor, primaryTextColor,
                                    mutedColor);
                            composer.f0(eventsList);
                            eventsCached = eventsList;
                        }
                        c_2 eventsContent = (c_2) eventsCached;
                        composer.s();
                        // The mini event list scrolls with miniListState. Its bits 28 and 29 in
                        // dirty1 are shifted right by 24 into bits 4 and 5, then 0x6000 is added.
                        b3.g_2.f(eventsModifier, miniListState, null, eventsSpacing, null, null, false, eventsContent,
                                composer, dirty1 >> 24 & 0x70 | 0x6000, 236);
                        // The detail panel border turns to focusColor only when miniFocus is 2,
                        // and it is padded by horizontalPadding (18).
                        W.o_2 detailModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.k(androidx.compose.foundation.a_2.c(sectionColor,
                                androidx.compose.foundation.layout.c_2.c(x.J_2.a(0.54F))), borderWidth,
                                miniFocus == 2 ? focusColor : borderColor), horizontalPadding);
                        x.u_2 detailPolicy = s_2.a(topArrangement, start, composer, 0);
                        int detailHash = K.d_2.G(composer);
                        l0_2 detailLocals = composer.y();
                        W.o_2 detailMaterialized = W.a_2.c(composer, detailModifier);
                        v0.k_2 detailFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(detailFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 detailSetHash = U.v.p(composer, detailPolicy, composer, detailLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), detailHash)) {
                            U.v.s(detailHash, composer, detailHash, detailSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), detailMaterialized);
                        // placeholder is overwritten with the selected event's title when the
                        // title is non-null and r0 does not hold for it. Otherwise the dash stays.
                        if (selectedEvent != null) {
                            String title = selectedEvent.getTitle();
                            if (title != null && !m4.h_2.r0(title)) {
                                placeholder = title;
                            }
                        }
                        J_2 titleStyle = ((i1_2) composer.k(localTypography)).e;
                        h1_2.b(placeholder, null, primaryTextColor, 0L, getDefaultTextStyle(), 0L, null, 0L, 2, false,
                                3, 0, titleStyle, composer, 196992, 3120, 55258);
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, smallGap));
                        // Here joinNonBlank receives selectedEvent directly, including when it is
                        // null, unlike the replay branch, which guards the call.
                        String timeRange = joinNonBlank(selectedEvent);
                        long timeColor = P_2.d(4292142842L);
                        J_2 timeStyle = ((i1_2) composer.k(localTypography)).b();
                        h1_2.b(timeRange, null, timeColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false, 0, 0,
                                timeStyle, composer, 196992, 0, 65498);
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, 16));
                        String description;
                        if (selectedEvent != null) {
                            description = selectedEvent.description;
                        } else {
                            description = null;
                        }
                        composer.V(2087247150);
                        // A present description for which r0 holds and a missing description both
                        // become resource 2131755228. Unlike the replay branch, "" and null
                        // therefore end up as the same text.
                        if (description != null && m4.h_2.r0(description)) {
                            description = E4.l_2.a0(2131755228, composer);
                        }
                        composer.s();
                        composer.V(2087246334);
                        String descriptionText = description == null ? E4.l_2.a0(2131755228, composer) : description;
                        composer.s();
                        long descriptionColor = P_2.d(4292271848L);
                        J_2 descriptionStyle = ((i1_2) composer.k(localTypography)).b();
                        h1_2.b(descriptionText, x.v.a(modifier), descriptionColor, 0L, null, 0L, null, 0L, 2, false, 0,
                                0, descriptionStyle, composer, 384, 48, 63480);
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, channelGap));
                        W.o_2 footerModifier = androidx.compose.foundation.layout.c_2.f(modifier);
                        x.I_2 footerPolicy = x.H_2.a(x.i.b, verticalCenter, composer, 54);
                        int footerHash = K.d_2.G(composer);
                        l0_2 footerLocals = composer.y();
                        W.o_2 footerMaterialized = W.a_2.c(composer, footerModifier);
                        v0.k_2 footerFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(footerFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.c(), footerPolicy);
                        K.d_2.V(composer, v0.f_2.e(), footerLocals);
                        v0.e_2 footerSetHash = v0.f_2.b();
                        if (composer.B() || !e4.j_2.a(composer.L(), footerHash)) {
                            U.v.s(footerHash, composer, footerHash, footerSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), footerMaterialized);
                        String buttonLabel = E4.l_2.a0(2131755211, composer);
                        long buttonTextColor = P_2.o();
                        J_2 buttonStyle = ((i1_2) composer.k(localTypography)).a();
                        k_2 buttonFontWeight = getDefaultTextStyle();
                        // The button background becomes focusColor and its 2-unit border takes a
                        // fixed highlight colour when miniFocus is 2, which is the same focus
                        // value that highlights the detail panel. It is padded 28 by 10.
                        h1_2.b(buttonLabel,
                                androidx.compose.foundation.layout.a_2.h(b4.a_2.k(androidx.compose.foundation.a_2.c(miniFocus
                                != 2 ? P_2.d(4280298298L) : focusColor, modifier), 2,
                                miniFocus == 2 ? P_2.d(4290306303L) : borderColor), 28, gap),
                                buttonTextColor, 0L, buttonFontWeight, 0L, null, 0L, 0, false, 0, 0, buttonStyle,
                                composer, 196992, 0, 65496);
                        // The four r calls close, innermost first, the footer row, the detail
                        // column, the body row and the panel column.
                        composer.r();
                        composer.r();
                        composer.r();
                        composer.r();
                        composer.s();
                        break;
                    }
                case 5:
                    {
                        // Full guide detail: channel header, scrollable event details and action button.
                        composer.V(-1804002890);
                        composer.V(1742911396);
                        boolean eventsChanged = composer.f(epgEvents);
                        Object daysCached = composer.L();
                        if (eventsChanged || daysCached == emptySlot) {
                            daysCached = groupEpgByDay(epgEvents);
                            composer.f0(daysCached);
                        }
                        List days = (List) daysCached;
                        composer.s();
                        // The detail mode derives its day and event the same way as the mini mode,
                        // from detailDayIndex and detailEventIndex.
                        int dayIndex = b_2.w(detailDayIndex, 0, b_2.s(n_2.q0(days), 0));
                        MiniEpgDay day = (MiniEpgDay) m_2.N0(dayIndex, days);
                        List dayEvents;
                        if (day != null) {
                            dayEvents = day.events;
                        } else {
                            dayEvents = null;
                        }
                        if (dayEvents == null) {
                            dayEvents = emptyList;
                        }
                        int eventIndex = b_2.w(detailEventIndex, 0, b_2.s(n_2.q0(dayEvents), 0));
                        EpgEvent selectedEvent = (EpgEvent) m_2.N0(eventIndex, dayEvents);
                        // The time is read on every pass through this branch and formatted below
                        // with no stored copy, so each recomposition shows the current minute.
                        long currentTimeMillis = System.currentTimeMillis();
                        T2.m_2 logoPainter = T2.o_2.e(logoUrl, composer, dirty >> 6 & 0xe);
                        long panelColor = P_2.d(4027256855L);
                        long borderColor = P_2.d(4281746003L);
                        long sectionColor = P_2.d(4279310627L);
                        long focusColor = P_2.d(4279666431L);
                        long mutedColor = P_2.d(4290299092L);
                        // The indices are boxed into Integer so they can be handed to K.d_2.h as
                        // key objects next to route.
                        Integer dayKey = dayIndex;
                        Integer eventKey = eventIndex;
                        composer.V(1742945458);
                        // The RouteScrollEffect object is rebuilt when the route pair in dirty
                        // equals 4 or the fullEpgDetailListState pair in dirty1 (mask 0x380)
                        // equals 256; both are values the checks produced on their true branch.
                        // For example, if only the route changed, routeBits is 4, resetChanged is
                        // 1 and a new object is stored.
                        int routeBits = dirty & 0xe;
                        int detailStateBits = dirty1 & 0x380;
                        int resetChanged = (routeBits == 4 ? 1 : 0) | (detailStateBits == 256 ? 1 : 0);
                        Object resetCached = composer.L();
                        if (resetChanged != 0 || resetCached == emptySlot) {
                            resetCached = new RouteScrollEffect(route, fullEpgDetailListState, null, 13);
                            composer.f0(resetCached);
                        }
                        d4.e_2 resetEffect = (d4.e_2) resetCached;
                        composer.s();
                        // The stored object is handed over together with route, dayKey and
                        // eventKey. A new day or event index therefore reaches this call as
                        // changed keys even when the object itself was reused.
                        K.d_2.h(route, dayKey, eventKey, resetEffect, composer);
                        Integer scrollKey = detailScrollKey;
                        composer.V(1742952528);
                        // The scroll object also depends on detailScrollTarget, whose dirty1 pair
                        // under mask 0x1c00000 equals 8388608 when its check was true. So a new
                        // target, route or list state produces a new FullEpgScrollToTarget.
                        int scrollChanged = (routeBits == 4 ? 1 : 0) | ((dirty1 & 0x1c00000) == 8388608 ? 1 : 0)
                                | (detailStateBits == 256 ? 1 : 0);
                        Object scrollCached = composer.L();
                        if (scrollChanged != 0 || scrollCached == emptySlot) {
                            FullEpgScrollToTarget scrollToTarget = new FullEpgScrollToTarget(route, detailScrollTarget,
                                    fullEpgDetailListState, null, 0);
                            composer.f0(scrollToTarget);
                            scrollCached = scrollToTarget;
                        }
                        d4.e_2 scrollEffect = (d4.e_2) scrollCached;
                        composer.s();
                        // detailScrollKey, not detailScrollTarget, is the key passed with the
                        // scroll object. A caller that wants the same target applied again changes
                        // the key.
                        K.d_2.f(composer, scrollEffect, scrollKey);
                        // The detail panel uses larger fractions than the mini panel, 0.96 and
                        // 0.9, with padding 18 by 14.
                        W.o_2 panelBackground = androidx.compose.foundation.a_2.c(panelColor,
                                androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.e(modifier,
                                0.96F), 0.9F));
                        float borderWidth = 1;
                        W.o_2 panelBordered = b4.a_2.k(panelBackground, borderWidth, borderColor);
                        float panelPaddingV = 14;
                        W.o_2 panelModifier = androidx.compose.foundation.layout.a_2.h(panelBordered, horizontalPadding,
                                panelPaddingV);
                        x.c_2 topArrangement = x.i.c;
                        x.u_2 panelPolicy = s_2.a(topArrangement, start, composer, 0);
                        int panelHash = K.d_2.G(composer);
                        l0_2 panelLocals = composer.y();
                        W.o_2 panelMaterialized = W.a_2.c(composer, panelModifier);
                        v0.k_2 panelFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(panelFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 panelSetHash = U.v.p(composer, panelPolicy, composer, panelLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), panelHash)) {
                            U.v.s(panelHash, composer, panelHash, panelSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), panelMaterialized);
                        W.o_2 headerModifier = androidx.compose.foundation.layout.c_2.f(modifier);
                        x.I_2 headerPolicy = x.H_2.a(x.i.f, verticalCenter, composer, 54);
                        int headerHash = K.d_2.G(composer);
                        l0_2 headerLocals = composer.y();
                        W.o_2 headerMaterialized = W.a_2.c(composer, headerModifier);
                        v0.k_2 headerFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(headerFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.c(), headerPolicy);
                        K.d_2.V(composer, v0.f_2.e(), headerLocals);
                        v0.e_2 headerSetHash = v0.f_2.b();
                        if (composer.B() || !e4.j_2.a(composer.L(), headerHash)) {
                            U.v.s(headerHash, composer, headerHash, headerSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), headerMaterialized);
                        W.o_2 channelModifier = x.J_2.a(1.0F);
                        float channelGap = 12;
                        x.I_2 channelPolicy = x.H_2.a(x.i.h(channelGap), verticalCenter, composer, 54);
                        int channelHash = K.d_2.G(composer);
                        l0_2 channelLocals = composer.y();
                        W.o_2 channelMaterialized = W.a_2.c(composer, channelModifier);
                        v0.k_2 channelFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(channelFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.c(), channelPolicy);
                        K.d_2.V(composer, v0.f_2.e(), channelLocals);
                        v0.e_2 channelSetHash = v0.f_2.b();
                        if (composer.B() || !e4.j_2.a(composer.L(), channelHash)) {
                            U.v.s(channelHash, composer, channelHash, channelSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), channelMaterialized);
                        W.o_2 logoSize = androidx.compose.foundation.layout.c_2.m(modifier, 54);
                        W.o_2 logoModifier = b4.a_2.k(androidx.compose.foundation.a_2.c(P_2.d(4279640108L), logoSize),
                                borderWidth, borderColor);
                        H_2 logoPolicy = x.o_2.e(center, false);
                        int logoHash = K.d_2.G(composer);
                        l0_2 logoLocals = composer.y();
                        W.o_2 logoMaterialized = W.a_2.c(composer, logoModifier);
                        v0.k_2 logoFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(logoFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 logoSetHash = u_2.n(composer, logoPolicy, composer, logoLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), logoHash)) {
                            U.v.s(logoHash, composer, logoHash, logoSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), logoMaterialized);
                        if (logoUrl != null && !m4.h_2.r0(logoUrl)) {
                            composer.V(248742188);
                            b3.g_2.c(logoPainter, null, androidx.compose.foundation.layout.c_2.d(modifier), null,
                                    cropScale, 0.0F, composer, 25008, 104);
                            composer.s();
                        } else {
                            composer.V(249138740);
                            String initial = m4.h_2.J0(m4.h_2.L0(nowPlayingTitle).toString(), 1);
                            String initialText = m4.h_2.r0(initial) ? "\u2014" : initial;
                            J_2 initialStyle = ((i1_2) composer.k(j1_2.b)).e();
                            h1_2.b(initialText, null, primaryTextColor, 0L, getDefaultTextStyle(), 0L, null, 0L, 0,
                                    false, 0, 0, initialStyle, composer, 196992, 0, 65498);
                            composer.s();
                        }
                        composer.r();
                        String channelName = m4.h_2.r0(nowPlayingTitle) ? "\u2014" : nowPlayingTitle;
                        N0_2 localTypography = j1_2.b;
                        J_2 channelStyle = ((i1_2) composer.k(localTypography)).d();
                        k_2 channelFontWeight = getDefaultTextStyle();
                        h1_2.b(channelName, x.J_2.a(1.0F), primaryTextColor, 0L, channelFontWeight, 0L, null, 0L, 2,
                                false, 1, 0, channelStyle, composer, 196992, 3120, 55256);
                        long liveTextColor = P_2.o();
                        J_2 liveStyle = ((i1_2) composer.k(localTypography)).c();
                        k_2 liveFontWeight = getDefaultTextStyle();
                        W.o_2 liveBackground = androidx.compose.foundation.a_2.c(P_2.d(4292945446L), modifier);
                        float gap = 10;
                        h1_2.b("LIVE", androidx.compose.foundation.layout.a_2.h(liveBackground, gap, 4), liveTextColor,
                                0L, liveFontWeight, 0L, null, 0L, 0, false, 0, 0, liveStyle, composer, 197046, 0,
                                65496);
                        composer.r();
                        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("HH:mm", Locale.getDefault());
                        String clock = Instant.ofEpochMilli(currentTimeMillis).atZone(ZoneId.systemDefault())
                                .format(formatter);
                        J_2 clockStyle = ((i1_2) composer.k(localTypography)).d();
                        h1_2.b(clock, null, primaryTextColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false, 0, 0,
                                clockStyle, composer, 196992, 0, 65498);
                        composer.r();
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, gap));
                        // The content column fills the remaining height through x.v.a and is
                        // padded 34 by 26. contentPaddingH (34) is reused as the button's
                        // horizontal padding below.
                        W.o_2 contentBackground = b4.a_2.k(androidx.compose.foundation.a_2.c(sectionColor,
                                x.v.a(androidx.compose.foundation.layout.c_2.f(modifier))), borderWidth, borderColor);
                        float contentPaddingH = 34;
                        W.o_2 contentModifier = androidx.compose.foundation.layout.a_2.h(contentBackground,
                                contentPaddingH, 26);
                        x.u_2 contentPolicy = s_2.a(topArrangement, start, composer, 0);
                        int contentHash = K.d_2.G(composer);
                        l0_2 contentLocals = composer.y();
                        W.o_2 contentMaterialized = W.a_2.c(composer, contentModifier);
                        v0.k_2 contentFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(contentFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 contentSetHash = U.v.p(composer, contentPolicy, composer, contentLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), contentHash)) {
                            U.v.s(contentHash, composer, contentHash, contentSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), contentMaterialized);
                        // With no selected event, which includes the case of an empty day, a
                        // single message replaces the detail list. It shows epgDebug unless r0
                        // holds for it, and then resource 2131755227.
                        if (selectedEvent == null) {
                            composer.V(1565437649);
                            composer.V(466142350);
                            String message;
                            if (m4.h_2.r0(epgDebug)) {
                                message = E4.l_2.a0(2131755227, composer);
                            } else {
                                message = epgDebug;
                            }
                            composer.s();
                            J_2 messageStyle = ((i1_2) composer.k(localTypography)).d();
                            h1_2.b(message, null, secondaryTextColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false,
                                    0, 0, messageStyle, composer, 196992, 0, 65498);
                            composer.s();
                        } else {
                            composer.V(1565944406);
                            // The detail list border turns to focusColor when detailFocus is 0;
                            // the button below uses detailFocus 1.
                            W.o_2 detailModifier = androidx.compose.foundation.layout.a_2.h(b4.a_2.k(x.v.a(androidx.compose.foundation.layout.c_2.f(modifier)),
                                    borderWidth, detailFocus == 0 ? focusColor : borderColor), horizontalPadding, 16);
                            x.f_2 detailSpacing = x.i.h(panelPaddingV);
                            composer.V(466177975);
                            // The detail content object is rebuilt when the selectedEvent or day
                            // checks report a change.
                            boolean detailChanged = composer.f(selectedEvent) | composer.h(day);
                            Object detailCached = composer.L();
                            if (detailChanged || detailCached == emptySlot) {
                                detailCached = new FullEpgDetailContent(selectedEvent, primaryTextColor, borderColor,
                                        day, mutedColor, focusColor);
                                composer.f0(detailCached);
                            }
                            c_2 detailContent = (c_2) detailCached;
                            composer.s();
                            // The flag expression shifts the fullEpgDetailListState pair from bits
                            // 7 and 8 of dirty1 down by 3, so 256 becomes 32 under mask 0x70, then
                            // adds 0x6000.
                            b3.g_2.f(detailModifier, fullEpgDetailListState, null, detailSpacing, null, null, false,
                                    detailContent, composer, dirty1 >> 3 & 0x70 | 0x6000, 236);
                            composer.s();
                        }
                        x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, horizontalPadding));
                        W.o_2 footerModifier = androidx.compose.foundation.layout.c_2.f(modifier);
                        // The footer row is opened before the content column is closed, so the
                        // button sits inside that column and below the detail list.
                        x.I_2 footerPolicy = x.H_2.a(x.i.b, verticalCenter, composer, 54);
                        int footerHash = K.d_2.G(composer);
                        l0_2 footerLocals = composer.y();
                        W.o_2 footerMaterialized = W.a_2.c(composer, footerModifier);
                        v0.k_2 footerFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(footerFactory);
                        } else {
                            composer.i0();
                        }
                        K.d_2.V(composer, v0.f_2.c(), footerPolicy);
                        K.d_2.V(composer, v0.f_2.e(), footerLocals);
                        v0.e_2 footerSetHash = v0.f_2.b();
                        if (composer.B() || !e4.j_2.a(composer.L(), footerHash)) {
                            U.v.s(footerHash, composer, footerHash, footerSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), footerMaterialized);
                        String buttonLabel = E4.l_2.a0(2131755286, composer);
                        long buttonTextColor = P_2.o();
                        J_2 buttonStyle = ((i1_2) composer.k(localTypography)).a();
                        k_2 buttonFontWeight = getDefaultTextStyle();
                        // The button takes focusColor and the highlight border only when
                        // detailFocus is 1, and it is padded 34 by 12.
                        h1_2.b(buttonLabel,
                                androidx.compose.foundation.layout.a_2.h(b4.a_2.k(androidx.compose.foundation.a_2.c(detailFocus
                                != 1 ? P_2.d(4280298298L) : focusColor, modifier), 2,
                                detailFocus == 1 ? P_2.d(4290306303L) : borderColor), contentPaddingH, channelGap),
                                buttonTextColor, 0L, buttonFontWeight, 0L, null, 0L, 0, false, 0, 0, buttonStyle,
                                composer, 196992, 0, 65496);
                        // The three r calls close the footer row, the content column and the panel
                        // column, in that order.
                        composer.r();
                        composer.r();
                        composer.r();
                        composer.s();
                        break;
                    }
                // This card uses fixed resource strings for both title and message and does not
                // show epgDebug.
                case 6:
                    {
                        composer.V(-1775911372);
                        W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.f(modifier);
                        float corner = 14;
                        W.o_2 cardModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.j(androidx.compose.foundation.a_2.b(fillWidth,
                                cardColor, e_2.a(corner)), 1, cardBorderColor, e_2.a(corner)), corner);
                        x.u_2 cardPolicy = s_2.a(x.i.c, start, composer, 0);
                        int cardHash = K.d_2.G(composer);
                        l0_2 cardLocals = composer.y();
                        W.o_2 cardMaterialized = W.a_2.c(composer, cardModifier);
                        v0.k_2 cardFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(cardFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 cardSetHash = U.v.p(composer, cardPolicy, composer, cardLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), cardHash)) {
                            U.v.s(cardHash, composer, cardHash, cardSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), cardMaterialized);
                        String title = E4.l_2.a0(2131755264, composer);
                        N0_2 localTypography = j1_2.b;
                        J_2 titleStyle = ((i1_2) composer.k(localTypography)).e();
                        h1_2.b(title, null, primaryTextColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 196992, 0, 65498);
                        x.b_2.a(composer, androidx.compose.foundation.layout.a_2.g(modifier, 4));
                        h1_2.b(E4.l_2.a0(2131755265, composer), null, secondaryTextColor, 0L, null, 0L, null, 0L, 0,
                                false, 0, 0, ((i1_2) composer.k(localTypography)).b(), composer, 384, 0, 65530);
                        composer.r();
                        composer.s();
                        break;
                    }
                // This card shows a fixed title, and as message shows epgDebug unless r0 holds for
                // it, then resource 2131755221.
                case 7:
                    {
                        composer.V(-1774959641);
                        W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.f(modifier);
                        float corner = 14;
                        W.o_2 cardModifier = androidx.compose.foundation.layout.a_2.g(b4.a_2.j(androidx.compose.foundation.a_2.b(fillWidth,
                                cardColor, e_2.a(corner)), 1, cardBorderColor, e_2.a(corner)), corner);
                        x.u_2 cardPolicy = s_2.a(x.i.c, start, composer, 0);
                        int cardHash = K.d_2.G(composer);
                        l0_2 cardLocals = composer.y();
                        W.o_2 cardMaterialized = W.a_2.c(composer, cardModifier);
                        v0.k_2 cardFactory = v0.f_2.a();
                        composer.Z();
                        if (composer.B()) {
                            composer.l(cardFactory);
                        } else {
                            composer.i0();
                        }
                        v0.e_2 cardSetHash = U.v.p(composer, cardPolicy, composer, cardLocals);
                        if (composer.B() || !e4.j_2.a(composer.L(), cardHash)) {
                            U.v.s(cardHash, composer, cardHash, cardSetHash);
                        }
                        K.d_2.V(composer, v0.f_2.d(), cardMaterialized);
                        String title = E4.l_2.a0(2131755220, composer);
                        N0_2 localTypography = j1_2.b;
                        J_2 titleStyle = ((i1_2) composer.k(localTypography)).e();
                        h1_2.b(title, null, primaryTextColor, 0L, getLabelFontWeight(), 0L, null, 0L, 0, false, 0, 0,
                                titleStyle, composer, 196992, 0, 65498);
                        x.b_2.a(composer, androidx.compose.foundation.layout.a_2.g(modifier, 4));
                        composer.V(273617424);
                        String message = m4.h_2.r0(epgDebug) ? E4.l_2.a0(2131755221, composer) : epgDebug;
                        composer.s();
                        h1_2.b(message, null, secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                                ((i1_2) composer.k(localTypography)).b(), composer, 384, 0, 65530);
                        composer.r();
                        composer.s();
                        break;
                    }
                // Any other ordinal opens and closes an empty group, then throws A0.e_2, so the
                // restart registration below is not reached.
                default:
                    composer.V(1742499669);
                    composer.s();
                    throw new A0.e_2();
            }
            // This closes the root box opened before the switch, after every branch that returns
            // normally.
            composer.r();
        }
        // The restart object is registered whether the body was bypassed or drawn. It carries the
        // original changed value and final argument 1, whereas the NONE path passes 0.
        q0_2 restartScope = composer.u();
        if (restartScope != null) {
            restartScope.f(new OverlayPanelContentRestart(route, nowPlayingTitle, logoUrl, epgEvents, otherEvents,
                    replayDays, replayAvailable, epgDebug, epgFullListState, replayEventIndex, replayDayIndex,
                    replayFocus, fullEpgDetailListState, detailDayIndex, detailEventIndex, detailFocus,
                    detailScrollKey, detailScrollTarget, miniDayListState, miniListState, miniDayIndex,
                    miniEventIndex, miniFocus, onClose, changed, 1));
        }
    }
}
