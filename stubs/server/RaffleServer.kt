/*
 * Stand-in for the raffle partner server (app.raffles.api.RaffleApi): lists the raffles, sells
 * tickets and draws the winners of an ended raffle. The raffles come from data/raffles.json (their
 * times in days from the server's start); tickets are kept in memory. A second purchase by the
 * same user adds tickets, as the reward screens expect (they buy again with the same email);
 * a repeated requestId is answered as before without selling again.
 */
package server

import com.google.gson.JsonObject
import java.io.File
import java.time.Instant
import java.time.temporal.ChronoUnit

class RaffleServer(file: File) {
    private class RaffleData(
        val id: String, val raffleId: String, val title: String, val description: String,
        val categoryId: String, val cover: String, val declaredValueAmount: String,
        val declaredValueCurrency: String, val minParticipants: Int, val numberOfWinners: Int,
        val prizeTiers: List<JsonObject>, val startedDaysAgo: Long, val endsInDays: Long,
        val tickets: List<Purchase>?,
    )

    private class Purchase(val externalUserId: String, val quantity: Int)

    private class Ticket(val id: Int, val raffleId: String, val externalUserId: String)

    private val loadedAt = Instant.now().truncatedTo(ChronoUnit.SECONDS)
    private val raffles = gson.fromJson(file.readText(), Array<RaffleData>::class.java).toList()
    private val tickets = mutableListOf<Ticket>()
    private val purchases = mutableMapOf<String, Reply>()
    private val winners = mutableMapOf<String, List<Map<String, Any?>>>()

    init {
        raffles.forEach { raffle -> raffle.tickets?.forEach { sell(raffle, it.externalUserId, it.quantity) } }
    }

    @Synchronized
    fun handle(call: Call): Reply {
        // api/v1/partners/raffles[/{raffleId}/tickets|winners]
        val rest = call.path.drop(4)
        if (rest.isEmpty() && call.method == "GET") return list(call)
        val raffle = raffles.find { it.raffleId == rest.getOrNull(0) } ?: return notFound()
        return when {
            rest.getOrNull(1) == "tickets" && call.method == "POST" -> buy(raffle, call)
            rest.getOrNull(1) == "winners" && call.method == "GET" ->
                json(200, mapOf("raffleId" to raffle.raffleId, "winners" to drawn(raffle)))
            else -> notFound()
        }
    }

    private fun list(call: Call): Reply {
        val status = call.query["status"]
        val limit = call.query["limit"]?.toIntOrNull() ?: 20
        val offset = call.query["offset"]?.toIntOrNull() ?: 0
        val found = raffles.filter { status == null || status(it) == status }
        return json(200, mapOf(
            "raffles" to found.drop(offset).take(limit).map { response(it, call.base) },
            "total" to found.size, "limit" to limit, "offset" to offset,
        ))
    }

    private fun buy(raffle: RaffleData, call: Call): Reply {
        val request = call.json()
        val requestId = request.get("requestId")?.asString.orEmpty()
        purchases[requestId]?.let { return it }
        val user = request.get("externalUserId")?.asString.orEmpty()
        val quantity = request.get("quantity")?.asInt ?: 0
        if (user.isBlank() || quantity < 1) return json(400, mapOf("error" to "externalUserId and a quantity of 1 or more are required"))
        if (status(raffle) != "live") return json(409, mapOf("error" to "raffle ${raffle.raffleId} is ${status(raffle)}"))
        val sold = sell(raffle, user, quantity)
        val reply = json(201, mapOf("raffleId" to raffle.raffleId, "externalUserId" to user, "quantity" to quantity,
            "ticketIds" to sold.map { it.id }, "metadata" to request.get("metadata")?.asString))
        if (requestId.isNotEmpty()) purchases[requestId] = reply
        return reply
    }

    private fun sell(raffle: RaffleData, user: String, quantity: Int): List<Ticket> =
        List(quantity) { Ticket(tickets.size + 1 + it, raffle.raffleId, user) }.also { tickets += it }

    /** Once ended, the winners are drawn from its tickets, one win a user, and kept. */
    private fun drawn(raffle: RaffleData): List<Map<String, Any?>> {
        if (status(raffle) != "ended") return emptyList()
        return winners.getOrPut(raffle.raffleId) {
            val drawnTickets = tickets.filter { it.raffleId == raffle.raffleId }.shuffled()
                .distinctBy { it.externalUserId }.take(raffle.numberOfWinners)
            drawnTickets.mapIndexed { index, ticket ->
                val tier = raffle.prizeTiers.find { it.get("position")?.asInt == index + 1 }
                mapOf("externalUserId" to ticket.externalUserId, "position" to index + 1, "ticketId" to ticket.id,
                    "prize" to tier?.get("prize")?.asString, "prizeAmount" to (tier?.get("amount")?.asString ?: raffle.declaredValueAmount))
            }
        }
    }

    private fun startAt(raffle: RaffleData) = loadedAt.minus(raffle.startedDaysAgo, ChronoUnit.DAYS)

    private fun endAt(raffle: RaffleData) = loadedAt.plus(raffle.endsInDays, ChronoUnit.DAYS)

    private fun participants(raffle: RaffleData) = tickets.filter { it.raffleId == raffle.raffleId }.distinctBy { it.externalUserId }.size

    /** scheduled, live, ended, or cancelled when it ended short of its minimum participants. */
    private fun status(raffle: RaffleData): String {
        val now = Instant.now()
        return when {
            now < startAt(raffle) -> "scheduled"
            now < endAt(raffle) -> "live"
            participants(raffle) < raffle.minParticipants -> "cancelled"
            else -> "ended"
        }
    }

    private fun response(raffle: RaffleData, base: String) = mapOf(
        "id" to raffle.id, "raffleId" to raffle.raffleId, "title" to raffle.title,
        "description" to raffle.description, "categoryId" to raffle.categoryId,
        "coverMediaUrl" to "$base/assets/${raffle.cover}", "createdAt" to startAt(raffle).toString(),
        "startAt" to startAt(raffle).toString(), "endAt" to endAt(raffle).toString(),
        "declaredValueAmount" to raffle.declaredValueAmount, "declaredValueCurrency" to raffle.declaredValueCurrency,
        "minParticipants" to raffle.minParticipants, "numberOfWinners" to raffle.numberOfWinners,
        "participantsCount" to participants(raffle), "prizeTiers" to raffle.prizeTiers,
        "ticketsSoldCount" to tickets.count { it.raffleId == raffle.raffleId }, "status" to status(raffle),
        "cancellationReason" to if (status(raffle) == "cancelled") "fewer participants than ${raffle.minParticipants}" else null,
    )
}
