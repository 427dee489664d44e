// Stand-in for ObjectBox's native-backed BoxStore: keeps entities in memory (ObjectBox's native library isn't served for every machine this app's tests run on).
package io.objectbox;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The store of the app's entities: one in-memory {@link Box} (table) per entity class registered
 * on the {@link BoxStoreBuilder}. Its contents live as long as the store object.
 */
public class BoxStore {

    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(List<EntityInfo<?>> entities) {
        for (EntityInfo<?> info : entities) {
            boxes.put(info.getEntityClass(), newBox(info));
        }
    }

    private <T> Box<T> newBox(EntityInfo<T> info) {
        return new Box<>(info);
    }

    /** The box of {@code entityClass}; the class must be one of the model's entities. */
    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        Box<T> box = (Box<T>) boxes.get(entityClass);
        if (box == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return box;
    }
}
