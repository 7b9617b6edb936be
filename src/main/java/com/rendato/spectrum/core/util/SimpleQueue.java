package com.rendato.spectrum.core.util;

/**
	Implements a simple FIFO (first in, first out) queue.
*/

public class SimpleQueue
{
	public static final int				DEFAULT_QUEUE_SIZE = 10;
	public static final int				DEFAULT_INCREMENT = 5;

	/**
	 * Circular buffer: head is the slot of the newest item, tail the slot before the oldest; head
	 * == tail means empty, so one slot always stays unused.
	 */
	private Object []					queue;
	private int							increment = DEFAULT_INCREMENT;
	private int							head = 0;
	private int							tail = 0;

	/**
		Creates a new queue of capacity DEFAULT_QUEUE_SIZE and an increment
		of DEFAULT_INCREMENT.
	*/
	public SimpleQueue()
	{
		this( DEFAULT_QUEUE_SIZE );
	}//end SimpleQueue
	
	/**
		Creates a new queue of capacity queueSize and an increment
		of DEFAULT_INCREMENT.
	*/
	public SimpleQueue( int queueSize )
	{
		this( queueSize, DEFAULT_INCREMENT );
	}//end SimpleQueue

	/**
		Creates a new queue of capacity queueSize and an increment
		of increment.
	*/
	public SimpleQueue( int queueSize, int increment )
	{
		// queueSize must be positive, or the modulo in enqueue divides by zero.
		queue = new Object[ queueSize ];
		setIncrement( increment );
	}//end SimpleQueue
		
	public synchronized void setIncrement( int increment )
	{
		this.increment = increment;
	}//end setIncrement

	public int getIncrement()
	{
		return( increment );
	}//end getIncrement

	private synchronized void setSize( int size )
	{
		Object []				newQueue = new Object[ size ];

		if( ( tail == ( queue.length - 1 ) ) || ( tail == 0 ) )
		{
			System.arraycopy( queue, 0, newQueue, 0, head + 1 );
		}//end if
		else
		{
			tail += 1;
			System.arraycopy( queue, tail, newQueue, 0, queue.length - tail );
			System.arraycopy( queue, 0, newQueue, queue.length - tail, head + 1 );
			head = head + ( queue.length - tail );
		}//end else

		// With tail at 0 the items keep their positions, so tail stays put
		if( tail != 0 )
			tail = newQueue.length - 1;
		queue = newQueue;
	}//end setSize
	
	public synchronized void enqueue( Object item )
	{
		// Full when head is just behind tail, wrap-around included; with 10 slots, nine items fill
		// it and the tenth grows it to 15.
		if( ( head == ( tail - 1 ) ) || ( ( head == queue.length - 1 ) && ( tail == 0 ) ) )
		{
			setSize( queue.length + increment );
		}//end if

		head = ++head % queue.length;
		queue[ head ] = item;

		// Wakes one thread blocked in dequeue.
		notify();
	}//end enqueue

	public synchronized Object dequeue()
	{
		try
		{
			while( head == tail )
			{
				wait();
			}//end while
		}//end try
		catch( InterruptedException e )
		{
			// Restores the interrupt flag; a null return then means interrupted, which callers
			// cannot tell from a queued null.
			Thread.currentThread().interrupt();
			return( null );
		}//end catch
		
		tail = ++tail % queue.length;

		return( queue[ tail ] );
	}//end dequeue

	/**
	 * Indices reset only; old references stay in the array until overwritten.
	 */
	public synchronized void empty()
	{
		head = 0;
		tail = 0;
	}//end empty
}//end SimpleQueue
