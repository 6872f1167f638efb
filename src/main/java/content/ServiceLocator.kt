package content

import android.content.Context
import androidx.core.content.ContextCompat

object ServiceLocator {
    @JvmStatic
    fun <T : Any> get(context: Context, serviceClass: Class<T>): T =
        ContextCompat.getSystemService(context, serviceClass)!!
}
