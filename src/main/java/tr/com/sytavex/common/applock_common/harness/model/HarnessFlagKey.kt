/*
 * Each subclass pairs a flag name with a default of one fixed value type. Because T is declared
 * out, a key of any subclass can be passed wherever a HarnessFlagKey<Any> is expected.
 */
package tr.com.sytavex.common.applock_common.harness.model

sealed class HarnessFlagKey<out T : Any>(
    val name: String,
    val default: T,
) {
    class Bool(name: String, default: Boolean) : HarnessFlagKey<Boolean>(name, default)
    class Integer(name: String, default: Int) : HarnessFlagKey<Int>(name, default)
    class LongInt(name: String, default: Long) : HarnessFlagKey<Long>(name, default)
    class Decimal(name: String, default: Double) : HarnessFlagKey<Double>(name, default)
    class Text(name: String, default: String) : HarnessFlagKey<String>(name, default)
    /**
     * T is erased at runtime, so `clazz` keeps its class.
     */
    class JsonObject<T : Any>(name: String, default: T, val clazz: Class<T>) : HarnessFlagKey<T>(name, default)
}
