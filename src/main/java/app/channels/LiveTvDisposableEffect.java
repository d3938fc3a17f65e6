/*
 * Serves as the body of a disposable effect on the live TV screen. Each call builds one
 * PlayerLifecycleObserver from the view model, the player and the captured lists, flags, texts and
 * state holders, hands it to a() on the result of the owner's c(), and returns an
 * ObserverDisposable holding the owner, the value 3 and that observer. The fields are only stored
 * and forwarded; none is inspected or changed here.
 */
package app.channels;

import androidx.media3.exoplayer.ExoPlayer;

import app.common.ObserverDisposable;

import java.util.List;

public final class LiveTvDisposableEffect implements d4.c_2 {
    public final androidx.lifecycle.v lifecycleOwner;
    public final LiveTvViewModel viewModel;
    public final String firstText;
    public final ExoPlayer player;
    public final K.a0_2 firstState;
    public final K.a0_2 secondState;
    public final K.a0_2 thirdState;
    public final K.a0_2 fourthState;
    public final K.a0_2 fifthState;
    public final K.e0_2 firstIntState;
    public final K.e0_2 secondIntState;
    public final K.e0_2 thirdIntState;
    public final List firstList;
    public final K.a0_2 sixthState;
    public final K.e0_2 fourthIntState;
    public final String secondText;
    public final String thirdText;
    public final K.a0_2 seventhState;
    public final K.a0_2 eighthState;
    public final boolean firstFlag;
    public final List secondList;
    public final boolean secondFlag;
    public final K.e0_2 fifthIntState;
    public final K.a0_2 ninthState;
    public final K.a0_2 tenthState;
    public final K.a0_2 eleventhState;

    /**
     * Twenty-six values are captured; all except lifecycleOwner go to the observer in declaration
     * order, and several share a type, so a swapped argument still compiles and both constructors
     * must be kept aligned by hand.
     */
    public LiveTvDisposableEffect(final androidx.lifecycle.v lifecycleOwner, final LiveTvViewModel viewModel, final String firstText, final ExoPlayer player, final K.a0_2 firstState, final K.a0_2 secondState, final K.a0_2 thirdState, final K.a0_2 fourthState, final K.a0_2 fifthState, final K.e0_2 firstIntState, final K.e0_2 secondIntState, final K.e0_2 thirdIntState, final List firstList, final K.a0_2 sixthState, final K.e0_2 fourthIntState, final String secondText, final String thirdText, final K.a0_2 seventhState, final K.a0_2 eighthState, final boolean firstFlag, final List secondList, final boolean secondFlag, final K.e0_2 fifthIntState, final K.a0_2 ninthState, final K.a0_2 tenthState, final K.a0_2 eleventhState) {
        this.lifecycleOwner = lifecycleOwner;
        this.viewModel = viewModel;
        this.firstText = firstText;
        this.player = player;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.firstIntState = firstIntState;
        this.secondIntState = secondIntState;
        this.thirdIntState = thirdIntState;
        this.firstList = firstList;
        this.sixthState = sixthState;
        this.fourthIntState = fourthIntState;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.seventhState = seventhState;
        this.eighthState = eighthState;
        this.firstFlag = firstFlag;
        this.secondList = secondList;
        this.secondFlag = secondFlag;
        this.fifthIntState = fifthIntState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.eleventhState = eleventhState;
    }

    @Override
    public final Object a(final Object o) {
        // The argument is cast and passed to e4.j_2.e with the receiver name, and nothing else
        // uses it; every input comes from the fields.
        e4.j_2.e((K.G_2)o, "$this$DisposableEffect");
        // A new observer is created on every call, so each run of the effect works with its own
        // instance.
        final PlayerLifecycleObserver o2 = new PlayerLifecycleObserver(this.viewModel, this.firstText, this.player, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.firstIntState, this.secondIntState, this.thirdIntState, this.firstList, this.sixthState, this.fourthIntState, this.secondText, this.thirdText, this.seventhState, this.eighthState, this.firstFlag, this.secondList, this.secondFlag, this.fifthIntState, this.ninthState, this.tenthState, this.eleventhState);
        final androidx.lifecycle.v b = this.lifecycleOwner;
        b.c().a(o2);
        // The returned object holds the same owner and observer instances used just above,
        // together with the value 3, so whatever disposes the effect can reach that exact
        // observer.
        return new ObserverDisposable(b, 3, o2);
    }
}
