package app.xtream;

import app.catalog2.SeriesItem;
import app.catalog2.Snapshot;
import app.vod.CategoryGrouper;
import app.series.SeriesUi;

import java.io.IOException;

// Left out of the build (build/left-out.txt): kinds 1-4 of XtreamRepoContinuation, moved here
// unchanged. They are R8-merged library bodies (a Coil decode step, a Coil DiskLruCache cleanup)
// and two bodies typed with app classes that lack the members they read (C-26); nothing in the
// app constructs these kinds.
final class XtreamRepoContinuationRest {
   public final Object createAndRun(Object first, Object second) {
      switch (this.kind) {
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

   public final U3.d_2 n(U3.d_2 completion, Object value) {
      switch (this.kind) {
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

   public final Object p(Object result) {
         switch (this.kind) {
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
   }
}
