/*
 * Holds the last received value and a label for ChannelIndexer.resolve.
 */
package app.blueprint;

// Continuation state for ChannelIndexer.resolve.
public final class ResolveContinuation extends W3.c_2 {
    public Object result;
    public int label;
    public final ChannelIndexer indexer;

    public ResolveContinuation(ChannelIndexer channelIndexer, W3.c_2 continuation) {
        super(continuation);
        this.indexer = channelIndexer;
    }

    @Override
    public final Object p(Object obj) {
        // Saves the value and sets the sign bit of label, then calls resolve again with this
        // object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.indexer.resolve(this);
    }
}
