package app.activityresult

import result.ImmediateResult

import android.content.Intent

import androidx.fragment.app.t_2

abstract class ActivityResultContract<in I, O> {

    abstract fun createIntent(context: t_2, input: I): Intent

    abstract fun parseResult(intent: Intent?, resultCode: Int): O

    /**
     * Returning null means there is no immediate result, so callers launch createIntent and wait
     * for parseResult.
     */
    @Suppress("UNUSED_PARAMETER")
    public open fun getSynchronousResult(
        context: t_2,
        input: I
    ): ImmediateResult<O>? {
        return null
    }
}
