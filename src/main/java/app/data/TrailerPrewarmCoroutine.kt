/*
 * Runs several unrelated suspend bodies from one class, with the kind field picking which body p
 * executes. f builds a fresh instance through n, which copies the captured fields and for some
 * kinds stores the receiver in held or first, then starts it by calling p with Q3.o_2.a. p is a
 * resumable state machine: label 0 does the first run, and label 1 (or 2 for kind 7) resumes after
 * a suspension. first, second, third, fourth and held mean different things for each kind. Some
 * bodies overwrite first or held just before suspending so that the values survive until
 * resumption.
 */
package app.data

import I3.w1_2
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.media3.exoplayer.ExoPlayer
import java.util.ArrayList
import java.util.concurrent.CancellationException

/**
 * Every constructor passes 2 and the completion to the superclass; kind 2 builds a kind 12
 * instance with a null completion.
 */
class TrailerPrewarmCoroutine : W3.i, d4.e_2 {
  // Resume point of the state machine.
  @JvmField var label: Int = 0
  // Selects which of the merged coroutine bodies this instance runs.
  @JvmField val kind: Int
  /**
   * Per-kind slot: kind 5 puts the receiver here from n, then replaces it with the parent job
   * before suspending; kind 7 keeps its player state here.
   */
  @JvmField var first: Any? = null
  /**
   * Per-kind captured value, fixed once constructed; kind 7 keeps its Context here and kind 1 the
   * value whose b feeds the offset mapping.
   */
  @JvmField val second: Any?
  @JvmField var held: Any? = null
  /**
   * Per-kind captured value; kind 6 stores its key here and kind 11 the drag direction.
   */
  @JvmField val third: Any?
  @JvmField val fourth: Any?

  constructor(
    requester: B.c_2,
    value: K0.y_2,
    state: g0_2,
    layout: L0_2,
    offsetMapping: K0.r_2,
    completion: U3.d_2?,
  ) : super(2, completion) {
    // Kind 1 is built only by this constructor, so n can rebuild it from the same five fields.
    kind = 1
    first = requester
    second = value
    held = state
    third = layout
    fourth = offsetMapping
  }

  /**
   * Both paths rebuild through n and run p once; for kind 3 the result of p is dropped and
   * COROUTINE_SUSPENDED is returned instead.
   */
  override fun f(receiver: Any?, continuation: Any?): Any? {
    if (kind == 3) {
      (n(continuation as U3.d_2, receiver) as TrailerPrewarmCoroutine).p(Q3.o_2.a)
      return V3.a_2.COROUTINE_SUSPENDED
    }
    return (n(continuation as U3.d_2, receiver) as TrailerPrewarmCoroutine).p(Q3.o_2.a)
  }

  /**
   * Each case picks the constructor whose parameter order puts every field back in the same slot.
   * Kinds 2, 3, 8, 9, 11 and the else case (12) keep the receiver in held, kind 5 keeps it in
   * first, and the other kinds drop it.
   */
  override fun n(completion: U3.d_2, value: Any?): U3.d_2 {
    when (kind) {
      0 -> return TrailerPrewarmCoroutine(held as g0_2, first as K.a0_2, second as K0.z_2, third as H.J_2, fourth as K0.l_2, completion, 0)
      1 -> return TrailerPrewarmCoroutine(first as B.c_2, second as K0.y_2, held as g0_2, third as L0_2, fourth as K0.r_2, completion)
      2 -> {
        // The six-argument call resolves to the constructor that writes its first parameter into
        // second, so second and first round-trip unchanged.
        val created = TrailerPrewarmCoroutine(second as s4.d_2, first as K.a0_2, third as w.i, fourth as K.a0_2, completion, 2)
        created.held = value
        return created
      }
      3 -> {
        val created = TrailerPrewarmCoroutine(first as w0.Q_2, second as d4.c_2?, third as F.d_2, fourth as F.q_2, completion, 3)
        created.held = value
        return created
      }
      4 -> return TrailerPrewarmCoroutine(held as y.v, first as K.a0_2, second as K.a0_2, third as K.e0_2, fourth as K.a0_2, completion, 4)
      5 -> {
        val created = TrailerPrewarmCoroutine(second as K.v0_2, third as K.u0_2, fourth as K.V_2, completion)
        created.first = value
        return created
      }
      6 -> return TrailerPrewarmCoroutine(first as K.a0_2, held as U.r_2, second as Context, third as String, fourth as n4.A_2, completion)
      7 -> return TrailerPrewarmCoroutine(second as Context, first as K.a0_2, third as K.a0_2, fourth as K.a0_2, completion, 7)
      8 -> {
        val created = TrailerPrewarmCoroutine(first as B3.t_2, second as w3.d_2?, third as w3.e_2, fourth as ArrayList<*>, completion, 8)
        created.held = value
        return created
      }
      9 -> {
        // The fourth argument is not a K.a0_2, so this resolves to the plain positional
        // constructor instead of the swapping one.
        val created = TrailerPrewarmCoroutine(first as K.a0_2, second as K.a0_2, third as K.a0_2, fourth as b0.p_2, completion, 9)
        created.held = value
        return created
      }
      10 -> return TrailerPrewarmCoroutine(held as c3.i, first as S2.g_2, second as d3.g_2, third as S2.c_2, fourth as Bitmap?, completion, 10)
      11 -> {
        val created = TrailerPrewarmCoroutine(first as u.y0_2, second as u.i, third as u.d_2, fourth as n4.d0_2, completion, 11)
        created.held = value
        return created
      }
      else -> {
        val created = TrailerPrewarmCoroutine(first as p0.z_2, second as d4.f_2, third as d4.c_2, fourth as u.N_2, completion)
        created.held = value
        return created
      }
    }
  }

  /**
   * Each branch applies E4.d_2.j0 to the incoming result before doing anything else. Any label
   * other than the ones a branch sets itself throws IllegalStateException.
   */
  override fun p(result: Any?): Any? {
    when (kind) {
      0 -> {
        val state = held as g0_2
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        when (label) {
          0 -> {
            E4.d_2.j0(result)
            // On suspension this returns before c0_2.i, so the state cleanup runs once, after the
            // flow collection resumes or throws.
            try {
              val flow = K.d_2.W(A.J_2(first as K.a0_2, 2))
              val collector = u_2(state, second as K0.z_2, third as H.J_2, fourth as K0.l_2, 0)
              label = 1
              if (flow.t(collector, this) == suspended) {
                return suspended
              }
            } catch (e: Throwable) {
              // Cleanup runs before rethrowing, so state is released on failure as well as on
              // normal completion.
              c0_2.i(state)
              throw e
            }
          }
          1 -> {
            try {
              E4.d_2.j0(result)
            } catch (e: Throwable) {
              c0_2.i(state)
              throw e
            }
          }
          else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        c0_2.i(state)
        return Q3.o_2.a
      }
      1 -> {
        var outcome: Any? = Q3.o_2.a
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          E4.d_2.j0(result)
        } else {
          E4.d_2.j0(result)
          val requester = first as B.c_2
          val value = second as K0.y_2
          val textState = (held as g0_2).a
          val layoutResult = (third as L0_2).a
          val offsetMapping = fourth as K0.r_2
          // label is set before requester.a is called, so a resumption lands in the label 1 path.
          label = 1
          val offset = offsetMapping.g(E0.I_2.d(value.b))
          val rect: c0.d_2
          // Example: with text length 5, offset 3 uses the rect at 3, and offset 5 uses the rect
          // at 4. The fallback is reached only when the offset is 0 and the length is 0.
          if (offset < layoutResult.a_3.a.g.length) {
            rect = layoutResult.b(offset)
          } else if (offset != 0) {
            rect = layoutResult.b(offset - 1)
          } else {
            // Falls back to a thin rectangle as tall as the measured size.
            val size = u0_2.b(textState.b, textState.g, textState.h)
            // The height is the low 32 bits of the long returned by u0_2.b.
            rect = c0.d_2(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
          }
          val requestResult = requester.a(rect, this)
          if (requestResult == suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      2 -> {
        var outcome: Any? = Q3.o_2.a
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          E4.d_2.j0(result)
        } else {
          E4.d_2.j0(result)
          val inputScope = held as p0.z_2
          // Kind 2 wraps the captured values into a gesture block and a start callback. It then
          // runs them through a new kind 12 instance over the receiver scope.
          val gestureBlock = B0_2(second as s4.d_2, first as K.a0_2, third as w.i, null)
          val startCallback = n_2(fourth as K.a0_2, 2)
          label = 1
          val pressScope = u.N_2(inputScope)
          // The child coroutine has a null completion because n4.C_2.f drives it with this
          // instance as the continuation.
          val scopeResult = n4.C_2.f(TrailerPrewarmCoroutine(inputScope, gestureBlock, startCallback, pressScope, null), this)
          if (scopeResult == suspended) {
            outcome = suspended
          }
        }
        return outcome
      }
      3 -> {
        val sessionHolder = third as F.d_2
        val owner = first as w0.Q_2
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        val error: Throwable = if (label == 0) {
          E4.d_2.j0(result)
          val scope = held as n4.A_2
          val rootView: View = owner.g
          val inputMethodManager = F.p_2(rootView)
          val session = F.u_2(owner.g, F.c_2(fourth as F.q_2), inputMethodManager)
          // The B.g_2 task is launched in the receiver scope only when E.d_2.a is set.
          if (E.d_2.a) {
            n4.C_2.r(scope, null, B.g_2(sessionHolder, inputMethodManager, null, 7), 3)
          }
          val onSessionStarted = second as d4.c_2?
          if (onSessionStarted != null) {
            onSessionStarted.a(session)
          }
          // sessionHolder.c is non-null only while owner.a is pending; both exit paths below reset
          // it to null.
          sessionHolder.c = session
          try {
            label = 1
            owner.a(session, this)
            // Returns directly, so the try only catches failures thrown synchronously by owner.a.
            return suspended
          } catch (e: Throwable) {
            e
          }
        } else {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          try {
            E4.d_2.j0(result)
            // A resumption ends by throwing A0.e_2(0), so this body has no normal return; the
            // throwable is routed to the cleanup below.
            throw A0.e_2(0)
          } catch (e: Throwable) {
            e
          }
        }
        sessionHolder.c = null
        throw error
      }
      4 -> {
        var outcome: Any? = Q3.o_2.a
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          E4.d_2.j0(result)
        } else {
          E4.d_2.j0(result)
          val tabState = first as K.a0_2
          // The scroll happens only when the tab is FAVORITES and the second list is non-empty;
          // otherwise the body finishes at once with Q3.o_2.a.
          if (tabState.value as w1_2? == w1_2.FAVORITES && !((second as K.a0_2).value as List<*>).isEmpty()) {
            val listState = held as y.v
            val index = (third as K.e0_2).g()
            val flag = I3.G0_2.o0(fourth as K.a0_2)
            label = 1
            if (a.a_2.J(listState, index, flag, this) == suspended) {
              outcome = suspended
            }
          }
        }
        return outcome
      }
      5 -> {
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        val parentJob: n4.d0_2
        val unregisterHandle: F1.s_2
        var failure: Throwable? = null
        if (label == 0) {
          E4.d_2.j0(result)
          // first holds the receiver scope put there by n; its j() result is turned into the
          // parent job recorded on the recomposer.
          parentJob = n4.C_2.l((first as n4.A_2).j())
          val recomposer = second as K.v0_2
          // These checks throw before any registration, so nothing needs undoing when they fail.
          synchronized(recomposer.b) {
            val closeCause = recomposer.d
            if (closeCause != null) {
              throw closeCause
            }
            // Any state ordered at or below ShuttingDown is rejected, not just ShuttingDown
            // itself.
            if ((recomposer.r.value as K.r0_2).compareTo(K.r0_2.ShuttingDown) <= 0) {
              throw IllegalStateException("Recomposer shut down")
            }
            if (recomposer.c != null) {
              throw IllegalStateException("Recomposer already running")
            }
            // The job is claimed under the recomposer lock, which makes a second concurrent start
            // fail the running check.
            recomposer.c = parentJob
            recomposer.t()
          }
          val applyObserver = S_2(4, second as K.v0_2)
          U.n_2.f(U.m_2.j)
          synchronized(U.n_2.b) {
            // The observer is appended to the global list under U.n_2.b; unregisterHandle is later
            // used to remove it through e().
            U.n_2.g = R3.m_2.V0(U.n_2.g as List<*>, applyObserver)
          }
          unregisterHandle = F1.s_2(14, applyObserver)
          val recomposerInfo = (second as K.v0_2).u
          // Adds this recomposer's info to the shared set, retrying until the update is applied.
          while (true) {
            val runningFlow = K.v0_2.v
            val current = runningFlow.value as N.e_2
            var updated = current as Q.b_2
            val empty = R.b_2.a
            val links = updated.i
            if (!links.containsKey(recomposerInfo)) {
              // The first entry becomes both head and tail, with empty links on both sides.
              // Otherwise the old tail's link is updated to point forward to the new entry, and
              // the new entry links back to the old tail.
              if (updated.isEmpty()) {
                val newLinks = links.b(recomposerInfo, Q.a_2(empty, empty))
                updated = Q.b_2(recomposerInfo, recomposerInfo, newLinks)
              } else {
                val last = updated.h
                val lastLink = links.get(last) as Q.a_2
                val newLinks = links.b(last, Q.a_2(lastLink.a, recomposerInfo)).b(recomposerInfo, Q.a_2(last, empty))
                updated = Q.b_2(updated.g, recomposerInfo, newLinks)
              }
            }
            // When the info is already present, updated stays identical to current, so no
            // compare-and-set is attempted. A lost compare-and-set rebuilds from the newer value.
            if (current !== updated && !runningFlow.g(current, updated)) {
              continue
            }
            val scopeResult = try {
              val running = second as K.v0_2
              val composers = synchronized(running.b) {
                running.w()
              }
              val size = composers.size
              for (index in 0 until size) {
                (composers.get(index) as K.u_2).q()
              }
              val block = B.f_2(third as K.u0_2, fourth as K.V_2, null, 10)
              // The parent job and the unregister handle are stashed in first and held so that the
              // label 1 path can run the same cleanup.
              first = parentJob
              held = unregisterHandle
              label = 1
              n4.C_2.f(block, this)
            } catch (e: Throwable) {
              failure = e
              break
            }
            if (scopeResult == suspended) {
              return suspended
            }
            break
          }
        } else {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          unregisterHandle = held as F1.s_2
          parentJob = first as n4.d0_2
          try {
            E4.d_2.j0(result)
          } catch (e: Throwable) {
            failure = e
          }
        }
        // Cleanup runs whether the block finished or failed. recomposer.c is cleared only if it
        // still holds this run's job, so a newer run is not unregistered.
        unregisterHandle.e()
        val recomposer = second as K.v0_2
        synchronized(recomposer.b) {
          if (recomposer.c === parentJob) {
            recomposer.c = null
          }
          recomposer.t()
        }
        K.U_2.b((second as K.v0_2).u)
        if (failure != null) {
          throw failure
        }
        return Q3.o_2.a
      }
      6 -> {
        val outcome = Q3.o_2.a
        val items = held as U.r_2
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        val loaded: Any?
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          E4.d_2.j0(result)
          loaded = result
        } else {
          E4.d_2.j0(result)
          // Nothing is loaded while the enabled state is false.
          if (!((first as K.a0_2).value as Boolean)) {
            return outcome
          }
          val dispatcher = n4.K_2.b
          val loader = B3.n_2(second as Context, third as String, fourth as n4.A_2, null, 6)
          label = 1
          // The loader runs through n4.C_2.A with dispatcher n4.K_2.b; on resumption its result
          // arrives as result and is used directly.
          loaded = n4.C_2.A(dispatcher, loader, this)
          if (loaded == suspended) {
            return suspended
          }
        }
        val list = loaded as List<*>
        // Replaces the items only when the loaded list differs.
        if (!K3.C0_2.v(items, list)) {
          items.clear()
          items.addAll(list)
        }
        return outcome
      }
      7 -> {
        val outcome = Q3.o_2.a
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        val url: String
        // Label 2 resumes after the second wait and goes straight to the player check. Label 1
        // resumes after the first wait and falls through to the cooldown check.
        if (label == 2) {
          url = held as String
          E4.d_2.j0(result)
          Log.d("QSAI_TRAILER", "TRAILER_LIVETV_COOLDOWN_END screen=series_detail")
        } else {
          if (label == 1) {
            url = held as String
            try {
              E4.d_2.j0(result)
            } catch (e: CancellationException) {
              Log.d("QSAI_TRAILER", "TRAILER_PREWARM_DEBOUNCE_CANCELLED")
              throw e
            }
          } else if (label == 0) {
            E4.d_2.j0(result)
            // An existing player is released and cleared before anything else, each time this body
            // starts at label 0.
            val prevHolder = (first as K.a0_2).value as ExoPlayer?
            if (prevHolder != null) {
              val playerState = first as K.a0_2
              Log.d("QSAI_TRAILER", "TRAILER_PREWARM_RELEASED reason=url_changed")
              (prevHolder as androidx.lifecycle.p_2).b()
              val player = prevHolder as F1.I_2
              player.k0()
              player.Z()
              playerState.value = null
            }
            // A null URL ends the body without creating a player.
            url = (third as K.a0_2).value as String? ?: return outcome
            Log.d("QSAI_TRAILER", "TRAILER_PREWARM_DEBOUNCE_START url=$url")
            try {
              // url is kept in held before each suspension because locals do not survive
              // resumption.
              held = url
              label = 1
              // The log labels this 1000 wait a debounce; cancellation during it is logged and
              // rethrown.
              if (n4.C_2.g(1000L, this) == suspended) {
                return suspended
              }
            } catch (e: CancellationException) {
              Log.d("QSAI_TRAILER", "TRAILER_PREWARM_DEBOUNCE_CANCELLED")
              throw e
            }
          } else {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          // The 4000 cooldown wait is entered only when m4.h_2.r0(L3.A_2.h0) is false.
          if (!m4.h_2.r0(L3.A_2.h0)) {
            Log.d("QSAI_TRAILER", "TRAILER_LIVETV_COOLDOWN_START screen=series_detail delayMs=4000")
            held = url
            label = 2
            if (n4.C_2.g(4000L, this) == suspended) {
              return suspended
            }
            Log.d("QSAI_TRAILER", "TRAILER_LIVETV_COOLDOWN_END screen=series_detail")
          }
        }
        // Creation is skipped only when the fourth flag is true and a player is already stored.
        if ((fourth as K.a0_2).value as Boolean && ((first as K.a0_2).value as ExoPlayer?) != null) {
          Log.d("QSAI_TRAILER", "TRAILER_PREWARM_SKIPPED screen=series_detail reason=trailer_already_active")
        } else {
          // The start position comes from field a of the first element of O3.c0_2.b.
          val seekMs = (O3.c0_2.b.get(0) as O3.e0_2).a
          Log.d("QSAI_TRAILER", "TRAILER_PREWARM_CREATED url=$url")
          val builder = F1.j_2(second as Context)
          builder.c = 1
          builder.d = true
          val player = F1.p_2(second as Context, builder).a()
          player.u(x1.z_2.b(url), seekMs)
          Log.d("QSAI_TRAILER", "TRAILER_PREWARM_PREPARE_CALLED seekMs=$seekMs")
          player.f0(false)
          player.Y()
          val listener = N3.E_2(player, first as K.a0_2, 0)
          // The listener gets the same state holder, and the new player is published there after
          // setup.
          player.n.a(listener)
          (first as K.a0_2).value = player
        }
        return outcome
      }
      8 -> {
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        val outcome: Any?
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          outcome = try {
            E4.d_2.j0(result)
            result as B3.w_2
          } catch (e: Throwable) {
            E4.d_2.N(e)
          }
        } else {
          E4.d_2.j0(result)
          val repository = first as B3.t_2
          val preferred = second as w3.d_2?
          val fallback = third as w3.e_2
          val extras = fourth as ArrayList<*>
          outcome = try {
            // preferred.b wins over fallback.b whenever preferred is non-null.
            val lookupKey = if (preferred != null) preferred.b else fallback.b
            label = 1
            val loaded = n4.C_2.A(n4.K_2.b, B3.r_2(lookupKey, repository, extras, null), this)
            if (loaded == suspended) {
              return suspended
            }
            loaded as B3.w_2
          } catch (e: Throwable) {
            // Every throwable, including one from the suspending call, is wrapped by E4.d_2.N
            // instead of propagating.
            E4.d_2.N(e)
          }
        }
        // A failed result yields null.
        return if (outcome !is Q3.i) outcome else null
      }
      9 -> {
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          E4.d_2.j0(result)
        } else {
          E4.d_2.j0(result)
          val scope = held as n4.A_2
          val blockedState = second as K.a0_2
          // Nothing happens when the blocked state is true or the enabled state is false.
          if (blockedState.value as Boolean || !((third as K.a0_2).value as Boolean)) {
            return Q3.o_2.a
          }
          val frameCallback = O3.s_2(14)
          held = scope
          label = 1
          // The wait uses this continuation's own context, read from h.
          val coroutineContext = h!!
          if (K.d_2.H(coroutineContext).o(frameCallback, this) == suspended) {
            return suspended
          }
        }
        // The first state is read after the wait, so a change made during the wait decides whether
        // requester.b runs.
        if ((first as K.a0_2).value as Boolean) {
          val requester = fourth as b0.p_2
          try {
            requester.b()
          } catch (e: Throwable) {
            // A failure from requester.b is wrapped and the result is discarded, so it does not
            // end the coroutine.
            E4.d_2.N(e)
          }
        }
        return Q3.o_2.a
      }
      10 -> {
        var outcome: Any? = V3.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          E4.d_2.j0(result)
          outcome = result
        } else {
          E4.d_2.j0(result)
          val request = held as c3.i
          // The request is passed twice, with index 0, and the last argument records whether a
          // bitmap was supplied.
          val chain = X2.i(request, (first as S2.g_2).h, 0, request, second as d3.g_2, third as S2.c_2,
            (fourth as Bitmap?) != null)
          label = 1
          val proceeded = chain.b(request, this)
          // Equivalent to returning proceeded: the suspended marker is kept when chain.b suspends.
          if (proceeded != outcome) {
            outcome = proceeded
          }
        }
        return outcome
      }
      11 -> {
        val direction = third as u.d_2
        val node = second as u.i
        val dragState = first as u.y0_2
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          E4.d_2.j0(result)
        } else {
          E4.d_2.j0(result)
          val dragScope = held as u.i0_2
          // dragState.e is set before dragState.a starts, so both callbacks see the current value.
          dragState.e = u.i.D0(node, direction)
          val deltaCallback = j_2(node, fourth as n4.d0_2, dragScope, 9)
          val stopCallback = A4.l_2(node, dragState, direction, 3)
          label = 1
          if (dragState.a(deltaCallback, stopCallback, this) == suspended) {
            return suspended
          }
        }
        return Q3.o_2.a
      }
      else -> {
        val suspended = V3.a_2.COROUTINE_SUSPENDED
        if (label != 0) {
          if (label != 1) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
          }
          E4.d_2.j0(result)
        } else {
          E4.d_2.j0(result)
          val scope = held as n4.A_2
          val inputScope = first as p0.z_2
          // Kind 12 builds its detector from the receiver scope and the captured callbacks, then
          // hands it to b4.a_2.i together with the input scope.
          val detector = u.q0_2(scope, second as d4.f_2, third as d4.c_2, fourth as u.N_2, null)
          label = 1
          if (b4.a_2.i(inputScope, detector, this) == suspended) {
            return suspended
          }
        }
        return Q3.o_2.a
      }
    }
  }

  /**
   * Kind 6 keeps items in held, so n rebuilds it from held and first through this constructor.
   */
  constructor(
    enabledState: K.a0_2,
    items: U.r_2,
    context: Context,
    key: String,
    scope: n4.A_2,
    completion: U3.d_2?,
  ) : super(2, completion) {
    kind = 6
    first = enabledState
    held = items
    second = context
    third = key
    fourth = scope
  }

  /**
   * first stays null here until n stores the receiver scope in it.
   */
  constructor(
    recomposer: K.v0_2,
    handler: K.u0_2,
    state: K.V_2,
    completion: U3.d_2?,
  ) : super(2, completion) {
    kind = 5
    second = recomposer
    third = handler
    fourth = state
  }

  /**
   * Writes captured into second and state into first. n relies on this swap when it rebuilds kinds
   * 2 and 7.
   */
  constructor(
    captured: Any?,
    state: K.a0_2,
    extra: Any?,
    otherState: K.a0_2,
    completion: U3.d_2?,
    kind: Int,
  ) : super(2, completion) {
    this.kind = kind
    second = captured
    first = state
    third = extra
    fourth = otherState
  }

  constructor(
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    completion: U3.d_2?,
    kind: Int,
  ) : super(2, completion) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
  }

  /**
   * Used where held must be set at construction, as for kinds 0, 4 and 10.
   */
  constructor(
    held: Any?,
    first: Any?,
    second: Any?,
    third: Any?,
    fourth: Any?,
    completion: U3.d_2?,
    kind: Int,
  ) : super(2, completion) {
    this.kind = kind
    this.held = held
    this.first = first
    this.second = second
    this.third = third
    this.fourth = fourth
  }

  /**
   * This is the only constructor that produces kind 12, which p handles in its else branch.
   */
  constructor(
    inputScope: p0.z_2,
    gestureBlock: d4.f_2,
    startCallback: d4.c_2,
    pressScope: u.N_2,
    completion: U3.d_2?,
  ) : super(2, completion) {
    kind = 12
    first = inputScope
    second = gestureBlock
    third = startCallback
    fourth = pressScope
  }
}
