package app.channels;

import com.quaratix.tv.MainActivity;

import java.util.Set;

import app.main.screen.Screen;

/**
 * mode records which constructor ran and fixes how source is cast in b().
 */
public final class ChannelListSupplier implements d4.a_2 {
    public final int mode;
    public final Object source;
    public final boolean forceLiveTv;

    public ChannelListSupplier(MainActivity mainActivity, boolean z) {
        this.mode = 1;
        this.source = mainActivity;
        this.forceLiveTv = z;
    }

    public ChannelListSupplier(String str, boolean z) {
        this.mode = 0;
        this.forceLiveTv = z;
        this.source = str;
    }

    @Override
    public final Object b() {
        switch (this.mode) {
            case 0:
                String str = (String) this.source;
                // forceLiveTv always selects CHANNELS, whatever the string holds.
                ChannelBucket channelBucket2 = !this.forceLiveTv && m4.h_2.r0(str) ? ChannelBucket.COUNTRIES : ChannelBucket.CHANNELS;
                return K.d_2.M(channelBucket2, K.U_2.l);
            default:
                Set suppressedKeyCodes = MainActivity.SUPPRESSED_KEY_CODES;
                // Either a portal handoff or forceLiveTv opens LIVETV; otherwise MAIN.
                boolean z = ((MainActivity) this.source).getPortalHandoff() || this.forceLiveTv;
                return K.d_2.M(!z ? Screen.MAIN : Screen.LIVETV, K.U_2.l);
        }
    }
}
