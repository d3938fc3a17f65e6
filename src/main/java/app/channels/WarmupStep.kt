/*
 * Calls cacheValid and then loadCategories on the view model, in that order.
 */
package app.channels

class WarmupStep(
    private val controller: LiveTvViewModel
) {

    suspend operator fun invoke() {
        controller.cacheValid()
        controller.loadCategories()
    }
}
