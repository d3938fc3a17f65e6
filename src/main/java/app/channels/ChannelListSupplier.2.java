// ChannelListSupplier's mode 0 (the live-TV screen's country/channel bucket) and its constructor,
// moved here unchanged: ChannelBucket is absent and no built caller uses this mode. This file stays
// on build/left-out.txt.
            case 0:
                String str = (String) this.source;
                // forceLiveTv always selects CHANNELS, whatever the string holds.
                ChannelBucket channelBucket2 = !this.forceLiveTv && m4.h_2.r0(str) ? ChannelBucket.COUNTRIES : ChannelBucket.CHANNELS;
                return K.d_2.M(channelBucket2, K.U_2.l);
    public ChannelListSupplier(String str, boolean z) {
        this.mode = 0;
        this.forceLiveTv = z;
        this.source = str;
    }
