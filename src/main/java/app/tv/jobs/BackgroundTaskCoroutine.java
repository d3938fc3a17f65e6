/*
 * Hosts twelve small suspend bodies in one class, with kind choosing which one runs: replacing a
 * tracked job, country and channel-group selection, resolving and listing continue-watching
 * movies, series image and text state, running an action, lifecycle hookup and a blocking await. f
 * receives a scope and a continuation, asks n for a fresh instance bound to that continuation,
 * then runs p on it with unit. n copies captured into the new instance and, depending on kind,
 * either the existing receiver or the scope from f. p casts both back to the types its case
 * expects, and every throwable leaving p is rethrown as is through rethrow.
 */
package app.tv.jobs;

import app.actions.Action;

import app.background.tasks.SuspendTask;

import app.catalog.CachedSnapshot;
import app.catalog.PlaybackEntry;
import app.catalog.StreamCache;
import app.catalog.VodItem;

import app.catalog2.SeriesItem;

import app.channels.CategoryRepository;
import app.channels.Channel;
import app.channels.CountryCache;
import app.channels.LiveTvSessionState;
import app.channels.LiveTvViewModel;

import app.concurrent.CompletableResult;

import app.config.AppConfig;

import app.data.ReflectiveFunction;

import app.epg.AppHelpersKt;

import app.home.CatalogCard;
import app.home.CatalogItemMapper;
import app.home.HomeLambdaSwitch;

import app.lookup.ClosingHelper;

import app.playback2.LivePlaybackController;

import app.portal.ActionDispatcher;

import app.portal.util.PortalUtils;

import app.series.SeriesHeroImageTarget;
import app.series.SeriesUi;

import app.stalker.StalkerSessionHolder;

import app.util.LogUtils;

import app.vod.NavigationAction;

import K.M0_2;
import K.a0_2;
import K.e0_2;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReference;

import n4.A_2;
import n4.C_2;
import n4.b0_2;
import n4.d0_2;
import n4.m0_2;
import n4.t0_2;
import n4.x0;

/**
 * f never runs a body on this instance itself: it always goes through a new instance from n, so
 * each run gets its own receiver and continuation.
 */
public final class BackgroundTaskCoroutine extends W3.i implements d4.e_2 {
   /**
    * Selects the case in f, n and p; values 0 to 10 have their own cases, anything else falls to
    * the default, which n recreates as 11.
    */
   public final int kind;
   /**
    * Fixed per kind: JobSlot for 0, e0_2 for 1 and 2, a group title String for 3, PlaybackEntry
    * for 4, a scope for 5, a0_2 for 6 and 7, SeriesItem for 8, Action for 9,
    * androidx.lifecycle.q_2 for 10 and ActionDispatcher otherwise.
    */
   public final Object captured;
   /**
    * Not final because n assigns the scope here after construction for kinds 0, 4, 8, 9, 10 and
    * the default; for the other kinds it holds a second bound object.
    */
   public Object receiver;

   /**
    * Used where receiver becomes the coroutine scope: it stays null until n assigns the scope that
    * f passed in.
    */
   public BackgroundTaskCoroutine(Object captured, U3.d_2 cont, int kind) {
      super(2, cont);
      this.kind = kind;
      this.captured = captured;
   }

   /**
    * Used for kinds 1, 2, 3, 5, 6 and 7, whose receiver n carries over unchanged into each new
    * instance.
    */
   public BackgroundTaskCoroutine(Object receiver, Object captured, U3.d_2 cont, int kind) {
      super(2, cont);
      this.kind = kind;
      this.receiver = receiver;
      this.captured = captured;
   }

   @Override
   public final Object f(Object scopeArg, Object contArg) {
      int kind = this.kind;
      A_2 scope = (A_2) scopeArg;
      U3.d_2 cont = (U3.d_2) contArg;
      switch (kind) {
         case 0:
            return ((BackgroundTaskCoroutine) this.n(cont, scope)).p(Q3.o_2.a);
         case 1:
            {
               BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) this.n(cont, scope);
               Q3.o_2 unit = Q3.o_2.a;
               coroutine.p(unit);
               return unit;
            }
         case 2:
            {
               BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) this.n(cont, scope);
               Q3.o_2 unit = Q3.o_2.a;
               coroutine.p(unit);
               return unit;
            }
         case 3:
            {
               BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) this.n(cont, scope);
               Q3.o_2 unit = Q3.o_2.a;
               coroutine.p(unit);
               return unit;
            }
         case 4:
            return ((BackgroundTaskCoroutine) this.n(cont, scope)).p(Q3.o_2.a);
         case 5:
            return ((BackgroundTaskCoroutine) this.n(cont, scope)).p(Q3.o_2.a);
         case 6:
            {
               BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) this.n(cont, scope);
               Q3.o_2 unit = Q3.o_2.a;
               coroutine.p(unit);
               return unit;
            }
         case 7:
            {
               BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) this.n(cont, scope);
               Q3.o_2 unit = Q3.o_2.a;
               coroutine.p(unit);
               return unit;
            }
         case 8:
            return ((BackgroundTaskCoroutine) this.n(cont, scope)).p(Q3.o_2.a);
         case 9:
            {
               BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) this.n(cont, scope);
               Q3.o_2 unit = Q3.o_2.a;
               coroutine.p(unit);
               return unit;
            }
         case 10:
            {
               BackgroundTaskCoroutine coroutine = (BackgroundTaskCoroutine) this.n(cont, scope);
               Q3.o_2 unit = Q3.o_2.a;
               coroutine.p(unit);
               return unit;
            }
         default:
            return ((BackgroundTaskCoroutine)
               this.n(cont, scope)).p(Q3.o_2.a);
      }
   }

   @Override
   public final U3.d_2 n(U3.d_2 cont, Object value) {
      switch (this.kind) {
         case 0:
            {
               BackgroundTaskCoroutine coroutine = new BackgroundTaskCoroutine((JobSlot) this.captured, cont, 0);
               coroutine.receiver = value;
               return coroutine;
            }
         case 1:
            return new BackgroundTaskCoroutine((a0_2) this.receiver, (e0_2) this.captured, cont, 1);
         case 2:
            return new BackgroundTaskCoroutine((e0_2) this.receiver, (e0_2) this.captured, cont, 2);
         case 3:
            return new BackgroundTaskCoroutine((LiveTvViewModel) this.receiver, (String) this.captured, cont, 3);
         case 4:
            {
               BackgroundTaskCoroutine coroutine = new BackgroundTaskCoroutine((PlaybackEntry) this.captured, cont, 4);
               coroutine.receiver = value;
               return coroutine;
            }
         case 5:
            return new BackgroundTaskCoroutine((Context) this.receiver, (A_2) this.captured, cont, 5);
         case 6:
            return new BackgroundTaskCoroutine((SeriesHeroImageTarget) this.receiver, (a0_2) this.captured, cont, 6);
         case 7:
            return new BackgroundTaskCoroutine((d4.c_2) this.receiver, (a0_2) this.captured, cont, 7);
         case 8:
            {
               BackgroundTaskCoroutine coroutine = new BackgroundTaskCoroutine((SeriesItem) this.captured, cont, 8);
               coroutine.receiver = value;
               return coroutine;
            }
         case 9:
            {
               BackgroundTaskCoroutine coroutine = new BackgroundTaskCoroutine((Action) this.captured, cont, 9);
               coroutine.receiver = value;
               return coroutine;
            }
         case 10:
            {
               BackgroundTaskCoroutine coroutine = new BackgroundTaskCoroutine((androidx.lifecycle.q_2) this.captured, cont, 10);
               coroutine.receiver = value;
               return coroutine;
            }
         default:
            {
               BackgroundTaskCoroutine coroutine = new BackgroundTaskCoroutine((ActionDispatcher) this.captured, cont, 11);
               coroutine.receiver = value;
               return coroutine;
            }
      }
   }

   @Override
   public final Object p(Object result) {
      try {
         int kind = this.kind;
         int index = 0;
         Object resolved = null;
         Q3.o_2 unit = Q3.o_2.a;
         Object captured = this.captured;
         switch (kind) {
            case 0:
               {
                  E4.d_2.j0(result);
                  A_2 scope = (A_2) this.receiver;
                  JobSlot slot = (JobSlot) captured;
                  // Empties the slot and keeps the job that was there, so it can be handed to the
                  // SuspendTask given to C_2.r below.
                  d0_2 previousJob = (d0_2) slot.pendingJob.getAndSet(null);
                  AtomicReference jobRef = slot.pendingJob;
                  t0_2 newJob = C_2.r(scope, null, new SuspendTask(previousJob, slot, null, 8), 3);
                  // Installs the new job only while the slot is still empty.
                  while (true) {
                     // Yields true when the slot was still empty and now holds newJob. If another
                     // caller stored its job first, compareAndSet fails, get() is non-null and the
                     // result is false with newJob kept out of the slot. A null seen after a
                     // failed compareAndSet retries.
                     if (jobRef.compareAndSet(null, newJob)) {
                        index = 1;
                     } else if (jobRef.get() == null) {
                        continue;
                     }
                     return index != 0;
                  }
               }
            case 1:
               {
                  E4.d_2.j0(result);
                  M0_2 query = (a0_2) this.receiver;
                  List items = CountryCache.ITEMS;
                  // An empty query leaves the selection alone; any non-empty one, even a single
                  // character, resets it through setSelection with 0.
                  if (((String) query.getValue()).length() > 0) {
                     CountryCache.setSelection((e0_2) captured, 0);
                  }
                  return unit;
               }
            case 2:
               {
                  E4.d_2.j0(result);
                  e0_2 target = (e0_2) captured;
                  e0_2 source = (e0_2) this.receiver;
                  List items = CountryCache.ITEMS;
                  // Here receiver is the source and captured the target, the order in which n
                  // builds this kind.
                  target.h(source.g());
                  return unit;
               }
            case 3:
               {
                  E4.d_2.j0(result);
                  LiveTvViewModel viewModel = (LiveTvViewModel) this.receiver;
                  Map groups = viewModel.groupsByCategory;
                  CategoryRepository store = viewModel.channelStore;
                  String title = (String) captured;
                  // A title with no entry in groupsByCategory falls back to R3.u_2.g, so
                  // setFeaturedIds is still called.
                  List channels = (List) groups.get(title);
                  if (channels == null) {
                     channels = R3.u_2.g;
                  }
                  store.setFeaturedIds(channels);
                  q4.C_2 uiState = viewModel.uiState;
                  Object current;
                  LiveTvSessionState state;
                  String countryCode;
                  // Repeats until uiState.g accepts the value just read together with the new
                  // copy, rebuilding from a fresh read on each pass. The copy gets
                  // store.portalName as country code when it is set and otherwise keeps the
                  // state's own code, and it passes through classifyPlayback.
                  do {
                     Object value;
                     current = value = uiState.getValue();
                     state = (LiveTvSessionState) value;
                     countryCode = store.portalName;
                     if (countryCode == null) {
                        countryCode = state.countryCode;
                     }
                  } while (!uiState.g(current, LiveTvViewModel.classifyPlayback(
                     LiveTvSessionState.copyWith(state, countryCode, title, null, null, null, null, null, false, null, 508))));
                  Log.d("TVAPP_LiveTvVM", "SUBGROUP: title=" + title + " channels=" + channels.size());
                  // A pending channel in the store is applied at once: its playUrl and name go to
                  // the view model flows, and the name also becomes the shared
                  // LivePlaybackController title.
                  Channel pending = store.pendingRequest;
                  if (pending != null) {
                     String channelName = pending.channelName;
                     viewModel.playingUrlFlow.h(pending.playUrl);
                     viewModel.titleFlow.h(channelName);
                     LivePlaybackController controller = LivePlaybackController.INSTANCE;
                     LivePlaybackController.setTitle(channelName);
                  }
                  return unit;
               }
            case 4:
               {
                  E4.d_2.j0(result);
                  A_2 scope = (A_2) this.receiver;
                  PlaybackEntry entry = (PlaybackEntry) captured;
                  String movieId = entry.movieId;
                  Object outcome;
                  // Resolves the stream link of a continued movie from the cached portal snapshot.
                  try {
                     // A blank portalKey on the entry means the current portal from AppConfig is
                     // used to restore the snapshot.
                     String portalKey = entry.portalKey;
                     CachedSnapshot snapshot = AppHelpersKt.restoreFromDisk(
                        m4.h_2.r0(portalKey) ? AppConfig.currentPortalKey() : portalKey);
                     Collection collection;
                     VodItem item;
                     // Scans every cached stream across all categories in order and takes the
                     // first whose id, passed through m4.h_2.L0, equals movieId passed the same
                     // way; no snapshot or no match leaves item null.
                     if (snapshot != null && (collection = snapshot.streamsByCategoryId.values()) != null) {
                        ArrayList list = R3.o_2.z0((Iterable) collection);
                        int size = list.size();
                        Object candidate;
                        do {
                           if (index >= size) {
                              candidate = null;
                              break;
                           }
                           candidate = list.get(index);
                           index++;
                        } while (!e4.j_2.a(m4.h_2.L0(((VodItem) candidate).id).toString(), m4.h_2.L0(movieId).toString()));
                        item = (VodItem) candidate;
                     } else {
                        item = null;
                     }
                     String cmd;
                     String trimmedCmd;
                     // A missing item, a null cmd or a cmd that is blank after m4.h_2.L0 all count
                     // as no command: a warning is logged, null is returned and the session is
                     // never called.
                     if (item == null || (cmd = item.cmd) == null || (trimmedCmd = m4.h_2.L0(cmd).toString()) == null
                           || m4.h_2.r0(trimmedCmd)) {
                        trimmedCmd = null;
                     }
                     if (trimmedCmd != null) {
                        outcome = StalkerSessionHolder.getSession().resolveCommand(trimmedCmd);
                     } else {
                        Log.w("TVAPP_MainHome", "continue_movie_stalker: cmd not in disk cache movieId=" + movieId);
                        outcome = null;
                     }
                  } catch (Throwable e) {
                     outcome = E4.d_2.N(e);
                  }
                  // Throwables from restoring, searching or resolving are caught above; when
                  // Q3.j_2.a reports one for the outcome, its message is logged and the body
                  // returns null.
                  Throwable failure = Q3.j_2.a(outcome);
                  if (failure == null) {
                     resolved = outcome;
                  } else {
                     Log.e("TVAPP_MainHome",
                        "continue_movie_stalker: resolve failed movieId=" + movieId + " reason=" + failure.getMessage());
                  }
                  return resolved;
               }
            case 5:
               {
                  Context context = (Context) this.receiver;
                  E4.d_2.j0(result);
                  // Builds the continue-watching row: catalog items from StreamCache are indexed
                  // by id and by normalized title, then matched against in-progress movie history
                  // to fill in posters and titles.
                  l4.h_2 categories = l4.k_2.R(R3.m_2.E0((Iterable) StreamCache.instance.snapshot().categories.values()));
                  HomeLambdaSwitch predicate = new HomeLambdaSwitch(1);
                  Iterable items = l4.k_2.U(new l4.g_2(categories, true, predicate));
                  // Items whose id is blank after m4.h_2.L0 stay out of the id index; when ids
                  // repeat, put keeps the last item.
                  ArrayList withId = new ArrayList<>();
                  for (Object element : items) {
                     if (!m4.h_2.r0(m4.h_2.L0(((VodItem) element).id).toString())) {
                        withId.add(element);
                     }
                  }
                  int idCapacity = R3.y_2.h0(R3.o_2.y0(withId, 10));
                  LinkedHashMap byId = new LinkedHashMap<>(idCapacity < 16 ? 16 : idCapacity);
                  int idCount = withId.size();
                  int idIndex = 0;
                  while (idIndex < idCount) {
                     Object element = withId.get(idIndex);
                     idIndex++;
                     byId.put(m4.h_2.L0(((VodItem) element).id).toString(), element);
                  }
                  // Only items with a non-blank poster enter the title index, so a match found by
                  // title always brings a poster that passed the blank check.
                  ArrayList withPoster = new ArrayList<>();
                  for (Object element : items) {
                     String poster = ((VodItem) element).posterUrl;
                     if (poster != null) {
                        String trimmedPoster = m4.h_2.L0(poster).toString();
                        if (trimmedPoster != null && !m4.h_2.r0(trimmedPoster)) {
                           withPoster.add(element);
                        }
                     }
                  }
                  int nameCapacity = R3.y_2.h0(R3.o_2.y0(withPoster, 10));
                  LinkedHashMap byName = new LinkedHashMap<>(nameCapacity < 16 ? 16 : nameCapacity);
                  int nameCount = withPoster.size();
                  int nameIndex = 0;
                  while (nameIndex < nameCount) {
                     Object element = withPoster.get(nameIndex);
                     nameIndex++;
                     byName.put(CatalogItemMapper.normalizeTitle(((VodItem) element).name), element);
                  }
                  Iterable history = PortalUtils.loadHistory(context, AppConfig.currentPortalKey());
                  ArrayList movies = new ArrayList<>();
                  for (Object element : history) {
                     if (((PlaybackEntry) element).mediaType.equals("movie")) {
                        movies.add(element);
                     }
                  }
                  // When the current portal's history has no movie, history stored under the empty
                  // key is read instead.
                  if (movies.isEmpty()) {
                     Iterable allHistory = PortalUtils.loadHistory(context, "");
                     movies = new ArrayList<>();
                     for (Object element : allHistory) {
                        if (((PlaybackEntry) element).mediaType.equals("movie")) {
                           movies.add(element);
                        }
                     }
                  }
                  ArrayList inProgress = new ArrayList<>();
                  int movieCount = movies.size();
                  int movieIndex = 0;
                  while (movieIndex < movieCount) {
                     Object element = movies.get(movieIndex);
                     movieIndex++;
                     float progress = CatalogItemMapper.progressFraction((PlaybackEntry) element);
                     // Keeps movies between 5% and 95% watched, both ends included: 0.05 and 0.5
                     // stay, 0.02 and 0.97 are dropped.
                     if (0.05F <= progress && progress <= 0.95F) {
                        inProgress.add(element);
                     }
                  }
                  Iterable recent = R3.m_2.Y0(inProgress, 16);
                  A_2 scope = (A_2) captured;
                  ArrayList cards = new ArrayList<>(R3.o_2.y0(recent, 10));
                  for (Object element : recent) {
                     int next = index + 1;
                     if (index < 0) {
                        R3.n_2.x0();
                        throw null;
                     }
                     PlaybackEntry entry = (PlaybackEntry) element;
                     List styles = CatalogItemMapper.CARD_STYLES;
                     // Styles cycle with the card position: with three styles the fourth card,
                     // index 3, uses style 0 again.
                     List style = (List) styles.get(index % styles.size());
                     String movieId = entry.movieId;
                     String title = entry.title;
                     // The catalog item is looked up by id first, and by normalized title only
                     // when the id is not found.
                     VodItem match = (VodItem) byId.get(m4.h_2.L0(movieId).toString());
                     if (match == null) {
                        match = (VodItem) byName.get(CatalogItemMapper.normalizeTitle(title));
                     }
                     String posterSource = entry.posterUrl;
                     String poster;
                     // Prefers the entry's own poster, then the matched catalog item's.
                     resolvePoster: {
                        if (posterSource != null) {
                           poster = m4.h_2.L0(posterSource).toString();
                           if (poster != null) {
                              if (m4.h_2.r0(poster)) {
                                 poster = null;
                              }
                              if (poster != null) {
                                 break resolvePoster;
                              }
                           }
                        }
                        String matchPoster;
                        if (match != null && (matchPoster = match.posterUrl) != null
                              && (poster = m4.h_2.L0(matchPoster).toString()) != null) {
                           if (m4.h_2.r0(poster)) {
                              poster = null;
                           }
                        } else {
                           poster = null;
                        }
                     }
                     float progress = CatalogItemMapper.progressFraction(entry);
                     String cardTitle = m4.h_2.L0(title).toString();
                     // A blank history title falls back to the matched item's name, and to the
                     // literal Movie when that is missing or blank as well.
                     if (m4.h_2.r0(cardTitle)) {
                        String matchName;
                        if (match != null && (matchName = match.name) != null) {
                           cardTitle = m4.h_2.L0(matchName).toString();
                        } else {
                           cardTitle = null;
                        }
                        if (cardTitle == null) {
                           cardTitle = "";
                        }
                        if (m4.h_2.r0(cardTitle)) {
                           cardTitle = "Movie";
                        }
                     }
                     String portalKey = entry.portalKey;
                     if (m4.h_2.r0(portalKey)) {
                        portalKey = AppConfig.currentPortalKey();
                     }
                     String trimmedId = m4.h_2.L0(entry.movieId).toString();
                     // Card ids join the portal key and the movie id: portal p1 and movie 42 give
                     // continue_movie:p1|42, with a blank portal key replaced by the current one
                     // first.
                     String cardId = "continue_movie:" + portalKey + "|" + trimmedId;
                     Float boxedProgress = Float.valueOf(progress);
                     // The label shows the position and the duration, each formatted by
                     // formatDuration, separated by a slash.
                     String timeLabel = LogUtils.concat(CatalogItemMapper.formatDuration(entry.positionMs), " / ",
                        CatalogItemMapper.formatDuration(entry.durationMs));
                     // The click action receives the captured scope, the context, the entry and
                     // the chosen poster, which may be null.
                     NavigationAction onClick = new NavigationAction(scope, context, entry, poster, 3);
                     cards.add(new CatalogCard(cardTitle, "", style, cardId, poster, boxedProgress, timeLabel, onClick));
                     index = next;
                  }
                  return cards;
               }
            case 6:
               {
                  E4.d_2.j0(result);
                  SeriesHeroImageTarget target = (SeriesHeroImageTarget) this.receiver;
                  // A target with no url leaves the state unchanged; otherwise the whole target
                  // becomes the new state value.
                  if (target.url != null) {
                     a0_2 state = (a0_2) captured;
                     Object defaults = SeriesUi.DEFAULTS;
                     state.setValue(target);
                  }
                  return unit;
               }
            case 7:
               {
                  E4.d_2.j0(result);
                  ((d4.c_2) this.receiver).a(SeriesUi.readText((a0_2) captured));
                  return unit;
               }
            case 8:
               {
                  E4.d_2.j0(result);
                  A_2 scope = (A_2) this.receiver;
                  SeriesItem series = (SeriesItem) captured;
                  Object outcome;
                  try {
                     // Any throwable from ClosingHelper.resolve is caught, and an outcome of type
                     // Q3.i is replaced by null in the return.
                     outcome = ClosingHelper.resolve(series.id, series.name, series.posterUrl);
                  } catch (Throwable e) {
                     outcome = E4.d_2.N(e);
                  }
                  return !(outcome instanceof Q3.i) ? outcome : resolved;
               }
            case 9:
               {
                  E4.d_2.j0(result);
                  A_2 scope = (A_2) this.receiver;
                  Action action = (Action) captured;
                  // A throwable from the action is caught and the value from E4.d_2.N is
                  // discarded, so a failing action still ends with unit.
                  try {
                     action.run();
                  } catch (Throwable e) {
                     E4.d_2.N(e);
                  }
                  return unit;
               }
            case 10:
               {
                  E4.d_2.j0(result);
                  A_2 scope = (A_2) this.receiver;
                  androidx.lifecycle.q_2 lifecycleScope = (androidx.lifecycle.q_2) captured;
                  androidx.lifecycle.p_2 lifecycle = lifecycleScope.g;
                  // At or past INITIALIZED the lifecycle scope is passed to lifecycle.a. A state
                  // ordered below it instead looks up the job under n4.x_2.h in this coroutine's
                  // context and calls c(null) on it, and does nothing if there is no such job.
                  if (lifecycle.e().compareTo(androidx.lifecycle.o_2.INITIALIZED) >= 0) {
                     lifecycle.a(lifecycleScope);
                  } else {
                     d0_2 job = (d0_2) scope.j().w(n4.x_2.h);
                     if (job != null) {
                        job.c(null);
                     }
                  }
                  return unit;
               }
            default:
               {
                  E4.d_2.j0(result);
                  U3.i coroutineContext = ((A_2) this.receiver).j();
                  ActionDispatcher dispatcher = (ActionDispatcher) captured;
                  // Runs the blocking call with the thread interrupted when the surrounding job is cancelled.
                  try {
                     if (false) {
                        throw (InterruptedException) null;
                     }
                     d0_2 job;
                     x0 threadState = new x0(job = C_2.l(coroutineContext));
                     // An m0_2 job takes threadState through U directly; any other job gets it
                     // wrapped in a ReflectiveFunction passed to h. Either way the returned value
                     // is kept in threadState.h.
                     threadState.h = job instanceof m0_2 ? ((m0_2) job).U(true, true, threadState)
                        : job.h(true, true,
                        new ReflectiveFunction(1, threadState, b0_2.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0, 3));
                     AtomicIntegerFieldUpdater stateUpdater = x0.i;
                     while (true) {
                        // State 0 goes through a compareAndSet to the same value and states 2 and
                        // 3 proceed directly; any other state is passed to x0.b and the body
                        // throws.
                        int state = stateUpdater.get(threadState);
                        if (state != 0) {
                           if (state != 2 && state != 3) {
                              x0.b(state);
                              throw null;
                           }
                        } else if (!stateUpdater.compareAndSet(threadState, state, 0)) {
                           continue;
                        }
                        try {
                           // threadState.a() in the finally block runs whether await returns the
                           // dispatcher's result or throws.
                           return CompletableResult.await((CompletableResult) dispatcher.result);
                        } finally {
                           threadState.a();
                        }
                     }
                  } catch (InterruptedException e) {
                     // Keeping the InterruptedException as cause means callers see a
                     // CancellationException with the original interruption attached.
                     throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e);
                  }
               }
         }
      } catch (Throwable thrown) {
         // Any throwable from any case, checked or not, leaves p without wrapping.
         throw rethrow(thrown);
      }
   }

   /**
    * The unchecked cast to T lets a checked throwable escape without a throws clause; the
    * RuntimeException return type only lets callers write throw rethrow(...), since the method
    * never returns.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
