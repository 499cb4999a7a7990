package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Kept at runtime so it can be read by reflection; value gives the ValueType.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation2 {
    ValueType value();
}
