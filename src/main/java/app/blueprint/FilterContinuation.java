/*
 * Keeps the values ChannelIndexer.filter needs between its calls: two texts, a result set, a map,
 * a classifier reference, an iterator with its current text, a result list, a flag and a count.
 */
package app.blueprint;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

// Continuation state for ChannelIndexer.filter.
public final class FilterContinuation extends W3.c_2 {
    public ChannelIndexer receiver;
    public String firstText;
    public String secondText;
    public LinkedHashSet resultSet;
    public Map map;
    public ClassifierApi classifierApi;
    public List list;
    public Iterator iterator;
    public String currentText;
    public List resultList;
    public boolean flag;
    public int count;
    public Object result;
    public int label;
    public final ChannelIndexer indexer;

    public FilterContinuation(ChannelIndexer channelIndexer, W3.c_2 continuation) {
        super(continuation);
        this.indexer = channelIndexer;
    }

    @Override
    public final Object p(Object obj) {
        // Stores the received value and sets the sign bit of label. Then it calls filter again,
        // passing null or false for every argument except this object.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.indexer.filter(null, null, null, null, false, this);
    }
}
