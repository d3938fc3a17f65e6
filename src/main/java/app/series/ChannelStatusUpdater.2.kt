// ChannelStatusUpdater's variants 0 and 1 (series and screen item lists), moved here unchanged: the
// collectors they call are absent and no built caller uses these variants. This file stays on
// build/left-out.txt.
            0 -> {
                // Collection runs on the Default dispatcher; only the assignment returns to the
                // caller's context.
                val list = withContext(Dispatchers.Default) { collectSeriesItems(source) }
                target.value = list
            }
            1 -> {
                val list = withContext(Dispatchers.Default) { collectScreenItems(source) }
                target.value = list
            }
