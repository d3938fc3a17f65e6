package app.xtream;

import F1.I_2;

import K.e0_2;

import app.portal.LiveTvInitialLoadAction;
import app.portal.LiveTvInitialLoadUiState;
import app.portal.PortalItemRequesters;

import app.session.EpgEvent;

import b0.k_2;
import b0.s_2;

import com.quaratix.tv.login.LiveTvInitialLoadActivity;

import android.util.Log;

import java.io.IOException;
import java.util.Locale;

import w0.I0_2;
import w0.g0_2;

// Left out of the build (build/left-out.txt): CallbackAdapter's handlers for kinds 1-8, moved
// unchanged. Kinds 2 and 5 belong to screens that are not built yet (kind 6 is back in CallbackAdapter);
// kinds 3, 7 and 8 are R8-merged library callbacks; nothing constructs kinds 1 and 4.
final class CallbackAdapterRest {
   public final boolean isOtherEvent(Object value) {
      EpgEvent current = (EpgEvent)this.target;
      EpgEvent event = (EpgEvent)value;
      e4.j_2.e(event, "event");
      return !event.equals(current);
   }

   public final Q3.o_2 updateValue(Object value) {
      ((e0_2)this.target).h((Integer)value);
      return Q3.o_2.a;
   }

   public final Q3.o_2 showInitialLoadState(Object value) {
      LiveTvInitialLoadActivity activity = (LiveTvInitialLoadActivity)this.target;
      ((LiveTvInitialLoadAction)value).getClass();
      LiveTvInitialLoadUiState state = new LiveTvInitialLoadUiState(0.0F, (String)null, (String)null, 24);
      int loadFlag = LiveTvInitialLoadActivity.LOAD_FLAG_NONE;
      activity.setUiState(state);
      return Q3.o_2.a;
   }

   public final Q3.o_2 applyFocusProperties(Object value) {
      PortalItemRequesters requesters = (PortalItemRequesters)this.target;
      k_2 properties = (k_2)value;
      e4.j_2.e(properties, "$this$focusProperties");
      properties.f(requesters.card);
      properties.b(requesters.other);
      return Q3.o_2.a;
   }

   public final Q3.o_2 onWriteFailure(Object value) {
      V2.d_2 cache = (V2.d_2)this.target;
      IOException error = (IOException)value;
      // The exception is not inspected; every write failure sets the same flag.
      cache.q = true;
      return Q3.o_2.a;
   }

   public final boolean isSameEntry(Object value) {
      w4.j_2 expected = (w4.j_2)this.target;
      w4.j_2 candidate = (w4.j_2)value;
      e4.j_2.e(candidate, "it");
      // Only fields a, d and e are compared, so entries differing elsewhere still match.
      if (!e4.j_2.a(candidate.a, expected.a)) {
         return false;
      } else if (!e4.j_2.a(candidate.d, expected.d)) {
         return false;
      } else {
         return e4.j_2.a(candidate.e, expected.e);
      }
   }

   public final Q3.o_2 onFocusChanged(Object value) {
      I0_2 controller = (I0_2)this.target;
      s_2 state = (s_2)value;
      e4.j_2.e(state, "it");
      // A null controller is tolerated. The call happens only when state.b() is true.
      if (state.b() && controller != null) {
         ((g0_2)controller).b();
      }

      return Q3.o_2.a;
   }

   public final Object a(Object value) {
      // Kinds 0 to 7 map to fixed handlers. Any other value, including 8, falls through to
      // isSameEntry.
      switch (this.kind) {
         case 1:
            return this.showInitialLoadState(value);
         case 2:
            return this.applyFocusProperties(value);
         case 3:
            return this.onFocusChanged(value);
         case 4:
            return this.isOtherEvent(value);
         case 5:
            return this.updateValue(value);
         case 7:
            return this.onWriteFailure(value);
         default:
            return this.isSameEntry(value);
      }
   }
}
