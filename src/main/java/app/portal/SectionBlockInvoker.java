/*
 * Captures a content section's items, source config, five per-item callbacks, title, subtitle and
 * three action callbacks. Each call of f forwards them in the same order to
 * AppHelpersKt.ContentSection with the composer and K.d_2.Z(1). Only the composer argument of f
 * affects the call; the Integer is checked for type and then ignored.
 */
package app.portal;

import app.epg.AppHelpersKt;
import app.source.SourceConfig;

import java.util.List;

public final class SectionBlockInvoker implements d4.e_2 {

    public final List items;

    public final SourceConfig sourceConfig;

    public final d4.c_2 onItemClick;

    public final d4.c_2 onItemFocus;

    public final d4.c_2 onItemLongClick;

    public final d4.c_2 onItemAction;

    public final d4.c_2 onItemToggle;

    public final String title;

    public final String subtitle;

    public final d4.a_2 onBack;

    public final d4.a_2 onRefresh;

    public final d4.a_2 onSettings;

    public SectionBlockInvoker(List items, SourceConfig sourceConfig, d4.c_2 onItemClick, d4.c_2 onItemFocus, d4.c_2 onItemLongClick, d4.c_2 onItemAction, d4.c_2 onItemToggle, String title, String subtitle, d4.a_2 onBack, d4.a_2 onRefresh, d4.a_2 onSettings, int flags) {
        this.items = items;
        this.sourceConfig = sourceConfig;
        this.onItemClick = onItemClick;
        this.onItemFocus = onItemFocus;
        this.onItemLongClick = onItemLongClick;
        this.onItemAction = onItemAction;
        this.onItemToggle = onItemToggle;
        this.title = title;
        this.subtitle = subtitle;
        this.onBack = onBack;
        this.onRefresh = onRefresh;
        this.onSettings = onSettings;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        K.p_2 composerImpl = (K.p_2) obj;
        ((Integer) obj2).getClass();
        // The same fixed 1 goes to K.d_2.Z on every call, so the forwarded flags never depend on
        // the caller.
        AppHelpersKt.ContentSection(this.items, this.sourceConfig, this.onItemClick, this.onItemFocus, this.onItemLongClick, this.onItemAction, this.onItemToggle, this.title, this.subtitle, this.onBack, this.onRefresh, this.onSettings, composerImpl, K.d_2.Z(1));
        return Q3.o_2.a;
    }
}
