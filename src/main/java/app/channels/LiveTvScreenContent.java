/*
 * Captures every input of the live TV screen, namely lists, flags, texts, state holders, a job
 * array, a scope, the view model, a snapshot state and a callback, and on each b() call forwards
 * them to LiveTvUtils.render. When skipRender is true the call does nothing else; either way it
 * returns the same constant. The class holds no logic of its own beyond that check, so any change
 * in render's parameter order must be mirrored in the field order and the call below.
 */
package app.channels;

import java.util.List;

/** Renders the live TV screen unless skipRender is set. */
public final class LiveTvScreenContent implements d4.a_2 {
    /**
     * Read on every b() call rather than once, so the same instance renders or skips consistently
     * for its lifetime since the field is final.
     */
    public final boolean skipRender;
    /**
     * The nine List fields are passed first to render in the order firstList through eighthList,
     * with ninthList placed later between the int states; lists are stored as given, so later
     * changes to them are seen by render.
     */
    public final List firstList;
    public final List secondList;
    public final List thirdList;
    public final List fourthList;
    public final List fifthList;
    public final List sixthList;
    public final List seventhList;
    public final List eighthList;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * The twenty-one K.a0_2 fields share one type, so exchanging any two in the constructor call
     * or in render's argument list still compiles; their positions must match across parameters,
     * fields and the call.
     */
    public final K.a0_2 firstState;
    /**
     * The twenty-two K.e0_2 fields likewise share one type; keep firstIntState through
     * twentySecondIntState in the same relative order in the constructor, the field list and the
     * render call.
     */
    public final K.e0_2 firstIntState;
    public final K.e0_2 secondIntState;
    public final List ninthList;
    public final K.e0_2 thirdIntState;
    public final K.e0_2 fourthIntState;
    public final K.a0_2 secondState;
    public final K.e0_2 fifthIntState;
    public final K.e0_2 sixthIntState;
    public final K.a0_2 thirdState;
    public final K.e0_2 seventhIntState;
    public final K.e0_2 eighthIntState;
    public final K.e0_2 ninthIntState;
    public final K.a0_2 fourthState;
    public final K.e0_2 tenthIntState;
    public final K.e0_2 eleventhIntState;
    public final K.e0_2 twelfthIntState;
    public final K.e0_2 thirteenthIntState;
    public final K.e0_2 fourteenthIntState;
    public final boolean thirdFlag;
    /**
     * firstText, secondText and thirdText are passed positionally among the state holders; the two
     * literal strings in the render call are separate arguments placed after fifteenthState, not
     * next to these fields.
     */
    public final String firstText;
    public final boolean fourthFlag;
    public final String secondText;
    public final K.a0_2 fifthState;
    public final K.a0_2 sixthState;
    public final K.a0_2 seventhState;
    public final K.e0_2 fifteenthIntState;
    public final K.e0_2 sixteenthIntState;
    public final K.e0_2 seventeenthIntState;
    public final K.e0_2 eighteenthIntState;
    public final K.e0_2 nineteenthIntState;
    public final K.a0_2 eighthState;
    public final K.a0_2 ninthState;
    public final K.a0_2 tenthState;
    public final LiveTvViewModel viewModel;
    public final K.a0_2 eleventhState;
    public final K.e0_2 twentiethIntState;
    public final K.a0_2 twelfthState;
    /**
     * The constructor stores this array reference without copying, so render works on the same
     * array as the code that created this object and sees any entries written into it.
     */
    public final n4.d0_2[] jobs;
    public final n4.A_2 scope;
    public final K.e0_2 twentyFirstIntState;
    public final K.a0_2 thirteenthState;
    public final String thirdText;
    public final K.a0_2 fourteenthState;
    public final K.e0_2 twentySecondIntState;
    public final K.a0_2 fifteenthState;
    public final K.a0_2 sixteenthState;
    public final K.M0_2 snapshotState;
    public final K.a0_2 seventeenthState;
    public final K.a0_2 eighteenthState;
    public final K.a0_2 nineteenthState;
    public final K.a0_2 twentiethState;
    public final K.a0_2 twentyFirstState;
    /**
     * callback has the same interface type as this class and is the last field passed to render,
     * just before the trailing 4 and null.
     */
    public final d4.a_2 callback;

    /**
     * Stores each argument unchanged in the field of the same name; nothing is validated or
     * copied, so a null value reaches render as null.
     */
    public LiveTvScreenContent(final boolean skipRender, final List firstList, final List secondList, final List thirdList, final List fourthList, final List fifthList, final List sixthList, final List seventhList, final List eighthList, final boolean firstFlag, final boolean secondFlag, final K.a0_2 firstState, final K.e0_2 firstIntState, final K.e0_2 secondIntState, final List ninthList, final K.e0_2 thirdIntState, final K.e0_2 fourthIntState, final K.a0_2 secondState, final K.e0_2 fifthIntState, final K.e0_2 sixthIntState, final K.a0_2 thirdState, final K.e0_2 seventhIntState, final K.e0_2 eighthIntState, final K.e0_2 ninthIntState, final K.a0_2 fourthState, final K.e0_2 tenthIntState, final K.e0_2 eleventhIntState, final K.e0_2 twelfthIntState, final K.e0_2 thirteenthIntState, final K.e0_2 fourteenthIntState, final boolean thirdFlag, final String firstText, final boolean fourthFlag, final String secondText, final K.a0_2 fifthState, final K.a0_2 sixthState, final K.a0_2 seventhState, final K.e0_2 fifteenthIntState, final K.e0_2 sixteenthIntState, final K.e0_2 seventeenthIntState, final K.e0_2 eighteenthIntState, final K.e0_2 nineteenthIntState, final K.a0_2 eighthState, final K.a0_2 ninthState, final K.a0_2 tenthState, final LiveTvViewModel viewModel, final K.a0_2 eleventhState, final K.e0_2 twentiethIntState, final K.a0_2 twelfthState, final n4.d0_2[] jobs, final n4.A_2 scope, final K.e0_2 twentyFirstIntState, final K.a0_2 thirteenthState, final String thirdText, final K.a0_2 fourteenthState, final K.e0_2 twentySecondIntState, final K.a0_2 fifteenthState, final K.a0_2 sixteenthState, final K.M0_2 snapshotState, final K.a0_2 seventeenthState, final K.a0_2 eighteenthState, final K.a0_2 nineteenthState, final K.a0_2 twentiethState, final K.a0_2 twentyFirstState, final d4.a_2 callback) {
        this.skipRender = skipRender;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.sixthList = sixthList;
        this.seventhList = seventhList;
        this.eighthList = eighthList;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.firstState = firstState;
        this.firstIntState = firstIntState;
        this.secondIntState = secondIntState;
        this.ninthList = ninthList;
        this.thirdIntState = thirdIntState;
        this.fourthIntState = fourthIntState;
        this.secondState = secondState;
        this.fifthIntState = fifthIntState;
        this.sixthIntState = sixthIntState;
        this.thirdState = thirdState;
        this.seventhIntState = seventhIntState;
        this.eighthIntState = eighthIntState;
        this.ninthIntState = ninthIntState;
        this.fourthState = fourthState;
        this.tenthIntState = tenthIntState;
        this.eleventhIntState = eleventhIntState;
        this.twelfthIntState = twelfthIntState;
        this.thirteenthIntState = thirteenthIntState;
        this.fourteenthIntState = fourteenthIntState;
        this.thirdFlag = thirdFlag;
        this.firstText = firstText;
        this.fourthFlag = fourthFlag;
        this.secondText = secondText;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.fifteenthIntState = fifteenthIntState;
        this.sixteenthIntState = sixteenthIntState;
        this.seventeenthIntState = seventeenthIntState;
        this.eighteenthIntState = eighteenthIntState;
        this.nineteenthIntState = nineteenthIntState;
        this.eighthState = eighthState;
        this.ninthState = ninthState;
        this.tenthState = tenthState;
        this.viewModel = viewModel;
        this.eleventhState = eleventhState;
        this.twentiethIntState = twentiethIntState;
        this.twelfthState = twelfthState;
        this.jobs = jobs;
        this.scope = scope;
        this.twentyFirstIntState = twentyFirstIntState;
        this.thirteenthState = thirteenthState;
        this.thirdText = thirdText;
        this.fourteenthState = fourteenthState;
        this.twentySecondIntState = twentySecondIntState;
        this.fifteenthState = fifteenthState;
        this.sixteenthState = sixteenthState;
        this.snapshotState = snapshotState;
        this.seventeenthState = seventeenthState;
        this.eighteenthState = eighteenthState;
        this.nineteenthState = nineteenthState;
        this.twentiethState = twentiethState;
        this.twentyFirstState = twentyFirstState;
        this.callback = callback;
    }

    @Override
    public final Object b() {
        // Skipping only bypasses the render call; the return value below is the same on both
        // paths, so callers cannot tell them apart by result.
        if (!this.skipRender) {
            // Passes every field except skipRender in declaration order, inserting "USA SPORTS"
            // and "NOVA_LiveTvScreen" right after fifteenthState and appending 4 and null; adding
            // a field means placing it at the matching position here.
            LiveTvUtils.render(this.firstList, this.secondList, this.thirdList, this.fourthList, this.fifthList, this.sixthList, this.seventhList, this.eighthList, this.firstFlag, this.secondFlag, this.firstState, this.firstIntState, this.secondIntState, this.ninthList, this.thirdIntState, this.fourthIntState, this.secondState, this.fifthIntState, this.sixthIntState, this.thirdState, this.seventhIntState, this.eighthIntState, this.ninthIntState, this.fourthState, this.tenthIntState, this.eleventhIntState, this.twelfthIntState, this.thirteenthIntState, this.fourteenthIntState, this.thirdFlag, this.firstText, this.fourthFlag, this.secondText, this.fifthState, this.sixthState, this.seventhState, this.fifteenthIntState, this.sixteenthIntState, this.seventeenthIntState, this.eighteenthIntState, this.nineteenthIntState, this.eighthState, this.ninthState, this.tenthState, this.viewModel, this.eleventhState, this.twentiethIntState, this.twelfthState, this.jobs, this.scope, this.twentyFirstIntState, this.thirteenthState, this.thirdText, this.fourteenthState, this.twentySecondIntState, this.fifteenthState, "USA SPORTS", "NOVA_LiveTvScreen", this.sixteenthState, this.snapshotState, this.seventeenthState, this.eighteenthState, this.nineteenthState, this.twentiethState, this.twentyFirstState, this.callback, 4, null);
        }
        return Q3.o_2.a;
    }
}
