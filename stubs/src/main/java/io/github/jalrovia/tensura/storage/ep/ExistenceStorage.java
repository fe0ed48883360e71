// Stand-in for Tensura's ExistenceStorage: an entity's EP; not the real class.
package io.github.jalrovia.tensura.storage.ep;

import net.minecraft.class_1297;

public class ExistenceStorage {
    private double ep;

    public ExistenceStorage(class_1297 owner) {
    }

    public static Class<ExistenceStorage> getKey() {
        return ExistenceStorage.class;
    }

    public double getEP() {
        return ep;
    }

    public void setEP(double ep) {
        this.ep = ep;
    }
}
