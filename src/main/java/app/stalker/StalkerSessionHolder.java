package app.stalker;

import app.iptv.ui.IptvUiHelpers;

import app.channels.LiveTvDefaultsProvider;

import kotlin.Lazy;

public abstract class StalkerSessionHolder {
    /**
     * The single StalkerClient, created on the first getSession call and reused afterward.
     */
    public static final Lazy sessionLazy = IptvUiHelpers.lazy(new LiveTvDefaultsProvider(21));

    public static StalkerClient getSession() {
        return (StalkerClient) sessionLazy.getValue();
    }
}
