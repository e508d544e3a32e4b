/*
 * Mutable builder over the same trie as PersistentHashMap, whose edits build() turns back into an
 * immutable map. The result field must be set before build() is first called, as both factory
 * methods in PersistentHashMap do. Lookups and removals reject keys of other types before the trie
 * is touched.
 */
package app.compose;

import ownership.MutabilityOwnership;

import persistent.HashMapBase;
import persistent.MapBuilderBase;
import persistent.TrieNode;

import runtime.ValueHolder;

public final class PersistentMapBuilder extends MapBuilderBase {
    /**
     * Holds the last map handed out, or the source map; build() reads its node, so build() throws
     * if this is still null.
     */
    public PersistentHashMap result;

    // reuses the last built map unless the trie changed since then
    @Override
    public final PersistentHashMap build() {
        TrieNode currentNode = this.node;
        PersistentHashMap persistentHashMap = this.result;
        // This is an identity check, not equality. Any edit that replaced the root node yields a
        // new map, while two build() calls with no edit between them return the same instance.
        if (currentNode != persistentHashMap.node) {
            // A fresh ownership token is installed only when a new map is produced, before that
            // map starts sharing the builder's current nodes.
            this.ownership = new MutabilityOwnership();
            persistentHashMap = new PersistentHashMap(this.node, this.size);
        }
        this.result = persistentHashMap;
        return persistentHashMap;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (!(obj instanceof androidx.compose.runtime.e_2)) {
            return false;
        }
        return super.containsKey((androidx.compose.runtime.e_2) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof ValueHolder)) {
            return false;
        }
        return super.containsValue((ValueHolder) obj);
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof androidx.compose.runtime.e_2)) {
            return null;
        }
        return (ValueHolder) super.get((androidx.compose.runtime.e_2) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof androidx.compose.runtime.e_2)) {
            return obj2;
        }
        return (ValueHolder) super.getOrDefault((androidx.compose.runtime.e_2) obj, (ValueHolder) obj2);
    }

    @Override
    public final Object remove(Object obj) {
        // A key of another type removes nothing and returns null.
        if (!(obj instanceof androidx.compose.runtime.e_2)) {
            return null;
        }
        return (ValueHolder) super.remove((androidx.compose.runtime.e_2) obj);
    }

    /**
     * The source map is passed to MapBuilderBase, and result stays null until the caller sets it.
     */
    public PersistentMapBuilder(HashMapBase map) {
        super(map);
    }
}
