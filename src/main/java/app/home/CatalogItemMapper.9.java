/*
 * Draws a focusable row of catalog items with a status panel beside it, using Compose, and
 * provides static helpers for focus search, scroll restarting, grouping by language, playback
 * progress, duration text and id comparison. DisplayInfoRow stores its state in composer slots: a
 * clock string, a focused index that starts at 0, a pending index that starts at -1, a flag state,
 * a scroll-job holder and a coroutine scope. It hands those same holders to the load, key-sync and
 * scroll effects, to the key handler and to the item content lambda, so all of them read and write
 * one shared set of values. relaunchScrollTo takes the same kinds of values (a job holder, a
 * scope, a focused index and a list state) and replaces the stored job with a newly launched one.
 */
package app.home;

import I.h1_2;
import I.i1_2;
import I.j1_2;

import K.N0_2;
import app.background.tasks.SuspendTask;
import app.catalog.PlaybackEntry;
import app.channels.PagerSyncContinuation;
import app.livetv.load.LiveTvLoadCoroutine;
import app.ui.lifecycle.Language;
import androidx.compose.ui.focus.FocusTargetNode$FocusTargetElement;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds only static members and is abstract, so callers use its functions directly and never
 * create an instance.
 */
public abstract class CatalogItemMapper {

    /**
     * Emits an outer row holding a lazy list, then a call sized 16, then an info row. The info row
     * holds a status row (a label and the online or offline text) followed by the clock text. Work
     * is sized by count, the smaller of the items and flags sizes. The remembered holders are
     * passed by reference to the effects, the key handler and the item content. At the end,
     * CatalogRowRestart is built from every argument plus the original changed mask.
     */
    public static final void DisplayInfoRow(List items, long backgroundColor, long borderColor, long highlightColor,
            long primaryTextColor, long secondaryTextColor, long tertiaryColor, long onlineColor, long offlineColor,
            boolean isOnline, List flags, b0.p_2 action, boolean contentFlag, List itemKeys, d4.e_2 content,
            d4.c_2 onItemClick, K.p_2 composer, int changed) {
        K.U_2 policy = K.U_2.l;
        composer.X(1216256414);
        // dirty and dirty1 merge changed with per-parameter results from composer.h and
        // composer.g. Only items, isOnline, flags, contentFlag, itemKeys and content are tested
        // here.
        int dirty = changed | (composer.h(items) ? 4 : 2);
        int dirty1 = (!composer.g(isOnline) ? 2 : 4) | 0x180180 | (composer.h(flags) ? 32 : 16)
                | (composer.g(contentFlag) ? 2048 : 1024) | (composer.h(itemKeys) ? 16384 : 8192)
                | (composer.h(content) ? 131072 : 65536);
        // When both masks match their skip patterns and composer.C() is true, composer.Q() runs
        // and nothing below is emitted. The restart registration after the else still runs in
        // either case.
        if ((dirty & 0x12492483) == 306783362 && (0x92493 & dirty1) == 599186 && composer.C()) {
            composer.Q();
        } else {
            // Remembered clock text, focused index and pending index
            composer.V(-1345930129);
            Object timeCached = composer.L();
            K.U_2 empty = K.l_2.a;
            // The clock is read only while the slot holds the empty sentinel. Later passes reuse
            // the stored HH:mm string, for example "09:05", and do not read the time again.
            if (timeCached == empty) {
                timeCached = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"));
                composer.f0(timeCached);
            }
            String time = (String) timeCached;
            Object focusedCached = U.v.e(-1345926693, composer, false);
            if (focusedCached == empty) {
                // Focus starts at index 0. pendingIndex starts at -1, which is below every valid
                // list index.
                focusedCached = K.d_2.L(0);
                composer.f0(focusedCached);
            }
            K.e0_2 focusedIndex = (K.e0_2) focusedCached;
            Object pendingCached = U.v.e(-1345924516, composer, false);
            if (pendingCached == empty) {
                pendingCached = K.d_2.L(-1);
                composer.f0(pendingCached);
            }
            K.e0_2 pendingIndex = (K.e0_2) pendingCached;
            composer.p(false);
            // For example, 10 items and 8 flags give count 8, and 8 is the count passed to every
            // effect, the key handler and the content lambda below.
            int count = Math.min(items.size(), flags.size());
            y.v listState = y.y_2.a(0, composer, 3);
            // The scope sits inside a K.x_2 holder and is read back from its g field, so the
            // s4.d_2 created on the first pass is the one used by later passes.
            Object scopeCached = composer.L();
            if (scopeCached == empty) {
                s4.d_2 newScope = K.d_2.A(composer);
                K.x_2 scopeHolder = new K.x_2(newScope);
                composer.f0(scopeHolder);
                scopeCached = scopeHolder;
            }
            s4.d_2 scope = ((K.x_2) scopeCached).g;
            composer.V(-1345916147);
            // When composer.f(flags) reports a change, flagState is replaced by a new state
            // holding false, so a value set while the old flags list was shown does not carry
            // over.
            boolean flagsChanged = composer.f(flags);
            Object flagStateCached = composer.L();
            if (flagsChanged || flagStateCached == empty) {
                flagStateCached = K.d_2.M(Boolean.FALSE, policy);
                composer.f0(flagStateCached);
            }
            K.a0_2 flagState = (K.a0_2) flagStateCached;
            Object jobCached = U.v.e(-1345913727, composer, false);
            if (jobCached == empty) {
                // The job holder starts at null, which relaunchScrollTo treats as having no
                // previous job to act on.
                jobCached = K.d_2.M(null, policy);
                composer.f0(jobCached);
            }
            K.a0_2 scrollJob = (K.a0_2) jobCached;
            composer.p(false);
            // K.d_2.h receives count, the focused index and the R3.m_2.N0 result for that index
            // and itemKeys as its first three arguments.
            Integer countKey = count;
            Integer focusedKey = focusedIndex.g();
            Object focusedItemKey = R3.m_2.N0(focusedIndex.g(), itemKeys);
            composer.V(-1345886440);
            boolean loadChanged = composer.d(count) | composer.f(flagState) | composer.h(itemKeys);
            Object loadCached = composer.L();
            // The LiveTvLoadCoroutine block is rebuilt when count, flagState or itemKeys changes,
            // or when the slot is empty. It captures both index holders, so it sees current focus
            // and pending values without being rebuilt.
            if (loadChanged || loadCached == empty) {
                loadCached = new LiveTvLoadCoroutine(count, focusedIndex, flagState, itemKeys, pendingIndex, null);
                composer.f0(loadCached);
            }
            d4.e_2 loadEffect = (d4.e_2) loadCached;
            composer.p(false);
            K.d_2.h(countKey, focusedKey, focusedItemKey, loadEffect, composer);
            List keysSnapshot = R3.m_2.c1(itemKeys);
            Integer keysCountKey = count;
            composer.V(-1345870995);
            boolean keysChanged = composer.d(count) | composer.h(itemKeys);
            Object keysCached = composer.L();
            // The SuspendTask block captures count, itemKeys and focusedIndex, and it is rebuilt
            // only when count or itemKeys changes.
            if (keysChanged || keysCached == empty) {
                keysCached = new SuspendTask(count, itemKeys, focusedIndex, null);
                composer.f0(keysCached);
            }
            d4.e_2 keysEffect = (d4.e_2) keysCached;
            composer.p(false);
            K.d_2.g(keysSnapshot, keysCountKey, keysEffect, composer);
            // The third effect receives the focused index and count. Its PagerSyncContinuation
            // links count, listState and focusedIndex, and it is rebuilt when count or listState
            // changes.
            Integer scrollFocusedKey = focusedIndex.g();
            Integer scrollCountKey = count;
            composer.V(-1345858540);
            boolean scrollChanged = composer.d(count) | composer.f(listState);
            Object scrollCached = composer.L();
            if (scrollChanged || scrollCached == empty) {
                scrollCached = new PagerSyncContinuation(count, listState, focusedIndex, null);
                composer.f0(scrollCached);
            }
            d4.e_2 scrollEffect = (d4.e_2) scrollCached;
            composer.p(false);
            K.d_2.g(scrollFocusedKey, scrollCountKey, scrollEffect, composer);
            W.l_2 baseModifier = W.l_2.g;
            W.o_2 fillWidth = androidx.compose.foundation.layout.c_2.e(baseModifier, 1.0F);
            long fillColor = d0.x_2.g;
            // cornerRadius 18 feeds both C.e_2.a shape calls, and it is also the first value
            // passed when the key-wrapped modifier is wrapped again below.
            float cornerRadius = 18;
            W.o_2 framed = b4.a_2.j(androidx.compose.foundation.a_2.b(fillWidth, fillColor, C.e_2.a(cornerRadius)), 1,
                    d0.x_2.c(0.0F, borderColor), C.e_2.a(cornerRadius));
            composer.V(-1345808802);
            // The handler is rebuilt when count, itemKeys, scope or listState changes.
            // focusedIndex, scrollJob and pendingIndex are the same remembered holders each time,
            // so a rebuilt handler still acts on the current focus and job.
            boolean keyChanged = composer.d(count) | composer.h(itemKeys) | composer.h(scope) | composer.f(listState);
            Object keyCached = composer.L();
            if (keyChanged || keyCached == empty) {
                KeyNavigationHandler keyHandler = new KeyNavigationHandler(count, focusedIndex, itemKeys, scrollJob,
                        scope, pendingIndex, listState);
                composer.f0(keyHandler);
                keyCached = keyHandler;
            }
            d4.c_2 onKey = (d4.c_2) keyCached;
            composer.p(false);
            W.o_2 rowModifier = androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.ui.input.key.a_2.b(framed, onKey), cornerRadius, 10);
            W.f_2 alignment = W.b_2.q;
            x.I_2 rowPolicy = x.H_2.a(x.i.a, alignment, composer, 48);
            // When composer.O is true, a node is created from nodeFactory; otherwise composer.i0()
            // is called. Measure policy, locals and modifier are then set in that order. The hash
            // is written only for a new node or when the stored value differs from rowHash. The
            // info and status rows repeat this same sequence.
            int rowHash = composer.P;
            K.l0_2 rowLocals = composer.m();
            W.o_2 rowMaterialized = W.a_2.c(composer, rowModifier);
            v0.k_2 nodeFactory = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            v0.e_2 setMeasurePolicy = v0.f_2.e;
            K.d_2.V(composer, setMeasurePolicy, rowPolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V(composer, setLocals, rowLocals);
            v0.e_2 setHash = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), rowHash)) {
                U.v.s(rowHash, composer, rowHash, setHash);
            }
            v0.e_2 setModifier = v0.f_2.c;
            K.d_2.V(composer, setModifier, rowMaterialized);
            // The list has its own modifier chain, which ends with the focus-target element, while
            // the key handler sits on the outer row's modifier.
            W.o_2 listModifier = androidx.compose.ui.focus.a_2.a(
                    x.J_2.a(1.0F).e(androidx.compose.foundation.c_2.a), s.j_2.j)
                    .e(FocusTargetNode$FocusTargetElement.g);
            float spacing = 8;
            // spacing 8 is used for one padding value and for the arrangement between list items.
            x.D_2 contentPadding = androidx.compose.foundation.layout.a_2.a(0.0F, spacing, 0.0F, 11);
            x.f_2 arrangement = new x.f_2(spacing);
            composer.V(-1787730333);
            // The content lambda is rebuilt when items, count, flags or flagState changes, or when
            // dirty1 shows that contentFlag or content changed. It receives the primary,
            // secondary, tertiary and highlight colours together with the shared index holders.
            boolean contentChanged = composer.h(items) | composer.d(count) | composer.h(flags)
                    | (dirty1 & 0x1c00) == 2048 | (dirty1 & 0x70000) == 131072 | composer.f(flagState);
            Object contentCached = composer.L();
            if (contentChanged || contentCached == empty) {
                ItemClickHandler itemContent = new ItemClickHandler(items, count, flags, pendingIndex, focusedIndex,
                        primaryTextColor, secondaryTextColor, tertiaryColor, highlightColor, action, contentFlag,
                        content, flagState, onItemClick);
                composer.f0(itemContent);
                contentCached = itemContent;
            }
            d4.c_2 listContent = (d4.c_2) contentCached;
            composer.p(false);
            // The lazy list receives the same listState that the scroll effect and the key handler
            // hold, so all three act on one list state.
            b3.g_2.g(listModifier, listState, contentPadding, arrangement, alignment, null, false, listContent,
                    composer, 221568, 200);
            x.b_2.a(composer, androidx.compose.foundation.layout.c_2.p(baseModifier, 16));
            // The info row is spaced 14 and contains the status row, spaced 6, then the clock
            // text.
            x.I_2 infoPolicy = x.H_2.a(new x.f_2(14), alignment, composer, 54);
            int infoHash = composer.P;
            K.l0_2 infoLocals = composer.m();
            W.o_2 infoMaterialized = W.a_2.c(composer, baseModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, infoPolicy);
            K.d_2.V(composer, setLocals, infoLocals);
            if (composer.O || !e4.j_2.a(composer.L(), infoHash)) {
                U.v.s(infoHash, composer, infoHash, setHash);
            }
            K.d_2.V(composer, setModifier, infoMaterialized);
            x.I_2 statusPolicy = x.H_2.a(new x.f_2(6), alignment, composer, 54);
            int statusHash = composer.P;
            K.l0_2 statusLocals = composer.m();
            W.o_2 statusMaterialized = W.a_2.c(composer, baseModifier);
            composer.Z();
            if (composer.O) {
                composer.l(nodeFactory);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, statusPolicy);
            K.d_2.V(composer, setLocals, statusLocals);
            if (composer.O || !e4.j_2.a(composer.L(), statusHash)) {
                U.v.s(statusHash, composer, statusHash, setHash);
            }
            K.d_2.V(composer, setModifier, statusMaterialized);
            String label = E4.l_2.a0(2131755332, composer);
            N0_2 typographyLocal = j1_2.b;
            h1_2.b(label, null, secondaryTextColor, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((i1_2) composer.k(typographyLocal)).l, composer, 384, 0, 65530);
            int statusGroupKey;
            int statusRes;
            // isOnline selects both the group key and the string resource passed to U.v.g, and it
            // separately selects onlineColor or offlineColor for that text.
            if (isOnline) {
                statusGroupKey = 601745152;
                statusRes = 2131755340;
            } else {
                statusGroupKey = 601746659;
                statusRes = 2131755343;
            }
            String status = U.v.g(composer, statusGroupKey, statusRes, composer, false);
            long statusColor = isOnline ? onlineColor : offlineColor;
            E0.J_2 statusStyle = ((i1_2) composer.k(typographyLocal)).l;
            h1_2.b(status, null, statusColor, 0L, J0.k_2.l, 0L, null, 0L, 0, false, 0, 0, statusStyle, composer,
                    196608, 0, 65498);
            // This first close ends the status row. The clock text is emitted next, so it lands in
            // the info row beside the status group. The last two closes end the info row and then
            // the outer row.
            composer.p(true);
            h1_2.b(time, null, primaryTextColor, 0L, J0.k_2.m, 0L, null, 0L, 0, false, 0, 0,
                    ((i1_2) composer.k(typographyLocal)).i, composer, 196992, 0, 65498);
            composer.p(true);
            composer.p(true);
        }
        // When scopeUpdate is null nothing is registered. Otherwise the restart object captures
        // all arguments and the incoming changed value, not dirty or dirty1.
        K.q0_2 scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.d = new CatalogRowRestart(items, backgroundColor, borderColor, highlightColor,
                    primaryTextColor, secondaryTextColor, tertiaryColor, onlineColor, offlineColor, isOnline, flags,
                    action, contentFlag, itemKeys, content, onItemClick, changed);
        }
    }

    /**
     * Does nothing when target is outside 0 to count-1, and any running job is left in place. For
     * example, with count 5, target 5 is ignored while target 4 proceeds. When it proceeds,
     * job.c(null) is called on the stored job if there is one. The job returned by n4.C_2.r on
     * scope then replaces it in jobState.
     */
    public static final void relaunchScrollTo(int count, K.a0_2 jobState, s4.d_2 scope, K.e0_2 focusedIndex,
            y.v listState, int target) {
        if (target >= 0 && target < count) {
            n4.d0_2 job = (n4.d0_2) jobState.getValue();
            if (job != null) {
                job.c(null);
            }
            jobState.setValue(n4.C_2.r(scope, null, new PagerSyncContinuation(focusedIndex, target, listState, null, 2), 3));
        }
    }

    /**
     * Returns null when count is 0 or less, when flags is empty, or when flags holds no TRUE at
     * all. The TRUE check covers the whole list, but the search covers only indices below count,
     * so a TRUE that appears only at count or later still yields null after the loop.
     */
    public static final Integer findNearestTrueIndex(int count, int start, List flags) {
        if (count > 0 && (flags == null || !flags.isEmpty())) {
            Iterator iterator = flags.iterator();
            do {
                if (!iterator.hasNext()) {
                    return null;
                }
            } while (!(Boolean) iterator.next());
            // Search outward from start, checking the lower side first
            for (int offset = 0; offset < count; offset++) {
                // Example with count 6, start 3 and flags true at 0 and 5: offset 0 checks 3;
                // offset 1 checks 2 then 4; offset 2 checks 1 then 5 and returns 5, before 0 would
                // be reached at offset 3. At equal distance the lower index wins, so start 2 with
                // true at 0 and 4 returns 0.
                int below = start - offset;
                if (below >= 0 && below < count && e4.j_2.a(R3.m_2.N0(below, flags), Boolean.TRUE)) {
                    return below;
                }
                int above = start + offset;
                // The offset > 0 test stops start from being checked twice. Because the loop runs
                // only count times, a start far outside the range can return null. For example,
                // start 10 with count 3 checks only 10, 9 and 8 below and 11 and 12 above.
                if (offset > 0 && above >= 0 && above < count && e4.j_2.a(R3.m_2.N0(above, flags), Boolean.TRUE)) {
                    return above;
                }
            }
        }
        return null;
    }

    /**
     * Returns four lists, each passed through distinctBy, in this order: items matching the
     * language, English items, multi-language items, then all items. For languages other than
     * ENGLISH, the name is first tested against lowercase keywords. Only when no keyword matches
     * is the countryCode result tested against uppercase codes, and a null code means no match.
     * Both tables are chosen by language.ordinal(), and ordinals past 28 fall to the default
     * branch.
     */
    public static final List sortByLanguage(List items, Language language, boolean includeImdb,
            d4.c_2 nameSelector) {
        LinkedHashSet seen = new LinkedHashSet<>();
        ArrayList matching = new ArrayList<>();
        for (Object item : items) {
            boolean matches;
            // ENGLISH skips both tables and relies only on isEnglish.
            if (language == Language.ENGLISH) {
                matches = isEnglish((String) nameSelector.a(item));
            } else {
                String name = (String) nameSelector.a(item);
                String code = countryCode(name);
                List keywords;
                switch (language.ordinal()) {
                    case 0:
                        keywords = R3.n_2.r0(new String[]{"en", "english", "englisch", "imdb top 500", "multilanguage"});
                        break;
                    case 1:
                        keywords = R3.n_2.r0(new String[]{"de", "deutsch", "german"});
                        break;
                    case 2:
                        keywords = R3.n_2.r0(new String[]{"turkish", "t\u00fcrkish", "t\u00fcrkisch", "t\u00fcrkiye",
                                "turkey", "tr", "t\u00fcrk", "t\u00fcrk\u00e7e"});
                        break;
                    case 3:
                        keywords = R3.n_2.r0(new String[]{"italy", "italian", "italien", "italia", "it"});
                        break;
                    case 4:
                        keywords = R3.n_2.r0(new String[]{"fr", "france", "french", "franz\u00f6sisch", "fran\u00e7ais"});
                        break;
                    case 5:
                        keywords = R3.n_2.r0(new String[]{"spanisch", "spanish", "spain", "latino", "brasil", "brasilien",
                                "brazil", "es"});
                        break;
                    case 6:
                        keywords = R3.n_2.r0(new String[]{"portugal", "portuguese", "portugiesisch", "pt"});
                        break;
                    case 7:
                        keywords = R3.n_2.r0(new String[]{"netherland", "netherlands", "holland", "dutch", "nl"});
                        break;
                    case 8:
                        keywords = R3.n_2.r0(new String[]{"polish", "polski", "poland", "polen", "pl"});
                        break;
                    case 9:
                        keywords = R3.n_2.r0(new String[]{"czech", "czechia", "tschechisch", "cz"});
                        break;
                    case 10:
                        keywords = R3.n_2.r0(new String[]{"magyar", "hungary", "hungarian", "ungarisch", "hu"});
                        break;
                    case 11:
                        keywords = R3.n_2.r0(new String[]{"rum\u00e4nien", "romania", "romanian", "ro"});
                        break;
                    case 12:
                        keywords = R3.n_2.r0(new String[]{"greece", "greek", "griechisch", "gr"});
                        break;
                    case 13:
                        keywords = R3.n_2.r0(new String[]{"russia", "russland", "russian", "russisch", "ru"});
                        break;
                    case 14:
                        keywords = R3.n_2.r0(new String[]{"ukraine", "ukrainian", "ukrainisch", "ua", "uk"});
                        break;
                    case 15:
                        keywords = R3.n_2.r0(new String[]{"china", "chinese", "chinesisch", "cn", "zh"});
                        break;
                    case 16:
                        keywords = R3.n_2.r0(new String[]{"japan", "japanese", "japanisch", "jp", "ja"});
                        break;
                    case 17:
                        keywords = R3.n_2.r0(new String[]{"korea", "korean", "koreanisch", "kr", "ko"});
                        break;
                    case 18:
                        keywords = R3.n_2.r0(new String[]{"thailand", "thai", "thail\u00e4ndisch", "th"});
                        break;
                    case 19:
                        keywords = R3.n_2.r0(new String[]{"vietnam", "vietnamese", "vietnamesisch", "tieng viet",
                                "ti\u1ebfng vi\u1ec7t", "vi"});
                        break;
                    case 20:
                        keywords = R3.n_2.r0(new String[]{"indonesia", "indonesien", "indonesian", "indonesisch", "id"});
                        break;
                    case 21:
                        keywords = R3.n_2.r0(new String[]{"malaysia", "malay", "melayu", "my"});
                        break;
                    case 22:
                        keywords = R3.n_2.r0(new String[]{"sweden", "swedish", "schweden", "sv"});
                        break;
                    case 23:
                        keywords = R3.n_2.r0(new String[]{"finland", "finnish", "finnisch", "suomi", "fi"});
                        break;
                    case 24:
                        keywords = R3.n_2.r0(new String[]{"norway", "norwegian", "norwegen", "norsk", "nb", "no"});
                        break;
                    case 25:
                        keywords = R3.n_2.r0(new String[]{"serbia", "serbian", "serbien", "srpski", "sr"});
                        break;
                    case 26:
                        keywords = R3.n_2.r0(new String[]{"croatia", "croatian", "kroatien", "hrvatski", "hr"});
                        break;
                    case 27:
                        keywords = R3.n_2.r0(new String[]{"albania", "albanian", "albanien", "shqip", "sq"});
                        break;
                    case 28:
                        keywords = R3.n_2.r0(new String[]{"bosnia", "bosnian", "bosnisch", "bosanski", "ba", "bs"});
                        break;
                    default:
                        keywords = R3.u_2.g;
                        break;
                }
                // A keyword match decides alone, and the code is only a fallback. At ordinal 1, a
                // name with none of "de", "deutsch" or "german" still matches if countryCode
                // returns "DE".
                if (containsAnyKeyword(name, keywords)) {
                    matches = true;
                } else if (code != null) {
                    Set codes;
                    switch (language.ordinal()) {
                        case 0:
                            codes = R3.z_2.e0(new String[]{"EN", "IMDB", "MULTI"});
                            break;
                        case 1:
                            codes = g4.a_2.W("DE");
                            break;
                        case 2:
                            codes = g4.a_2.W("TR");
                            break;
                        case 3:
                            codes = g4.a_2.W("IT");
                            break;
                        case 4:
                            codes = g4.a_2.W("FR");
                            break;
                        case 5:
                            codes = R3.z_2.e0(new String[]{"ES", "LT", "BR"});
                            break;
                        case 6:
                            codes = g4.a_2.W("PT");
                            break;
                        case 7:
                            codes = g4.a_2.W("NL");
                            break;
                        case 8:
                            codes = g4.a_2.W("PL");
                            break;
                        case 9:
                            codes = g4.a_2.W("CZ");
                            break;
                        case 10:
                            codes = g4.a_2.W("HU");
                            break;
                        case 11:
                            codes = g4.a_2.W("RO");
                            break;
                        case 12:
                            codes = g4.a_2.W("GR");
                            break;
                        case 13:
                            codes = g4.a_2.W("RU");
                            break;
                        case 14:
                            codes = R3.z_2.e0(new String[]{"UA", "UK"});
                            break;
                        case 15:
                            codes = g4.a_2.W("CN");
                            break;
                        case 16:
                            codes = g4.a_2.W("JP");
                            break;
                        case 17:
                            codes = R3.z_2.e0(new String[]{"KO", "KR"});
                            break;
                        case 18:
                            codes = g4.a_2.W("TH");
                            break;
                        case 19:
                            codes = R3.z_2.e0(new String[]{"VI", "VN"});
                            break;
                        case 20:
                            codes = g4.a_2.W("ID");
                            break;
                        case 21:
                            codes = g4.a_2.W("MY");
                            break;
                        case 22:
                            codes = R3.z_2.e0(new String[]{"SE", "SV"});
                            break;
                        case 23:
                            codes = g4.a_2.W("FI");
                            break;
                        case 24:
                            codes = R3.z_2.e0(new String[]{"NO", "NB"});
                            break;
                        case 25:
                            codes = R3.z_2.e0(new String[]{"RS", "SR"});
                            break;
                        case 26:
                            codes = g4.a_2.W("HR");
                            break;
                        case 27:
                            codes = R3.z_2.e0(new String[]{"AL", "SQ"});
                            break;
                        case 28:
                            codes = R3.z_2.e0(new String[]{"BA", "BS"});
                            break;
                        default:
                            codes = R3.w_2.g;
                            break;
                    }
                    matches = codes.contains(code);
                } else {
                    matches = false;
                }
            }
            if (matches) {
                matching.add(item);
            }
        }
        // English items form the second group unless English itself was requested
        List englishItems = R3.u_2.g;
        // When English is the requested language, no separate English list is built, because the
        // first group already selected items with isEnglish.
        if (language != Language.ENGLISH) {
            ArrayList english = new ArrayList<>();
            englishItems = english;
            for (Object item : items) {
                if (isEnglish((String) nameSelector.a(item))) {
                    english.add(item);
                }
            }
        }
        // "multilanguage" and the code MULTI always qualify an item here. "imdb top 500" and the
        // code IMDB qualify it only when includeImdb is true.
        ArrayList multiLanguage = new ArrayList<>();
        for (Object item : items) {
            String name = (String) nameSelector.a(item);
            String code = countryCode(name);
            if (containsAnyKeyword(name, includeImdb ? R3.n_2.r0(new String[]{"multilanguage", "imdb top 500"})
                    : E4.d_2.c0("multilanguage"))
                    || e4.j_2.a(code, "MULTI") || (includeImdb && e4.j_2.a(code, "IMDB"))) {
                multiLanguage.add(item);
            }
        }
        // All four distinctBy calls share the seen set, so their order matters: matches first,
        // then English, then multi-language, and the full input list last.
        return R3.n_2.r0(new List[]{distinctBy(nameSelector, matching, seen),
                distinctBy(nameSelector, englishItems, seen), distinctBy(nameSelector, multiLanguage, seen),
                distinctBy(nameSelector, items, seen)});
    }

    /**
     * Returns 0 when duration is zero or negative, so no division happens. Otherwise position over
     * duration is computed as a float and passed to b4.b_2.v with 0 and 1. For example, position
     * 30000 and duration 120000 give 0.25.
     */
    public static final float progressFraction(PlaybackEntry item) {
        long duration = item.duration;
        if (duration > 0L) {
            return b4.b_2.v((float) item.position / duration, 0.0F, 1.0F);
        }
        return 0.0F;
    }

    /**
     * Divides j by 60000 with truncation and raises any result below 1 to 1. Examples: 30000,
     * 119999 and negative inputs all give "1m"; 5400000 gives 90 minutes, shown as "1h 30m";
     * 7200000 gives "2h"; 2700000 gives "45m".
     */
    public static final String formatDuration(long j) {
        long totalMinutes = j / 60000L;
        if (totalMinutes < 1L) {
            totalMinutes = 1L;
        }
        long hours = totalMinutes / 60L;
        long minutes = totalMinutes % 60L;
        if (hours > 0L) {
            if (minutes > 0L) {
                return hours + "h " + minutes + "m";
            }
            return hours + "h";
        }
        return minutes + "m";
    }

    /**
     * Lists of different sizes give false immediately. Otherwise the elements at each index from 0
     * upward are cast to CatalogCard and their ids are compared with e4.j_2.a. The first pair it
     * rejects gives false, and reaching the end gives true.
     */
    public static final boolean sameItemKeys(List list, List newItems) {
        if (list.size() == newItems.size()) {
            j4.b_2 indices = new j4.d_2(0, list.size() - 1, 1);
            // When the index range is a Collection and reports itself empty, the result is true
            // without iterating.
            if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                Iterator iterator = indices.iterator();
                int index;
                do {
                    j4.c_2 indexIterator = (j4.c_2) iterator;
                    // indexIterator.i is checked before each nextInt, and the loop ends with true
                    // once it is false.
                    if (!indexIterator.i) {
                        return true;
                    }
                    index = indexIterator.nextInt();
                } while (e4.j_2.a(((CatalogCard) list.get(index)).id, ((CatalogCard) newItems.get(index)).id));
                return false;
            }
            return true;
        }
        return false;
    }
}
