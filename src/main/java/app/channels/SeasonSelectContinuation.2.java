// SeasonSelectContinuation's cases 0-4 (season selection, series and VOD category grouping), moved
// here unchanged until the series and VOD screens come in. This file stays on build/left-out.txt.
case 0:
/**
 * Each kind appears three times, and this is its invoke form: it builds a fresh instance through n
 * from the continuation and the scope, then runs that instance's body with Unit.
 */
return ((SeasonSelectContinuation) n((U3.Continuation) obj2, (n4.CoroutineScope) obj)).invokeSuspend(Q3.Unit.INSTANCE);
case 0:
/**
 * The copy takes the same $seasonState and the same kind number, so it runs the same body branch
 * as this instance.
 */
SeasonSelectContinuation anon1 = new SeasonSelectContinuation(this.$seasonState, continuation, 0);
return anon1;
case 0: {
E4.d_2.j0(obj);
List list = LiveTvUtils.pendingSeasons;
// Kind 0 only sets the season state to TRUE, while kinds 2 and 3 expect the same field to hold a
// List.
this.$seasonState.setValue(Boolean.TRUE);
return Q3.Unit.INSTANCE;
}
case 1:
return ((SeasonSelectContinuation) n((U3.Continuation) obj2, (n4.CoroutineScope) obj)).invokeSuspend(Q3.Unit.INSTANCE);
case 1:
SeasonSelectContinuation anon2 = new SeasonSelectContinuation(this.$seasonState, continuation, 1);
return anon2;
case 1: {
E4.d_2.j0(obj);
// The two log lines read the season state separately, so each shows the value it held at the
// moment of its own read.
Log.d("QSAI_SEASON", "SELECTED season=" + E4.d_2.t(this.$seasonState));
Log.d("QSAI_SEASON", "EFFECT season=" + E4.d_2.t(this.$seasonState));
return Q3.Unit.INSTANCE;
}
case 2:
return ((SeasonSelectContinuation) n((U3.Continuation) obj2, (n4.CoroutineScope) obj)).invokeSuspend(Q3.Unit.INSTANCE);
case 2:
SeasonSelectContinuation anon3 = new SeasonSelectContinuation(this.$seasonState, continuation, 2);
return anon3;
case 2: {
E4.d_2.j0(obj);
Object obj2 = SeriesUi.lock;
// Here the grouped categories are the coroutine's result, where kinds 0, 1 and 4 return Unit.
return SeriesUi.groupCategories((List)this.$seasonState.getValue());
}
case 3:
return ((SeasonSelectContinuation) n((U3.Continuation) obj2, (n4.CoroutineScope) obj)).invokeSuspend(Q3.Unit.INSTANCE);
case 3:
SeasonSelectContinuation anon4 = new SeasonSelectContinuation(this.$seasonState, continuation, 3);
return anon4;
case 3: {
E4.d_2.j0(obj);
m4.f_2 pattern = CategoryGrouper.arabicPattern;
return CategoryGrouper.groupCategories((List)this.$seasonState.getValue());
}
case 4:
return ((SeasonSelectContinuation) n((U3.Continuation) obj2, (n4.CoroutineScope) obj)).invokeSuspend(Q3.Unit.INSTANCE);
case 4:
SeasonSelectContinuation anon5 = new SeasonSelectContinuation(this.$seasonState, continuation, 4);
return anon5;
case 4:
E4.d_2.j0(obj);
CategoryGrouper.writeSelected(this.$seasonState, false);
return Q3.Unit.INSTANCE;
