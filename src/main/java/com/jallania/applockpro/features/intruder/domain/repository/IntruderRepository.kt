/*
 * Storage contract for intruder records: a Flow of the whole list, lookup and deletion by
 * timestamp, insertion, marking records seen, fetching an unseen one and a non-suspending
 * delete-all.
 */
package com.jallania.applockpro.features.intruder.domain.repository

import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import kotlinx.coroutines.flow.Flow

interface IntruderRepository {
    val intrudersData: Flow<List<IntruderEntity>>
    suspend fun getIntruderWithTimeStamp(itemTime:Long):IntruderEntity?
    suspend fun deleteIntruderItem(itemTime: Long)
    suspend fun addIntruder(intruderEntity: IntruderEntity)
    suspend fun setIntruderSeen()
    fun deleteAll()
    suspend fun getNotSeenIntruder():IntruderEntity?
}
