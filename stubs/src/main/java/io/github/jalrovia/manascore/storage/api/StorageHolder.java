// Stand-in for ManasCore's StorageHolder: an entity's storages by key; not the real interface.
package io.github.jalrovia.manascore.storage.api;

public interface StorageHolder {
    /** The holder's storage of that type, made on first use from a constructor taking the entity. */
    <T> T manasCore$getStorage(Class<T> key);
}
