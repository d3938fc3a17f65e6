/*
 * Draws one sport card of a lazy list for the group key at the given index. The key picks a
 * display title, through SportProvider when it names a constant, and a Channel in iconsByGroupId
 * whose logoUrl is loaded as an image. The logo replaces the title only after loading succeeds.
 * Highlighting combines two shared states: the selected key in selectedGroupId and, when the
 * bucket is SPORT_BUCKET, the focused index in groupListState. A remembered SelectGroupAction
 * built from the key, the index and those two states is attached to the card as its click handler.
 */
package app.channels;

import android.content.Context;

import java.util.List;
import java.util.Map;

import app.border.Borders;
import app.compose.LogUtils;
import app.draw.DrawModifiers;
import app.errors.NoBranchException;
import app.font.FontWeight;
import app.geometry.Shape;
import app.graphics.Colors;
import app.graphics.DurationUtils;
import app.image.CachePolicy;
import app.image.ImageRequestBuilder;
import app.image.painter.AsyncImagePainter;
import app.image.painter.AsyncImagePainters;
import app.image.painter.SuccessState;
import app.image.transition.TransitionFactories;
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
import app.playback.CompositionLocalMap;
import app.playback.MutableIntState;
import app.playback.MutableState;
import app.playback.SlotMarkers;
import app.shape.DpUtils;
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
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SportCategoryItem extends Lambda implements Function4 {
    /**
     * String group keys read by position; the empty key is shown as "All".
     */
    public final List groups;
    public final long selectedColor;
    public final long defaultColor;
    public final long unselectedColor;
    public final Context context;
    /**
     * Holds the selected group key, which is compared to this card's key by equality.
     */
    public final MutableState selectedGroupId;
    /**
     * Holds a ChannelBucket; only SPORT_BUCKET lets the index in groupListState mark a card as
     * active.
     */
    public final MutableState sportBucketState;
    public final MutableIntState groupListState;
    /**
     * Holds a Map from group key to Channel; a key with no entry gives the image request no data.
     */
    public final MutableState iconsByGroupId;
    public final long titleColor;
    public final long labelColor;

    public SportCategoryItem(List list, long j10, long j11, long j12, Context context, MutableState mutableState, MutableState mutableState2, MutableIntState mutableIntState, MutableState mutableState3, long j13, long j14) {
        super(4);
        this.groups = list;
        this.selectedColor = j10;
        this.defaultColor = j11;
        this.unselectedColor = j12;
        this.context = context;
        this.selectedGroupId = mutableState;
        this.sportBucketState = mutableState2;
        this.groupListState = mutableIntState;
        this.iconsByGroupId = mutableState3;
        this.titleColor = j13;
        this.labelColor = j14;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Holds either the parsed SportProvider or the failure value produced when parsing throws.
        Object failure;
        ScopeHolder scopeHolder = (ScopeHolder) obj;
        int iIntValue = ((Number) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        // Same flag handling as GroupItem: 4 or 2 for the scope, 32 or 16 for the index, and the
        // body is skipped only on 146 while the composer is skipping.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= composer.changed(scopeHolder) ? 4 : 2;
        }
        if ((iIntValue2 & 48) == 0) {
            iIntValue2 |= composer.changed(iIntValue) ? 32 : 16;
        }
        if ((iIntValue2 & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String str = (String) this.groups.get(iIntValue);
            composer.startReplaceGroup(-1213990620);
            MutableState mutableState = this.selectedGroupId;
            // areEqual tolerates a null selected key, which simply matches no card.
            boolean zA = Intrinsics.areEqual(str, (String) mutableState.getValue());
            MutableIntState mutableIntState = this.groupListState;
            // A card is active only when the bucket is SPORT_BUCKET and this index is the one
            // stored in groupListState; being the selected key alone does not make a card active.
            boolean z10 = ((ChannelBucket) this.sportBucketState.getValue()) == ChannelBucket.SPORT_BUCKET && iIntValue == mutableIntState.getIntValue();
            long j10 = this.selectedColor;
            // Background is selectedColor at alpha 0.12 when active, a fixed ARGB constant when
            // only the key is selected, and defaultColor otherwise.
            long dVar = z10 ? DurationUtils.withAlpha(0.12f, j10) : zA ? Colors.fromArgb(4279771182L) : this.defaultColor;
            // The border colour reuses j10: it stays selectedColor when active, and otherwise
            // becomes a fixed ARGB constant for the selected key or unselectedColor.
            if (!z10) {
                j10 = zA ? Colors.fromArgb(4284115592L) : this.unselectedColor;
            }
            // Only an active card gets width 2; a selected but inactive card keeps width 1.
            float f10 = z10 ? 2 : 1;
            // Stays as the title for the empty key.
            String title = "All";
            if (str.length() != 0) {
                // Enum valueOf is case sensitive and throws for any unknown name; the throw is
                // caught and turned into a failure value, which becomes null below.
                try {
                    failure = SportProvider.valueOf(str);
                } catch (Throwable th) {
                    failure = CommonHelpers.createFailure(th);
                }
                // A Result.Failure maps to null, so an unknown key falls back to the key itself as
                // the title.
                SportProvider sportProvider = (SportProvider) (failure instanceof Result.Failure ? null : failure);
                if (sportProvider != null) {
                    // Display title for a known provider key
                    switch (sportProvider.ordinal()) {
                        case 0:
                            break;
                        case 1:
                        case 41:
                            title = "ESPN";
                            break;
                        case 2:
                            title = "FOX Sports";
                            break;
                        case 3:
                        case 23:
                            title = "DAZN";
                            break;
                        case 4:
                            title = "NBA";
                            break;
                        case 5:
                            title = "NFL";
                            break;
                        case 6:
                            title = "MLB";
                            break;
                        case 7:
                            title = "NHL";
                            break;
                        case 8:
                            title = "Soccer / MLS";
                            break;
                        case 9:
                            title = "College Sports";
                            break;
                        case 10:
                            title = "Racing / Motorsports";
                            break;
                        case 11:
                            title = "Combat Sports";
                            break;
                        case 12:
                            title = "Tennis / Golf";
                            break;
                        case 13:
                            title = "PPV / Events";
                            break;
                        case 14:
                            title = "Other Sports";
                            break;
                        case 15:
                            title = "Rugby";
                            break;
                        case 16:
                            title = "Cricket";
                            break;
                        case 17:
                            title = "Star Sports";
                            break;
                        case 18:
                            title = "Sony Sports";
                            break;
                        case 19:
                            title = "Sports18";
                            break;
                        case 20:
                            title = "DD / D Sports";
                            break;
                        case 21:
                            title = "Hub Sports";
                            break;
                        case 22:
                            title = "Sky Sport";
                            break;
                        case 24:
                            title = "Eurosport";
                            break;
                        case 25:
                            title = "Magenta Sport";
                            break;
                        case 26:
                            title = "Blue Sport";
                            break;
                        case 27:
                            title = "Bundesliga";
                            break;
                        case 28:
                            title = "DYN";
                            break;
                        case 29:
                            title = "Telekom";
                            break;
                        case 30:
                            title = "MyTeamTV";
                            break;
                        case 31:
                            title = "Sporttotal";
                            break;
                        case 32:
                            title = "Motorsport";
                            break;
                        case 33:
                            title = "VIP";
                            break;
                        case 34:
                            title = "RTL Sport";
                            break;
                        case 35:
                            title = "Prime Sport";
                            break;
                        case 36:
                            title = "Fox Sports";
                            break;
                        case 37:
                            title = "FloSports";
                            break;
                        case 38:
                            title = "Al Kass";
                            break;
                        case 39:
                            title = "Solo Sport";
                            break;
                        case 40:
                            title = "Kayo";
                            break;
                        case 42:
                            title = "beIN";
                            break;
                        case 43:
                            title = "Optus Sport";
                            break;
                        case 44:
                            title = "Canal Sport";
                            break;
                        case 45:
                            title = "RMC Sport";
                            break;
                        case 46:
                            title = "L'\u00c9quipe";
                            break;
                        case 47:
                            title = "Digi Sport";
                            break;
                        case 48:
                            title = "Arena Sport";
                            break;
                        case 49:
                            title = "Setanta";
                            break;
                        case 50:
                            title = "Eleven";
                            break;
                        case 51:
                            title = "Viaplay";
                            break;
                        case 52:
                            title = "Max";
                            break;
                        case 53:
                            title = "Telia Play";
                            break;
                        case 54:
                            title = "TV2 Play";
                            break;
                        case 55:
                            title = "TV4 Play";
                            break;
                        case 56:
                            title = "Hockey";
                            break;
                        case 57:
                            title = "Football";
                            break;
                        case 58:
                            title = "UFC";
                            break;
                        case 59:
                            title = "Events";
                            break;
                        case 60:
                            title = "Other";
                            break;
                        default:
                            throw new NoBranchException(0);
                    }
                } else {
                    // Example: a key such as "Curling", when it is not a SportProvider constant,
                    // is shown as "Curling".
                    title = str;
                }
            }
            // The map may lack this key, which leaves channel null and the request data null.
            Channel channel = (Channel) ((Map) this.iconsByGroupId.getValue()).get(str);
            ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(this.context);
            imageRequestBuilder.data = channel != null ? channel.logoUrl : null;
            // The image is requested at 168 by 94; memory, disk and network caching are all
            // enabled and the transition factory is NONE.
            imageRequestBuilder.size(168, 94);
            CachePolicy cachePolicy = CachePolicy.ENABLED;
            imageRequestBuilder.memoryCachePolicy = cachePolicy;
            imageRequestBuilder.diskCachePolicy = cachePolicy;
            imageRequestBuilder.networkCachePolicy = cachePolicy;
            imageRequestBuilder.transitionFactory = TransitionFactories.NONE;
            // The painter is remembered by the composer for the built request.
            AsyncImagePainter painter = AsyncImagePainters.rememberPainter(imageRequestBuilder.build(), composer, 0);
            // The logo is shown only once it has loaded; otherwise the title text is drawn
            boolean z11 = (channel != null ? channel.logoUrl : null) != null && painter.getState() instanceof SuccessState;
            // Width 168 and corner radius 12 match GroupItem's card; the same rounded shape clips
            // the card and outlines the border.
            float f2 = 168;
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            Modifier modifierP = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.p(companion, f2), 1.0f);
            float f12 = 12;
            Modifier modifierU = ComparatorFactory.clip(modifierP, DpUtils.rounded(f12));
            Shape rectangle = Colors.RECTANGLE_SHAPE;
            Modifier modifierJ = Borders.border(androidx.compose.foundation.a_2.b(modifierU, dVar, rectangle), f10, j10, DpUtils.rounded(f12));
            // The click handler is remembered inside its own keyed group and rebuilt only when
            // needed.
            composer.startReplaceGroup(-1286018359);
            // The non-short-circuit | makes changed(str) run on every pass. The index part is true
            // when the flags already mark it changed (32) and false with 16 without asking the
            // composer. composer.changed(iIntValue) is consulted only when bit 64 is also set.
            boolean zF = composer.changed(str) | ((((iIntValue2 & 112) ^ 48) > 32 && composer.changed(iIntValue)) || (iIntValue2 & 48) == 32);
            Object objRemembered = composer.rememberedValue();
            // EMPTY marks a slot with nothing remembered yet, as on first composition.
            if (zF || objRemembered == SlotMarkers.EMPTY) {
                // Built from the key, the index and the two states read above, then stored for
                // later passes.
                objRemembered = new SelectGroupAction(str, iIntValue, mutableState, mutableIntState);
                composer.updateRememberedValue(objRemembered);
            }
            Function0 onClick = (Function0) objRemembered;
            composer.end(false);
            float f8 = 8;
            // The remembered onClick enters the modifier chain here, wrapping the bordered card.
            Modifier modifierG = androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.a_2.f(7, modifierJ, onClick, null, false), f8);
            // Outer column node: it is created on insertion or reused, then given its policy,
            // locals, key hash and modifier in that order.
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
            // The key hash is written only on insertion or when the remembered value differs.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i6))) {
                LogUtils.updateCompositeKeyHash(i6, composer, i6, setKeyHash);
            }
            NodeSetter setModifier = ComposeUiNodeCompanion.SET_MODIFIER;
            ComposerUtils.set(composer, setModifier, modifierC);
            // Inner box clipped with radius 10 and filled with a fixed ARGB constant; it holds the
            // logo and the fallback title.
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
            // The logo is composed in every state with no content description; only its alpha
            // switches, between 1 when loaded and 0 otherwise.
            Images.image(painter, null, DrawModifiers.alpha(androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.c_2.c, f13), z11 ? 1.0f : 0.0f), null, ContentScale.FIT, 0.0f, composer, 24624, 104);
            // The fallback title sits in its own keyed group, so its presence or absence does not
            // shift the slots after it.
            composer.startReplaceGroup(1053304513);
            if (!z11) {
                TextStyle bodyStyle = ((TypographyHolder) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).bodyStyle;
                FontWeight fontWeight = FontWeight.LABEL_WEIGHT;
                BiasAlignment bottomStart = Alignment.BOTTOM_START;
                // The title is drawn at the bottom start of the box in labelColor with the body
                // style.
                TextKt.text(title, androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.b_2.a.a(companion, bottomStart), f13, 0.0f, f13, f8, 2), this.labelColor, 0L, fontWeight, 0L, null, 0L, 2, false, 1, 0, bodyStyle, composer, 196992, 3120, 55256);
            }
            composer.end(false);
            composer.end(true);
            // A gap of 6 under the card, as in GroupItem.
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.g(companion, 6));
            TextStyle labelStyle = ((TypographyHolder) composer.consume(TypographyLocals.LOCAL_TYPOGRAPHY)).labelStyle;
            // The line under the card is drawn with an empty string in titleColor, so sport cards
            // show no status text.
            TextKt.text("", null, this.titleColor, 0L, null, 0L, null, 0L, 2, false, 1, 0, labelStyle, composer, 390, 3120, 55290);
            // Closes the outer column node, then the group opened at the start of the card.
            composer.end(true);
            composer.end(false);
        }
        return Unit.INSTANCE;
    }
}
