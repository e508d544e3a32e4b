/*
 * Measures how widely the values in four parallel integer arrays spread and reports only the most
 * spread-out one. SD sums each array to get its mean, sums the squared distances from that mean,
 * then takes square roots. All intermediate values live in fields, so two threads must not call SD
 * on one instance at the same time.
 */
package tr.com.sytavex.grooz.cleaner.features.blurry.data.utils

import kotlin.math.pow
import kotlin.math.sqrt

class StandartDeviation {

    private var mean = 0.0
    private var mean1 = 0.0
    private var mean2 = 0.0
    private var mean3 = 0.0
    private var res = 0.0
    private var res1 = 0.0
    private var res2 = 0.0
    private var res3 = 0.0
    private var varianceArr = 0.0
    private var varianceArr1 = 0.0
    private var varianceArr2 = 0.0
    private var varianceArr3 = 0.0
    private var standardDeviation = 0.0
    private var standardDeviation1 = 0.0
    private var standardDeviation2 = 0.0
    private var standardDeviation3 = 0.0
    private var sum = 0.0
    private var sum1 = 0.0
    private var sum2 = 0.0
    private var sum3 = 0.0
    private val doubleList: ArrayList<Double> = ArrayList()

    // Returns the largest of the four channels' standard deviations, scaled down by 10000.
    // All channels are walked and averaged over the length of the first array.
    fun SD(arr: IntArray, arr1: IntArray, arr2: IntArray, arr3: IntArray): Double {
        // The fields keep their values between calls, so without this reset a second call would
        // add onto the first call's sums.
        sum = 0.0; sum1 = 0.0; sum2 = 0.0; sum3 = 0.0
        standardDeviation = 0.0; standardDeviation1 = 0.0; standardDeviation2 = 0.0; standardDeviation3 = 0.0
        // If arr1, arr2 or arr3 is shorter than arr, this throws an index error; extra values at
        // the end of a longer array are ignored.
        for (num in arr.indices) {
            sum += arr[num].toDouble()
            sum1 += arr1[num].toDouble()
            sum2 += arr2[num].toDouble()
            sum3 += arr3[num].toDouble()
        }
        // An empty arr gives 0.0 / 0.0, which is NaN, and that NaN carries through to the returned
        // value.
        mean = sum / arr.size.toDouble()
        mean1 = sum1 / arr.size.toDouble()
        mean2 = sum2 / arr.size.toDouble()
        mean3 = sum3 / arr.size.toDouble()
        for (num in arr.indices) {
            standardDeviation += (arr[num] - mean).pow(2)
            standardDeviation1 += (arr1[num] - mean1).pow(2)
            standardDeviation2 += (arr2[num] - mean2).pow(2)
            standardDeviation3 += (arr3[num] - mean3).pow(2)
        }
        // Dividing by the count, not the count minus one, gives the population variance.
        varianceArr = standardDeviation / arr.size.toDouble()
        varianceArr1 = standardDeviation1 / arr.size.toDouble()
        varianceArr2 = standardDeviation2 / arr.size.toDouble()
        varianceArr3 = standardDeviation3 / arr.size.toDouble()
        res = sqrt(varianceArr)
        res1 = sqrt(varianceArr1)
        res2 = sqrt(varianceArr2)
        res3 = sqrt(varianceArr3)
        // A channel of [0, 20000] has mean 10000 and deviation 10000, so it is
        // stored here as 1.0.
        doubleList.clear()
        doubleList.add(res / 10000)
        doubleList.add(res1 / 10000)
        doubleList.add(res2 / 10000)
        doubleList.add(res3 / 10000)
        // For deviations 5000, 12000, 3000 and 0, the list holds 0.5, 1.2, 0.3 and 0.0, so 1.2 is
        // returned.
        return doubleList.max()
    }

}
