package app.settings2

/** Reads the item at the given index and yields null; every [variant] behaves the same. */
class ItemIndexAccessor(
  val items: List<*>,
  val variant: Int,
) : Function1<Int, Any?> {
  public override operator fun invoke(index: Int): Any? {
    // The lookup still throws IndexOutOfBoundsException for an out-of-range index before null is
    // returned.
    this.items[index]
    return null
  }
}
