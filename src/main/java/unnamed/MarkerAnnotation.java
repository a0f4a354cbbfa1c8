package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * An annotation without members; AnnotationInstance is its shared instance.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface MarkerAnnotation {
}
