/*
 * Runs a stored block as a one-shot suspending step that completes with dq4.a rather than with the
 * block's value. invoke builds a fresh instance for the caller's continuation and starts
 * invokeSuspend, which sets label to 1 before calling the block, so a later resume only passes the
 * result to p43.A and finishes.
 */
package app.obtetix.android.ui

import unnamed.dq4
import unnamed.gd4
import unnamed.hm1
import unnamed.kb1
import unnamed.lq0
import unnamed.p43
import unnamed.xo0

// Suspending wrapper that runs the given block once and completes with no value.
public class PlanScreenRunBlock(private val block: hm1, completion: xo0<Any?>?) : gd4(1, completion), hm1 {
    private var label = 0

    override fun create(completion: xo0<*>): xo0<dq4> {
        @Suppress("UNCHECKED_CAST")
        return PlanScreenRunBlock(block, completion as xo0<Any?>)
    }

    fun invoke(completion: xo0<*>): Any? {
        return (create(completion) as PlanScreenRunBlock).invokeSuspend(dq4.a)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (label) {
            0 -> {
                p43.A(result)
                label = 1
                val suspended = lq0.COROUTINE_SUSPENDED
                // A non-suspended result is discarded, and control falls through to return dq4.a.
                if (block.invoke(this) === suspended) {
                    return suspended
                }
            }
            1 -> p43.A(result)
            else -> {
                kb1.r("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return dq4.a
    }

    override fun invoke(o: Any?): Any? {
        return invoke(o as xo0<*>)
    }
}
