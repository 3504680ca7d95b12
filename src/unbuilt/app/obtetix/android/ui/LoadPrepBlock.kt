/*
 * Runs a stored block as a one-shot suspending step: invoke builds a fresh instance for the
 * caller's continuation and starts invokeSuspend. In invokeSuspend, the label field moves from 0
 * to 1 before the block runs, so a later resume goes to the branch that returns the delivered
 * result rather than running the block a second time.
 */
package app.obtetix.android.ui

import unnamed.dq4
import unnamed.gd4
import unnamed.hm1
import unnamed.kb1
import unnamed.lq0
import unnamed.p43
import unnamed.xo0

// Suspending wrapper that runs the given block once and completes with its result.
public class LoadPrepBlock(private val block: hm1, completion: xo0<Any?>?) : gd4(1, completion), hm1 {
    private var label = 0

    override fun create(completion: xo0<*>): xo0<dq4> {
        @Suppress("UNCHECKED_CAST")
        return LoadPrepBlock(block, completion as xo0<Any?>)
    }

    /**
     * Works on a new copy from create, so this instance's label is never advanced by the call.
     */
    fun invoke(completion: xo0<*>): Any? {
        return (create(completion) as LoadPrepBlock).invokeSuspend(dq4.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                p43.A(result)
                label = 1
                val value = block.invoke(this)
                val suspended = lq0.COROUTINE_SUSPENDED
                // Any value other than the suspension marker is returned at once, so a block that
                // never suspends finishes in one call.
                if (value === suspended) {
                    return suspended
                }
                return value
            }
            1 -> {
                p43.A(result)
                return result
            }
            else -> {
                kb1.r("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }

    override fun invoke(o: Any?): Any? {
        return invoke(o as xo0<*>)
    }
}
