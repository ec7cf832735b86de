/*
 * Keeps gate keepers grouped per app id in concurrent maps, so lookups and whole-set replacements
 * can run on different threads.
 */
package gatekeeper

import java.util.concurrent.ConcurrentHashMap

class GateKeeperStore {
    // gate keepers per app id, each keyed by its name
    private val stores = ConcurrentHashMap<String, ConcurrentHashMap<String, GateKeeper>>()

    fun getGateKeepers(appId: String): List<GateKeeper>? {
        // Returns null rather than an empty list for an app id that was never set; otherwise
        // returns a new snapshot list.
        val store: ConcurrentHashMap<String, GateKeeper> = stores[appId] ?: return null

        val gateKeepers: MutableList<GateKeeper> = ArrayList<GateKeeper>(store.size)
        for (entry in store.entries) {
            gateKeepers.add(entry.value)
        }
        return gateKeepers
    }

    fun setGateKeepers(appId: String, gateKeeperList: List<GateKeeper>) {
        // Builds a fresh map and swaps it in with a single put, replacing the app's whole set.
        // When names repeat, the later entry wins.
        val gateKeeperStore: ConcurrentHashMap<String, GateKeeper> = ConcurrentHashMap<String, GateKeeper>()
        for (gateKeeper: GateKeeper in gateKeeperList) {
            gateKeeperStore.put(gateKeeper.name, gateKeeper)
        }
        stores.put(appId, gateKeeperStore)
    }
}
