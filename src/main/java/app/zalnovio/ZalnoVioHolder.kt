/*
 * Holds a single BlockedAppDao reference and adds no behavior.
 */
package app.zalnovio

import dao.BlockedAppDao

class ZalnoVioHolder(
    val zalnoVio: BlockedAppDao
)
