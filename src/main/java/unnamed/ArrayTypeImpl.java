/*
 * Represents a generic array type by its canonicalized component type and is serializable.
 * Equality with any GenericArrayType is decided by TypeUtils.equalsType, the hash comes from the
 * component, and the string is the component's TypeUtils name followed by [].
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class ArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public ArrayTypeImpl(Type componentType) {
        Objects.requireNonNull(componentType);
        this.componentType = TypeUtils.canonicalize(componentType);
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof GenericArrayType
                && TypeUtils.equalsType(this, (GenericArrayType) obj);
    }

    @Override
    public final int hashCode() {
        return this.componentType.hashCode();
    }

    @Override
    public final String toString() {
        return TypeUtils.typeToString(this.componentType) + "[]";
    }
}
