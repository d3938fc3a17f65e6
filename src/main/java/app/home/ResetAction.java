package app.home;

public final class ResetAction implements d4.a_2 {
    public final K.e0_2 pagerState;
    public final int targetPage;

    public ResetAction(K.e0_2 pagerState, int targetPage) {
        this.pagerState = pagerState;
        this.targetPage = targetPage;
    }

    @Override
    public final Object b() {
        K.e0_2 pagerState = this.pagerState;
        // Clears to -1 only if pagerState still holds targetPage, so a newer value set in the
        // meantime is kept.
        if (pagerState.g() == targetPage) {
            pagerState.h(-1);
        }
        return Q3.o_2.a;
    }
}
