// Stand-in for ObjectBox's native-backed Box: keeps entities in memory (ObjectBox's native library isn't served for every machine this app's tests run on).
package io.objectbox;

import io.objectbox.internal.IdGetter;
import io.objectbox.query.QueryBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.TreeMap;

/**
 * The in-memory table of one entity class, keyed by id in id order. put keeps the object itself
 * (no copy), so get and queries hand back the same instance that was put. Every access locks the
 * table.
 */
public class Box<T> {

    private final EntityInfo<T> entityInfo;
    private final IdGetter<T> idGetter;
    private final TreeMap<Long, T> table = new TreeMap<>();
    /** The highest id stored so far; new objects get the next one, ids are never reused. */
    private long lastId;
    private Field idField;

    Box(EntityInfo<T> entityInfo) {
        this.entityInfo = entityInfo;
        this.idGetter = entityInfo.getIdGetter();
    }

    /** The object stored under {@code id}, or null. */
    public T get(long id) {
        synchronized (table) {
            return table.get(id);
        }
    }

    /** Every stored object, in id order. */
    public List<T> getAll() {
        synchronized (table) {
            return new ArrayList<>(table.values());
        }
    }

    /**
     * Stores {@code entity} under its id. An id of 0 gets the next free id, which is set on the entity;
     * an object with an id replaces the one stored under it. Returns the id.
     */
    public long put(T entity) {
        synchronized (table) {
            long id = idGetter.getId(entity);
            if (id == 0) {
                id = lastId + 1;
                setId(entity, id);
            }
            lastId = Math.max(lastId, id);
            table.put(id, entity);
            return id;
        }
    }

    /** Removes the object stored under the id of {@code entity}; false when there was none. */
    public boolean remove(T entity) {
        synchronized (table) {
            return table.remove(idGetter.getId(entity)) != null;
        }
    }

    /** Removes the stored objects with the ids of {@code entities}. */
    public void remove(Collection<T> entities) {
        synchronized (table) {
            for (T entity : entities) {
                table.remove(idGetter.getId(entity));
            }
        }
    }

    public void removeAll() {
        synchronized (table) {
            table.clear();
        }
    }

    /** A query over this box; its conditions compare the entities' fields. */
    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this, entityInfo);
    }

    private void setId(T entity, long id) {
        try {
            if (idField == null) {
                idField = findField(entity.getClass(), entityInfo.getIdProperty().name);
                idField.setAccessible(true);
            }
            if (idField.getType() == long.class) {
                idField.setLong(entity, id);
            } else {
                idField.set(entity, id);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot set the id of " + entity.getClass().getName(), e);
        }
    }

    private static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
