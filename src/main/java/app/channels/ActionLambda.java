package app.channels;

/**
 * Each instance runs action.b() once when resumed; variant is carried into copies but every
 * variant does the same thing.
 */
public final class ActionLambda extends W3.i implements d4.e_2 {
    public final int variant;

    public final b0.p_2 action;

    public ActionLambda(b0.p_2 action, U3.d_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object f(Object scopeArg, Object continuationArg) {
        // Builds a fresh copy bound to continuation and runs it at once with the unit value; this
        // instance is not run.
        ActionLambda lambda;
        n4.A_2 coroutineScope = (n4.A_2) scopeArg;
        U3.d_2 continuation = (U3.d_2) continuationArg;
        switch (variant) {
            case 0:
                lambda = (ActionLambda) n(continuation, coroutineScope);
                break;
            case 1:
                lambda = (ActionLambda) n(continuation, coroutineScope);
                break;
            case 2:
                lambda = (ActionLambda) n(continuation, coroutineScope);
                break;
            case 3:
                lambda = (ActionLambda) n(continuation, coroutineScope);
                break;
            case 4:
                lambda = (ActionLambda) n(continuation, coroutineScope);
                break;
            default:
                lambda = (ActionLambda) n(continuation, coroutineScope);
                break;
        }
        Q3.o_2 unit = Q3.o_2.a;
        lambda.p(unit);
        return unit;
    }

    @Override
    public final U3.d_2 n(U3.d_2 continuation, Object value) {
        switch (variant) {
            case 0:
                return new ActionLambda(this.action, continuation, 0);
            case 1:
                return new ActionLambda(this.action, continuation, 1);
            case 2:
                return new ActionLambda(this.action, continuation, 2);
            case 3:
                return new ActionLambda(this.action, continuation, 3);
            case 4:
                return new ActionLambda(this.action, continuation, 4);
            default:
                return new ActionLambda(this.action, continuation, 5);
        }
    }

    @Override
    public final Object p(Object result) {
        // E4.d_2.j0(result) runs before action.b() in every branch, so the action never runs ahead
        // of that check.
        switch (variant) {
            case 0:
                E4.d_2.j0(result);
                this.action.b();
                return Q3.o_2.a;
            case 1:
                E4.d_2.j0(result);
                this.action.b();
                return Q3.o_2.a;
            case 2:
                E4.d_2.j0(result);
                this.action.b();
                return Q3.o_2.a;
            case 3:
                E4.d_2.j0(result);
                this.action.b();
                return Q3.o_2.a;
            case 4:
                E4.d_2.j0(result);
                this.action.b();
                return Q3.o_2.a;
            default:
                E4.d_2.j0(result);
                this.action.b();
                return Q3.o_2.a;
        }
    }
}
