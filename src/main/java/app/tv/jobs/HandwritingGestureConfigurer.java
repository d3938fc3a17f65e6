/*
 * Fills an EditorInfo with the stylus handwriting gestures an editor accepts and the subset that
 * may show previews.
 */
package app.tv.jobs;

import app.input.HandwritingGestureTypes;

import R3.z_2;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InsertGesture;
import android.view.inputmethod.JoinOrSplitGesture;
import android.view.inputmethod.RemoveSpaceGesture;

public final class HandwritingGestureConfigurer {
   /**
    * Has no state of its own, so the single shared instance can serve every editor.
    */
   public static final HandwritingGestureConfigurer INSTANCE = new HandwritingGestureConfigurer();

   public final void configureHandwriting(EditorInfo info) {
      // Seven gesture types are accepted; the first four classes come from HandwritingGestureTypes
      // and the other three from the platform.
      info.setSupportedHandwritingGestures(
         R3.n_2.r0(
            new Class[]{
               HandwritingGestureTypes.selectGesture(),
               HandwritingGestureTypes.deleteGesture(),
               HandwritingGestureTypes.selectRangeGesture(),
               HandwritingGestureTypes.deleteRangeGesture(),
               JoinOrSplitGesture.class,
               InsertGesture.class,
               RemoveSpaceGesture.class
            }
         )
      );
      // Previews cover only the four select and delete kinds, not join-or-split, insert or
      // remove-space.
      info.setSupportedHandwritingGesturePreviews(
         z_2.e0(
            new Class[]{
               HandwritingGestureTypes.selectGesture(),
               HandwritingGestureTypes.deleteGesture(),
               HandwritingGestureTypes.selectRangeGesture(),
               HandwritingGestureTypes.deleteRangeGesture()
            }
         )
      );
   }
}
