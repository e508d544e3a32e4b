package M6

/**
 * The query helper a Room query holder keeps (RoomQueryHolderFour passes code 4,
 * RoomQueryHolderFive code 5); nothing reads more of it than the code it was built with.
 */
class QueryHelper(val code: Int)
