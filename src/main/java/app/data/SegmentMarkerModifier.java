package app.data;

/**
 * Modifier element that tags a child as a range marker; {@link ChildMeasurePolicy}
 * separates children by checking for it.
 */
public final class SegmentMarkerModifier implements W.m_2 {
    /**
     * Built from a range's start, end and its SegmentOverlay.
     */
    public final ChannelUiState segment;

    public SegmentMarkerModifier(ChannelUiState segment) {
        this.segment = segment;
    }
}
