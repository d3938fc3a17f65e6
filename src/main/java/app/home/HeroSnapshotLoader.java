/*
 * Produces the bitmap for the hero area from the channel in a HeroChannelContext, and yields null
 * unless the context state is a LastChannel. Mode 0 tries to grab a frame from the channel's
 * stream, crops it to 16:9, writes it as a JPEG into the hero_snapshots folder, and returns it. If
 * no frame is grabbed, mode 0 falls back to the cached snapshot and then to a generated channel
 * logo. Mode 1 never touches the stream and returns the cached snapshot or the logo. The
 * constructor chosen fixes the mode, and f always runs p on a fresh instance made by n.
 */
package app.home;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import app.portal.util.PortalUtils;
import app.util.ClosingHelper;
import app.util.MapUtils;
import app.util.StringUtils;
import java.io.File;
import java.io.FileOutputStream;

public final class HeroSnapshotLoader extends W3.i implements d4.e_2 {
    // 0: grabs a fresh frame from the stream, 1: only the cached snapshot or the channel logo
    public final int mode;
    public final HeroChannelContext channelContext;
    public final Context context;

    /**
     * Putting channelContext before context selects mode 0, the fresh-frame path.
     */
    public HeroSnapshotLoader(HeroChannelContext channelContext, Context context, U3.d_2 continuation) {
        super(2, continuation);
        this.mode = 0;
        this.channelContext = channelContext;
        this.context = context;
    }

    /**
     * Putting context before channelContext selects mode 1, the cache-or-logo path; the fields
     * hold the same values as in mode 0.
     */
    public HeroSnapshotLoader(Context context, HeroChannelContext channelContext, U3.d_2 continuation) {
        super(2, continuation);
        this.mode = 1;
        this.context = context;
        this.channelContext = channelContext;
    }

    /**
     * Builds a new loader bound to the given continuation, choosing the constructor by mode so the
     * copy keeps the same behaviour; scope is not stored.
     */
    @Override
    public final U3.d_2 n(U3.d_2 continuation, Object scope) {
        switch (this.mode) {
            case 0:
                return new HeroSnapshotLoader(this.channelContext, this.context, continuation);
            default:
                return new HeroSnapshotLoader(this.context, this.channelContext, continuation);
        }
    }

    /**
     * Each invocation runs p on a new instance from n, so this instance's state is never reused
     * across calls.
     */
    @Override
    public final Object f(Object scope, Object continuation) {
        n4.A_2 coroutineScope = (n4.A_2) scope;
        U3.d_2 cont = (U3.d_2) continuation;
        return ((HeroSnapshotLoader) n(cont, coroutineScope)).p(Q3.o_2.a);
    }

    @Override
    public final Object p(Object result) {
        switch (this.mode) {
            case 0: {
                Bitmap frameAtTime;
                E4.d_2.j0(result);
                HeroChannelContext heroChannelContext = this.channelContext;
                E4.d_2 state = heroChannelContext.state;
                // Only a LastChannel carries a channel to show, so any other state, such as
                // StaticPromo, gives a null bitmap.
                if (!(state instanceof LastChannel)) {
                    return null;
                }
                // The context's own name wins unless it is null or blank; for example, a name of "
                // " falls back to the LastChannel's channelName.
                String channelName = heroChannelContext.channelName;
                if (channelName != null) {
                    if (StringUtils.isBlank(channelName)) {
                        channelName = null;
                    }
                    if (channelName == null) {
                        channelName = ((LastChannel) state).channelName;
                    }
                } else {
                    channelName = ((LastChannel) state).channelName;
                }
                String channelUrl = this.channelContext.channelUrl;
                // A null URL becomes "", which the blank check below treats as no stream, so the
                // retriever is never created.
                String streamUrl = channelUrl != null ? StringUtils.trim(channelUrl).toString() : null;
                if (streamUrl == null) {
                    streamUrl = "";
                }
                String cacheKey = PortalUtils.computeCacheKey(this.channelContext);
                Context context = this.context;
                // Both fallbacks are prepared before the slow stream attempt; the logo is built
                // even when a frame or cached snapshot ends up being used.
                Bitmap cachedSnapshot = PortalUtils.loadHeroSnapshot(context, cacheKey);
                final Bitmap channelLogo = ChannelArt.createChannelLogo(context, channelName);
                if (StringUtils.isBlank(streamUrl)) {
                    frameAtTime = null;
                } else {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(streamUrl, MapUtils.singletonMap(new Q3.g_2("User-Agent", "QSAI-HeroSnapshot")));
                        // A negative time lets the retriever pick any representative frame, and
                        // option 2 asks for the closest sync frame.
                        Bitmap rawFrame = mediaMetadataRetriever.getFrameAtTime(-1L, 2);
                        frameAtTime = rawFrame != null ? PortalUtils.cropToAspect16x9(rawFrame) : null;
                    } catch (Throwable ignored) {
                        frameAtTime = null;
                    }
                    // The retriever is released on both the success and the failure paths, and
                    // errors from release itself are ignored.
                    try {
                        mediaMetadataRetriever.release();
                    } catch (Throwable ignored) {
                    }
                }
                if (frameAtTime != null) {
                    // Snapshots live in a hero_snapshots subfolder of the app's files directory,
                    // which is created the first time it is needed.
                    File file = new File(context.getFilesDir(), "hero_snapshots");
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The file is named with the same cache key used for the cached lookup above,
                    // plus ".jpg".
                    File snapshotFile = new File(file, cacheKey.concat(".jpg"));
                    final Bitmap bitmap = frameAtTime;
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(snapshotFile);
                        try {
                            // JPEG quality 88 out of 100.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 88, fileOutputStream);
                        } catch (Throwable th) {
                            // On a compress failure the stream is closed through the helper and
                            // the error is rethrown to the outer catch, so a failed write never
                            // blocks the return below.
                            ClosingHelper.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        fileOutputStream.close();
                    } catch (Throwable ignored) {
                    }
                    // The fresh frame is returned even when saving it failed.
                    return bitmap;
                }
                // Priority after a missed frame: the cached snapshot, then the channel logo.
                return cachedSnapshot == null ? channelLogo : cachedSnapshot;
            }
            // Mode 1 uses the same state guard and name fallback as mode 0 but never opens the
            // stream.
            default: {
                E4.d_2.j0(result);
                HeroChannelContext heroChannelContext = this.channelContext;
                E4.d_2 state = heroChannelContext.state;
                if (!(state instanceof LastChannel)) {
                    return null;
                }
                String channelName = heroChannelContext.channelName;
                if (channelName == null || StringUtils.isBlank(channelName)) {
                    channelName = ((LastChannel) state).channelName;
                }
                String cacheKey = PortalUtils.computeCacheKey(heroChannelContext);
                Context context = this.context;
                Bitmap cachedSnapshot = PortalUtils.loadHeroSnapshot(context, cacheKey);
                // Unlike mode 0, the logo is generated only when no cached snapshot exists.
                return cachedSnapshot == null ? ChannelArt.createChannelLogo(context, channelName) : cachedSnapshot;
            }
        }
    }
}
