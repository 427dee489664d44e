// Stand-in for ObjectBox's native-backed BoxStoreBuilder: keeps entities in memory (ObjectBox's native library isn't served for every machine this app's tests run on).
package io.objectbox;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the entities of the model (MyObjectBox.builder() registers each one) and builds a
 * {@link BoxStore} with one empty in-memory table per entity.
 */
public class BoxStoreBuilder {

    private final byte[] model;
    private final List<EntityInfo<?>> entities = new ArrayList<>();

    public BoxStoreBuilder(byte[] model) {
        if (model == null) {
            throw new IllegalArgumentException("Model may not be null");
        }
        this.model = model;
    }

    /**
     * Takes the Android context the store would keep its files under. The in-memory store keeps
     * no files, so only a missing context is refused.
     */
    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        return this;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entities.add(entityInfo);
    }

    public BoxStore build() {
        return new BoxStore(entities);
    }
}
