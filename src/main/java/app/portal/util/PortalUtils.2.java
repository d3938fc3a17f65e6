// Members of app.portal.util.PortalUtils that do not compile yet (library copies and screens whose
// parts are left out); moved here unchanged. This file stays on build/left-out.txt.
import app.catalog.ItemComparator;
import app.catalog.PlaybackEntry;
import app.catalog.ValueMapper;
import app.cast.CastRowRestart;
import app.cast.FocusTracker;
import app.channels.ChannelListBuilder;
import app.channels.CountryListRestart;
import app.channels.LiveTvStartupProgressInputs;
import app.channels.LoadingStage;
import app.channels.PlayerActionTask;
import app.channels.StartupOverlayState;
import app.channels.StartupProgressStep;
import app.channels.TrailerPlaybackCoroutine;
import app.config.AppConfig;
import app.data.DensityConverter;
import app.data.StalkerCall;
import app.dispatch.BitSource;
import app.dispatch.HexFormats;
import app.dispatch.PortalTypeResolver;
import app.epg.AppHelpersKt;
import app.home.HeroChannelContext;
import app.metadata.CastMember;
import app.playback.AnimatableProgress;
import app.playback.Composer;
import app.playback.ComposerEmpty;
import app.playback.ComposerSentinel;
import app.playback.ComposerUtils;
import app.playback.CompositionLocalKey;
import app.playback.LocalMap;
import app.playback.MutableState;
import app.playback.ObservableState;
import app.playback.RecomposeScope;
import app.playback.SnapshotDefaults;
import app.playback.TimestampHolder;
import app.tv.jobs.HttpClient;
import app.tv.workers.TextKt;
import app.tv.workers.TypographyHolder;
import app.tv.workers.TypographyLocal;

import arrange.Arrangements;
import arrange.Boxes;
import arrange.ColumnPolicy;
import arrange.Columns;
import arrange.RowPolicy;
import arrange.Rows;
import arrange.SpacedBy;
import arrange.Spacers;
import arrange.VerticalArrangement;

import builders.PortalBuilderList;

import checks.Intrinsics;

import collections.ArraysKt;
import collections.ByteHexFormatter;
import collections.EmptyList;
import collections.IterablesKt;
import collections.ListUtils;

import common.ContentRestartLambda;
import common.DefaultKey;
import common.HttpResponse;
import common.IntervalEntry;
import common.ProviderContent;
import common.RegistryFactory;
import common.RegistryRestore;
import common.RestartLambda;
import common.SaverFunctions;
import common.SharedUtils;
import common.StateRegistry;

import delegation.DelegatableRef;

import drawcache.CacheDrawScope;

import drawing.DrawParams;
import drawing.DrawScopeImpl;
import drawing.DrawScopeOps;
import drawing.DrawStyleSpec;
import drawing.FillStyle;

import errors.UnexpectedBranchError;

import focus.FocusRequesterRef;

import fonts.FontFamilySpec;
import fonts.FontStyleSpec;
import fonts.FontSynthesisSpec;
import fonts.FontWeightSpec;

import fontscale.FontScaleCurve;
import fontscale.FontScaleTables;

import functions.Function1;
import functions.Function2;
import functions.NoArgCallback;

import geometry.Offsets;

import graphics.AdultResult;
import graphics.CanvasApi;
import graphics.CanvasHandle;
import graphics.ColorFactory;
import graphics.ColorUtils;
import graphics.ImageHandle;
import graphics.ShapeSpec;
import graphics.SortKeyComparator;

import handles.HandleContent;
import handles.HandleDimensions;
import handles.HandleDrawer;
import handles.HandleIconRestart;
import handles.HandlePositionProvider;
import handles.HandleRestart;
import handles.HandleSemantics;
import handles.SelectionHandleState;

import helpers.ComparatorFactory;
import helpers.ResultKt;

import http.Protocol;

import images.ImageLoader;

import intl.LocaleListSpec;
import intl.LocaleSpec;
import intl.PlatformLocales;

import jsonutil.JsonStrings;

import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;

import layout.ContentScales;
import layout.LayoutCoordinates;
import layout.LayoutUtils;
import layout.MeasurePolicyRef;

import lazylist.ListScrollState;

import loadpolicy.FallbackChoice;

import mathx.MathUtils;
import mathx.MiscUtils;

import node.NodeCoordinator;
import node.NodeFactory;
import node.NodeSetter;
import node.NodeSetters;

import nodes.ClassificationResult;
import nodes.DelegatableNodeUtils;

import offsets.Bounds;
import offsets.OffsetUtils;

import platform.LocaleCache;

import platformlocals.PlatformLocals;
import platformlocals.ViewConfig;

import platformver.JavaVersion;

import popup.LazyConfig;
import popup.SurfaceHelper;

import portals.PortalCredentials;
import portals.PortalType;
import portals.SourceConfig;

import reflect.ReflectiveMethods;

import results.Failure;
import results.Result;

import runtimeutil.RuntimeUtil;

import saveable.ComposerDefaults;
import saveable.SaveableLocals;
import saveable.SaveableRegistry;

import semantics.SemanticsModifiers;

import sequences.SequenceOps;

import shapes.CornerShape;
import shapes.Shapes;

import strings.Charsets;
import strings.StringExt;
import strings.StringUtils;

import style.BaselineShiftSpec;
import style.ForegroundStyle;
import style.GeometricTransform;
import style.LineBreakSpec;
import style.LineHeightStyleSpec;
import style.TextAlignValue;
import style.TextDecorationSpec;
import style.TextDirectionKind;
import style.TextIndentSpec;
import style.TextMotionSpec;
import style.UnspecifiedForeground;

import subtitles.CssStyle;

import support.LogUtils;

import text.ParagraphDefaults;
import text.ParagraphStyleData;
import text.PlatformParagraphStyle;
import text.PlatformSpanStyle;
import text.PlatformTextStyle;
import text.SpanDefaults;
import text.SpanStyleData;
import text.TextStyleHolder;

import tracks.TrackSelectionRef;

import ui.AlignmentSpec;
import ui.Alignments;
import ui.BiasAlignmentSpec;
import ui.EmptyModifier;
import ui.HorizontalAlign;
import ui.ModifierFactory;
import ui.UiModifier;
import ui.UiNode;

import ui.node.ArgumentFrame;

import unit.ConstraintsOps;
import unit.DensityApi;
import unit.DensityValues;
import unit.LayoutDirection;
import unit.LinearFontScale;

import viewtree.ViewTreeLookups;
import viewtree.ViewTreeOwner;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.LocaleList;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.draw.ShadowGraphicsLayerElement;

import java.io.File;
import java.lang.reflect.Method;
import java.net.ProtocolException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
   /**
    * Wraps block in a StalkerCall and returns an HttpClient built from that call, the number 29
    * and onResult.
    */
   public static final HttpClient createWrapper(Function2 block, Function1 onResult) {
      StalkerCall call = new StalkerCall(block);
      HttpClient saver = ComposerDefaults.autoSaver;
      return new HttpClient(call, 29, onResult);
   }

   /**
    * Reads a cached hero image from files/hero_snapshots/<cacheKey>.jpg. The folder is created on
    * the first call even though this only reads. A missing file gives null, and anything thrown
    * while decoding is caught and also gives null, so callers only need to handle null.
    */
   public static Bitmap loadHeroSnapshot(Context context, String cacheKey) {
      File dir = new File(context.getFilesDir(), "hero_snapshots");
      if (!dir.exists()) {
         dir.mkdirs();
      }

      File file = new File(dir, cacheKey.concat(".jpg"));
      if (file.exists()) {
         try {
            return BitmapFactory.decodeFile(file.getAbsolutePath());
         } catch (Throwable e) {
            return null;
         }
      }
      return null;
   }

   /**
    * Any media type containing "series_episode" (for example "series_episode_hd") becomes exactly
    * "series_episode", and every other value becomes "movie". parseMovieItem and progressKey rely
    * on this to see only those two types.
    */
   public static String normalizeMediaType(String mediaType) {
      if (SharedUtils.contains(mediaType, "series_episode")) {
         return "series_episode";
      }
      return "movie";
   }

   /**
    * Parses an HTTP/1.x or ICY status line into code, protocol and message, and throws
    * ProtocolException for any other shape. Example: "HTTP/1.1 404 Not Found" gives HTTP_1_1, 404
    * and "Not Found". "ICY 200 OK" gives HTTP_1_0, 200 and "OK".
    */
   public static HttpResponse parseStatusLine(String statusLine) throws ProtocolException {
      boolean http1 = StringExt.startsWith(statusLine, "HTTP/1.", false);
      Protocol protocol = Protocol.HTTP_1_0;
      int codeStart;
      if (http1) {
         // For "HTTP/1.x " the code starts at index 9, so index 8 must be the space after the
         // version.
         codeStart = 9;
         if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
         }

         // The minor version digit is at index 7. '0' keeps HTTP_1_0, '1' selects HTTP_1_1, and
         // any other character is rejected.
         int httpMinorVersion = statusLine.charAt(7) - 48;
         if (httpMinorVersion != 0) {
            if (httpMinorVersion != 1) {
               throw new ProtocolException("Unexpected status line: ".concat(statusLine));
            }
            protocol = Protocol.HTTP_1_1;
         }
      } else {
         if (!StringExt.startsWith(statusLine, "ICY ", false)) {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
         }
         // "ICY " is four characters long, so the code starts at index 4 and the protocol stays
         // HTTP_1_0.
         codeStart = 4;
      }

      // The status code is exactly three characters. A line too short to hold them, or characters
      // Integer.parseInt rejects, throw.
      int codeEnd = codeStart + 3;
      if (statusLine.length() < codeEnd) {
         throw new ProtocolException("Unexpected status line: ".concat(statusLine));
      }

      int code;
      try {
         code = Integer.parseInt(statusLine.substring(codeStart, codeEnd));
      } catch (NumberFormatException e) {
         throw new ProtocolException("Unexpected status line: ".concat(statusLine));
      }

      String message;
      // The message is optional. When present, exactly the character after the code must be a
      // space, and the message starts just past it. "HTTP/1.1 200" gives an empty message;
      // "HTTP/1.1 200X" is rejected.
      if (statusLine.length() > codeEnd) {
         if (statusLine.charAt(codeEnd) != ' ') {
            throw new ProtocolException("Unexpected status line: ".concat(statusLine));
         }
         message = statusLine.substring(codeStart + 4);
      } else {
         message = "";
      }

      return new HttpResponse(code, 2, protocol, message);
   }

   /**
    * Reads a number with escape codes. First it reads bits bits; if they are all ones, it reads
    * extendedBits more and adds them; if those are all ones too, it adds maxBits more. It returns
    * -1 whenever too few bits remain for the next stage. Example with 5, 8, 16: 31 then 10 gives
    * 41, and 31 then 255 then 3 gives 289.
    */
   public static int readEscapedBits(BitSource source, int bits, int extendedBits, int maxBits) {
      // No width may exceed 31, so that 1 << width stays within a positive int.
      ClassificationResult.checkArgument(Math.max(Math.max(bits, extendedBits), maxBits) <= 31);
      int escapeValue1 = (1 << bits) - 1;
      int escapeValue2 = (1 << extendedBits) - 1;
      MathUtils.checkedAdd(MathUtils.checkedAdd(escapeValue1, escapeValue2), 1 << maxBits);
      if (source.bitsLeft() >= bits) {
         int result = source.readBits(bits);
         if (result == escapeValue1) {
            if (source.bitsLeft() < extendedBits) {
               return -1;
            }

            int extra = source.readBits(extendedBits);
            result += extra;
            if (extra == escapeValue2) {
               if (source.bitsLeft() < maxBits) {
                  return -1;
               }
               return source.readBits(maxBits) + result;
            }
         }
         return result;
      }
      return -1;
   }


   /**
    * Removes the CMCD query parameter from hierarchical URIs that carry it; any other URI comes
    * back as the same object. The query is cleared and rebuilt with every other key and all of its
    * values, grouped per key in first-appearance order. Example: a=1&CMCD=x&b=2&a=3 becomes
    * a=1&a=3&b=2.
    */
   public static Uri stripCmcdParam(Uri uri) {
      if (uri.isHierarchical() && uri.getQueryParameter("CMCD") != null) {
         Uri.Builder builder = uri.buildUpon();
         builder.clearQuery();
         for (String key : uri.getQueryParameterNames()) {
            if (!key.equals("CMCD")) {
               for (String value : uri.getQueryParameters(key)) {
                  builder.appendQueryParameter(key, value);
               }
            }
         }
         uri = builder.build();
      }
      return uri;
   }

   /**
    * Returns a new style in which every unset span and paragraph field is replaced by a default,
    * so later layout never meets a missing value. direction is only used to resolve textDirection.
    */
   public static final TextStyleHolder mergeTextStyle(TextStyleHolder style, LayoutDirection direction) {
      Object defaultStyle = TextStyleHolder.Default;
      SpanStyleData span = style.spanStyle;
      ForegroundStyle defaultForeground = SpanDefaults.foreground;
      ForegroundStyle foreground = span.foreground;
      long letterSpacing = span.letterSpacing;
      // Unset values are marked by UnspecifiedForeground, by packed sizes that
      // ComparatorFactory.isUnspecified accepts, or by null for object fields.
      ForegroundStyle resolvedForeground = foreground.equals(UnspecifiedForeground.INSTANCE) ? SpanDefaults.foreground : foreground;
      long fontSize = span.fontSize;
      if (ComparatorFactory.isUnspecified(fontSize)) {
         fontSize = SpanDefaults.fontSize;
      }

      FontWeightSpec weight = span.fontWeight;
      FontWeightSpec resolvedWeight = weight == null ? FontWeightSpec.normal : weight;
      FontStyleSpec fontStyle = span.fontStyle;
      // A missing font style falls back to value 0 and missing synthesis to 1. Both are rebuilt as
      // new wrappers even when they are set.
      FontStyleSpec resolvedFontStyle = new FontStyleSpec(fontStyle != null ? fontStyle.value : 0);
      FontSynthesisSpec synthesis = span.fontSynthesis;
      FontSynthesisSpec resolvedSynthesis = new FontSynthesisSpec(synthesis != null ? synthesis.value : 1);
      FontFamilySpec family = span.fontFamily;
      if (family == null) {
         family = FontFamilySpec.defaultFamily;
      }

      String features = span.fontFeatureSettings;
      if (features == null) {
         features = "";
      }

      long resolvedLetterSpacing = ComparatorFactory.isUnspecified(letterSpacing) ? SpanDefaults.letterSpacing : letterSpacing;
      BaselineShiftSpec shift = span.baselineShift;
      BaselineShiftSpec resolvedShift = new BaselineShiftSpec(shift != null ? shift.multiplier : 0.0F);
      GeometricTransform transform = span.geometricTransform;
      GeometricTransform resolvedTransform = transform == null ? GeometricTransform.none : transform;
      // With no locale list on the span, the platform default LocaleList is wrapped as a
      // LocaleListSpec of LocaleSpec entries.
      LocaleListSpec locales = span.localeList;
      if (locales == null) {
         LocaleListSpec emptyLocales = LocaleListSpec.empty;
         LocaleCache cache = PlatformLocales.cache;
         LocaleList platformList = LocaleList.getDefault();
         // The wrapped locale list is cached until the platform list changes.
         synchronized ((PortalTypeResolver) cache.lock) {
            locales = (LocaleListSpec) cache.cachedList;
            // The wrapper is rebuilt only when nothing is cached or the platform list differs by
            // identity from the one last wrapped. Otherwise the same LocaleListSpec instance is
            // handed out, and holding the lock keeps the two cache fields consistent with each
            // other.
            if (locales == null || platformList != (LocaleList) cache.lastPlatformList) {
               int size = platformList.size();
               ArrayList wrapped = new ArrayList<>(size);
               for (int i = 0; i < size; i++) {
                  Locale locale = platformList.get(i);
                  wrapped.add(new LocaleSpec(locale));
               }
               locales = new LocaleListSpec(wrapped);
               cache.lastPlatformList = platformList;
               cache.cachedList = locales;
            }
         }
      }

      long background = span.background;
      // A background of exactly 16L is replaced by the span default; any other value is kept.
      long resolvedBackground = background == 16L ? SpanDefaults.background : background;
      TextDecorationSpec decoration = span.textDecoration;
      TextDecorationSpec resolvedDecoration = decoration == null ? TextDecorationSpec.none : decoration;
      SortKeyComparator shadow = span.shadow;
      SortKeyComparator resolvedShadow = shadow == null ? SortKeyComparator.none : shadow;
      PlatformSpanStyle platformSpan = span.platformStyle;
      DrawStyleSpec drawStyle = span.drawStyle;
      DrawStyleSpec resolvedDrawStyle = drawStyle == null ? FillStyle.INSTANCE : drawStyle;
      SpanStyleData spanStyle = new SpanStyleData(resolvedForeground, fontSize, resolvedWeight, resolvedFontStyle, resolvedSynthesis, family, features,
            resolvedLetterSpacing, resolvedShift, resolvedTransform, locales, resolvedBackground, resolvedDecoration, resolvedShadow, platformSpan,
            resolvedDrawStyle);
      ParagraphStyleData paragraph = style.paragraphStyle;
      int paragraphMarker = ParagraphDefaults.marker;
      int textAlign = paragraph.textAlign;
      long lineHeight = paragraph.lineHeight;
      int textDirection = 5;
      // Integer.MIN_VALUE for alignment is replaced by 5.
      if (textAlign == Integer.MIN_VALUE) {
         textAlign = 5;
      }

      // A requested 3 becomes 4 for LayoutDirection ordinal 0 and stays 5 for ordinal 1.
      // Integer.MIN_VALUE becomes 1 or 2 for ordinals 0 and 1. Any other value is kept. Any
      // ordinal beyond 1 throws UnexpectedBranchError in both special cases.
      int requestedDirection = paragraph.textDirection;
      if (requestedDirection == 3) {
         int ordinal = direction.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               throw new UnexpectedBranchError(0);
            }
         } else {
            textDirection = 4;
         }
      } else if (requestedDirection == Integer.MIN_VALUE) {
         int ordinal = direction.ordinal();
         if (ordinal != 0) {
            if (ordinal != 1) {
               throw new UnexpectedBranchError(0);
            }
            textDirection = 2;
         } else {
            textDirection = 1;
         }
      } else {
         textDirection = requestedDirection;
      }

      long resolvedLineHeight = ComparatorFactory.isUnspecified(lineHeight) ? ParagraphDefaults.lineHeight : lineHeight;
      TextIndentSpec indent = paragraph.textIndent;
      TextIndentSpec resolvedIndent = indent == null ? TextIndentSpec.none : indent;
      PlatformParagraphStyle platformParagraph = paragraph.platformStyle;
      LineHeightStyleSpec lineHeightStyle = paragraph.lineHeightStyle;
      int lineBreak = paragraph.lineBreak;
      // A line break of 0 becomes LineBreakSpec.simple and hyphens of Integer.MIN_VALUE become 1.
      // The line height style and both platform styles pass through as they are, even when null.
      int resolvedLineBreak = lineBreak == 0 ? LineBreakSpec.simple : lineBreak;
      int hyphens = paragraph.hyphens;
      int resolvedHyphens = hyphens == Integer.MIN_VALUE ? 1 : hyphens;
      TextMotionSpec motion = paragraph.textMotion;
      TextMotionSpec resolvedMotion = motion == null ? TextMotionSpec.statics : motion;
      ParagraphStyleData paragraphStyle = new ParagraphStyleData(textAlign, textDirection, resolvedLineHeight, resolvedIndent, platformParagraph,
            lineHeightStyle, resolvedLineBreak, resolvedHyphens, resolvedMotion);
      PlatformTextStyle platformStyle = style.platformStyle;
      return new TextStyleHolder(spanStyle, paragraphStyle, platformStyle);
   }

   /**
    * Applies the parsed styles of cssSelectors onto style in selector order. With no starting
    * style and one selector, the object stored in parsedStyles is returned itself, possibly null.
    * With several selectors, a new CssStyle inherits from each in turn. A given style is changed
    * in place and returned. A null style with a null or empty selector array returns null.
    */
   public static CssStyle mergeStyleSheets(CssStyle style, String[] cssSelectors, Map parsedStyles) {
      int index = 0;
      if (style == null) {
         if (cssSelectors == null) {
            return null;
         }
         if (cssSelectors.length == 1) {
            return (CssStyle) parsedStyles.get(cssSelectors[0]);
         }
         if (cssSelectors.length > 1) {
            CssStyle merged = new CssStyle();
            int length = cssSelectors.length;
            for (; index < length; index++) {
               merged.inherit((CssStyle) parsedStyles.get(cssSelectors[index]));
            }
            return merged;
         }
      } else {
         if (cssSelectors != null && cssSelectors.length == 1) {
            style.inherit((CssStyle) parsedStyles.get(cssSelectors[0]));
            return style;
         }
         if (cssSelectors != null && cssSelectors.length > 1) {
            int length = cssSelectors.length;
            for (; index < length; index++) {
               style.inherit((CssStyle) parsedStyles.get(cssSelectors[index]));
            }
         }
      }
      return style;
   }

   /**
    * Rounds both halves of a packed offset and packs them as ints, x in the high 32 bits and y in
    * the low 32. Masking y stops a negative y from filling the high bits. Example: (1.6, -2.4)
    * gives 2 and -2, packed as 0x00000002FFFFFFFE.
    */
   public static final long roundToPackedSize(long offset) {
      int x = Math.round(OffsetUtils.x(offset));
      return Math.round(OffsetUtils.y(offset)) & 0xffffffffL | (long) x << 32;
   }

   /**
    * Rounds to the nearest int and clamps values beyond the int range to Integer.MAX_VALUE or
    * MIN_VALUE instead of wrapping; NaN is rejected. Example: 3.0e9 gives Integer.MAX_VALUE, and
    * -2.5 gives -2 because Math.round rounds halves up.
    */
   public static int roundDoubleToInt(double value) {
      if (Double.isNaN(value)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      }
      if (value > 2.147483647E9) {
         return Integer.MAX_VALUE;
      }
      if (value < -2.147483648E9) {
         return Integer.MIN_VALUE;
      }
      return (int) Math.round(value);
   }

   /**
    * Math.round(float) already clamps to the int range, so only NaN needs a check.
    */
   public static int roundFloatToInt(float value) {
      if (Float.isNaN(value)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      }
      return Math.round(value);
   }

   /**
    * Math.round(double) clamps to the long range. The NaN check makes NaN throw instead of quietly
    * becoming 0.
    */
   public static long roundDoubleToLong(double value) {
      if (Double.isNaN(value)) {
         throw new IllegalArgumentException("Cannot round NaN value.");
      }
      return Math.round(value);
   }
               /**
                * For an API-type portal, the base URL comes from the credentials parsed out of the
                * portal URL and falls back to defaultName(). Username and password prefer the
                * portal's own fields.
                */
               if (active.type == PortalType.API) {
                  PortalCredentials credentials = AppHelpersKt.parseAuthUrl(active.url);
                  String baseUrl = credentials != null ? credentials.baseUrl : null;
                  if (baseUrl == null) {
                     baseUrl = active.defaultName();
                  }

                  String username = active.username;
                  // A blank username falls back to the one parsed from the URL, and to "" when the
                  // URL gives none; the password below follows the same rule.
                  if (StringUtils.isBlank(username)) {
                     username = credentials != null ? credentials.username : null;
                     if (username == null) {
                        username = "";
                     }
                  }

                  String password = active.password;
                  if (StringUtils.isBlank(password)) {
                     String parsedPassword = credentials != null ? credentials.password : null;
                     password = parsedPassword != null ? parsedPassword : "";
                  }

                  // The login is stored under the portal's storage key only when base URL,
                  // username and password are all non-blank, and storing ends the method at once.
                  if (!StringUtils.isBlank(baseUrl) && !StringUtils.isBlank(username) && !StringUtils.isBlank(password)) {
                     MiscUtils.storeApiLogin(context, active.storageKey(), baseUrl, username, password);
                     return;
                  }
               }

   /**
    * Records an int argument for the frame's current operation. Each argument index owns one bit
    * of intMask, so pushing the same index twice raises a compose runtime error. The value goes
    * into the current operation's slice at the top of intArgs. Example: intArgsTop 10, intCount 3
    * and index 1 write intArgs[8].
    */
   public static final void pushIntArgument(ArgumentFrame frame, int index, int value) {
      int key = 1 << index;
      int pushed = frame.intMask;
      if ((pushed & key) != 0) {
         ComposerUtils.composeRuntimeError("Already pushed argument " + frame.currentOperation().intParamName(index));
         throw null;
      }
      frame.intMask = key | pushed;
      frame.intArgs[frame.intArgsTop - frame.currentOperation().intCount + index] = value;
   }

   /**
    * Works like pushIntArgument for object arguments, with objectMask, objectArgs and the same
    * slot arithmetic.
    */
   public static final void pushObjectArgument(ArgumentFrame frame, int index, Object value) {
      int key = 1 << index;
      int pushed = frame.objectMask;
      if ((pushed & key) != 0) {
         ComposerUtils.composeRuntimeError("Already pushed argument " + frame.currentOperation().objectParamName(index));
         throw null;
      }
      frame.objectMask = key | pushed;
      frame.objectArgs[frame.objectArgsTop - frame.currentOperation().objectCount + index] = value;
   }

   /**
    * Collections.singleton returns an immutable one-element set.
    */
   public static Set singletonSet(Object element) {
      return Collections.singleton(element);
   }

   /**
    * Adds a shadow graphics layer when elevation is positive or clipping is on. Bit 4 in defaults
    * means the caller left clip at its default, which is on exactly when elevation > 0; without
    * that bit, clip is false. With elevation 0 or below, the modifier is returned unchanged. Both
    * shadow colors are AdultResult.defaultShadowColor.
    */
   public static UiModifier applyShadow(UiModifier modifier, float elevation, ShapeSpec shape, int defaults) {
      boolean clip;
      if ((defaults & 4) != 0) {
         clip = Float.compare(elevation, 0) > 0;
      } else {
         clip = false;
      }

      long shadowColor = AdultResult.defaultShadowColor;
      if (Float.compare(elevation, 0) <= 0 && !clip) {
         return modifier;
      }
      return modifier.then(new ShadowGraphicsLayerElement(elevation, shape, clip, shadowColor, shadowColor));
   }

   /**
    * Consumes one fixed-layout block. It skips 3 and then 8 bits, and two flags decide whether 5
    * and 6 more bits follow, so the reader advances between 13 and 24 bits.
    */
   public static void readSpecialTokens(BitSource bitArray) {
      bitArray.skipBits(3);
      bitArray.skipBits(8);
      boolean remainingTimeOffset = bitArray.readBit();
      boolean offsetIsPositive = bitArray.readBit();
      if (remainingTimeOffset) {
         bitArray.skipBits(5);
      }
      if (offsetIsPositive) {
         bitArray.skipBits(6);
      }
   }

   /**
    * Skips one block whose layout depends on a 2-bit type. Type 0 is just 6 more bits. Otherwise a
    * count is read with readEscapedBits(5, 8, 16) plus one; a -1 from running out of bits makes
    * the count 0. Type 1 then skips 7 bits per entry, type 2 walks each entry, and type 3 reads
    * nothing after the count.
    */
   public static void readAndSkipBlock(BitSource bitArray) {
      int blockType = bitArray.readBits(2);
      int angleBits = 6;
      if (blockType == 0) {
         bitArray.skipBits(6);
         return;
      }

      int offsetBits = 5;
      int count = readEscapedBits(bitArray, 5, 8, 16) + 1;
      if (blockType == 1) {
         bitArray.skipBits(count * 7);
         return;
      }

      if (blockType == 2) {
         // A set flag selects fine steps: scale 1 with 7-bit offsets and 8-bit angles. Otherwise
         // it is scale 5 with 5-bit offsets and 6-bit angles. Example: a coarse angle field of 36
         // gives 36 * 5 = 180.
         boolean fineSteps = bitArray.readBit();
         int scale = fineSteps ? 1 : 5;
         if (fineSteps) {
            offsetBits = 7;
         }
         if (fineSteps) {
            angleBits = 8;
         }

         for (int i = 0; i < count; i++) {
            int angle;
            // A set leading bit marks an entry with a 7-bit body, and its angle counts as 0.
            if (bitArray.readBit()) {
               bitArray.skipBits(7);
               angle = 0;
            } else {
               // The offset is read only when the 2-bit prefix is 3, because && short-circuits. An
               // extra bit follows only when that scaled offset is non-zero.
               if (bitArray.readBits(2) == 3 && bitArray.readBits(offsetBits) * scale != 0) {
                  bitArray.skipBit();
               }
               angle = bitArray.readBits(angleBits) * scale;
               // Angles other than 0 and 180 carry one extra bit, and every entry of this form
               // ends with one more bit.
               if (angle != 0 && angle != 180) {
                  bitArray.skipBit();
               }
               bitArray.skipBit();
            }

            // A non-axis-aligned entry may be followed by a paired entry.
            if (angle != 0 && angle != 180 && bitArray.readBit()) {
               // Raising i again counts the paired entry against count without reading it as an
               // entry of its own.
               i++;
            }
         }
      }
   }

   /**
    * Reads the current font scale and density from the context's resources. FontScaleTables
    * supplies a curve for scales it knows, and any other scale falls back to a LinearFontScale of
    * the same factor.
    */
   public static final DensityValues createDensityScale(Context context) {
      float fontScale = context.getResources().getConfiguration().fontScale;
      float density = context.getResources().getDisplayMetrics().density;
      FontScaleCurve curve = FontScaleTables.forScale(fontScale);
      return new DensityValues(density, fontScale, curve == null ? new LinearFontScale(fontScale) : curve);
   }

   /**
    * Formats an ARGB color int as a CSS rgba() string, with alpha as a fraction to three places.
    * Locale.US keeps the decimal point a dot whatever the device locale. Example: alpha 128, red
    * 255, green and blue 0 give "rgba(255,0,0,0.502)".
    */
   public static String colorToRgbaString(int colorInt) {
      Object[] parts = {Color.red(colorInt), Color.green(colorInt), Color.blue(colorInt), Color.alpha(colorInt) / 255.0};
      String formatTag = HexFormats.formatTag;
      return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", parts);
   }

   /**
    * Composable that shows content in a popup placed by a HandlePositionProvider built from
    * handleState and onClick. The dirty mask holds three bits per parameter: 4, 32 and 256 mark
    * the first, second and third as changed, and 2, 16 and 128 as unchanged. The 0x93 test
    * therefore skips the group only when all three are unchanged.
    */
   public static final void ItemRow(SelectionHandleState handleState, AlignmentSpec onClick, ComposableLambda content, Composer composer, int changed) {
      composer.startRestartGroup(476043083);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.changed(handleState) : composer.changedInstance(handleState)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changed(onClick) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedInstance(content) ? 256 : 128;
      }

      if ((dirty & 0x93) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         int alignmentChanged = (dirty & 0x70) == 32 ? 1 : 0;
         // The provider is rebuilt when handleState or onClick changed, or when nothing is
         // remembered yet. Otherwise the remembered instance is reused across recompositions.
         int invalid = ((dirty & 0xe) != 4 && ((dirty & 8) == 0 || !composer.changed(handleState)) ? 0 : 1) | alignmentChanged;
         Object provider = composer.rememberedValue();
         if (invalid != 0 || provider == ComposerEmpty.EMPTY) {
            provider = new HandlePositionProvider(onClick, handleState);
            composer.updateRememberedValue(provider);
         }
         SurfaceHelper.showPopup((HandlePositionProvider) provider, null, new LazyConfig(1, false, false), content, composer,
               dirty << 3 & 0x1c00 | 0x180, 2);
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda lets the runtime recompose just this function, with the same
         // arguments and the caller's original changed mask.
         scope.updateScope = new RestartLambda(handleState, onClick, content, changed, 2);
      }
   }

   public static PlaybackEntry parseMovieItem(JSONObject json) {
      String movieId = JsonStrings.optString(json, "movieId", "optString(...)");
      String rawTitle = JsonStrings.optString(json, "title", "optString(...)");
      String title = StringUtils.isBlank(rawTitle) ? "Movie" : rawTitle;
      String rawPoster = JsonStrings.optString(json, "posterUrl", "optString(...)");
      String poster = StringUtils.isBlank(rawPoster) ? null : rawPoster;
      String containerExtension = JsonStrings.optString(json, "containerExtension", "optString(...)");
      String rawMediaType = json.optString("mediaType", "movie");
      String mediaType = normalizeMediaType(rawMediaType);
      String portalKey = JsonStrings.optString(json, "portalKey", "optString(...)");
      String baseUrl = JsonStrings.optString(json, "baseUrl", "optString(...)");
      long position = json.optLong("positionMs", 0L);
      long positionMs = position < 0L ? 0L : position;
      long duration = json.optLong("durationMs", 0L);
      long durationMs = duration < 0L ? 0L : duration;
      long updatedAt = json.optLong("updatedAtMs", 0L);
      long updatedAtMs = updatedAt < 0L ? 0L : updatedAt;
      return new PlaybackEntry(movieId, title, poster, containerExtension, mediaType, portalKey, baseUrl, positionMs, durationMs, updatedAtMs);
   }

   /**
    * Composable column with a "STARRING" header over a row of cast members. The list is cut to its
    * first startIndex entries, or 6 when that argument is defaulted. cardHeight is used as the
    * header color and cardWidth as the initial and name color. Each member gets a circular avatar
    * of size 46, filled from photoUrl or with a letter, and its name below.
    */
   public static final void MovieProgressRow(List genreStatText, long cardWidth, long cardHeight, UiModifier modifier, int startIndex, long textColor,
         FocusRequesterRef focusRequester, Function1 onClick, Composer composer, int changed, int defaults) {
      composer.startRestartGroup(-689098846);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (composer.changedInstance(genreStatText) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedLong(cardWidth) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changedLong(cardHeight) ? 256 : 128;
      }

      // Bits of defaults mark arguments the caller left out: 8 for modifier, 0x10 for startIndex,
      // 0x20 for textColor, 0x40 for focusRequester and 0x80 for onClick. Each left-out argument
      // is counted as static in dirty and gets its default value below.
      int modifierDefault = defaults & 8;
      UiModifier rowModifier;
      if (modifierDefault != 0) {
         dirty |= 0xc00;
         rowModifier = modifier;
      } else if ((changed & 0xc00) == 0) {
         rowModifier = modifier;
         dirty |= composer.changed(modifier) ? 2048 : 1024;
      } else {
         rowModifier = modifier;
      }

      int countDefault = defaults & 0x10;
      if (countDefault != 0) {
         dirty |= 0x6000;
      } else if ((changed & 0x6000) == 0) {
         dirty |= composer.changedInt(startIndex) ? 16384 : 8192;
      }

      int colorDefault = defaults & 0x20;
      if (colorDefault != 0) {
         dirty |= 0x30000;
      } else if ((changed & 0x30000) == 0) {
         dirty |= composer.changedLong(textColor) ? 131072 : 65536;
      }

      int focusDefault = defaults & 0x40;
      if (focusDefault != 0) {
         dirty |= 0x180000;
      } else if ((changed & 0x180000) == 0) {
         dirty |= composer.changed(focusRequester) ? 1048576 : 524288;
      }

      int clickDefault = defaults & 0x80;
      Function1 clickHandler;
      if (clickDefault != 0) {
         dirty |= 0xc00000;
         clickHandler = onClick;
      } else {
         clickHandler = onClick;
         if ((changed & 0xc00000) == 0) {
            dirty |= composer.changedInstance(onClick) ? 8388608 : 4194304;
         }
      }

      FocusRequesterRef firstFocus;
      // The group is skipped only when every parameter is unchanged and the composer allows
      // skipping; the focus requester is then kept exactly as passed.
      if ((dirty & 0x492493) == 4793490 && composer.getSkipping()) {
         composer.skipToGroupEnd();
         firstFocus = focusRequester;
      } else {
         EmptyModifier empty = EmptyModifier.INSTANCE;
         if (modifierDefault != 0) {
            rowModifier = empty;
         }
         if (countDefault != 0) {
            startIndex = 6;
         }
         if (colorDefault != 0) {
            textColor = ColorUtils.defaultColor;
         }
         // A defaulted focusRequester or onClick becomes null. With a null onClick the items are
         // neither clickable nor focus-tracked.
         firstFocus = focusDefault != 0 ? null : focusRequester;
         clickHandler = clickDefault != 0 ? null : clickHandler;
         VerticalArrangement defaultArrangement = Arrangements.verticalDefault;
         ColumnPolicy columnPolicy = Columns.measurePolicy(new SpacedBy(6), Alignments.columnAlignment, composer, 6);
         int columnHash = composer.compoundKeyHash;
         LocalMap columnLocals = composer.currentLocals();
         UiModifier columnModifier = ModifierFactory.materialize(composer, rowModifier);
         NodeFactory factory = NodeSetters.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         NodeSetter setPolicy = NodeSetters.setMeasurePolicy;
         ComposerUtils.setNodeProperty(composer, setPolicy, columnPolicy);
         NodeSetter setLocals = NodeSetters.setLocalMap;
         ComposerUtils.setNodeProperty(composer, setLocals, columnLocals);
         NodeSetter setHash = NodeSetters.setCompositeKeyHash;
         if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnHash)) {
            LogUtils.updateCompositeKeyHash(columnHash, composer, columnHash, setHash);
         }

         NodeSetter setModifier = NodeSetters.setModifier;
         ComposerUtils.setNodeProperty(composer, setModifier, columnModifier);
         // The header color is cardHeight at 85% alpha.
         long headerColor = ColorUtils.withAlpha(0.85F, cardHeight);
         TextStyleHolder headerStyle = ((TypographyHolder) composer.consume(TypographyLocal.current)).labelStyle;
         TextKt.text("STARRING", null, headerColor, 0L, FontWeightSpec.emphasisWeight, 0L, null, 0L, 0, false, 0, 0, headerStyle, composer, 196614, 0, 65498);
         RowPolicy rowPolicy = Rows.measurePolicy(new SpacedBy(10), Alignments.rowAlignment, composer, 6);
         int rowHash = composer.compoundKeyHash;
         LocalMap rowLocals = composer.currentLocals();
         UiModifier rowContentModifier = ModifierFactory.materialize(composer, empty);
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposerUtils.setNodeProperty(composer, setPolicy, rowPolicy);
         ComposerUtils.setNodeProperty(composer, setLocals, rowLocals);
         if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
            LogUtils.updateCompositeKeyHash(rowHash, composer, rowHash, setHash);
         }

         ComposerUtils.setNodeProperty(composer, setModifier, rowContentModifier);
         composer.startReplaceGroup(233143188);
         // Only the first startIndex members are shown; a shorter list shows all of them.
         Iterator iterator = ListUtils.take(genreStatText, startIndex).iterator();
         int position = 0;
         while (iterator.hasNext()) {
            Object next = iterator.next();
            int nextPosition = position + 1;
            CastMember member = (CastMember) next;
            composer.startReplaceGroup(-235757320);
            // Each member remembers its own focused flag, starting false, inside a replace group.
            // The flag therefore belongs to the item's position across recompositions.
            Object focusedValue = composer.rememberedValue();
            ComposerSentinel emptyValue = ComposerEmpty.EMPTY;
            if (focusedValue == emptyValue) {
               focusedValue = ComposerUtils.mutableStateOf(Boolean.FALSE, ComposerSentinel.structuralPolicy);
               composer.updateRememberedValue(focusedValue);
            }

            MutableState focused = (MutableState) focusedValue;
            composer.endGroup(false);
            composer.startReplaceGroup(233145420);
            UiModifier itemModifier;
            if (clickHandler != null) {
               UiModifier sized = androidx.compose.foundation.layout.c_2.p(empty, 54);
               UiModifier focusModifier;
               // Only the first item gets the caller's focus requester, so that item is the one
               // that can receive focus on request.
               if (position == 0 && firstFocus != null) {
                  focusModifier = androidx.compose.ui.focus.a_2.b(empty, firstFocus);
               } else {
                  focusModifier = empty;
               }

               UiModifier combined = sized.then(focusModifier);
               composer.startReplaceGroup(-235742480);
               Object trackerValue = composer.rememberedValue();
               if (trackerValue == emptyValue) {
                  // A FocusTracker updating this item's focused flag is created once per item and
                  // then reused.
                  trackerValue = new FocusTracker(focused, 0);
                  composer.updateRememberedValue(trackerValue);
               }

               Function1 tracker = (Function1) trackerValue;
               composer.endGroup(false);
               UiModifier tracked = androidx.compose.ui.focus.a_2.c(combined, tracker);
               composer.startReplaceGroup(-235740498);
               // The click action is rebuilt when onClick changed or the member differs, so a
               // reused slot never calls back with an old member.
               boolean invalid = (dirty & 0x1c00000) == 8388608 | composer.changed(member);
               Object actionValue = composer.rememberedValue();
               Function1 handler;
               if (!invalid && actionValue != emptyValue) {
                  handler = clickHandler;
               } else {
                  handler = clickHandler;
                  actionValue = new PlayerActionTask(handler, 8, member);
                  composer.updateRememberedValue(actionValue);
               }

               NoArgCallback action = (NoArgCallback) actionValue;
               composer.endGroup(false);
               clickHandler = handler;
               itemModifier = androidx.compose.foundation.a_2.f(7, tracked, action, null, false);
            } else {
               // Without a click handler the item is only sized, with no focus tracking, so its
               // focused flag stays false and no ring is drawn.
               itemModifier = androidx.compose.foundation.layout.c_2.p(empty, 54);
            }

            composer.endGroup(false);
            HorizontalAlign itemAlignment = Alignments.itemAlignment;
            VerticalArrangement itemArrangement = Arrangements.verticalDefault;
            ColumnPolicy itemPolicy = Columns.measurePolicy(new SpacedBy(4), itemAlignment, composer, 54);
            int itemHash = composer.compoundKeyHash;
            LocalMap itemLocals = composer.currentLocals();
            UiModifier itemMaterialized = ModifierFactory.materialize(composer, itemModifier);
            NodeFactory itemFactory = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
               composer.createNode(itemFactory);
            } else {
               composer.useNode();
            }

            NodeSetter itemSetPolicy = NodeSetters.setMeasurePolicy;
            ComposerUtils.setNodeProperty(composer, itemSetPolicy, itemPolicy);
            NodeSetter itemSetLocals = NodeSetters.setLocalMap;
            ComposerUtils.setNodeProperty(composer, itemSetLocals, itemLocals);
            NodeSetter itemSetHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), itemHash)) {
               LogUtils.updateCompositeKeyHash(itemHash, composer, itemHash, itemSetHash);
            }

            NodeSetter itemSetModifier = NodeSetters.setModifier;
            ComposerUtils.setNodeProperty(composer, itemSetModifier, itemMaterialized);
            UiModifier avatarSize = androidx.compose.foundation.layout.c_2.m(empty, 46);
            CornerShape circle = Shapes.circle;
            UiModifier clipped = ComparatorFactory.clip(avatarSize, circle);
            UiModifier ring;
            // A focused item gets a ring of width 2 in textColor around its circular avatar.
            if ((Boolean) focused.getValue()) {
               ring = MathUtils.border(empty, 2, textColor, circle);
            } else {
               ring = empty;
            }

            UiModifier avatarModifier = androidx.compose.foundation.a_2.b(clipped.then(ring), ColorUtils.withAlpha(0.12F, ColorUtils.defaultColor),
                  ColorFactory.rectangleShape);
            String photoUrl = member.photoUrl;
            String name = member.name;
            ObservableState focusState;
            // A non-null, non-blank photoUrl is loaded and cropped into the circle. Otherwise the
            // letter shown is the first character after trimming, upper-cased with Locale.ROOT, so
            // " anna" shows "A".
            if (photoUrl != null && !StringUtils.isBlank(photoUrl)) {
               composer.startReplaceGroup(-62505354);
               ImageLoader.asyncImage(member.photoUrl, null, avatarModifier, ContentScales.crop, composer, 1572912);
               composer.endGroup(false);
               focusState = focused;
            } else {
               composer.startReplaceGroup(-62182830);
               MeasurePolicyRef boxPolicy = Boxes.measurePolicy(Alignments.boxAlignment, false);
               int boxHash = composer.compoundKeyHash;
               LocalMap boxLocals = composer.currentLocals();
               UiModifier boxModifier = ModifierFactory.materialize(composer, avatarModifier);
               composer.startReusableNode();
               if (composer.inserting) {
                  composer.createNode(itemFactory);
               } else {
                  composer.useNode();
               }

               ComposerUtils.setNodeProperty(composer, itemSetPolicy, boxPolicy);
               ComposerUtils.setNodeProperty(composer, itemSetLocals, boxLocals);
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                  LogUtils.updateCompositeKeyHash(boxHash, composer, boxHash, itemSetHash);
               }

               ComposerUtils.setNodeProperty(composer, itemSetModifier, boxModifier);
               // Without a photo, the first letter of the name is shown instead.
               String initial = StringUtils.take(StringUtils.trim(name).toString(), 1).toUpperCase(Locale.ROOT);
               long initialColor = ColorUtils.withAlpha(0.85F, cardWidth);
               TextStyleHolder initialStyle = ((TypographyHolder) composer.consume(TypographyLocal.current)).titleStyle;
               FontWeightSpec initialWeight = FontWeightSpec.emphasisWeight;
               focusState = focused;
               TextKt.text(initial, null, initialColor, 0L, initialWeight, 0L, null, 0L, 0, false, 0, 0, initialStyle, composer, 196608, 0, 65498);
               composer.endGroup(true);
               composer.endGroup(false);
            }

            // The name is drawn in cardWidth at full strength when focused and at 85% alpha
            // otherwise.
            long nameColor = ((Boolean) focusState.getValue()).booleanValue() ? cardWidth : ColorUtils.withAlpha(0.85F, cardWidth);
            TextStyleHolder nameStyle = ((TypographyHolder) composer.consume(TypographyLocal.current)).bodyStyle;
            TextKt.text(name, null, nameColor, 0L, null, 0L, new TextAlignValue(3), 0L, 2, false, 2, 0, nameStyle, composer, 0, 3120, 54778);
            composer.endGroup(true);
            position = nextPosition;
         }

         SharedUtils.endNodes(composer, false, true, true);
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         // The restart lambda gets the resolved modifier, focus requester and click handler,
         // together with the original changed and defaults masks.
         scope.updateScope = new CastRowRestart(genreStatText, cardWidth, cardHeight, rowModifier, startIndex, textColor, firstFocus, clickHandler, changed,
               defaults);
      }
   }

   /**
    * Maps the node's bounds in root to window coordinates by passing the top-left and bottom-right
    * corners through localToWindow separately.
    */
   public static final Bounds computeBoundsRect(LayoutCoordinates coordinates) {
      Bounds bounds = LayoutUtils.boundsInRoot(coordinates);
      long topLeftWindow = coordinates.localToWindow(Offsets.pack(bounds.left, bounds.top));
      long bottomRightWindow = coordinates.localToWindow(Offsets.pack(bounds.right, bounds.bottom));
      return new Bounds(OffsetUtils.x(topLeftWindow), OffsetUtils.y(topLeftWindow), OffsetUtils.x(bottomRightWindow), OffsetUtils.y(bottomRightWindow));
   }

   /**
    * Packs two ints into a long with hi in the upper 32 bits. The mask stops a negative lo from
    * sign-extending over hi: packIntPair(1, -1) is 0x00000001FFFFFFFF, whereas without the mask it
    * would be -1.
    */
   public static final long packIntPair(int hi, int lo) {
      return lo & 0xffffffffL | (long) hi << 32;
   }

   /**
    * Reads the current SaveableRegistry and remembers a saveable StateRegistry built from it by
    * RegistryFactory. Content then runs with that StateRegistry provided under the same registry
    * local. The factory is recreated when the registry instance changes.
    */
   public static final void ProvideLocalizedContent(ComposableLambda content, Composer composer, int changed) {
      composer.startRestartGroup(674185128);
      if ((changed & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Object[] inputs = new Object[1];
         CompositionLocalKey registryLocal = SaveableLocals.registry;
         SaveableRegistry registry = (SaveableRegistry) composer.consume(registryLocal);
         inputs[0] = registry;
         RegistryRestore restore = new RegistryRestore(registry, 1);
         HttpClient autoSaver = ComposerDefaults.autoSaver;
         HttpClient saver = new HttpClient(SaverFunctions.registrySave, 29, restore);
         boolean registryChanged = composer.changedInstance(registry);
         Object factory = composer.rememberedValue();
         if (registryChanged || factory == ComposerEmpty.EMPTY) {
            factory = new RegistryFactory(0, registry);
            composer.updateRememberedValue(factory);
         }

         // The saver pairs SaverFunctions.registrySave with a RegistryRestore over the outer
         // registry, and rememberSaveable is keyed on that registry through inputs.
         StateRegistry state = (StateRegistry) RuntimeUtil.rememberSaveable(inputs, saver, (NoArgCallback) factory, composer, 0, 4);
         ComposerUtils.provideLocal(registryLocal.provides(state),
               ComposableLambdas.remember(1863926504, new ProviderContent(state, 2, content), composer), composer, 56);
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new ContentRestartLambda(content, changed, 0);
      }
   }

   /**
    * Composable panel that lists countries in a lazy column. countryPrimaryTextColor fills the
    * panel, countrySecondaryTextColor draws its border of width 1, and countryPillFocusedBg colors
    * the title; the corners are rounded by 12. The list state decides scrolling, and the items are
    * built by ChannelListBuilder.
    */
   public static final void CountryList(float columnWidth, long countryPrimaryTextColor, long countrySecondaryTextColor, long countryPillFocusedBg,
         List countries, int selectedIndex, ListScrollState countriesListState, Composer composer, int changed) {
      composer.startRestartGroup(1653216058);
      // This mask compares the width, countries, selectedIndex and list state; for the three
      // colors it only has the caller's own changed bits.
      int dirty = changed | (composer.changedFloat(columnWidth) ? 4 : 2) | (composer.changedInstance(countries) ? 16384 : 8192)
            | (composer.changedInt(selectedIndex) ? 131072 : 65536) | (composer.changed(countriesListState) ? 1048576 : 524288);
      // Each parameter slot's high bit is tested, so skipping needs every slot marked unchanged
      // and the composer allowing skips.
      if ((dirty & 0x92493) == 599186 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         long accentColor = ColorFactory.color(4281302262L);
         EmptyModifier empty = EmptyModifier.INSTANCE;
         UiModifier sized = androidx.compose.foundation.layout.c_2.b(androidx.compose.foundation.layout.c_2.p(empty, columnWidth), 1.0F);
         float corner = 12;
         UiModifier panel = androidx.compose.foundation.layout.a_2.g(MathUtils.border(androidx.compose.foundation.a_2.b(sized, countryPrimaryTextColor,
               Shapes.rounded(corner)), 1, countrySecondaryTextColor, Shapes.rounded(corner)), corner);
         ColumnPolicy policy = Columns.measurePolicy(Arrangements.columnTop, Alignments.columnAlignment, composer, 0);
         int hash = composer.compoundKeyHash;
         LocalMap locals = composer.currentLocals();
         UiModifier materialized = ModifierFactory.materialize(composer, panel);
         NodeFactory factory = NodeSetters.constructor;
         composer.startReusableNode();
         if (composer.inserting) {
            composer.createNode(factory);
         } else {
            composer.useNode();
         }

         ComposerUtils.setNodeProperty(composer, NodeSetters.setMeasurePolicy, policy);
         ComposerUtils.setNodeProperty(composer, NodeSetters.setLocalMap, locals);
         NodeSetter setHash = NodeSetters.setCompositeKeyHash;
         if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
            LogUtils.updateCompositeKeyHash(hash, composer, hash, setHash);
         }

         ComposerUtils.setNodeProperty(composer, NodeSetters.setModifier, materialized);
         String title = ComparatorFactory.stringResource(2131755208, composer);
         TextStyleHolder titleStyle = ((TypographyHolder) composer.consume(TypographyLocal.current)).titleStyle;
         TextKt.text(title, null, countryPillFocusedBg, 0L, FontWeightSpec.labelWeight, 0L, null, 0L, 0, false, 0, 0, titleStyle, composer, 196992, 0, 65498);
         Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.g(empty, 8));
         FillElement fillSize = androidx.compose.foundation.layout.c_2.c;
         composer.startReplaceGroup(-165422662);
         // The item builder is rebuilt when countries is a new instance or selectedIndex changed;
         // otherwise the remembered builder is reused.
         boolean invalid = composer.changedInstance(countries) | (dirty & 0x70000) == 131072;
         Object contentValue = composer.rememberedValue();
         if (invalid || contentValue == ComposerEmpty.EMPTY) {
            ChannelListBuilder builder = new ChannelListBuilder(countries, selectedIndex, accentColor, countryPrimaryTextColor, countrySecondaryTextColor,
                  countryPillFocusedBg, 1);
            composer.updateRememberedValue(builder);
            contentValue = builder;
         }

         Function1 listContent = (Function1) contentValue;
         composer.endGroup(false);
         // dirty >> 15 & 0x70 moves the list state's change bits from the seventh parameter slot
         // into the second slot, where lazyColumn takes the state.
         ClassificationResult.lazyColumn(fillSize, countriesListState, null, null, null, null, false, listContent, composer, dirty >> 15 & 0x70 | 6, 252);
         composer.endGroup(true);
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new CountryListRestart(columnWidth, countryPrimaryTextColor, countrySecondaryTextColor, countryPillFocusedBg, countries,
               selectedIndex, countriesListState, changed);
      }
   }

   /**
    * Composable handle icon placed at the start or end of a popup through ItemRow. flip selects
    * the end alignment and is also passed to the semantics and the drawing. With mirrorForRtl set,
    * flip is true for Ltr without keepFixedInRtl or for Rtl with it; without mirrorForRtl it is
    * the reverse. Example: true, Ltr, false gives flip true and end alignment.
    */
   public static final void DirectionalIcon(SelectionHandleState handleState, boolean mirrorForRtl, TextDirectionKind layoutDirection,
         boolean keepFixedInRtl, long tint, UiModifier modifier, Composer composer, int changed) {
      composer.startRestartGroup(-843755800);
      int dirty;
      if ((changed & 6) == 0) {
         dirty = (((changed & 8) == 0 ? composer.changed(handleState) : composer.changedInstance(handleState)) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      if ((changed & 0x30) == 0) {
         dirty |= composer.changedBoolean(mirrorForRtl) ? 32 : 16;
      }
      if ((changed & 0x180) == 0) {
         dirty |= composer.changed(layoutDirection) ? 256 : 128;
      }
      if ((changed & 0xc00) == 0) {
         dirty |= composer.changedBoolean(keepFixedInRtl) ? 2048 : 1024;
      }
      if ((changed & 0x6000) == 0) {
         // tint's slot is always marked as unchanged in dirty, whatever the caller passed.
         dirty |= 0x2000;
      }
      if ((0x30000 & changed) == 0) {
         dirty |= composer.changed(modifier) ? 131072 : 65536;
      }

      if ((0x12493 & dirty) == 74898 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         composer.startDefaults();
         int resolvedDirty;
         // Unless this is a recomposition with valid defaults, tint is replaced by the fixed
         // default value before use.
         if ((changed & 1) != 0 && !composer.defaultsInvalid()) {
            composer.skipToGroupEnd();
            resolvedDirty = dirty & ~0xe000;
         } else {
            resolvedDirty = dirty & ~0xe000;
            tint = 9205357640488583168L;
         }

         composer.endDefaults();
         TextDirectionKind rtl = TextDirectionKind.Rtl;
         TextDirectionKind ltr = TextDirectionKind.Ltr;
         boolean flip;
         if (mirrorForRtl) {
            float handleWidth = HandleDimensions.width;
            flip = layoutDirection == ltr && !keepFixedInRtl || layoutDirection == rtl && keepFixedInRtl;
         } else {
            float handleWidth = HandleDimensions.width;
            flip = !(layoutDirection == ltr && !keepFixedInRtl || layoutDirection == rtl && keepFixedInRtl);
         }

         BiasAlignmentSpec alignment = flip ? ModifierFactory.endAlignment : ModifierFactory.startAlignment;
         int stateBits = resolvedDirty & 0xe;
         // The semantics object is rebuilt when mirrorForRtl, handleState or flip changed.
         boolean invalid = (resolvedDirty & 0x70) == 32 | (stateBits == 4 || (resolvedDirty & 8) != 0 && composer.changedInstance(handleState))
               | composer.changedBoolean(flip);
         Object semantics = composer.rememberedValue();
         if (invalid || semantics == ComposerEmpty.EMPTY) {
            semantics = new HandleSemantics(handleState, mirrorForRtl, flip);
            composer.updateRememberedValue(semantics);
         }

         UiModifier semanticModifier = SemanticsModifiers.semantics(modifier, false, (Function1) semantics);
         ViewConfig viewConfig = (ViewConfig) composer.consume(PlatformLocals.viewConfig);
         // Only handleState's change bits are passed on. The content slot gets the fixed bits
         // 0x180, and onClick's slot is left at zero, so ItemRow compares the alignment itself.
         ItemRow(handleState, alignment, ComposableLambdas.remember(280174801, new HandleContent(viewConfig, tint, flip, semanticModifier, handleState), composer),
               composer, stateBits | 0x180);
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new HandleRestart(handleState, mirrorForRtl, layoutDirection, keepFixedInRtl, tint, modifier, changed);
      }
   }

   /**
    * Composable that draws the handle with HandleDrawer behind a spacer of HandleDimensions width
    * and height. It is skipped only when modifier, onToggle and isMirrored are all unchanged.
    */
   public static final void ToggleButton(int changed, Composer composer, UiModifier modifier, NoArgCallback onToggle, boolean isMirrored) {
      composer.startRestartGroup(2111672474);
      if (((((changed & 6) == 0 ? (composer.changed(modifier) ? 4 : 2) | changed : changed) | (composer.changedInstance(onToggle) ? 32 : 16)
            | (composer.changedBoolean(isMirrored) ? 256 : 128)) & 0x93) == 146 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         Spacers.spacer(composer, ModifierFactory.drawBehind(androidx.compose.foundation.layout.c_2.n(modifier, HandleDimensions.width, HandleDimensions.height),
               new HandleDrawer(onToggle, isMirrored)));
      }

      RecomposeScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope = new HandleIconRestart(changed, modifier, onToggle, isMirrored);
      }
   }

   /**
    * Hit-tests a window point against the node's outer coordinator. Both the node and the
    * coordinator's tail must be attached, otherwise the result is false. The measured size packs
    * width in the high 32 bits and height in the low 32, and edges count as inside. Example: with
    * top-left (10, 20) and size 100x50, (110, 70) is inside and (110.5, 70) is not.
    */
   public static final boolean isPointInsideNode(DelegatableRef node, long pointInWindow) {
      if (((UiNode) node).node.isAttached) {
         NodeCoordinator coordinator = (NodeCoordinator) DelegatableNodeUtils.requireLayoutNode(node).nodes.outerCoordinator;
         if (coordinator.tailNode.isAttached) {
            long size = coordinator.measuredSize;
            long topLeft = coordinator.toWindowOffset(0L);
            float left = OffsetUtils.x(topLeft);
            float top = OffsetUtils.y(topLeft);
            float bottom = (int) (size & 0xffffffffL) + top;
            float x = OffsetUtils.x(pointInWindow);
            if (left <= x && x <= (int) (size >> 32) + left) {
               float y = OffsetUtils.y(pointInWindow);
               if (top <= y && y <= bottom) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   /**
    * Attaches exception to error as suppressed and skips adding a throwable to itself. On a known
    * Java major below 19, the reflective addSuppressed is used when present and nothing happens
    * when it is absent. An unknown or newer version calls addSuppressed directly. Anything thrown
    * on the way is rethrown unchecked.
    */
   public static void addSuppressedSafely(Throwable error, Throwable exception) {
      try {
         if (error != exception) {
            Integer javaVersion = JavaVersion.major;
            if (javaVersion != null && javaVersion.intValue() < 19) {
               Method addSuppressed = ReflectiveMethods.addSuppressed;
               if (addSuppressed != null) {
                  addSuppressed.invoke(error, exception);
                  return;
               }
            } else {
               error.addSuppressed(exception);
            }
         }
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Returns the partly watched VOD progress entries, limited to one portal when selectedPortalKey
    * is non-blank and sorted with ItemComparator(0). Every value in the "qsai_vod_progress"
    * preferences counts as one candidate entry, and values that are not strings are skipped.
    */
   public static List loadVodProgress(Context context, String selectedPortalKey) {
      String portalKey = StringUtils.trim(selectedPortalKey).toString();
      Context applicationContext = context.getApplicationContext();
      int cursor = 0;
      Iterable values = (Iterable) applicationContext.getSharedPreferences("qsai_vod_progress", 0).getAll().values();
      ArrayList entries = new ArrayList<>();
      for (Object value : values) {
         Object entry = null;
         String json;
         if (value instanceof String) {
            json = (String) value;
         } else {
            json = null;
         }

         if (json != null) {
            Object parsed;
            try {
               // A bad entry does not fail the whole read: its error is logged with only the
               // exception class name, and that entry is dropped.
               parsed = parseMovieItem(new JSONObject(json));
            } catch (Throwable e) {
               parsed = ResultKt.createFailure(e);
            }

            Throwable error = Result.exceptionOrNull(parsed);
            if (error != null) {
               Log.w("QSAI_VOD_PROGRESS", "progress list read failed type=".concat(error.getClass().getSimpleName()));
            }
            if (!(parsed instanceof Failure)) {
               entry = parsed;
            }
            entry = (PlaybackEntry) entry;
         }

         if (entry != null) {
            entries.add(entry);
         }
      }

      // Only entries that are partly watched (between 5% and 95%) are kept.
      ArrayList inProgress = new ArrayList<>();
      int size = entries.size();
      int index = 0;
      while (index < size) {
         Object item = entries.get(index);
         index++;
         PlaybackEntry entry = (PlaybackEntry) item;
         String movieId = entry.movieId;
         long position = entry.positionMs;
         long duration = entry.durationMs;
         // Entries with a blank movieId or a duration of zero or less are dropped. The kept window
         // is [5%, 95%) of the duration, rounded. With duration 100000 ms, positions 5000 through
         // 94999 stay, while 4999 and 95000 are dropped.
         if (!StringUtils.isBlank(movieId) && duration > 0L) {
            float durationF = duration;
            if (position >= roundDoubleToLong(0.05F * durationF) && position < roundDoubleToLong(durationF * 0.95F)) {
               inProgress.add(item);
            }
         }
      }

      ArrayList matching = new ArrayList<>();
      int count = inProgress.size();
      while (cursor < count) {
         Object item = inProgress.get(cursor);
         cursor++;
         PlaybackEntry entry = (PlaybackEntry) item;
         // A blank selection keeps every portal. Otherwise the entry's key must equal the trimmed
         // selection exactly, and the entry's own key is not trimmed.
         if (!StringUtils.isBlank(portalKey) && !Intrinsics.areEqual(entry.portalKey, portalKey)) {
            continue;
         }
         matching.add(item);
      }

      return ListUtils.sortedWith(matching, new ItemComparator(0));
   }

   /**
    * Center-crops to the 1600:900 ratio. A wider image loses equal strips left and right, and a
    * taller or equal one loses strips top and bottom. Example: 2000x900 keeps x 200 to 1800, and
    * 1920x1200 keeps y 60 to 1140. A zero or negative dimension returns the source unchanged.
    */
   public static Bitmap cropToAspect16x9(Bitmap source) {
      int srcW = source.getWidth();
      int srcH = source.getHeight();
      if (srcW > 0 && srcH > 0) {
         float width = srcW;
         float height = srcH;
         float playerRatio = (float) 1600 / 900;
         Rect cropRect;
         if (width / height > playerRatio) {
            int cropW = (int) (height * playerRatio);
            // These clamps keep float rounding from pushing the crop past the source edges.
            if (cropW > srcW) {
               cropW = srcW;
            }
            int left = (srcW - cropW) / 2;
            if (left < 0) {
               left = 0;
            }
            cropRect = new Rect(left, 0, cropW + left, srcH);
         } else {
            int cropH = (int) (width / playerRatio);
            if (cropH > srcH) {
               cropH = srcH;
            }
            int top = (srcH - cropH) / 2;
            if (top < 0) {
               top = 0;
            }
            cropRect = new Rect(0, top, srcW, cropH + top);
         }
         source = Bitmap.createBitmap(source, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
      }
      return source;
   }

   /**
    * Builds a stable key for a channel's cached image. The id, URL and name (null becomes "") and
    * AppConfig.cacheKeyVersion are joined with "|" and MD5-hashed. Each digest byte is mapped
    * through ValueMapper(19) and the results are joined with no separator. Changing
    * cacheKeyVersion changes every key, and exceptions are rethrown unchecked.
    */
   public static String computeCacheKey(HeroChannelContext channel) {
      try {
         String channelId = channel.channelId;
         String first = channelId == null ? "" : channelId;
         String channelUrl = channel.channelUrl;
         String second = channelUrl == null ? "" : channelUrl;
         String channelName = channel.channelName;
         String joined = ListUtils.joinToString(ArraysKt.listOf(new String[]{first, second, channelName == null ? "" : channelName, AppConfig.cacheKeyVersion}),
               "|", null, null, null, 62);
         MessageDigest digest = MessageDigest.getInstance("MD5");
         byte[] bytes = joined.getBytes(Charsets.UTF_8);
         byte[] hash = digest.digest(bytes);
         return ByteHexFormatter.joinToString(hash, "", new ValueMapper(19));
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   /**
    * Validates a half-open range [fromIndex, toIndex) against size. Out-of-bounds ends throw
    * IndexOutOfBoundsException and reversed ends throw IllegalArgumentException. Equal ends are
    * allowed, so (3, 3, 3) passes as an empty range.
    */
   public static void checkRange(int fromIndex, int toIndex, int size) {
      if (fromIndex < 0 || toIndex > size) {
         throw new IndexOutOfBoundsException(JsonStrings.rangeBuilder("fromIndex: ", fromIndex, ", toIndex: ", toIndex, ", size: ").append(size)
               .toString());
      }
      if (fromIndex > toIndex) {
         throw new IllegalArgumentException(SharedUtils.rangeMessage(fromIndex, toIndex, "fromIndex: ", " > toIndex: "));
      }
   }

   /**
    * Edges are inclusive, so a point exactly on left, right, top or bottom counts as inside.
    */
   public static final boolean containsPoint(Bounds bounds, float x, float y) {
      float left = bounds.left;
      if (x <= bounds.right && left <= x) {
         float top = bounds.top;
         if (y <= bounds.bottom && top <= y) {
            return true;
         }
      }
      return false;
   }

   /**
    * Counts how many of the selection's tracks are excluded at the current elapsed-realtime clock,
    * and reports that count together with the total track count.
    */
   public static FallbackChoice createFallbackOptions(TrackSelectionRef selection) {
      long now = SystemClock.elapsedRealtime();
      int length = selection.length();
      int excluded = 0;
      for (int i = 0; i < length; i++) {
         if (selection.isExcluded(now, i)) {
            excluded++;
         }
      }
      return new FallbackChoice(1, 0, length, excluded);
   }

   /**
    * Draws a shadow mask image with a side of 2 * ceil(radius), sharing a static image, canvas and
    * draw scope across calls. Example: radius 4.3 needs a 10x10 image. A reused image may be
    * larger than needed, and the whole of it is drawn. The scope's density, direction, canvas and
    * size are swapped in and restored afterwards, so the shared scope keeps no state from this
    * call.
    */
   public static final ImageHandle renderShadowCache(CacheDrawScope scope, float radius) {
      int size = (int) (float) Math.ceil(radius) * 2;
      ImageHandle image = RuntimeUtil.shadowImage;
      CanvasHandle canvas = RuntimeUtil.shadowCanvas;
      DrawScopeImpl drawScope = RuntimeUtil.shadowDrawScope;
      // The cached image is reused while it is large enough.
      if (image == null || canvas == null || size > image.bitmap.getWidth() || size > image.bitmap.getHeight()) {
         image = ColorFactory.createImage(size, size, 1);
         RuntimeUtil.shadowImage = image;
         canvas = ColorFactory.canvasFor(image);
         RuntimeUtil.shadowCanvas = canvas;
      }

      if (drawScope == null) {
         drawScope = new DrawScopeImpl();
         RuntimeUtil.shadowDrawScope = drawScope;
      }

      DrawParams params = drawScope.drawParams;
      LayoutDirection layoutDirection = scope.owner.getLayoutDirection();
      Bitmap bitmap = image.bitmap;
      long imageSize = MathUtils.intSize(bitmap.getWidth(), bitmap.getHeight());
      DensityApi previousDensity = params.density;
      LayoutDirection previousDirection = params.layoutDirection;
      CanvasApi previousCanvas = params.canvas;
      long previousSize = params.size;
      params.density = scope;
      params.layoutDirection = layoutDirection;
      params.canvas = canvas;
      params.size = imageSize;
      canvas.save();
      // The whole image is cleared first. Then a radius-sized square at the origin and a circle
      // centered at (radius, radius) are drawn in the same color.
      DrawScopeOps.drawRect(drawScope, ColorUtils.clearColor, drawScope.getSize(), 58);
      DrawScopeOps.drawRect(drawScope, ColorFactory.color(4278190080L), MathUtils.floatSize(radius, radius), 120);
      DrawScopeOps.drawCircle(drawScope, ColorFactory.color(4278190080L), radius, Offsets.pack(radius, radius), 120);
      canvas.restore();
      params.density = previousDensity;
      params.layoutDirection = previousDirection;
      params.canvas = previousCanvas;
      params.size = previousSize;
      return image;
   }


   /**
    * Computes text layout constraints. The incoming maximum width applies only when soft wrap is
    * on or overflow is 2, and the constraints have a bounded width. When min and max width differ,
    * the width becomes the ceiling of the intrinsic width clamped into that range: min 0, max 500
    * and intrinsic 320.4 give 321. The width is then capped at 262142, and the height limit comes
    * from maxAllowedForSize.
    */
   public static final long constrainSizeForDensity(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
      int unbounded = Integer.MAX_VALUE;
      int maxWidth;
      if (!softWrap && overflow != 2 || !ConstraintsOps.hasBoundedWidth(constraints)) {
         maxWidth = Integer.MAX_VALUE;
      } else {
         maxWidth = ConstraintsOps.maxWidth(constraints);
      }

      if (ConstraintsOps.minWidth(constraints) != maxWidth) {
         maxWidth = MiscUtils.coerceInInt(DensityConverter.ceilToInt(maxIntrinsicWidth), ConstraintsOps.minWidth(constraints), maxWidth);
      }

      int maxHeight = ConstraintsOps.maxHeight(constraints);
      // Math.min(0, 262142) is 0, so the result's minimum width is always 0.
      int minWidth = Math.min(0, 262142);
      int width;
      if (maxWidth == Integer.MAX_VALUE) {
         width = Integer.MAX_VALUE;
      } else {
         width = Math.min(maxWidth, 262142);
      }

      int heightLimit = RuntimeUtil.maxAllowedForSize(width == Integer.MAX_VALUE ? minWidth : width);
      int height = maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : unbounded;
      return RuntimeUtil.createConstraints(minWidth, width, Math.min(heightLimit, 0), height);
   }

   /**
    * Walks up from view through ViewTreeLookups.parentOf and returns the first non-null owner that
    * ownerOf finds, or null when no view up the chain has one.
    */
   public static final ViewTreeOwner findViewTreeOwner(View view) {
      return (ViewTreeOwner) SequenceOps.firstOrNull(SequenceOps.mapNotNull(SequenceOps.generate(view, ViewTreeLookups.parentOf), ViewTreeLookups.ownerOf));
   }

   /**
    * Builds the progress preference key from the trimmed portal key and item id. Movies use
    * "progress:<portal>|<item>", and series episodes add the type. Example: portal " p1 ", item
    * "42" and type "series_episode_x" give "progress:p1|series_episode|42".
    */
   public static String progressKey(String itemId, String portalKey, String mediaType) {
      String type = normalizeMediaType(mediaType);
      if (type.equals("movie")) {
         return "progress:" + StringUtils.trim(portalKey).toString() + "|" + StringUtils.trim(itemId).toString();
      }
      String trimmedPortal = StringUtils.trim(portalKey).toString();
      String trimmedItem = StringUtils.trim(itemId).toString();
      return JsonStrings.concatBuilder("progress:", trimmedPortal, "|", type, "|").append(trimmedItem).toString();
   }

   /**
    * Maps a flat index to its interval and asks that interval's content for the type at the local
    * index. Example: index 12 in an interval starting at 10 asks for local index 2.
    */
   public Object contentTypeAt(int index) {
      IntervalEntry location = intervals().intervalFor(index);
      int localIndex = index - location.startIndex;
      return location.content.getType().invoke(localIndex);
   }

   /**
    * The interval's own key function is used at the local index. When there is no key function or
    * it returns null, a DefaultKey of the global index is used instead.
    */
   public Object keyAt(int index) {
      IntervalEntry location = intervals().intervalFor(index);
      int localIndex = index - location.startIndex;
      Function1 key = location.content.getKey();
      if (key != null) {
         Object value = key.invoke(localIndex);
         if (value != null) {
            return value;
         }
      }
      return new DefaultKey(index);
   }

   /**
    * Subclasses supply the intervals that contentTypeAt and keyAt search.
    */
   public abstract HttpResponse intervals();
