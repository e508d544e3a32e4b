package app.data2

import app.room.RoomQueryHolderFive

// DAO'yu saklayan sınıf.
class DaoHolder(val dao: RoomQueryHolderFive)
