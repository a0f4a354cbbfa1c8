/*
 * Supplies one shared, hand-built MarkerAnnotation object, INSTANCE, whose methods follow the
 * annotation contract for a type without members.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class AnnotationInstance implements MarkerAnnotation {

    public static final MarkerAnnotation INSTANCE = new AnnotationInstance();

    @Override
    public Class<? extends Annotation> annotationType() {
        return MarkerAnnotation.class;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MarkerAnnotation;
    }

    @Override
    public String toString() {
        return "@" + MarkerAnnotation.class.getName() + "()";
    }

    @Override
    public int hashCode() {
        // An annotation with no members hashes to 0, and it compares equal to any
        // MarkerAnnotation.
        return 0;
    }
}
