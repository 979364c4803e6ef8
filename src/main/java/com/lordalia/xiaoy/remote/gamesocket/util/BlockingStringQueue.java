package com.lordalia.xiaoy.remote.gamesocket.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Bounded queue between the senders and the socket writer thread. put waits while the queue is
 * full; after shutdown, put drops its item and returns, so no sender waits on a dead writer.
 */
public class BlockingStringQueue<T> {

    private final ArrayBlockingQueue<T> queue;
    private volatile boolean shutdown;

    public BlockingStringQueue(int capacity, boolean fair) {
        queue = new ArrayBlockingQueue<>(capacity, fair);
    }

    public void put(T item) throws InterruptedException {
        while (!shutdown) {
            if (queue.offer(item, 100, TimeUnit.MILLISECONDS)) {
                return;
            }
        }
    }

    /** The head of the queue, or null when it is empty. */
    public T remove() {
        return queue.poll();
    }

    public void clear() {
        queue.clear();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public void shutdown() {
        shutdown = true;
        queue.clear();
    }
}
