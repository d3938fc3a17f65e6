/*
 * Assembles the state for a screen that browses VOD categories and their items for the active
 * portal, and hands all of it to one VodScreenContent call. renderPreview first resolves the
 * requested item against a StreamCache snapshot to find its category, group and index. It then
 * creates one state holder per piece of UI state and seeds each from that resolution only when a
 * usable selection exists. Nearly every holder is rebuilt when PortalKeys.currentId() changes, so
 * switching portals resets the screen. Flags such as previewShowing and canPreview are derived
 * from those holders on every pass and gate the back actions; the effects and the content receive
 * the same holder objects, and the helpers at the end only read or write a holder's value.
 */
package app.vod

import android.content.Context
import android.util.Log
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.background.tasks.PlaybackSuspendLambda
import app.catalog.CategoryMapper
import app.catalog.Snapshot
import app.catalog.StreamCache
import app.catalog.VodCategory
import app.catalog.VodItem
import app.series.DefaultItemSelectCoroutine
import app.channels.ItemRestoreEffect
import app.channels.ScreenRestartLambda
import app.data.PortalType
import app.iptv.ui.MetadataWarmupEffect
import app.metadata.CatalogJob
import app.metadata.MovieRepository
import app.metadata.PrefetchEffect
import app.metadata.VodMetadata
import app.playback.ComposerUtils
import app.player.MovieUrls
import app.portal.PortalKeys
import app.series.ChannelStatusUpdater
import app.series.FocusedProviderSync
import app.portal.ListActionCoroutine
import app.series.PreviewDismissAction
import app.series.RetryPoller
import app.tv.workers.PreviewPendingReset
import app.vod.MoviesScreenEffect
import app.ui.effects.SelectionSyncEffect
import java.util.LinkedHashMap

/**
 * Singleton object, so its fields hold one value each for the whole process, shared by every
 * caller of its functions.
 */
object VodScreenKt {
    /**
     * Object-level mutable field; it is shared across all calls and starts null.
     */
    var cacheKey: String? = null
    /**
     * Matches one character in the U+0600 to U+06FF block. With find or containsMatchIn it answers
     * whether a text has any such character; matches would require the whole text to be that
     * single character.
     */
    val arabicPattern = Regex("[\u0600-\u06ff]")
    /**
     * Anchored at the start: skips leading spaces, allows one optional '[' or '(', captures 2 to
     * 12 letters from A-Z, a-z or U+00C0 to U+00FF, or the literal X-YU, allows an optional ']' or
     * ')', then requires the end of text or whitespace, '-', '_', ':', '|', '/', '\' or U+258E
     * next, without consuming it. "[EN] Title" and "FR - Title" capture EN and FR. "Title" alone
     * also matches, because no uppercase is required.
     */
    val languageTagPattern = Regex("^\\s*(?:[\\[(]\\s*)?([A-Za-z\u00c0-\u00ff]{2,12}|X-YU)(?:\\s*[\\])])?\\s*(?=\$|[\\s\\-_:|/\\\\\u258e])")
    /**
     * Typed List<*>, so any element read from it comes back as Any? and must be cast by the
     * caller; starts as an empty list, not null.
     */
    var cache: List<*> = emptyList<Any>()

    /**
     * item and categoryId name what to preselect; either may be null. onDismiss is used only as
     * the screen-level back action, and onSelect is forwarded to VodScreenContent. changed carries
     * the caller's flags into the skip test below and is passed on unchanged to
     * ScreenRestartLambda.
     */
    fun renderPreview(
        item: VodItem?,
        categoryId: String?,
        onDismiss: () -> Unit,
        onSelect: (VodItem) -> Unit,
        composer: K.p_2,
        changed: Int
    ) {
        composer.X(35488218)

        // The body is skipped only when the masked value equals 1170 and composer.C() returns
        // true. Each argument adds its higher bit (4, 32, 256, 2048) when its check is true, else
        // its lower bit (2, 16, 128, 1024), and mask 0x493 keeps only bit 0 and the four lower
        // bits. Example: changed = 0 and all checks false gives 2+16+128+1024 = 1170, so
        // composer.Q() runs; if item's check is true instead, the masked value is 1168 and the
        // body runs.
        if ((changed or (if (composer.f(item)) 4 else 2) or
                    (if (composer.f(categoryId)) 32 else 16) or
                    (if (composer.h(onDismiss)) 256 else 128) or
                    (if (composer.h(onSelect)) 2048 else 1024)) and 0x493 != 1170 || !composer.C()
        ) {
            // The context supplies both string resources used here and is passed to the load
            // effect and to the content.
            val context: Context = composer.k(AndroidCompositionLocals_androidKt.d()) as Context
            val owner = composer.k(t1.b_2.a) as androidx.lifecycle.v
            // Fallback text for the row title and subtitle whenever no usable selection was
            // resolved.
            val defaultTitle: String = context.getString(2131755408)
            // Fixed color values computed on every pass; none depends on state, and all seven go
            // only to VodScreenContent.
            val backgroundColor = d0.P_2.d(4278914842L)
            val surfaceColor = d0.P_2.d(4279375650L)
            val surfaceVariantColor = d0.P_2.d(4279771184L)
            val borderColor = d0.P_2.d(4281218371L)
            val textColor = d0.P_2.d(4294046968L)
            val secondaryTextColor = d0.P_2.d(4289311168L)
            val accentColor = d0.P_2.d(4283403767L)

            // Four focus requesters are read from consecutive slots. Each is created only when its
            // slot holds the empty marker; no change check applies to them, so a portal switch
            // keeps the same requester objects.
            composer.V(1615188564)
            val rememberedCategoryFocus: Any? = composer.L()
            // Every slot read below is compared by identity with this marker to tell an unfilled
            // slot from a stored value, so a stored null still counts as filled.
            val empty = K.l_2.a
            val categoryFocus = (if (rememberedCategoryFocus === empty) ComposerUtils.rememberFocusRequester(composer) else rememberedCategoryFocus) as b0.p_2
            val rememberedItemFocus: Any? = ComposerUtils.nextGroupValue(1615190580, composer)
            val itemFocus = (if (rememberedItemFocus === empty) ComposerUtils.rememberFocusRequester(composer) else rememberedItemFocus) as b0.p_2
            val rememberedActionFocus: Any? = ComposerUtils.nextGroupValue(1615192692, composer)
            val actionFocus = (if (rememberedActionFocus === empty) ComposerUtils.rememberFocusRequester(composer) else rememberedActionFocus) as b0.p_2
            val rememberedSearchFocus: Any? = ComposerUtils.nextGroupValue(1615194804, composer)
            val searchFocus = (if (rememberedSearchFocus === empty) ComposerUtils.rememberFocusRequester(composer) else rememberedSearchFocus) as b0.p_2
            composer.s()

            // The scope holder is built once, when its slot is empty, and has no portalKey check;
            // its `g` value is the scope shared by the menu-close action, the lifecycle effect,
            // the load effect and the content.
            var coroutineScopeHolder: Any? = composer.L()
            if (coroutineScopeHolder === empty) {
                val current = K.d_2.A(composer)
                val holder = K.x_2(current)
                composer.f0(holder)
                coroutineScopeHolder = holder
            }
            val scope: s4.d_2 = (coroutineScopeHolder as K.x_2).g

            // portalKey drives the reset of almost every holder below: each is rebuilt when
            // composer.f or ComposerUtils.changedAt returns true for it, so any holder that must
            // reset per portal needs the same check.
            val portalKey: String? = PortalKeys.currentId()
            composer.V(1615199530)
            val portalChanged: Boolean = composer.f(portalKey)
            var rememberedActive: Any? = composer.L()
            // screenActive is seeded true on the first pass and again after each portal change;
            // the lifecycle, preview, load, prefetch, metadata and warmup effects all receive this
            // holder.
            if (portalChanged || rememberedActive === empty) {
                rememberedActive = K.d_2.N(true)
                composer.f0(rememberedActive)
            }
            val screenActive = rememberedActive as K.a0_2<Boolean>
            // restoreState starts null and is reset to null on a portal change; it is shared by
            // the lifecycle effect, the load effect and the content.
            val changedRestore: Boolean = ComposerUtils.changedAt(1615202064, composer, portalKey)
            var rememberedRestore: Any? = composer.L()
            if (changedRestore || rememberedRestore === empty) {
                rememberedRestore = K.d_2.N(null)
                composer.f0(rememberedRestore)
            }
            val restoreState = rememberedRestore as K.a0_2<Any?>
            // The repository is taken from StreamCache.movieRepository only when the slot is
            // empty, with no portal check, so the same repository object survives portal switches.
            var rememberedRepository: Any? = ComposerUtils.nextGroupValue(1615204837, composer)
            if (rememberedRepository === empty) {
                rememberedRepository = StreamCache.movieRepository
                composer.f0(rememberedRepository)
            }
            val movieRepository = rememberedRepository as MovieRepository
            composer.s()

            // Surrounding spaces are trimmed first, then every trailing '/', so a value ending in
            // "//" loses both slashes.
            val baseUrl: String = PortalKeys.baseUrl().trim().trimEnd('/')
            // Blank when item is null or its name is blank; most selection logic below treats a
            // blank request as "no selection".
            val requested: String = item?.name?.trim() ?: ""
            val requestedCategoryId: String = categoryId?.trim() ?: ""

            // The snapshot is re-read from StreamCache whenever the portal, the trimmed item name
            // or the trimmed category id changes; otherwise the stored snapshot is reused.
            composer.V(1615214129)
            val snapshotChanged: Boolean = composer.f(portalKey) or
                    composer.f(requested) or
                    composer.f(requestedCategoryId)
            var rememberedSnapshot: Any? = composer.L()
            if (snapshotChanged || rememberedSnapshot === empty) {
                rememberedSnapshot = StreamCache.snapshot()
                composer.f0(rememberedSnapshot)
            }
            val snapshot = rememberedSnapshot as Snapshot

            // The groups are rebuilt on a portal change or when a new snapshot object is stored.
            val groupsChanged: Boolean = ComposerUtils.changedAt(1615219752, composer, portalKey) or
                    composer.f(snapshot)
            var rememberedGroups: Any? = composer.L()
            if (groupsChanged || rememberedGroups === empty) {
                // Grouping is skipped, leaving an empty list, when there is no requested name or
                // the snapshot has no categories.
                rememberedGroups = if (!requested.isBlank() && !snapshot.categories.isEmpty()) {
                    groupCategories(snapshot.categories)
                } else {
                    emptyList<CategoryGroup>()
                }
                composer.f0(rememberedGroups)
            }
            val groups = rememberedGroups as List<CategoryGroup>

            // Example: requested "Film" with requestedCategoryId "7" returns category 7 if one of
            // its streams is named "Film" after trimming; otherwise it returns the first category
            // in snapshot order that has such a stream; if none does, or requested is blank, the
            // result is null.
            val categoryChanged: Boolean = ComposerUtils.changedAt(1615253764, composer, portalKey) or
                    composer.f(snapshot) or
                    composer.f(requested) or
                    composer.f(requestedCategoryId)
            var rememberedCategory: Any? = composer.L()
            if (categoryChanged || rememberedCategory === empty) {
                // Prefer the requested category when it holds the item, else any category holding it.
                rememberedCategory = if (!requested.isBlank()) {
                    snapshot.categories.firstOrNull { category ->
                        category.id == requestedCategoryId &&
                                (snapshot.streamsByCategoryId[category.id] ?: emptyList()).any { it.name.trim() == requested }
                    } ?: snapshot.categories.firstOrNull { category ->
                        (snapshot.streamsByCategoryId[category.id] ?: emptyList()).any { it.name.trim() == requested }
                    }
                } else {
                    null
                }
                composer.f0(rememberedCategory)
            }
            val selectedCategory = rememberedCategory as VodCategory?
            composer.s()

            // Empty when no category was found or the snapshot has no stream list for its id.
            val categoryItems: List<VodItem> =
                (if (selectedCategory != null) snapshot.streamsByCategoryId[selectedCategory.id] ?: emptyList() else null)
                    ?: emptyList()
            // indexOfFirst returns -1 when no stream matches; takeIf turns that into null and the
            // index falls back to 0. Example: names ["A", "Film", "B"] with requested "Film" give
            // 1; a missing name gives 0.
            val itemIndex: Int = if (!requested.isBlank()) {
                categoryItems.indexOfFirst { it.name.trim() == requested }.takeIf { it >= 0 } ?: 0
            } else {
                0
            }
            // Null only when categoryItems is empty, because itemIndex is either a found index or
            // 0.
            val initialItem: VodItem? = categoryItems.getOrNull(itemIndex)
            // The group is the first group whose categories include the selected category id; it
            // stays null when the category is null or no group holds it.
            val selectedGroup: CategoryGroup? = if (selectedCategory != null) {
                groups.firstOrNull { group -> group.categories.any { it.id == selectedCategory.id } }
            } else {
                null
            }
            // All four conditions must hold for the holders below to be seeded with resolved
            // values; otherwise they start empty, zero, false or null, and the empty message is
            // shown.
            val hasSelection: Boolean = !requested.isBlank() &&
                    snapshot.hasLoadedCategories &&
                    !snapshot.categories.isEmpty() &&
                    initialItem != null

            // overlayVisible starts false and is reset on each portal change; while true it blocks
            // previews and every back action except the preview dismiss and the player close.
            composer.V(1615302251)
            val changedOverlay: Boolean = composer.f(portalKey)
            var rememberedOverlay: Any? = composer.L()
            if (changedOverlay || rememberedOverlay === empty) {
                rememberedOverlay = K.d_2.N(false)
                composer.f0(rememberedOverlay)
            }
            val overlayVisible = rememberedOverlay as K.a0_2<Boolean>

            // With a selection, the title prefers the group label, then the category name, then
            // the fallback. Example: group label "Action" and category "Action HD" give title
            // "Action". Without a selection the title is always the fallback.
            val changedRowTitle: Boolean = ComposerUtils.changedAt(1615304975, composer, portalKey)
            var rowTitleState: Any? = composer.L()
            if (changedRowTitle || rowTitleState === empty) {
                val titleText: String? = if (hasSelection) {
                    selectedGroup?.label ?: if (selectedCategory != null) selectedCategory.name else defaultTitle
                } else {
                    defaultTitle
                }
                rowTitleState = K.d_2.N(titleText)
                composer.f0(rowTitleState)
            }
            val rowTitle = rowTitleState as K.a0_2<String?>

            // The subtitle reverses the title's order: category name first, then group label, then
            // the fallback, so with both present title and subtitle show the group and the
            // category.
            val changedRowSubtitle: Boolean = ComposerUtils.changedAt(1615311727, composer, portalKey)
            var rowSubtitleState: Any? = composer.L()
            if (changedRowSubtitle || rowSubtitleState === empty) {
                val subtitleText: String? = if (hasSelection) {
                    selectedCategory?.name ?: if (selectedGroup != null) selectedGroup.label else defaultTitle
                } else {
                    defaultTitle
                }
                rowSubtitleState = K.d_2.N(subtitleText)
                composer.f0(rowSubtitleState)
            }
            val rowSubtitle = rowSubtitleState as K.a0_2<String?>

            // Holds "" when there is no selection or the selected category is null; an empty id is
            // the "nothing selected" value for this holder.
            val changedCategoryId: Boolean = ComposerUtils.changedAt(1615318549, composer, portalKey)
            var categoryIdState: Any? = composer.L()
            if (changedCategoryId || categoryIdState === empty) {
                val initialCategory = if (hasSelection) selectedCategory?.id ?: "" else ""
                categoryIdState = K.d_2.N(initialCategory)
                composer.f0(categoryIdState)
            }
            val selectedCategoryId = categoryIdState as K.a0_2<String>

            // Holds "" unless a selection exists and the category belongs to a group; currentGroup
            // below matches against this key and falls back to the first group when nothing
            // matches.
            val changedGroupKey: Boolean = ComposerUtils.changedAt(1615323475, composer, portalKey)
            var groupKeyState: Any? = composer.L()
            if (changedGroupKey || groupKeyState === empty) {
                val groupKey = if (hasSelection) selectedGroup?.key ?: "" else ""
                groupKeyState = K.d_2.N(groupKey)
                composer.f0(groupKeyState)
            }
            val selectedGroupKey = groupKeyState as K.a0_2<String>

            // Seeded with the snapshot's full category list only when a selection exists; the
            // grouping effect and the load effect both receive this holder.
            val changedCategories: Boolean = ComposerUtils.changedAt(1615328181, composer, portalKey)
            var rememberedCategories: Any? = composer.L()
            if (changedCategories || rememberedCategories === empty) {
                rememberedCategories = K.d_2.N(if (hasSelection) snapshot.categories else emptyList())
                composer.f0(rememberedCategories)
            }
            val categoriesState = rememberedCategories as K.a0_2<List<VodCategory>>

            // itemsState and visibleItemsState start with the same categoryItems list when a
            // selection exists, and both start empty otherwise.
            val changedItems: Boolean = ComposerUtils.changedAt(1615333038, composer, portalKey)
            var rememberedItems: Any? = composer.L()
            if (changedItems || rememberedItems === empty) {
                rememberedItems = K.d_2.N(if (hasSelection) categoryItems else emptyList())
                composer.f0(rememberedItems)
            }
            val itemsState = rememberedItems as K.a0_2<List<VodItem>>

            val changedVisibleItems: Boolean = ComposerUtils.changedAt(1615337678, composer, portalKey)
            var rememberedVisibleItems: Any? = composer.L()
            if (changedVisibleItems || rememberedVisibleItems === empty) {
                rememberedVisibleItems = K.d_2.N(if (!hasSelection) emptyList() else categoryItems)
                composer.f0(rememberedVisibleItems)
            }
            val visibleItemsState = rememberedVisibleItems as K.a0_2<List<VodItem>>

            // Starts empty and, with a selection, is filled with putAll from
            // snapshot.streamsByCategoryId, so later writes through this holder do not touch the
            // snapshot's own map; allLoaded tests containsKey on it.
            val changedItemsMap: Boolean = ComposerUtils.changedAt(1615342318, composer, portalKey)
            var itemsHolder: Any? = composer.L()
            if (changedItemsMap || itemsHolder === empty) {
                val newMap = U.u_2<String, List<VodItem>>()
                itemsHolder = newMap
                if (hasSelection) {
                    newMap.putAll(snapshot.streamsByCategoryId)
                }
                composer.f0(itemsHolder)
            }
            val itemsByCategory = itemsHolder as U.u_2<String, List<VodItem>>

            // A new LinkedHashMap per portal, exposed here as Map<*, *>; it is handed to the
            // lifecycle effect, the load effect and the content.
            val changedPendingLoads: Boolean = ComposerUtils.changedAt(1615349981, composer, portalKey)
            var rememberedPendingLoads: Any? = composer.L()
            if (changedPendingLoads || rememberedPendingLoads === empty) {
                rememberedPendingLoads = LinkedHashMap<Any?, Any?>()
                composer.f0(rememberedPendingLoads)
            }
            val pendingLoads = rememberedPendingLoads as Map<*, *>

            // Rebuilt empty on each portal change and shared by the lifecycle, load and prefetch
            // effects and by the content.
            val changedLoading: Boolean = ComposerUtils.changedAt(1615353003, composer, portalKey)
            var rememberedLoading: Any? = composer.L()
            if (changedLoading || rememberedLoading === empty) {
                rememberedLoading = U.u_2<Any?, Any?>()
                composer.f0(rememberedLoading)
            }
            val loadingCategories = rememberedLoading as U.u_2<Any?, Any?>

            // selectedIndex and focusedIndex both start at itemIndex, and selectedItem and
            // focusedItem both start at initialItem, so selection and focus agree until something
            // writes one of them.
            val changedSelectedIndex: Boolean = ComposerUtils.changedAt(1615356508, composer, portalKey)
            var rememberedSelectedIndex: Any? = composer.L()
            if (changedSelectedIndex || rememberedSelectedIndex === empty) {
                rememberedSelectedIndex = K.d_2.N(if (hasSelection) itemIndex else 0)
                composer.f0(rememberedSelectedIndex)
            }
            val selectedIndex = rememberedSelectedIndex as K.a0_2<Int>

            val changedSelectedItem: Boolean = ComposerUtils.changedAt(1615360550, composer, portalKey)
            var rememberedSelectedItem: Any? = composer.L()
            if (changedSelectedItem || rememberedSelectedItem === empty) {
                rememberedSelectedItem = K.d_2.N(if (hasSelection) initialItem else null)
                composer.f0(rememberedSelectedItem)
            }
            val selectedItem = rememberedSelectedItem as K.a0_2<VodItem?>

            val changedFocusedIndex: Boolean = ComposerUtils.changedAt(1615364924, composer, portalKey)
            var rememberedFocusedIndex: Any? = composer.L()
            if (changedFocusedIndex || rememberedFocusedIndex === empty) {
                rememberedFocusedIndex = K.d_2.N(if (!hasSelection) 0 else itemIndex)
                composer.f0(rememberedFocusedIndex)
            }
            val focusedIndex = rememberedFocusedIndex as K.a0_2<Int>

            val changedFocusedItem: Boolean = ComposerUtils.changedAt(1615368998, composer, portalKey)
            var rememberedFocusedItem: Any? = composer.L()
            if (changedFocusedItem || rememberedFocusedItem === empty) {
                rememberedFocusedItem = K.d_2.N(if (!hasSelection) null else initialItem)
                composer.f0(rememberedFocusedItem)
            }
            val focusedItem = rememberedFocusedItem as K.a0_2<VodItem?>

            // Metadata, its key and its loading flag all start empty per portal; metadata counts
            // as current only while metadataKey equals focusedKey.
            val changedMetadata: Boolean = ComposerUtils.changedAt(1615373592, composer, portalKey)
            var rememberedMetadata: Any? = composer.L()
            if (changedMetadata || rememberedMetadata === empty) {
                rememberedMetadata = K.d_2.N(null)
                composer.f0(rememberedMetadata)
            }
            val metadataState = rememberedMetadata as K.a0_2<VodMetadata?>

            val changedMetadataKey: Boolean = ComposerUtils.changedAt(1615376851, composer, portalKey)
            var rememberedMetadataKey: Any? = composer.L()
            if (changedMetadataKey || rememberedMetadataKey === empty) {
                rememberedMetadataKey = K.d_2.N(null)
                composer.f0(rememberedMetadataKey)
            }
            val metadataKey = rememberedMetadataKey as K.a0_2<String?>

            val changedMetadataLoading: Boolean = ComposerUtils.changedAt(1615380075, composer, portalKey)
            var rememberedMetadataLoading: Any? = composer.L()
            if (changedMetadataLoading || rememberedMetadataLoading === empty) {
                rememberedMetadataLoading = K.d_2.N(false)
                composer.f0(rememberedMetadataLoading)
            }
            val metadataLoading = rememberedMetadataLoading as K.a0_2<Boolean>

            // previewUrl and previewKey start null per portal; previewShowing needs previewKey to
            // equal focusedKey, and cancelPreview clears both.
            val changedPreviewUrl: Boolean = ComposerUtils.changedAt(1615382803, composer, portalKey)
            var rememberedPreviewUrl: Any? = composer.L()
            if (changedPreviewUrl || rememberedPreviewUrl === empty) {
                rememberedPreviewUrl = K.d_2.N(null)
                composer.f0(rememberedPreviewUrl)
            }
            val previewUrl = rememberedPreviewUrl as K.a0_2<String?>

            val changedPreviewKey: Boolean = ComposerUtils.changedAt(1615385939, composer, portalKey)
            var rememberedPreviewKey: Any? = composer.L()
            if (changedPreviewKey || rememberedPreviewKey === empty) {
                rememberedPreviewKey = K.d_2.N(null)
                composer.f0(rememberedPreviewKey)
            }
            val previewKey = rememberedPreviewKey as K.a0_2<String?>

            val changedPreviewPending: Boolean = ComposerUtils.changedAt(1615388875, composer, portalKey)
            var rememberedPreviewPending: Any? = composer.L()
            if (changedPreviewPending || rememberedPreviewPending === empty) {
                rememberedPreviewPending = K.d_2.N(false)
                composer.f0(rememberedPreviewPending)
            }
            val previewPending = rememberedPreviewPending as K.a0_2<Boolean>

            // The attempt counter starts at 0 per portal and is one of the inputs that rebuild the
            // preview-start effect object.
            val changedPreviewAttempt: Boolean = ComposerUtils.changedAt(1615391463, composer, portalKey)
            var rememberedPreviewAttempt: Any? = composer.L()
            if (changedPreviewAttempt || rememberedPreviewAttempt === empty) {
                rememberedPreviewAttempt = K.d_2.N(0)
                composer.f0(rememberedPreviewAttempt)
            }
            val previewAttempt = rememberedPreviewAttempt as K.a0_2<Int>

            // previewBlocked starts false per portal; while true it clears canPreview and forces
            // previewShowing to false.
            val changedPreviewBlocked: Boolean = ComposerUtils.changedAt(1615394091, composer, portalKey)
            var rememberedPreviewBlocked: Any? = composer.L()
            if (changedPreviewBlocked || rememberedPreviewBlocked === empty) {
                rememberedPreviewBlocked = K.d_2.N(false)
                composer.f0(rememberedPreviewBlocked)
            }
            val previewBlocked = rememberedPreviewBlocked as K.a0_2<Boolean>

            // The cached preview slot has no portalKey check, so whatever is stored in it is kept
            // across portal switches.
            var rememberedCachedPreview: Any? = ComposerUtils.nextGroupValue(1615406212, composer)
            if (rememberedCachedPreview === empty) {
                rememberedCachedPreview = K.d_2.N(null)
                composer.f0(rememberedCachedPreview)
            }
            val cachedPreview = rememberedCachedPreview as K.a0_2<Any?>
            composer.s()

            // The movie url is recomputed only when the focused item's name changes, so focusing a
            // different item that has the same name keeps the earlier url holder.
            val focusedItemName: String? = currentItem(focusedItem)?.name
            composer.V(1615419601)
            val changedFocusedName: Boolean = composer.f(focusedItemName)
            var rememberedMovieUrl: Any? = composer.L()
            // For a STALKER portal, or when nothing is focused, the stored url is null, which
            // makes canPreview false.
            if (changedFocusedName || rememberedMovieUrl === empty) {
                // Stalker portals get no direct movie url.
                val url: String? = if (PortalKeys.portalType() != PortalType.STALKER) {
                    currentItem(focusedItem)?.let { MovieUrls.buildMovieUrl(it) }
                } else {
                    null
                }
                rememberedMovieUrl = K.d_2.N(url)
                composer.f0(rememberedMovieUrl)
            }
            val movieUrlState = rememberedMovieUrl as K.a0_2<String?>
            composer.s()

            val focusedName: String? = currentItem(focusedItem)?.name
            composer.V(1615427901)
            // The url effect object is rebuilt when the focusedItem or movieUrlState check is
            // true, and is passed to K.d_2.f with the focused name as the key argument.
            val changedUrlEffect: Boolean = composer.f(focusedItem) or composer.f(movieUrlState)
            var rememberedUrlEffect: Any? = composer.L()
            if (changedUrlEffect || rememberedUrlEffect === empty) {
                rememberedUrlEffect = PlaybackSuspendLambda(focusedItem, movieUrlState, null, 18)
                composer.f0(rememberedUrlEffect)
            }
            val urlEffect = rememberedUrlEffect as Function2<*, *, *>
            composer.s()
            K.d_2.f(composer, urlEffect, focusedName)

            // The message is "" when a selection exists and a string resource otherwise, and
            // emptyVisible starts as the negation of hasSelection, so the two agree on the first
            // pass.
            composer.V(1615437924)
            val changedEmptyMessage: Boolean = composer.f(portalKey)
            var rememberedEmptyMessage: Any? = composer.L()
            if (changedEmptyMessage || rememberedEmptyMessage === empty) {
                val message: String = if (hasSelection) "" else context.getString(2131755422)
                rememberedEmptyMessage = K.d_2.N(message)
                composer.f0(rememberedEmptyMessage)
            }
            val emptyMessage = rememberedEmptyMessage as K.a0_2<String>

            val changedEmptyVisible: Boolean = ComposerUtils.changedAt(1615443193, composer, portalKey)
            var rememberedEmptyVisible: Any? = composer.L()
            if (changedEmptyVisible || rememberedEmptyVisible === empty) {
                rememberedEmptyVisible = K.d_2.N(!hasSelection)
                composer.f0(rememberedEmptyVisible)
            }
            val emptyVisible = rememberedEmptyVisible as K.a0_2<Boolean>

            val changedLoadingMore: Boolean = ComposerUtils.changedAt(1615445995, composer, portalKey)
            var rememberedLoadingMore: Any? = composer.L()
            if (changedLoadingMore || rememberedLoadingMore === empty) {
                rememberedLoadingMore = K.d_2.N(false)
                composer.f0(rememberedLoadingMore)
            }
            val loadingMore = rememberedLoadingMore as K.a0_2<Boolean>

            // detailsOpen, playerOpen, infoVisible and menuVisible start false per portal; the
            // back-action gates below read them through readPinned, readLoading, readVisible and
            // readEnabled.
            val changedDetailsOpen: Boolean = ComposerUtils.changedAt(1615448395, composer, portalKey)
            var rememberedDetailsOpen: Any? = composer.L()
            if (changedDetailsOpen || rememberedDetailsOpen === empty) {
                rememberedDetailsOpen = K.d_2.N(false)
                composer.f0(rememberedDetailsOpen)
            }
            val detailsOpen = rememberedDetailsOpen as K.a0_2<Boolean>

            val changedPlayerOpen: Boolean = ComposerUtils.changedAt(1615450859, composer, portalKey)
            var rememberedPlayerOpen: Any? = composer.L()
            if (changedPlayerOpen || rememberedPlayerOpen === empty) {
                rememberedPlayerOpen = K.d_2.N(false)
                composer.f0(rememberedPlayerOpen)
            }
            val playerOpen = rememberedPlayerOpen as K.a0_2<Boolean>

            // contentReady starts equal to hasSelection; showContent and the load and prefetch
            // effects read it.
            val changedContentReady: Boolean = ComposerUtils.changedAt(1615453464, composer, portalKey)
            var rememberedContentReady: Any? = composer.L()
            if (changedContentReady || rememberedContentReady === empty) {
                rememberedContentReady = K.d_2.N(hasSelection)
                composer.f0(rememberedContentReady)
            }
            val contentReady = rememberedContentReady as K.a0_2<Boolean>

            val changedDetailsFocus: Boolean = ComposerUtils.changedAt(1615457003, composer, portalKey)
            var rememberedDetailsFocus: Any? = composer.L()
            if (changedDetailsFocus || rememberedDetailsFocus === empty) {
                rememberedDetailsFocus = K.d_2.N(false)
                composer.f0(rememberedDetailsFocus)
            }
            val detailsFocusPending = rememberedDetailsFocus as K.a0_2<Boolean>

            val changedInfoVisible: Boolean = ComposerUtils.changedAt(1615459723, composer, portalKey)
            var rememberedInfoVisible: Any? = composer.L()
            if (changedInfoVisible || rememberedInfoVisible === empty) {
                rememberedInfoVisible = K.d_2.N(false)
                composer.f0(rememberedInfoVisible)
            }
            val infoVisible = rememberedInfoVisible as K.a0_2<Boolean>

            val changedMenuVisible: Boolean = ComposerUtils.changedAt(1615462155, composer, portalKey)
            var rememberedMenuVisible: Any? = composer.L()
            if (changedMenuVisible || rememberedMenuVisible === empty) {
                rememberedMenuVisible = K.d_2.N(false)
                composer.f0(rememberedMenuVisible)
            }
            val menuVisible = rememberedMenuVisible as K.a0_2<Boolean>

            // groupsReady starts false per portal; it is read again below as a key for the
            // grouping and prefetch effects.
            val changedGroupsReady: Boolean = ComposerUtils.changedAt(1615480939, composer, portalKey)
            var rememberedGroupsReady: Any? = composer.L()
            if (changedGroupsReady || rememberedGroupsReady === empty) {
                rememberedGroupsReady = K.d_2.N(false)
                composer.f0(rememberedGroupsReady)
            }
            val groupsReady = rememberedGroupsReady as K.a0_2<Boolean>
            composer.s()

            composer.V(1615483982)
            val changedGroupsReadyEffect: Boolean = composer.f(groupsReady)
            var rememberedGroupsReadyEffect: Any? = composer.L()
            if (changedGroupsReadyEffect || rememberedGroupsReadyEffect === empty) {
                // The retry poller receives the groupsReady holder and is rebuilt only when that
                // holder's check is true; it is passed to K.d_2.f with portalKey as the key.
                rememberedGroupsReadyEffect = RetryPoller(groupsReady, null, 1)
                composer.f0(rememberedGroupsReadyEffect)
            }
            val groupsReadyEffect = rememberedGroupsReadyEffect as Function2<*, *, *>
            composer.s()
            K.d_2.f(composer, groupsReadyEffect, portalKey)

            // groupsState is seeded from groups only on the first pass and on portal changes; a
            // later snapshot that changes `groups` without a portal change does not reseed it.
            composer.V(1615491443)
            val changedGroupsState: Boolean = composer.f(portalKey)
            var rememberedGroupsState: Any? = composer.L()
            if (changedGroupsState || rememberedGroupsState === empty) {
                rememberedGroupsState = K.d_2.N(groups)
                composer.f0(rememberedGroupsState)
            }
            val groupsState = rememberedGroupsState as K.a0_2<List<CategoryGroup>>
            composer.s()

            // The grouping effect gets both the categories holder and the groups holder; the
            // category list and the groupsReady value are passed to K.d_2.g as its two keys.
            val categoryList = readTrackList(categoriesState)
            val groupsReadyValue: Boolean = groupsReady.value
            composer.V(1615494801)
            val changedGrouping: Boolean = composer.f(categoriesState) or composer.f(groupsState)
            var rememberedGroupingEffect: Any? = composer.L()
            if (changedGrouping || rememberedGroupingEffect === empty) {
                rememberedGroupingEffect = ChannelStatusUpdater(categoriesState, groupsState, null, 1)
                composer.f0(rememberedGroupingEffect)
            }
            val groupingEffect = rememberedGroupingEffect as Function2<*, *, *>
            composer.s()
            K.d_2.g(categoryList, groupsReadyValue, groupingEffect, composer)

            // Picks the group whose key equals selectedGroupKey, else the first group; it is null
            // only when groupsState holds an empty list.
            val currentGroup: CategoryGroup? = groupsState.value.firstOrNull { it.key == selectedGroupKey.value }
                ?: groupsState.value.firstOrNull()

            // activeSubgroup starts null per portal and is the value the visible-category filter
            // compares against.
            composer.V(1615506131)
            val changedSubgroup: Boolean = composer.f(portalKey)
            var rememberedSubgroup: Any? = composer.L()
            if (changedSubgroup || rememberedSubgroup === empty) {
                rememberedSubgroup = K.d_2.N(null)
                composer.f0(rememberedSubgroup)
            }
            val activeSubgroup = rememberedSubgroup as K.a0_2<String?>
            composer.s()

            val currentGroupKey: String? = currentGroup?.key
            composer.V(1615508838)
            val changedGroupKeyValue: Boolean = composer.f(currentGroupKey)
            var rememberedSubgroupNames: Any? = composer.L()
            if (changedGroupKeyValue || rememberedSubgroupNames === empty) {
                // With no current group the lookup uses key ""; the result is nullable, and a null
                // list makes the subgroup list below empty.
                rememberedSubgroupNames = CategoryMapper.categoriesFor(currentGroup?.key ?: "")
                composer.f0(rememberedSubgroupNames)
            }
            val subgroupNames = rememberedSubgroupNames as List<String>?
            composer.s()

            composer.V(1615513449)
            // Rebuilt when the current group or the subgroup name list changes. Example: names
            // ["A", "B"] where only B is produced by mapCategory for some category of the group
            // leaves ["B"].
            val changedSubgroups: Boolean = composer.f(currentGroup) or composer.f(subgroupNames)
            var rememberedSubgroups: Any? = composer.L()
            if (changedSubgroups || rememberedSubgroups === empty) {
                // Keep only the sub-groups that at least one category of the group maps to.
                rememberedSubgroups = if (currentGroup != null && subgroupNames != null) {
                    subgroupNames.filter { name ->
                        currentGroup.categories.any { CategoryMapper.mapCategory(currentGroup.key, it.name) == name }
                    }
                } else {
                    emptyList()
                }
                composer.f0(rememberedSubgroups)
            }
            val subgroups = rememberedSubgroups as List<String>
            composer.s()

            val groupKeyValue: String = selectedGroupKey.value
            composer.V(1615525868)
            // FocusedProviderSync receives the filtered subgroups and the activeSubgroup holder;
            // the selected group key and the subgroup list are passed to K.d_2.g as keys.
            val changedSubgroupEffect: Boolean = composer.h(subgroups) or composer.f(activeSubgroup)
            var rememberedSubgroupEffect: Any? = composer.L()
            if (changedSubgroupEffect || rememberedSubgroupEffect === empty) {
                rememberedSubgroupEffect = FocusedProviderSync(subgroups, activeSubgroup, null, 1)
                composer.f0(rememberedSubgroupEffect)
            }
            val subgroupEffect = rememberedSubgroupEffect as Function2<*, *, *>
            composer.s()
            K.d_2.g(groupKeyValue, subgroups, subgroupEffect, composer)

            val activeSubgroupValue: String? = activeSubgroup.value
            composer.V(1615540890)
            val changedGroup: Boolean = composer.f(currentGroup)
            // Rebuilt when the active subgroup value, the current group or the subgroup list
            // changes, so the value read inside the filter is never older than the one checked
            // here.
            val changedVisibleCategories: Boolean = composer.f(activeSubgroupValue) or changedGroup or composer.f(subgroups)
            var rememberedVisibleCategories: Any? = composer.L()
            if (changedVisibleCategories || rememberedVisibleCategories === empty) {
                // With subgroups, only categories whose mapped name equals activeSubgroup.value
                // stay visible; with no subgroups, every category of the current group is visible;
                // with no group the list is empty.
                rememberedVisibleCategories = if (!subgroups.isEmpty() && currentGroup != null) {
                    currentGroup.categories.filter {
                        CategoryMapper.mapCategory(currentGroup.key, it.name) == activeSubgroup.value
                    }
                } else {
                    currentGroup?.categories ?: emptyList()
                }
                composer.f0(rememberedVisibleCategories)
            }
            val visibleCategories = rememberedVisibleCategories as List<VodCategory>
            composer.s()

            val listState: y.v = y.y_2.a(0, composer, 3)
            // metadataByKey is rebuilt empty on each portal change and shared by the metadata
            // load, the warmup effect and the content.
            composer.V(1615555386)
            val changedMetadataCache: Boolean = composer.f(portalKey)
            var rememberedMetadataCache: Any? = composer.L()
            if (changedMetadataCache || rememberedMetadataCache === empty) {
                rememberedMetadataCache = U.u_2<Any?, Any?>()
                composer.f0(rememberedMetadataCache)
            }
            val metadataByKey = rememberedMetadataCache as U.u_2<Any?, Any?>
            composer.s()

            // focusedKey is null when nothing is focused; otherwise it comes from
            // selectedProviderId for the focused item and is the key that metadata and preview
            // state must match.
            val activePlayable = currentItem(focusedItem)
            val focusedKey: String? = if (activePlayable != null) selectedProviderId(activePlayable) else null
            // Example: metadataKey "42" with focusedKey "42" and title "  Film " gives "Film"; a
            // mismatched key or a blank title gives null.
            val metadataTitle: String? = (metadataState.value)
                ?.takeIf { metadataKey.value == focusedKey }
                ?.title
                ?.trim()
                ?.let { if (it.isBlank()) null else it }
            // canPreview needs a movie url and overlay, details, player and previewBlocked all
            // false.
            val movieUrl: String? = readErrorText(movieUrlState)
            val canPreview = movieUrl != null && !readFocused(overlayVisible) && !readPinned(detailsOpen) &&
                    !readLoading(playerOpen) && !readMuted(previewBlocked)
            // previewShowing is true only when previewBlocked is false and either a preview is
            // pending or a preview url exists whose previewKey equals focusedKey. Example: url
            // set, key "7", focusedKey "8", not pending gives false.
            val previewShowing = if (!previewPending.value &&
                (readSubtitleText(previewUrl) == null || readLanguageTag(previewKey) != focusedKey) ||
                readMuted(previewBlocked)
            ) {
                false
            } else {
                true
            }

            composer.V(1616050166)
            // The reset object depends only on the previewPending holder and is passed to K.d_2.f
            // with focusedKey as the key.
            val changedPreviewReset: Boolean = composer.f(previewPending)
            var rememberedPreviewReset: Any? = composer.L()
            if (changedPreviewReset || rememberedPreviewReset === empty) {
                rememberedPreviewReset = PreviewPendingReset(previewPending, null, 4)
                composer.f0(rememberedPreviewReset)
            }
            val previewReset = rememberedPreviewReset as Function2<*, *, *>
            composer.s()
            K.d_2.f(composer, previewReset, focusedKey)

            composer.V(1616064466)
            // The dismiss action gets the pending flag and both preview holders; b3.g_2.a receives
            // it together with previewShowing as its enabled flag.
            val changedDismiss: Boolean = composer.f(previewPending) or composer.f(previewUrl) or composer.f(previewKey)
            var rememberedDismiss: Any? = composer.L()
            if (changedDismiss || rememberedDismiss === empty) {
                rememberedDismiss = PreviewDismissAction(previewPending, previewUrl, previewKey, 1)
                composer.f0(rememberedDismiss)
            }
            val dismissPreview = rememberedDismiss as Function0<*>
            composer.s()
            b3.g_2.a(0, 0, composer, dismissPreview, previewShowing)

            // The player-close action is enabled whenever playerOpen is true, without checking the
            // preview, menu or info state.
            val playerVisible = readLoading(playerOpen)
            composer.V(1616068667)
            val changedPlayerBack: Boolean = composer.f(playerOpen)
            var rememberedPlayerBack: Any? = composer.L()
            if (changedPlayerBack || rememberedPlayerBack === empty) {
                rememberedPlayerBack = DefaultItemSelectCoroutine(playerOpen, 20)
                composer.f0(rememberedPlayerBack)
            }
            val closePlayer = rememberedPlayerBack as Function0<*>
            composer.s()
            b3.g_2.a(0, 0, composer, closePlayer, playerVisible)

            // The menu-close action needs the menu open and details, overlay, player and preview
            // all off; ListActionCoroutine also receives the scope and the action focus requester.
            val menuBackEnabled = readEnabled(menuVisible) && !readPinned(detailsOpen) && !readFocused(overlayVisible) &&
                    !readLoading(playerOpen) && !previewShowing
            composer.V(1616077836)
            val changedMenuBack: Boolean = composer.f(menuVisible) or composer.h(scope)
            var rememberedMenuBack: Any? = composer.L()
            if (changedMenuBack || rememberedMenuBack === empty) {
                rememberedMenuBack = ListActionCoroutine(scope, menuVisible, actionFocus, 1)
                composer.f0(rememberedMenuBack)
            }
            val closeMenu = rememberedMenuBack as Function0<*>
            composer.s()
            b3.g_2.a(0, 0, composer, closeMenu, menuBackEnabled)

            // The info-close action uses the same gate as the menu but with infoVisible, and does
            // not test the menu, so both gates can be true at once.
            val infoBackEnabled = readVisible(infoVisible) && !readPinned(detailsOpen) && !readFocused(overlayVisible) &&
                    !readLoading(playerOpen) && !previewShowing
            composer.V(1616097699)
            val changedInfoBack: Boolean = composer.f(infoVisible) or composer.f(detailsOpen) or
                    composer.f(focusedIndex) or composer.f(rowTitle)
            var rememberedInfoBack: Any? = composer.L()
            if (changedInfoBack || rememberedInfoBack === empty) {
                // InfoCloseAction gets infoVisible, detailsOpen, focusedIndex and rowTitle, and is
                // rebuilt when any of those four holder checks is true.
                rememberedInfoBack = InfoCloseAction(infoVisible, detailsOpen, focusedIndex, rowTitle, 0)
                composer.f0(rememberedInfoBack)
            }
            val closeInfo = rememberedInfoBack as Function0<*>
            composer.s()
            b3.g_2.a(0, 0, composer, closeInfo, infoBackEnabled)

            // onDismiss is enabled only when every other gate's condition is off, so it is never
            // enabled together with the preview, player, menu or info actions.
            val screenBackEnabled = !readVisible(infoVisible) && !readEnabled(menuVisible) && !readPinned(detailsOpen) &&
                    !readFocused(overlayVisible) && !readLoading(playerOpen) && !previewShowing
            b3.g_2.a(0, 0, composer, onDismiss, screenBackEnabled)

            composer.V(1616106094)
            // The lifecycle effect is rebuilt when any of the fifteen holders, the scope, the
            // pending-load map or the owner changes; it is passed to K.d_2.d with the owner and
            // portalKey.
            val changedLifecycle: Boolean = composer.f(screenActive) or composer.f(previewBlocked) or composer.h(scope) or
                    composer.h(pendingLoads) or composer.f(loadingCategories) or composer.f(previewPending) or
                    composer.f(previewUrl) or composer.f(itemsByCategory) or composer.f(selectedCategoryId) or
                    composer.f(visibleItemsState) or composer.f(itemsState) or composer.f(selectedItem) or
                    composer.f(focusedItem) or composer.h(owner) or composer.f(restoreState)
            var rememberedLifecycle: Any? = composer.L()
            if (changedLifecycle || rememberedLifecycle === empty) {
                rememberedLifecycle = LifecycleObserverEffect(
                    screenActive, owner, scope, previewBlocked, itemFocus, pendingLoads, loadingCategories,
                    itemsByCategory, previewPending, previewUrl, selectedCategoryId, visibleItemsState, itemsState,
                    selectedItem, focusedItem, restoreState
                )
                composer.f0(rememberedLifecycle)
            }
            val lifecycleEffect = rememberedLifecycle as Function1<*, *>
            composer.s()
            K.d_2.d(owner, portalKey, lifecycleEffect, composer)

            // Metadata is shown only while its key matches the focused key; metadataPending is
            // true while loading, or while an item is focused and the stored key differs from it.
            val currentMetadata: VodMetadata? = metadataState.value?.takeIf { metadataKey.value == focusedKey }
            val metadataPending = readSelected(metadataLoading) || focusedKey != null && metadataKey.value != focusedKey
            // Content shows only when it is marked ready, an item is focused and the visible list
            // is not empty.
            val showContent = contentReady.value && currentItem(focusedItem) != null && !readOptionList(visibleItemsState).isEmpty()

            val metadataKeyValue: String? = metadataKey.value
            val metadataValue: VodMetadata? = metadataState.value
            composer.V(1616160334)
            // CatalogJob gets the focused key and the metadata holders; the focused key, stored
            // key and stored metadata are passed to K.d_2.h as three keys.
            val changedMetadataSync: Boolean = composer.f(metadataState) or composer.f(metadataKey) or composer.f(focusedKey)
            var rememberedMetadataSync: Any? = composer.L()
            if (changedMetadataSync || rememberedMetadataSync === empty) {
                rememberedMetadataSync = CatalogJob(focusedKey, metadataState, metadataKey, null, 8)
                composer.f0(rememberedMetadataSync)
            }
            val metadataSync = rememberedMetadataSync as Function2<*, *, *>
            composer.s()
            K.d_2.h(focusedKey, metadataKeyValue, metadataValue, metadataSync, composer)

            // The eight values in previewKeys are what the preview-start effect is keyed on;
            // screenActive, previewBlocked and previewAttempt are not in this array, though they
            // rebuild the effect object below.
            val previewKeys = arrayOf<Any?>(
                focusedKey,
                metadataTitle,
                movieUrl,
                selectedGroupKey.value,
                selectedCategoryId.value,
                readFocused(overlayVisible),
                readPinned(detailsOpen),
                readLoading(playerOpen)
            )
            composer.V(1616175542)
            val changedPreviewStart: Boolean = composer.f(previewUrl) or composer.f(previewKey) or composer.f(focusedItem) or
                    composer.f(focusedKey) or composer.f(metadataTitle) or composer.f(movieUrl) or
                    composer.f(overlayVisible) or composer.f(detailsOpen) or composer.f(playerOpen) or
                    composer.f(screenActive) or composer.f(previewBlocked) or composer.f(previewAttempt)
            var rememberedPreviewStart: Any? = composer.L()
            if (changedPreviewStart || rememberedPreviewStart === empty) {
                rememberedPreviewStart = PreviewStartEffect(
                    focusedKey, metadataTitle, movieUrl, screenActive, previewUrl, previewKey, focusedItem,
                    overlayVisible, detailsOpen, playerOpen, previewBlocked, previewAttempt, null
                )
                composer.f0(rememberedPreviewStart)
            }
            val previewStart = rememberedPreviewStart as Function2<*, *, *>
            composer.s()
            K.d_2.i(previewKeys, previewStart, composer)

            // The details effect receives the screen, details and focus-pending holders plus the
            // item focus requester, keyed on the current details and focus-pending values.
            val detailsOpenValue: Boolean = readPinned(detailsOpen)
            val detailsFocusValue: Boolean = detailsFocusPending.value
            composer.V(1616240417)
            val changedDetailsEffect: Boolean = composer.f(detailsOpen) or composer.f(detailsFocusPending) or composer.f(screenActive)
            var rememberedDetailsEffect: Any? = composer.L()
            if (changedDetailsEffect || rememberedDetailsEffect === empty) {
                rememberedDetailsEffect = MoviesScreenEffect(screenActive, detailsOpen, detailsFocusPending, itemFocus, null, 9)
                composer.f0(rememberedDetailsEffect)
            }
            val detailsEffect = rememberedDetailsEffect as Function2<*, *, *>
            composer.s()
            K.d_2.g(detailsOpenValue, detailsFocusValue, detailsEffect, composer)

            composer.V(1616263536)
            // The load effect is rebuilt when any of its many inputs changes, but it is passed to
            // K.d_2.h with only portalKey, requested and requestedCategoryId as keys.
            val changedLoad: Boolean = composer.f(contentReady) or composer.f(categoriesState) or composer.f(portalKey) or
                    composer.f(requested) or composer.f(requestedCategoryId) or composer.f(itemsByCategory) or
                    composer.f(loadingCategories) or composer.h(pendingLoads) or composer.h(scope) or
                    composer.f(screenActive) or composer.f(previewBlocked) or composer.f(previewPending) or
                    composer.f(previewUrl) or composer.f(selectedCategoryId) or composer.f(visibleItemsState) or
                    composer.f(itemsState) or composer.f(selectedItem) or composer.f(focusedItem) or
                    composer.f(rowTitle) or composer.f(rowSubtitle) or composer.f(selectedGroupKey) or
                    composer.f(focusedIndex) or composer.f(selectedIndex) or composer.f(emptyVisible) or
                    composer.f(emptyMessage) or composer.h(context) or composer.f(loadingMore) or
                    composer.f(baseUrl) or composer.f(restoreState)
            var rememberedLoad: Any? = composer.L()
            if (changedLoad || rememberedLoad === empty) {
                // VodLoadCoroutine receives every holder the load path may write, including
                // titles, indices, the empty state, loadingMore and restoreState, so changes made
                // there show up through these same holders.
                rememberedLoad = VodLoadCoroutine(
                    portalKey, requested, itemsByCategory, context, baseUrl, screenActive, requestedCategoryId,
                    loadingCategories, scope, contentReady, categoriesState, pendingLoads, previewBlocked,
                    previewPending, previewUrl, selectedCategoryId, visibleItemsState, itemsState, selectedItem,
                    focusedItem, rowTitle, rowSubtitle, selectedGroupKey, focusedIndex, selectedIndex, emptyVisible,
                    emptyMessage, loadingMore, restoreState, null
                )
                composer.f0(rememberedLoad)
            }
            val loadEffect = rememberedLoad as Function2<*, *, *>
            composer.s()
            K.d_2.h(portalKey, requested, requestedCategoryId, loadEffect, composer)

            // The prefetch effect is keyed on the current group key, the active subgroup,
            // groupsReady and contentReady.
            val prefetchKeys = arrayOf<Any?>(
                currentGroup?.key,
                activeSubgroup.value,
                groupsReady.value,
                contentReady.value
            )
            composer.V(1616683508)
            val changedPrefetch: Boolean = composer.h(subgroups) or composer.f(contentReady) or composer.h(visibleCategories) or
                    composer.f(itemsByCategory) or composer.f(screenActive) or composer.f(loadingMore) or
                    composer.f(loadingCategories)
            var rememberedPrefetch: Any? = composer.L()
            if (changedPrefetch || rememberedPrefetch === empty) {
                // PrefetchEffect here gets the subgroup and category lists and the loading
                // holders; a second PrefetchEffect below is built from the metadata holders
                // instead.
                rememberedPrefetch = PrefetchEffect(
                    subgroups, visibleCategories, screenActive, itemsByCategory, contentReady, loadingCategories,
                    loadingMore, null
                )
                composer.f0(rememberedPrefetch)
            }
            val prefetchEffect = rememberedPrefetch as Function2<*, *, *>
            composer.s()
            K.d_2.i(prefetchKeys, prefetchEffect, composer)

            // The restore effect is keyed on the item list, the focused item, the empty flag and
            // the requested name, and it receives the selection and focus holders it may update.
            val restoreKeys = arrayOf<Any?>(readItemList(itemsState), currentItem(focusedItem), readExpanded(emptyVisible), requested)
            composer.V(1616705416)
            val changedRestoreEffect: Boolean = composer.f(focusedItem) or composer.f(requested) or composer.f(emptyVisible) or
                    composer.f(itemsState) or composer.f(selectedIndex) or composer.f(selectedItem) or
                    composer.f(focusedIndex)
            var rememberedRestoreEffect: Any? = composer.L()
            if (changedRestoreEffect || rememberedRestoreEffect === empty) {
                rememberedRestoreEffect = ItemRestoreEffect(
                    requested, focusedItem, emptyVisible, itemsState, selectedIndex, selectedItem, focusedIndex, null
                )
                composer.f0(rememberedRestoreEffect)
            }
            val restoreEffect = rememberedRestoreEffect as Function2<*, *, *>
            composer.s()
            K.d_2.i(restoreKeys, restoreEffect, composer)

            // SelectionSyncEffect gets both selection and both focus holders, keyed on the
            // selected item and selected index values.
            val selectedTrack: VodItem? = readSelectedTrack(selectedItem)
            val selectedIndexValue: Int = selectedIndex.value
            composer.V(1616717801)
            val changedSelectionSync: Boolean = composer.f(selectedItem) or composer.f(selectedIndex) or
                    composer.f(focusedIndex) or composer.f(focusedItem)
            var rememberedSelectionSync: Any? = composer.L()
            if (changedSelectionSync || rememberedSelectionSync === empty) {
                rememberedSelectionSync = SelectionSyncEffect(selectedItem, selectedIndex, focusedIndex, focusedItem, null, 6)
                composer.f0(rememberedSelectionSync)
            }
            val selectionSync = rememberedSelectionSync as Function2<*, *, *>
            composer.s()
            K.d_2.g(selectedTrack, selectedIndexValue, selectionSync, composer)

            // The metadata load is rebuilt when the focused item, the metadata holders, the
            // repository, screenActive or metadataByKey changes, and is keyed on the focused item
            // itself.
            val focusedPlayable: VodItem? = currentItem(focusedItem)
            composer.V(1616732093)
            val changedMetadataLoad: Boolean = composer.f(focusedItem) or composer.f(metadataState) or composer.f(metadataKey) or
                    composer.f(metadataLoading) or composer.h(movieRepository) or composer.f(screenActive) or
                    composer.f(metadataByKey)
            var rememberedMetadataLoad: Any? = composer.L()
            if (changedMetadataLoad || rememberedMetadataLoad === empty) {
                rememberedMetadataLoad = PrefetchEffect(
                    screenActive, metadataByKey, focusedItem, metadataState, metadataKey, metadataLoading,
                    movieRepository, null
                )
                composer.f0(rememberedMetadataLoad)
            }
            val metadataLoad = rememberedMetadataLoad as Function2<*, *, *>
            composer.s()
            K.d_2.f(composer, metadataLoad, focusedPlayable)

            // The warmup effect is keyed on the selected category id and receives the per-category
            // items, the metadata cache and the repository.
            val categoryIdValue: String = selectedCategoryId.value
            composer.V(1616785978)
            val changedWarmup: Boolean = composer.f(selectedCategoryId) or composer.f(itemsByCategory) or
                    composer.f(metadataByKey) or composer.f(screenActive) or composer.h(movieRepository)
            var rememberedWarmup: Any? = composer.L()
            if (changedWarmup || rememberedWarmup === empty) {
                rememberedWarmup = MetadataWarmupEffect(itemsByCategory, metadataByKey, screenActive, selectedCategoryId, movieRepository, null, 4)
                composer.f0(rememberedWarmup)
            }
            val warmupEffect = rememberedWarmup as Function2<*, *, *>
            composer.s()
            K.d_2.f(composer, warmupEffect, categoryIdValue)

            // The empty state hides once every category of the current group has loaded.
            val currentCategories: List<VodCategory> = currentGroup?.categories ?: emptyList()
            // A group with no categories never counts as loaded, so for an empty or missing group
            // showEmpty equals the emptyVisible flag.
            val allLoaded = !currentCategories.isEmpty() && currentCategories.all { itemsByCategory.containsKey(it.id) }
            val showEmpty = readExpanded(emptyVisible) && !allLoaded

            // VodScreenContent receives the holders themselves, not their values, plus the derived
            // flags, lists, focus requesters and callbacks; any write it makes goes to the same
            // holders the effects above read.
            I.Q_2.d(
                null, null, null,
                S.g_2.b(
                    1858113670,
                    VodScreenContent(
                        backgroundColor, showEmpty, textColor, secondaryTextColor, accentColor, overlayVisible,
                        showContent, metadataByKey, detailsFocusPending, detailsOpen, previewUrl, previewKey,
                        infoVisible, visibleItemsState, selectedIndex, selectedItem, focusedIndex, focusedItem,
                        rowTitle, currentGroup, surfaceColor, borderColor, selectedGroupKey, selectedCategoryId,
                        rowSubtitle, itemsByCategory, loadingCategories, itemsState, emptyVisible, emptyMessage,
                        pendingLoads, scope, screenActive, previewBlocked, previewPending, restoreState, context,
                        loadingMore, currentMetadata, playerOpen, metadataState, metadataKey, portalKey, baseUrl,
                        movieUrlState, onSelect, subgroups, searchFocus, categoryFocus, itemFocus, actionFocus,
                        metadataPending, previewAttempt, cachedPreview, canPreview, previewShowing, focusedKey,
                        listState, visibleCategories, menuVisible, activeSubgroup, surfaceVariantColor, groupsState
                    ),
                    composer
                ),
                composer,
                3072
            )
        } else {
            // Runs only when the skip test above succeeds; no state or effect in this function is
            // touched on that path.
            composer.Q()
        }
        // Runs after either branch; when composer.u() returns null nothing is registered,
        // otherwise ScreenRestartLambda gets the original four arguments and the changed flags.
        composer.u()?.f(ScreenRestartLambda(item, categoryId, onDismiss, onSelect, changed, 3))
    }

    /**
     * Logs the reason only when at least one of the two holders is non-null, then sets both to
     * null; the check has to come before the writes, or the log line would never appear.
     */
    fun cancelPreview(previewUrlState: K.a0_2<String?>, previewSubtitleState: K.a0_2<String?>, reason: String) {
        if (previewUrlState.value != null || previewSubtitleState.value != null) {
            Log.d("QSAI_VOD_PREVIEW", "preview cancelled reason=$reason")
        }
        previewUrlState.value = null
        previewSubtitleState.value = null
    }

    /**
     * Each accessor from here on reads or writes the value of the holder it is given and does
     * nothing else; the method names and parameter names do not affect the result, so
     * readLoading(playerOpen) returns whether the player is open.
     */
    fun readSelected(activePortal: K.a0_2<Boolean>): Boolean = activePortal.value
    fun readSubtitleText(subtitleText: K.a0_2<String?>): String? = subtitleText.value
    fun readLanguageTag(previewLanguageTag: K.a0_2<String?>): String? = previewLanguageTag.value
    fun writeSelected(previewEnabled: K.a0_2<Boolean>, value: Boolean) { previewEnabled.value = value }
    fun readMuted(muted: K.a0_2<Boolean>): Boolean = muted.value
    fun readErrorText(errorText: K.a0_2<String?>): String? = errorText.value
    fun readExpanded(expanded: K.a0_2<Boolean>): Boolean = expanded.value
    fun readPinned(pinned: K.a0_2<Boolean>): Boolean = pinned.value
    fun writePinned(pinned: K.a0_2<Boolean>, value: Boolean) { pinned.value = value }
    fun readLoading(visible: K.a0_2<Boolean>): Boolean = visible.value
    fun writeLoading(visible: K.a0_2<Boolean>, value: Boolean) { visible.value = value }
    fun readVisible(textFailure: K.a0_2<Boolean>): Boolean = textFailure.value
    fun readEnabled(selectedIndex: K.a0_2<Boolean>): Boolean = selectedIndex.value
    fun readFocused(focused: K.a0_2<Boolean>): Boolean = focused.value
    fun readTrackList(categories: K.a0_2<List<VodCategory>>): List<VodCategory> = categories.value
    fun readItemList(items: K.a0_2<List<VodItem>>): List<VodItem> = items.value
    fun readOptionList(channels: K.a0_2<List<VodItem>>): List<VodItem> = channels.value
    fun readSelectedTrack(selected: K.a0_2<VodItem?>): VodItem? = selected.value
}
