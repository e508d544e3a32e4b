/*
 * A FileSource identified by an integer resource id; equals and hashCode use only that id, so two
 * instances with the same id match as map or set keys.
 */
package source;

public final class ResourceId extends FileSource {
    public final int resourceId;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceId)) {
            return false;
        }
        return this.resourceId == ((ResourceId) obj).resourceId;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.resourceId);
    }

    @Override
    public final String toString() {
        return com.mbridge.msdk.dycreator.baseview.a_2.l(")", this.resourceId, new StringBuilder("Res(resourceId="));
    }

    public ResourceId(int resourceId) {
        this.resourceId = resourceId;
    }
}
