package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so it can be read by reflection; value gives the lifecycle event.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation2 {
    androidx.lifecycle.Lifecycle.Event value();
}
