package app.text

/** Two titles match when they hold the same letters and digits, ignoring case, spaces and punctuation. */
fun titlesMatch(first: String, second: String): Boolean {
    val a = first.lowercase().filter { it.isLetterOrDigit() }
    return a.isNotEmpty() && a == second.lowercase().filter { it.isLetterOrDigit() }
}
