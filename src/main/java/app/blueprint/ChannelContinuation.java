/*
 * Keeps the values ChannelIndexer.indexChannels needs between its calls: a text, a source list, a
 * group map, eight lists, a reference, a state object, an index and the last received value. p
 * records what it receives and calls indexChannels again with this object.
 */
package app.blueprint;

import java.util.LinkedHashMap;
import java.util.List;

// Continuation state for ChannelIndexer.indexChannels.
public final class ChannelContinuation extends W3.c_2 {
    public int label;
    public ChannelIndexer receiver;
    public String text;
    public List sourceList;
    public LinkedHashMap groupMap;
    public List firstList;
    public List secondList;
    public List thirdList;
    public List fourthList;
    public List fifthList;
    public List sixthList;
    public List seventhList;
    public List eighthList;
    public e4.s_2 ref;
    public String currentText;
    public v4.f_2 state;
    public int index;
    public Object result;
    public final ChannelIndexer indexer;

    public ChannelContinuation(ChannelIndexer channelIndexer, W3.c_2 continuation) {
        super(continuation);
        this.indexer = channelIndexer;
    }

    @Override
    public final Object p(Object obj) {
        // The received value is kept in result, and the sign bit of label is set, before
        // indexChannels is called again with null and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.indexer.indexChannels(null, this);
    }
}
