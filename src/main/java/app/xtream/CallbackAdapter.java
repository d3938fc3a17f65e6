package app.xtream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One callback type serves nine unrelated uses, picked by kind; target must be the type that
 * handler casts it to. Kind 0 (the EPG row text) is built here; the other handlers stand in
 * CallbackAdapterRest, which the build leaves out until their parts come in.
 */
public final class CallbackAdapter implements Function1 {
   public final int kind;
   public final Object target;

   public CallbackAdapter(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   public final String describeEpgRow(Object value) {
      XtreamRepository repository = (XtreamRepository)this.target;
      ParsedEpgRow row = (ParsedEpgRow)value;
      Intrinsics.checkNotNullParameter(row, "it");
      String title = row.title;
      long startMillis = row.startMillis;
      repository.getClass();
      // Produces "title@start-end providerNow=true|false", with both times passed through
      // formatTimestamp.
      return title + "@" + XtreamRepository.formatTimestamp(startMillis) + "-" + XtreamRepository.formatTimestamp(row.endMillis) + " providerNow=" + row.providerMarkedNow;
   }

   @Override
   public final Object invoke(Object value) {
            return this.describeEpgRow(value);
   }
}
