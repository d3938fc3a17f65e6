/*
 * One Function0 class serves four UI actions, picked by kind, and the four untyped slots are cast
 * differently per action. Kinds 0 to 2 change values held in K.a0_2 slots and cancel or stop the
 * preview through VodScreenKt helpers. Every other kind starts playback of a PlaybackEntry, either
 * through PlaybackSuspendLambda for Stalker portals or by launching VodPlayerActivity with intent
 * extras. Callers must pass objects of the types the chosen kind casts to, or invoke throws
 * ClassCastException.
 */
package app.vod;

import app.catalog.PlaybackEntry;
import app.background.tasks.PlaybackSuspendLambda;
import Q3.Unit;
import d4.Function0;
import app.config.AppConfig;
import app.source.PortalType;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quaratix.tv.ui.vod.VodPlayerActivity;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public NavigationAction(Object a, Object b, Object c, Object d, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
        this.third = c;
        this.fourth = d;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Unit unit = Unit.a;
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ((K.a0_2) first).setValue(Boolean.FALSE);
                VodScreenKt.setBrowseVisible((K.a0_2) second, true);
                // The log reads third as a Number and fourth as a String, so for kind 0 these
                // slots must hold an index and a category name.
                Log.d("NOVA_VOD", "BACK_TO_BROWSE restored index=" + ((Number) ((K.a0_2) third).getValue()).intValue() + " category=" + (String) ((K.a0_2) fourth).getValue());
                return unit;
            case 1:
                VodScreenKt.cancelPreview((K.a0_2) first, (K.a0_2) second, "drawer_open");
                ((K.a0_2) third).setValue(Boolean.FALSE);
                ((K.a0_2) fourth).setValue(Boolean.TRUE);
                return unit;
            case 2:
                VodScreenKt.setPreviewPlaying((K.a0_2) first, false);
                VodScreenKt.cancelPreview((K.a0_2) second, (K.a0_2) third, "more_info_open");
                VodScreenKt.setMoreInfoVisible((K.a0_2) fourth, true);
                return unit;
            default:
                n4.A_2 scope = (n4.A_2) first;
                Context context = (Context) second;
                PlaybackEntry entry = (PlaybackEntry) third;
                String posterUrl = (String) fourth;
                // Stalker portals skip the intent and hand the entry, context and poster URL to
                // PlaybackSuspendLambda, passed with scope to n4.C_2.r.
                if (AppConfig.portalType == PortalType.STALKER) {
                    n4.C_2.r(scope, null, new PlaybackSuspendLambda(entry, context, posterUrl, null, 13), 3);
                } else {
                    Intent intent = new Intent(context, VodPlayerActivity.class);
                    intent.putExtra("extra_movie_id", entry.movieId);
                    intent.putExtra("extra_title", entry.title);
                    intent.putExtra("extra_container_extension", entry.containerExtension);
                    // A null poster URL becomes an empty extra rather than being left out.
                    intent.putExtra("extra_poster_url", posterUrl != null ? posterUrl : "");
                    intent.putExtra("extra_media_type", "movie");
                    String portalKey = entry.portalKey;
                    // When m4.h_2.r0 accepts the entry's own portal key, or below its base URL,
                    // the extra comes from AppConfig rather than from the entry.
                    if (m4.h_2.r0(portalKey)) {
                        portalKey = AppConfig.portalKey();
                    }
                    intent.putExtra("extra_portal_key", portalKey);
                    String baseUrl = entry.baseUrl;
                    if (m4.h_2.r0(baseUrl)) {
                        baseUrl = m4.h_2.N0(m4.h_2.L0(AppConfig.baseUrl).toString(), '/');
                    }
                    intent.putExtra("extra_base_url", baseUrl);
                    // Credentials are always taken from AppConfig, never from the entry, after
                    // passing through m4.h_2.L0.
                    intent.putExtra("extra_username", m4.h_2.L0(AppConfig.username).toString());
                    intent.putExtra("extra_password", m4.h_2.L0(AppConfig.password).toString());
                    context.startActivity(intent);
                }
                return unit;
        }
    }
}
