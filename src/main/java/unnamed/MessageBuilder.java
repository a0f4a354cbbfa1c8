/*
 * Mutable builder over a PayloadEntry message created in the constructor. Each setter, clearer,
 * adder or remover calls ensureMutable first, then hands the cast message to the matching static
 * PayloadEntry method and, apart from clearOwner, returns this so calls can be chained. The
 * getters skip ensureMutable and read straight from the current message. Nested builders passed to
 * setItem, addItem and addEntry are built at the moment of the call, and the list getters return
 * read-only views.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class MessageBuilder extends ProtoBuilderBase implements ProtoMessageOrBuilder {
  /**
   * message, inherited from ProtoBuilderBase, starts as a new PayloadEntry, which every
   * (PayloadEntry) cast below relies on.
   */
  public MessageBuilder() {
    super(PayloadEntry.newEntry());
  }

  public final MessageBuilder setKey(String value) {
    // Every mutator calls ensureMutable before touching message, and a new mutator must keep that
    // order.
    ensureMutable();
    // The value goes to PayloadEntry as given; this builder does no null or range checks of its
    // own.
    PayloadEntry.setKey((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearKey() {
    ensureMutable();
    PayloadEntry.clearKey((PayloadEntry) message);
    return this;
  }

  public final MessageBuilder setTimestamp(long value) {
    ensureMutable();
    PayloadEntry.setTimestamp((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearTimestamp() {
    ensureMutable();
    PayloadEntry.clearTimestamp((PayloadEntry) message);
    return this;
  }

  public final MessageBuilder setAccount(String value) {
    ensureMutable();
    PayloadEntry.setAccount((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearAccount() {
    ensureMutable();
    PayloadEntry.clearAccount((PayloadEntry) message);
    return this;
  }

  public final MessageBuilder clearPayload() {
    ensureMutable();
    PayloadEntry.clearPayload((PayloadEntry) message);
    return this;
  }

  // Always ends in a NullPointerException.
  public final MessageBuilder clearOwner() {
    ensureMutable();
    PayloadEntry message = (PayloadEntry) this.message;
    int defaultInstance = PayloadEntry.DEFAULT_INSTANCE;
    throw null;
  }

  public final MessageBuilder clearLevel() {
    ensureMutable();
    PayloadEntry.clearLevel((PayloadEntry) message);
    return this;
  }

  public final MessageBuilder setSize(long value) {
    ensureMutable();
    PayloadEntry.setSize((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setOffset(long value) {
    ensureMutable();
    PayloadEntry.setOffset((PayloadEntry) message, value);
    return this;
  }

  /**
   * item.build() is called during this call, and a result that is not an ItemListMessage2 throws
   * ClassCastException before PayloadEntry.setItem runs; index is forwarded unchecked.
   */
  public final MessageBuilder setItem(int index, ItemListBuilder item) {
    ensureMutable();
    PayloadEntry.setItem((PayloadEntry) message, index, (ItemListMessage2) item.build());
    return this;
  }

  public final MessageBuilder setLabel(String value) {
    ensureMutable();
    PayloadEntry.setLabel((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setUrl(String value) {
    ensureMutable();
    PayloadEntry.setUrl((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setCount(long value) {
    ensureMutable();
    PayloadEntry.setCount((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setHost(String value) {
    ensureMutable();
    PayloadEntry.setHost((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setEnabled(boolean enabled) {
    ensureMutable();
    PayloadEntry.setEnabled((PayloadEntry) message, enabled);
    return this;
  }

  public final MessageBuilder setPrefix(String value) {
    ensureMutable();
    PayloadEntry.setPrefix((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearFlag() {
    ensureMutable();
    PayloadEntry.clearFlag((PayloadEntry) message);
    return this;
  }

  /**
   * Getters call no ensureMutable, since reading leaves the message unchanged.
   */
  public final int getCount() {
    return ((PayloadEntry) message).getCount();
  }

  public final MessageBuilder setDuration(long value) {
    ensureMutable();
    PayloadEntry.setDuration((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setDeadline(long value) {
    ensureMutable();
    PayloadEntry.setDeadline((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearName() {
    ensureMutable();
    PayloadEntry.clearName((PayloadEntry) message);
    return this;
  }

  public final MessageBuilder setLocale(String value) {
    ensureMutable();
    PayloadEntry.setLocale((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setPriority(int value) {
    ensureMutable();
    PayloadEntry.setPriority((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setVisible(boolean enabled) {
    ensureMutable();
    PayloadEntry.setVisible((PayloadEntry) message, enabled);
    return this;
  }

  public final MessageBuilder setToken(String value) {
    ensureMutable();
    PayloadEntry.setToken((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setModifiedTime(long value) {
    ensureMutable();
    PayloadEntry.setModifiedTime((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setCreatedTime(long value) {
    ensureMutable();
    PayloadEntry.setCreatedTime((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setKind(int value) {
    ensureMutable();
    PayloadEntry.setKind((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder setRevision(long value) {
    ensureMutable();
    PayloadEntry.setRevision((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearEnabled() {
    ensureMutable();
    PayloadEntry.clearEnabled((PayloadEntry) message);
    return this;
  }

  /**
   * index is forwarded as given; any bounds handling is up to PayloadEntry.setItemAt.
   */
  public final MessageBuilder setItemAt(int index, ItemMessage item) {
    ensureMutable();
    PayloadEntry.setItemAt((PayloadEntry) message, index, item);
    return this;
  }

  public final MessageBuilder setDescription(String value) {
    ensureMutable();
    PayloadEntry.setDescription((PayloadEntry) message, value);
    return this;
  }

  /**
   * getItemAt returns an ItemMessage, the type setItemAt and addEntry take, whereas getItem
   * returns an ItemListMessage2, the type setItem and addItem store.
   */
  public final ItemMessage getItemAt(int index) {
    return ((PayloadEntry) message).getItemAt(index);
  }

  public final String getTitle() {
    return ((PayloadEntry) message).getTitle();
  }

  public final String getLabel() {
    return ((PayloadEntry) message).getLabel();
  }

  /**
   * The wrapper is read-only, so changes to items go through addItem, addAllItems, replaceItems,
   * removeItem and clearItems; the raw List type gives no element type checks at compile time.
   */
  public final List getItemsList() {
    return Collections.unmodifiableList(((PayloadEntry) message).getItemsList());
  }

  /**
   * Same read-only wrapping for entries, which this builder changes through addEntry and
   * addAllEntries.
   */
  public final List getEntriesList() {
    return Collections.unmodifiableList(((PayloadEntry) message).getEntriesList());
  }

  public final int getKind() {
    return ((PayloadEntry) message).getKind();
  }

  public final long getSize() {
    return ((PayloadEntry) message).getSize();
  }

  public final MessageBuilder removeItem(int index) {
    ensureMutable();
    PayloadEntry.removeItem((PayloadEntry) message, index);
    return this;
  }

  public final long getModifiedTime() {
    return ((PayloadEntry) message).getModifiedTime();
  }

  public final MessageBuilder setMode(int value) {
    ensureMutable();
    PayloadEntry.setMode((PayloadEntry) message, value);
    return this;
  }

  public final ItemListMessage2 getItem(int index) {
    return ((PayloadEntry) message).getItem(index);
  }

  public final MessageBuilder setOwner(String value) {
    ensureMutable();
    PayloadEntry.setOwner((PayloadEntry) message, value);
    return this;
  }

  /**
   * values is a raw Iterable passed through whole; its elements are not checked or cast here,
   * unlike addItem, which casts the built item.
   */
  public final MessageBuilder addAllItems(Iterable values) {
    ensureMutable();
    PayloadEntry.addAllItems((PayloadEntry) message, values);
    return this;
  }

  public final MessageBuilder setNote(String value) {
    ensureMutable();
    PayloadEntry.setNote((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder addAllEntries(Iterable values) {
    ensureMutable();
    PayloadEntry.addAllEntries((PayloadEntry) message, values);
    return this;
  }

  /**
   * Unlike addAllItems, this routes to PayloadEntry.replaceItems; what either keeps of the
   * existing list is decided there.
   */
  public final MessageBuilder replaceItems(Iterable values) {
    ensureMutable();
    PayloadEntry.replaceItems((PayloadEntry) message, values);
    return this;
  }

  public final MessageBuilder setScope(String value) {
    ensureMutable();
    PayloadEntry.setScope((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder addItem(ItemListBuilder item) {
    ensureMutable();
    PayloadEntry.addItem((PayloadEntry) message, (ItemListMessage2) item.build());
    return this;
  }

  public final MessageBuilder setHash(String value) {
    ensureMutable();
    PayloadEntry.setHash((PayloadEntry) message, value);
    return this;
  }

  /**
   * Builds the ItemBuilder during this call and casts the result to ItemMessage, so a builder
   * producing another type throws ClassCastException; the other overload takes a finished
   * ItemMessage.
   */
  public final MessageBuilder addEntry(ItemBuilder builder) {
    ensureMutable();
    PayloadEntry.addEntry((PayloadEntry) message, (ItemMessage) builder.build());
    return this;
  }

  public final MessageBuilder addEntry(ItemMessage item) {
    ensureMutable();
    PayloadEntry.addEntry((PayloadEntry) message, item);
    return this;
  }

  public final MessageBuilder setId(String value) {
    ensureMutable();
    PayloadEntry.setId((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearHash() {
    ensureMutable();
    PayloadEntry.clearHash((PayloadEntry) message);
    return this;
  }

  public final MessageBuilder setFlags(int value) {
    ensureMutable();
    PayloadEntry.setFlags((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearItems() {
    ensureMutable();
    PayloadEntry.clearItems((PayloadEntry) message);
    return this;
  }

  public final MessageBuilder setVersion(int value) {
    ensureMutable();
    PayloadEntry.setVersion((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearLabel() {
    ensureMutable();
    PayloadEntry.clearLabel((PayloadEntry) message);
    return this;
  }

  public final MessageBuilder setLength(long value) {
    ensureMutable();
    PayloadEntry.setLength((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearMode() {
    ensureMutable();
    PayloadEntry.clearMode((PayloadEntry) message);
    return this;
  }

  public final MessageBuilder setTime(long value) {
    ensureMutable();
    PayloadEntry.setTime((PayloadEntry) message, value);
    return this;
  }

  public final MessageBuilder clearKind() {
    ensureMutable();
    PayloadEntry.clearKind((PayloadEntry) message);
    return this;
  }

  public final MessageBuilder clearRevision() {
    ensureMutable();
    PayloadEntry.clearRevision((PayloadEntry) message);
    return this;
  }

  /**
   * The marker is ignored; this constructor starts from a new PayloadEntry just like the
   * no-argument one.
   */
  public MessageBuilder(BuilderMarker marker) {
    super(PayloadEntry.newEntry());
  }
}
