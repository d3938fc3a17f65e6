/*
 * Draws one card of a lazy list for the ChannelGroup at the given index, invoked with the item
 * scope, the index, the composer and a change-flag word. The card's border, background and icon
 * opacity depend on two shared states: the selected index in groupListState and the ChannelBucket
 * in ipacState. The strongest highlight appears only when the bucket is IPAC and this index is
 * selected. An icon is picked by keywords in the lowercased group name, a label comes from the
 * group's title resource, and a status line below reflects hasChildren and isLoading. Every
 * composer group and node opened here is closed before returning.
 */
package app.channels;

import java.util.List;
import java.util.Locale;

import app.border.Borders;
import app.compose.LogUtils;
import app.draw.DrawModifiers;
import app.font.FontWeight;
import app.format.TextHelpers;
import app.geometry.Shape;
import app.graphics.Colors;
import app.graphics.DurationUtils;
import app.imageui.Images;
import app.layout.Arrangement;
import app.layout.BoxLayout;
import app.layout.ColumnLayout;
import app.layout.ColumnMeasurePolicy;
import app.layout.Spacers;
import app.lazy.ScopeHolder;
import app.measure.ContentScale;
import app.measure.MeasurePolicy;
import app.node.ComposeUiNode;
import app.node.ComposeUiNodeCompanion;
import app.node.NodeFactory;
import app.node.NodeSetter;
import app.playback.Composer;
import app.playback.ComposerUtils;
import app.playback.CompositionLocal;
import app.playback.CompositionLocalMap;
import app.playback.MutableIntState;
import app.playback.MutableState;
import app.shape.DpUtils;
import app.strings.StringUtils;
import app.text.TextStyle;
import app.tv.workers.TextKt;
import app.tv.workers.TypographyHolder;
import app.tv.workers.TypographyLocals;
import app.ui.Alignment;
import app.ui.BiasAlignment;
import app.ui.ComposedModifiers;
import app.ui.Modifier;
import app.ui.ModifierCompanion;
import app.util.CommonHelpers;
import app.util.ComparatorFactory;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupItem extends Lambda implements Function4 {
    /**
     * ChannelGroup entries read by position; the invoked index must lie inside this list.
     */
    public final List groups;
    public final long selectedColor;
    public final long defaultColor;
    public final long unselectedColor;
    /**
     * Holds the selected position that each item's index is compared against.
     */
    public final MutableIntState groupListState;
    /**
     * Holds a ChannelBucket; only the IPAC value turns on the strongest highlight.
     */
    public final MutableState ipacState;
    /**
     * hasChildren and isLoading are fixed for the whole lambda, so every card built from it shows
     * the same status line.
     */
    public final boolean hasChildren;
    public final boolean isLoading;
    public final long titleColor;
    public final long subtitleColor;

    /**
     * super(4) declares the arity that matches the four-argument invoke.
     */
    public GroupItem(List list, long j10, long j11, long j12, MutableIntState mutableIntState, MutableState mutableState, boolean z10, boolean z11, long j13, long j14) {
        super(4);
        this.groups = list;
        this.selectedColor = j10;
        this.defaultColor = j11;
        this.unselectedColor = j12;
        this.groupListState = mutableIntState;
        this.ipacState = mutableState;
        this.hasChildren = z10;
        this.isLoading = z11;
        this.titleColor = j13;
        this.subtitleColor = j14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ScopeHolder scopeHolder = (ScopeHolder) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        // Bits 6 of the flag word describe the scope argument: when the caller left them 0 the
        // composer is asked, giving 4 for changed and 2 for unchanged.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer.changed(scopeHolder) ? 4 : 2;
        }
        // Bits 48 do the same for the index, giving 32 for changed and 16 for unchanged.
        if ((iIntValue2 & 48) == 0) {
            iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
        }
        // 146 is 128 + 16 + 2, so the body is skipped only when scope and index are marked
        // unchanged, bit 128 is set, bit 1 is clear and the composer is skipping; otherwise
        // everything below runs.
        if ((iIntValue2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // An index outside the list throws IndexOutOfBoundsException.
            ChannelGroup channelGroup = (ChannelGroup) this.groups.get(iIntValue);
            // This group stays open through the whole card and is closed by the final end(false).
            composer.startReplaceGroup(-1208485578);
            boolean z10 = iIntValue == this.groupListState.getIntValue();
            ChannelBucket channelBucket = (ChannelBucket) this.ipacState.getValue();
            ChannelBucket channelBucket2 = ChannelBucket.IPAC;
            // Example: selected index 3, item 3 and bucket IPAC give z10 and z11 true; the same
            // item under any other bucket gives only z10.
            boolean z11 = channelBucket == channelBucket2 && z10;
            long j10 = this.selectedColor;
            // Border colour is selectedColor for the IPAC-selected card, a fixed ARGB constant for
            // a card selected under another bucket, and defaultColor otherwise.
            long dVar = z11 ? j10 : z10 ? Colors.fromArgb(4285171896L) : this.defaultColor;
            // Selected cards get a border width of 2, all others 1.
            float f10 = (z11 || z10) ? 2 : 1;
            // Background is selectedColor at alpha 0.12 when IPAC-selected, at alpha 0.07 when
            // only selected, and unselectedColor otherwise.
            long dVar2 = z11 ? DurationUtils.withAlpha(0.12f, j10) : z10 ? DurationUtils.withAlpha(0.07f, j10) : this.unselectedColor;
            // The title resource id feeds both the icon description and the label text.
            int titleRes = channelGroup.titleRes;
            String trimmed = StringUtils.trim(channelGroup.name).toString();
            Locale locale = Locale.ROOT;
            // Locale.ROOT keeps lowercasing independent of the device locale, so the keyword tests
            // behave the same everywhere. The tests are substring matches tried in order and the
            // first hit wins: "Kids Movies" gets the kids icon, "Sportfilm" gets the movies icon,
            // and a name with no keyword leaves the icon null.
            String strK = TextHelpers.lowercase(locale, "ROOT", trimmed, locale, "toLowerCase(...)");
            // Category icon chosen from keywords in the group name
            Integer numValueOf = (StringUtils.contains(strK, "adult", false) || StringUtils.contains(strK, "xxx", false)) ? Integer.valueOf(R.drawable.cat_adult) : StringUtils.contains(strK, "vip", false) ? Integer.valueOf(R.drawable.cat_vip) : (StringUtils.contains(strK, "allgemein", false) || StringUtils.contains(strK, "general", false)) ? Integer.valueOf(R.drawable.cat_all) : (StringUtils.contains(strK, "document", false) || StringUtils.contains(strK, "dokument", false)) ? Integer.valueOf(R.drawable.cat_doc) : StringUtils.contains(strK, "entertainment", false) ? Integer.valueOf(R.drawable.cat_ent) : (StringUtils.contains(strK, "kids", false) || StringUtils.contains(strK, "children", false)) ? Integer.valueOf(R.drawable.cat_kids) : (StringUtils.contains(strK, "movies", false) || StringUtils.contains(strK, "movie", false) || StringUtils.contains(strK, "film", false) || StringUtils.contains(strK, "cinema", false)) ? Integer.valueOf(R.drawable.cat_movies) : StringUtils.contains(strK, "music", false) ? Integer.valueOf(R.drawable.cat_music) : StringUtils.contains(strK, "news", false) ? Integer.valueOf(R.drawable.cat_news) : (StringUtils.contains(strK, "series", false) || StringUtils.contains(strK, "serie", false) || StringUtils.contains(strK, "serial", false)) ? Integer.valueOf(R.drawable.cat_serie) : StringUtils.contains(strK, "sport", false) ? Integer.valueOf(R.drawable.cat_sport) : null;
            // Width 168 and corner radius 12 match the sport card; the same radius-12 shape is
            // used for the clip and for the border.
            float f2 = 168;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifierP = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.p(companion, f2), 1.0f);
            float f12 = 12;
            Modifier modifierU = ComparatorFactory.clip(modifierP, DpUtils.rounded(f12));
            Shape rectangle = Colors.RECTANGLE_SHAPE;
            // Background dVar2 is applied first, then a border of width f10 in colour dVar on the
            // same rounded shape as the clip.
            Modifier modifierJ = Borders.border(androidx.compose.foundation.a_2.b(modifierU, dVar2, rectangle), f10, dVar, DpUtils.rounded(f12));
            float f8 = 8;
            Modifier modifierG = androidx.compose.foundation.layout.a_2.g(modifierJ, f8);
            // Outer column node: it is created while the composer is inserting and reused
            // otherwise, then given its measure policy, locals, key hash and modifier in that
            // order.
            ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangement.TOP, Alignment.START, composer, 0);
            int i6 = composer.compoundKeyHash;
            CompositionLocalMap localMap = composer.currentCompositionLocalMap();
            Modifier modifierC = ComposedModifiers.materialize(composer, modifierG);
            ComposeUiNode.COMPANION.getClass();
            NodeFactory nodeFactory = ComposeUiNodeCompanion.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = ComposeUiNodeCompanion.SET_MEASURE_POLICY;
            ComposerUtils.set(composer, setMeasurePolicy, columnPolicy);
            NodeSetter setLocals = ComposeUiNodeCompanion.SET_RESOLVED_LOCALS;
            ComposerUtils.set(composer, setLocals, localMap);
            NodeSetter setKeyHash = ComposeUiNodeCompanion.SET_COMPOSITE_KEY_HASH;
            // The composite key hash is written only on insertion or when the remembered value
            // differs, so an unchanged node is not updated again.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i6))) {
                LogUtils.updateCompositeKeyHash(i6, composer, i6, setKeyHash);
            }
            NodeSetter setModifier = ComposeUiNodeCompanion.SET_MODIFIER;
            ComposerUtils.set(composer, setModifier, modifierC);
            // Inner box holding the icon and label, clipped with radius 10 and filled with a fixed
            // ARGB constant.
            Modifier modifierB = androidx.compose.foundation.layout.a_2.b(androidx.compose.foundation.layout.c_2.e(companion, 1.0f));
            float f13 = 10;
            Modifier modifierJ2 = androidx.compose.foundation.a_2.b(ComparatorFactory.clip(modifierB, DpUtils.rounded(f13)), Colors.fromArgb(4278519047L), rectangle);
            MeasurePolicy boxPolicy = BoxLayout.measurePolicy(Alignment.TOP_START, false);
            int i7 = composer.compoundKeyHash;
            CompositionLocalMap localMap2 = composer.currentCompositionLocalMap();
            Modifier modifierC2 = ComposedModifiers.materialize(composer, modifierJ2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerUtils.set(composer, setMeasurePolicy, boxPolicy);
            ComposerUtils.set(composer, setLocals, localMap2);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i7))) {
                LogUtils.updateCompositeKeyHash(i7, composer, i7, setKeyHash);
            }
            ComposerUtils.set(composer, setModifier, modifierC2);
            // The optional icon sits in its own keyed group, so the slots that follow line up
            // whether or not an icon is drawn.
            composer.startReplaceGroup(1053424765);
            if (numValueOf != null) {
                // Icon alpha is 1 for the IPAC-selected card, 0.72 for a card selected under
                // another bucket and 0 otherwise, so unselected cards keep the icon composed but
                // invisible.
                Images.image(CommonHelpers.painterResource(numValueOf, composer), ComparatorFactory.rememberLabel(titleRes, composer), DrawModifiers.alpha(androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, f13, f8), z11 ? 1.0f : z10 ? 0.72f : 0.0f), null, ContentScale.FIT, 0.0f, composer, 24576, 104);
            }
            composer.end(false);
            // The label text comes from the same title resource and is aligned to the bottom start
            // of the box.
            String labelText = ComparatorFactory.rememberLabel(titleRes, composer);
            CompositionLocal typographyLocal = TypographyLocals.LOCAL_TYPOGRAPHY;
            TextStyle body = ((TypographyHolder) composer.consume(typographyLocal)).bodyStyle;
            FontWeight fontWeight = FontWeight.LABEL_WEIGHT;
            BiasAlignment bottomStart = Alignment.BOTTOM_START;
            TextKt.text(labelText, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.a.a(companion, bottomStart), f13, 0.0f, f13, f8, 2), this.subtitleColor, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, body, composer, 196992, 3120, 55256);
            // Closes the inner box node.
            composer.end(true);
            // A gap of 6 separates the card from the status line.
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.g(companion, 6));
            // Status line: empty, ready, or still loading
            String str;
            // hasChildren is tested first, so a group with no children shows the empty status even
            // while isLoading is true. A group with children shows the literal "OK" once loaded
            // and the loading string otherwise.
            if (!this.hasChildren) {
                str = LogUtils.stringResource(composer, 1166726609, R.string.category_status_empty, composer, false);
            } else if (!this.isLoading) {
                // This branch opens a keyed group and closes it at once; the literal needs no
                // resource lookup.
                composer.startReplaceGroup(1808886251);
                composer.end(false);
                str = "OK";
            } else {
                str = LogUtils.stringResource(composer, 1166731599, R.string.category_status_loading, composer, false);
            }
            // The status is drawn in titleColor with the theme's label style.
            TextKt.text(str, null, this.titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((TypographyHolder) composer.consume(typographyLocal)).labelStyle, composer, 384, 3120, 55290);
            // Closes the outer column node, then the group opened at the start of the card.
            composer.end(true);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
