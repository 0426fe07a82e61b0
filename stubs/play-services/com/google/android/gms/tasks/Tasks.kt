// Stand-in for Google Play services' tasks: every task here is already finished with its result.
package com.google.android.gms.tasks

class Task<TResult>(internal val result: TResult)

object Tasks {

    @JvmStatic
    fun <TResult> await(task: Task<TResult>): TResult = task.result
}
