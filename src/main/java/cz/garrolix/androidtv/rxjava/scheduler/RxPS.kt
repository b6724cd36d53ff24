package cz.garrolix.androidtv.rxjava.scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong

/**
 * Rx priority schedulers: one worker thread runs all queued work, waiting HIGH work before LOW,
 * and work of the same priority in the order it was queued.
 */
object RxPS {

    private val sequence = AtomicLong()

    private class Task(val priority: Priority, val runnable: Runnable) : Runnable, Comparable<Task> {
        private val order = sequence.getAndIncrement()
        override fun run() = runnable.run()
        override fun compareTo(other: Task): Int =
                compareValuesBy(this, other, { it.priority }, { it.order })
    }

    private val executor = ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, PriorityBlockingQueue<Runnable>()) { r ->
        Thread(r, "epg").apply { isDaemon = true }
    }

    private val schedulers = Priority.values().associate { priority ->
        priority to Schedulers.from(Executor { executor.execute(Task(priority, it)) })
    }

    operator fun get(priority: Priority): Scheduler = schedulers.getValue(priority)
}
