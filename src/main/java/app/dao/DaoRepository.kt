/*
 * Holds a single EventDao, exposed read-only through its dao property.
 */
package app.dao

import app.theme3.EventDao

class DaoRepository(
    val dao: EventDao
)
