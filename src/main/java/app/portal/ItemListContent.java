/*
 * Builds the content of one lazy-list row from its index. It reads the source at that index from
 * items, and from sections it reads the matching section and its neighbours at index - 1 and index
 * + 1. The card is marked selected when config is non-null and e4.j_2.a accepts its title against
 * the source's title. These values, the focusables count and the id from idProvider all go to
 * ItemCardKt.showSelectableCard. A key handler and four per-source callbacks are cached in
 * composer slots, so they are reused across recompositions until their inputs change.
 */
package app.portal;

import app.sources.SourceConfig;
import app.ui.ItemCardKt;

import java.util.List;

/** Lazy list item content that renders one selectable source card. */
public final class ItemListContent extends e4.k_2 implements d4.g_2 {
    /**
     * Indexed in step with sections, so both must hold an entry for every index the list requests.
     * Each element must be a SourceConfig, or the cast below fails.
     */
    public final List items;
    public final List sections;
    public final SourceConfig config;
    public final List focusables;
    public final d4.c_2 idProvider;
    public final y.v listState;
    public final b0.p_2 scrollState;
    public final d4.c_2 onSelect;
    public final d4.c_2 onFocus;
    public final d4.c_2 onDismiss;
    public final d4.c_2 onRetry;
    public final K.a0_2 selectedState;

    public ItemListContent(List items, List sections, SourceConfig config, List focusables, d4.c_2 idProvider,
            y.v listState, b0.p_2 scrollState, d4.c_2 onSelect, d4.c_2 onFocus, d4.c_2 onDismiss, d4.c_2 onRetry,
            K.a0_2 selectedState) {
        this.items = items;
        this.sections = sections;
        this.config = config;
        this.focusables = focusables;
        this.idProvider = idProvider;
        this.listState = listState;
        this.scrollState = scrollState;
        this.onSelect = onSelect;
        this.onFocus = onFocus;
        this.onDismiss = onDismiss;
        this.onRetry = onRetry;
        this.selectedState = selectedState;
        super(4);
    }

    @Override
    public final Object l(Object scope, Object indexArg, Object composerArg, Object changedArg) {
        y.c_2 itemScope = (y.c_2) scope;
        int index = ((Number) indexArg).intValue();
        K.p_2 composer = (K.p_2) composerArg;
        int changed = ((Number) changedArg).intValue();
        int dirty;
        // Bits in mask 6 describe the scope and bits in mask 0x30 the index. When the caller left
        // a group at zero, the composer check fills it with 4 or 32 against 2 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(index) ? 32 : 16;
        }
        // Skipping needs bit 0x80 from changed, both argument groups at 2 and 16, and bit 1 clear.
        // For example, changed 0x80 with both checks false gives dirty 0x92 = 146 and may skip,
        // while changed 0 never reaches 146 because bit 0x80 stays clear.
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            Object item = items.get(index);
            // Keeps the scope and index groups (bits 1 to 6) so they can be forwarded to the card.
            int itemFlags = dirty & 0x7e;
            SourceConfig source = (SourceConfig) item;
            composer.V(-232523475);
            List sections = this.sections;
            ItemSection section = (ItemSection) sections.get(index);
            ItemSection previous = (ItemSection) R3.m_2.N0(index - 1, sections);
            ItemSection next = (ItemSection) R3.m_2.N0(index + 1, sections);
            SourceConfig config = this.config;
            boolean isSelected = config != null && e4.j_2.a(config.title, source.title);
            // The card receives the size of focusables, not of items, as its count.
            int count = focusables.size();
            Long id = (Long) this.idProvider.a(source);
            composer.V(-700219017);
            y.v listState = this.listState;
            // The key handler is rebuilt only when listState or focusables changed, or the slot
            // holds empty. A different selectedState alone does not rebuild it.
            boolean keyHandlerChanged = composer.f(listState) | composer.h(focusables);
            Object rememberedKeyHandler = composer.L();
            K.U_2 empty = K.l_2.a;
            if (keyHandlerChanged || rememberedKeyHandler == empty) {
                rememberedKeyHandler = new KeyEventHandler(listState, focusables, selectedState, 0);
                composer.f0(rememberedKeyHandler);
            }
            d4.c_2 keyHandler = (d4.c_2) rememberedKeyHandler;
            composer.p(false);
            composer.V(-700200505);
            d4.c_2 onSelect = this.onSelect;
            // Each of the four callbacks below is rebuilt when its lambda or the current source
            // differs, so a row that now shows another source gets new wrappers for it. The kinds
            // 0 to 3 passed to ActionRunnable tell the wrapped actions apart.
            boolean selectChanged = composer.f(onSelect) | composer.f(source);
            Object rememberedSelect = composer.L();
            if (selectChanged || rememberedSelect == empty) {
                rememberedSelect = new ActionRunnable(onSelect, source, 0);
                composer.f0(rememberedSelect);
            }
            d4.a_2 selectAction = (d4.a_2) rememberedSelect;
            composer.p(false);
            composer.V(-700198297);
            d4.c_2 onFocus = this.onFocus;
            boolean focusChanged = composer.f(onFocus) | composer.f(source);
            Object rememberedFocus = composer.L();
            if (focusChanged || rememberedFocus == empty) {
                rememberedFocus = new ActionRunnable(onFocus, source, 1);
                composer.f0(rememberedFocus);
            }
            d4.a_2 focusAction = (d4.a_2) rememberedFocus;
            composer.p(false);
            composer.V(-700196155);
            d4.c_2 onDismiss = this.onDismiss;
            boolean dismissChanged = composer.f(onDismiss) | composer.f(source);
            Object rememberedDismiss = composer.L();
            if (dismissChanged || rememberedDismiss == empty) {
                rememberedDismiss = new ActionRunnable(onDismiss, source, 2);
                composer.f0(rememberedDismiss);
            }
            d4.a_2 dismissAction = (d4.a_2) rememberedDismiss;
            composer.p(false);
            composer.V(-700194009);
            d4.c_2 onRetry = this.onRetry;
            boolean retryChanged = composer.f(onRetry) | composer.f(source);
            Object rememberedRetry = composer.L();
            if (retryChanged || rememberedRetry == empty) {
                rememberedRetry = new ActionRunnable(onRetry, source, 3);
                composer.f0(rememberedRetry);
            }
            d4.a_2 retryAction = (d4.a_2) rememberedRetry;
            composer.p(false);
            ItemCardKt.showSelectableCard(index, count, source, isSelected, id, keyHandler, section, previous, next,
                    scrollState, selectAction, focusAction, dismissAction, retryAction, composer,
                    itemFlags >> 3 & 0xe | 0x30000000);
            composer.p(false);
        }
        return Q3.o_2.a;
    }
}
