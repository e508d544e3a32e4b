/*
 * Implements IntruderRepository by passing each call straight to IntruderDao, with no caching or
 * mapping. Timestamps serve as the keys for single-record lookup and deletion. intrudersData asks
 * the DAO for a new Flow on every read. deleteAll is the only non-suspending operation, so it runs
 * on whatever thread calls it.
 */
package com.jallania.applockpro.features.intruder.data.repository

import com.jallania.applockpro.features.intruder.data.source.local.dao.IntruderDao
import com.jallania.applockpro.features.intruder.domain.entities.IntruderEntity
import com.jallania.applockpro.features.intruder.domain.repository.IntruderRepository
import kotlinx.coroutines.flow.Flow

class IntruderRepoImpl(
    private val dao : IntruderDao
) : IntruderRepository {
    override suspend fun addIntruder(intruder: IntruderEntity) {
       dao.addIntruder(intruder)
    }

    override fun deleteAll() {
        dao.deleteAll()
    }

    override suspend fun deleteIntruderItem(timeStamp: Long) {
        dao.deleteIntruderItem(timeStamp)
    }

    override suspend fun getIntruderWithTimeStamp(timeStamp: Long): IntruderEntity? {
        return dao.getIntruderWithTimeStamp(timeStamp)
    }

    override val intrudersData: Flow<List<IntruderEntity>>
       get() = dao.getIntrudersData()

    /**
     * Returns null when the DAO finds no unseen record.
     */
    override suspend fun getNotSeenIntruder(): IntruderEntity? {
        return  dao.getNotSeenIntruder()
    }

    override suspend fun setIntruderSeen() {
        dao.setIntruderSeen()
    }

}
