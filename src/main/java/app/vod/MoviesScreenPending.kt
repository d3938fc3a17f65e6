@file:JvmName("VodScreenKt")

package app.vod

// PENDING: the movies issue (16) writes MoviesScreen for real; this file goes when it lands.
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.catalog.VodItem
import app.metadata.CastMember

@Composable
fun MoviesScreen(movie: VodItem?, categoryId: String?, onBack: () -> Unit, onOpenActor: (CastMember) -> Unit) {
    Text("Movies")
}
