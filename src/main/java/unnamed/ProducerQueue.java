/*
 * Adds a producerIndex field to the single-producer single-consumer base queue, together with its
 * field offset.
 */
package unnamed;

public abstract class ProducerQueue<E> extends AbstractSpscQueue<E> {
   /**
    * The offset is looked up with the string "producerIndex", which must match the field's name
    * below.
    */
   public static final long PRODUCER_INDEX_OFFSET = UnsafeAccess.fieldOffset(ProducerQueue.class, "producerIndex");
   public long producerIndex;

   public ProducerQueue(int capacity) {
      super(capacity);
   }
}
