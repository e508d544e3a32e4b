/*
 * Holds top-level helpers: building a request from a URL string, wrapping interceptors in a group,
 * deriving a split name from an APK file name, copying one request builder into another, and
 * decoding a chunked mesh container. parseCompressedData either inflates the input into a scratch
 * buffer or uses it as it is, then walks size-prefixed chunks. For each matching chunk it reads a
 * vertex table and hands one bit reader first to decodeVertices and then to decodeSubMeshes, so
 * their order matters because both advance the same reader. Any failed bound check makes the whole
 * parse return null.
 */
package app.media2

import C8.z_2
import H0.c_2
import W2.f_2
import interceptor.Interceptor
import interceptor.InterceptorGroup
import interceptor.Interceptors
import io.bidmachine.b0_2
import java.io.File
import java.util.ArrayList
import java.util.zip.Inflater
import q9.p_2
import q9.v_2
import s0.b_2
import s9.d_2
import wl.A_2
import wl.B_2
import wl.F_2

const val TYPE_UNKNOWN = 0

const val FLAGS_NONE = 0

fun requestFromUrl(urlString: String): F_2 {
    // The builder gets the URL through B_2.b before b() builds the request.
    val builder = A_2()
    B_2.b(builder, urlString)
    return builder.b()
}

fun ofInterceptors(vararg interceptors: Interceptors): InterceptorGroup {
    val group = InterceptorGroup(0)
    group.content = interceptors
    return group
}

fun ofSingle(interceptor: Interceptor): InterceptorGroup {
    val group = InterceptorGroup(2)
    group.content = interceptor
    return group
}

fun IoSplit(file: File): String {
    // Only .apk files are accepted
    require(file.name.endsWith(".apk")) { "Non-apk found in splits directory." }

    // The regex removes an optional underscore-and-digits suffix together with the extension, so
    // "base-de_2.apk" becomes "base-de".
    val regex = Regex("(_\\d+)?\\.apk") // Clipping the optional number suffix and the apk extension out

    val language = file.name.replaceFirst(regex, "")

    // For example, "base-de" becomes "config.de", "feature-hdpi" becomes "feature.config.hdpi",
    // and "feature-master" becomes "feature.config.master" and then "feature".
    return if (language == "base-master" || language == "base-main") "" else if (!(language.startsWith("base-"))) {
        language.replace("-", ".config.").replace(".config.master", "").replace(".config.main", "")
    } else {
        language.replace("base-", "config.")
    }
}

fun parseCompressedData(input: p_2): ArrayList<d_2>? {
    val chunks = ArrayList<d_2>()

    if (input.t() != 0) {
        return null
    }
    input.F(7)

    // The value from input.g() picks the branch: one value inflates raw deflate data into scratch,
    // another reads input in place, and any other value returns null.
    val decodedDictionary = when (input.g()) {
        1684433976 -> {

            val scratch = p_2()
            val inflater = Inflater(true)

            try {
                if (!v_2.z(input, scratch, inflater)) {
                    return null
                }
            } finally {
                // The inflater is ended in finally, so it is released on both success and failure.
                inflater.end()
            }

            scratch
        }
        1918990112 -> input
        else -> return null
    }

    var dimension = decodedDictionary.b
    val end = decodedDictionary.c
    while (dimension < end) {
        val newDimension = decodedDictionary.g() + dimension
        // Each chunk size must move the position strictly forward and stay within end, which stops
        // a zero, negative or overlong size from looping or overrunning.
        if (newDimension <= dimension || newDimension > end) {
            return null
        }

        val signature = decodedDictionary.g()
        // Chunks with any other signature are skipped whole by jumping to their end.
        if (signature != 1835365224) {
            decodedDictionary.E(newDimension)
            dimension = newDimension
            continue
        }

        // read mesh sizes
        val vertexNum = decodedDictionary.g()
        if (vertexNum < 0 || vertexNum > 10000) {
            return null
        }
        val vertices = FloatArray(vertexNum) { Float.fromBits(decodedDictionary.g()) }

        val triangleNum = decodedDictionary.g()
        if (triangleNum < 0 || triangleNum > 32000) {
            return null
        }

        val log = Math.log(2.0)
        // The index width is ceil(log2(vertexNum * 2)); for 100 vertices that is ceil(7.64) = 8
        // bits.
        val vertexBits = Math.ceil(Math.log(vertexNum * 2.0) / log).toInt()

        val data = decodedDictionary.a
        val resultBitsReader = z_2(data, data.size, 9, '\u0000')
        resultBitsReader.t(decodedDictionary.b * 8)

        val triangle = decodeVertices(triangleNum, vertexBits, resultBitsReader, vertices) ?: return null
        val subMeshes = decodeSubMeshes(resultBitsReader, triangleNum, log, triangle) ?: return null

        chunks.add(d_2(subMeshes))
        decodedDictionary.E(newDimension)
        dimension = newDimension
    }

    return chunks



}

// Reads five zigzag-encoded deltas per entry and resolves them against the vertex table
private fun decodeVertices(triangleNum: Int, vertexBits: Int, resultBitsReader: z_2, vertices: FloatArray): FloatArray? {
    val vertexCount = triangleNum * 5
    val triangle = FloatArray(vertexCount)

    val drr = IntArray(5)
    var tmppos = 0
    for (i in 0 until triangleNum) {
        for (j in 0 until 5) {
            val rt = resultBitsReader.i(vertexBits)
            val idx = (rt shr 1 xor -(rt and 1)) + drr[j]
            if (idx >= vertices.size || idx < 0) {
                return null
            }

            triangle[tmppos++] = vertices[idx]
            drr[j] = idx
        }
    }

    return triangle
}

private fun decodeSubMeshes(resultBitsReader: z_2, triangleNum: Int, log: Double, triangle: FloatArray): Array<f_2?>? {
    // read submeshes
    resultBitsReader.t((resultBitsReader.g() + 7) and 7.inv())
    val submeshCount = resultBitsReader.i(32)
    if (submeshCount < 0) {
        return null
    }
    val result = ArrayList<f_2?>()
    for (i in 0 until submeshCount) {
        val offset = resultBitsReader.i(8)
        val numMaterials = resultBitsReader.i(8)
        val vertexNum2 = resultBitsReader.i(32)
        if (vertexNum2 < 0 || vertexNum2 > 128000) {
            return null
        }

        val indexBits = Math.ceil(Math.log(triangleNum * 2.0) / log).toInt()
        val otri = FloatArray(vertexNum2 * 3)
        val ouv0c = FloatArray(vertexNum2 * 2)

        var id = 0
        for (j in 0 until vertexNum2) {
            val rt = resultBitsReader.i(indexBits)
            // Indices are zigzag deltas accumulated in id, and each must stay within 0 until
            // triangleNum.
            id += rt shr 1 xor -(rt and 1)
            if (id < 0 || id >= triangleNum) {
                return null
            }

            // Each output vertex splits a five-float entry: the first three floats go to otri and
            // the last two to ouv0c.
            otri[j * 3] = triangle[id * 5]
            otri[j * 3 + 1] = triangle[id * 5 + 1]
            otri[j * 3 + 2] = triangle[id * 5 + 2]
            ouv0c[j * 2] = triangle[id * 5 + 3]
            ouv0c[j * 2 + 1] = triangle[id * 5 + 4]
        }
        result.add(f_2(offset, otri, ouv0c, numMaterials, 2))
    }
    return result.toTypedArray()
}

fun A_2.copyRequest(url: A_2) {
    d = url.d
    a = url.a
    d(url.c)
    h = url.h
    e = url.e
    f = url.f
    // Unlike the other fields, i is not copied from url: a new object from b_2.a() is passed with
    // url.i to c_2.i, and j is built from that same object.
    val parameters = b_2.a()
    c_2.i(parameters, url.i)
    i = parameters
    j = b0_2(parameters)
    g = url.g
    b = url.b
}
