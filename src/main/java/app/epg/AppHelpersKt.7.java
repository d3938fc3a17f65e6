/*
 * Static helpers that the EPG and portal screens call directly, with no shared state between them
 * except the public cachedFlag field. They cover index and range checks, start/end pairs packed
 * into one long, choosing and labelling guide events, and suspending page loads that keep a
 * requested item near the middle of the loaded span. They also slice text around a selection, pick
 * a word or cursor rectangle, read credentials from a portal URL and scale text units and
 * fractions. The two composables, LanguageOptionItem and DateChipItem, remember their focus state
 * across recompositions and register restart blocks that call them again with the same arguments.
 */
package app.epg;

import android.content.Context;
import android.content.SharedPreferences;

import auth.AuthInfo;

import borders.BorderStroke;

import collections.ArraysKt;
import collections.ByteHexFormatter;
import collections.ListUtils;
import collections.MapUtils;

import colors.Color;
import colors.DurationUtils;

import concat.LogUtils;

import core.Failure;
import core.Pair;
import core.Unit;

import coroutines.Continuation;

import direction.TextRect;

import focus.FocusTarget;

import format.CollectionsKt;

import functions.Function1;
import functions.NoArgCallback;

import graphics.BlueprintType;

import guide.EpgEvent;

import hashing.ByteToHex;

import input.PrefixBlueprint;

import interaction.DelegatableNodeUtils;

import java.io.IOException;
import java.net.URI;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import lambdas.ComposableLambda;

import language.Language;

import layout.PaddingValues;

import lists.PageController;
import lists.PageItem;

import locale.LanguageCompanion;

import material.CategoryGroup;
import material.FootballMatcher;
import material.NameKind;
import material.Surface;

import modifiers.Modifier;
import modifiers.ModifierCompanion;

import results.ResultSupport;

import runtime.AudioTrackItem;
import runtime.ChannelUiState;
import app.playback.Composer;
import runtime.ComposerEmpty;
import app.playback.ComposerUtils;
import app.playback.MutableState;
import runtime.MutationPolicy;

import schedule.EpgDay;

import app.portal.ButtonContent;
import screens.DateChipRestarter;
import app.portal.FocusPropertiesBinder;
import app.portal.FocusStateHandler;
import app.portal.PortalButton;
import app.portal.ScreenBlockInvoker;

import shapes.DpUtils;
import shapes.Shape;

import sources.StateCollector;

import streams.EpgItem;

import suspension.CoroutineSingletons;

import text.Charsets;
import text.StringExt;
import text.StringUtils;

import textlayout.AdultResult;
import textlayout.GeneralResult;
import textlayout.NamedResult;
import textlayout.StalkerApi;

import typography.TextStyle;

import units.Density;
import units.TextUnitTypes;
import units.TextUnits;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class AppHelpersKt {
    public static Boolean cachedFlag;

    /**
     * Valid element indices run from 0 to size - 1, so an index equal to size is rejected here but
     * accepted by checkPositionIndex.
     */
    public static final void checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(CollectionsKt.formatRange(index, size, "index: ", ", size: "));
        }
    }

    /**
     * Position indices may equal size, which marks the slot just after the last element, for
     * example an insertion at the end of a list.
     */
    public static final void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(CollectionsKt.formatRange(index, size, "index: ", ", size: "));
        }
    }

    /**
     * The bounds check runs before the order check, so fromIndex -1 with toIndex -5 throws
     * IndexOutOfBoundsException rather than IllegalArgumentException, while 5 and 3 with size 10
     * reach the order check and throw IllegalArgumentException.
     */
    public static final void checkRangeBounds(int fromIndex, int toIndex, int size) {
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException(CollectionsKt.formatRange(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
        }
    }

    /**
     * A null item is ignored and an IOException from close is swallowed. Any unchecked exception
     * from close still propagates to the caller.
     */
    public static void closeQuietly(EpgItem item) {
        if (item != null) {
            try {
                item.close();
            } catch (IOException ignored) {
                // closing errors are ignored
            }
        }
    }

    /** Clamps both ends of a packed start/end range to [0, length]. */
    public static final long coerceSelection(long range, int length) {
        int unusedValue = NamedResult.DEFAULT_VALUE;
        // The arithmetic shift and int cast recover the start from the high half, which mirrors
        // the way packRange stores it.
        int start = (int) (range >> 32);
        int coercedStart = BlueprintType.clamp(start, 0, length);
        // Masking the low half before the cast recovers the end even when it was stored as a
        // negative int.
        int end = (int) (0xffffffffL & range);
        int coercedEnd = BlueprintType.clamp(end, 0, length);
        // When both ends are already in range, the original long comes back untouched, so no
        // repacking is done. For example, start 5 and end 12 with length 10 become packRange(5,
        // 10).
        if (coercedStart == start && coercedEnd == end) {
            return range;
        }
        return packRange(coercedStart, coercedEnd);
    }

    /** Packs start into the high 32 bits and end into the low 32 bits, as coerceSelection reads them. */
    public static final long packRange(int start, int end) {
        // Masking end keeps a negative end from sign-extending over the start bits. For example,
        // start 3 and end 7 pack to 0x0000000300000007.
        return ((long) start << 32) | (0xffffffffL & end);
    }

    /** Index of the current event when the day is today, otherwise 0. */
    public static int findSelectedIndex(EpgDay day) {
        // The date comes from the device clock and default zone, so a day is treated as today only
        // when it matches that local date.
        LocalDate today = LocalDate.now();
        if (day != null) {
            List events = day.events;
            // Only a non-empty list for today is searched. A past or future day, or an empty one,
            // starts at index 0.
            if (!events.isEmpty() && day.date.equals(today)) {
                Iterator iterator = events.iterator();
                int index = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        // -1 means no event is flagged current. For example, events [past,
                        // current, future] give 1, and a list with no current event gives 0.
                        index = -1;
                        break;
                    }
                    if (((EpgEvent) iterator.next()).current) {
                        break;
                    }
                    index++;
                }
                if (index >= 0) {
                    return index;
                }
                return 0;
            }
        }
        return 0;
    }

    public static final Object prefetchPagesAround(PageController controller, int index, boolean jump,
            Continuation continuation) {
        int target = 0;
        // A negative index is treated as the first item.
        if (index < 0) {
            index = 0;
        }
        Object pages = controller.getState().pages;
        boolean empty = ((List) pages).isEmpty();
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // With nothing loaded yet, the page at the index is loaded directly and no centering is
        // attempted.
        if (empty) {
            Object result = PageController.loadPage(controller, index, continuation);
            // A suspended marker is passed straight back so that the coroutine machinery resumes
            // this call later. Any other result falls through to Unit.
            if (result == suspended) {
                return result;
            }
        } else {
            int firstIndex = ((PageItem) ListUtils.first((List) pages)).index;
            int span = ((PageItem) ListUtils.last((List) pages)).index - firstIndex;
            // keep the requested item roughly in the middle of the visible span
            int candidate = index - Math.max(1, (span < 1 ? 1 : span) / 2);
            if (candidate >= 0) {
                target = candidate;
            }
            // When the computed start already matches the first loaded item, nothing is loaded.
            if (target != firstIndex) {
                // jump chooses loadPage for the new start. Otherwise prefetchPage is called, and
                // the two differ only in which PageController method runs.
                if (jump) {
                    Object result = PageController.loadPage(controller, target, continuation);
                    if (result == suspended) {
                        return result;
                    }
                } else {
                    Object result = PageController.prefetchPage(controller, target, continuation);
                    if (result == suspended) {
                        return result;
                    }
                }
            }
        }
        // Unit signals that the call finished without suspending.
        return Unit.INSTANCE;
    }

    public static final String joinNonBlank(EpgEvent event) {
        if (event != null) {
            String title = event.title;
            // A blank title, or one that is only an em dash, counts as missing, so the dash
            // placeholder is never joined into the output.
            if (StringUtils.isBlank(title) || title.equals("\u2014")) {
                title = null;
            }
            String subtitle = event.subtitle;
            if (StringUtils.isBlank(subtitle) || subtitle.equals("\u2014")) {
                subtitle = null;
            }
            // Only the parts that are present are joined with " - ". For example, "News" and
            // "Weather" give "News - Weather", and "News" with a blank subtitle gives "News".
            String joined = ListUtils.joinToString(ArraysKt.filterNotNull(new String[]{title, subtitle}), " - ",
                    null, null, null, 62);
            if (!StringUtils.isBlank(joined)) {
                return joined;
            }
        }
        // The em dash is returned for a null event or when both parts are missing.
        return "\u2014";
    }

    public static TextStyle getDefaultTextStyle() {
        return TextStyle.DEFAULT;
    }

    /**
     * Returns the last value actually reached by stepping from first toward last. For example,
     * first 0, last 10 and step 3 give 9, while first 1 and last 10 give 10.
     */
    public static final int getProgressionLastElement(int first, int last, int step) {
        if (step > 0) {
            if (first < last) {
                int lastMod = last % step;
                // Java's % can return a negative result, so adding step maps a value such as -1 %
                // 3 = -1 to 2. This keeps the remainders comparable.
                int lastRem = lastMod < 0 ? lastMod + step : lastMod;
                int firstMod = first % step;
                int diff = (lastRem - (firstMod < 0 ? firstMod + step : firstMod)) % step;
                return last - (diff < 0 ? diff + step : diff);
            }
        } else {
            // The negative branch is reached for a step of zero too, so a zero step is rejected
            // here before any arithmetic.
            if (step >= 0) {
                throw new IllegalArgumentException("Step is zero.");
            }
            // The mirrored computation for descending progressions means first 10, last 0 and step
            // -3 give 1, from the sequence 10, 7, 4, 1.
            if (first > last) {
                int absStep = -step;
                int firstMod = first % absStep;
                int firstRem = firstMod < 0 ? firstMod + absStep : firstMod;
                int lastMod = last % absStep;
                int diff = (firstRem - (lastMod < 0 ? lastMod + absStep : lastMod)) % absStep;
                return (diff < 0 ? diff + absStep : diff) + last;
            }
        }
        // If the progression is empty or holds a single value, for example first not below last
        // with a positive step, last is returned as is.
        return last;
    }

    public static final StalkerApi getSelectedText(PrefixBlueprint blueprint) {
        StalkerApi text = blueprint.text;
        long selection = blueprint.selection;
        // The slice runs from the lower to the higher selection end as NamedResult reports them,
        // so a reversed selection still yields the same text.
        return text.subSequence(NamedResult.getMin(selection), NamedResult.getMax(selection));
    }

    public static TextStyle getSecondaryTextStyle() {
        return TextStyle.SECONDARY;
    }

    public static final StalkerApi getTextAfterCursor(PrefixBlueprint blueprint, int count) {
        StalkerApi text = blueprint.text;
        long selection = blueprint.selection;
        // The end is capped at the text length. For example, length 10, selection end 8 and count
        // 5 give the range 8 to 10.
        return text.subSequence(NamedResult.getMax(selection),
                Math.min(NamedResult.getMax(selection) + count, blueprint.text.value.length()));
    }

    public static final StalkerApi getTextBeforeCursor(PrefixBlueprint blueprint, int count) {
        StalkerApi text = blueprint.text;
        long selection = blueprint.selection;
        // The start is floored at 0. For example, selection start 3 and count 5 give the range 0
        // to 3.
        return text.subSequence(Math.max(0, NamedResult.getMin(selection) - count), NamedResult.getMin(selection));
    }

    public static final TextRect getWordOrCursorRect(GeneralResult result, int offset) {
        AdultResult input = result.input;
        // Empty text always gets the cursor rectangle.
        if (input.text.value.length() != 0) {
            int line = result.lineOf(offset);
            // A word rectangle is used only when the neighbouring offset before or after lies on
            // the same line. A character alone on its line falls back to the cursor rectangle.
            if (offset != 0 && line == result.lineOf(offset - 1)
                    || offset != input.text.value.length() && line == result.lineOf(offset + 1)) {
                return result.wordRect(offset);
            }
        }
        return result.cursorRect(offset);
    }

    public static boolean isSeparatorCodePoint(int codePoint) {
        int type = Character.getType(codePoint);
        // These are Java's punctuation categories from Character.getType: connector, dash, start,
        // end, initial quote, final quote and other punctuation.
        return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21;
    }

    public static final long scaleByFraction(float fraction, long value) {
        // NaN or any fraction of 1 or more leaves the value unchanged. Smaller fractions scale the
        // float view of the value and rebuild the result through DurationUtils.of.
        if (!Float.isNaN(fraction) && !(fraction >= 1.0F)) {
            return DurationUtils.of(DurationUtils.floatValue(value) * fraction, value);
        }
        return value;
    }

    /** Reads base URL and the username/password query parameters; null when any part is missing. */
    public static AuthInfo parseAuthUrl(String url) {
        // Surrounding whitespace is trimmed first, and blank input returns null without attempting
        // a parse.
        String trimmed = StringUtils.trim(url).toString();
        if (!StringUtils.isBlank(trimmed)) {
            Object parsed;
            try {
                parsed = new URI(trimmed);
            } catch (Throwable e) {
                parsed = ResultSupport.createFailure(e);
            }
            // A URI syntax error is captured as a Failure and turned into null, so malformed input
            // yields null instead of an exception.
            URI uri = (URI) (parsed instanceof Failure ? null : parsed);
            if (uri != null) {
                String scheme = uri.getScheme();
                if (scheme != null) {
                    String host = uri.getHost();
                    if (host != null) {
                        int port = uri.getPort();
                        String password = "";
                        // The port is appended only when the URI names one. The path and query are
                        // dropped from the base, which keeps only scheme, host and optional port.
                        String portPart = port != -1 ? LogUtils.joinWith(":", uri.getPort()) : "";
                        String rawQuery = uri.getRawQuery();
                        if (rawQuery == null) {
                            rawQuery = "";
                        }
                        // Without a query there can be no credentials, so a URL with no query
                        // returns null.
                        if (!StringUtils.isBlank(rawQuery)) {
                            Iterable parts = StringUtils.split(rawQuery, new char[]{'&'});
                            ArrayList pairs = new ArrayList<>();
                            for (String part : (Iterable<String>) parts) {
                                int separator = StringUtils.indexOf(part, '=', 0, 6);
                                Pair pair;
                                // A part with no '=', or with '=' at position 0 so that the key is
                                // empty, is skipped. Values come from the raw query and are not
                                // percent-decoded here.
                                if (separator <= 0) {
                                    pair = null;
                                } else {
                                    String key = part.substring(0, separator);
                                    separator++;
                                    String value = part.substring(separator);
                                    pair = new Pair(key, value);
                                }
                                if (pair != null) {
                                    pairs.add(pair);
                                }
                            }
                            Map params = MapUtils.toMap(pairs);
                            String rawUsername = (String) params.get("username");
                            String username;
                            if (rawUsername != null) {
                                username = StringUtils.trim(rawUsername).toString();
                            } else {
                                username = null;
                            }
                            // A missing username becomes empty, so the blank check below covers
                            // both the absent and the blank case.
                            if (username == null) {
                                username = "";
                            }
                            String rawPassword = (String) params.get("password");
                            String trimmedPassword;
                            if (rawPassword != null) {
                                trimmedPassword = StringUtils.trim(rawPassword).toString();
                            } else {
                                trimmedPassword = null;
                            }
                            if (trimmedPassword != null) {
                                password = trimmedPassword;
                            }
                            // Both credentials must be non-blank after trimming, otherwise the
                            // method returns null.
                            if (!StringUtils.isBlank(username) && !StringUtils.isBlank(password)) {
                                return new AuthInfo(scheme + "://" + host + portPart, username, password);
                            }
                        }
                    }
                }
            }
        }
        // The method ends here with null whenever scheme, host, query or either credential is
        // missing.
        return null;
    }

    public static final boolean isMethodWithBody(String method) {
        // The comparison is case-sensitive, so any method other than exactly "GET" or "HEAD"
        // counts as having a body.
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static final void LanguageOptionItem(String label, String subtitle, FocusTarget focusTarget,
            FocusTarget rightTarget, FocusTarget downTarget, boolean selected, NoArgCallback onClick,
            Composer composer, int changed) {
        // The group key and the dirty bits follow the Compose restartable-group pattern. Each
        // parameter's changed state is packed into the dirty bits, and bits already supplied in
        // changed are reused without asking the composer.
        composer.startRestartGroup(-475978864);
        int dirty = (composer.changed(subtitle) ? 32 : 16) | changed;
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(focusTarget) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changed(rightTarget) ? 2048 : 1024;
        }
        int dirtyAll = ((changed & 0x6000) == 0 ? dirty | (composer.changed(downTarget) ? 16384 : 8192) : dirty)
                | 0x1b0000;
        if ((0x6000000 & changed) == 0) {
            dirtyAll |= composer.changedInstance(onClick) ? 67108864 : 33554432;
        }
        // The body is skipped only when every masked parameter reads as unchanged and the composer
        // allows skipping.
        if ((0x2492493 & dirtyAll) == 38347922 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            composer.startReplaceGroup(1855016318);
            // The focus flag is created once per slot and kept across recompositions, and the
            // focus handler built below writes to it.
            Object focusedSlot = composer.nextSlot();
            MutationPolicy empty = ComposerEmpty.INSTANCE;
            if (focusedSlot == empty) {
                focusedSlot = ComposerUtils.mutableStateOf(Boolean.FALSE, MutationPolicy.NEVER_EQUAL);
                composer.updateValue(focusedSlot);
            }
            MutableState focused = (MutableState) focusedSlot;
            composer.endGroup(false);
            Modifier modifier = androidx.compose.ui.focus.a_2.b(ModifierCompanion.INSTANCE, focusTarget);
            composer.startReplaceGroup(1855022109);
            // recreate the focus properties when either neighbour target changed
            int invalid = ((dirtyAll & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirtyAll) == 16384 ? 1 : 0);
            Object propertiesSlot = composer.nextSlot();
            if (invalid != 0 || propertiesSlot == empty) {
                propertiesSlot = new FocusPropertiesBinder(rightTarget, downTarget, 0);
                composer.updateValue(propertiesSlot);
            }
            Function1 focusProperties = (Function1) propertiesSlot;
            composer.endGroup(false);
            Modifier withProperties = androidx.compose.ui.focus.a_2.a(modifier, focusProperties);
            composer.startReplaceGroup(1855029046);
            Object focusChangeSlot = composer.nextSlot();
            if (focusChangeSlot == empty) {
                focusChangeSlot = new FocusStateHandler(focused, 8);
                composer.updateValue(focusChangeSlot);
            }
            Function1 onFocusChanged = (Function1) focusChangeSlot;
            composer.endGroup(false);
            Modifier sized = androidx.compose.foundation.layout.c_2.g(
                    androidx.compose.ui.focus.a_2.c(withProperties, onFocusChanged), 38);
            Shape shape = DpUtils.roundedCorners(14);
            // Focus widens the border from 1 to 2. The border colour and the container colour
            // below are each chosen from four cases formed by selected and focused.
            BorderStroke border = BlueprintType.border(((Boolean) focused.getValue()).booleanValue() ? (float) 2 : 1,
                    selected && ((Boolean) focused.getValue()).booleanValue() ? Color.fromLong(4294946990L)
                    : selected ? Color.fromLong(4286398532L)
                    : ((Boolean) focused.getValue()).booleanValue() ? Color.fromLong(4288465151L)
                    : Color.fromLong(4281419358L));
            PaddingValues defaultPadding = NameKind.DEFAULT_PADDING;
            FootballMatcher colors = NameKind.createAppearance(
                    selected && ((Boolean) focused.getValue()).booleanValue() ? Color.fromLong(4286195762L)
                    : selected ? Color.fromLong(4281670177L)
                    : ((Boolean) focused.getValue()).booleanValue() ? Color.fromLong(4281165255L)
                    : Color.fromLong(4279706160L), DurationUtils.DEFAULT, 0L,
                    0L, composer, 48, 12);
            float horizontal = 12;
            float vertical = 0;
            // Passing null as the interaction source leaves it to Surface. The content lambda
            // receives label, subtitle, selected and the focus state, so the text can react to
            // focus.
            Surface.show(onClick, sized, false, null, null, shape, border, colors,
                    new PaddingValues(horizontal, vertical, horizontal, vertical),
                    ComposableLambda.create(-351777920, new PortalButton(label, selected, subtitle, focused), composer),
                    composer, dirtyAll >> 24 & 0xe | 0x36006000, 12);
        }
        // The restart scope is null when nothing read state that could trigger a recomposition.
        // Otherwise the block calls this item again with the original arguments.
        AudioTrackItem scope = composer.endRestart();
        if (scope != null) {
            scope.block = new ScreenBlockInvoker(label, subtitle, focusTarget, rightTarget, downTarget, selected,
                    onClick, changed);
        }
    }

    /** Converts a text unit to pixels, scaling relative to the base size once font scale exceeds 1.05. */
    public static final float textUnitToPx(long size, float base, Density density) {
        long type = TextUnits.typeOf(size);
        float factor;
        if (TextUnitTypes.sameType(type, 4294967296L)) {
            // For the first unit type, font scales up to 1.05 convert normally. Above that, the
            // size is taken relative to the base converted to the same unit.
            if (!(density.getFontScale() > 1.05)) {
                return density.toPx(size);
            }
            long baseSize = density.toSp(base);
            // For example, a size of 20 against a base that converts to 16 gives factor 1.25, so
            // the result is 1.25 × base.
            factor = TextUnits.valueOf(size) / TextUnits.valueOf(baseSize);
        } else {
            if (!TextUnitTypes.sameType(type, 8589934592L)) {
                // Any other unit type gives NaN.
                return Float.NaN;
            }
            factor = TextUnits.valueOf(size);
        }
        // Both branches multiply the factor by base. For the second unit type the unit's own value
        // is the factor.
        return factor * base;
    }

    public static final void DateChipItem(int changed, Composer composer, Modifier modifier, NoArgCallback onClick,
            boolean compact) {
        composer.startRestartGroup(1984151330);
        int dirty;
        if ((changed & 6) == 0) {
            // Only parameters whose bits are not already given in changed are compared through the
            // composer.
            dirty = (composer.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(compact) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        // Skips recomposition only when modifier, compact and onClick all read as unchanged and
        // skipping is allowed.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipCurrentGroup();
        } else {
            composer.startReplaceGroup(2105824300);
            Object sourceSlot = composer.nextSlot();
            // The interaction source is kept in a slot so that focus tracking survives
            // recomposition. The same instance is passed to Surface below, which lets the observed
            // focus state follow the chip.
            if (sourceSlot == ComposerEmpty.INSTANCE) {
                sourceSlot = new StateCollector();
                composer.updateValue(sourceSlot);
            }
            StateCollector interactionSource = (StateCollector) sourceSlot;
            composer.endGroup(false);
            ChannelUiState focusState = DelegatableNodeUtils.observeState(interactionSource, composer, 6);
            // A focused chip is scaled up by 6%.
            Modifier scaled = scaleModifier(modifier, ((Boolean) focusState.getValue()).booleanValue() ? 1.06F : 1.0F);
            Shape shape = DpUtils.roundedCorners(compact ? (float) 16 : 24);
            BorderStroke border = BlueprintType.border(((Boolean) focusState.getValue()).booleanValue() ? 3 : 1,
                    Color.fromLong(((Boolean) focusState.getValue()).booleanValue() ? 4292077567L : 4282546648L));
            PaddingValues defaultPadding = NameKind.DEFAULT_PADDING;
            FootballMatcher colors = NameKind.createAppearance(
                    Color.fromLong(((Boolean) focusState.getValue()).booleanValue() ? 4282022896L : 4279647604L),
                    DurationUtils.DEFAULT, 0L, 0L, composer, 48, 12);
            CategoryGroup elevation;
            // Each elevation branch uses its own replace group, so the slot table stays consistent
            // when focus flips between recompositions.
            if ((Boolean) focusState.getValue()) {
                composer.startReplaceGroup(856773106);
                float level = 12;
                elevation = NameKind.createPadding(level, level, level, 14, composer, 27702, 4);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(856963446);
                float level = 2;
                elevation = NameKind.createPadding(level, 4, level, level, composer, 27702, 4);
                composer.endGroup(false);
            }
            float horizontal;
            if (compact) {
                horizontal = 16;
            } else {
                horizontal = 28;
            }
            // Compact chips use 16 by 10 padding instead of 28 by 18, matching the smaller corner
            // radius chosen above.
            float vertical = compact ? 10 : 18;
            Surface.show(onClick, scaled, false, interactionSource, elevation, shape, border, colors,
                    new PaddingValues(horizontal, vertical, horizontal, vertical),
                    ComposableLambda.create(1279175986, new ButtonContent(0, compact), composer),
                    composer, dirty >> 6 & 0xe | 0x30000c00, 4);
        }
        // The restarter re-invokes the chip with the same changed bits, modifier, onClick and
        // compact.
        AudioTrackItem scope = composer.endRestart();
        if (scope != null) {
            scope.block = new DateChipRestarter(changed, modifier, onClick, compact);
        }
    }
}
