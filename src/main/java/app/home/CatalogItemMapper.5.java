/*
 * Builds three screen pieces by emitting layout nodes step by step: a full-screen preview card,
 * the play button inside it, and a language picker panel. InfoCard cleans up the model's image,
 * subtitle and description texts, shares one focus requester with PlayButton, and keys a focus
 * effect on the preview's identity. PlayButton keeps a stored focused flag that drives its colours
 * and border. LanguagePicker filters the enabled languages and keeps a focused index, a requester
 * list and a preferred-language label, then hands them to an effect and a list-content builder.
 * Each method ends by storing, in the scope returned by composer.u(), an object built from its own
 * arguments and the original i.
 */
package app.home;

import I.h1_2;
import I.i1_2;
import I.j1_2;

import K.N0_2;

import androidx.compose.foundation.layout.FillElement;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import language.AppLanguage;
import app.portal.FocusStateHandler;
import app.portal.PairSetterLambda;

/**
 * Declares no state of its own; all three methods are static and share only the node-emission
 * pattern described below.
 */
public abstract class CatalogItemMapper {

    /**
     * Draws the preview over a dimmed full-screen box: a bordered gradient card holding a row with
     * the poster box first, then a details column of title, optional subtitle, description, an
     * actions row with PlayButton, and a hint line.
     */
    public static final void InfoCard(HomeQuickPreviewModel model, d4.a_2 onPlay, d4.a_2 onInfo, K.p_2 composer, int i) {
        String imageSource = model.imageUrl;
        composer.X(-124936643);
        // Folds change flags into i: model adds 4 when composer.f(model) is true, else 2, and
        // onPlay adds 32 or 16. onInfo adds no bits, so it plays no part in the skip test below.
        int dirty = i | (composer.f(model) ? 4 : 2) | (composer.h(onPlay) ? 32 : 16);
        // The skip path needs the masked bits to equal 146 (0x92) and composer.C() to be true.
        // Example: with 0x80 set in i, model flag 2 and onPlay flag 16, the masked value is 0x92
        // and only Q() runs; with onPlay flag 32 instead it is 0x82, and the whole body is
        // emitted.
        if ((dirty & 0x93) == 146 && composer.C()) {
            composer.Q();
        } else {
            composer.V(1240788003);
            Object remembered = composer.L();
            K.U_2 empty = K.l_2.a;
            // Reuses the stored requester, and only when the empty marker comes back does
            // A.u_2.c(composer) supply one. The same object is handed to ActionRunner below and
            // attached to the button inside PlayButton.
            b0.p_2 focusRequester = (b0.p_2) (remembered == empty ? A.u_2.c(composer) : remembered);
            composer.p(false);
            String subtitleSource = model.subtitle;
            String imageUrl;
            // The image URL survives only when the source is non-null, m4.h_2.L0 gives a non-null
            // string, and m4.h_2.r0 rejects it. Otherwise imageUrl is null and the poster box
            // shows only its gradient and border.
            if (imageSource == null || (imageUrl = m4.h_2.L0(imageSource).toString()) == null || m4.h_2.r0(imageUrl)) {
                imageUrl = null;
            }
            String trimmedSubtitle;
            String subtitle;
            // Same rule for the subtitle: a null source or a result that r0 accepts leaves
            // subtitle null, and the subtitle text further down is then not emitted at all.
            if (subtitleSource != null && (trimmedSubtitle = m4.h_2.L0(subtitleSource).toString()) != null) {
                subtitle = m4.h_2.r0(trimmedSubtitle) ? null : trimmedSubtitle;
            } else {
                subtitle = null;
            }
            String descriptionSource = model.description;
            String description;
            // Description never ends up null. A null source, a null L0 result and an r0-accepted
            // result all fall back to the fixed message, so the description text below is emitted
            // on every pass.
            if (descriptionSource != null) {
                description = m4.h_2.L0(descriptionSource).toString();
                if (description != null) {
                    if (m4.h_2.r0(description)) {
                        description = null;
                    }
                    if (description == null) {
                        description = "More information is not available yet.";
                    }
                } else {
                    description = "More information is not available yet.";
                }
            } else {
                description = "More information is not available yet.";
            }
            // Called with onInfo before the backdrop box is opened, so it sits outside every node
            // emitted below.
            b3.g_2.a(48, 1, composer, onInfo, false);
            // Without an explicit key, the untrimmed title, image and subtitle identify the preview.
            String key = model.key;
            // Example: title "A", image null and subtitle "B" give "A||B". A null part becomes
            // empty text, so both separators are always present.
            if (key == null) {
                key = model.title + "|" + (imageSource == null ? "" : imageSource) + "|"
                        + (subtitleSource == null ? "" : subtitleSource);
            }
            composer.V(1240798978);
            Object rememberedEffect = composer.L();
            // ActionRunner is built once with focusRequester, stored with f0 and reused on later
            // passes. The object handed to K.d_2.f therefore stays the same, and key is the only
            // argument that differs between calls.
            if (rememberedEffect == empty) {
                rememberedEffect = new ActionRunner(focusRequester, null, 0);
                composer.f0(rememberedEffect);
            }
            d4.e_2 focusEffect = (d4.e_2) rememberedEffect;
            composer.p(false);
            K.d_2.f(composer, focusEffect, key);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            // The backdrop fills the screen, is coloured d0.x_2.b at 0.72 alpha, and gets padding
            // values 76 and 54 before it becomes the outer box's modifier.
            W.o_2 backdrop = androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.a_2.b(fillMaxSize,
                    d0.x_2.c(0.72F, d0.x_2.b), d0.P_2.a), 76, 54);
            t0.H_2 boxPolicy = x.o_2.e(W.b_2.j, false);
            int boxKey = composer.P;
            K.l0_2 boxLocals = composer.m();
            W.o_2 boxModifier = W.a_2.c(composer, backdrop);
            v0.g_2.f.getClass();
            v0.k_2 nodeConstructor = v0.f_2.b;
            // Node pattern repeated for every container in this file. First read composer.P and
            // composer.m(), then call Z(), then call l(nodeConstructor) when composer.O is true or
            // i0() otherwise, and then apply the policy, locals, key and modifier through the
            // v0.f_2 setters. The key setter runs only when O is true or the stored value differs
            // from the key read first.
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            v0.e_2 setMeasurePolicy = v0.f_2.e;
            K.d_2.V(composer, setMeasurePolicy, boxPolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V(composer, setLocals, boxLocals);
            v0.e_2 setCompositeKey = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), boxKey)) {
                U.v.s(boxKey, composer, boxKey, setCompositeKey);
            }
            v0.e_2 setModifier = v0.f_2.c;
            K.d_2.V(composer, setModifier, boxModifier);
            W.l_2 modifier = W.l_2.g;
            // The card takes full width and the value 300 from c_2.i. cardRadius (18) is shared by
            // the clip and the border shape, so changing it keeps both corners aligned.
            W.o_2 cardSize = androidx.compose.foundation.layout.c_2.i(androidx.compose.foundation.layout.c_2.e(modifier, 1.0F),
                    300, 0.0F, 2);
            float cardRadius = 18;
            W.o_2 cardClip = E4.l_2.u(cardSize, C.e_2.a(cardRadius));
            d0.x_2[] cardColors = new d0.x_2[2];
            long cardTopColor = d0.P_2.d(4094365466L);
            cardColors[0] = new d0.x_2(cardTopColor);
            long cardBottomColor = d0.P_2.d(4061403944L);
            cardColors[1] = new d0.x_2(cardBottomColor);
            W.o_2 cardBackground = androidx.compose.foundation.a_2.a(cardClip, S1.n_2.u(14, R3.n_2.r0(cardColors)), null, 6);
            float borderWidth = 1;
            long white = d0.x_2.d;
            W.o_2 cardBorder = b4.a_2.j(cardBackground, borderWidth, d0.x_2.c(0.14F, white), C.e_2.a(cardRadius));
            float cardPadding = 28;
            // cardPadding (28) serves both as the second padding value here and as the row's item
            // spacing, so one number governs both gaps.
            W.o_2 cardContent = androidx.compose.foundation.layout.a_2.h(cardBorder, 30, cardPadding);
            x.a_2 topArrangement = x.i.a;
            x.I_2 rowPolicy = x.H_2.a(new x.f_2(cardPadding), W.b_2.q, composer, 54);
            int rowKey = composer.P;
            K.l0_2 rowLocals = composer.m();
            W.o_2 rowModifier = W.a_2.c(composer, cardContent);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, rowPolicy);
            K.d_2.V(composer, setLocals, rowLocals);
            if (composer.O || !e4.j_2.a(composer.L(), rowKey)) {
                U.v.s(rowKey, composer, rowKey, setCompositeKey);
            }
            K.d_2.V(composer, setModifier, rowModifier);
            // The poster is 170 wide and posterHeight (250) tall. posterHeight also sizes the
            // details column, so the two stay the same height.
            W.o_2 posterWidth = androidx.compose.foundation.layout.c_2.p(modifier, 170);
            float posterHeight = 250;
            W.o_2 posterSize = androidx.compose.foundation.layout.c_2.g(posterWidth, posterHeight);
            float posterRadius = 12;
            W.o_2 posterClip = E4.l_2.u(posterSize, C.e_2.a(posterRadius));
            d0.x_2[] posterColors = new d0.x_2[2];
            long posterTopColor = d0.P_2.d(4279969076L);
            posterColors[0] = new d0.x_2(posterTopColor);
            long posterBottomColor = d0.P_2.d(4278980632L);
            posterColors[1] = new d0.x_2(posterBottomColor);
            // The poster border reuses borderWidth (1) and the poster radius (12), with white at
            // 0.16 alpha.
            W.o_2 posterFrame = b4.a_2.j(androidx.compose.foundation.a_2.a(posterClip, S1.n_2.B(R3.n_2.r0(posterColors)), null, 6),
                    borderWidth, d0.x_2.c(0.16F, white), C.e_2.a(posterRadius));
            t0.H_2 posterPolicy = x.o_2.e(W.b_2.g, false);
            int posterKey = composer.P;
            K.l0_2 posterLocals = composer.m();
            W.o_2 posterModifier = W.a_2.c(composer, posterFrame);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, posterPolicy);
            K.d_2.V(composer, setLocals, posterLocals);
            if (composer.O || !e4.j_2.a(composer.L(), posterKey)) {
                U.v.s(posterKey, composer, posterKey, setCompositeKey);
            }
            K.d_2.V(composer, setModifier, posterModifier);
            // Like every conditional or stored value in this file, it is bracketed by a V call and
            // p(false). The image is emitted only for a non-null imageUrl and uses fillMaxSize to
            // cover the poster box.
            composer.V(-1105527362);
            if (imageUrl != null) {
                T2.o_2.b(imageUrl, model.title, fillMaxSize, t0.i.a, composer, 1573248);
            }
            composer.p(false);
            // p(true) here closes the poster block before the details column opens, so the column
            // follows the poster inside the same row.
            composer.p(true);
            W.o_2 detailsSize = androidx.compose.foundation.layout.c_2.i(x.J_2.a(1.0F), posterHeight, 0.0F, 2);
            x.u_2 columnPolicy = x.s_2.a(new x.f_2(14), W.b_2.s, composer, 6);
            int columnKey = composer.P;
            K.l0_2 columnLocals = composer.m();
            W.o_2 columnModifier = W.a_2.c(composer, detailsSize);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, columnPolicy);
            K.d_2.V(composer, setLocals, columnLocals);
            if (composer.O || !e4.j_2.a(composer.L(), columnKey)) {
                U.v.s(columnKey, composer, columnKey, setCompositeKey);
            }
            K.d_2.V(composer, setModifier, columnModifier);
            String title = model.title;
            N0_2 localTypography = j1_2.b;
            // The title is drawn in white with the d style read from composer.k(localTypography).
            // The same typography lookup is repeated for the subtitle, description and hint.
            E0.J_2 titleStyle = ((i1_2) composer.k(localTypography)).d;
            h1_2.b(title, null, white, 0L, J0.k_2.m, 0L, null, 0L, 2, false, 2, 0, titleStyle, composer, 196992, 3120, 55258);
            composer.V(-1105499241);
            if (subtitle != null) {
                // The subtitle uses white at 0.82 alpha so it reads below the fully white title.
                long subtitleColor = d0.x_2.c(0.82F, white);
                E0.J_2 subtitleStyle = ((i1_2) composer.k(localTypography)).i;
                h1_2.b(subtitle, null, subtitleColor, 0L, J0.k_2.l, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 196992, 0, 65498);
            }
            composer.p(false);
            h1_2.b(description, null, d0.P_2.d(4292732143L), 0L, null, 0L, null, 0L, 2, false, 7, 0, ((i1_2) composer.k(localTypography)).i, composer,
                    384, 3120, 55290);
            W.o_2 actionsSize = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
            x.I_2 actionsPolicy = x.H_2.a(x.i.b, W.b_2.p, composer, 6);
            int actionsKey = composer.P;
            K.l0_2 actionsLocals = composer.m();
            W.o_2 actionsModifier = W.a_2.c(composer, actionsSize);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, actionsPolicy);
            K.d_2.V(composer, setLocals, actionsLocals);
            if (composer.O || !e4.j_2.a(composer.L(), actionsKey)) {
                U.v.s(actionsKey, composer, actionsKey, setCompositeKey);
            }
            K.d_2.V(composer, setModifier, actionsModifier);
            // dirty & 0x70 keeps only onPlay's flag (16 or 32), and 6 is added for the requester
            // slot. For example, 32 gives 38.
            PlayButton(focusRequester, onPlay, composer, dirty & 0x70 | 6);
            // Closes the actions row, so the hint text below sits in the details column rather
            // than beside the button.
            composer.p(true);
            String hint = E4.l_2.a0(2131755079, composer);
            long hintColor = d0.P_2.d(4289311168L);
            E0.J_2 hintStyle = ((i1_2) composer.k(localTypography)).l;
            h1_2.b(hint, null, hintColor, 0L, J0.k_2.l, 0L, null, 0L, 0, false, 0, 0, hintStyle, composer, 196992, 0, 65498);
            // The three true flags pair with the backdrop box, the card row and the details
            // column. The poster and actions blocks were already closed with their own p(true).
            A.u_2.p(composer, true, true, true);
        }
        K.q0_2 scope = composer.u();
        if (scope != null) {
            // Stores SubmitAction with the original i, not dirty, so the flags computed in this
            // pass are not carried into the next call.
            scope.d = new SubmitAction(model, onPlay, onInfo, i);
        }
    }

    /**
     * Draws a 46-high button whose colours and border follow a stored focused flag. focusRequester
     * is the same object InfoCard passes to ActionRunner.
     */
    public static final void PlayButton(b0.p_2 focusRequester, d4.a_2 onPlay, K.p_2 composer, int i) {
        composer.X(324166656);
        // Only onPlay is folded in. The skip test needs the masked bits to be 18, for example
        // onPlay flag 16 with 2 already set in i; focusRequester adds no bits.
        int dirty = i | (composer.h(onPlay) ? 32 : 16);
        if ((dirty & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            composer.V(-2030278222);
            Object remembered = composer.L();
            K.U_2 empty = K.l_2.a;
            if (remembered == empty) {
                // focused starts as Boolean.FALSE on the first pass and is stored, so later passes
                // read the same holder.
                remembered = K.d_2.M(Boolean.FALSE, K.U_2.l);
                composer.f0(remembered);
            }
            K.a0_2 focused = (K.a0_2) remembered;
            composer.p(false);
            x.D_2 defaultPadding = I.A_2.a;
            // Both colour arguments switch on focused. The first picks one of two constants, and
            // the second picks d0.P_2.d(4278653214L) when focused and d0.x_2.d otherwise.
            I.K_2 colors = I.A_2.a(d0.P_2.d(((Boolean) focused.getValue()).booleanValue() ? 4293587967L : 4280562247L),
                    ((Boolean) focused.getValue()).booleanValue() ? d0.P_2.d(4278653214L) : d0.x_2.d, 0L, 0L, composer, 0, 12);
            float radius = 10;
            C.d_2 shape = C.e_2.a(radius);
            W.o_2 sized = androidx.compose.ui.focus.a_2.b(androidx.compose.foundation.layout.c_2.g(W.l_2.g, 46), focusRequester);
            composer.V(-2030263088);
            Object rememberedCallback = composer.L();
            if (rememberedCallback == empty) {
                // FocusStateHandler is created once around focused with the value 12 and reused.
                // It is the callback passed to the focus modifier on the button.
                rememberedCallback = new FocusStateHandler(focused, 12);
                composer.f0(rememberedCallback);
            }
            d4.c_2 onFocusChanged = (d4.c_2) rememberedCallback;
            composer.p(false);
            // The border turns fully opaque while the button has focus.
            W.o_2 buttonModifier = b4.a_2.j(androidx.compose.foundation.c_2.b(androidx.compose.ui.focus.a_2.c(sized, onFocusChanged), false, null,
                    3), 1, ((Boolean) focused.getValue()).booleanValue() ? d0.x_2.d : d0.x_2.c(0.18F, d0.x_2.d),
                    C.e_2.a(radius));
            float horizontalPadding = 24;
            float verticalPadding = 0;
            // dirty >> 3 & 0xe moves onPlay's flag into the low bits: 32 becomes 4 and 16 becomes
            // 2. The padding is 24 horizontal and 0 vertical.
            I.Q_2.c(onPlay, buttonModifier, false, null, null, shape, null, colors,
                    new x.D_2(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding),
                    PreviewSingletons.playButtonContent, composer, dirty >> 3 & 0xe | 0x36000000, 92);
        }
        K.q0_2 scope = composer.u();
        if (scope != null) {
            // Stores a PairSetterLambda with the original i and the tag 1.
            scope.d = new PairSetterLambda(focusRequester, onPlay, i, 1);
        }
    }

    /**
     * Draws a scrim, then a gradient panel holding a title, a current-language line, a bordered
     * list and a footer with a back button. entryBackgroundFocusedLevel and entryContentLevel feed
     * the panel gradient, entryTitleLevel its border, and the other colour levels the texts, the
     * list frame and the list content.
     */
    public static final void LanguagePicker(AppLanguage currentLanguage, AppLanguage preferredLanguage, long entryBackgroundFocusedLevel,
            long entryContentLevel, long entryBorderLevel, long entryTitleLevel, long entrySubtitleLevel, long entryHintLevel,
            long entryAccentLevel, d4.a_2 onBack, d4.c_2 onSelect, d4.a_2 onClose, K.p_2 composer, int i) {
        composer.X(-1085702794);
        int dirty = i | (composer.f(currentLanguage) ? 4 : 2) | (composer.f(preferredLanguage) ? 32 : 16);
        // dirty1 starts at 0x30, and onSelect adds 4 when composer.h(onSelect) is true, else 2.
        int dirty1 = 0x30 | (composer.h(onSelect) ? 4 : 2);
        // The mask 0x12492493 must give 306783378 (0x12492492), dirty1 must mask to 18, and
        // composer.C() must be true before only Q() runs.
        if ((0x12492493 & dirty) == 306783378 && (dirty1 & 0x13) == 18 && composer.C()) {
            composer.Q();
        } else {
            b3.g_2.a(48, 1, composer, onBack, false);
            X3.a_2 entries = AppLanguage.entries;
            ArrayList languages = new ArrayList<>();
            // Keeps the order of AppLanguage.entries and drops entries whose enabled is false. A
            // new list is built on every pass that reaches here.
            R3.b_2 iterator = new R3.b_2(0, entries);
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                if (((AppLanguage) entry).enabled) {
                    languages.add(entry);
                }
            }
            // indexOf gives -1 when currentLanguage is not enabled, and that is clamped to 0. For
            // example, entries A (enabled) and B (disabled) with current B start the list state at
            // 0.
            int selectedIndex = languages.indexOf(currentLanguage);
            y.v listState = y.y_2.a(selectedIndex < 0 ? 0 : selectedIndex, composer, 2);
            composer.V(2113526336);
            int currentLanguageBits = dirty & 0xe;
            int currentLanguageChanged = currentLanguageBits == 4 ? 1 : 0;
            Object rememberedIndex = composer.L();
            K.U_2 empty = K.l_2.a;
            // focusedIndex is recreated from currentLanguage's position whenever the
            // current-language flag is 4. Otherwise the stored index is kept.
            if (currentLanguageChanged != 0 || rememberedIndex == empty) {
                int initialIndex = languages.indexOf(currentLanguage);
                rememberedIndex = K.d_2.L(initialIndex < 0 ? 0 : initialIndex);
                composer.f0(rememberedIndex);
            }
            K.e0_2 focusedIndex = (K.e0_2) rememberedIndex;
            composer.p(false);
            // One requester more than the listed languages, so 5 enabled languages give 6. The
            // list is rebuilt only when composer.d reports a new count or nothing is stored.
            int requesterCount = languages.size() + 1;
            composer.V(2113530440);
            boolean countChanged = composer.d(requesterCount);
            Object rememberedRequesters = composer.L();
            if (countChanged || rememberedRequesters == empty) {
                int count = languages.size() + 1;
                ArrayList requesters = new ArrayList<>(count);
                rememberedRequesters = requesters;
                for (int index = 0; index < count; index++) {
                    requesters.add(new b0.p_2());
                }
                composer.f0(rememberedRequesters);
            }
            List focusRequesters = (List) rememberedRequesters;
            composer.p(false);
            String preferredLabel;
            // An enabled preferred language gets the fixed label. Otherwise the nine code and name
            // pairs are read by preferredLanguage.code, so "ta" gives "Tamil".
            if (preferredLanguage.enabled) {
                preferredLabel = "Follow UI Language";
            } else {
                preferredLabel = (String) R3.y_2.j0(new Q3.g_2[]{new Q3.g_2("ar", "Arabic"), new Q3.g_2("hi", "Hindi"),
                        new Q3.g_2("ta", "Tamil"), new Q3.g_2("te", "Telugu"), new Q3.g_2("ml", "Malayalam"),
                        new Q3.g_2("kn", "Kannada"), new Q3.g_2("bn", "Bengali"), new Q3.g_2("gu", "Gujarati"),
                        new Q3.g_2("mr", "Marathi")}).get(preferredLanguage.code);
                // Languages without a display name show their upper-cased code.
                if (preferredLabel == null) {
                    // Locale.ROOT keeps the upper-casing independent of the device locale's own
                    // case rules.
                    preferredLabel = preferredLanguage.code.toUpperCase(Locale.ROOT);
                }
            }
            composer.V(2113547759);
            // The effect object is rebuilt when the languages list, the current-language flag,
            // focusedIndex, listState or the requesters change. It is then keyed on
            // currentLanguage.
            boolean effectChanged = composer.h(languages) | currentLanguageBits == 4 | composer.f(focusedIndex)
                    | composer.f(listState) | composer.h(focusRequesters);
            Object rememberedEffect = composer.L();
            if (effectChanged || rememberedEffect == empty) {
                rememberedEffect = new LifecycleEffectsForPicker(languages, currentLanguage, focusedIndex, listState, focusRequesters, null);
                composer.f0(rememberedEffect);
            }
            d4.e_2 focusEffect = (d4.e_2) rememberedEffect;
            composer.p(false);
            K.d_2.f(composer, focusEffect, currentLanguage);
            FillElement fillMaxSize = androidx.compose.foundation.layout.c_2.c;
            long scrimColor = d0.P_2.d(3422947082L);
            S1.n_2 rectangleShape = d0.P_2.a;
            W.o_2 scrim = androidx.compose.foundation.a_2.b(fillMaxSize, scrimColor, rectangleShape);
            t0.H_2 boxPolicy = x.o_2.e(W.b_2.k, false);
            int boxKey = composer.P;
            K.l0_2 boxLocals = composer.m();
            W.o_2 boxModifier = W.a_2.c(composer, scrim);
            v0.g_2.f.getClass();
            v0.k_2 nodeConstructor = v0.f_2.b;
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            v0.e_2 setMeasurePolicy = v0.f_2.e;
            K.d_2.V(composer, setMeasurePolicy, boxPolicy);
            v0.e_2 setLocals = v0.f_2.d;
            K.d_2.V(composer, setLocals, boxLocals);
            v0.e_2 setCompositeKey = v0.f_2.f;
            if (composer.O || !e4.j_2.a(composer.L(), boxKey)) {
                U.v.s(boxKey, composer, boxKey, setCompositeKey);
            }
            v0.e_2 setModifier = v0.f_2.c;
            K.d_2.V(composer, setModifier, boxModifier);
            W.l_2 modifier = W.l_2.g;
            // The panel gets a 0.62 fraction, 820, 420 and 760 through the nested c_2 calls,
            // before clipping with panelRadius.
            W.o_2 panelSize = androidx.compose.foundation.layout.c_2.h(androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.e(modifier,
                    0.62F), 0.0F, 820, 1), 420, 760);
            float panelRadius = 24;
            W.o_2 panelClip = E4.l_2.u(panelSize, C.e_2.a(panelRadius));
            d0.x_2[] panelColors = new d0.x_2[3];
            long panelTopColor = d0.P_2.d(4279903029L);
            panelColors[0] = new d0.x_2(panelTopColor);
            panelColors[1] = new d0.x_2(entryContentLevel);
            panelColors[2] = new d0.x_2(entryBackgroundFocusedLevel);
            W.o_2 panelBackground = androidx.compose.foundation.a_2.a(panelClip, S1.n_2.B(R3.n_2.r0(panelColors)), null, 6);
            float borderWidth = 1;
            // panelRadius (24) doubles as the second padding value, so changing the corner radius
            // also changes that padding.
            W.o_2 panelContent = androidx.compose.foundation.layout.a_2.h(b4.a_2.j(panelBackground, borderWidth,
                    d0.x_2.c(0.5F, entryTitleLevel), C.e_2.a(panelRadius)), 28, panelRadius);
            x.u_2 columnPolicy = x.s_2.a(x.i.c, W.b_2.s, composer, 0);
            int columnKey = composer.P;
            K.l0_2 columnLocals = composer.m();
            W.o_2 columnModifier = W.a_2.c(composer, panelContent);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, columnPolicy);
            K.d_2.V(composer, setLocals, columnLocals);
            if (composer.O || !e4.j_2.a(composer.L(), columnKey)) {
                U.v.s(columnKey, composer, columnKey, setCompositeKey);
            }
            K.d_2.V(composer, setModifier, columnModifier);
            String title = E4.l_2.a0(2131755198, composer);
            N0_2 localTypography = j1_2.b;
            E0.J_2 titleStyle = ((i1_2) composer.k(localTypography)).e;
            h1_2.b(title, null, entrySubtitleLevel, 0L, J0.k_2.m, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196992, 0, 65498);
            x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, 8));
            // The formatted resource string receives currentLanguage.displayName() as its only
            // argument.
            h1_2.b(E4.l_2.b0(2131755197, new Object[]{currentLanguage.displayName()}, composer), null, entryHintLevel, 0L, null, 0L, null, 0L, 2,
                    false, 2, 0, ((i1_2) composer.k(localTypography)).i, composer, 384, 3120, 55290);
            float listRadius = 18;
            // listRadius (18) also sets this spacer's height, so changing the list corners changes
            // the gap above the list.
            x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, listRadius));
            W.o_2 listFrame = b4.a_2.j(androidx.compose.foundation.a_2.b(E4.l_2.u(x.v.a(androidx.compose.foundation.layout.c_2.e(modifier,
                    1.0F)), C.e_2.a(listRadius)), d0.P_2.d(4279112736L), rectangleShape), borderWidth, entryBorderLevel,
                    C.e_2.a(listRadius));
            float listSpacing = 10;
            // listSpacing (10) is used for both padding values and for the item spacing passed to
            // the list.
            W.o_2 listModifier = androidx.compose.foundation.layout.a_2.h(listFrame, listSpacing, listSpacing);
            x.f_2 itemSpacing = new x.f_2(listSpacing);
            composer.V(424706115);
            // The list content is rebuilt when languages, the current-language flag, focusedIndex,
            // the requesters, listState, onSelect's flag ((dirty1 & 0xe) == 4) or preferredLabel
            // change.
            boolean contentChanged = composer.h(languages) | currentLanguageBits == 4 | composer.f(focusedIndex)
                    | composer.h(focusRequesters) | composer.f(listState) | (dirty1 & 0xe) == 4 | composer.f(preferredLabel);
            Object rememberedContent = composer.L();
            if (contentChanged || rememberedContent == empty) {
                LanguageNavSectionList content = new LanguageNavSectionList(languages, currentLanguage, focusedIndex,
                        entryAccentLevel, entryTitleLevel, entryBorderLevel, focusRequesters, listState, onSelect,
                        entrySubtitleLevel, onClose, preferredLabel, entryHintLevel);
                composer.f0(content);
                rememberedContent = content;
            }
            d4.c_2 listContent = (d4.c_2) rememberedContent;
            composer.p(false);
            // The list gets listState, so the clamped start index computed above decides its first
            // visible row.
            b3.g_2.f(listModifier, listState, null, itemSpacing, null, null, false, listContent, composer, 24576, 236);
            x.b_2.a(composer, androidx.compose.foundation.layout.c_2.g(modifier, 16));
            W.o_2 footerSize = androidx.compose.foundation.layout.c_2.e(modifier, 1.0F);
            W.f_2 rowAlignment = W.b_2.q;
            x.I_2 footerPolicy = x.H_2.a(x.i.f, rowAlignment, composer, 54);
            int footerKey = composer.P;
            K.l0_2 footerLocals = composer.m();
            W.o_2 footerModifier = W.a_2.c(composer, footerSize);
            composer.Z();
            if (composer.O) {
                composer.l(nodeConstructor);
            } else {
                composer.i0();
            }
            K.d_2.V(composer, setMeasurePolicy, footerPolicy);
            K.d_2.V(composer, setLocals, footerLocals);
            if (composer.O || !e4.j_2.a(composer.L(), footerKey)) {
                U.v.s(footerKey, composer, footerKey, setCompositeKey);
            }
            K.d_2.V(composer, setModifier, footerModifier);
            h1_2.b(E4.l_2.a0(2131755081, composer), null, entryHintLevel, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                    ((i1_2) composer.k(localTypography)).l, composer, 384, 0, 65530);
            // onBack drives the footer button, and ButtonContent draws its content in
            // entrySubtitleLevel.
            I.Q_2.h(onBack, S.g_2.b(-2122802925, new ButtonContent(entrySubtitleLevel, 1), composer), composer, 805306374);
            // The three true flags pair with the scrim box, the panel column and the footer row,
            // none of which was closed earlier.
            A.u_2.p(composer, true, true, true);
        }
        K.q0_2 scope = composer.u();
        if (scope != null) {
            // Stores SectionComposable with every argument and the original i, in the same order
            // as the method's parameters.
            scope.d = new SectionComposable(currentLanguage, preferredLanguage, entryBackgroundFocusedLevel, entryContentLevel,
                    entryBorderLevel, entryTitleLevel, entrySubtitleLevel, entryHintLevel, entryAccentLevel, onBack, onSelect,
                    onClose, i);
        }
    }
}
