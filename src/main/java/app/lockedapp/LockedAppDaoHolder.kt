/*
 * Holds one LockedAppDao reference as a read-only property.
 */
package app.lockedapp

import com.jallania.applockpro.features.apps.data.source.local.dao.LockedAppDao

class LockedAppDaoHolder(
    val lockedAppDao: LockedAppDao,
)
