/*
 * Holds four focus requesters for one portal item, labeled in toString as card, reload, edit and
 * delete, with data-class style equality and hashing over all four.
 */
package app.portal;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.internal.Intrinsics;

public final class PortalItemRequesters {

    public final FocusRequester requester;

    public final FocusRequester requester4;

    public final FocusRequester requester3;

    public final FocusRequester requester2;

    /**
     * Each construction creates four new FocusRequester objects, so no requester is shared between
     * instances.
     */
    public PortalItemRequesters() {
        FocusRequester requester = new FocusRequester();
        FocusRequester requester2 = new FocusRequester();
        FocusRequester requester3 = new FocusRequester();
        FocusRequester requester4 = new FocusRequester();
        this.requester = requester;
        this.requester2 = requester2;
        this.requester3 = requester3;
        this.requester4 = requester4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PortalItemRequesters)) {
            return false;
        }
        PortalItemRequesters portalItemRequesters = (PortalItemRequesters) other;
        return true
            && Intrinsics.areEqual(requester, portalItemRequesters.requester)
            && Intrinsics.areEqual(requester2, portalItemRequesters.requester2)
            && Intrinsics.areEqual(requester3, portalItemRequesters.requester3)
            && Intrinsics.areEqual(requester4, portalItemRequesters.requester4);
    }

    @Override
    public final int hashCode() {
        // The hash is ((requester * 31 + requester2) * 31 + requester3) * 31 + requester4. This is
        // the order that equals and toString use, not the order in which the fields are declared.
        return requester4.hashCode()
            + ((requester3.hashCode()
                    + ((requester2.hashCode() + (requester.hashCode() * 31)) * 31))
                * 31);
    }

    @Override
    public final String toString() {
        // requester is labeled card, requester2 reload, requester3 edit and requester4 delete.
        return "PortalItemRequesters(card="
            + requester
            + ", reload="
            + requester2
            + ", edit="
            + requester3
            + ", delete="
            + requester4
            + ")";
    }
}
