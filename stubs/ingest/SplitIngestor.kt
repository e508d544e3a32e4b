// Stand-in for Play Core's SplitCompat ingest service (not served): the executor that
// MultiReceiver case 12 queues ingestion on.
package ingest

import java.util.concurrent.Executor

class SplitIngestor(val executor: Executor)
