/*
 * Holds unrelated static helpers plus five abstract update hooks for subclasses. renderBox drives
 * a composer: it works out change bits, skips the body when nothing changed, or else opens a node,
 * stores its policy, locals, key hash and modifier, runs the slot content, and registers a
 * restart. groupEpgByDay and groupPlaybackByDay share one pipeline: filter, bucket by local start
 * date, sort each day, then filter and sort the days. writeTrieNode recurses over a sorted key
 * range and appends ints, working out each child's absolute offset before writing it.
 * collectMatchingIndices merges looked-up indices with a span taken from the options.
 */
package app.epg;

import K.l0_2;
import K.q0_2;

import R3.m_2;

import android.os.Build;

import app.channels.MiniEpgDay;

import java.lang.ref.WeakReference;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;

public abstract class AppHelpersKt {
    /**
     * Boxed, so it starts as null rather than false.
     */
    public static Boolean cachedFlag;

    /**
     * nodeIndex works as a bit mask. Where a field's bits are already set, those bits are used as
     * they are. Where they are clear, the composer is asked whether that argument changed, and 4/2
     * (modifier) or 32/16 (slotContent) is ORed in.
     */
    public static final void renderBox(final W.o_2 modifier, final S.b_2 slotContent, K.p_2 composer, final int nodeIndex) {
        composer.X(-1177876616);
        int dirty;
        if ((nodeIndex & 6) == 0) {
            dirty = (composer.f(modifier) ? 4 : 2) | nodeIndex;
        } else {
            dirty = nodeIndex;
        }
        if ((nodeIndex & 0x30) == 0) {
            dirty |= composer.h(slotContent) ? 32 : 16;
        }
        // Skipping needs bits 2 and 16 set and bit 1 clear, and composer.C() must agree. Q() then
        // skips the body, but the restart is still registered below.
        if ((dirty & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            U0.e_2 measurePolicy = U0.e_2.b;
            int compositeKeyHash = composer.P;
            l0_2 localMap = composer.m();
            W.o_2 materialized = W.a_2.c(composer, modifier);
            v0.k_2 constructor = v0.f_2.b;
            // The masks leave dirty bits 4 to 6 in bits 7 to 9, so the shift at the slot call
            // amounts to (dirty >> 3) & 14. With dirty 18, contentFlags is 134 and the slot
            // receives 2.
            int contentFlags = (dirty << 3 & 0x70 | (dirty >> 3 & 0xe | 0x180)) << 6 & 0x380 | 6;
            composer.Z();
            // Calls l(constructor) when composer.O is set, otherwise i0(). The same flag later
            // forces the key hash to be written.
            if (composer.O) {
                composer.l(constructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, v0.f_2.e, measurePolicy);
            K.d_2.V(composer, v0.f_2.d, localMap);
            v0.e_2 setCompositeKeyHash = v0.f_2.f;
            // Store the key hash when the node is new or the remembered hash differs.
            if (composer.O || !e4.j_2.a(composer.L(), compositeKeyHash)) {
                U.v.s(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash);
            }
            K.d_2.V(composer, v0.f_2.c, materialized);
            // Must run after all node fields are set and before p(true) closes the node opened by
            // Z().
            slotContent.f(composer, contentFlags >> 6 & 0xe);
            composer.p(true);
        }
        // A non-null result gets an A.D_2 holding the same three arguments in its d field.
        q0_2 endRestartGroup = composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new A.D_2(nodeIndex, 7, modifier, slotContent);
        }
    }

    /**
     * Prints length elements starting at array[offset] as "[a, b]". An element that is the same
     * reference as collection prints as "(this Collection)", so a self-containing collection does
     * not recurse. For example, offset 1 and length 2 over {x, y, z} give "[y, z]". Length 0 gives
     * "[]".
     */
    public static final String formatCollection(Object[] array, int offset, int length, R3.g_2 collection) {
        StringBuilder sb = new StringBuilder((length * 3) + 2);
        sb.append('[');
        for (int index = 0; index < length; index++) {
            if (index > 0) {
                sb.append(", ");
            }
            Object element = array[index + offset];
            if (element == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(element);
            }
        }
        sb.append(']');
        String result = sb.toString();
        e4.j_2.d(result, "toString(...)");
        return result;
    }

    /**
     * Sets the JVM default locale first, then builds a locale list from the tag. Only below API 33
     * is h.a_2.a replaced, and only when the new list differs, under the h.a_2.c lock. On 33 and
     * above the delegates are only scanned.
     */
    public static void applyLocales(app.language.Language language) {
        d1.e_2 create;
        Locale locale = Locale.forLanguageTag(language.tag);
        e4.j_2.d(locale, "forLanguageTag(...)");
        Locale.setDefault(locale);
        String str = language.tag;
        if (str == null) {
            create = d1.e_2.b;
        } else {
            d1.e_2 emptyLocales = d1.e_2.b;
            if (str.isEmpty()) {
                create = emptyLocales;
            } else {
                // A limit of -1 keeps trailing empty parts, so "en,fr" gives two locales and "en,"
                // also gives two.
                String[] split = str.split(",", -1);
                int length = split.length;
                Locale[] localeArr = new Locale[length];
                for (int i = 0; i < length; i++) {
                    localeArr[i] = d1.c_2.a(split[i]);
                }
                create = new d1.e_2(new d1.f_2(d1.d_2.a(localeArr)));
            }
        }
        d1.e_2 previousLocales = h.a_2.a;
        Objects.requireNonNull(create);
        if (Build.VERSION.SDK_INT >= 33) {
            o.f_2 delegates = h.a_2.b;
            o.a_2 delegateIterator = new o.a_2(delegates);
            while (delegateIterator.hasNext()) {
                // A still registered delegate is not expected here.
                if (((WeakReference) delegateIterator.next()).get() != null) {
                    throw new ClassCastException();
                }
            }
        } else if (!create.equals(h.a_2.a)) {
            synchronized (h.a_2.c) {
                h.a_2.a = create;
                o.f_2 delegates = h.a_2.b;
                o.a_2 delegateIterator = new o.a_2(delegates);
                while (delegateIterator.hasNext()) {
                    if (((WeakReference) delegateIterator.next()).get() != null) {
                        throw new ClassCastException();
                    }
                }
            }
        }
    }

    /**
     * Only events that pass the ValueMapper(8) filter are grouped. The LinkedHashMap keeps dates
     * in first-seen order, but the final sort with ItemComparator(4) sets the returned order
     * anyway.
     */
    public static List groupEpgByDay(List epgEvents) {
        LocalDate today = LocalDate.now();
        e4.j_2.e(epgEvents, "epgEvents");
        e4.j_2.e(today, "today");
        final ZoneId systemDefault = ZoneId.systemDefault();
        final l4.g_2 filtered = new l4.g_2(m_2.E0(epgEvents), true, new app.catalog.ValueMapper(8));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        l4.f_2 it = new l4.f_2(filtered);
        while (it.hasNext()) {
            Object next = it.next();
            // The zone is read once before the loop, so every event is dated with the same zone.
            // Dates are local, not UTC.
            LocalDate localDate = Instant.ofEpochMilli(((app.events.EpgEvent) next).startTime).atZone(systemDefault).toLocalDate();
            Object bucket = linkedHashMap.get(localDate);
            if (bucket == null) {
                bucket = new ArrayList();
                linkedHashMap.put(localDate, bucket);
            }
            ((List) bucket).add(next);
        }
        ArrayList days = new ArrayList(linkedHashMap.size());
        Iterator iterator = linkedHashMap.entrySet().iterator();
        while (true) {
            // Runs once all buckets are wrapped. isBefore is strict, so a day exactly ten days
            // back is kept and one eleven days back is dropped.
            if (!iterator.hasNext()) {
                // Keep only the days from ten days ago onwards.
                final ArrayList recentDays = new ArrayList();
                for (Object day : days) {
                    if (!((MiniEpgDay) day).date.isBefore(today.minusDays(10L))) {
                        recentDays.add(day);
                    }
                }
                return m_2.X0(recentDays, new app.catalog.ItemComparator(4));
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            LocalDate date = (LocalDate) entry.getKey();
            List events = (List) entry.getValue();
            e4.j_2.b(date);
            // Each day's events are sorted separately with ItemComparator(5) before being wrapped
            // in MiniEpgDay.
            List sortedWith = m_2.X0(events, new app.catalog.ItemComparator(5));
            days.add(new MiniEpgDay(date, sortedWith));
        }
    }

    /**
     * Same pipeline as groupEpgByDay, but with ValueMapper(7), per-day ItemComparator(7), and day
     * ordering by ItemComparator(6).
     */
    public static List groupPlaybackByDay(List playbackEvents) {
        LocalDate today = LocalDate.now();
        e4.j_2.e(playbackEvents, "playbackEvents");
        e4.j_2.e(today, "today");
        final ZoneId systemDefault = ZoneId.systemDefault();
        final l4.g_2 filtered = new l4.g_2(m_2.E0(playbackEvents), true, new app.catalog.ValueMapper(7));
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        l4.f_2 it = new l4.f_2(filtered);
        while (it.hasNext()) {
            Object next = it.next();
            LocalDate localDate = Instant.ofEpochMilli(((app.events.EpgEvent) next).startTime).atZone(systemDefault).toLocalDate();
            Object bucket = linkedHashMap.get(localDate);
            if (bucket == null) {
                bucket = new ArrayList();
                linkedHashMap.put(localDate, bucket);
            }
            ((List) bucket).add(next);
        }
        ArrayList days = new ArrayList(linkedHashMap.size());
        Iterator iterator = linkedHashMap.entrySet().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                // Drop days that lie after today.
                final ArrayList pastDays = new ArrayList();
                for (Object day : days) {
                    // isAfter is strict, so today's events stay and only later dates are removed.
                    // There is no lower age limit here.
                    if (!((MiniEpgDay) day).date.isAfter(today)) {
                        pastDays.add(day);
                    }
                }
                return m_2.X0(pastDays, new app.catalog.ItemComparator(6));
            }
            Map.Entry entry = (Map.Entry) iterator.next();
            LocalDate date = (LocalDate) entry.getKey();
            List events = (List) entry.getValue();
            e4.j_2.b(date);
            List sortedWith = m_2.X0(events, new app.catalog.ItemComparator(7));
            days.add(new MiniEpgDay(date, sortedWith));
        }
    }

    /**
     * Writes keys[from, to) as one node in node, where every key is at least depth long. Grouping
     * by equal bytes requires keys to be sorted. nodeOffset plus node.h / 4 is the absolute int
     * position of the next write. Values are written as non-negative ints and child links as
     * negated absolute offsets.
     */
    public static void writeTrieNode(long nodeOffset, J4.h_2 node, int depth, ArrayList keys, int from, int to, ArrayList values) {
        if (!(from < to)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        for (int index = from; index < to; index++) {
            if (!(((J4.k_2) keys.get(index)).c() >= depth)) {
                throw new IllegalArgumentException("Failed requirement.".toString());
            }
        }
        J4.k_2 key = (J4.k_2) keys.get(from);
        J4.k_2 lastKey = (J4.k_2) keys.get(to - 1);
        int prefixValue;
        // A key ending exactly at depth sorts first. Its value becomes the node's prefix value,
        // and the range then starts at the next key; otherwise the prefix value is -1.
        if (depth == key.c()) {
            // The first key ends at this depth, so its value belongs to this node.
            prefixValue = ((Number) values.get(from)).intValue();
            J4.k_2 nextKey = (J4.k_2) keys.get(from + 1);
            from++;
            key = nextKey;
        } else {
            prefixValue = -1;
        }
        // Comparing only the first and last key is enough because sorting puts every key between
        // them on the same bytes.
        if (key.h(depth) == lastKey.h(depth)) {
            // All keys share the byte at this depth: write a scan node for the common prefix.
            int minLength = Math.min(key.c(), lastKey.c());
            int prefixLength = 0;
            for (int i = depth; i < minLength && key.h(i) == lastKey.h(i); i++) {
                prefixLength++;
            }
            // The child starts right after this node's header (2 ints), prefix bytes and one link.
            // For example, with nodeOffset 0, an empty buffer and prefixLength 3, the ints are -3,
            // value, b, b, b, link, and the child starts at 6.
            long childOffset = node.h / 4 + nodeOffset + 2 + prefixLength + 1;
            // The negative count marks a prefix node. Branch nodes begin with a positive count.
            node.I(-prefixLength);
            node.I(prefixValue);
            int prefixEnd = depth + prefixLength;
            for (int i = depth; i < prefixEnd; i++) {
                // Masking with 255 stores each byte as an unsigned value from 0 to 255.
                node.I(key.h(i) & 255);
            }
            // With one key left, the prefix loop stopped at that key's length. Its value goes in
            // the link slot.
            if (from + 1 == to) {
                if (!(prefixEnd == ((J4.k_2) keys.get(from)).c())) {
                    throw new IllegalStateException("Check failed.".toString());
                }
                node.I(((Number) values.get(from)).intValue());
                return;
            }
            J4.h_2 childNode = new J4.h_2();
            // A fresh childNode contributes 0 to the sum, so the link is simply -childOffset. The
            // child is filled by recursion and then appended with A.
            node.I(((int) ((childNode.h / 4) + childOffset)) * (-1));
            writeTrieNode(childOffset, childNode, prefixEnd, keys, from, to, values);
            node.A(childNode);
            return;
        }
        // The keys branch at this depth: write a select node with one entry per distinct byte.
        int branchCount = 1;
        for (int i = from + 1; i < to; i++) {
            if (((J4.k_2) keys.get(i - 1)).h(depth) != ((J4.k_2) keys.get(i)).h(depth)) {
                branchCount++;
            }
        }
        long nodeSize = node.h / 4;
        // The header is the count, the prefix value, one byte per branch and one entry per branch.
        // For the example above with nodeOffset 0, children start at 0 + 2 + 4 = 6.
        long childOffset = nodeOffset + 2 + (branchCount * 2) + nodeSize;
        node.I(branchCount);
        node.I(prefixValue);
        for (int i = from; i < to; i++) {
            int branchByte = ((J4.k_2) keys.get(i)).h(depth);
            if (i == from || branchByte != ((J4.k_2) keys.get(i - 1)).h(depth)) {
                node.I(branchByte & 255);
            }
        }
        J4.h_2 childNodes = new J4.h_2();
        while (from < to) {
            int rangeByte = ((J4.k_2) keys.get(from)).h(depth);
            int rangeStart = from + 1;
            int rangeEnd = rangeStart;
            while (true) {
                if (rangeEnd >= to) {
                    rangeEnd = to;
                    break;
                } else if (rangeByte != ((J4.k_2) keys.get(rangeEnd)).h(depth)) {
                    break;
                } else {
                    rangeEnd++;
                }
            }
            // The value is written inline only for a single key that ends at depth + 1. In the
            // example, "b" is stored this way, while the "a" range gets link -6 and a recursive
            // node at depth 1.
            if (rangeStart == rangeEnd && depth + 1 == ((J4.k_2) keys.get(from)).c()) {
                node.I(((Number) values.get(from)).intValue());
            } else {
                // childNodes grows as earlier siblings are written, so each link points past the
                // children already laid out.
                node.I(((int) ((childNodes.h / 4) + childOffset)) * (-1));
                writeTrieNode(childOffset, childNodes, depth + 1, keys, from, rangeEnd, values);
            }
            from = rangeEnd;
        }
        node.A(childNodes);
    }

    /**
     * Returns looked-up indices lying outside a span, in query order, followed by every span index
     * in ascending order. For example, entries (2,4) and (3,7) with b() of 6 give the span 2..5.
     * Lookups of 0, 3 and 9 then yield [0, 2, 3, 4, 5]: 3 is already in the span and 9 is out of
     * bounds. Repeated outside indices are not merged.
     */
    public static final List collectMatchingIndices(A.F_2 searchSource, A.Q_2 query, A.o_2 options) {
        j4.b_2 intRange;
        M.d_2 vector = options.a;
        // When l() is false and the query is empty, R3.u_2.g is returned at once, skipping all
        // work.
        if (!vector.l() && query.g.isEmpty()) {
            return R3.u_2.g;
        }
        ArrayList arrayList = new ArrayList();
        if (vector.l()) {
            Object emptyRange = j4.d_2.j;
            if (vector.k()) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            Object[] content = vector.g;
            // Seeding with entry 0 and then scanning from index 0 visits that entry twice, which
            // does not change the minimum.
            int minIndex = ((A.n_2) content[0]).a;
            int count = vector.i;
            if (count > 0) {
                int index = 0;
                do {
                    int start = ((A.n_2) content[index]).a;
                    if (start < minIndex) {
                        minIndex = start;
                    }
                } while (++index < count);
            }
            if (minIndex < 0) {
                throw new IllegalArgumentException("negative minIndex");
            }
            if (vector.k()) {
                throw new NoSuchElementException("MutableVector is empty.");
            }
            Object[] contentForMax = vector.g;
            int maxIndex = ((A.n_2) contentForMax[0]).b;
            int countForMax = vector.i;
            if (countForMax > 0) {
                int index = 0;
                do {
                    int end = ((A.n_2) contentForMax[index]).b;
                    if (end > maxIndex) {
                        maxIndex = end;
                    }
                } while (++index < countForMax);
            }
            // The upper end is capped at searchSource.b() - 1. If that falls below minIndex, the
            // range is empty and adds nothing.
            intRange = new j4.d_2(minIndex, Math.min(maxIndex, searchSource.b() - 1), 1);
        } else {
            intRange = j4.d_2.j;
        }
        int size = query.g.size();
        for (int index = 0; index < size; index++) {
            A.P_2 candidate = (A.P_2) query.get(index);
            Object key = candidate.a;
            int foundIndex = E4.d_2.S(candidate.c.g(), searchSource, key);
            int first = intRange.g;
            // Add indices outside the range; the range itself is added below.
            if ((foundIndex > intRange.h || first > foundIndex) && foundIndex >= 0 && foundIndex < searchSource.b()) {
                arrayList.add(Integer.valueOf(foundIndex));
            }
        }
        int current = intRange.g;
        int last = intRange.h;
        if (current <= last) {
            while (true) {
                arrayList.add(Integer.valueOf(current));
                // Breaking on equality before incrementing keeps current from overflowing when
                // last is Integer.MAX_VALUE.
                if (current == last) {
                    break;
                }
                current++;
            }
        }
        return arrayList;
    }

    /**
     * The five abstract members are left to subclasses, which decide how these updates to future
     * and waiter state are carried out.
     */
    public abstract boolean compareAndSetWaiter(V0.g_2 future, V0.f_2 expect, V0.f_2 update);

    public abstract void putNextWaiter(V0.f_2 waiter, V0.f_2 next);

    public abstract void putWaiterThread(V0.f_2 waiter, Thread thread);

    public abstract boolean compareAndSetListener(V0.g_2 future, V0.c_2 expect, V0.c_2 update);

    public abstract boolean compareAndSetValue(V0.g_2 future, Object expect, Object update);
}
