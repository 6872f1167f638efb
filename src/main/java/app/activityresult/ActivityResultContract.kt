package app.activityresult

import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

abstract class ActivityResultContract<in I, O> {

    abstract fun createIntent(context: Context, input: I): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Returning null means there is no immediate result, so callers launch createIntent and wait
     * for parseResult.
     */
    @Suppress("UNUSED_PARAMETER")
    public open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? {
        return null
    }
}
