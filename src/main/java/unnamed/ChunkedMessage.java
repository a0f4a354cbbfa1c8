/*
 * Protobuf-style message whose known content is a repeated bytes field, number 2, held as an array
 * of chunks; further output comes from the ExtendableProto base. writeTo, computeSerializedSize,
 * equals and hashCode all skip null chunk entries, so two arrays that differ only in null slots
 * serialize, compare and hash the same. clone copies the outer array only.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ChunkedMessage extends ExtendableProto implements Cloneable {
   /**
    * Starts as the shared EMPTY_CHUNKS array. Null and empty arrays are both treated as having no
    * chunks.
    */
   public byte[][] chunks = ProtoConstants.EMPTY_CHUNKS;

   public ChunkedMessage() {
      this.unknownFields = null;
      this.cachedSize = -1;
   }

   @Override
   public final void writeTo(ProtoWriter output) throws IOException {
      byte[] empty = ProtoConstants.EMPTY_BYTES;
      if (!Arrays.equals(empty, empty)) {
         output.writeBytes(1, empty);
      }

      byte[][] chunks = this.chunks;
      if (chunks != null && chunks.length > 0) {
         int index = 0;

         while(true) {
            byte[][] current = this.chunks;
            if (index >= current.length) {
               break;
            }

            byte[] chunk = current[index];
            // Null entries are not written, so they do not survive a write and read back.
            if (chunk != null) {
               output.writeBytes(2, chunk);
            }

            ++index;
         }
      }

      // The base class's output is written after the chunks.
      super.writeTo(output);
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ChunkedMessage)) {
         return false;
      } else {
         ChunkedMessage message = (ChunkedMessage)other;
         byte[] empty = ProtoConstants.EMPTY_BYTES;
         if (!Arrays.equals(empty, empty)) {
            return false;
         }

         byte[][] chunks = this.chunks;
         byte[][] otherChunks = message.chunks;
         int length = chunks == null ? 0 : chunks.length;
         int otherLength = otherChunks == null ? 0 : otherChunks.length;
         int index = 0;
         int otherIndex = 0;
         boolean chunksEqual;

         // Null entries are skipped; the remaining chunks must match in order.
         while(true) {
            while(index < length && chunks[index] == null) {
               ++index;
            }

            while(otherIndex < otherLength && otherChunks[otherIndex] == null) {
               ++otherIndex;
            }

            boolean ended = index >= length;
            boolean otherEnded = otherIndex >= otherLength;
            if (ended && otherEnded) {
               chunksEqual = true;
               break;
            }

            // The messages differ if only one side has chunks left or if the current pair differs
            // in content. For example, [a, null, b] equals [a, b] but not [a].
            if (ended != otherEnded || !Arrays.equals(chunks[index], otherChunks[otherIndex])) {
               chunksEqual = false;
               break;
            }

            ++index;
            ++otherIndex;
         }

         if (!chunksEqual) {
            return false;
         }

         FieldStore unknownFields = this.unknownFields;
         // Unknown fields match when both sides are null or empty; otherwise a non-empty set must
         // equal the other side's.
         if (unknownFields != null && !unknownFields.isEmpty()) {
            return this.unknownFields.equals(message.unknownFields);
         }

         unknownFields = message.unknownFields;
         return unknownFields == null || unknownFields.isEmpty();
      }
   }

   @Override
   public final int hashCode() {
      // Seeds the hash from the class name as (h + 527) * 31 and mixes in fixed values, so only
      // the chunk contents and unknown fields differ between instances.
      int result = (ChunkedMessage.class.getName().hashCode() + 527) * 31;
      result = (Arrays.hashCode(ProtoConstants.EMPTY_BYTES) + result) * 31;
      result = (result + 0) * 31;
      byte[][] chunks = this.chunks;
      int length = chunks == null ? 0 : chunks.length;
      int chunksHash = 0;

      for(int index = 0; index < length; ++index) {
         byte[] chunk = chunks[index];
         if (chunk != null) {
            // Only non-null chunks are folded in, which keeps the hash consistent with equals,
            // since equals ignores nulls too.
            chunksHash = chunksHash * 31 + Arrays.hashCode(chunk);
         }
      }

      FieldStore unknownFields = this.unknownFields;
      int unknownHash;
      if (unknownFields != null && !unknownFields.isEmpty()) {
         unknownHash = this.unknownFields.hashCode();
      } else {
         unknownHash = 0;
      }

      return ((result + chunksHash) * 31 + 1237) * 31 + unknownHash;
   }

   @Override
   public final int computeSerializedSize() {
      int superSize = super.computeSerializedSize();
      byte[] empty = ProtoConstants.EMPTY_BYTES;
      int size;
      if (!Arrays.equals(empty, empty)) {
         size = ProtoWriter.computeBytesSize(1, empty) + superSize;
      } else {
         size = superSize;
      }

      byte[][] chunks = this.chunks;
      if (chunks != null && chunks.length > 0) {
         int dataSize = 0;
         int count = 0;

         for(int index = 0; index < this.chunks.length; ++index) {
            byte[] chunk = this.chunks[index];
            if (chunk != null) {
               ++count;
               // Each non-null chunk costs a varint length prefix plus its bytes. For example, a
               // 200-byte chunk takes 2 + 200 bytes because 200 is above 127.
               dataSize += ProtoWriter.computeVarintSize(chunk.length) + chunk.length;
            }
         }

         // Adds one tag byte per chunk. Chunks of 3 and 200 bytes give (1 + 3) + (2 + 200) + 2 =
         // 208 bytes on top of size.
         return size + dataSize + count * 1;
      }

      return size;
   }

   @Override
   public final BaseProto copyMessage() throws CloneNotSupportedException {
      return (ChunkedMessage)this.clone();
   }

   @Override
   public final ExtendableProto copyExtendable() throws CloneNotSupportedException {
      return (ChunkedMessage)this.clone();
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      ChunkedMessage copy;
      try {
         // Copies through the base class, which turns a CloneNotSupportedException into an
         // AssertionError.
         copy = (ChunkedMessage)super.copyExtendable();
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }

      byte[][] chunks = this.chunks;
      if (chunks != null && chunks.length > 0) {
         // Array clone is shallow: the copy gets a new outer array but shares the same chunk byte
         // arrays.
         copy.chunks = (byte[][])chunks.clone();
      }

      return copy;
   }
}
