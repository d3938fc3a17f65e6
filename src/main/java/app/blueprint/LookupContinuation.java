/*
 * Keeps the receiver, a text and the last received value for ChannelIndexer.lookup.
 */
package app.blueprint;

// Continuation state for ChannelIndexer.lookup.
public final class LookupContinuation extends W3.c_2 {
    public ChannelIndexer receiver;
    public String text;
    public Object result;
    public int label;
    public final ChannelIndexer indexer;

    public LookupContinuation(ChannelIndexer channelIndexer, W3.c_2 continuation) {
        super(continuation);
        this.indexer = channelIndexer;
    }

    @Override
    public final Object p(Object obj) {
        // Records the value and sets the sign bit of label, then calls lookup again with a null
        // text and this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.indexer.lookup(null, this);
    }
}
