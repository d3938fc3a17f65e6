package app.live

import java.util.concurrent.ConcurrentHashMap

/** The countries the user has opened, which background indexing takes first. */
object BackgroundIndexer {
    val userCountries: MutableSet<String> = ConcurrentHashMap.newKeySet()
}
