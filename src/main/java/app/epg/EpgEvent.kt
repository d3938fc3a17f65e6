package app.epg

/**
 * One programme of a channel's guide as the live-TV screen holds it. channelId, streamId and
 * playUrl name the channel the event plays from (its replay source); start and end are the
 * clock texts shown beside the title.
 */
data class EpgEvent(
    val title: String,
    val start: String,
    val end: String,
    val startMillis: Long,
    val endMillis: Long,
    val isNow: Boolean = false,
    val channelId: String? = null,
    val streamId: String? = null,
    val channelName: String? = null,
    val playUrl: String? = null,
    val containerExtension: String? = null,
)
