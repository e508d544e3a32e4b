/*
 * Passes Retrofit request and response body conversion to the kotlinx serialization converter,
 * using the Json held in converterConfig.delegate and the media type passed in as json. Each call
 * builds a new converter factory from them and returns its converter for the given type.
 */
package app.retrofit.serial

import app.dispatch7.DelegateHandler
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.lang.reflect.Type
import okhttp3.MediaType

internal class SerializationConverterFactory(
    private val json: MediaType,
    private val converterConfig: DelegateHandler,
) : Converter.Factory() {

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {

        // serializer(type) throws SerializationException when no serializer exists for type, so
        // such a type fails here.
        val serializer = (converterConfig.delegate as Json).serializersModule.serializer(type)

        // The !! turns a null converter into a NullPointerException instead of returning it.
        return converterConfig.delegate.asConverterFactory(json)
            .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)!!
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {

        val serializer = (converterConfig.delegate as Json).serializersModule.serializer(type)

        return converterConfig.delegate.asConverterFactory(json)
            .responseBodyConverter(type, annotations, retrofit)!!
    }
}
