/*
 * Immutable key that pairs a type with a qualifier class and compares both; forClass uses
 * DefaultQualifier, which toString then omits.
 */
package app.lazy;

public final class QualifiedType {
    public final Class qualifier;
    public final Class type;

    public QualifiedType(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    public static QualifiedType forClass(Class type) {
        return new QualifiedType(DefaultQualifier.class, type);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && QualifiedType.class == obj.getClass()) {
            QualifiedType that = (QualifiedType) obj;
            if (this.type.equals(that.type)) {
                return this.qualifier.equals(that.qualifier);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, a qualifier hash of 7 and a type hash of 3 give 7 + 3*31 = 100; large
        // hashes may overflow and wrap, which hashCode allows.
        return this.qualifier.hashCode() + (this.type.hashCode() * 31);
    }

    @Override
    public final String toString() {
        Class type = this.type;
        Class qualifier = this.qualifier;
        if (qualifier == DefaultQualifier.class) {
            return type.getName();
        }
        // For example, qualifier a.Named and type java.lang.String print as @a.Named
        // java.lang.String.
        return '@' + qualifier.getName() + ' ' + type.getName();
    }
}
