package result

import androidx.activity.result.contract.ActivityResultContract

typealias ImmediateResult<T> = ActivityResultContract.SynchronousResult<T>
