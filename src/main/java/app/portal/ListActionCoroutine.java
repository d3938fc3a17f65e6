/*
 * One coroutine class serves four unrelated tasks, chosen by classId, and each constructor fixes
 * its own task and its own layout of the shared fields. Variant 0 runs a requested portal action.
 * Variant 1 moves the channel index to a channel whose play URL matches a string. Variant 2
 * selects the first group whose title matches "Sport". Variant 3 seeds the first item of a list
 * into several holders. For every variant, create copies the captured fields into a fresh instance
 * and invoke runs its body at once.
 */
package app.portal;

import app.catalog.VodItem;
import app.channels.Channel;
import app.channels.LiveTvUtils;
import app.channels.LiveTvViewModel;
import app.channels.UiGroup;
import app.common.Common;
import app.config.AppConfig;
import app.source.PortalType;
import app.source.SourceConfig;
import app.vod.CategoryGrouper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.util.Iterator;
import java.util.List;

public final class ListActionCoroutine extends SuspendLambda implements Function2 {
    public final String meta;
    public final Object meta1;
    public final Object meta2;
    public final K.a0_2 meta3;
    public final Object meta4;
    public final Object meta5;
    public final int classId;
    public final Object arg;

    /**
     * Variant 1 layout: meta is the URL text, meta1 the channel list, meta2 the view model, meta3
     * a Boolean gate, arg the index holder, meta4 a Boolean flag, and meta5 the list to compare
     * against.
     */
    public ListActionCoroutine(String str, List list, LiveTvViewModel liveTvViewModel, K.a0_2 mutableState, K.e0_2 mutableIntState, K.a0_2 mutableState2, K.a0_2 mutableState3, Continuation continuation) {
        super(2, continuation);
        this.classId = 1;
        this.meta = str;
        this.meta1 = list;
        this.meta2 = liveTvViewModel;
        this.meta3 = mutableState;
        this.arg = mutableIntState;
        this.meta4 = mutableState2;
        this.meta5 = mutableState3;
    }

    /**
     * Variant 2 layout: meta is the current title, meta3 and meta1 are Boolean gates, arg holds
     * the group list, and meta4 and meta5 are passed to clearSelection.
     */
    public ListActionCoroutine(String str, LiveTvViewModel liveTvViewModel, K.a0_2 mutableState, K.a0_2 mutableState2, K.a0_2 mutableState3, K.a0_2 mutableState4, K.e0_2 mutableIntState, Continuation continuation) {
        super(2, continuation);
        this.classId = 2;
        this.meta = str;
        this.meta2 = liveTvViewModel;
        this.meta3 = mutableState;
        this.meta1 = mutableState2;
        this.arg = mutableState3;
        this.meta4 = mutableState4;
        this.meta5 = mutableIntState;
    }

    /**
     * Variant 3 layout: meta3 holds the chosen item, meta2 a Boolean, meta1 the source list, arg
     * and meta5 are reset to 0, and meta4 receives the item.
     */
    public ListActionCoroutine(String str, K.a0_2 mutableState, K.a0_2 mutableState2, K.a0_2 mutableState3, K.a0_2 mutableState4, K.a0_2 mutableState5, K.a0_2 mutableState6, Continuation continuation) {
        super(2, continuation);
        this.classId = 3;
        this.meta = str;
        this.meta3 = mutableState;
        this.meta2 = mutableState2;
        this.meta1 = mutableState3;
        this.arg = mutableState4;
        this.meta4 = mutableState5;
        this.meta5 = mutableState6;
    }

    /**
     * Variant 0 layout: meta is a portal key, meta1 the sources, meta2 the action name, arg the
     * requesters (parallel to the sources), meta4 the default action, meta5 the follow-up
     * callback, and meta3 a Boolean that marks the default action as done.
     */
    public ListActionCoroutine(String str, List list, String str2, List list2, b0.p_2 action, Function0 noArgCallback, K.a0_2 mutableState, Continuation continuation) {
        super(2, continuation);
        this.classId = 0;
        this.meta = str;
        this.meta1 = list;
        this.meta2 = str2;
        this.arg = list2;
        this.meta4 = action;
        this.meta5 = noArgCallback;
        this.meta3 = mutableState;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Each branch reads its fields back in the order its constructor stored them. The new
        // instance therefore gets the same layout and classId, with only the continuation
        // replaced.
        switch (this.classId) {
            case 0:
                List list = (List) this.meta1;
                String str = (String) this.meta2;
                List list2 = (List) this.arg;
                b0.p_2 action = (b0.p_2) this.meta4;
                Function0 noArgCallback = (Function0) this.meta5;
                return new ListActionCoroutine(this.meta, list, str, list2, action, noArgCallback, this.meta3, continuation);
            case 1:
                List list3 = (List) this.meta1;
                LiveTvViewModel liveTvViewModel = (LiveTvViewModel) this.meta2;
                K.e0_2 mutableIntState = (K.e0_2) this.arg;
                K.a0_2 mutableState = (K.a0_2) this.meta4;
                K.a0_2 mutableState2 = (K.a0_2) this.meta5;
                return new ListActionCoroutine(this.meta, list3, liveTvViewModel, this.meta3, mutableIntState, mutableState, mutableState2, continuation);
            case 2:
                LiveTvViewModel liveTvViewModel2 = (LiveTvViewModel) this.meta2;
                K.a0_2 mutableState3 = (K.a0_2) this.meta1;
                K.a0_2 mutableState4 = (K.a0_2) this.arg;
                K.a0_2 mutableState5 = (K.a0_2) this.meta4;
                K.e0_2 mutableIntState2 = (K.e0_2) this.meta5;
                return new ListActionCoroutine(this.meta, liveTvViewModel2, this.meta3, mutableState3, mutableState4, mutableState5, mutableIntState2, continuation);
            default:
                K.a0_2 mutableState6 = (K.a0_2) this.meta2;
                K.a0_2 mutableState7 = (K.a0_2) this.meta1;
                K.a0_2 mutableState8 = (K.a0_2) this.arg;
                K.a0_2 mutableState9 = (K.a0_2) this.meta4;
                K.a0_2 mutableState10 = (K.a0_2) this.meta5;
                return new ListActionCoroutine(this.meta, this.meta3, mutableState6, mutableState7, mutableState8, mutableState9, mutableState10, continuation);
        }
    }

    @Override
    public final Object invoke(Object p02, Object p1) {
        // Each branch builds a fresh copy and runs its body at once, discarding the result and
        // always returning Unit. The copy reads the same holders, so its writes are visible to the
        // caller.
        switch (this.classId) {
            case 0:
                ListActionCoroutine listActionCoroutine = (ListActionCoroutine) create((Continuation) p1, (CoroutineScope) p02);
                Unit unit = Unit.INSTANCE;
                listActionCoroutine.invokeSuspend(unit);
                return unit;
            case 1:
                ListActionCoroutine listActionCoroutine2 = (ListActionCoroutine) create((Continuation) p1, (CoroutineScope) p02);
                Unit unit2 = Unit.INSTANCE;
                listActionCoroutine2.invokeSuspend(unit2);
                return unit2;
            case 2:
                ListActionCoroutine listActionCoroutine3 = (ListActionCoroutine) create((Continuation) p1, (CoroutineScope) p02);
                Unit unit3 = Unit.INSTANCE;
                listActionCoroutine3.invokeSuspend(unit3);
                return unit3;
            default:
                ListActionCoroutine listActionCoroutine4 = (ListActionCoroutine) create((Continuation) p1, (CoroutineScope) p02);
                Unit unit4 = Unit.INSTANCE;
                listActionCoroutine4.invokeSuspend(unit4);
                return unit4;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.classId) {
            case 0: {
                List list = (List) this.arg;
                Common.throwOnFailure(obj);
                String str2 = this.meta;
                b0.p_2 action2 = null;
                // The portal key is looked up only when it is non-null and m4.h_2.r0 rejects it.
                // Otherwise the default action in meta4 is chosen, but only while the Boolean in
                // meta3 is still false.
                if (str2 != null && !m4.h_2.r0(str2)) {
                    Iterator it = ((List) this.meta1).iterator();
                    int i7 = 0;
                    while (true) {
                        if (!it.hasNext()) {
                            i7 = -1;
                            break;
                        }
                        if (Intrinsics.areEqual(((SourceConfig) it.next()).getPortal().key, str2)) {
                            break;
                        }
                        i7++;
                    }
                    // A found index is reused in the requester list, so both lists must be in the
                    // same order. For example, if sources are keyed [k1, k2], a key of "k2" gives
                    // index 1 and the action comes from list.get(1).
                    if (i7 >= 0) {
                        String str3 = (String) this.meta2;
                        // The action name is matched by hash code and then confirmed with equals.
                        // "edit", "reload" and "delete" select those requesters, while null or any
                        // other name selects card.
                        if (str3 != null) {
                            int hashCode = str3.hashCode();
                            if (hashCode != -1335458389) {
                                if (hashCode != -934641255) {
                                    if (hashCode == 3108362 && str3.equals("edit")) {
                                        action2 = ((PortalItemRequesters) list.get(i7)).edit;
                                    } else {
                                        action2 = ((PortalItemRequesters) list.get(i7)).card;
                                    }
                                } else if (str3.equals("reload")) {
                                    action2 = ((PortalItemRequesters) list.get(i7)).reload;
                                } else {
                                    action2 = ((PortalItemRequesters) list.get(i7)).card;
                                }
                            } else if (str3.equals("delete")) {
                                action2 = ((PortalItemRequesters) list.get(i7)).delete;
                            } else {
                                action2 = ((PortalItemRequesters) list.get(i7)).card;
                            }
                        } else {
                            action2 = ((PortalItemRequesters) list.get(i7)).card;
                        }
                    }
                } else if (!((Boolean) this.meta3.getValue()).booleanValue()) {
                    action2 = (b0.p_2) this.meta4;
                }
                // An unknown key leaves action2 null, so nothing is triggered, yet the follow-up
                // callback below still runs because it checks the key alone.
                if (action2 != null) {
                    action2.b();
                }
                if (str2 != null && !m4.h_2.r0(str2)) {
                    ((Function0) this.meta5).invoke();
                }
                // Setting the gate after the action means that a later run with no usable key
                // skips the default action.
                if (!((Boolean) this.meta3.getValue()).booleanValue()) {
                    this.meta3.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                K.e0_2 mutableIntState = (K.e0_2) this.arg;
                List list3 = (List) this.meta1;
                Common.throwOnFailure(obj);
                List list4 = LiveTvUtils.channelList;
                // Only runs while the gate in meta3 is false. A null meta becomes the empty string
                // and then goes through the same r0 check as any other value.
                if (!((Boolean) this.meta3.getValue()).booleanValue()) {
                    String str4 = null;
                    if (this.meta != null) {
                        str4 = m4.h_2.L0(this.meta).toString();
                    }
                    if (str4 == null) {
                        str4 = "";
                    }
                    // The search compares each channel's playUrl with the text exactly and keeps
                    // the first match. For URLs [a, b, c] and text "b", i8 is 1.
                    if (!m4.h_2.r0(str4) && !list3.isEmpty()) {
                        Iterator it2 = list3.iterator();
                        int i8 = 0;
                        while (true) {
                            if (!it2.hasNext()) {
                                i8 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((Channel) it2.next()).playUrl, str4)) {
                                break;
                            }
                            i8++;
                        }
                        // The index is written only when it differs from the current one. After
                        // writing, the method returns, so the EPG branch below is skipped.
                        if (i8 >= 0 && mutableIntState.g() != i8) {
                            LiveTvUtils.setIndex(mutableIntState, i8);
                            return Unit.INSTANCE;
                        }
                        // With no match, the EPG flow starts only if flag meta4 is false, the
                        // channel list is the very same object held by meta5 (compared by
                        // identity), and the portal type is not STALKER.
                        if (i8 < 0 && !((Boolean) ((K.a0_2) this.meta4).getValue()).booleanValue() && list3 == (List) ((K.a0_2) this.meta5).getValue() && AppConfig.portalType != PortalType.STALKER) {
                            ((LiveTvViewModel) this.meta2).epgStatusFlow();
                        }
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                K.M0_2 mutableObjectState = (K.a0_2) this.arg;
                Common.throwOnFailure(obj);
                List list5 = LiveTvUtils.channelList;
                // Proceeds only when meta3 is true, meta1 is false and the group list is
                // non-empty. Otherwise nothing changes.
                if (!((Boolean) this.meta3.getValue()).booleanValue() || ((Boolean) ((K.a0_2) this.meta1).getValue()).booleanValue() || ((List) mutableObjectState.getValue()).isEmpty()) {
                    return Unit.INSTANCE;
                }
                UiGroup uiGroup = null;
                // The first group for which m4.o_2.W accepts its title together with "Sport" is
                // kept, and the rest are not examined.
                Iterator it3 = ((List) mutableObjectState.getValue()).iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    if (m4.o_2.W(((UiGroup) next).title, "Sport")) {
                        uiGroup = (UiGroup) next;
                        break;
                    }
                }
                if (uiGroup != null) {
                    String title = uiGroup.title;
                    // The selection is cleared before the new title is selected, and both calls
                    // are skipped when the group's title is null or already accepted against meta.
                    if (title != null && !m4.o_2.W(this.meta, title)) {
                        LiveTvUtils.clearSelection((K.a0_2) this.meta4, (K.e0_2) this.meta5);
                        ((LiveTvViewModel) this.meta2).selectSubgroupTitle(title);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                Common.throwOnFailure(obj);
                m4.f_2 pattern = CategoryGrouper.pattern;
                // Runs only while no item is held in meta3, and only if r0 accepts meta or the
                // Boolean in meta2 is false.
                if (((VodItem) this.meta3.getValue()) == null && (m4.h_2.r0(this.meta) || !((Boolean) ((K.a0_2) this.meta2).getValue()).booleanValue())) {
                    // The item taken from the list may be null. In that case meta3 stays null and
                    // this block can run again on the next invocation.
                    VodItem vodItem = (VodItem) R3.m_2.M0((List) ((K.a0_2) this.meta1).getValue());
                    CategoryGrouper.setIntState((K.a0_2) this.arg, 0);
                    ((K.a0_2) this.meta4).setValue(vodItem);
                    CategoryGrouper.setIntValue((K.a0_2) this.meta5, 0);
                    // meta3 is written last, after both counters are reset to 0 and meta4 is set,
                    // so a non-null item makes later runs skip this block.
                    this.meta3.setValue(vodItem);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
