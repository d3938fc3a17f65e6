/*
 * Adapts two composable calls to the Function2 shape that the composer invokes with a Composer and
 * a changed-flags value. Each constructor fixes kind and stores the matching content type, so the
 * cast in invoke always matches the constructor used.
 */
package app.portal;

import base.Unit;
import app.epg.AppHelpersKt;
import functions.Function2;
import functions.NoArgCallback;
import app.playback.Composer;
import app.playback.ComposerUtils;
import resources.ComparatorFactory;
import ui.Modifier;

public final class ContentSlotLambda implements Function2 {

    // 0 renders the initial load screen, 1 a status chip.
    public final int kind;
    public final Object content;
    public final NoArgCallback block;
    public final int flags;

    public ContentSlotLambda(LiveTvInitialLoadUiState content, NoArgCallback block, int changed, int flags) {
        this.kind = 0;
        this.content = content;
        this.block = block;
        this.flags = flags;
    }

    public ContentSlotLambda(Modifier content, NoArgCallback block, int flags) {
        this.kind = 1;
        this.content = content;
        this.block = block;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object changed, Object flags2) {
        switch (this.kind) {
            case 0:
                LiveTvInitialLoadUiState item = (LiveTvInitialLoadUiState) this.content;
                Composer composer = (Composer) changed;
                ((Number) flags2).intValue();
                // Kind 0 passes the stored flags unchanged as the last argument, and a fresh
                // updateChangedFlags(1) as the changed value.
                ComparatorFactory.initialLoadScreen(item, this.block, composer, ComposerUtils.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            default:
                final Modifier chipModifier = (Modifier) this.content;
                Composer composer2 = (Composer) changed;
                ((Number) flags2).intValue();
                // Kind 1 instead folds the stored flags into the changed value and sets the low
                // bit; for example, 4 becomes 5.
                AppHelpersKt.StatusChip(chipModifier, this.block, composer2, ComposerUtils.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
