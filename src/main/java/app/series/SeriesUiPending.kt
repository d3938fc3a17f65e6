package app.series

// PENDING: the series issue (18) writes SeriesUi for real; this file goes when it lands.
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.catalog2.SeriesItem
import app.metadata.CastMember

object SeriesUi {
    @JvmField
    val cacheLock = Any()

    @JvmStatic
    @Composable
    fun SeriesScreen(series: SeriesItem?, categoryId: String?, onBack: () -> Unit, onOpenActor: (CastMember) -> Unit) {
        Text("Series")
    }
}
