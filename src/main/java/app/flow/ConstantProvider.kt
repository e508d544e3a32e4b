/*
 * A singleton function object that returns the shared ConstantHolder on every call.
 */
package app.flow

internal object ConstantProvider : () -> Any {
  override fun invoke(): Any {
    return ConstantHolder
  }
}
