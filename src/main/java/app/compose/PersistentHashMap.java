/*
 * Immutable hash map from e_2 keys to ValueHolder values, stored as a trie. A put never changes
 * the receiver: it returns either the same map or a new one over the changed trie. Builders made
 * here start from this map and can hand it back unchanged.
 */
package app.compose;

import immutable.MapBuilder;

import mutation.ModificationResult;

import persistent.HashMapBase;
import persistent.MapBuilderBase;
import persistent.TrieNode;

import runtime.PersistentValueMap;
import runtime.ValueHolder;

import java.util.Map;

public final class PersistentHashMap extends HashMapBase implements PersistentValueMap {
    /**
     * Shared empty map over the empty trie; its size of 0 must match the node so the size
     * arithmetic in put stays correct.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(TrieNode.EMPTY, 0);

    @Override
    public final MapBuilderBase newBuilder() {
        // Seeding result with this map lets build() return this same instance when no edit changes
        // the trie.
        PersistentMapBuilder builder = new PersistentMapBuilder(this);
        builder.result = this;
        return builder;
    }

    @Override
    public final MapBuilder builder() {
        // Same setup as newBuilder, exposed through the MapBuilder type.
        PersistentMapBuilder builder = new PersistentMapBuilder(this);
        builder.result = this;
        return builder;
    }

    // returns this map itself when the trie reports no change
    public final PersistentHashMap put(androidx.compose.runtime.e_2 key, ValueHolder value) {
        int hashCode = key.hashCode();
        // The lookup starts at the root with shift 0 and uses the key's own hashCode, so a key
        // must keep a stable hash while it is stored.
        ModificationResult modification = this.node.put(key, hashCode, 0, value);
        if (modification == null) {
            return this;
        }
        // The new size adds the delta the trie reports to the old size; for example, size 3 with a
        // delta of 1 gives 4.
        return new PersistentHashMap((TrieNode) modification.node, this.size + modification.sizeDelta);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // A key of any other type is answered with false without touching the trie.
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
        // With an e_2 key, a default that is not a ValueHolder fails on the cast.
        return (ValueHolder) super.getOrDefault((androidx.compose.runtime.e_2) obj, (ValueHolder) obj2);
    }

    public PersistentHashMap(TrieNode node, int size) {
        super(node, size);
    }
}
