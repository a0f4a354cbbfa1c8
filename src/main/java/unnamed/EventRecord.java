/*
 * Value object for a named, timestamped event with a parameter map, whose equals, hashCode and
 * toString use all three fields. The constructor copies the caller's map into its own HashMap, so
 * later changes to the caller's map are not seen. The name field is not final.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class EventRecord {
   public final Map params;
   public String name;
   public final long timestamp;

   public EventRecord(String name, long timestamp, Map params) {
      this.name = name;
      this.timestamp = timestamp;
      // A null params argument yields an empty map, so equals, hashCode and toString can use
      // params without a null check.
      this.params = new HashMap();
      if (params != null) {
         this.params.putAll(params);
      }

   }

   @Override
   public final EventRecord clone() {
      // The constructor copies the map again, so the clone shares no map object with this record;
      // the map's values themselves are shared.
      return new EventRecord(this.name, this.timestamp, new HashMap(this.params));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EventRecord)) {
         return false;
      } else {
         EventRecord record = (EventRecord)other;
         if (this.timestamp != record.timestamp) {
            return false;
         } else {
            // Dereferences name without a null check, so a record with a null name throws here and
            // in hashCode.
            return !this.name.equals(record.name) ? false : this.params.equals(record.params);
         }
      }
   }

   @Override
   public final int hashCode() {
      int nameHash = this.name.hashCode();
      long timestamp = this.timestamp;
      // Folds the 64-bit timestamp into an int by XORing its high and low halves.
      return (nameHash * 31 + (int)(timestamp ^ timestamp >>> 32)) * 31 + this.params.hashCode();
   }

   @Override
   public final String toString() {
      String name = this.name;
      long timestamp = this.timestamp;
      String params = this.params.toString();
      StringBuilder builder = new StringBuilder();
      builder.append("Event{name='");
      builder.append(name);
      builder.append('\'');
      builder.append(", timestamp=");
      builder.append(timestamp);
      builder.append(", params=");
      builder.append(params);
      builder.append("}");
      return builder.toString();
   }
}
