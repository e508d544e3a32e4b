// Stand-in for kotlinx.serialization.internal.TripleSerializer (internal to
// kotlinx-serialization-core), with only the members ads.dispatch.LambdaDispatcher reads.
package serializers

import kotlinx.serialization.KSerializer

class TripleValueSerializer(
    val firstSerializer: KSerializer<*>,
    val secondSerializer: KSerializer<*>,
    val thirdSerializer: KSerializer<*>,
)
