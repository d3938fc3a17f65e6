package app.xtream;

import app.catalog.CatalogCallbacks;
import app.catalog2.SeriesItem;
import app.catalog2.Snapshot;
import app.vod.CategoryGrouper;
import app.provider.ProviderType;
import app.series.SeriesUi;
import app.session.AppConfig;

import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Coroutine body in which kind picks one of five tasks. target must be the type that kind casts it
 * to.
 */
public final class XtreamRepoContinuation extends W3.i implements d4.e_2 {
   public final int kind;
   public final Object target;

   public XtreamRepoContinuation(Object target, U3.d_2 completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.target = target;
   }

   /**
    * Every kind takes the same path: build a fresh instance via n and run it with the unit value.
    */
   public final Object createAndRun(Object first, Object second) {
      n4.A_2 scope = (n4.A_2)first;
      U3.d_2 completion = (U3.d_2)second;
      switch (this.kind) {
         case 0:
            return ((XtreamRepoContinuation)this.n(completion, scope)).p(Q3.o_2.a);
         case 1:
            return ((XtreamRepoContinuation)this.n(completion, scope)).p(Q3.o_2.a);
         case 2:
            return ((XtreamRepoContinuation)this.n(completion, scope)).p(Q3.o_2.a);
         case 3:
            return ((XtreamRepoContinuation)this.n(completion, scope)).p(Q3.o_2.a);
         default:
            return ((XtreamRepoContinuation)this.n(completion, scope)).p(Q3.o_2.a);
      }
   }

   @Override
   public final U3.d_2 n(U3.d_2 completion, Object value) {
      switch (this.kind) {
         case 0:
            return new XtreamRepoContinuation((XtreamRepository)this.target, completion, 0);
         case 1:
            return new XtreamRepoContinuation((SeriesItem)this.target, completion, 1);
         case 2:
            return new XtreamRepoContinuation((Snapshot)this.target, completion, 2);
         case 3:
            return new XtreamRepoContinuation((app.catalog.Snapshot)this.target, completion, 3);
         default:
            return new XtreamRepoContinuation((V2.d_2)this.target, completion, 4);
      }
   }

   @Override
   public final Object f(Object first, Object second) {
      return this.createAndRun(first, second);
   }

   @Override
   public final Object p(Object result) {
      try {
         switch (this.kind) {
            case 0: {
               String empty = "";
               E4.d_2.j0(result);
               XtreamRepository repository = (XtreamRepository)this.target;
               // Set before any request, and left in place even if every candidate fails.
               AppConfig.currentProviderType = ProviderType.XTREAM_STANDARD;
               // Start time for every tookMs, which therefore includes time spent on earlier
               // failed candidates.
               long startedAt = SystemClock.elapsedRealtime();
               String savedBase = XtreamRepository.getSavedBaseUrl();
               String rememberedBase = XtreamRepository.getRememberedBaseUrl();
               ArrayList candidates = new ArrayList<>();
               // The remembered base is added before the saved one, so it is tried first and is
               // the one kept when both are equal.
               if (!m4.h_2.r0(rememberedBase)) {
                  XtreamRepository.addCandidate(candidates, "remembered", rememberedBase);
               }

               if (!m4.h_2.r0(savedBase)) {
                  XtreamRepository.addCandidate(candidates, "saved", savedBase);
               }

               // Drop blank and repeated bases, keeping the first source for each.
               AbstractCollection seenBases = new LinkedHashSet<>();
               ArrayList uniqueCandidates = new ArrayList<>();
               int candidateCount = candidates.size();
               int index = 0;
               while (index < candidateCount) {
                  Object candidate = candidates.get(index);
                  index++;
                  String base = (String)((Q3.g_2)candidate).h;
                  if (!m4.h_2.r0(base) && seenBases.add(base)) {
                     uniqueCandidates.add(candidate);
                  }
               }

               String candidatesText = R3.m_2.R0(uniqueCandidates, null, null, null, new CatalogCallbacks(4), 31);
               String originalBase = XtreamRepository.getSavedBaseUrl();
               String resolvedBase = XtreamRepository.getResolvedBaseUrl();
               Log.d("TVAPP_XtreamRepo",
                     new StringBuilder("GET_LIVE_CATEGORIES start candidates=").append(candidatesText)
                     .append(" original=").append(originalBase).append(" resolved=").append(resolvedBase).toString());
               int uniqueCount = uniqueCandidates.size();
               Throwable lastError = null;
               int candidateIndex = 0;
               while (candidateIndex < uniqueCount) {
                  Object candidate = uniqueCandidates.get(candidateIndex);
                  candidateIndex++;
                  Q3.g_2 pair = (Q3.g_2)candidate;
                  String source = (String)pair.g;
                  String base = (String)pair.h;
                  String url = XtreamRepository.buildApiUrl(base, "get_live_categories", "");
                  try {
                     Log.d("TVAPP_XtreamRepo",
                           new StringBuilder("GET_LIVE_CATEGORIES try source=").append(source)
                           .append(" base=").append(base).append(" url=").append(url).toString());
                     // Any throwable from the request, from parsing or from a non-object element,
                     // not just IOException, counts as this candidate failing and moves on to the
                     // next base.
                     JSONArray array = XtreamRepository.parseJsonArray(repository,
                           XtreamRepository.request(repository, url, "get_live_categories:" + source).body,
                           "get_live_categories");
                     ArrayList categories = new ArrayList<>(array.length());
                     int length = array.length();
                     for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        // optString yields an empty string for a missing key, so neither category
                        // field is ever null.
                        String categoryId = jsonObject.optString("category_id");
                        e4.j_2.d(categoryId, "optString(...)");
                        String categoryName = jsonObject.optString("category_name");
                        e4.j_2.d(categoryName, "optString(...)");
                        categories.add(new XtreamLiveCategory(categoryId, categoryName));
                     }

                     int count = categories.size();
                     long tookMs = SystemClock.elapsedRealtime() - startedAt;
                     Log.d("TVAPP_XtreamRepo",
                           new StringBuilder("GET_LIVE_CATEGORIES success source=").append(source)
                           .append(" base=").append(base).append(" count=").append(count)
                           .append(" tookMs=").append(tookMs).toString());
                     // The first success ends the loop; later candidates are never tried.
                     return categories;
                  } catch (Throwable error) {
                     lastError = error;
                  }

                  String message = lastError.getMessage();
                  Log.w("TVAPP_XtreamRepo",
                        new StringBuilder("GET_LIVE_CATEGORIES failed source=").append(source).append(" base=")
                        .append(base).append(" url=").append(url).append(" reason=").append(message).toString());
               }

               // The final log names the resolved base, which need not be any candidate that was
               // tried.
               String fallbackBase = XtreamRepository.getResolvedBaseUrl();
               String fallbackUrl = !m4.h_2.r0(fallbackBase) ? XtreamRepository.buildApiUrl(fallbackBase, "get_live_categories", "") : empty;
               String reason = lastError != null ? lastError.getMessage() : null;
               long tookMs = SystemClock.elapsedRealtime() - startedAt;
               Log.e("TVAPP_XtreamRepo",
                     new StringBuilder("GET_LIVE_CATEGORIES failed base=").append(fallbackBase).append(" url=")
                     .append(fallbackUrl).append(" reason=").append(reason)
                     .append(" tookMs=").append(tookMs).toString(), lastError);
               // With no candidates the loop never runs and this throws IllegalStateException.
               // Otherwise the last failure is rethrown unchanged.
               throw lastError == null ? new IllegalStateException("No Xtream API base candidates available") : lastError;
            }
            case 1: {
               E4.d_2.j0(result);
               SeriesItem item = (SeriesItem)this.target;
               return b4.b_2.T(item.source, item.target, item.options);
            }
            case 2:
               E4.d_2.j0(result);
               return SeriesUi.build(((Snapshot)this.target).payload);
            case 3:
               E4.d_2.j0(result);
               return CategoryGrouper.group(((app.catalog.Snapshot)this.target).payload);
            default: {
               E4.d_2.j0(result);
               V2.d_2 cache = (V2.d_2)this.target;
               // Both steps run under the cache's monitor, so they do not interleave with other
               // code synchronized on it.
               synchronized (cache) {
                  if (!cache.r || cache.s) {
                     return Q3.o_2.a;
                  }

                  try {
                     // Lets the catch below compile; the called method may throw IOException undeclared.
                     if (false) {
                        throw (IOException)null;
                     }

                     cache.u();
                  } catch (IOException error) {
                     cache.t = true;
                  }

                  // The two steps sit in separate try blocks, so a failure in u() still lets this
                  // second step run.
                  try {
                     if (false) {
                        throw (IOException)null;
                     }

                     if (cache.o >= 2000) {
                        cache.w();
                     }
                  } catch (IOException error) {
                     cache.u = true;
                     cache.p = E4.l_2.s(new J4.f_2());
                  }
               }

               return Q3.o_2.a;
            }
         }
      } catch (Throwable error) {
         // Checked throwables leave p unwrapped, through rethrow.
         throw rethrow(error);
      }
   }

   // Throws a checked Throwable without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
      // RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
