/*
 * Contract for an object with a name, a set of paths, and required, optional, excluded and
 * included feature sets. Setters take HashSet instances, while getters return plain Sets.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public interface FeatureSetProvider {
    Set getPaths();

    String getName();

    void setOptionalFeatures(HashSet optionalFeatures);

    void setExcludedFeatures(HashSet excludedFeatures);

    void setName(String name);

    Set getRequiredFeatures();

    void setPaths(HashSet path);

    void setIncludedFeatures(HashSet includedFeatures);

    Set getOptionalFeatures();

    Set getExcludedFeatures();
}
