/*
 * Checks SimpleQueue for first-in first-out order, blocking and clearing. The first two tests push
 * more items than the small constructor arguments and check that order survives, the second while
 * items are also being removed. dequeue must block until another thread enqueues, and must return
 * null when the waiting thread is interrupted.
 */
package com.rendato.spectrum.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class SimpleQueueTest {

    @Test
    public void keepsOrderWhileGrowing() {
        SimpleQueue queue = new SimpleQueue(3, 2);
        for (int item = 0; item < 20; item++) {
            queue.enqueue(item);
        }
        for (int item = 0; item < 20; item++) {
            assertEquals(item, queue.dequeue());
        }
    }

    @Test
    public void keepsOrderWhenGrowingAroundTheEnd() {
        SimpleQueue queue = new SimpleQueue(4, 1);
        int next = 0;
        for (int round = 0; round < 6; round++) {
            // Two in, one out: the items wrap around the array before it grows
            queue.enqueue(2 * round);
            queue.enqueue(2 * round + 1);
            assertEquals(next++, queue.dequeue());
        }
        // Each round adds two items and removes one, so after six rounds items 6 to 11 are still
        // queued and must come out in order here.
        while (next < 12) {
            assertEquals(next++, queue.dequeue());
        }
    }

    @Test
    public void dequeueWaitsForAnotherThread() throws InterruptedException {
        SimpleQueue queue = new SimpleQueue();
        Thread producer = new Thread(() -> {
            try {
                Thread.sleep(100);
            } catch (InterruptedException except) {
                return;
            }
            queue.enqueue("late");
        });
        producer.start();
        // The main thread blocks here until the producer enqueues, about 100 ms later.
        assertEquals("late", queue.dequeue());
        producer.join();

        // Sets the interrupt flag before dequeue is called on the now empty queue, so the wait
        // ends at once with null instead of blocking.
        Thread.currentThread().interrupt();
        assertNull("an interrupted wait gives null", queue.dequeue());
    }

    @Test
    public void emptyDropsAllItems() {
        SimpleQueue queue = new SimpleQueue();
        queue.enqueue("a");
        queue.enqueue("b");
        // empty removes a and b, so the next dequeue returns c.
        queue.empty();
        queue.enqueue("c");
        assertEquals("c", queue.dequeue());
    }
}
