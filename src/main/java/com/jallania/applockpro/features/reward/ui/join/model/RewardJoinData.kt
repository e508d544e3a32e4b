/*
 * Carries a reward id and an end time between activities as a hand-written Parcelable.
 * writeToParcel stores the two strings in order, and CREATOR reads them back in the same order.
 */
package com.jallania.applockpro.features.reward.ui.join.model

import android.os.Parcel
import android.os.Parcelable

data class RewardJoinData(val rewardId: String, val endAt: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(rewardId)
        dest.writeString(endAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RewardJoinData> = object : Parcelable.Creator<RewardJoinData> {
            override fun createFromParcel(p: Parcel): RewardJoinData =
                RewardJoinData(p.readString()!!, p.readString()!!)

            override fun newArray(size: Int): Array<RewardJoinData?> = arrayOfNulls(size)
        }
    }
}
