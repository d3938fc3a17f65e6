/*
 * Loads the live-TV category list by trying candidate API base URLs in turn. invokeSuspend marks
 * the provider type as XTREAM_STANDARD and gathers candidates, remembered base first and saved
 * base second. It drops blank and repeated bases, then fetches and parses get_live_categories for
 * each candidate and returns the first list that succeeds. Each failure is logged; when none
 * succeeds, the last error is thrown, or an IllegalStateException if there were no candidates.
 * create, invoke and createAndRun build a fresh instance and run this body.
 */
package app.xtream;

import app.catalog.CatalogCallbacks;
import app.config.AppConfig;
import app.provider.ProviderType;

import android.os.SystemClock;
import android.util.Log;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body of XtreamRepository.loadAll (kind 0, target the repository). The merged library
 * kinds 1-4 stand in XtreamRepoContinuationRest, which the build leaves out.
 */
public final class XtreamRepoContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Stored but never read by invokeSuspend; create always passes 0.
    */
   public final int kind;
   public final Object target;

   public XtreamRepoContinuation(Object target, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Builds a fresh instance via create and runs it with the unit value.
    */
   public final Object createAndRun(Object first, Object second) {
      CoroutineScope scope = (CoroutineScope)first;
      Continuation completion = (Continuation)second;
      // create ignores the scope argument, so the new instance carries only this target, kind 0
      // and the given completion.
      return ((XtreamRepoContinuation)this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
            return new XtreamRepoContinuation((XtreamRepository)this.target, completion, 0);
   }

   @Override
   public final Object invoke(Object first, Object second) {
      return this.createAndRun(first, second);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
            {
               String empty = "";
               // Rethrows if the coroutine was resumed with a failure, before any work starts.
               ResultKt.throwOnFailure(result);
               XtreamRepository repository = (XtreamRepository)this.target;
               // Set before any request, so the provider type stays XTREAM_STANDARD even when
               // every candidate later fails.
               AppConfig.providerType = ProviderType.XTREAM_STANDARD;
               long startedAt = SystemClock.elapsedRealtime();
               String savedBase = XtreamRepository.savedBaseUrl();
               String rememberedBase = XtreamRepository.configuredBaseUrl();
               ArrayList candidates = new ArrayList<>();
               // The list holds (source label, base) pairs; remembered entries go in first, so
               // they are tried before saved ones.
               if (!StringsKt.isBlank(rememberedBase)) {
                  XtreamRepository.addUrlCandidates(candidates, "remembered", rememberedBase);
               }

               if (!StringsKt.isBlank(savedBase)) {
                  XtreamRepository.addUrlCandidates(candidates, "saved", savedBase);
               }

               // Drop blank and repeated bases, keeping the first source for each.
               AbstractCollection seenBases = new LinkedHashSet<>();
               ArrayList uniqueCandidates = new ArrayList<>();
               int candidateCount = candidates.size();
               int index = 0;
               while (index < candidateCount) {
                  Object candidate = candidates.get(index);
                  index++;
                  String base = (String)((Pair)candidate).getSecond();
                  // seenBases.add returns false for a base already seen, so when the remembered
                  // and saved bases are the same string only the remembered entry is kept.
                  if (!StringsKt.isBlank(base) && seenBases.add(base)) {
                     uniqueCandidates.add(candidate);
                  }
               }

               // Limit -1 turns off truncation, so the log lists every candidate.
               String candidatesText = CollectionsKt.joinToString(uniqueCandidates, ", ", "", "", -1, "...", new CatalogCallbacks(4));
               String originalBase = XtreamRepository.savedBaseUrl();
               String resolvedBase = XtreamRepository.resolveBaseUrl();
               Log.d("TVAPP_XtreamRepo",
                     new StringBuilder("GET_LIVE_CATEGORIES start candidates=").append(candidatesText)
                     .append(" original=").append(originalBase).append(" resolved=").append(resolvedBase).toString());
               // lastError carries the most recent failure across iterations; a success returns at
               // once and skips the rest.
               int uniqueCount = uniqueCandidates.size();
               Throwable lastError = null;
               int candidateIndex = 0;
               while (candidateIndex < uniqueCount) {
                  Object candidate = uniqueCandidates.get(candidateIndex);
                  candidateIndex++;
                  Pair pair = (Pair)candidate;
                  String source = (String)pair.getFirst();
                  String base = (String)pair.getSecond();
                  String url = XtreamRepository.buildApiUrl(base, "get_live_categories", "");
                  try {
                     Log.d("TVAPP_XtreamRepo",
                           new StringBuilder("GET_LIVE_CATEGORIES try source=").append(source)
                           .append(" base=").append(base).append(" url=").append(url).toString());
                     JSONArray array = XtreamRepository.parseArrayResponse(repository,
                           XtreamRepository.fetch(repository, url, "get_live_categories:" + source).body,
                           "get_live_categories");
                     // optString yields a default instead of throwing on a missing key, so an
                     // object without category_id or category_name still becomes a category.
                     // getJSONObject fails the whole candidate if an element is not an object.
                     ArrayList categories = new ArrayList<>(array.length());
                     int length = array.length();
                     for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        String categoryId = jsonObject.optString("category_id");
                        Intrinsics.checkNotNullExpressionValue(categoryId, "optString(...)");
                        String categoryName = jsonObject.optString("category_name");
                        Intrinsics.checkNotNullExpressionValue(categoryName, "optString(...)");
                        categories.add(new XtreamLiveCategory(categoryId, categoryName));
                     }

                     int count = categories.size();
                     // Measured from the start of the whole load, so it includes time spent on
                     // earlier failed candidates.
                     long tookMs = SystemClock.elapsedRealtime() - startedAt;
                     Log.d("TVAPP_XtreamRepo",
                           new StringBuilder("GET_LIVE_CATEGORIES success source=").append(source)
                           .append(" base=").append(base).append(" count=").append(count)
                           .append(" tookMs=").append(tookMs).toString());
                     return categories;
                  } catch (Throwable error) {
                     lastError = error;
                  }

                  // Reached only after the catch ran, because a success returns, so lastError is
                  // non-null here.
                  String message = lastError.getMessage();
                  Log.w("TVAPP_XtreamRepo",
                        new StringBuilder("GET_LIVE_CATEGORIES failed source=").append(source).append(" base=")
                        .append(base).append(" url=").append(url).append(" reason=").append(message).toString());
               }

               String fallbackBase = XtreamRepository.resolveBaseUrl();
               // The URL is built only from a non-blank resolved base. It is used only in this
               // log; no request is made with it.
               String fallbackUrl = !StringsKt.isBlank(fallbackBase) ? XtreamRepository.buildApiUrl(fallbackBase, "get_live_categories", "") : empty;
               String reason = lastError != null ? lastError.getMessage() : null;
               long tookMs = SystemClock.elapsedRealtime() - startedAt;
               Log.e("TVAPP_XtreamRepo",
                     new StringBuilder("GET_LIVE_CATEGORIES failed base=").append(fallbackBase).append(" url=")
                     .append(fallbackUrl).append(" reason=").append(reason)
                     .append(" tookMs=").append(tookMs).toString(), lastError);
               // Only the last candidate's error propagates; earlier ones survive only in the
               // warning logs.
               throw lastError == null ? new IllegalStateException("No Xtream API base candidates available") : lastError;
            }
      } catch (Throwable error) {
         throw rethrow(error);
      }
   }

   // Throws a checked Throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
      // checked or not; the return type only lets callers write throw rethrow(...).
      throw (T)thrown;
   }
}
