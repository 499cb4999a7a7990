package unnamed;

import java.util.Map;

public interface DefaultConfig {

    /**
     * Key-value configuration map.
     */
    Map getMap();

    /**
     * Shared instance built from the default map.
     */
    MapConfig defaultConfig = new MapConfig(createDefaultConfig());

    /**
     * Returns MapConfigBuilder.DEFAULT_MAP itself as the default configuration map.
     */
    static Map createDefaultConfig() {

        MapConfigBuilder defaultConfigMapBuilder = new MapConfigBuilder();
        defaultConfigMapBuilder.map = MapConfigBuilder.DEFAULT_MAP;

        return defaultConfigMapBuilder.map;
    }

}
