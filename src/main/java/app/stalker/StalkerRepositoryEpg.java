/*
 * Switches one channel's entry replacement onto the IO dispatcher through withContext, using the
 * Kotlin suspend-function convention with an explicit continuation.
 */
package app.stalker;

import app.channels.ReplaceEpgContinuation;
import app.metadata.CatalogJob;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/** StalkerRepository.replaceEpgEntries, moved unchanged: CatalogJob and ReplaceEpgContinuation are not built, and nothing calls it. */
final class StalkerRepositoryEpg {
    public final Object replaceEpgEntries(String channelId, List entries, ReplaceEpgContinuation continuation) {
        Object obj = BuildersKt.withContext(Dispatchers.getIO(), new CatalogJob(this, channelId, entries, null, 11), continuation);
        // The suspension marker must pass back unchanged; any other result means the block
        // finished, so Unit stands for completion.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
