// Stand-in for kotlinx.serialization.internal.ObjectSerializer (internal to
// kotlinx-serialization-core), with only the member ads.dispatch.LambdaDispatcher reads.
package singleton

class SingletonSerializer(val classAnnotations: List<Annotation>)
