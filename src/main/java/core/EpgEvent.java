package core;

/** An EPG event as the mini-EPG day lists sort it: by start time, or by rank. */
public final class EpgEvent {
    public final long startAt;
    public final int rank;

    public EpgEvent(long startAt, int rank) {
        this.startAt = startAt;
        this.rank = rank;
    }
}
